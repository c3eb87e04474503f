/*
 * Builds the sign-in screen from four remembered states: email, password, error text and a loading
 * flag. The form column draws the header, the two text fields, the error line (only when it is
 * non-empty), the Sign In button and the offline link. The text fields are wired to their states
 * through field and Typed. Pressing Sign In runs SignIn. SignIn clears the error, sets loading,
 * and launches LoginRequest with the same states and onSignedIn. While loading is true the button
 * is disabled and SignIn returns at once.
 */
@file:JvmName("AuthScreenKt")

package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The sign-in screen: email and password, Sign In (LoginRequest against the cloud), the error it
 * reports, and "Join a hub (offline)".
 */
fun AuthScreen(onSignedIn: ComposableSlot, onOffline: ComposableSlot, composer: Composer, changedFlags: Int) {
    composer.startRestartGroup(-1614432542)
    // remember keeps each state across recompositions of this call site, so typed text is not
    // lost. The cast restores the state's type from remember's result.
    @Suppress("UNCHECKED_CAST") val email = remember(composer) { MutableStateKt.mutableStateOf("") } as MutableState<String>
    @Suppress("UNCHECKED_CAST") val password = remember(composer) { MutableStateKt.mutableStateOf("") } as MutableState<String>
    @Suppress("UNCHECKED_CAST") val error = remember(composer) { MutableStateKt.mutableStateOf("") } as MutableState<String>
    @Suppress("UNCHECKED_CAST") val loading = remember(composer) { MutableStateKt.mutableStateOf(false) } as MutableState<Boolean>
    val scope = ComposeEffects.rememberCoroutineScope(composer)
    // The theme is read once per composition here. Its labelStyle is used for the error text.
    val theme = composer.consume(LocalTheme.Local) as ThemeValues
    val content = { padding: Any?, c: Any?, _: Any? ->
        val col = c as Composer
        ColumnKt.Column(ComposableLambdaKt.padding(ComposableLambdaKt.padding(LayoutModifiers.FillMaxSize, padding as ContentPadding), 24f), Arrangement.spacedBy(12f),
            Alignment.CenterHorizontally, ComposableLambdaKt.composableLambda(-1614432543, { _: Any?, cc: Any?, _: Any? ->
                val form = cc as Composer
                HubScreenKt.ScoringHeader(EmptyModifier.INSTANCE, form, 0)
                // The label and icon numbers serve both as composable-lambda keys and as
                // ActionIconContent kinds. Email uses 1 and 2 and password uses 3 and 4, so no two
                // lambdas share a key.
                field(email, 1, 2, null, form)
                // Passing Masked as the mask makes the password field show dots. The email field
                // passes null instead.
                field(password, 3, 4, Masked, form)
                if (error.value.isNotEmpty()) {
                    TextKt.Text(error.value, null, HubScreenKt.ColorError, 0L, null, 0L, null, 0L, 0, false, 0, 0, theme.labelStyle, form, 0, 0, 131066)
                }
                // enabled is !loading.value, so the button cannot be pressed while a request runs.
                // Its label lambda, ScreenSectionLambda kind 3, reads the same loading state.
                Controls.button(SignIn(scope, onSignedIn, email, password, error, loading), LayoutModifiers.height(LayoutModifiers.FillMaxWidth, 52f), !loading.value, null,
                    ButtonStyles.filledColors(HubScreenKt.AccentColor, form), null, null, null,
                    ComposableLambdaKt.composableLambda(-1614432544, ScreenSectionLambda(loading, 3), form), form, 0, 0)
                Controls.textButton(onOffline, null, true, null, null, null, null, null, ComposableLambdaKt.composableLambda(-1614432545, MatchScreenLambda(3), form), form, 0, 0)
                Unit
            }, col), col)
        Unit
    }
    ScaffoldKt.Scaffold(null, null, null, null, null, 0, HubScreenKt.BackgroundColor, 0L, null, ComposableLambdaKt.composableLambda(-1614432546, content, composer), composer, 0, 0)
    composer.endRestartGroup()
}

private fun field(state: MutableState<String>, label: Int, icon: Int, mask: Any?, composer: Composer) {
    // Each edit reaches Typed, which writes the new text into state. The field then shows
    // state.value on the next composition.
    ResultKt.outlinedTextField(state.value, Typed(state), LayoutModifiers.FillMaxWidth, true, null, ComposableLambdaKt.composableLambda(label, ActionIconContent(label), composer), null,
        ComposableLambdaKt.composableLambda(icon, ActionIconContent(icon), composer), null, false, mask, null, null, true, 1, 1, null, null, composer, 0, 0, 0)
}

/** The password field shows dots for what is typed. */
private object Masked

private class Typed(private val state: MutableState<String>) : EffectHandle {
    override fun invoke(value: Any?): Any? {
        state.value = value as String
        return Unit
    }
}

/** Sign In: LoginRequest posts the email and password; on success the token is stored and onSignedIn runs. */
private class SignIn(
    private val scope: CoroutineScope, private val onSignedIn: ComposableSlot, private val email: MutableState<String>,
    private val password: MutableState<String>, private val error: MutableState<String>, private val loading: MutableState<Boolean>,
) : Lambda0 {
    override fun invoke(): Any {
        // This guard stops a second request from starting while one is in flight, even if invoke
        // is reached while the button is disabled.
        if (loading.value) return Unit
        // The old error is cleared first, so a stale message disappears before the new attempt.
        error.value = ""
        loading.value = true
        // The request runs in the scope from rememberCoroutineScope, so invoke returns at once.
        // onSignedIn is wrapped in a lambda so that LoginRequest can call it later.
        scope.launch { LoginRequest({ onSignedIn.invoke() }, email, password, error, loading) }
        return Unit
    }
}
