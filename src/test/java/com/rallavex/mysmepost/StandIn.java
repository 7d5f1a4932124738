/*
 * Gives each test a server of its own and clears the property afterwards, so tests share neither
 * data nor address; titles reads cells back through a grid's adapter.
 */
package com.rallavex.mysmepost;

import android.widget.GridView;
import android.widget.TextView;

import org.junit.rules.ExternalResource;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import youtube.DataApiStandIn;

/**
 * Starts the YouTube Data API stand-in with its data file and points the app at it; AsyncTasks
 * run inline, so each page is fetched while the main looper idles.
 */
public class StandIn extends ExternalResource {
    DataApiStandIn api;

    @Override
    protected void before() throws Throwable {
        serve("stubs/youtube-data-api/channel.tsv");
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    /** Starts the stand-in on this data file and points the app at it. */
    void serve(String dataFile) throws IOException {
        // The server binds port 0, so a free port is chosen and base() can only be read after it
        // starts; the property is how the app reaches it.
        api = new DataApiStandIn(dataFile);
        System.setProperty("youtube.api.base", api.base());
    }

    @Override
    protected void after() {
        // Stops whichever server serve created last, including one a test started itself.
        api.stop();
        // Cleared so code run later does not reach a stopped server.
        System.clearProperty("youtube.api.base");
    }

    /** The titles of a grid's cells, as its adapter shows them. */
    static List<String> titles(GridView grid) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            // Each call inflates a fresh cell for position i, so this reads what the adapter would
            // show, not what is on screen.
            titles.add(((TextView) grid.getAdapter().getView(i, null, grid).findViewById(R.id.title)).getText().toString());
        }
        return titles;
    }
}
