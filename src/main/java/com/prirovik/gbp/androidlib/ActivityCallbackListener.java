/*
 * Activity lifecycle events that Main relays to each registered listener.
 */
package com.prirovik.gbp.androidlib;

public interface ActivityCallbackListener
{
    void onResume();

    void onPause();

    void onDestroy();

    void onBackPressed();
}
