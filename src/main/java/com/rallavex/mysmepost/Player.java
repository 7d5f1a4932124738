/*
 * onCreate saves the video id in a field before starting the player view, because the success
 * callback that loads it reads the field and can arrive during or after initialize. The lower grid
 * gets the same arrays the caller passed, so its cells can launch the next video.
 */
package com.rallavex.mysmepost;

import android.content.Intent;
import android.os.Bundle;
import android.widget.GridView;
import android.widget.TextView;

import com.google.android.youtube.player.YouTubeBaseActivity;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerView;

/**
 * Plays the video given in the extra "video" and shows its "title", with the list it came from
 * (sVideoList, videoListLength, titles, descriptions, thumbnails) below, where a tap plays another.
 */
public class Player extends YouTubeBaseActivity implements YouTubePlayer.OnInitializedListener {
    private static final String DEVELOPER_KEY = "YOUR_API_KEY";
    /**
     * Null when the intent lacks a "video" extra; read only by onInitializationSuccess.
     */
    private String video;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_player);
        Intent i = getIntent();
        video = i.getStringExtra("video");
        ((TextView) findViewById(R.id.title)).setText(i.getStringExtra("title"));
        ((YouTubePlayerView) findViewById(R.id.player)).initialize(DEVELOPER_KEY, this);
        ((GridView) findViewById(R.id.grid)).setAdapter(new ThumbnailAdapter(0, i.getStringArrayExtra("sVideoList"),
                i.getIntExtra("videoListLength", 0), i.getStringArrayExtra("titles"),
                i.getStringArrayExtra("descriptions"), i.getStringArrayExtra("thumbnails"), this, this));
    }

    @Override
    public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer player, boolean wasRestored) {
        // A restored player keeps its own state after a configuration change, so the video is
        // loaded only on a fresh start and playback is not restarted.
        if (!wasRestored) {
            player.loadVideo(video);
        }
    }
}
