/*
 * Keeps each effect, coroutine scope and scroll state in the caller's next remembered slot,
 * replacing it only when the slot holds another kind or, for effects, another key; the composition
 * then starts or stops it through RememberObserver.
 */
package unnamed;


import java.util.Objects;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.SupervisorKt;

/**
 * Stands in for Compose's effects: LaunchedEffect, DisposableEffect, rememberCoroutineScope and
 * rememberScrollState, and the Canvas (shown as a plain box of its size).
 */
public final class ComposeEffects {
    private ComposeEffects() {
    }

    /** Runs block in a coroutine on the main thread while this call stays in the composition; a new key restarts it. */
    public static void LaunchedEffect(Object block, Composer composer, Object key) {
        Object last = composer.rememberedValue();
        if (!(last instanceof Launched) || !Objects.equals(((Launched) last).key, key)) {
            composer.updateRememberedValue(new Launched(key, (Function2) block));
        }
    }

    /** Runs effect once this call enters the composition; disposes its result when it leaves or key changes. */
    public static void DisposableEffect(Object key, Object effect, Composer composer) {
        Object last = composer.rememberedValue();
        if (!(last instanceof Disposable) || !Objects.equals(((Disposable) last).key, key)) {
            composer.updateRememberedValue(new Disposable(key, (Function1) effect));
        }
    }

    public static kotlinx.coroutines.CoroutineScope rememberCoroutineScope(Composer composer) {
        Object last = composer.rememberedValue();
        if (!(last instanceof Scope)) {
            last = new Scope();
            composer.updateRememberedValue(last);
        }
        return ((Scope) last).scope;
    }

    public static kotlinx.coroutines.CoroutineScope rememberScope(Composer composer) {
        return rememberCoroutineScope(composer);
    }

    /**
     * Unlike Compose, which keeps the position with rememberSaveable, this remembers it only in
     * the composition, so it is not restored when the activity is recreated.
     */
    public static ScrollState rememberScrollState(Composer composer) {
        Object last = composer.rememberedValue();
        if (!(last instanceof ScrollState)) {
            last = new ScrollState();
            composer.updateRememberedValue(last);
        }
        return (ScrollState) last;
    }

    /** The drawing is not shown; the canvas takes the space its modifier gives it. */
    public static void Canvas(int changed, Object onDraw, Composer composer, Modifier modifier) {
        Nodes.emit(composer, UiNode.BOX, modifier, null);
    }

    static final class Launched implements RememberObserver {
        final Object key;
        final Function2 block;
        Job job;

        Launched(Object key, Function2 block) {
            this.key = key;
            this.block = block;
        }

        @Override
        public void onRemembered(Composition composition) {
            kotlinx.coroutines.CoroutineScope scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getMain());
            job = kotlinx.coroutines.BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, block);
        }

        @Override
        public void onForgotten() {
            if (job != null) {
                job.cancel(null);
            }
        }
    }

    static final class Disposable implements RememberObserver {
        final Object key;
        final Function1 effect;
        Object result;

        Disposable(Object key, Function1 effect) {
            this.key = key;
            this.effect = effect;
        }

        @Override
        public void onRemembered(Composition composition) {
            result = effect.invoke(DisposableEffectScope.INSTANCE);
        }

        @Override
        public void onForgotten() {
            if (result instanceof DisposableEffectResult) {
                ((DisposableEffectResult) result).dispose();
            }
        }
    }

    static final class Scope implements RememberObserver {
        final kotlinx.coroutines.CoroutineScope scope = CoroutineScopeKt.CoroutineScope(SupervisorKt.SupervisorJob(null).plus(Dispatchers.getMain()));

        @Override
        public void onRemembered(Composition composition) {
        }

        @Override
        public void onForgotten() {
            CoroutineScopeKt.cancel(scope, null);
        }
    }
}
