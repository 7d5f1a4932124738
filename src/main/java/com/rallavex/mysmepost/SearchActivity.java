package com.rallavex.mysmepost;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.GridView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Searches the videos of one tab, given as the extras videoId, videoListLength, titles,
 * descriptions and thumbnails. The grid keeps the videos whose title contains the typed text,
 * ignoring case; a tapped one opens Player.
 */
public class SearchActivity extends AppCompatActivity {
    private final List<Videos> videosList = new ArrayList<>();
    private GridView gridview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        gridview = (GridView) findViewById(R.id.grid);

        Bundle b = getIntent().getExtras();
        String[] videoId = b.getStringArray("videoId");
        String[] titles = b.getStringArray("titles");
        String[] descriptions = b.getStringArray("descriptions");
        String[] thumbnails = b.getStringArray("thumbnails");
        for (int i = 0; i < b.getInt("videoListLength"); i++) {
            videosList.add(new Videos(videoId[i], titles[i], descriptions[i], thumbnails[i]));
        }
        filter("");

        EditText search = (EditText) findViewById(R.id.search);
        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                filter(s.toString());
            }
        });
    }

    // Shows the videos whose title contains charText, ignoring case; an empty text shows all.
    private void filter(String charText) {
        charText = charText.toLowerCase(Locale.getDefault());
        List<Videos> found = new ArrayList<>();
        for (Videos vd : videosList) {
            if (vd.getTitle().toLowerCase(Locale.getDefault()).contains(charText)) {
                found.add(vd);
            }
        }
        int n = found.size();
        String[] videoId = new String[n], titles = new String[n], descriptions = new String[n], thumbnails = new String[n];
        for (int i = 0; i < n; i++) {
            videoId[i] = found.get(i).getVideoId();
            titles[i] = found.get(i).getTitle();
            descriptions[i] = found.get(i).getDescription();
            thumbnails[i] = found.get(i).getThumbnail();
        }
        gridview.setAdapter(new ThumbnailAdapter(0, videoId, n, titles, descriptions, thumbnails, this, this));
    }
}
