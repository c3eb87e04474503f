/*
 * Sets up process-wide state when the app starts, and other classes reach it through the companion
 * `instance`. `onCreate` does the setup in order: it stores the instance, creates the auth manager
 * and builds the database with its migrations and callback. It then starts a startup task without
 * waiting, observes the process lifecycle, creates the notification channel the server service
 * posts to, and schedules cloud sync. `database` and `authManager` are `lateinit`, so nothing may
 * read them before `onCreate` has run. `checkpointWal` runs a checkpoint query on the writable
 * database and only logs whether it worked.
 */
package za.co.cydanix

import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.util.Log
import androidx.lifecycle.ProcessLifecycleOwner
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import unnamed.AppLifecycleObserver
import unnamed.AuthManager
import unnamed.DatabaseCallback
import unnamed.DatabaseFactory
import unnamed.Migrations
import unnamed.StartupTask
import unnamed.WalCheckpointQuery
import za.co.cydanix.server.db.AppDatabase
import za.co.cydanix.server.sync.CloudSyncWorker

open class CydaNixApp : Application() {
    companion object {
        /**
         * Reading this before `onCreate` has assigned it throws
         * `UninitializedPropertyAccessException`.
         */
        lateinit var instance: CydaNixApp
    }

    lateinit var authManager: AuthManager
    lateinit var database: AppDatabase

    /**
     * `SupervisorJob` keeps one failing child coroutine from cancelling the others launched here.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    override fun onCreate() {
        super.onCreate()
        // Assigned first, so code reached from the later steps can already use
        // `CydaNixApp.instance`.
        instance = this
        authManager = AuthManager(this)
        database = DatabaseFactory.builder(
            this, AppDatabase::class.java, "cydanix.db"
        )
            .apply {
                addMigrations(*Migrations.ALL)
                fallbackToDestructiveMigration = true
                fallbackOnDowngrade = true
                dropAllTablesOnFallback = true
                callbacks.add(DatabaseCallback(this@CydaNixApp, 0))
            }
            .build() as AppDatabase

        // Runs on the main dispatcher after `onCreate` returns, so startup does not block on it.
        scope.launch(block = StartupTask(this, null, 0))

        ProcessLifecycleOwner.get().lifecycle.addObserver(AppLifecycleObserver(this@CydaNixApp, 0))

        // The id "cydanix_server" must match the channel id `ServerService` passes to
        // `Notification.Builder`. Low importance posts without sound.
        val channel = NotificationChannel("cydanix_server", getString(R.string.server_notification_channel), NotificationManager.IMPORTANCE_LOW).apply {
            description = "Shows when the local scoring server is running"
        }
        getSystemService(NotificationManager::class.java)!!.createNotificationChannel(channel)

        // Schedule the periodic cloud sync
        CloudSyncWorker.schedule(this)
    }

    fun checkpointWal(reason: String) {
        try {
            // Stepping the cursor makes the query run, and `use` closes the cursor even if that
            // throws.
            database.helper().writableDb().query(WalCheckpointQuery(6)).use { cursor ->
                cursor.moveToFirst()
            }
            Log.d("CydaNixApp", "WAL checkpoint ($reason) completed")
        } catch (e: Exception) {
            Log.w("CydaNixApp", "WAL checkpoint ($reason) failed: ${e.message}")
        }
    }
}
