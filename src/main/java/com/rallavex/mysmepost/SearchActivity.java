/*
 * Builds one adapter from the extras and shows it in the grid. After every edit of the search box
 * it asks that same adapter to filter itself, so the grid changes without a new adapter being set.
 */
package com.rallavex.mysmepost;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.GridView;

/**
 * Searches the videos of one tab, given as the extras videoId, videoListLength, titles,
 * descriptions and thumbnails. The grid keeps the videos whose title contains the typed text,
 * ignoring case; a tapped one opens Player.
 */
public class SearchActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);

        // getExtras() is null for an intent with no extras, so the caller must send all five.
        Bundle b = getIntent().getExtras();
        // final so the anonymous watcher can capture it; the watcher and the grid share this one
        // instance, which is how filtering reaches the screen.
        final ThumbnailAdapter adapter = new ThumbnailAdapter(0, b.getStringArray("videoId"), b.getInt("videoListLength"),
                b.getStringArray("titles"), b.getStringArray("descriptions"), b.getStringArray("thumbnails"), this, this);
        ((GridView) findViewById(R.id.grid)).setAdapter(adapter);

        EditText search = findViewById(R.id.search);
        search.addTextChangedListener(new TextWatcher() {
            // Only afterTextChanged does work; the interface requires the other two.
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Passes the whole current text each time, so each search starts from the full
                // list rather than narrowing the last result: in SearchActivityTest, "gst" leaves
                // one title and "How to" then brings back all four.
                adapter.filter(s.toString());
            }
        });
    }
}
