/*
 * Plays bundled videos chosen from a list. viewInitialization builds VideoDetail rows from the
 * title array plus fixed arrays of one thumbnail and one raw video id, and VideoAdapter stores
 * each row's raw id as its view tag. Tapping a row reads that tag, shows the VideoView and plays
 * the resource. isFirstBack tracks whether the player is showing, so back first hides it and only
 * a second press finishes the activity.
 */
package com.norverio.more;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.VideoView;

import com.norverio.csc.BaseActivity;
import com.norverio.csc.R;
import com.norverio.helper.MLog;
import com.norverio.results.VideoDetail;

import java.util.ArrayList;

public class Video extends BaseActivity {
	private static final String TAG = "Video";
	private ListView lVideo;
	private VideoView vView;
	/**
	 * True while the player is hidden. The item click sets it false and onBackClick sets it back.
	 */
	private boolean isFirstBack = true;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.video);

		setHeader(getString(R.string.header_videos));

		viewInitialization();
	}

	/**
	 * Method to initialize views
	 */
	private void viewInitialization() {
		vView = (VideoView) findViewById(R.id.videoView);

		lVideo = (ListView) findViewById(R.id.lv_video);

		MediaController mediaController = new MediaController(this);
		vView.setMediaController(mediaController);
		// Anchoring to the video view places the playback controls relative to it.
		mediaController.setAnchorView(vView);

		ArrayList<VideoDetail> arr = new ArrayList<VideoDetail>();

		String[] titles = getResources().getStringArray(R.array.video_title);
		Integer[] images = new Integer[] { R.drawable.video_bg };
		Integer[] videos = new Integer[] { R.raw.csc };
		// Index i reads all three arrays. images and videos have one entry each, so a second title
		// throws ArrayIndexOutOfBoundsException at index 1.
		for (int i = 0; i < titles.length; i++) {
			VideoDetail videoDetail = new VideoDetail();
			videoDetail.setVideoTitle(titles[i]);
			videoDetail.setVideoImg(images[i]);
			videoDetail.setVideoId(videos[i]);
			arr.add(videoDetail);
		}

		VideoAdapter videoAdapter = new VideoAdapter(Video.this, R.layout.video_inflater, arr);
		lVideo.setAdapter(videoAdapter);

		lVideo.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The row tag holds the raw resource id of the video
				int videoId = Integer.parseInt(view.getTag().toString());
				MLog.v(TAG, videoId + "");
				vView.setVisibility(View.VISIBLE);
				// Marks the player as open, so the next back press closes the player instead of
				// the screen.
				isFirstBack = false;
				// The android.resource scheme with this package name and the numeric id points the
				// player at the bundled raw file.
				vView.setVideoURI(Uri.parse("android.resource://" + getPackageName() + "/" + videoId));
				vView.start();
			}
		});
	}

	/**
	 * Overriding method to handle back button.
	 */
	@Override
	public void onBackClick(View view) {
		// With the player open, the press hides it and resets the flag. With it hidden, the press
		// finishes the activity.
		if (isFirstBack) {
			finish();
		} else {
			vView.setVisibility(View.GONE);
			isFirstBack = true;
		}
	}

	/**
	 * Adapter to show videos
	 */
	public class VideoAdapter extends BaseAdapter {
		private Context context;
		private int layout;
		private ArrayList<VideoDetail> arr;

		public VideoAdapter(Context context, int layout, ArrayList<VideoDetail> arr) {
			this.context = context;
			this.layout = layout;
			this.arr = arr;
		}

		@Override
		public int getCount() {
			return arr.size();
		}

		@Override
		public Object getItem(int position) {
			// Returns the position, not the VideoDetail.
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			// A fresh row is inflated from the constructor's layout on every call.
			View view = inflater.inflate(layout, null);

			TextView tTitle = (TextView) view.findViewById(R.id.tv_video_title);
			ImageView img = (ImageView) view.findViewById(R.id.iv_video);

			tTitle.setText(arr.get(position).getVideoTitle());
			img.setImageResource(arr.get(position).getVideoImg());
			// The tag is the Integer raw id, which the click listener turns back into an int
			// through toString and parseInt.
			view.setTag(arr.get(position).getVideoId());

			return view;
		}
	}
}
