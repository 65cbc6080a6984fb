/*
 * Builds a notification from the title and message extras that NotificationManager put on the
 * alarm's intent, and posts it on the shared channel.
 */
package com.prirovik.gbp.androidlib.notification;

import android.app.Notification;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

// Posts a notification that NotificationManager scheduled, when its alarm goes off.
public class NotificationReceiver extends BroadcastReceiver
{
    @Override
    public void onReceive(Context context, Intent intent)
    {
        Notification notification = new Notification.Builder(context, NotificationManager.CHANNEL_ID)
                .setSmallIcon(android.R.drawable.ic_dialog_info)
                .setContentTitle(intent.getStringExtra("title"))
                .setContentText(intent.getStringExtra("message"))
                .build();
        // The config's id becomes the notification id, so a later notification with the same id
        // replaces the one shown. A missing extra gives 0.
        context.getSystemService(android.app.NotificationManager.class).notify(intent.getIntExtra("id", 0), notification);
    }
}
