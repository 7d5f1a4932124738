/*
 * Stand-in for the YouTube Android Player API's thumbnail loader: the app names the type only.
 */
package com.google.android.youtube.player;

/**
 * Declares none of the real loader's methods.
 */
public interface YouTubeThumbnailLoader {
}
