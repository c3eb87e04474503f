/*
 * Starts ServerService in STANDALONE mode under Robolectric and checks over a real socket on
 * localhost:8080 that the API answers while the service runs. The service's foreground
 * notification must mention the port. After the service is destroyed, connections must be refused.
 */
package za.co.cydanix.server

import android.content.Intent
import java.net.ConnectException
import java.net.HttpURLConnection
import java.net.URL
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ServerServiceTest {
    /**
     * Returns the status with the body text; for codes of 400 and up the body is read from
     * errorStream, because inputStream throws for them.
     */
    private fun get(path: String) = (URL("http://localhost:8080$path").openConnection() as HttpURLConnection).run {
        responseCode to (if (responseCode < 400) inputStream else errorStream)?.bufferedReader()?.readText()
    }

    @Test
    fun serverAnswersWhileTheServiceRunsAndStopsWithIt() {
        val intent = Intent(RuntimeEnvironment.getApplication(), ServerService::class.java).putExtra("mode", "STANDALONE")
        val service = Robolectric.buildService(ServerService::class.java, intent).create().startCommand(0, 1)

        assertEquals(200, get("/api/matches").first)
        assertTrue(shadowOf(service.get()).lastForegroundNotification.extras.getString("android.text")!!.contains("8080"))

        service.destroy()
        assertThrows(ConnectException::class.java) { get("/api/matches") }
    }
}
