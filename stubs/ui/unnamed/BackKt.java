package unnamed;

import kotlin.jvm.functions.Function0;

/** Stands in for androidx.activity.compose's BackHandler: back runs onBack while this call is in the composition. */
public final class BackKt {
    private BackKt() {
    }

    /**
     * Has no enabled flag, so the handler takes back whenever it is in the composition; androidx's
     * BackHandler can be disabled.
     */
    public static void backHandler(Function0 onBack, Composer composer, int changed) {
        Object last = composer.rememberedValue();
        Handler handler;
        if (last instanceof Handler) {
            handler = (Handler) last;
        } else {
            handler = new Handler((BaseActivity) composer.consume(AndroidCompositionLocals.LocalContext));
            composer.updateRememberedValue(handler);
        }
        handler.onBack = onBack;
    }

    static final class Handler implements RememberObserver, BackDispatcher.Callback {
        final BaseActivity activity;
        Function0 onBack;

        Handler(BaseActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onRemembered(Composition composition) {
            activity.backDispatcher().addCallback(this, activity);
        }

        @Override
        public void onForgotten() {
            activity.backDispatcher().remove(this);
        }

        @Override
        public void handleOnBackPressed() {
            onBack.invoke();
        }
    }
}
