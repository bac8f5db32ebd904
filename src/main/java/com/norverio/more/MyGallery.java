/*
 * Shows seven thumbnails in a Gallery strip and, in the ImageView above, the large picture of the
 * one chosen. SMALL and LARGE are parallel arrays: the adapter draws SMALL[position] and a click
 * shows LARGE[position], so both must keep the same length and order. The first large picture is
 * shown before any choice is made.
 */
package com.norverio.more;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

import com.norverio.csc.BaseActivity;
import com.norverio.csc.R;

/**
 * A strip of thumbnails; choosing one shows its large picture above.
 */
@SuppressWarnings("deprecation")
public class MyGallery extends BaseActivity {
	/**
	 * Thumbnails by position; the length of this array is the adapter's item count.
	 */
	private static final int[] SMALL = { R.drawable.img_1_small, R.drawable.img_2_small, R.drawable.img_3_small, R.drawable.img_4_small, R.drawable.img_5_small, R.drawable.img_6_small,
			R.drawable.img_7_small };
	private static final int[] LARGE = { R.drawable.img_1, R.drawable.img_2, R.drawable.img_3, R.drawable.img_4, R.drawable.img_5, R.drawable.img_6, R.drawable.img_7 };

	private ImageView iImage;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.gallery);
		setHeader(getString(R.string.header_gallery));

		iImage = (ImageView) findViewById(R.id.myImage);
		// Starts on picture one so the large view is not empty before the first click.
		iImage.setImageResource(LARGE[0]);
		Gallery gallery = (Gallery) findViewById(R.id.myGallery);
		gallery.setAdapter(new ImageAdapter(this));
		gallery.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				iImage.setImageResource(LARGE[position]);
			}
		});
	}

	public class ImageAdapter extends BaseAdapter {
		private Context context;
		private int itemBackground;

		public ImageAdapter(Context context) {
			this.context = context;
			// Reads the theme's galleryItemBackground once and recycles the TypedArray; the id is
			// 0 when the theme does not set it.
			TypedArray attrs = context.obtainStyledAttributes(R.styleable.Gallery);
			itemBackground = attrs.getResourceId(R.styleable.Gallery_android_galleryItemBackground, 0);
			attrs.recycle();
		}

		@Override
		public int getCount() {
			return SMALL.length;
		}

		@Override
		public Object getItem(int position) {
			// The position itself serves as both the item and its id.
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// Builds a new ImageView for each call, sized 160 by 120 and stretched with FIT_XY to
			// fill that box.
			ImageView image = new ImageView(context);
			image.setImageResource(SMALL[position]);
			image.setLayoutParams(new Gallery.LayoutParams(160, 120));
			image.setScaleType(ImageView.ScaleType.FIT_XY);
			image.setBackgroundResource(itemBackground);
			return image;
		}
	}
}
