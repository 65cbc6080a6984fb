/*
 * Extends the Unity player activity to read launch data from the Intent that started it. That data
 * is stored as metadata in GBP_AndroidBridge, and then the Main library is started with this
 * activity. Each later lifecycle step runs the Unity base class first, then forwards to Main,
 * which relays it to its registered listeners.
 */
package com.melmelix.android;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.prirovik.gbp.androidlib.Main;
import com.unity3d.player.UnityPlayerActivity;

import java.util.HashMap;

public class GBPActivity extends UnityPlayerActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d("GBP Activity", "Hello from GBP");
        Intent intent = getIntent();
        // These defaults stand when there is no Intent or no matching extra: the launch source
        // stays "app_store" and the subscription flag stays false.
        String launchSource = "app_store";
        boolean hasGBplusSubscription = false;
        if (intent != null) {
            if (intent.hasExtra("launch_source")) {
                Log.d("GBP Activity", "Launch Source : " + intent.getStringExtra("launch_source"));
                launchSource = intent.getStringExtra("launch_source");
            }

            hasGBplusSubscription = intent.getBooleanExtra("GBPlusSubscription", false);
            if (hasGBplusSubscription) {
                Log.d("GBPActivity", "GBPlusSubscription : TRUE");
            }
        }

        HashMap<String, String> metadata = new HashMap<>();
        metadata.put("launch_source", launchSource);
        // The key is added only when the flag is true, because hasGBPlusSubscription checks for
        // the key's presence, not its value.
        if (hasGBplusSubscription) {
            metadata.put("GBPlusSubscription", "true");
        }
        // Replaces any map the bridge held before, so values from an earlier create do not carry
        // over.
        GBP_AndroidBridge.setMetadata(metadata);
        Main.init(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clearing the cache makes the next isAppInstalled call rebuild the list from the package
        // manager.
        GBP_AndroidBridge.installedApps = null; // apps may have changed while away
        Main.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        Main.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Main.onDestroy();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Main.onBackPressed();
    }
}
