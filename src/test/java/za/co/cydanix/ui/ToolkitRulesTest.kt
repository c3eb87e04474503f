package za.co.cydanix.ui

import android.os.Looper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.awaitCancellation
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.BaseActivity
import unnamed.ComposeEffects
import unnamed.Composition
import unnamed.MutableState
import unnamed.MutableStateKt
import unnamed.ScreenReader
import unnamed.TextKt
import unnamed.remember
import unnamed.setComposeContent

/** The rules of the UI stand-in the screens rest on: remembered slots, recomposition on state reads, effect keys. */
@RunWith(RobolectricTestRunner::class)
class ToolkitRulesTest {
    private val activity = Robolectric.buildActivity(BaseActivity::class.java).setup().get()

    @Suppress("UNCHECKED_CAST")
    private fun <T> state(value: T) = MutableStateKt.mutableStateOf(value) as MutableState<T>

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun text(value: String) = TextKt.Text(value, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, Composition.currentComposer(), 0, 0, 0)

    @Test
    fun aStateChangeRecomposesWhatReadItAndRememberedValuesSurvive() {
        val count = state(0)
        var made = 0
        activity.setComposeContent {
            val remembered = remember(Composition.currentComposer()) { ++made }
            text("count ${count.value}, remembered $remembered")
        }

        count.value = 2
        idle()

        assertEquals(listOf("count 2, remembered 1"), ScreenReader.lines(activity.findViewById(android.R.id.content)))
        assertEquals(1, made)
    }

    @Test
    fun anEffectRestartsWhenItsKeyChanges() {
        val key = state("a")
        val started = mutableListOf<String>()
        var stopped = 0
        activity.setComposeContent {
            val current = key.value
            val effect: suspend CoroutineScope.() -> Unit = {
                started += current
                try {
                    awaitCancellation()
                } finally {
                    stopped++
                }
            }
            ComposeEffects.LaunchedEffect(effect, Composition.currentComposer(), current)
        }
        idle()
        key.value = "b"
        idle()

        assertEquals(listOf("a", "b"), started)
        assertEquals(1, stopped)
    }
}
