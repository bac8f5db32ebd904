/*
 * Builds one CoursesDetail per course from two parallel string arrays and opens CourseDetail for
 * the course button that was tapped. Image sets are assigned by index: 1 gets the CA images, 2 the
 * CS images and 3 the CMA images, while any other index gets none. These are the same ids that
 * CourseSubjects switches on when a slide is touched.
 */
package com.norverio.courses;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.norverio.csc.BaseActivity;
import com.norverio.csc.R;
import com.norverio.helper.Anim;
import com.norverio.helper.AppConstants;
import com.norverio.results.CoursesDetail;

import java.util.ArrayList;

public class CoursesOffer extends BaseActivity {
	private ArrayList<CoursesDetail> list = new ArrayList<CoursesDetail>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.courses_offer);
		super.onCreate(savedInstanceState);
		setHeader(getString(R.string.header_courses_offer));
		mInitView();
	}

	private void mInitView() {
		// details is read at the same index as names, so it needs at least as many entries.
		String[] names = getResources().getStringArray(R.array.courses_arr);
		String[] details = getResources()
				.getStringArray(R.array.courses_detail_arr);
		int[] caImgs = { R.drawable.ca_cpt, R.drawable.ca_ipcc,
				R.drawable.ca_final };
		int[] csImgs = { R.drawable.cs_foundation, R.drawable.cs_executive,
				R.drawable.cs_proffessional };
		int[] cmaImgs = { R.drawable.cma_foundation,
				R.drawable.cma_intermediate, R.drawable.cma_final };

		for (int i = 0; i < names.length; i++) {
			CoursesDetail coursesDetail = new CoursesDetail();
			coursesDetail.setCourseName(names[i]);
			coursesDetail.setCourseDetail(details[i]);
			// Index 0 keeps null images, and CourseDetail builds its slider only when images are
			// non-null.
			switch (i) {
			case 1:
				coursesDetail.setImages(caImgs);
				break;
			case 2:
				coursesDetail.setImages(csImgs);
				break;
			case 3:
				coursesDetail.setImages(cmaImgs);
				break;
			default:
				break;
			}
			list.add(coursesDetail);
		}
	}

	/**
	 * Each button maps to a fixed list index from 0 to 3, so courses_arr needs at least four
	 * entries. The course travels with its header text and is read back by CourseDetail with
	 * getSerializableExtra.
	 */
	public void onCoursesTabClck(View v) {
		Anim.runAlphaAnimation(this, v);
		switch (v.getId()) {
		case R.id.btn_course_1:
			startActivity(new Intent(this, CourseDetail.class).putExtra(
					AppConstants.COURSE_KEY, list.get(0)).putExtra(AppConstants.HEADER,
					getString(R.string.header_course_1)));
			break;
		case R.id.btn_course_2:
			startActivity(new Intent(this, CourseDetail.class).putExtra(
					AppConstants.COURSE_KEY, list.get(1)).putExtra(AppConstants.HEADER,
					getString(R.string.header_course_2)));
			break;
		case R.id.btn_course_3:
			startActivity(new Intent(this, CourseDetail.class).putExtra(
					AppConstants.COURSE_KEY, list.get(2)).putExtra(AppConstants.HEADER,
					getString(R.string.header_course_3)));
			break;
		case R.id.btn_course_4:
			startActivity(new Intent(this, CourseDetail.class).putExtra(
					AppConstants.COURSE_KEY, list.get(3)).putExtra(AppConstants.HEADER,
					getString(R.string.header_course_4)));
			break;
		default:
			break;
		}
	}
}
