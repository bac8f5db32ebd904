package com.norverio.courses;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norverio.csc.BaseActivity;
import com.norverio.csc.R;
import com.norverio.helper.AppConstants;
import com.norverio.results.CoursesDetail;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Shows one course with an auto-advancing image slider. Touching the slider opens the subjects for
 * the image it shows.
 */
public class CourseDetail extends BaseActivity {
	private int[] images = null;
	private TextView tvDetail;
	private LinearLayout indicatorLayout;
	/**
	 * Static, so the slide position outlives this activity and is shared by every instance of it.
	 */
	private static int slidePosition = 0;
	/**
	 * Wrap point for the auto-advance timer. Being public and static, it can be changed from
	 * outside this class.
	 */
	public static int totalPage = 3;
	private ViewPager pager;
	private Timer timer;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.courses_detail);
		mInitView();
	}

	private void mInitView() {
		if (getIntent() != null) {
			CoursesDetail coursesDetail = (CoursesDetail) getIntent()
					.getSerializableExtra(AppConstants.COURSE_KEY);
			String headerTxt = getIntent().getExtras().getString(AppConstants.HEADER);
			setHeader(headerTxt);
			Log.v("TAG", "** " + coursesDetail);
			((TextView) findViewById(R.id.tv_course_name))
					.setText(coursesDetail.getCourseName());
			tvDetail = (TextView) findViewById(R.id.tv_course_detail);
			tvDetail.setText(coursesDetail.getCourseDetail());
			// Copies the image resource ids into images, which the adapter, the dots and the touch
			// handler all index.
			int[] paths = coursesDetail.getImages();
			if (paths != null) {
				if (paths.length > 0) {
					Log.v("Length", "** " + paths.length);
					images = new int[paths.length];
					for (int i = 0; i < paths.length; i++) {
						images[i] = paths[i];
					}
				}
				pager = (ViewPager) findViewById(R.id.viewPager);
				pager.setAdapter(new ViewPagerAdapter(getSupportFragmentManager()));
				pager.setOnPageChangeListener(pageChangeListener);
				indicatorLayout = (LinearLayout) findViewById(R.id.indicator_layout);
				// Creating ImageView to show the indicator of available pages
				for (int i = 0; i < images.length; i++) {
					ImageView imageView = new ImageView(getApplicationContext());
					imageView.setId(i);
					LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
							LinearLayout.LayoutParams.WRAP_CONTENT,
							LinearLayout.LayoutParams.WRAP_CONTENT);
					params.setMargins(5, 0, 5, 0);
					imageView.setBackgroundDrawable(getResources().getDrawable(
							R.drawable.whitedot));
					imageView.setLayoutParams(params);
					if (i == 0)
						imageView.setBackgroundDrawable(getResources()
								.getDrawable(R.drawable.greendot));
					indicatorLayout.addView(imageView);
				}

				pager.setCurrentItem(slidePosition);
				// After 500 ms, and then every 1500 ms, shows page slidePosition, then increments
				// it, wrapping to 0 at totalPage. With totalPage 3 the pages run 0, 1, 2, 0, ...
				// Timer threads must not touch views, hence runOnUiThread.
				timer = new Timer();
				timer.schedule(new TimerTask() {
					@Override
					public void run() {
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								if (slidePosition == totalPage)
									slidePosition = 0;
								pager.setCurrentItem(slidePosition++, true);
							}
						});
					}
				}, 500, 1500);

				pager.setOnTouchListener(new View.OnTouchListener() {
					@Override
					public boolean onTouch(final View v, MotionEvent event) {
						switch (event.getAction()) {
						case MotionEvent.ACTION_UP:
							break;
						case MotionEvent.ACTION_DOWN:
							Log.v("TAG", "" + v.getTag());
							try {
								startActivity(new Intent(CourseDetail.this, CourseSubjects.class).putExtra(AppConstants.IMG_ID_KEY, images[pager.getCurrentItem()]));
							} catch (Exception e) {
								e.printStackTrace();
							}
							break;
						case MotionEvent.ACTION_CANCEL:
							break;
						}
						return false;
					}
				});
			}
		}
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
	}

	@Override
	protected void onDestroy() {
		// The slider's timer would otherwise run on, holding this screen, after it closes.
		if (timer != null) {
			timer.cancel();
		}
		super.onDestroy();
	}

	// IMAGE SLIDER--------------------------------
	class ViewPagerAdapter extends FragmentPagerAdapter {
		/**
		 * The page count is fixed when the adapter is built.
		 */
		private int mCount = images.length;

		public ViewPagerAdapter(FragmentManager fragmentManager) {
			super(fragmentManager);
		}

		@Override
		public Fragment getItem(int position) {
			return new ImageFragment(images[position]);
		}

		@Override
		public int getCount() {
			return mCount;
		}
	}

	/**
	 * Public, static and with an empty constructor, so the fragment manager can make it again when
	 * the screen is restored; the image id travels in its arguments.
	 */
	@SuppressLint("ValidFragment")
	public static class ImageFragment extends Fragment {
		int imageResourceId;

		public ImageFragment() {
		}

		public ImageFragment(int resourceId) {
			Bundle args = new Bundle();
			args.putInt(AppConstants.IMG_ID_KEY, resourceId);
			setArguments(args);
		}

		@Override
		public void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			imageResourceId = getArguments().getInt(AppConstants.IMG_ID_KEY);
		}

		@Override
		public View onCreateView(LayoutInflater inflater, ViewGroup container,
				Bundle savedInstanceState) {
			ImageView imageView = new ImageView(getActivity());
			imageView.setBackgroundResource(imageResourceId);
			LinearLayout layout = new LinearLayout(getActivity());
			layout.setLayoutParams(new ViewGroup.LayoutParams(
					ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
			layout.setGravity(Gravity.CENTER);
			layout.addView(imageView);
			return layout;
		}
	}

	// When Page changes
	private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
		// Resets every dot to white, then marks the selected one green. It also stores the
		// position in slidePosition, so the timer carries on from this page.
		public void onPageSelected(int position) {
			for (int i = 0; i < images.length; i++) {
				ImageView iv = (ImageView) findViewById(i);
				iv.setBackgroundDrawable(getResources().getDrawable(
						R.drawable.whitedot));
				if (i == position) {
					slidePosition = position;
					iv.setBackgroundDrawable(getResources().getDrawable(
							R.drawable.greendot));
				}
			}
		}

		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		}

		public void onPageScrollStateChanged(int state) {
		}
	};
	// IMAGE SLIDER END-----------------------------
}
