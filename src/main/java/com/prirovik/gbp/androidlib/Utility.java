package com.prirovik.gbp.androidlib;

import android.content.Intent;
import android.net.Uri;

public class Utility
{
    public static void init()
    {
        // Nothing to set up: Utility works through Main's current activity.
    }

    public static void openURL(String url)
    {
        // Started on the UI thread, from Main's activity at that moment.
        Main.runOnUiThread(() -> Main.getActivity().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url))));
    }
}
