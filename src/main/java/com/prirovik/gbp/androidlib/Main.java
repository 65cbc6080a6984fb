/*
 * Holds the host activity passed to init and a list of listeners. It relays the activity's pause,
 * resume, destroy and back-press events to each listener in registration order. init also starts
 * the notification and utility modules, printing any exception they throw instead of rethrowing
 * it. getContext, getActivity and runOnUiThread rely on init having stored an activity first.
 */
package com.prirovik.gbp.androidlib;

import android.app.Activity;
import android.content.Context;

import com.prirovik.gbp.androidlib.notification.NotificationManager;

import java.util.ArrayList;

public class Main
{
    static Activity currentActivity;
    /**
     * Registering the same listener twice adds it twice, so it gets every event twice.
     * Unregistering removes only the first match.
     */
    static ArrayList<ActivityCallbackListener> activityCallbackListeners = new ArrayList<>();

    public static Context getContext()
    {
        return currentActivity.getApplicationContext();
    }

    public static Activity getActivity()
    {
        return currentActivity;
    }

    public static void init(Activity activity)
    {
        currentActivity = activity;
        try
        {
            // Both calls share one try block, so an exception from NotificationManager.init skips
            // Utility.init.
            NotificationManager.init();
            Utility.init();
        } catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    public static void runOnUiThread(Runnable runnable)
    {
        getActivity().runOnUiThread(runnable);
    }

    public static void registerLifecycleCallbacks(ActivityCallbackListener activityCallbackListener)
    {
        activityCallbackListeners.add(activityCallbackListener);
    }

    public static void unregisterLifecycleCallbacks(ActivityCallbackListener activityCallbackListener)
    {
        activityCallbackListeners.remove(activityCallbackListener);
    }

    public static void onPause()
    {
        // The list is iterated directly, so a listener that registers or unregisters during this
        // loop can throw ConcurrentModificationException.
        for (ActivityCallbackListener activityCallbackListener : activityCallbackListeners)
            activityCallbackListener.onPause();
    }

    public static void onResume()
    {
        for (ActivityCallbackListener activityCallbackListener : activityCallbackListeners)
            activityCallbackListener.onResume();
    }

    public static void onDestroy()
    {
        for (ActivityCallbackListener activityCallbackListener : activityCallbackListeners)
            activityCallbackListener.onDestroy();
    }

    public static void onBackPressed()
    {
        for (ActivityCallbackListener activityCallbackListener : activityCallbackListeners)
            activityCallbackListener.onBackPressed();
    }
}
