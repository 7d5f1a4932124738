/*
 * Stand-in for the YouTube Android Player API's base activity, which a YouTubePlayerView's
 * activity extends.
 */
package com.google.android.youtube.player;

import android.app.Activity;

/**
 * Empty here; the real base activity manages its player views' lifecycle.
 */
public class YouTubeBaseActivity extends Activity {
}
