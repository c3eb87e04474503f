/*
 * Produces one of several activity-scoped objects on demand, chosen by the kind fixed at
 * construction. Each invoke runs only that kind's branch. Kinds 2 and 4 also register lifecycle
 * hooks before returning their object.
 */
package unnamed;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;

public final class ActivityLazyProvider implements ComposableSlot {
   public final int kind;
   public final ComponentActivity activity;

   public ActivityLazyProvider(ComponentActivity arg1, int arg2) {
      this.kind = arg2;
      this.activity = arg1;
   }

   @Override
   public final Object invoke() {
      int kind = this.kind;
      ComponentActivity activity = this.activity;
      switch(kind) {
         case 0:
            activity.reportFullyDrawn();
            return Unit.INSTANCE;
         case 1:
            // The nested kind 0 provider reports the activity as fully drawn whenever the helper
            // invokes it.
            return new ActivityLifecycleHelper(activity.drawnExecutor, new ActivityLazyProvider(activity, 0));
         case 2: {
            BackStack v1 = new BackStack();
            activity.getLifecycle().addObserver(v1);
            return v1;
         }
         case 3:
            return new ViewModelFactory(activity.getApplication(), activity, activity.getIntent() != null ? activity.getIntent().getExtras() : null);
         case 4: {
            ReadyFlag v0 = new ReadyFlag(new ActivityCallback(activity, 4));
            // Below API 33 the flag is returned without any lifecycle registration.
            if(Build.VERSION.SDK_INT >= 33) {
               // Registration has to happen on the main thread
               if(!ListsKt.areEqual(Looper.myLooper(), Looper.getMainLooper())) {
                  new Handler(Looper.getMainLooper()).post(new PostRunnable(2, activity, v0));
               }
               else {
                  activity.lifecycleRegistry.addObserver(new ReadyRunnable(v0, activity));
               }
            }

            return v0;
         }
         default:
            // Any kind outside 0 to 4 falls back to this binder.
            return ActivityBinder.of(activity);
      }
   }
}
