/*
 * Schedules local notifications that the game describes in JSON, and creates the channel they are
 * posted on. Each config becomes an exact-time alarm whose broadcast carries the id, title and
 * message to NotificationReceiver, which builds and posts the notification on CHANNEL_ID. init
 * creates that channel, so it has to run before any alarm fires.
 */
package com.prirovik.gbp.androidlib.notification;

import android.app.AlarmManager;
import android.app.NotificationChannel;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.prirovik.gbp.androidlib.Main;

import org.json.JSONException;
import org.json.JSONObject;

public class NotificationManager
{
    /**
     * Package-private so NotificationReceiver posts on the same channel that init creates.
     */
    static final String CHANNEL_ID = "gbp_notifications";

    public static void init()
    {
        // Creating a channel whose ID already exists does not add a second one, so init may run on
        // every launch.
        NotificationChannel channel = new NotificationChannel(CHANNEL_ID, "Notifications", android.app.NotificationManager.IMPORTANCE_DEFAULT);
        Main.getContext().getSystemService(android.app.NotificationManager.class).createNotificationChannel(channel);
    }

    // data is the game's JSON config: {"id": 1, "title": "...", "message": "...", "delay": seconds from now}
    public static void scheduleNotificationFromConfig(String data)
    {
        try
        {
            JSONObject config = new JSONObject(data);
            int id = config.getInt("id");
            // The delay is in seconds and the alarm takes wall-clock milliseconds. At current time
            // T, a delay of 60 triggers at T + 60000.
            long triggerAt = System.currentTimeMillis() + config.getLong("delay") * 1000;
            Context context = Main.getContext();
            Intent intent = new Intent(context, NotificationReceiver.class)
                    .putExtra("id", id)
                    .putExtra("title", config.getString("title"))
                    .putExtra("message", config.getString("message"));
            // The id is also the request code, so a later config with the same id matches this
            // PendingIntent. FLAG_UPDATE_CURRENT then swaps in the new extras, and the new alarm
            // replaces the old one. Configs with different ids get separate alarms.
            PendingIntent pendingIntent = PendingIntent.getBroadcast(context, id, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            context.getSystemService(AlarmManager.class).set(AlarmManager.RTC_WAKEUP, triggerAt, pendingIntent);
        } catch (JSONException e)
        {
            // A malformed string or a missing key ends here: it is logged, nothing is scheduled
            // and the caller gets no exception.
            Log.e("NotificationManager", "Notification not scheduled: " + e.getMessage());
        }
    }
}
