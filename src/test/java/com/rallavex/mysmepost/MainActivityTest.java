/*
 * Runs MainActivity under Robolectric with the StandIn rule serving channel data, and checks what
 * the user sees: the loaded grid, each tab and its button colour, the offline and failed-request
 * paths, sharing and the back key. Each test builds its own activity after the rule has started a
 * fresh server, so onCreate fetches from that server. Tests that need other data stop the rule's
 * server and serve their own file before creating the activity. Tab switches are posted to the
 * main looper, which the tests idle before reading the grid.
 */
package com.rallavex.mysmepost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.View;
import android.widget.GridView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Rule
    public StandIn standIn = new StandIn();

    @Test
    public void loadsEveryPageAndShowsNews() {
        // setupActivity runs create, start and resume, and all pages are fetched by the time it
        // returns, as the count below requires.
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);

        // getLatestDialog must be non-null, so a dialog was shown, and that dialog must be
        // dismissed once loading ends.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertNotNull(((Toolbar) activity.findViewById(R.id.toolbar)).getNavigationIcon());
        List<String> titles = StandIn.titles((GridView) activity.findViewById(R.id.grid));
        // 36 titles means the app followed nextPageToken past the first page and kept only this
        // tab's items.
        assertEquals(36, titles.size());
        // the newest video comes on the first page, the oldest News video on the second
        assertEquals(" GST return deadline extended for small businesses", titles.get(0));
        assertEquals(" Cold storage loans for food processors", titles.get(35));
        // a title with only two parts keeps its category
        assertEquals(" News Flash", titles.get(19));
    }

    @Test
    public void eachTabShowsItsCategoryAndHighlightsItsButton() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        // button1 comes last, so the final pass checks that returning to the first tab shows all
        // 36 again after the other four.
        int[] buttons = {R.id.button2, R.id.button3, R.id.button4, R.id.button5, R.id.button1};
        String[] first = {" In-Conversation with Anil Mehta, founder of Mehta Tools", " How GST changed a small trader's books",
                " Winners from Maharashtra", " How to register on Udyam", " GST return deadline extended for small businesses"};
        // counts and first are parallel to buttons: index i holds the expected size and first
        // title for buttons[i].
        int[] counts = {4, 4, 4, 4, 36};
        for (int i = 0; i < buttons.length; i++) {
            activity.findViewById(buttons[i]).performClick();
            // The click's fragment change is posted to the main looper; idling runs it before the
            // grid is read.
            shadowOf(activity.getMainLooper()).idle();

            // Looked up on every pass, since each tab's fragment inflates its own grid.
            GridView grid = (GridView) activity.findViewById(R.id.grid);
            List<String> titles = StandIn.titles(grid);
            assertEquals(counts[i], titles.size());
            assertEquals(first[i], titles.get(0));
            for (int button : buttons) {
                // Exactly the clicked button must be voilet and every other grey; the cast below
                // fails if a background is not a plain ColorDrawable.
                int color = activity.getResources().getColor(button == buttons[i] ? R.color.voilet : R.color.grey);
                assertEquals(color, ((ColorDrawable) activity.findViewById(button).getBackground()).getColor());
            }
            if (buttons[i] == R.id.button3) {
                // a playlist plays by its playlistId
                assertEquals("PLsmeBudget2017Series", grid.getAdapter().getItem(titles.indexOf(" Union Budget 2017, all episodes")));
            }
        }
    }

    @Test
    public void offlineStartShowsNoConnection() {
        // Comes before setupActivity because the connectivity check runs during startup.
        goOffline();
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);

        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(alert.isShowing());
        // Compared character for character with the app's message.
        assertEquals("No Intenet Connection", shadowOf(alert).getMessage().toString());
        // Offline, coming_soon is made visible and no tab grid is ever created.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.coming_soon).getVisibility());
        assertNull(activity.findViewById(R.id.grid));
    }

    @Test
    public void tabOpensWhileNewsIsEmptyAndNewsRelaunchesMainActivity() throws Exception {
        // serve replaces api, so the rule's after() stops this new server rather than the already
        // stopped one.
        standIn.api.stop();
        Path data = Files.createTempFile("channel", ".tsv");
        // Fields are tab-separated: kind, id, publishedAt, title, description, the last one empty.
        // One channel row and one Special Report video leave News with nothing.
        Files.write(data, Arrays.asList("channel\tUCn76s72lD_q1HUQu9JF2LAw\t2016-01-05T09:00:00Z\tSMEpost\t",
                "video\tsmeRept0003\t2017-03-11T10:00:00Z\tSMEpost | Special Report | The cost of delayed payments\t"));
        standIn.serve(data.toString());
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);

        // Special Report's tab must open in place without starting an activity, although News is
        // empty.
        activity.findViewById(R.id.button3).performClick();
        shadowOf(activity.getMainLooper()).idle();
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(Arrays.asList(" The cost of delayed payments"), StandIn.titles((GridView) activity.findViewById(R.id.grid)));

        // Tapping News instead starts MainActivity again; the intent is captured, not run.
        activity.findViewById(R.id.button1).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void failedRequestClosesDialogAndShowsNoTab() {
        // Every request now fails; the dialog must still be dismissed and no tab created.
        standIn.api.stop();
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);

        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertNull(activity.findViewById(R.id.grid));
    }

    @Test
    public void shareOpensChooserWithShareText() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);

        // clickMenuItem reports whether the activity handled the item.
        assertTrue(shadowOf(activity).clickMenuItem(R.id.action_shareapp));

        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the actual share intent as EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // Only the tail is checked: the text must end with the details query naming this package.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=com.rallavex.mysmepost"));
    }

    @Test
    public void backGoesToHomeScreen() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);

        // Back must be reported handled, send the user to the home screen and leave the activity
        // running instead of finishing it.
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));

        Intent home = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_MAIN, home.getAction());
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
        assertFalse(activity.isFinishing());
    }

    /**
     * Static so SearchActivityTest can go offline after its activity has already started; with no
     * active network the app sees no connection.
     */
    static void goOffline() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(null);
    }
}
