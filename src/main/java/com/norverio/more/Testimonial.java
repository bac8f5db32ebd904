/*
 * Shows a list of testimonials, each with text, author and picture. viewInitialization joins two
 * string-array resources and a fixed array of four drawable ids, position by position, into
 * TestimonialDetail objects. It hands that list to TestimonialAdapter, which alternates between
 * two row layouts so even and odd rows look different.
 */
package com.norverio.more;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.norverio.csc.BaseActivity;
import com.norverio.csc.R;
import com.norverio.results.TestimonialDetail;

import java.util.ArrayList;

public class Testimonial extends BaseActivity {

	private ListView lTestimonial;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.testimonial);

		setHeader(getString(R.string.header_testimonials));

		viewInitialization();
	}

	/**
	 * Method to initialize views
	 */
	private void viewInitialization() {
		lTestimonial = (ListView) findViewById(R.id.lv_testimonial);

		ArrayList<TestimonialDetail> arr = new ArrayList<TestimonialDetail>();

		// The three arrays are read by the same index. The author array needs at least as many
		// entries as the text array, and there can be at most four texts; a fifth text would throw
		// ArrayIndexOutOfBoundsException at images[4].
		String[] testimonialTxts = getResources().getStringArray(R.array.testimonial_text);
		String[] testimonialBy = getResources().getStringArray(R.array.testimonial_by);
		Integer[] images = new Integer[] { R.drawable.testimonial_1, R.drawable.testimonial_2, R.drawable.testimonial_3, R.drawable.testimonial_4 };

		// The text array's length sets the row count, and an empty array gives an empty list.
		for (int i = 0; i < testimonialTxts.length; i++) {
			TestimonialDetail testimonialDetail = new TestimonialDetail();
			testimonialDetail.setTestimonialTxt(testimonialTxts[i]);
			testimonialDetail.setTestimonialBy(testimonialBy[i]);
			testimonialDetail.setTestimonialImg(images[i]);
			arr.add(testimonialDetail);
		}

		// The adapter keeps this list object and reads it on every getView call.
		TestimonialAdapter testimonialAdapter = new TestimonialAdapter(Testimonial.this, arr);
		lTestimonial.setAdapter(testimonialAdapter);
	}

	/**
	 * Adapter to show testimonials
	 */
	public class TestimonialAdapter extends BaseAdapter {
		private Context context;
		private ArrayList<TestimonialDetail> arr;

		public TestimonialAdapter(Context context, ArrayList<TestimonialDetail> arr) {
			this.context = context;
			this.arr = arr;
		}

		@Override
		public int getCount() {
			return arr.size();
		}

		@Override
		public Object getItem(int position) {
			// Returns the position itself, boxed, not the TestimonialDetail.
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// The inflater comes from the enclosing activity, and a new row is inflated on every
			// call; convertView is not reused.
			LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View view;

			// Alternate the two row layouts
			if (position % 2 == 0) {
				// For example, position 3 gives 3 % 2 = 1 and so takes the second layout. Each
				// layout has its own view ids, hence the two near-identical branches.
				view = inflater.inflate(R.layout.testimonial_inflater_1, null);
				TextView tTestimonialTxt1 = (TextView) view.findViewById(R.id.tv_testimonial_text_1);
				TextView tTestimonialBy1 = (TextView) view.findViewById(R.id.tv_testimonial_by_1);
				ImageView iTestimonialImg1 = (ImageView) view.findViewById(R.id.iv_testimonial_1);

				tTestimonialTxt1.setText(arr.get(position).getTestimonialTxt());
				tTestimonialBy1.setText(arr.get(position).getTestimonialBy());
				// setImageResource takes the drawable id stored from the images array.
				iTestimonialImg1.setImageResource(arr.get(position).getTestimonialImg());
			} else {
				view = inflater.inflate(R.layout.testimonial_inflater_2, null);
				TextView tTestimonialTxt2 = (TextView) view.findViewById(R.id.tv_testimonial_text_2);
				TextView tTestimonialBy2 = (TextView) view.findViewById(R.id.tv_testimonial_by_2);
				ImageView iTestimonialImg2 = (ImageView) view.findViewById(R.id.iv_testimonial_2);

				tTestimonialTxt2.setText(arr.get(position).getTestimonialTxt());
				tTestimonialBy2.setText(arr.get(position).getTestimonialBy());
				iTestimonialImg2.setImageResource(arr.get(position).getTestimonialImg());
			}

			return view;
		}
	}
}
