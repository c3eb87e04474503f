package unnamed

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlin.jvm.functions.Function1 as KFunction1

// The join-hub screen's and the mode chooser's lambdas, and the create-match wizard's field and
// navigation lambdas, each a merged lambda class whose kind picks its body.

/** The hubs found on the network: (address, port) pairs shown as rows. */
class PayloadHolder : StateList<Pair2>()

/** Finds hubs on the network for the join-hub screen: scans (MdnsScanner) until unregistered, telling the callback each hub found. */
class SignInHelper(@JvmField val context: Context) {
    private var scan: Job? = null

    fun register(callback: PayloadCallback) {
        scan = CoroutineScope(Dispatchers.Main).launch {
            while (isActive) {
                runCatching { MdnsScanner.scan(context) }.getOrDefault(emptyList()).forEach { callback.invoke(it) }
                delay(1000)
            }
        }
    }

    fun unregister() {
        scan?.cancel()
        scan = null
    }
}

/** Kind 8: a hub found on the network joins the list, once, at the hub port. */
class PayloadCallback(private val holder: PayloadHolder, private val kind: Int) {
    fun invoke(address: String) {
        val hub = Pair2(address, 8080)
        if (hub !in holder) holder.add(hub)
    }
}

/** Kind 9: leaving the join-hub screen stops the scan. */
class RegistryDisposable(private val registry: SignInHelper, private val kind: Int) : DisposableEffectResult {
    override fun dispose() = registry.unregister()
}

/** A found hub's row (kind 15): connects to its address. */
class CallbackLambda(private val kind: Int, private val onSelect: Any?, private val address: String) : Lambda0 {
    override fun invoke(): Any {
        @Suppress("UNCHECKED_CAST")
        (onSelect as KFunction1<Any?, Any?>).invoke(address)
        return Unit
    }
}

/** "Connect" (kind 0): connects to the typed address. */
class ConnectClickLambda(private val onSelect: Any?, private val valueState: Any?, private val kind: Int) : Lambda0 {
    override fun invoke(): Any {
        @Suppress("UNCHECKED_CAST")
        (onSelect as KFunction1<Any?, Any?>).invoke((valueState as MutableState<String>).value.trim())
        return Unit
    }
}

/** The keyboard's Done on the address field (kind 9): hides the keyboard and connects when an address is typed. */
class SubmitIpLambda(private val keyboard: KeyboardController?, private val onSelect: Any?, private val valueState: Any?, private val kind: Int) : EffectHandle {
    override fun invoke(scope: Any?): Any? {
        keyboard?.hide()
        @Suppress("UNCHECKED_CAST")
        val address = (valueState as MutableState<String>).value
        if (address.isNotBlank()) {
            @Suppress("UNCHECKED_CAST")
            (onSelect as KFunction1<Any?, Any?>).invoke(address.trim())
        }
        return Unit
    }
}

/** A field's typing (kind 7): the state takes the text. */
class StateSetterLambda(private val valueState: Any?, private val kind: Int) : EffectHandle {
    override fun invoke(value: Any?): Any? {
        @Suppress("UNCHECKED_CAST")
        (valueState as MutableState<Any?>).value = value
        return Unit
    }
}

/** A mode's card on the mode chooser: picks DeploymentMode number ordinal. */
class ModeSelectLambda(private val ordinal: Int, private val onModeSelected: Any?) : Lambda0 {
    override fun invoke(): Any {
        @Suppress("UNCHECKED_CAST")
        (onModeSelected as KFunction1<Any?, Any?>).invoke(DeploymentMode.values()[ordinal])
        return Unit
    }
}

/** The wizard's fields (kinds 9-11): the state takes the typed text. */
class TextFieldCallback(private val valueState: Any?, private val kind: Int) : Callback {
    override fun invoke(value: Any?): Any? {
        @Suppress("UNCHECKED_CAST")
        (valueState as MutableState<Any?>).value = value
        return Unit
    }
}

/** The wizard's add buttons: a distance with one gong (0), a squad with one shooter (1). */
class ComposableSlotLambda(private val valueState: Any?, private val kind: Int) : Lambda0 {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any {
        if (kind == 0) {
            val distances = valueState as MutableState<List<Section>>
            distances.value = distances.value + Section("", "", "", listOf(SectionGong("", "")))
        } else {
            val squads = valueState as MutableState<List<EditableRecord>>
            squads.value = squads.value + EditableRecord(System.nanoTime(), "", squads.value.size, listOf(EntryFields("", "")))
        }
        return Unit
    }
}

/** A found hub's row content (kind 0): its address and port. */
class HubItemContent(private val port: Int, private val kind: Int, private val address: String) : ThreeArgFunction {
    override fun invoke(scope: Any?, c: Any?, changed: Any?): Any {
        val composer = c as Composer
        val theme = composer.consume(LocalTheme.Local) as ThemeValues
        RowKt.Row(ComposableLambdaKt.padding(LayoutModifiers.FillMaxWidth, 16f), Arrangements.Start, Alignment.CenterVertically, ComposableLambdaKt.composableLambda(1811740601, { _: Any?, rc: Any?, _: Any? ->
            val row = rc as Composer
            IconPainter.Icon(Icons.hub(), null, LayoutModifiers.size(EmptyModifier.INSTANCE, 24f), ColorKt.color(0xFF8B5CF6), row, 0, 0)
            SpacerKt.Spacer(row, LayoutModifiers.width(EmptyModifier.INSTANCE, 12f))
            TextKt.Text(address, null, ColorsKt.White, 0L, null, 0L, null, 0L, 0, false, 0, 0, theme.primaryStyle, row, 0, 0, 131066)
            SpacerKt.Spacer(row, LayoutModifiers.width(EmptyModifier.INSTANCE, 8f))
            TextKt.Text(":$port", null, HubScreenKt.MutedTextColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, theme.labelStyle, row, 0, 0, 131066)
            Unit
        }, composer), composer)
        return Unit
    }
}
