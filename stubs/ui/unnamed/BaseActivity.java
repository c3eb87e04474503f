package unnamed;

import android.app.Activity;

/** Stands in for androidx.activity's ComponentActivity: an Activity whose back goes through a back dispatcher. */
public class BaseActivity extends Activity {
    private final BackDispatcher backDispatcher = new BackDispatcher();
    Composition composition;

    public BackDispatcher backDispatcher() {
        return backDispatcher;
    }

    @Override
    public void onBackPressed() {
        if (!backDispatcher.dispatch()) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        if (composition != null) {
            composition.dispose();
            composition = null;
        }
        backDispatcher.clear();
        super.onDestroy();
    }
}
