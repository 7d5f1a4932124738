/*
 * Checks that the search button hands the current tab's list to SearchActivity and that typing
 * narrows its grid by title. Also checks that, while offline, the search button's connectivity
 * check keeps the search screen closed.
 */
package com.rallavex.mysmepost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {
    @Rule
    public StandIn standIn = new StandIn();

    @Test
    public void searchKeepsMatchingTitlesOfCurrentTabAndOpensPlayer() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        // button5's tab holds four videos, so the search sees only those four, not the 36 of News.
        main.findViewById(R.id.button5).performClick();
        main.findViewById(R.id.fab).performClick();
        // The started intent carries the tab's extras and is replayed below.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(SearchActivity.class.getName(), intent.getComponent().getClassName());

        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, intent).setup().get();
        GridView grid = (GridView) search.findViewById(R.id.grid);
        EditText text = (EditText) search.findViewById(R.id.search);
        assertEquals(4, grid.getAdapter().getCount());
        // setText triggers afterTextChanged at once, so the grid is filtered before the next line
        // reads it; lower-case "gst" matches "GST".
        text.setText("gst");
        assertEquals(Arrays.asList(" How to file a GST return online"), StandIn.titles(grid));
        // "How to" matches all four, so the earlier one-title result was not kept.
        text.setText("How to");
        assertEquals(4, grid.getAdapter().getCount());
        // Upper-case "LOAN" still finds "loan".
        text.setText("LOAN");
        assertEquals(Arrays.asList(" How to apply for a Mudra loan"), StandIn.titles(grid));

        // Position 0 is now the one match, so the tap must play smeHelp0003, not the tab's first
        // video.
        grid.getAdapter().getView(0, null, grid).findViewById(R.id.gridTest).performClick();
        Intent play = shadowOf(search).getNextStartedActivity();
        assertEquals(Player.class.getName(), play.getComponent().getClassName());
        assertEquals("smeHelp0003", play.getStringExtra("video"));
    }

    @Test
    public void searchButtonOfflineShowsNoConnection() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        // Goes offline only after startup, so just the fab's own check is tested.
        MainActivityTest.goOffline();

        main.findViewById(R.id.fab).performClick();

        assertEquals("No Intenet Connection", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertEquals(View.VISIBLE, main.findViewById(R.id.coming_soon).getVisibility());
        // Offline, no search screen is started.
        assertNull(shadowOf(main).getNextStartedActivity());
    }
}
