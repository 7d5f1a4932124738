/*
 * Inflates a grid and hands the argument arrays, their count and the activity to a
 * ThumbnailAdapter, which fills and handles the cells.
 */
package com.rallavex.mysmepost;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

/**
 * Shows one category's videos, passed in the arguments as the parallel arrays videoId, titles,
 * descriptions and thumbnails with their count videoListLength, as a grid. The other four tabs
 * are this fragment under their own names.
 */
public class NewsFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself; attaching here too would give the view a second parent.
        GridView grid = (GridView) inflater.inflate(R.layout.fragment_grid, container, false);
        // The arguments must be set before the fragment is shown; with none, b is null and the
        // next call throws.
        Bundle b = getArguments();
        grid.setAdapter(new ThumbnailAdapter(0, b.getStringArray("videoId"), b.getInt("videoListLength"),
                b.getStringArray("titles"), b.getStringArray("descriptions"), b.getStringArray("thumbnails"),
                getActivity(), getActivity()));
        return grid;
    }
}
