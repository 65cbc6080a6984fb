package com.melmelix.android;

import android.app.Activity;
import android.app.UiModeManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.content.res.Configuration;
import android.net.Uri;

import com.prirovik.gbp.androidlib.Utility;
import com.prirovik.gbp.androidlib.notification.NotificationManager;
import com.unity3d.player.UnityPlayer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.TimeZone;

public class GBP_AndroidBridge {
    private static HashMap<String, String> metadata;

    public static Activity getAppActivity() {
        return UnityPlayer.currentActivity;
    }

    public static void setMetadata(HashMap<String, String> meta) {
        metadata = meta;
    }

    public static String getAppLauncher() {
        // Falls back to "app_store" when no metadata was set or the map lacks the key, matching
        // GBPActivity's default.
        if (metadata != null && metadata.containsKey("launch_source")) {
            return metadata.get("launch_source");
        }
        return "app_store";
    }

    public static boolean hasGBPlusSubscription() {
        // Any stored value counts as subscribed, even "false", since only the key's presence is
        // checked.
        if (metadata != null && metadata.containsKey("GBPlusSubscription"))
            return true;
        return false;
    }

    public static void launchApp(String app) {
        Intent launchIntent;
        if (isAppInstalled(app)) {
            launchIntent = getAppActivity().getPackageManager().getLaunchIntentForPackage(app);
            // Tags the launch with this app's package name, the same extra that GBPActivity reads
            // on its own start.
            launchIntent.putExtra("launch_source", getAppActivity().getPackageName());
        } else {
            Uri intentUri = Uri.parse("amzn://apps/android?p=" + app);
            launchIntent = new Intent(Intent.ACTION_VIEW, intentUri);
        }
        getAppActivity().startActivity(launchIntent);
    }

    /**
     * Null means the list has not been built yet. It is package-private so GBPActivity can reset
     * it.
     */
    static String[] installedApps;

    public static String[] a_getListOfInstalledApps() {
        List<String> packageNames = new ArrayList<>();
        // Matching ACTION_MAIN with CATEGORY_LAUNCHER finds only activities with a launcher entry.
        // A package with several such activities is added once per activity.
        Intent i = new Intent(Intent.ACTION_MAIN, null);
        i.addCategory(Intent.CATEGORY_LAUNCHER);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        List<ResolveInfo> availableActivities = getAppActivity().getPackageManager().queryIntentActivities(i, 0);
        for (ResolveInfo ri : availableActivities) {
            ActivityInfo ai = ri.activityInfo;
            if (isSystemPackage(ri))
                continue;
            else {
                System.out.println("INSTALLED PACKAGES >> " + ai.applicationInfo.packageName);
                packageNames.add(ai.applicationInfo.packageName);
            }
        }
        return packageNames.toArray(new String[packageNames.size()]);
    }

    private static boolean isSystemPackage(ResolveInfo ri) {
        // FLAG_SYSTEM marks apps on the system image. These are left out of the list, so
        // isAppInstalled reports false for them.
        return (ri.activityInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0;
    }

    public static boolean isAppInstalled(String app) {
        if (installedApps == null)
            installedApps = a_getListOfInstalledApps();
        for (String installedApp : installedApps) {
            // The comparison ignores case, so "Com.Example" matches "com.example".
            if (installedApp.equalsIgnoreCase(app))
                return true;
        }
        return false;
    }

    public static boolean isTV()
    {
        UiModeManager uiModeManager = (UiModeManager) UnityPlayer.currentActivity.getSystemService(Context.UI_MODE_SERVICE);
        if (uiModeManager.getCurrentModeType() == Configuration.UI_MODE_TYPE_TELEVISION)
            return true;
        return false;
    }

    public static String getCurrentTimezone()
    {
        TimeZone tz = TimeZone.getDefault();
        return tz.getID();
    }

    public static void scheduleNotification(String data)
    {
        System.out.println("Scheduling Notification : "+ data);
        NotificationManager.scheduleNotificationFromConfig(data);
    }
    
    public static void openUrl(String url)
    {
        Utility.openURL(url);
    }
}
