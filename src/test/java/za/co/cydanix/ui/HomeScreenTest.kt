package za.co.cydanix.ui

import android.app.Activity
import android.os.Looper
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.Match
import unnamed.ScreenReader
import za.co.cydanix.CydaNixApp
import za.co.cydanix.MainActivity

/** Lines the activity's screen shows once the main looper and the app's background work settle. */
fun screenOf(activity: Activity, until: (List<String>) -> Boolean = { true }): List<String> {
    var lines = emptyList<String>()
    repeat(100) {
        shadowOf(Looper.getMainLooper()).idle()
        lines = ScreenReader.lines(activity.window.decorView)
        if (until(lines)) return lines
        Thread.sleep(50)
    }
    return lines
}

@RunWith(RobolectricTestRunner::class)
class HomeScreenTest {
    @Test
    fun homeListsTheMatchesOfTheDatabase() {
        val app = RuntimeEnvironment.getApplication() as CydaNixApp
        app.authManager.saveLogin(1, "token", "Ann", "ann@example.com", "secret")
        app.database.getMatchDao().insert(Match(name = "Club Shoot", date = "2026-03-01", location = "North Range"))
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

        val lines = screenOf(activity) { it.any { line -> "Club Shoot" in line } }

        assertTrue(lines.any { "Club Shoot" in it })
    }
}
