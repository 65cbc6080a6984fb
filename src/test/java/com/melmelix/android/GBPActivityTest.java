/*
 * Runs GBPActivity under Robolectric and checks the GBP_AndroidBridge static calls the game makes.
 * The tests cover launch extras, lookup and launching of installed apps, device queries, opening a
 * URL, scheduling and posting notifications, and lifecycle listeners. Each test launches the
 * activity before its first bridge call. Started activities, alarms and posted notifications are
 * read back from Robolectric shadows instead of a real device.
 */
package com.melmelix.android;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.UiModeManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.res.Configuration;
import android.os.Looper;

import com.prirovik.gbp.androidlib.ActivityCallbackListener;
import com.prirovik.gbp.androidlib.Main;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowPackageManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
public class GBPActivityTest {
    /**
     * Kept so a test can drive the launched activity through later lifecycle states.
     */
    private ActivityController<GBPActivity> controller;

    private GBPActivity launch(Intent intent) {
        // setup takes the activity through create, start and resume, as a real launch would.
        controller = Robolectric.buildActivity(GBPActivity.class, intent).setup();
        return controller.get();
    }

    private GBPActivity launch() {
        return launch(new Intent(Intent.ACTION_MAIN));
    }

    @Test
    public void launchExtrasReachTheGameAndDefaultsWithout() {
        GBPActivity activity = launch(new Intent(Intent.ACTION_MAIN)
                .putExtra("launch_source", "gbp_launcher").putExtra("GBPlusSubscription", true));
        assertEquals("gbp_launcher", GBP_AndroidBridge.getAppLauncher());
        assertTrue(GBP_AndroidBridge.hasGBPlusSubscription());
        // Launching leaves exactly one notification channel.
        assertEquals(1, activity.getSystemService(NotificationManager.class).getNotificationChannels().size());

        // Relaunching without extras gives the defaults, so each launch replaces the values read
        // by the previous one.
        launch();
        assertEquals("app_store", GBP_AndroidBridge.getAppLauncher());
        assertFalse(GBP_AndroidBridge.hasGBPlusSubscription());
    }

    /**
     * Registers a package that has an activity answering MAIN with CATEGORY_LAUNCHER, so a
     * launcher query finds it. The flags set whether it counts as a system app.
     */
    private void installLauncherApp(String packageName, int flags) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.flags = flags;
        ShadowPackageManager packageManager = shadowOf(Main.getContext().getPackageManager());
        packageManager.installPackage(info);
        ComponentName component = new ComponentName(packageName, packageName + ".Main");
        packageManager.addActivityIfNotPresent(component);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        packageManager.addIntentFilterForActivity(component, filter);
    }

    @Test
    public void installedAppsAreLaunchedAndMissingOnesOpenTheirStorePage() {
        GBPActivity activity = launch();
        installLauncherApp("com.other.Game", 0);
        // With FLAG_SYSTEM set, the app is left out of the installed list, as asserted below.
        installLauncherApp("com.android.settings", ApplicationInfo.FLAG_SYSTEM);
        List<String> installed = Arrays.asList(GBP_AndroidBridge.a_getListOfInstalledApps());
        assertTrue(installed.contains("com.other.Game"));
        assertFalse(installed.contains("com.android.settings"));
        // The lookup ignores case: "COM.OTHER.GAME" finds "com.other.Game".
        assertTrue(GBP_AndroidBridge.isAppInstalled("COM.OTHER.GAME"));

        GBP_AndroidBridge.launchApp("com.other.Game");
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.other.Game", started.getComponent().getPackageName());
        // The launched app receives this app's package name as launch_source, the same extra the
        // first test reads.
        assertEquals(activity.getPackageName(), started.getStringExtra("launch_source"));

        GBP_AndroidBridge.launchApp("com.missing.Game");
        // For an app that is not installed, a store URI built from its package name is started
        // instead.
        assertEquals("amzn://apps/android?p=com.missing.Game", shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void deviceQueriesAndOpenUrl() {
        GBPActivity activity = launch();
        assertFalse(GBP_AndroidBridge.isTV());
        // Switching the shadow UI mode to television flips the result, so isTV reads the mode on
        // each call.
        shadowOf(activity.getSystemService(UiModeManager.class)).setCurrentModeType(Configuration.UI_MODE_TYPE_TELEVISION);
        assertTrue(GBP_AndroidBridge.isTV());
        assertEquals(TimeZone.getDefault().getID(), GBP_AndroidBridge.getCurrentTimezone());

        GBP_AndroidBridge.openUrl("https://example.com/news");
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals("https://example.com/news", started.getDataString());
    }

    @Test
    public void scheduledNotificationIsPostedWhenItsAlarmGoesOffAndBrokenConfigsAreSkipped() {
        GBPActivity activity = launch();
        GBP_AndroidBridge.scheduleNotification("{\"id\":1,\"title\":\"Daily bonus\",\"message\":\"Come back\",\"delay\":60}");
        GBP_AndroidBridge.scheduleNotification("{\"id\":2,\"title\":\"Cup\",\"message\":\"Today\",\"delay\":90}");
        // Invalid JSON is only logged, which is why two alarms are counted below and not three.
        GBP_AndroidBridge.scheduleNotification("not json");
        ShadowAlarmManager alarms = shadowOf(activity.getSystemService(AlarmManager.class));
        assertEquals(2, alarms.getScheduledAlarms().size());

        // The earliest alarm is id 1, due 60 seconds out, ahead of id 2 at 90 seconds.
        alarms.fireAlarm(alarms.peekNextScheduledAlarm());
        // Runs pending main-looper work so the broadcast reaches NotificationReceiver before the
        // check.
        shadowOf(Looper.getMainLooper()).idle();
        List<Notification> posted = shadowOf(activity.getSystemService(NotificationManager.class)).getAllNotifications();
        // Only the fired alarm has posted, and the id 2 alarm is still pending.
        assertEquals(1, posted.size());
        assertEquals("Daily bonus", posted.get(0).extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Come back", posted.get(0).extras.getString(Notification.EXTRA_TEXT));
    }

    @Test
    public void lifecycleReachesRegisteredListenersOnly() {
        launch();
        List<String> heard = new ArrayList<>();
        ActivityCallbackListener listener = new ActivityCallbackListener() {
            public void onResume() { heard.add("resume"); }
            public void onPause() { heard.add("pause"); }
            public void onDestroy() { heard.add("destroy"); }
            public void onBackPressed() { heard.add("back"); }
        };
        Main.registerLifecycleCallbacks(listener);
        // Pause then resume records "pause", "resume", and the back press adds "back".
        controller.pause().resume();
        controller.get().onBackPressed();
        // Stop has no listener method, so this records only "pause" and "destroy".
        controller.pause().stop().destroy();
        Main.unregisterLifecycleCallbacks(listener);
        launch();
        // The listener was unregistered, so this pause on a fresh activity adds nothing.
        controller.pause();
        assertEquals(Arrays.asList("pause", "resume", "back", "pause", "destroy"), heard);
    }
}
