package za.co.cydanix.server.sync

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context

// The notification channel the sync worker's foreground notification is posted to.
object SyncNotificationService {
    fun ensureChannel(context: Context, id: String, name: String, importance: Int) {
        context.getSystemService(NotificationManager::class.java)?.createNotificationChannel(NotificationChannel(id, name, importance))
    }
}
