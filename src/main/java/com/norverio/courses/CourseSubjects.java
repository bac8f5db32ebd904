/*
 * Lists the subjects of one course, chosen by the image resource id that CourseDetail passes when
 * its slider is touched. The id selects a header and two parallel string arrays, one of subjects
 * and one of staff names, which mGetCourseSubjObj pairs into SubjectDetail rows; each row is then
 * inflated into the screen's layout. Tapping a row's title expands or collapses its description
 * through clickListener, which finds the row by the index kept as both its tag and its view id. A
 * row's staff button looks up its name in the staff arrays and opens StaffProfile with the match.
 */
package com.norverio.courses;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norverio.csc.BaseActivity;
import com.norverio.csc.R;
import com.norverio.helper.AppConstants;
import com.norverio.results.StaffDetail;
import com.norverio.results.SubjectDetail;
import com.norverio.staff.StaffProfile;

import java.util.ArrayList;
import java.util.List;

public class CourseSubjects extends BaseActivity {
	private LinearLayout layout;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.courses_subject);
		mInitView();
	}

	private void mInitView() {
		layout = (LinearLayout) findViewById(R.id.layout);
		String[] subjects;
		String[] staffs;
		List<SubjectDetail> list = new ArrayList<SubjectDetail>();
		if (getIntent() != null) {
			int imgId = getIntent().getExtras().getInt(AppConstants.IMG_ID_KEY);
			Log.v("Intent Image: ", "" + imgId);
			// The cases are the image ids that CoursesOffer gives CourseDetail; only the cases
			// that load arrays produce rows.
			switch (imgId) {
			case R.drawable.cma_foundation:
				setHeader(getString(R.string.header_cma_foundation));
				subjects = getResources().getStringArray(
						R.array.courses_cma_foundation);
				staffs = getResources().getStringArray(
						R.array.courses_cma_foundation_staff);
				list = mGetCourseSubjObj(subjects, staffs);
				break;
			case R.drawable.cma_intermediate:
				setHeader(getString(R.string.header_cma_intermediate));
				subjects = getResources().getStringArray(
						R.array.courses_cma_intermediate);
				staffs = getResources().getStringArray(
						R.array.courses_cma_intermediate_staff);
				list = mGetCourseSubjObj(subjects, staffs);
				break;
			// Only the header is set here, so list stays empty and the screen shows no subject
			// rows.
			case R.drawable.cma_final:
				setHeader(getString(R.string.header_cma_final));
				break;

			case R.drawable.ca_cpt:
				setHeader(getString(R.string.header_ca_cpt));
				subjects = getResources()
						.getStringArray(R.array.courses_ca_cpt);
				staffs = getResources().getStringArray(
						R.array.courses_ca_cpt_staff);
				list = mGetCourseSubjObj(subjects, staffs);
				break;
			case R.drawable.ca_ipcc:
				setHeader(getString(R.string.header_ca_ipcc));
				subjects = getResources().getStringArray(
						R.array.courses_ca_IPCC);
				staffs = getResources().getStringArray(
						R.array.courses_ca_IPCC_staff);
				list = mGetCourseSubjObj(subjects, staffs);
				break;
			case R.drawable.ca_final:
				setHeader(getString(R.string.header_ca_final));
				subjects = getResources().getStringArray(
						R.array.courses_ca_final);
				staffs = getResources().getStringArray(
						R.array.courses_ca_final_staff);
				list = mGetCourseSubjObj(subjects, staffs);
				break;

			case R.drawable.cs_foundation:
				setHeader(getString(R.string.header_cs_foundation));
				subjects = getResources().getStringArray(
						R.array.courses_cs_foundation);
				staffs = getResources().getStringArray(
						R.array.courses_cs_foundation_staff);
				list = mGetCourseSubjObj(subjects, staffs);
				break;
			case R.drawable.cs_executive:
				setHeader(getString(R.string.header_cs_executive));
				subjects = getResources().getStringArray(
						R.array.courses_cs_executive);
				staffs = getResources().getStringArray(
						R.array.courses_cs_executive_staff);
				list = mGetCourseSubjObj(subjects, staffs);
				break;
			case R.drawable.cs_proffessional:
				setHeader(getString(R.string.header_cs_profession));
				break;
			// An unmatched id sets no header and leaves list empty.
			default:
				break;
			}
		}
		for (int i = 0; i < list.size(); i++) {
			SubjectDetail subj = list.get(i);
			View view = getLayoutInflater().inflate(
					R.layout.courses_subject_inflater, null);
			LinearLayout layoutTitle = (LinearLayout) view
					.findViewById(R.id.layout_title);
			// The index goes in the title's tag and, further down, in the row's id, so
			// clickListener can turn a tapped title back into its row.
			layoutTitle.setTag(i);
			layoutTitle.setOnClickListener(clickListener);
			TextView tvTitle = (TextView) view.findViewById(R.id.tv_title);
			tvTitle.setText(subj.getSubjectTitle());
			TextView tvDesc = (TextView) view
					.findViewById(R.id.tv_description);
			tvDesc.setText(subj.getSubjectDescription());
			Button btnInfo = (Button) view.findViewById(R.id.btn_staff_profile);
			btnInfo.setText(subj.getSubjectLink());
			// The staff name is shown as the button text and also kept as the tag that the click
			// handler matches against.
			btnInfo.setTag(subj.getSubjectLink());
			btnInfo.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Log.v("Link Tag: ", v.getTag().toString());
					String profileId = v.getTag().toString();
					StaffDetail staffDetail = null;
					String[] names = getResources().getStringArray(
							R.array.staff_names);
					String[] courses = getResources().getStringArray(
							R.array.staff_courses);
					String[] profiles = getResources().getStringArray(
							R.array.staff_profile);
					Integer[] pics = AppConstants.pics;

					// names, courses, profiles and pics are read as parallel arrays: a match at
					// index 2 takes courses[2], pics[2] and profiles[2]. The comparison ignores
					// case and the loop does not stop, so the last matching name wins.
					for (int i = 0; i < names.length; i++) {
						if (profileId.equalsIgnoreCase(names[i])) {
							staffDetail = new StaffDetail();
							staffDetail.setName(names[i]);
							staffDetail.setCourse(courses[i]);
							staffDetail.setImage(pics[i]);
							staffDetail.setProfile(profiles[i]);
						}
					}
					// With no matching name nothing opens; the miss is only logged.
					if (staffDetail != null)
						startActivity(new Intent(CourseSubjects.this,
								StaffProfile.class)
								.putExtra(AppConstants.STAFF_KEY, staffDetail));
					else
						Log.v("LINK: ","NULL");
				}
			});
			view.setId(i);
			layout.addView(view);
		}
	}

	/**
	 * Pairs by position: subjects {A, B} with staffs {P, Q} give rows A→P and B→Q, each with an
	 * empty description. staffs must be at least as long as subjects, or staffs[i] throws.
	 */
	private List<SubjectDetail> mGetCourseSubjObj(String[] subjects,
			String[] staffs) {
		List<SubjectDetail> list = new ArrayList<SubjectDetail>();
		for (int i = 0; i < subjects.length; i++) {
			SubjectDetail subjDetail = new SubjectDetail();
			subjDetail.setSubjectTitle(subjects[i]);
			subjDetail.setSubjectDescription("");
			subjDetail.setSubjectLink(staffs[i]);
			list.add(subjDetail);
		}
		return list;
	}

	private View.OnClickListener clickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			// Reads back the row index set in mInitView, then finds the row with that id.
			int id = Integer.parseInt(v.getTag().toString());
			View view = findViewById(id);
			LinearLayout layoutDesc = (LinearLayout) view
					.findViewById(R.id.layout_description);
			ImageView iconExpand = (ImageView) view
					.findViewById(R.id.icon_expand);
			// isShown is true only if the description and all its ancestors are visible; the
			// toggle switches it between GONE and VISIBLE and sets a right or down arrow to match.
			if (layoutDesc.isShown()) {
				layoutDesc.setVisibility(View.GONE);
				iconExpand.setBackgroundResource(R.drawable.arrow_right);
			} else {
				layoutDesc.setVisibility(View.VISIBLE);
				iconExpand.setBackgroundResource(R.drawable.arrow_down);
			}
		}
	};
}
