/*
 * Backs a grid of video cells, each showing a thumbnail loaded with Picasso and a title; tapping a
 * cell starts the Player activity with that video and the current lists. The constructor turns the
 * parallel id, title, description and thumbnail arrays into Videos records in arraylist, which
 * keeps the full set. filter(String) rebuilds the parallel arrays and videoListLength from the
 * matching records, so getCount, getView and the click extras all read the filtered set.
 */
package com.rallavex.mysmepost;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.youtube.player.YouTubeThumbnailLoader;
import com.google.android.youtube.player.YouTubeThumbnailView;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ThumbnailAdapter extends BaseAdapter {
    ImageView thumb;
	YouTubeThumbnailView thumbnail;
	private static int fragment;
	private YouTubeThumbnailLoader youTubeThumbnailLoader;
	private String[] sVideoList = null;
	private String[] thumbnails = null;
	private String[] descriptions;
	LinearLayout gridCell;
	private String[] titles;
	private int videoListLength;
	private Bitmap[] bitmaps;
	private YouTubeThumbnailView thumbnailView;
	private TextView tv_title;
	private Activity mActivity;
	private Context mContext;
	int test;
	private ArrayList<Videos> arraylist;
	private List<Videos> videosList  = null;

	/**
	 * Reads indexes 0 to videoListLength-1 of all four arrays, so each must hold at least that
	 * many entries or an ArrayIndexOutOfBoundsException is thrown.
	 */
	public ThumbnailAdapter(int fragment ,String[] sVideoList, int videoListLength, String[] titles, String[] descriptions, String[] thumbnails, Activity mActivity, Context mContext) {
		this.mActivity = mActivity;
		this.mContext = mContext;
		// The field is static, so every adapter instance shares one value and the last constructor
		// call sets it.
		this.fragment = fragment;
		this.sVideoList = sVideoList;
		this.test = videoListLength;
		this.videoListLength = videoListLength;
		this.titles = titles;
		this.descriptions= descriptions;
		this.thumbnails= thumbnails;
		this.arraylist = new ArrayList<>();
		for (int i = 0; i < videoListLength; i++) {
			arraylist.add(new Videos(sVideoList[i], titles[i], descriptions[i], thumbnails[i]));
		}
		this.videosList = new ArrayList<>();
	}

	@Override
	public int getCount() {
		// Follows videoListLength, which filter resets to the match count, so the grid shrinks or
		// grows with the query.
		return videoListLength;
	}

	@Override
	public Object getItem(int position) {
		// Returns the video id string at this position, not a Videos record.
		return sVideoList[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		View row = convertView;
		ViewHolder holder;
		if(convertView == null) {
			holder = new ViewHolder();
			LayoutInflater inflater =(LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			row = inflater.inflate(R.layout.gridview, null);
			holder.titles  = row.findViewById(R.id.title);
			row.setTag(holder);
		}
		else {
			holder= (ViewHolder) convertView.getTag();
			LayoutInflater inflater =(LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			row = inflater.inflate(R.layout.gridview, null);
		}

		// Views are looked up on the row inflated just above, which both branches create fresh.
		thumb = row.findViewById(R.id.thumb);
		// The smethumb drawable shows until the image at this position's URL loads.
		Picasso.with(mContext).load(thumbnails[position]).placeholder(R.drawable.smethumb).into(thumb);
		thumb.setAdjustViewBounds(true);

		tv_title = row.findViewById(R.id.title);

		tv_title.setText(titles[position]);


		gridCell = row.findViewById(R.id.gridTest);

		// Opens the player with the selected video and the whole list
		gridCell.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				MainActivity.bIsFirstTime= false;
				Intent go = new Intent(mActivity, Player.class);
				// The arrays are fields read when the tap happens, so after a later filter this
				// position indexes the new arrays.
				go.putExtra("video", sVideoList[position]);
				go.putExtra("title",titles[position]);
				go.putExtra("sVideoList",sVideoList);
				go.putExtra("videoListLength",videoListLength);
				go.putExtra("titles",titles);
				go.putExtra("descriptions",descriptions);
				go.putExtra("thumbnails",thumbnails);
				mActivity.startActivity(go);
			}
		});
		return row;
	}
	public class ViewHolder{
		TextView titles;
	}
	// Filters videos by title
	public void filter(String charText) {
		// Both query and titles are lowercased with the default locale, so matching ignores case;
		// the query "Cat" matches the title "Concatenate".
		charText = charText.toLowerCase(Locale.getDefault());
		// videosList holds this query's matches, and the grid shows them.
		videosList.clear();
		// An empty query restores every video from arraylist.
		if (charText.length() == 0) {
			videosList.addAll(arraylist);
		}
		else
		{
			for (Videos vd : arraylist)
			{
				if (vd.getTitle().toLowerCase(Locale.getDefault()).contains(charText))
				{
					videosList.add(vd);


				}
			}
		}
		videoListLength = videosList.size();
		// New arrays replace the old ones, sized to the match count, so an empty result gives
		// zero-length arrays and an empty grid.
		sVideoList = new String[videoListLength];
		titles = new String[videoListLength];
		descriptions = new String[videoListLength];
		thumbnails = new String[videoListLength];
		for (int i = 0; i < videoListLength; i++) {
			Videos vd = videosList.get(i);
			sVideoList[i] = vd.getVideoId();
			titles[i] = vd.getTitle();
			descriptions[i] = vd.getDescription();
			thumbnails[i] = vd.getThumbnail();
		}
		// Makes the grid query getCount and getView again against the rebuilt arrays.
		notifyDataSetChanged();
	}

	/**
	 * Returns a new list of models whose title contains the query ignoring case, without changing
	 * the adapter's arrays; it lowercases without a locale argument.
	 */
	private List<Videos> filter(List<Videos> models, String query) {
		final String lowerCaseQuery = query.toLowerCase();
		final List<Videos> filteredModelList = new ArrayList<>();
		for (Videos model : models) {
			final String text = model.getTitle().toLowerCase();
			if (text.contains(lowerCaseQuery)) {
				filteredModelList.add(model);

			}

		}
		return filteredModelList;
	}


}
