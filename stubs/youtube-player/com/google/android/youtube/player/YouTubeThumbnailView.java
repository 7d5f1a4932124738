/*
 * Stand-in for the YouTube Android Player API's thumbnail view: the app names the type only.
 */
package com.google.android.youtube.player;

import android.content.Context;
import android.widget.ImageView;

/**
 * Lacks the real view's initialize method.
 */
public class YouTubeThumbnailView extends ImageView {

    public YouTubeThumbnailView(Context context) {
        super(context);
    }
}
