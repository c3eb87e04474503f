/*
 * Builds the hub's top-level screen as composable content. Kind 0 wraps a kind 1 instance in the
 * app theme. Kind 1 keeps five remembered states: signed-in, pending, current route, selected
 * deployment mode and active mode. It shows the authentication screen until the user is signed in,
 * and after that the screen that matches the current route. Every callback handed to a child
 * screen is remembered so it survives recomposition, and is rebuilt only when something it
 * captures changes, such as the coroutine scope, the activity or another callback. Back presses go
 * through remembered actions that act on the route state.
 */
package unnamed;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Enumeration;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

import za.co.cydanix.CydaNixApp;
import za.co.cydanix.MainActivity;

public final class HubScreenContent implements ResultSink {
    /**
     * 0 builds the themed wrapper; any other value builds the hub content itself.
     */
    public final int kind;
    /**
     * Passed unchanged to the nested instance, and captured by the callbacks that need the
     * activity.
     */
    public final HomeCallbacks activity;

    public HubScreenContent(HomeCallbacks activity, int i) {
        this.kind = i;
        this.activity = activity;
    }

    /**
     * obj is the Composer and obj2 the Integer change flags. Unit is returned on every path except
     * the one for an unknown route.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        switch (i) {
            case 0: {
                Composer composer = (Composer) obj;
                int flags = (Integer) obj2;
                int stability = MainActivity.STABILITY;
                // The body runs only when the composer says so, based on flags bit 0 and on
                // whether the low two bits differ from 2. Otherwise skipToGroupEnd keeps what was
                // emitted before.
                if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
                    // The new kind 1 instance carries the same activity, so the content inside the
                    // theme can still reach it.
                    AppThemeKt.AppTheme(ComposableLambdaKt.composableLambda(944818291, new HubScreenContent(this.activity, 1), composer), composer, 6);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            default: {
                Composer composer = (Composer) obj;
                int flags = (Integer) obj2;
                int stability = MainActivity.STABILITY;
                if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
                    // Remembered values are read back in the order they were first stored. The
                    // order of these remember blocks must therefore stay the same on every pass,
                    // or values would be handed to the wrong readers.
                    Object signedInValue = composer.rememberedValue();
                    EmptyMarker empty = ComposerDefaults.Empty;
                    if (signedInValue == empty) {
                        CydaNixApp.Companion.getClass();
                        // True when the auth manager already holds a token. This is computed only
                        // on the first pass; after that the state is driven by the actions that
                        // capture it.
                        signedInValue = MutableStateKt.mutableStateOf(CydaNixApp.Companion.getInstance().getAuthManager().getToken() != null);
                        composer.updateRememberedValue(signedInValue);
                    }
                    MutableState signedIn = (MutableState) signedInValue;
                    Object pendingValue = composer.rememberedValue();
                    if (pendingValue == empty) {
                        // Starts false and is shared by the sign-in states action and the account
                        // screen's pair action.
                        pendingValue = MutableStateKt.mutableStateOf(Boolean.FALSE);
                        composer.updateRememberedValue(pendingValue);
                    }
                    MutableState pending = (MutableState) pendingValue;
                    Object routeValue = composer.rememberedValue();
                    MenuRoute menu = MenuRoute.INSTANCE;
                    if (routeValue == empty) {
                        // The route starts at the menu. Every screen's close and back actions
                        // capture this same state.
                        routeValue = MutableStateKt.mutableStateOf(menu);
                        composer.updateRememberedValue(routeValue);
                    }
                    MutableState route = (MutableState) routeValue;
                    Object modeValue = composer.rememberedValue();
                    if (modeValue == empty) {
                        // The selected mode starts as STANDALONE. It is captured by the mode,
                        // join, link and mode-screen callbacks, and read to decide the hub note
                        // below.
                        modeValue = MutableStateKt.mutableStateOf(DeploymentMode.STANDALONE);
                        composer.updateRememberedValue(modeValue);
                    }
                    MutableState mode = (MutableState) modeValue;
                    Object activeModeValue = composer.rememberedValue();
                    if (activeModeValue == empty) {
                        // Empty until a value is stored. Its current value is passed to the
                        // account and host-info screens.
                        activeModeValue = MutableStateKt.mutableStateOf(null);
                        composer.updateRememberedValue(activeModeValue);
                    }
                    ObservedValue activeMode = (MutableState) activeModeValue;
                    // Reading signedIn here subscribes this pass to it, so a change triggers
                    // recomposition and switches between the two branches.
                    if (!(Boolean) signedIn.getValue()) {
                        composer.startReplaceGroup(-2133147746);
                        Object backAction = composer.rememberedValue();
                        if (backAction == empty) {
                            backAction = new SimpleAction(18);
                            composer.updateRememberedValue(backAction);
                        }
                        // The sign-in screen also gets a back handler, with its own remembered
                        // action.
                        BackKt.backHandler((ComposableSlot) backAction, composer, 54);
                        Object signInAction = composer.rememberedValue();
                        if (signInAction == empty) {
                            // Captures only signedIn, so it is created once and passed to the auth
                            // screen as its first action.
                            signInAction = new StateAction(signedIn, 11);
                            composer.updateRememberedValue(signInAction);
                        }
                        ComposableSlot onSignedIn = (ComposableSlot) signInAction;
                        Object statesAction = composer.rememberedValue();
                        if (statesAction == empty) {
                            // Captures all four shared states and is never rebuilt, because
                            // remembered states keep the same identity for as long as they stay in
                            // the composition.
                            StatesAction action = new StatesAction(pending, activeMode, route, signedIn, 1);
                            composer.updateRememberedValue(action);
                            statesAction = action;
                        }
                        AuthScreenKt.AuthScreen(onSignedIn, (ComposableSlot) statesAction, composer, 54);
                        composer.end(false);
                    } else {
                        composer.startReplaceGroup(-2132445317);
                        Object scopeValue = composer.rememberedValue();
                        if (scopeValue == empty) {
                            // The scope is stored once and captured by the start action below.
                            scopeValue = ComposeEffects.rememberScope(composer);
                            composer.updateRememberedValue(scopeValue);
                        }
                        CoroutineScope scope = (CoroutineScope) scopeValue;
                        Object backValue = composer.rememberedValue();
                        if (backValue == empty) {
                            backValue = new StateAction(route, 15);
                            composer.updateRememberedValue(backValue);
                        }
                        ComposableSlot backToMenu = (ComposableSlot) backValue;
                        Object pairValue = composer.rememberedValue();
                        if (pairValue == empty) {
                            pairValue = new StatePairAction(pending, signedIn, 0);
                            composer.updateRememberedValue(pairValue);
                        }
                        ComposableSlot pairAction = (ComposableSlot) pairValue;
                        HomeCallbacks activity = this.activity;
                        // Both checks run because | does not short-circuit. The start action is
                        // rebuilt when either the scope or the activity instance differs.
                        boolean changed = composer.changedInstance(scope) | composer.changedInstance(activity);
                        Object startValue = composer.rememberedValue();
                        if (changed || startValue == empty) {
                            CapturingAction action = new CapturingAction(scope, route, activity, activeMode, 4);
                            composer.updateRememberedValue(action);
                            startValue = action;
                        }
                        EffectHandle startAction = (EffectHandle) startValue;
                        boolean activityChanged = composer.changedInstance(activity);
                        Object modeActionValue = composer.rememberedValue();
                        if (activityChanged || modeActionValue == empty) {
                            // modeAction is shared by the account screen's first action and by the
                            // host-info screen. Rebuilding it therefore also rebuilds that first
                            // action, which is keyed on it.
                            modeActionValue = new CapturingAction(activity, activeMode, mode, route, 5);
                            composer.updateRememberedValue(modeActionValue);
                        }
                        EffectHandle modeAction = (EffectHandle) modeActionValue;
                        Object routeBackValue = composer.rememberedValue();
                        if (routeBackValue == empty) {
                            routeBackValue = new StateAction(route, 16);
                            composer.updateRememberedValue(routeBackValue);
                        }
                        // Installed before the route check, so it applies on every signed-in
                        // route, including the menu.
                        BackKt.backHandler((ComposableSlot) routeBackValue, composer, 54);
                        // Each route opens a replace group with its own key, so switching routes
                        // discards the remembered values of the previous screen.
                        HubRoute current = (HubRoute) route.getValue();
                        // The menu and the other singleton routes are matched by equality.
                        // ServerRoute and MatchRoute are matched by type because they carry data.
                        if (Intrinsics.areEqual(current, menu)) {
                            composer.startReplaceGroup(1732409160);
                            boolean modeActionChanged = composer.changed(modeAction);
                            Object firstValue = composer.rememberedValue();
                            if (modeActionChanged || firstValue == empty) {
                                firstValue = new CallbackStateAction(modeAction, activeMode, route, 6);
                                composer.updateRememberedValue(firstValue);
                            }
                            ComposableSlot firstAction = (ComposableSlot) firstValue;
                            // secondAction captures startAction, so a rebuilt start action also
                            // produces a new second action.
                            boolean startChanged = composer.changed(startAction) | composer.changedInstance(activity);
                            Object secondValue = composer.rememberedValue();
                            if (startChanged || secondValue == empty) {
                                CapturingAction action = new CapturingAction(startAction, activity, activeMode, route, 6);
                                composer.updateRememberedValue(action);
                                secondValue = action;
                            }
                            EffectHandle secondAction = (EffectHandle) secondValue;
                            Object thirdValue = composer.rememberedValue();
                            if (thirdValue == empty) {
                                thirdValue = new StateAction(route, 17);
                                composer.updateRememberedValue(thirdValue);
                            }
                            ComposableSlot thirdAction = (ComposableSlot) thirdValue;
                            Object routeCallbackValue = composer.rememberedValue();
                            if (routeCallbackValue == empty) {
                                routeCallbackValue = new StateCallback(route, 6);
                                composer.updateRememberedValue(routeCallbackValue);
                            }
                            // Reading activeMode here subscribes this branch to it, so a new
                            // active mode recomposes the account screen.
                            HubScreenKt.AccountScreen(firstAction, secondAction, thirdAction, (EffectHandle) routeCallbackValue, (DeploymentMode) activeMode.getValue(), pairAction, composer, 200064);
                            composer.end(false);
                        } else if (Intrinsics.areEqual(current, HostInfoRoute.INSTANCE)) {
                            composer.startReplaceGroup(1732455209);
                            // First non-loopback IPv4 address of an interface that is up.
                            String hostAddress;
                            // The labeled block lets a found address leave both loops at once and
                            // skip the fallback assignment.
                            lookup:
                            {
                                try {
                                    // The lookup is not remembered, so it runs again on every pass
                                    // through this branch.
                                    Enumeration<NetworkInterface> networkInterfaces = NetworkInterface.getNetworkInterfaces();
                                    while (networkInterfaces.hasMoreElements()) {
                                        NetworkInterface networkInterface = networkInterfaces.nextElement();
                                        if (!networkInterface.isLoopback() && networkInterface.isUp()) {
                                            Enumeration<InetAddress> inetAddresses = networkInterface.getInetAddresses();
                                            while (inetAddresses.hasMoreElements()) {
                                                InetAddress address = inetAddresses.nextElement();
                                                if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                                                    hostAddress = ((Inet4Address) address).getHostAddress();
                                                    // A null text moves on to the next address of the
                                                    // same interface instead of ending the search.
                                                    if (hostAddress == null) {
                                                        continue;
                                                    }
                                                    break lookup;
                                                }
                                            }
                                        }
                                    }
                                } catch (Exception e) {
                                }
                                // Reached when no address qualifies or the lookup throws. Any
                                // exception is swallowed, so the screen still gets a label.
                                hostAddress = "Not connected";
                            }
                            DeploymentMode currentMode = (DeploymentMode) activeMode.getValue();
                            Object closeValue = composer.rememberedValue();
                            if (closeValue == empty) {
                                closeValue = new StateAction(route, 18);
                                composer.updateRememberedValue(closeValue);
                            }
                            // Gets the same modeAction as the account screen, together with the
                            // current active mode.
                            HubScreenKt.ModeButton(hostAddress, currentMode, modeAction, (ComposableSlot) closeValue, composer, 3072);
                            composer.end(false);
                        } else if (Intrinsics.areEqual(current, JoinRoute.INSTANCE)) {
                            composer.startReplaceGroup(1732465558);
                            Object joinValue = composer.rememberedValue();
                            if (joinValue == empty) {
                                // Captures only the selected mode and the route, so it is created
                                // once.
                                joinValue = new StatePairCallback(mode, route, 0);
                                composer.updateRememberedValue(joinValue);
                            }
                            EffectHandle joinAction = (EffectHandle) joinValue;
                            Object closeValue = composer.rememberedValue();
                            if (closeValue == empty) {
                                closeValue = new StateAction(route, 19);
                                composer.updateRememberedValue(closeValue);
                            }
                            HubScreenKt.SignInPanel(joinAction, (ComposableSlot) closeValue, backToMenu, composer, 438);
                            composer.end(false);
                        } else if (current instanceof ServerRoute) {
                            composer.startReplaceGroup(1732478702);
                            HubRoute serverRoute = (HubRoute) route.getValue();
                            String url = StringHelpers.concat("http://", ((ServerRoute) serverRoute).address, ":8080");
                            boolean activityChangedForServer = composer.changedInstance(activity);
                            Object serverValue = composer.rememberedValue();
                            if (activityChangedForServer || serverValue == empty) {
                                // Rebuilt only when the activity instance changes; the route state
                                // it captures stays the same object.
                                serverValue = new ActivityStateCallback(activity, route, 2);
                                composer.updateRememberedValue(serverValue);
                            }
                            EffectHandle serverAction = (EffectHandle) serverValue;
                            Object closeValue = composer.rememberedValue();
                            if (closeValue == empty) {
                                closeValue = new StateAction(route, 20);
                                composer.updateRememberedValue(closeValue);
                            }
                            ServerScreenKt.ServerScreen(url, serverAction, (ComposableSlot) closeValue, backToMenu, null, composer, 27648, 34);
                            composer.end(false);
                        } else if (Intrinsics.areEqual(current, OptionsRoute.INSTANCE)) {
                            composer.startReplaceGroup(1732495236);
                            Object firstValue = composer.rememberedValue();
                            if (firstValue == empty) {
                                // The three option actions all act on the same route state and
                                // differ only in their kind codes 8, 9 and 10.
                                firstValue = new StateAction(route, 8);
                                composer.updateRememberedValue(firstValue);
                            }
                            ComposableSlot firstAction = (ComposableSlot) firstValue;
                            Object secondValue = composer.rememberedValue();
                            if (secondValue == empty) {
                                secondValue = new StateAction(route, 9);
                                composer.updateRememberedValue(secondValue);
                            }
                            ComposableSlot secondAction = (ComposableSlot) secondValue;
                            Object thirdValue = composer.rememberedValue();
                            if (thirdValue == empty) {
                                thirdValue = new StateAction(route, 10);
                                composer.updateRememberedValue(thirdValue);
                            }
                            HubScreenKt.ActionRow(firstAction, secondAction, (ComposableSlot) thirdValue, backToMenu, composer, 3510);
                            composer.end(false);
                        } else if (Intrinsics.areEqual(current, LinkRoute.INSTANCE)) {
                            composer.startReplaceGroup(1732506456);
                            boolean activityChangedForLink = composer.changedInstance(activity);
                            Object linkValue = composer.rememberedValue();
                            if (activityChangedForLink || linkValue == empty) {
                                // The link screen and the mode screen both capture the activity
                                // and the selected mode, and differ only in kind.
                                linkValue = new ActivityStateCallback(activity, mode, 0);
                                composer.updateRememberedValue(linkValue);
                            }
                            EffectHandle linkAction = (EffectHandle) linkValue;
                            Object closeValue = composer.rememberedValue();
                            if (closeValue == empty) {
                                closeValue = new StateAction(route, 12);
                                composer.updateRememberedValue(closeValue);
                            }
                            SetupScreenKt.setupScreen(linkAction, (ComposableSlot) closeValue, backToMenu, composer, 432);
                            composer.end(false);
                        } else if (Intrinsics.areEqual(current, ModeRoute.INSTANCE)) {
                            composer.startReplaceGroup(1732516658);
                            boolean activityChangedForMode = composer.changedInstance(activity);
                            Object modeRouteValue = composer.rememberedValue();
                            if (activityChangedForMode || modeRouteValue == empty) {
                                modeRouteValue = new ActivityStateCallback(activity, mode, 1);
                                composer.updateRememberedValue(modeRouteValue);
                            }
                            EffectHandle modeRouteAction = (EffectHandle) modeRouteValue;
                            Object closeValue = composer.rememberedValue();
                            if (closeValue == empty) {
                                closeValue = new StateAction(route, 13);
                                composer.updateRememberedValue(closeValue);
                            }
                            // The explanatory hub note is passed only when the selected mode is
                            // HUB; every other mode passes null.
                            ServerScreenKt.ServerScreen(null, modeRouteAction, (ComposableSlot) closeValue, backToMenu,
                                    (DeploymentMode) mode.getValue() == DeploymentMode.HUB
                                    ? "Hub mode: cloud-linked matches sync back to the cloud automatically. Offline-only matches stay on this hub \u2014 clients can still join and score them, but you'll need to export results manually."
                                    : null, composer, 27648, 3);
                            composer.end(false);
                        } else {
                            // MatchRoute is the last known route type. Any other value opens and
                            // closes an empty group, calls WhenBranches.fail and returns null.
                            if (!(current instanceof MatchRoute)) {
                                composer.startReplaceGroup(1732410317);
                                composer.end(false);
                                WhenBranches.fail();
                                return null;
                            }
                            composer.startReplaceGroup(1732537271);
                            HubRoute matchRoute = (HubRoute) route.getValue();
                            // The route is read again here. The value is cast to MatchRoute to get
                            // the id of the match to open.
                            long matchId = ((MatchRoute) matchRoute).id;
                            Object closeValue = composer.rememberedValue();
                            if (closeValue == empty) {
                                closeValue = new StateAction(route, 14);
                                composer.updateRememberedValue(closeValue);
                            }
                            MatchScreenKt.MatchScreen(matchId, (ComposableSlot) closeValue, backToMenu, composer, 432);
                            composer.end(false);
                        }
                        // Closes the signed-in group that was opened before the route branches.
                        composer.end(false);
                    }
                } else {
                    // Skipping leaves every remembered state and callback as it was.
                    composer.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}
