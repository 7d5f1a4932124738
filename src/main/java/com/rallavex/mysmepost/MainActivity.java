/*
 * Shows a channel's videos in five tabs. On start it pages through the YouTube Data API search
 * results in a chain of background tasks and sorts each item by the second '|'-separated part of
 * its title. Each FetchVideoService run reads one page and appends the parsed ids, titles,
 * descriptions and thumbnail JSON to the activity's lists. If the response has a page token, the
 * run starts the next task; on the last page it turns the lists into arrays, resolves thumbnail
 * URLs and shows the tab named by the static sCurrentFragment. The tab buttons and the floating
 * button hand those same arrays to a fragment or to SearchActivity. A progress dialog opened in
 * onCreate stays up across all pages and is dismissed when the chain ends or fails.
 */
package com.rallavex.mysmepost;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import java.io.DataInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends AppCompatActivity {
    /**
     * Label of the selected tab, compared by exact string in the click listeners and in
     * onPostExecute. Because it is static, it outlives a single activity instance, so a
     * MainActivity started from a tab's fallback branch reads whatever label was set just before
     * it launched.
     */
    private static String sCurrentFragment= "News";
    /**
     * Progress dialog created in onCreate before the first fetch. Every chained task reads this
     * one field, so the same dialog stays open while later pages load and is closed by whichever
     * run ends the chain.
     */
    private ProgressDialog dialog;
    /**
     * URL of the next result page, built in onPostExecute from nextPageToken and read by the next
     * task's doInBackground. It is only consulted while nextPageToken is non-null.
     */
    String newUrlString;
    /**
     * Item counts of the finished arrays; each suffix matches an array group. Unsuffixed counts
     * every item, 1 is In Conversation, 2 News Flash, 3 Special Report, 4 help videos and 5 the
     * awards group. They stay 0 until the last page has been processed, and the tab buttons test
     * them to decide whether to show a fragment.
     */
    private int videoListLength,videoListLength1,videoListLength2,videoListLength3,videoListLength4,videoListLength5;
    /**
     * While a page is parsed, the unsuffixed arrays hold that page's raw values, with ids and
     * snippet kept as JSON text. After the last page they are replaced by every item's values,
     * copied from the lists below.
     */
    private String[] channelId = null,ids=null,videoId=null,playlistId=null,snippet=null,titles=null,descriptions=null,thumbnails=null,channelTitles=null;
    /**
     * These lists gather values across every page, since each page's task appends and nothing here
     * clears them. The arrays are rebuilt from them only once the final page has been read.
     */
    private List<String> ListIds = new ArrayList<>();
    private List<String> ListvideoId = new ArrayList<>();
    private List<String> Listsnippet = new ArrayList<>();
    private List<String> Listtitles = new ArrayList<>();
    private List<String> Listdescriptions = new ArrayList<>();
    private List<String> Listthumbnails = new ArrayList<>();
    private List<String> ListchannelTitles = new ArrayList<>();
    private List<String> ListplaylistIds = new ArrayList<>();

    /**
     * In Conversation group, filled from items whose title part 1 starts with in-conversation.
     */
    private String[] channelId1 = null,ids1=null,videoId1=null,playlistId1=null,snippet1=null,titles1=null,descriptions1=null,thumbnails1=null;
    private List<String> ListIds1 = new ArrayList<>();
    private List<String> ListvideoId1 = new ArrayList<>();
    private List<String> Listsnippet1 = new ArrayList<>();
    private List<String> Listtitles1 = new ArrayList<>();
    private List<String> Listdescriptions1 = new ArrayList<>();
    private List<String> Listthumbnails1 = new ArrayList<>();
    private List<String> ListchannelTitles1 = new ArrayList<>();
    private List<String> ListplaylistIds1 = new ArrayList<>();

    /**
     * News Flash group, shown by the News tab, by the floating button while News is selected, and
     * by the fragment put up after loading when the label is News.
     */
    private String[] channelId2 = null,ids2=null,videoId2=null,playlistId2=null,snippet2=null,titles2=null,descriptions2=null,thumbnails2=null;
    private List<String> ListIds2 = new ArrayList<>();
    private List<String> ListvideoId2 = new ArrayList<>();
    private List<String> Listsnippet2 = new ArrayList<>();
    private List<String> Listtitles2 = new ArrayList<>();
    private List<String> Listdescriptions2 = new ArrayList<>();
    private List<String> Listthumbnails2 = new ArrayList<>();
    private List<String> ListchannelTitles2 = new ArrayList<>();
    private List<String> ListplaylistIds2 = new ArrayList<>();

    /**
     * Special Report group, shown by the Special Report tab (button3).
     */
    private String[] channelId3 = null,ids3=null,videoId3=null,playlistId3=null,snippet3=null,titles3=null,descriptions3=null,thumbnails3=null;
    private List<String> ListIds3 = new ArrayList<>();
    private List<String> ListvideoId3 = new ArrayList<>();
    private List<String> Listsnippet3 = new ArrayList<>();
    private List<String> Listtitles3 = new ArrayList<>();
    private List<String> Listdescriptions3 = new ArrayList<>();
    private List<String> Listthumbnails3 = new ArrayList<>();
    private List<String> ListchannelTitles3 = new ArrayList<>();
    private List<String> ListplaylistIds3 = new ArrayList<>();

    /**
     * Group for titles whose part 1 starts with help videos, shown under the Aapka Fayada tab
     * (button5).
     */
    private String[] channelId4 = null,ids4=null,videoId4=null,playlistId4=null,snippet4=null,titles4=null,descriptions4=null,thumbnails4=null;
    private List<String> ListIds4 = new ArrayList<>();
    private List<String> ListvideoId4 = new ArrayList<>();
    private List<String> Listsnippet4 = new ArrayList<>();
    private List<String> Listtitles4 = new ArrayList<>();
    private List<String> Listdescriptions4 = new ArrayList<>();
    private List<String> Listthumbnails4 = new ArrayList<>();
    private List<String> ListchannelTitles4 = new ArrayList<>();
    private List<String> ListplaylistIds4 = new ArrayList<>();

    /**
     * Group for titles whose part 1 starts with super sme awards 2016, shown under the SME Awards
     * tab (button4).
     */
    private String[] channelId5 = null,ids5=null,videoId5=null,playlistId5=null,snippet5=null,titles5=null,descriptions5=null,thumbnails5=null;
    private List<String> ListIds5 = new ArrayList<>();
    private List<String> ListvideoId5 = new ArrayList<>();
    private List<String> Listsnippet5 = new ArrayList<>();
    private List<String> Listtitles5 = new ArrayList<>();
    private List<String> Listdescriptions5 = new ArrayList<>();
    private List<String> Listthumbnails5 = new ArrayList<>();
    private List<String> ListchannelTitles5 = new ArrayList<>();
    private List<String> ListplaylistIds5 = new ArrayList<>();

    private GridView gridview;
    private TextView coming_soon;
    /**
     * Tab buttons; button4 is the awards tab and button5 the Aapka Fayada tab, so their order
     * differs from the group numbers.
     */
    private Button btnnews=null,btnconversation=null,btnspecialreport=null,btnaapkafayda=null,btnsmeawards=null;

    public static Boolean bIsFirstTime = true;
    /**
     * Message of the last exception caught in a fetch, or "error" if none has happened.
     * onPostExecute only checks whether it begins with "Unable to resolve host".
     */
    private String sErrMsg="error";
    /**
     * Page token from the latest response, or null; null makes doInBackground request the first
     * page instead of newUrlString.
     */
    private String nextPageToken;

    // Back sends the user to the home screen instead of closing the activity
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent i = new Intent(Intent.ACTION_MAIN);
            i.addCategory(Intent.CATEGORY_HOME);
            // FLAG_ACTIVITY_NEW_TASK lets the launcher start in its own task. Returning true
            // reports the key as handled, so the default Back handling that would finish this
            // activity does not run.
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(i);
            return true;
        }
        // Other keys return false without calling super, reporting them as not handled here.
        return false;
    }

    /**
     * Wires the five tab buttons and the floating button, then starts the first fetch. Each
     * listener reads the shared arrays only when clicked, so it sees whatever the fetch chain has
     * stored by then.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // getSupportActionBar is non-null once setSupportActionBar has run. The title is blanked
        // on both the action bar and the toolbar so only the navigation icon shows.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setNavigationIcon(R.drawable.master);
        toolbar.setTitle("");

        coming_soon = findViewById(R.id.coming_soon);
        btnnews                         = findViewById(R.id.button1);
        btnconversation                 = findViewById(R.id.button2);
        btnspecialreport                = findViewById(R.id.button3);
        btnsmeawards                    = findViewById(R.id.button4);
        btnaapkafayda                   = findViewById(R.id.button5);
        final FloatingActionButton fab 	= findViewById(R.id.fab);
        // Opens SearchActivity with the arrays of the tab named by sCurrentFragment, under the
        // same keys the tab fragments receive. Before the fetch chain finishes, these arrays are
        // still null and the length is 0.
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isNetworkAvailable()) {
                    if(sCurrentFragment.equals("News")) {
                        Intent i = new Intent(MainActivity.this, SearchActivity.class);
                        Bundle b = new Bundle();
                        b.putStringArray("videoId", videoId2);
                        b.putInt("videoListLength", videoListLength2);
                        b.putStringArray("titles", titles2);
                        b.putStringArray("descriptions", descriptions2);
                        b.putStringArray("thumbnails", thumbnails2);

                        i.putExtras(b);
                        startActivity(i);
                    }
                    else if(sCurrentFragment.equals("In Conversation")){
                        Intent i = new Intent(MainActivity.this, SearchActivity.class);
                        Bundle b = new Bundle();
                        b.putStringArray("videoId",videoId1);
                        b.putInt("videoListLength",videoListLength1);
                        b.putStringArray("titles",titles1);
                        b.putStringArray("descriptions",descriptions1);
                        b.putStringArray("thumbnails",thumbnails1);

                        i.putExtras(b);
                        startActivity(i);
                    }
                    else if(sCurrentFragment.equals("Special Report")){
                        Intent i = new Intent(MainActivity.this, SearchActivity.class);
                        Bundle b = new Bundle();
                        b.putStringArray("videoId",videoId3);
                        b.putInt("videoListLength",videoListLength3);
                        b.putStringArray("titles",titles3);
                        b.putStringArray("descriptions",descriptions3);
                        b.putStringArray("thumbnails",thumbnails3);

                        i.putExtras(b);
                        startActivity(i);
                    }
                    else if(sCurrentFragment.equals("Aapka Fayada")){
                        Intent i = new Intent(MainActivity.this, SearchActivity.class);
                        Bundle b = new Bundle();
                        b.putStringArray("videoId",videoId4);
                        b.putInt("videoListLength",videoListLength4);
                        b.putStringArray("titles",titles4);
                        b.putStringArray("descriptions",descriptions4);
                        b.putStringArray("thumbnails",thumbnails4);

                        i.putExtras(b);
                        startActivity(i);
                    }
                    else if(sCurrentFragment.equals("SME Awards")){
                        Intent i = new Intent(MainActivity.this, SearchActivity.class);
                        Bundle b = new Bundle();
                        b.putStringArray("videoId",videoId5);
                        b.putInt("videoListLength",videoListLength5);
                        b.putStringArray("titles",titles5);
                        b.putStringArray("descriptions",descriptions5);
                        b.putStringArray("thumbnails",thumbnails5);

                        i.putExtras(b);
                        startActivity(i);
                    }
                } else {
                    // Offline: shows the placeholder text view and a dialog instead of opening
                    // search.
                    coming_soon.setVisibility(View.VISIBLE);
                    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(MainActivity.this);
                    alertDialogBuilder.setMessage("No Intenet Connection");
                    alertDialogBuilder.setPositiveButton("OK", null);
                    alertDialogBuilder.show();
                }
            }
        });

        btnnews.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sCurrentFragment="News";
                // Every tab button checks its own count. If its category has no items yet, no tab
                // is shown; the else branch resets to News and launches a new MainActivity, which
                // fetches again.
                if(videoListLength2 > 0) {
                // The selected tab gets a violet background and white text, and the other four get
                // grey and black.
                btnnews.setBackgroundResource(R.color.voilet);
                btnnews.setTextColor(getResources().getColor(R.color.white));
                btnconversation.setTextColor(getResources().getColor(R.color.black));
                btnspecialreport.setTextColor(getResources().getColor(R.color.black));
                btnaapkafayda.setTextColor(getResources().getColor(R.color.black));
                btnconversation.setBackgroundResource(R.color.grey);
                btnspecialreport.setBackgroundResource(R.color.grey);
                btnaapkafayda.setBackgroundResource(R.color.grey);
                btnsmeawards.setBackgroundResource(R.color.grey);
                btnsmeawards.setTextColor(getResources().getColor(R.color.black));
                    // These bundle keys match those the floating button sends to SearchActivity
                    // and those onPostExecute uses, so every path gives the fragment the same
                    // argument layout.
                    Bundle b = new Bundle();
                    b.putStringArray("videoId",videoId2);
                    b.putInt("videoListLength",videoListLength2);
                    b.putStringArray("titles",titles2);
                    b.putStringArray("descriptions",descriptions2);
                    b.putStringArray("thumbnails",thumbnails2);

                    NewsFragment newsFragment = new NewsFragment();
                    newsFragment.setArguments(b);
                    android.support.v4.app.FragmentManager fragmentManager = getSupportFragmentManager();
                    android.support.v4.app.FragmentTransaction ft = fragmentManager.beginTransaction();
                    // replace removes whatever fragment is in containerView before adding this
                    // one. commit schedules the change on the main thread rather than applying it
                    // immediately.
                    ft.replace(R.id.containerView, newsFragment)
                            .commit();
                } else {
                    // The new instance shares this static label, so it shows the News tab once its
                    // own fetch completes.
                    sCurrentFragment="News";
                    Intent intent = new Intent(MainActivity.this, MainActivity.class);
                    startActivity(intent);
                }
            }
        });

        btnconversation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sCurrentFragment="In Conversation";
                // This follows the same pattern as News but uses the group 1 arrays and
                // InCoversationFragment; an empty group falls back to a fresh MainActivity on
                // News.
                if(videoListLength1 > 0) {
                btnnews.setTextColor(getResources().getColor(R.color.black));
                btnspecialreport.setTextColor(getResources().getColor(R.color.black));
                btnaapkafayda.setTextColor(getResources().getColor(R.color.black));
                btnconversation.setTextColor(getResources().getColor(R.color.white));
                btnnews.setBackgroundResource(R.color.grey);
                btnconversation.setBackgroundResource(R.color.voilet);
                btnspecialreport.setBackgroundResource(R.color.grey);
                btnconversation.setTextColor(getResources().getColor(R.color.white));
                btnaapkafayda.setBackgroundResource(R.color.grey);
                btnsmeawards.setBackgroundResource(R.color.grey);
                btnsmeawards.setTextColor(getResources().getColor(R.color.black));
                    Bundle b = new Bundle();
                    b.putStringArray("videoId",videoId1);
                    b.putInt("videoListLength",videoListLength1);
                    b.putStringArray("titles",titles1);
                    b.putStringArray("descriptions",descriptions1);
                    b.putStringArray("thumbnails",thumbnails1);

                    InCoversationFragment inCoversation = new InCoversationFragment();
                    inCoversation.setArguments(b);
                    android.support.v4.app.FragmentManager fragmentManager = getSupportFragmentManager();
                    android.support.v4.app.FragmentTransaction ft = fragmentManager.beginTransaction();
                    ft.replace(R.id.containerView, inCoversation)
                            .commit();
                } else {
                    sCurrentFragment="News";
                    Intent intent = new Intent(MainActivity.this, MainActivity.class);
                    startActivity(intent);
                }
            }
        });

        btnspecialreport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sCurrentFragment="Special Report";
                // Group 3 feeds SpecialReportFragment; the fallback is the same restart on News.
                if(videoListLength3 > 0) {
                btnnews.setBackgroundResource(R.color.grey);
                btnconversation.setBackgroundResource(R.color.grey);
                btnspecialreport.setBackgroundResource(R.color.voilet);
                btnspecialreport.setTextColor(getResources().getColor(R.color.white));
                btnnews.setTextColor(getResources().getColor(R.color.black));
                btnaapkafayda.setTextColor(getResources().getColor(R.color.black));
                btnconversation.setTextColor(getResources().getColor(R.color.black));
                btnaapkafayda.setBackgroundResource(R.color.grey);
                btnsmeawards.setBackgroundResource(R.color.grey);
                btnsmeawards.setTextColor(getResources().getColor(R.color.black));
                    Bundle b = new Bundle();
                    b.putStringArray("videoId",videoId3);
                    b.putInt("videoListLength",videoListLength3);
                    b.putStringArray("titles",titles3);
                    b.putStringArray("descriptions",descriptions3);
                    b.putStringArray("thumbnails",thumbnails3);

                    SpecialReportFragment specialReportFrag = new SpecialReportFragment();
                    specialReportFrag.setArguments(b);
                    android.support.v4.app.FragmentManager fragmentManager = getSupportFragmentManager();
                    android.support.v4.app.FragmentTransaction ft = fragmentManager.beginTransaction();
                    ft.replace(R.id.containerView, specialReportFrag)
                            .commit();
                } else {
                    sCurrentFragment="News";
                    Intent intent = new Intent(MainActivity.this, MainActivity.class);
                    startActivity(intent);
                }
            }
        });

        btnsmeawards.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sCurrentFragment="SME Awards";
                // The SME Awards tab uses group 5 and the SMEAwards fragment.
                if(videoListLength5 > 0) {
                btnnews.setBackgroundResource(R.color.grey);
                btnconversation.setBackgroundResource(R.color.grey);
                btnspecialreport.setBackgroundResource(R.color.grey);
                btnaapkafayda.setBackgroundResource(R.color.grey);
                btnaapkafayda.setTextColor(getResources().getColor(R.color.black));
                btnspecialreport.setTextColor(getResources().getColor(R.color.black));
                btnnews.setTextColor(getResources().getColor(R.color.black));
                btnconversation.setTextColor(getResources().getColor(R.color.black));
                btnsmeawards.setBackgroundResource(R.color.voilet);
                btnsmeawards.setTextColor(getResources().getColor(R.color.white));
                    Bundle b = new Bundle();
                    b.putStringArray("videoId",videoId5);
                    b.putInt("videoListLength",videoListLength5);
                    b.putStringArray("titles",titles5);
                    b.putStringArray("descriptions",descriptions5);
                    b.putStringArray("thumbnails",thumbnails5);

                    SMEAwards fragment = new SMEAwards();
                    fragment.setArguments(b);
                    android.support.v4.app.FragmentManager fragmentManager = getSupportFragmentManager();
                    android.support.v4.app.FragmentTransaction ft = fragmentManager.beginTransaction();
                    ft.replace(R.id.containerView, fragment)
                            .commit();
                } else {
                    sCurrentFragment="News";
                    Intent intent = new Intent(MainActivity.this, MainActivity.class);
                    startActivity(intent);
                }
            }
        });

        btnaapkafayda.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sCurrentFragment="Aapka Fayada";
                // The Aapka Fayada tab shows group 4, the help videos items.
                if(videoListLength4 > 0) {
                btnnews.setBackgroundResource(R.color.grey);
                btnconversation.setBackgroundResource(R.color.grey);
                btnspecialreport.setBackgroundResource(R.color.grey);
                btnaapkafayda.setBackgroundResource(R.color.voilet);
                btnaapkafayda.setTextColor(getResources().getColor(R.color.white));
                btnspecialreport.setTextColor(getResources().getColor(R.color.black));
                btnnews.setTextColor(getResources().getColor(R.color.black));
                btnconversation.setTextColor(getResources().getColor(R.color.black));
                btnsmeawards.setBackgroundResource(R.color.grey);
                btnsmeawards.setTextColor(getResources().getColor(R.color.black));
                    Bundle b = new Bundle();
                    b.putStringArray("videoId",videoId4);
                    b.putInt("videoListLength",videoListLength4);
                    b.putStringArray("titles",titles4);
                    b.putStringArray("descriptions",descriptions4);
                    b.putStringArray("thumbnails",thumbnails4);

                    AapkaFayadaFragment afFragt = new AapkaFayadaFragment();
                    afFragt.setArguments(b);
                    android.support.v4.app.FragmentManager fragmentManager = getSupportFragmentManager();
                    android.support.v4.app.FragmentTransaction ft = fragmentManager.beginTransaction();
                    ft.replace(R.id.containerView, afFragt)
                            .commit();
                } else {
                    sCurrentFragment="News";
                    Intent intent = new Intent(MainActivity.this, MainActivity.class);
                    startActivity(intent);
                }
            }
        });
        // The fetch starts only when a network is connected. The dialog must exist before the task
        // runs, because the task's exit paths call dismiss on it.
        try {
            if (isNetworkAvailable()) {
                dialog = new ProgressDialog(this);
                dialog.setMessage("Loading...");
                dialog.setCancelable(false);
                dialog.setCanceledOnTouchOutside(false);
                dialog.show();
                // execute runs doInBackground off the main thread, and onPostExecute then runs
                // back on the main thread, where views and fragments can be changed.
                new FetchVideoService(MainActivity.this).execute();
            } else {
                coming_soon.setVisibility(View.VISIBLE);
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(MainActivity.this);
                alertDialogBuilder.setMessage("No Intenet Connection");
                alertDialogBuilder.setPositiveButton("OK", null);
                alertDialogBuilder.show();
            }
        } catch (Exception e) {
            // Any exception while starting the fetch is only logged, and the container stays
            // empty.
            e.printStackTrace();
        }
    }

    /**
     * The YouTube Data API's address. The system property youtube.api.base points the requests
     * elsewhere, such as at a stand-in on this machine.
     */
    private static String apiBase() {
        // The value must have no trailing slash, because the request URLs append paths that begin
        // with '/'.
        return System.getProperty("youtube.api.base", "https://www.googleapis.com");
    }

    public boolean isNetworkAvailable() {
        // getActiveNetworkInfo returns null when no network is active, so both null and a network
        // that is not yet connected count as offline.
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the share item is handled here: it sends a plain-text message through a chooser,
        // and any other item goes to the superclass.
        if (item.getItemId()==R.id.action_shareapp){
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, "SMEpost Videos");
            shareIntent.setType("text/plain");
            shareIntent.putExtra(Intent.EXTRA_TEXT, "For SME News,Views,Special Reports and more download SMEpost app : https://play.google.com/store/apps/details?id=com.rallavex.mysmepost");
            startActivity(Intent.createChooser(shareIntent, "Share video via:"));
            //SHARE APPLICATION
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Fetches one page of search results per instance. As an inner class it reads and writes the
     * activity's fields directly, so successive instances share the lists, nextPageToken,
     * newUrlString and dialog. An AsyncTask can run only once, so each page gets a new instance
     * started from the previous one's onPostExecute. Pages are therefore handled one after
     * another, never in parallel.
     */
    private class FetchVideoService extends AsyncTask<String, String, JSONObject> {
        DataInputStream stream;
        /**
         * Parsed response; it stays null when the request or the parse fails.
         */
        JSONObject jObject = null;
        String urlString;
        /**
         * Set when any exception happens in doInBackground; it only decides whether the dialog is
         * closed there.
         */
        Boolean bIsError = false;
        private Context mContext;
        private Activity mActivity;

        public FetchVideoService(Activity activity) {
            mActivity = activity;
            mContext = mActivity.getApplicationContext();
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected JSONObject doInBackground(String... params) {
            // The first run has no token yet and requests the channel's newest 50 results ordered
            // by date. Later runs use the URL that onPostExecute built from the previous page's
            // token.
            if (nextPageToken == null) {
                urlString=apiBase() + "/youtube/v3/search?key=YOUR_API_KEY&channelId=UCn76s72lD_q1HUQu9JF2LAw&part=snippet,id&order=date&maxResults=50";
            } else {
                urlString = newUrlString;
            }

            try {
                URL url = new URL(urlString);
                HttpURLConnection con = (HttpURLConnection) url.openConnection();
                // getInputStream throws for HTTP error statuses, with FileNotFoundException for
                // 404 and 410, so failed requests land in the catches below.
                InputStream inputStream = con.getInputStream();
                // ServiceHelper.readStream turns the body into a string, which must be a JSON
                // object or the JSONObject constructor throws.
                String postReceiverResponse = ServiceHelper.readStream(inputStream);

                jObject = new JSONObject(postReceiverResponse);
            } catch (FileNotFoundException e) {
                // String.valueOf stores the text "null" when the message is null, so the
                // startsWith check in onPostExecute never meets a null string.
                sErrMsg = String.valueOf(e.getMessage());
                bIsError = true;
            } catch (IOException e) {
                sErrMsg = String.valueOf(e.getMessage());
                bIsError = true;
            } catch (Exception e) {
                sErrMsg = String.valueOf(e.getMessage());
                bIsError = true;
            }
            // On failure the dialog is closed here, and onPostExecute still runs afterwards with a
            // null result.
            if(bIsError) {
                dialog.dismiss();
            }
            return jObject;
        }

        @Override
        protected void onPostExecute(JSONObject result) {
            try {
                // A message starting with "Unable to resolve host" (a failed DNS lookup) shows the
                // offline notice. Any other failure leaves result null, so the first result.has
                // call throws and the last catch closes the dialog.
                if(sErrMsg.startsWith("Unable to resolve host")){
                    coming_soon.setVisibility(View.VISIBLE);
                    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(MainActivity.this);
                    alertDialogBuilder.setMessage("       No Intenet Connection");
                    alertDialogBuilder.setPositiveButton("OK                                 ", null);
                    alertDialogBuilder.show();
                } else {
                    coming_soon.setVisibility(View.GONE);
                    JSONObject json = null;
                    JSONArray jArray = null;
                    JSONObject js = null;
                    // Cleared before reading so that a response without nextPageToken leaves it
                    // null, which ends the chain below.
                    nextPageToken = null;
                    if (result.has("nextPageToken")) {
                        nextPageToken = result.getString("nextPageToken");
                    }

                    // items is read as text and parsed again. A response without it throws
                    // JSONException, which the catch handles by closing the dialog.
                    String strItems = result.getString("items");
                    jArray = new JSONArray(strItems);
                    // ids and snippet hold this page only; each value is also appended to the
                    // running lists that span pages.
                    ids = new String[jArray.length()];
                    snippet = new String[jArray.length()];
                    for (int i = 0; i < jArray.length(); i++) {
                        json = new JSONObject(jArray.getString(i));
                        // Each item's id and snippet objects are kept as JSON text and parsed
                        // again in the loops below.
                        ListIds.add(ids[i] = json.getString("id"));
                        Listsnippet.add(snippet[i] = json.getString("snippet"));
                    }
                    // videoId is parallel to ids and snippet index for index, and the category
                    // branches below rely on that when they read videoId[i].
                    videoId = new String[ids.length];
                    for (int i = 0; i < ids.length; i++) {
                        json = new JSONObject(ids[i]);
                        // A video result carries videoId and a playlist result carries playlistId;
                        // either goes into videoId. An id with neither gets a fixed id, so every
                        // index has a value.
                        if (json.has("videoId")) {
                            videoId[i] = json.getString("videoId");
                        } else if (json.has("playlistId")) {
                            videoId[i] = json.getString("playlistId");
                        } else
                            videoId[i] = "9JWYZTYPbt8";
                        ListvideoId.add(videoId[i]);
                    }
                    // descriptions, thumbnails and channelTitles are filled for every item at the
                    // end of this loop, whatever its category.
                    titles = new String[snippet.length];
                    descriptions = new String[snippet.length];
                    thumbnails = new String[snippet.length];
                    channelTitles = new String[snippet.length];
                    for (int i = 0; i < snippet.length; i++) {
                        js = new JSONObject(snippet[i]);
                        // A snippet without title throws JSONException, which abandons the whole
                        // page.
                        titles[i]          = js.getString("title");
                        // the second '|'-separated part of the title names the category
                        String[] titleParts  = titles[i].split("\\|");
                        // For example, "Channel | News Flash | Budget talk" splits into "Channel
                        // ", " News Flash " and " Budget talk". Part 1, lowercased and trimmed, is
                        // "news flash", so the item goes to group 2 with the untrimmed title "
                        // Budget talk". A title with no '|' has one part and is only added to the
                        // unsuffixed lists.
                        if(titleParts.length > 1){
                            // The tests run in order and the first match wins. Part 1 is compared
                            // by prefix, so "in-conversation with a guest" matches too.
                            if(titleParts[1].toLowerCase().trim().startsWith("in-conversation")){
                                // This group keeps part 1 itself, the label plus any trailing
                                // text, as the shown title.
                                Listtitles1.add(titleParts[1]);
                                ListvideoId1.add(videoId[i]);
                                // Description, thumbnails JSON and channel title are read here and
                                // again for the unsuffixed lists below, each from a fresh parse of
                                // the snippet.
                                Listdescriptions1.add(descriptions[i] = new JSONObject(snippet[i]).getString("description"));
                                Listthumbnails1.add(thumbnails[i]     = new JSONObject(snippet[i]).getString("thumbnails"));
                                ListchannelTitles1.add(channelTitles[i]  = new JSONObject(snippet[i]).getString("channelTitle"));
                            } else if(titleParts[1].toLowerCase().trim().startsWith("news flash")){
                                // This category and the three after it read part 2 as the title;
                                // a two-part title has none and uses part 1, as In Conversation
                                // does.
                                Listtitles2.add(titleParts.length > 2 ? titleParts[2] : titleParts[1]);
                                ListvideoId2.add(videoId[i]);
                                Listdescriptions2.add(descriptions[i] = new JSONObject(snippet[i]).getString("description"));
                                Listthumbnails2.add(thumbnails[i]     = new JSONObject(snippet[i]).getString("thumbnails"));
                                ListchannelTitles2.add(channelTitles[i]  = new JSONObject(snippet[i]).getString("channelTitle"));
                            } else if(titleParts[1].toLowerCase().trim().startsWith("special report")){
                                Listtitles3.add(titleParts.length > 2 ? titleParts[2] : titleParts[1]);
                                ListvideoId3.add(videoId[i]);
                                Listdescriptions3.add(descriptions[i] = new JSONObject(snippet[i]).getString("description"));
                                Listthumbnails3.add(thumbnails[i]     = new JSONObject(snippet[i]).getString("thumbnails"));
                                ListchannelTitles3.add(channelTitles[i]  = new JSONObject(snippet[i]).getString("channelTitle"));
                            } else if(titleParts[1].toLowerCase().trim().startsWith("help videos")){
                                Listtitles4.add(titleParts.length > 2 ? titleParts[2] : titleParts[1]);
                                ListvideoId4.add(videoId[i]);
                                Listdescriptions4.add(descriptions[i] = new JSONObject(snippet[i]).getString("description"));
                                Listthumbnails4.add(thumbnails[i]     = new JSONObject(snippet[i]).getString("thumbnails"));
                                ListchannelTitles4.add(channelTitles[i]  = new JSONObject(snippet[i]).getString("channelTitle"));
                            } else if(titleParts[1].toLowerCase().trim().startsWith("super sme awards 2016")){
                                Listtitles5.add(titleParts.length > 2 ? titleParts[2] : titleParts[1]);
                                ListvideoId5.add(videoId[i]);
                                Listdescriptions5.add(descriptions[i] = new JSONObject(snippet[i]).getString("description"));
                                Listthumbnails5.add(thumbnails[i]     = new JSONObject(snippet[i]).getString("thumbnails"));
                                ListchannelTitles5.add(channelTitles[i]  = new JSONObject(snippet[i]).getString("channelTitle"));
                            }
                        }
                        // Every item, whether in a category or not, is appended to the unsuffixed
                        // lists with its full title.
                        Listtitles.add(titles[i]);
                        Listdescriptions.add(descriptions[i] = new JSONObject(snippet[i]).getString("description"));
                        Listthumbnails.add(thumbnails[i]     = new JSONObject(snippet[i]).getString("thumbnails"));
                        ListchannelTitles.add(channelTitles[i]  = new JSONObject(snippet[i]).getString("channelTitle"));
                    }
                    // With a token, the next page URL is built and a new task started, and the
                    // arrays and fragment are left as they are. The dialog therefore stays shown
                    // until the final page. For example, 120 results at 50 per page would arrive
                    // as pages of 50, 50 and 20, and only the third would reach the else branch.
                    if (nextPageToken != null) {
                        // The token is added to the same channel, order and page size, so each
                        // page continues the first query.
                        newUrlString = apiBase() + "/youtube/v3/search?key=YOUR_API_KEY&channelId=UCn76s72lD_q1HUQu9JF2LAw&part=snippet,id&order=date&pageToken=" + nextPageToken + "&catagory=In-conversation&maxResults=50";
                        new FetchVideoService(MainActivity.this).execute();
                    } else {
                        // Final page: each list, now holding every page, becomes the array handed
                        // to fragments, and its length becomes the count the tab buttons test.
                        videoId      = ListvideoId.toArray(new String[0]);
                        videoListLength = videoId.length;
                        titles       = Listtitles.toArray(new String[0]);
                        descriptions = Listdescriptions.toArray(new String[0]);
                        thumbnails   = Listthumbnails.toArray(new String[0]);

                        // Each thumbnails entry is the JSON text of a snippet's thumbnails object.
                        // This pass replaces it with its medium entry, and the next pass with that
                        // entry's url, so the second pass depends on what the first left. A
                        // missing medium or url throws JSONException, and the catch then only
                        // closes the dialog, so no fragment is shown.
                        for (int k = 0;k < thumbnails.length;k++){
                            js           = new JSONObject(thumbnails[k]);
                            thumbnails[k]= js.getString("medium");
                        }
                        for (int k = 0;k < thumbnails.length;k++){
                            js           = new JSONObject(thumbnails[k]);
                            thumbnails[k]= js.getString("url");
                        }

                        //titles1,descriptions1,thumbnails1==========================================

                        videoId1     = ListvideoId1.toArray(new String[0]);
                        videoListLength1 = videoId1.length;
                        titles1      = Listtitles1.toArray(new String[0]);
                        descriptions1= Listdescriptions1.toArray(new String[0]);
                        thumbnails1  = Listthumbnails1.toArray(new String[0]);

                        for (int k = 0;k < thumbnails1.length;k++){
                            js            = new JSONObject(thumbnails1[k]);
                            thumbnails1[k]= js.getString("medium");
                        }
                        for (int k = 0;k < thumbnails1.length;k++){
                            js            = new JSONObject(thumbnails1[k]);
                            thumbnails1[k]= js.getString("url");
                        }

                        //titles2,descriptions2,thumbnails2==========================================

                        videoId2     = ListvideoId2.toArray(new String[0]);
                        videoListLength2 = videoId2.length;
                        titles2      = Listtitles2.toArray(new String[0]);
                        descriptions2= Listdescriptions2.toArray(new String[0]);
                        thumbnails2  = Listthumbnails2.toArray(new String[0]);

                        for (int k = 0;k < thumbnails2.length;k++){
                            js            = new JSONObject(thumbnails2[k]);
                            thumbnails2[k]= js.getString("medium");
                        }
                        for (int k = 0;k < thumbnails2.length;k++){
                            js            = new JSONObject(thumbnails2[k]);
                            thumbnails2[k]= js.getString("url");
                        }

                        //titles3,descriptions3,thumbnails3==========================================

                        videoId3     = ListvideoId3.toArray(new String[0]);
                        videoListLength3 = videoId3.length;
                        titles3      = Listtitles3.toArray(new String[0]);
                        descriptions3= Listdescriptions3.toArray(new String[0]);
                        thumbnails3  = Listthumbnails3.toArray(new String[0]);

                        for (int k = 0;k < thumbnails3.length;k++){
                            js            = new JSONObject(thumbnails3[k]);
                            thumbnails3[k]= js.getString("medium");
                        }
                        for (int k = 0;k < thumbnails3.length;k++){
                            js            = new JSONObject(thumbnails3[k]);
                            thumbnails3[k]= js.getString("url");
                        }

                        //titles4,descriptions4,thumbnails4==========================================

                        videoId4     = ListvideoId4.toArray(new String[0]);
                        videoListLength4 = videoId4.length;
                        titles4      = Listtitles4.toArray(new String[0]);
                        descriptions4= Listdescriptions4.toArray(new String[0]);
                        thumbnails4  = Listthumbnails4.toArray(new String[0]);

                        for (int k = 0;k < thumbnails4.length;k++){
                            js            = new JSONObject(thumbnails4[k]);
                            thumbnails4[k]= js.getString("medium");
                        }
                        for (int k = 0;k < thumbnails4.length;k++){
                            js            = new JSONObject(thumbnails4[k]);
                            thumbnails4[k]= js.getString("url");
                        }

                        //titles5,descriptions5,thumbnails5==========================================

                        videoId5     = ListvideoId5.toArray(new String[0]);
                        videoListLength5 = videoId5.length;
                        titles5      = Listtitles5.toArray(new String[0]);
                        descriptions5= Listdescriptions5.toArray(new String[0]);
                        thumbnails5  = Listthumbnails5.toArray(new String[0]);

                        for (int k = 0;k < thumbnails5.length;k++){
                            js            = new JSONObject(thumbnails5[k]);
                            thumbnails5[k]= js.getString("medium");
                        }
                        for (int k = 0;k < thumbnails5.length;k++){
                            js            = new JSONObject(thumbnails5[k]);
                            thumbnails5[k]= js.getString("url");
                        }

                        // Because sCurrentFragment is static, a new instance can finish loading
                        // with a tab other than News selected. The branches below restyle that
                        // tab's button and show its fragment, just as a click would.
                        btnnews                     = findViewById(R.id.button1);
                        btnconversation             = findViewById(R.id.button2);
                        btnspecialreport            = findViewById(R.id.button3);
                        btnsmeawards                = findViewById(R.id.button4);
                        btnaapkafayda               = findViewById(R.id.button5);

                        // Each branch shows the fragment for the stored label with that tab's
                        // arrays and then closes the dialog. The extra dismiss after the chain
                        // closes it even if no label matches.
                        if (sCurrentFragment.equals("News")) {
                            Bundle b = new Bundle();
                            b.putStringArray("videoId", videoId2);
                            b.putInt("videoListLength", videoListLength2);
                            b.putStringArray("titles", titles2);
                            b.putStringArray("descriptions", descriptions2);
                            b.putStringArray("thumbnails", thumbnails2);

                            NewsFragment newsFragment = new NewsFragment();
                            newsFragment.setArguments(b);
                            android.support.v4.app.FragmentManager fragmentManager = getSupportFragmentManager();
                            android.support.v4.app.FragmentTransaction ft = fragmentManager.beginTransaction();
                            ft.replace(R.id.containerView, newsFragment)
                                    .commit();
                            dialog.dismiss();
                        }

                        else if (sCurrentFragment.equals("In Conversation")) {
                            btnnews.setTextColor(getResources().getColor(R.color.black));
                            btnspecialreport.setTextColor(getResources().getColor(R.color.black));
                            btnaapkafayda.setTextColor(getResources().getColor(R.color.black));
                            btnconversation.setTextColor(getResources().getColor(R.color.white));
                            btnnews.setBackgroundResource(R.color.grey);
                            btnconversation.setBackgroundResource(R.color.voilet);
                            btnspecialreport.setBackgroundResource(R.color.grey);
                            btnconversation.setTextColor(getResources().getColor(R.color.white));
                            btnaapkafayda.setBackgroundResource(R.color.grey);
                            btnsmeawards.setBackgroundResource(R.color.grey);
                            btnsmeawards.setTextColor(getResources().getColor(R.color.black));
                            Bundle b = new Bundle();
                            b.putStringArray("videoId", videoId1);
                            b.putInt("videoListLength", videoListLength1);
                            b.putStringArray("titles", titles1);
                            b.putStringArray("descriptions", descriptions1);
                            b.putStringArray("thumbnails", thumbnails1);

                            InCoversationFragment inCoversation = new InCoversationFragment();
                            inCoversation.setArguments(b);
                            android.support.v4.app.FragmentManager fragmentManager = getSupportFragmentManager();
                            android.support.v4.app.FragmentTransaction ft = fragmentManager.beginTransaction();
                            ft.replace(R.id.containerView, inCoversation)
                                    .commit();
                            dialog.dismiss();
                        }

                        else if (sCurrentFragment.equals("Special Report")) {
                            btnnews.setBackgroundResource(R.color.grey);
                            btnconversation.setBackgroundResource(R.color.grey);
                            btnspecialreport.setBackgroundResource(R.color.voilet);
                            btnspecialreport.setTextColor(getResources().getColor(R.color.white));
                            btnnews.setTextColor(getResources().getColor(R.color.black));
                            btnaapkafayda.setTextColor(getResources().getColor(R.color.black));
                            btnconversation.setTextColor(getResources().getColor(R.color.black));
                            btnaapkafayda.setBackgroundResource(R.color.grey);
                            btnsmeawards.setBackgroundResource(R.color.grey);
                            btnsmeawards.setTextColor(getResources().getColor(R.color.black));
                            Bundle b = new Bundle();
                            b.putStringArray("videoId", videoId3);
                            b.putInt("videoListLength", videoListLength3);
                            b.putStringArray("titles", titles3);
                            b.putStringArray("descriptions", descriptions3);
                            b.putStringArray("thumbnails", thumbnails3);

                            SpecialReportFragment specialReportFrag = new SpecialReportFragment();
                            specialReportFrag.setArguments(b);
                            android.support.v4.app.FragmentManager fragmentManager = getSupportFragmentManager();
                            android.support.v4.app.FragmentTransaction ft = fragmentManager.beginTransaction();
                            ft.replace(R.id.containerView, specialReportFrag)
                                    .commit();
                            dialog.dismiss();
                        }

                        else if (sCurrentFragment.equals("Aapka Fayada")) {
                            btnnews.setBackgroundResource(R.color.grey);
                            btnconversation.setBackgroundResource(R.color.grey);
                            btnspecialreport.setBackgroundResource(R.color.grey);
                            btnaapkafayda.setBackgroundResource(R.color.voilet);
                            btnaapkafayda.setTextColor(getResources().getColor(R.color.white));
                            btnspecialreport.setTextColor(getResources().getColor(R.color.black));
                            btnnews.setTextColor(getResources().getColor(R.color.black));
                            btnconversation.setTextColor(getResources().getColor(R.color.black));
                            btnsmeawards.setBackgroundResource(R.color.grey);
                            btnsmeawards.setTextColor(getResources().getColor(R.color.black));
                            Bundle b = new Bundle();
                            b.putStringArray("videoId", videoId4);
                            b.putInt("videoListLength", videoListLength4);
                            b.putStringArray("titles", titles4);
                            b.putStringArray("descriptions", descriptions4);
                            b.putStringArray("thumbnails", thumbnails4);

                            AapkaFayadaFragment afFragt = new AapkaFayadaFragment();
                            afFragt.setArguments(b);
                            android.support.v4.app.FragmentManager fragmentManager = getSupportFragmentManager();
                            android.support.v4.app.FragmentTransaction ft = fragmentManager.beginTransaction();
                            ft.replace(R.id.containerView, afFragt)
                                    .commit();
                            dialog.dismiss();
                        }

                        else if (sCurrentFragment.equals("SME Awards")) {
                            btnnews.setBackgroundResource(R.color.grey);
                            btnconversation.setBackgroundResource(R.color.grey);
                            btnspecialreport.setBackgroundResource(R.color.grey);
                            btnaapkafayda.setBackgroundResource(R.color.grey);
                            btnaapkafayda.setTextColor(getResources().getColor(R.color.black));
                            btnspecialreport.setTextColor(getResources().getColor(R.color.black));
                            btnnews.setTextColor(getResources().getColor(R.color.black));
                            btnconversation.setTextColor(getResources().getColor(R.color.black));
                            btnsmeawards.setBackgroundResource(R.color.voilet);
                            btnsmeawards.setTextColor(getResources().getColor(R.color.white));
                            Bundle b = new Bundle();
                            b.putStringArray("videoId",videoId5);
                            b.putInt("videoListLength",videoListLength5);
                            b.putStringArray("titles",titles5);
                            b.putStringArray("descriptions",descriptions5);
                            b.putStringArray("thumbnails",thumbnails5);

                            SMEAwards fragment = new SMEAwards();
                            fragment.setArguments(b);
                            android.support.v4.app.FragmentManager fragmentManager = getSupportFragmentManager();
                            android.support.v4.app.FragmentTransaction ft = fragmentManager.beginTransaction();
                            ft.replace(R.id.containerView, fragment)
                                    .commit();
                            dialog.dismiss();
                        }
                        dialog.dismiss();
                    }
                }
            } catch (JSONException e) {
                // Missing or malformed JSON fields end the chain here: the dialog closes, nothing
                // new is shown and no further page is requested.
                dialog.dismiss();
                e.printStackTrace();
            } catch (Exception e) {
                // Other exceptions are handled the same way, including the null result after a
                // failed request that was not a host lookup.
                dialog.dismiss();
                e.printStackTrace();
            }
        }
    }
}
