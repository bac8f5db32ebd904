/*
 * Exercises ExamActivity against the questions that AppHost serves: loading, the previous and next
 * buttons, the marking of answers, and a failed request. Each test that needs questions waits in
 * loaded until Q1 shows, because the questions arrive from another thread.
 */
package com.norverio.csc;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import com.norverio.exams.ExamActivity;
import com.norverio.helper.AppConstants;

import org.junit.Test;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

public class ExamTest extends AppHost {

	private static ExamActivity loaded() throws Exception {
		ExamActivity exam = open(ExamActivity.class);
		waitFor(() -> text(exam, R.id.tv_que).equals("Q1"));
		return exam;
	}

	private static int colour(ExamActivity exam, int id) {
		// The option rows are read as ColorDrawable backgrounds, so each checked row must have a
		// plain colour set or this cast fails.
		return ((ColorDrawable) exam.findViewById(id).getBackground()).getColor();
	}

	@Test
	public void questionsLoadAndPreviousNextStopAtTheEnds() throws Exception {
		ExamActivity exam = loaded();
		assertEquals("QUESTION #1", text(exam, R.id.tv_que_no));
		assertEquals("b", text(exam, R.id.tv_option_2));
		View previous = exam.findViewById(R.id.btn_back);
		View next = exam.findViewById(R.id.btn_next);
		// On the first question previous is hidden and next is shown; with two questions, one
		// click on next reaches the last, which hides next.
		assertEquals(View.INVISIBLE, previous.getVisibility());
		assertEquals(View.VISIBLE, next.getVisibility());
		next.performClick();
		assertEquals("Q2", text(exam, R.id.tv_que));
		assertEquals("QUESTION #2", text(exam, R.id.tv_que_no));
		assertEquals(View.INVISIBLE, next.getVisibility());
		assertEquals(View.VISIBLE, previous.getVisibility());
		previous.performClick();
		assertEquals("Q1", text(exam, R.id.tv_que));
		assertEquals(View.INVISIBLE, previous.getVisibility());
		assertEquals(View.VISIBLE, next.getVisibility());
		assertFalse(exam.isFinishing());
	}

	@Test
	public void aSingleQuestionShowsNoNext() throws Exception {
		// Overwrites the default two questions before the screen opens, so the server serves only
		// Q1.
		write("questions.tsv", "Q1\ta\tb\tc\td\tB\n");
		ExamActivity exam = loaded();
		assertEquals(View.INVISIBLE, exam.findViewById(R.id.btn_next).getVisibility());
	}

	@Test
	public void answersAreMarkedRightAndWrong() throws Exception {
		ExamActivity exam = loaded();
		// Q1's answer is B, so option 2 turns green and the other rows stop taking clicks.
		exam.findViewById(R.id.lay_option_2).performClick();
		assertEquals(Color.GREEN, colour(exam, R.id.lay_option_2));
		assertFalse(exam.findViewById(R.id.lay_option_1).isClickable());
		exam.findViewById(R.id.btn_next).performClick();
		// Moving on clears the marking; Q2's answer is D, so choosing option 1 turns it red and
		// shows option 4 in green.
		assertEquals(Color.TRANSPARENT, colour(exam, R.id.lay_option_2));
		exam.findViewById(R.id.lay_option_1).performClick();
		assertEquals(Color.RED, colour(exam, R.id.lay_option_1));
		assertEquals(Color.GREEN, colour(exam, R.id.lay_option_4));
	}

	@Test
	public void failedRequestShowsAnAlert() throws Exception {
		// Without the data file the request fails, so the alert carries NETWORK_ERROR and the
		// question text stays at its default.
		new File(folder.getRoot(), "questions.tsv").delete();
		ExamActivity exam = open(ExamActivity.class);
		assertEquals(AppConstants.NETWORK_ERROR, shadowOf(alert()).getMessage().toString());
		assertEquals(exam.getString(R.string.default_que), text(exam, R.id.tv_que));
	}
}
