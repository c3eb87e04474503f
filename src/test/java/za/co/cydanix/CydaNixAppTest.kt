/*
 * Checks that starting the app under Robolectric leaves it ready: an empty match table, a logged
 * startup WAL checkpoint, the cydanix_server notification channel and exactly one work item under
 * the cloud sync's unique name.
 */
package za.co.cydanix

import android.app.NotificationManager
import android.os.Looper
import androidx.work.WorkManager
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import za.co.cydanix.server.sync.CloudSyncWorker

@RunWith(RobolectricTestRunner::class)
class CydaNixAppTest {
    @Test
    fun startOpensTheDatabaseCreatesTheChannelAndSchedulesTheCloudSync() = runBlocking {
        val app = RuntimeEnvironment.getApplication() as CydaNixApp
        // Idling the main looper runs whatever startup posted to it, so the assertions below see
        // its results.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(0, app.database.matchDao().getAllMatches().size)
        assertTrue(ShadowLog.getLogsForTag("CydaNixApp").any { it.msg == "WAL checkpoint (startup) completed" })
        assertNotNull(app.getSystemService(NotificationManager::class.java)!!.getNotificationChannel("cydanix_server"))
        val work = WorkManager.getInstance(app).getWorkInfosForUniqueWork(CloudSyncWorker.WORK_NAME).get().single()
        // 24 × 60 × 60 × 1000 = 86,400,000 ms, one day between runs; single() above also fails if
        // the unique name holds more or fewer than one entry.
        assertEquals(24 * 60 * 60 * 1000L, work.periodicityInfo?.repeatIntervalMillis)
    }
}
