/*
 * Opens each content screen and checks what it shows and where its buttons and rows lead. row
 * builds a list row straight from the adapter, and pick clicks one. resourceOf reads back which
 * drawable resource an image was made from, so pictures are compared by resource id. The enquire
 * and error helpers fill the four Talk fields and read their errors back.
 */
package com.norverio.csc;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.VideoView;

import com.norverio.aboutorg.AboutInstitute;
import com.norverio.contactus.ContactUs;
import com.norverio.contactus.Talk;
import com.norverio.courses.CourseDetail;
import com.norverio.courses.CourseSubjects;
import com.norverio.courses.CoursesOffer;
import com.norverio.helper.AppConstants;
import com.norverio.map.Maps;
import com.norverio.more.Followers;
import com.norverio.more.More;
import com.norverio.more.MyGallery;
import com.norverio.more.Testimonial;
import com.norverio.more.Video;
import com.norverio.services.ValueAddedService;
import com.norverio.staff.StaffMember;
import com.norverio.staff.StaffProfile;
import com.google.android.gms.maps.SupportMapFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowVideoView;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ScreensTest extends AppHost {

	private static View row(Activity activity, int listId, int position) {
		AdapterView<?> list = (AdapterView<?>) activity.findViewById(listId);
		// Asks the adapter for the row at position with no recycled view, so the row is built even
		// when the list has not laid it out.
		return ((ListAdapter) list.getAdapter()).getView(position, null, list);
	}

	private static void pick(Activity activity, int listId, int position) {
		AdapterView<?> list = (AdapterView<?>) activity.findViewById(listId);
		// The position also serves as the item id, so a click listener reading either one gets the
		// same index.
		list.performItemClick(row(activity, listId, position), position, position);
	}

	private static int resourceOf(Drawable drawable) {
		// Robolectric's shadow records the resource id a drawable was loaded from.
		return shadowOf(drawable).getCreatedFromResId();
	}

	@Test
	public void aboutShowsTheInstitute() {
		AboutInstitute about = open(AboutInstitute.class);
		// The header must read the about title, and the history text must appear somewhere in the
		// window.
		assertEquals(about.getString(R.string.header_about_institute), text(about, R.id.tv_header));
		assertTrue(shows(about.getWindow().getDecorView(), about.getString(R.string.institute_history)));
	}

	@Test
	public void eachCourseOpensItsDetail() throws Exception {
		CoursesOffer offer = open(CoursesOffer.class);
		String[] names = offer.getResources().getStringArray(R.array.courses_arr);
		String[] details = offer.getResources().getStringArray(R.array.courses_detail_arr);
		int[] buttons = { R.id.btn_course_1, R.id.btn_course_2, R.id.btn_course_3, R.id.btn_course_4 };
		int[] headers = { R.string.header_course_1, R.string.header_course_2, R.string.header_course_3, R.string.header_course_4 };
		// Button i must open a detail screen showing entry i of both string arrays and header i;
		// the four ids line up with the first four array entries.
		for (int i = 0; i < 4; i++) {
			Activity detail = tap(offer, buttons[i]);
			assertEquals(names[i], text(detail, R.id.tv_course_name));
			assertEquals(details[i], text(detail, R.id.tv_course_detail));
			assertEquals(offer.getString(headers[i]), text(detail, R.id.tv_header));
		}
	}

	@Test
	public void sliderAdvancesAndOpensTheShownImagesSubjects() throws Exception {
		Activity detail = tap(open(CoursesOffer.class), R.id.btn_course_3);
		ViewPager pager = (ViewPager) detail.findViewById(R.id.viewPager);
		// The third course slides three pages, with one indicator for each.
		assertEquals(3, pager.getAdapter().getCount());
		assertEquals(3, ((LinearLayout) detail.findViewById(R.id.indicator_layout)).getChildCount());
		int first = pager.getCurrentItem();
		// The page must move on its own, which shows the slider's timer is running.
		waitFor(() -> pager.getCurrentItem() != first);
		// Past the timer's next tick, which leaves the page in place.
		long later = System.currentTimeMillis() + 2200;
		waitFor(() -> System.currentTimeMillis() > later);
		int[] images = { R.drawable.cs_foundation, R.drawable.cs_executive, R.drawable.cs_proffessional };
		int shown = pager.getCurrentItem();
		// A touch down at (10, 10) acts as a tap on the current page; it must open CourseSubjects
		// with that page's drawable id, so shown 1 must send cs_executive.
		pager.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
		Intent subjects = shadowOf(detail).getNextStartedActivity();
		assertEquals(CourseSubjects.class.getName(), subjects.getComponent().getClassName());
		assertEquals(images[shown], subjects.getIntExtra(AppConstants.IMG_ID_KEY, 0));
	}

	@Test
	public void sliderPagesAreMadeAgainOnRestoreAndStopWithTheScreen() throws Exception {
		CoursesOffer offer = open(CoursesOffer.class);
		offer.findViewById(R.id.btn_course_3).performClick();
		// The detail screen is built through a controller from the intent the course button
		// started, so the test can later pause, stop and destroy it.
		ActivityController<CourseDetail> controller = Robolectric.buildActivity(CourseDetail.class, shadowOf(offer).getNextStartedActivity()).setup();
		CourseDetail detail = controller.get();
		ViewPager pager = (ViewPager) detail.findViewById(R.id.viewPager);
		// On restore the fragment manager makes each page again from its class name and arguments.
		Fragment page = ((FragmentPagerAdapter) pager.getAdapter()).getItem(1);
		// A page rebuilt from only its class name and arguments must still show page 1's image,
		// cs_executive.
		Fragment restored = Fragment.instantiate(detail, page.getClass().getName(), page.getArguments());
		detail.getSupportFragmentManager().beginTransaction().add(restored, "restored").commit();
		detail.getSupportFragmentManager().executePendingTransactions();
		View image = restored.getView();
		// Descends through first children until it reaches the leaf view that carries the image.
		while (image instanceof ViewGroup) {
			image = ((ViewGroup) image).getChildAt(0);
		}
		assertEquals(R.drawable.cs_executive, resourceOf(image.getBackground()));
		// After the screen is destroyed, the current page must stay put for 2.5 seconds, so the
		// slider's timer stops with the activity.
		controller.pause().stop().destroy();
		int last = pager.getCurrentItem();
		long later = System.currentTimeMillis() + 2500;
		waitFor(() -> System.currentTimeMillis() > later);
		assertEquals(last, pager.getCurrentItem());
	}

	@Test
	public void subjectRowsExpandAndOpenTheirStaffProfile() throws Exception {
		// The ca_cpt image id selects the subject list: header, row count and staff name all come
		// from the ca_cpt resources.
		CourseSubjects subjects = open(CourseSubjects.class, new Intent().putExtra(AppConstants.IMG_ID_KEY, R.drawable.ca_cpt));
		String[] titles = subjects.getResources().getStringArray(R.array.courses_ca_cpt);
		String staff = subjects.getResources().getStringArray(R.array.courses_ca_cpt_staff)[1];
		LinearLayout rows = (LinearLayout) subjects.findViewById(R.id.layout);
		assertEquals(subjects.getString(R.string.header_ca_cpt), text(subjects, R.id.tv_header));
		assertEquals(titles.length, rows.getChildCount());
		View row = rows.getChildAt(1);
		assertTrue(shows(row, titles[1]));
		View description = row.findViewById(R.id.layout_description);
		// Clicking the title toggles the description, first to VISIBLE, then back to GONE.
		row.findViewById(R.id.layout_title).performClick();
		assertEquals(View.VISIBLE, description.getVisibility());
		row.findViewById(R.id.layout_title).performClick();
		assertEquals(View.GONE, description.getVisibility());
		row.findViewById(R.id.btn_staff_profile).performClick();
		// Row 1's staff button must open a profile named with entry 1 of the staff array.
		Activity profile = follow(subjects);
		assertEquals(staff, text(profile, R.id.tv_staff_profile_name));
	}

	@Test
	public void staffMemberOpensTheirProfile() throws Exception {
		StaffMember staff = open(StaffMember.class);
		String[] names = staff.getResources().getStringArray(R.array.staff_names);
		assertEquals(names.length, ((AdapterView<?>) staff.findViewById(R.id.gv_staff)).getAdapter().getCount());
		// Position 2 is the third member, so the profile must show staff_member_3 and entry 2 of
		// the names, courses and profile arrays.
		pick(staff, R.id.gv_staff, 2);
		Activity profile = follow(staff);
		assertEquals(StaffProfile.class, profile.getClass());
		assertEquals(R.drawable.staff_member_3, resourceOf(((ImageView) profile.findViewById(R.id.iv_staff_profile)).getDrawable()));
		assertEquals(names[2], text(profile, R.id.tv_staff_profile_name));
		assertEquals(staff.getResources().getStringArray(R.array.staff_courses)[2], text(profile, R.id.tv_staff_profile_course));
		assertEquals(staff.getResources().getStringArray(R.array.staff_profile)[2], text(profile, R.id.tv_staff_profile_detail));
	}

	@Test
	public void mapShowsItsFragment() {
		Maps maps = open(Maps.class);
		assertEquals(maps.getString(R.string.header_map), text(maps, R.id.tv_header));
		SupportMapFragment map = (SupportMapFragment) ((FragmentActivity) maps).getSupportFragmentManager().findFragmentById(R.id.map);
		// The map fragment must be found under R.id.map, and its view must be on screen.
		assertTrue(map.getView().isShown());
	}

	@Test
	public void moreOpensEachScreen() {
		More more = open(More.class);
		int[] buttons = { R.id.btn_followers, R.id.btn_gallery, R.id.btn_testimonials, R.id.btn_videos };
		Class<?>[] screens = { Followers.class, MyGallery.class, Testimonial.class, Video.class };
		for (int i = 0; i < buttons.length; i++) {
			// Each button must start the class at the same index in screens.
			more.findViewById(buttons[i]).performClick();
			assertEquals(screens[i].getName(), started(more));
		}
	}

	@Test
	public void followersLoadTheirLinks() throws Exception {
		Followers followers = open(Followers.class);
		int[] buttons = { R.id.btn_facebook, R.id.btn_twitter, R.id.btn_youtube, R.id.btn_linkedin };
		String[] links = { AppConstants.FACEBOOK, AppConstants.TWITTER, AppConstants.YOUTUBE, AppConstants.LINKEDIN };
		int[] headers = { R.string.header_facebook, R.string.header_twitter, R.string.header_youtube, R.string.header_linkedin };
		for (int i = 0; i < buttons.length; i++) {
			Activity web = tap(followers, buttons[i]);
			assertEquals(followers.getString(headers[i]), text(web, R.id.tv_header));
			// Each screen's WebView must have loaded the matching AppConstants link.
			assertEquals(links[i], shadowOf((android.webkit.WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl());
		}
	}

	@Test
	public void galleryShowsThePickedPicture() {
		MyGallery gallery = open(MyGallery.class);
		assertEquals(7, ((AdapterView<?>) gallery.findViewById(R.id.myGallery)).getAdapter().getCount());
		// Position 3 of the seven pictures must show img_4, so the picture resources count from 1.
		pick(gallery, R.id.myGallery, 3);
		assertEquals(R.drawable.img_4, resourceOf(((ImageView) gallery.findViewById(R.id.myImage)).getDrawable()));
	}

	@Test
	public void testimonialRowsAlternate() {
		Testimonial testimonial = open(Testimonial.class);
		String[] texts = testimonial.getResources().getStringArray(R.array.testimonial_text);
		String[] authors = testimonial.getResources().getStringArray(R.array.testimonial_by);
		View first = row(testimonial, R.id.lv_testimonial, 0);
		View second = row(testimonial, R.id.lv_testimonial, 1);
		assertTrue(shows(first, texts[0]) && shows(first, authors[0]));
		// Row 0 and row 1 use different layouts: the first holds the text_1 view and the second
		// shows testimonial_2.
		assertNotNull(first.findViewById(R.id.tv_testimonial_text_1));
		assertTrue(shows(second, texts[1]) && shows(second, authors[1]));
		assertEquals(R.drawable.testimonial_2, resourceOf(((ImageView) second.findViewById(R.id.iv_testimonial_2)).getDrawable()));
	}

	@Test
	public void videoPlaysAndBackHidesItThenCloses() {
		Video video = open(Video.class);
		VideoView player = (VideoView) video.findViewById(R.id.videoView);
		pick(video, R.id.lv_video, 0);
		assertEquals(View.VISIBLE, player.getVisibility());
		// The video URI must end in the raw resource id of csc, and the player must be in the
		// started state.
		assertTrue(shadowOf(player).getVideoURIString().endsWith("/" + R.raw.csc));
		assertEquals(ShadowVideoView.START, shadowOf(player).getCurrentVideoState());
		// The first back only hides the player and keeps the screen open; only a second back, with
		// no video showing, finishes it.
		video.findViewById(R.id.btn_back).performClick();
		assertEquals(View.GONE, player.getVisibility());
		assertFalse(video.isFinishing());
		video.findViewById(R.id.btn_back).performClick();
		assertTrue(video.isFinishing());
	}

	@Test
	public void contactTabsReplaceEachOther() throws Exception {
		ContactUs contact = open(ContactUs.class);
		assertTrue(contact.findViewById(R.id.btn_sub_contact_us).isSelected());
		Activity talk = tap(contact, R.id.btn_sub_talk);
		// Switching tabs finishes the current screen, so the two tabs replace each other instead
		// of stacking.
		assertTrue(contact.isFinishing());
		assertTrue(talk.findViewById(R.id.btn_sub_talk).isSelected());
		assertFalse(talk.findViewById(R.id.btn_sub_contact_us).isSelected());
		talk.findViewById(R.id.btn_sub_contact_us).performClick();
		assertEquals(ContactUs.class.getName(), started(talk));
		assertTrue(talk.isFinishing());
	}

	private static void enquire(Talk talk, String name, String course, String enquiry, String mobile) {
		int[] ids = { R.id.et_talk_name, R.id.et_talk_subject, R.id.et_talk_message, R.id.et_talk_mobile };
		String[] values = { name, course, enquiry, mobile };
		for (int i = 0; i < ids.length; i++) {
			((EditText) talk.findViewById(ids[i])).setText(values[i]);
		}
		// onSubmitClick is called with a null view, so the submit handler must not rely on the
		// clicked view.
		talk.onSubmitClick(null);
	}

	private static String error(Activity activity, int id) {
		// String.valueOf turns a missing error into the text "null", where RegisterTest's helper
		// returns null.
		return String.valueOf(((EditText) activity.findViewById(id)).getError());
	}

	@Test
	public void enquiryIsCheckedThenEmailed() {
		Talk talk = open(Talk.class);
		// Fields are checked in the order name, course, enquiry, mobile; each later call fills one
		// more field, so the next error must land on the next field.
		enquire(talk, "", "", "", "");
		assertEquals(talk.getString(R.string.validation_name), error(talk, R.id.et_talk_name));
		enquire(talk, "Asha", "", "", "");
		assertEquals(talk.getString(R.string.validation_course), error(talk, R.id.et_talk_subject));
		enquire(talk, "Asha", "CA", "", "");
		assertEquals(talk.getString(R.string.validation_enquiry), error(talk, R.id.et_talk_message));
		enquire(talk, "Asha", "CA", "Fees?", "");
		assertEquals(talk.getString(R.string.validation_mobile), error(talk, R.id.et_talk_mobile));
		// While any field is still empty, nothing is started.
		assertEquals(null, shadowOf(talk).getNextStartedActivity());
		enquire(talk, "Asha", "CA", "Fees?", "98765");
		// A complete form opens a chooser that wraps the email intent.
		Intent chooser = shadowOf(talk).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent email = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertArrayEquals(AppConstants.MAIN_EMAIL, email.getStringArrayExtra(Intent.EXTRA_EMAIL));
		assertEquals("CA", email.getStringExtra(Intent.EXTRA_SUBJECT));
		// The body puts the name, enquiry and mobile on separate lines, while the course goes in
		// the subject instead.
		assertEquals("Name: Asha\nEnquiry: Fees?\nMobile: 98765", email.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void servicesListTitlesAndDetails() {
		ValueAddedService services = open(ValueAddedService.class);
		String[] titles = services.getResources().getStringArray(R.array.services_title);
		// The list must hold one row per services title, and row 0 must show title 0 and detail 0.
		assertEquals(titles.length, ((AdapterView<?>) services.findViewById(R.id.lv_services)).getAdapter().getCount());
		View first = row(services, R.id.lv_services, 0);
		assertTrue(shows(first, titles[0]) && shows(first, services.getResources().getStringArray(R.array.services_detail)[0]));
	}
}
