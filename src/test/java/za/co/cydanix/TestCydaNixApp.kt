package za.co.cydanix

import android.provider.Settings
import androidx.startup.InitializationProvider
import java.util.UUID
import org.robolectric.Robolectric

/**
 * The application Robolectric runs (it takes "Test" + the manifest's application class when there is one): the app,
 * after what a device does first for the merged manifest and Robolectric leaves out, starting the manifest's
 * content provider. That is androidx.startup's, which initialises WorkManager and the process lifecycle. A device
 * also has an ANDROID_ID (the sync code's device id), which Robolectric leaves unset.
 */
class TestCydaNixApp : CydaNixApp() {
    override fun onCreate() {
        Settings.Secure.putString(contentResolver, Settings.Secure.ANDROID_ID, UUID.randomUUID().toString().replace("-", "").take(16))
        Robolectric.setupContentProvider(InitializationProvider::class.java, "za.co.cydanix.androidx-startup")
        super.onCreate()
    }
}
