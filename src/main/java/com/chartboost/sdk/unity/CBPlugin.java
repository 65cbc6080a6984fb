/*
 * Forwards ad events to the Unity game by calling UnityPlayer.UnitySendMessage on one fixed game
 * object. The single shared CBPlugin holds one Delegate, and each Delegate method sends its own
 * method name as the event, so the game object must have a method of that name. The message is the
 * ad location alone, or the location and an error code or reward joined by a comma.
 */
package com.chartboost.sdk.unity;

import com.unity3d.player.UnityPlayer;

public class CBPlugin {
    /**
     * UnitySendMessage delivers to a game object by its name, so this must match the object's name
     * in the game's scene.
     */
    private static final String GAME_OBJECT = "ChartboostManager";
    /**
     * Created eagerly when the class loads, so getInstance always returns this one object and the
     * delegate reached through it is shared by every caller.
     */
    private static final CBPlugin instance = new CBPlugin();
    public final Delegate delegate = new Delegate();

    public static CBPlugin getInstance() {
        return instance;
    }

    // Tells the game's scripts of each ad event, with its location, then its error code or reward.
    public static class Delegate {
        /**
         * Unity calls the method named by event on GAME_OBJECT, passing message as its one string
         * argument.
         */
        private void send(String event, String message) {
            UnityPlayer.UnitySendMessage(GAME_OBJECT, event, message);
        }

        public void didCacheInterstitial(String location) {
            send("didCacheInterstitial", location);
        }

        public void didFailToLoadInterstitial(String location, int code) {
            // The code follows the location after a comma, for example location "Level end" and
            // code 3 give "Level end,3".
            send("didFailToLoadInterstitial", location + "," + code);
        }

        public void didClickInterstitial(String location) {
            send("didClickInterstitial", location);
        }

        public void didCloseInterstitial(String location) {
            send("didCloseInterstitial", location);
        }

        public void didDismissInterstitial(String location) {
            send("didDismissInterstitial", location);
        }

        public void didFailToRecordClick(String location, int code) {
            send("didFailToRecordClick", location + "," + code);
        }

        public void didCacheRewardedVideo(String location) {
            send("didCacheRewardedVideo", location);
        }

        public void didFailToLoadRewardedVideo(String location, int code) {
            send("didFailToLoadRewardedVideo", location + "," + code);
        }

        public void didClickRewardedVideo(String location) {
            send("didClickRewardedVideo", location);
        }

        public void didCloseRewardedVideo(String location) {
            send("didCloseRewardedVideo", location);
        }

        public void didDismissRewardedVideo(String location) {
            send("didDismissRewardedVideo", location);
        }

        public void didCompleteRewardedVideo(String location, int reward) {
            // The reward is appended as the codes are, so location "Default" with reward 1 gives
            // "Default,1".
            send("didCompleteRewardedVideo", location + "," + reward);
        }
    }
}
