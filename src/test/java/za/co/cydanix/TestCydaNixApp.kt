package za.co.cydanix

import androidx.startup.InitializationProvider
import org.robolectric.Robolectric

/**
 * The application Robolectric runs (it takes "Test" + the manifest's application class when there is one): the app,
 * after what a device does first for the merged manifest and Robolectric leaves out, starting the manifest's
 * content provider. That is androidx.startup's, which initialises WorkManager and the process lifecycle.
 */
class TestCydaNixApp : CydaNixApp() {
    override fun onCreate() {
        Robolectric.setupContentProvider(InitializationProvider::class.java, "za.co.cydanix.androidx-startup")
        super.onCreate()
    }
}
