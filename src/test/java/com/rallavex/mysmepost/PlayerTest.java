/*
 * Follows a tap from the News grid into Player, then from Player's own list into a second Player.
 * It reads the text of the player view, which names the loaded video, to see which id each one
 * played.
 */
package com.rallavex.mysmepost;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.GridView;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PlayerTest {
    @Rule
    public StandIn standIn = new StandIn();

    @Test
    public void tappedCellPlaysInPlayerAndItsListPlaysAnother() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        GridView news = (GridView) main.findViewById(R.id.grid);
        // getView with a null convertView builds a fresh cell; clicking its gridTest child starts
        // Player with the cell's extras.
        news.getAdapter().getView(2, null, news).findViewById(R.id.gridTest).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(Player.class.getName(), intent.getComponent().getClassName());

        // buildActivity with the captured intent gives Player exactly the extras MainActivity
        // sent.
        Player player = Robolectric.buildActivity(Player.class, intent).setup().get();
        // Cell 2 of the newest-first News list is smeNews0003, and this text shows
        // onInitializationSuccess loaded it.
        assertEquals("Playing video smeNews0003", ((TextView) player.findViewById(R.id.player)).getText().toString());
        assertEquals(" RBI keeps repo rate unchanged", ((TextView) player.findViewById(R.id.title)).getText().toString());

        GridView list = (GridView) player.findViewById(R.id.grid);
        // Cell 0 of Player's list is the newest News video, so the next Player must load
        // smeNews0001.
        list.getAdapter().getView(0, null, list).findViewById(R.id.gridTest).performClick();
        Intent next = shadowOf(player).getNextStartedActivity();
        Player other = Robolectric.buildActivity(Player.class, next).setup().get();
        assertEquals("Playing video smeNews0001", ((TextView) other.findViewById(R.id.player)).getText().toString());
    }
}
