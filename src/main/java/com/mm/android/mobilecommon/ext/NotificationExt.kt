package com.mm.android.mobilecommon.ext

import android.app.NotificationManager
import android.content.Context

/**
 * Removes the app's notification with the given id from the status bar.
 */
fun cancelNotificationById(context: Context, id: Int) {
    val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager?
    manager?.cancel(id)
}

/**
 * Removes every notification the app has shown.
 */
fun cancelAll(context: Context) {
    val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager?
    manager?.cancelAll()
}
