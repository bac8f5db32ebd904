/*
 * Fetches a question list with a GET request and shows one multiple-choice question at a time,
 * with back and next navigation. onCreate finds the two navigation buttons and sends the request.
 * OnReciveResponse parses the JSON reply with Gson and, only when it holds at least one question,
 * stores it in list and calls setQuestion. setQuestion binds the question views and registers this
 * activity as their click listener, so nothing reacts to taps before a reply arrives. onClick
 * either moves questionIndex and redraws through setNewQuestion, or grades a tapped option through
 * checkAnswer; setDefaultScreen clears the grading before each move.
 */
package com.norverio.exams;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norverio.csc.BaseActivity;
import com.norverio.csc.R;
import com.norverio.helper.AlertManager;
import com.norverio.helper.MLog;
import com.norverio.httputil.Action;
import com.norverio.httputil.OnHttpTaskListener;
import com.norverio.httputil.Request;
import com.norverio.httputil.RequestMethod;
import com.norverio.httputil.Response;
import com.norverio.results.GetQuestions;
import com.google.gson.Gson;

import java.util.ArrayList;

/**
 * Downloads exam questions and lets the user answer them one by one.
 */
public class ExamActivity extends BaseActivity implements OnHttpTaskListener {
	private ImageButton ibLeft, ibRight;
	private TextView queNo, que, opt1, opt2, opt3, opt4;
	private LinearLayout layOpt1, layOpt2, layOpt3, layOpt4;
	/**
	 * Starts empty and is replaced as a whole by the server's list; every lookup into it uses
	 * questionIndex.
	 */
	private ArrayList<GetQuestions.Questions> list = new ArrayList<GetQuestions.Questions>();
	/**
	 * Zero-based index of the shown question in list; the label shows questionIndex + 1.
	 */
	private int questionIndex = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// set screen view
		setContentView(R.layout.exam);

		// call super class
		super.onCreate(savedInstanceState);

		setHeader(getString(R.string.header_study_stuff));

		// init all view
		initXmlView();
		sendHttpRequest(Action.GET_QUESTIONS, null);
	}

	/**
	 * Only the navigation buttons are looked up here; the question and option views are bound in
	 * setQuestion once the reply has arrived.
	 */
	private void initXmlView() {
		ibLeft = (ImageButton) findViewById(R.id.btn_back);
		ibRight = (ImageButton) findViewById(R.id.btn_next);
	}

	/**
	 * Runs once the questions have loaded; hides the back button while on the first question and
	 * the next button while on the last.
	 */
	private void setQuestion() {
		ibLeft.setVisibility(View.VISIBLE);
		ibRight.setVisibility(View.VISIBLE);
		queNo = (TextView) findViewById(R.id.tv_que_no);
		que = (TextView) findViewById(R.id.tv_que);
		opt1 = (TextView) findViewById(R.id.tv_option_1);
		opt2 = (TextView) findViewById(R.id.tv_option_2);
		opt3 = (TextView) findViewById(R.id.tv_option_3);
		opt4 = (TextView) findViewById(R.id.tv_option_4);

		layOpt1 = (LinearLayout) findViewById(R.id.lay_option_1);
		layOpt2 = (LinearLayout) findViewById(R.id.lay_option_2);
		layOpt3 = (LinearLayout) findViewById(R.id.lay_option_3);
		layOpt4 = (LinearLayout) findViewById(R.id.lay_option_4);

		ibLeft.setOnClickListener(this);
		ibRight.setOnClickListener(this);
		layOpt1.setOnClickListener(this);
		layOpt2.setOnClickListener(this);
		layOpt3.setOnClickListener(this);
		layOpt4.setOnClickListener(this);

		if (questionIndex == 0) {
			ibLeft.setVisibility(View.INVISIBLE);
		}
		// With a single question, 0 >= 0 hides next as well as back, so both stay hidden.
		if (questionIndex >= list.size() - 1) {
			ibRight.setVisibility(View.INVISIBLE);
		}

		/* default question from server */
		setNewQuestion(list, questionIndex);

	}

	private void setNewQuestion(ArrayList<GetQuestions.Questions> questions, int index) {
		try {
			// For example, index 0 shows "QUESTION #1".
			queNo.setText("QUESTION #" + (index + 1));
			que.setText(questions.get(index).question);
			opt1.setText(questions.get(index).option1);
			opt2.setText(questions.get(index).option2);
			opt3.setText(questions.get(index).option3);
			opt4.setText(questions.get(index).option4);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onClick(View view) {
		super.onClick(view);

		// Hiding back at index 0 and next at the last index keeps questionIndex inside list, so
		// neither button can step past either end.
		if (view.equals(ibLeft)) {
			setDefaultScreen();
			questionIndex--;
			setNewQuestion(list, questionIndex);
			if (questionIndex <= 0) {
				ibLeft.setVisibility(View.INVISIBLE);
				ibLeft.setClickable(false);
			}
			ibRight.setVisibility(View.VISIBLE);
			ibRight.setClickable(true);
		} else if (view.equals(ibRight)) {
			setDefaultScreen();
			questionIndex++;
			setNewQuestion(list, questionIndex);
			// With 5 questions, next is hidden once questionIndex reaches 4.
			if (questionIndex >= list.size() - 1) {
				ibRight.setVisibility(View.INVISIBLE);
				ibRight.setClickable(false);
			}
			ibLeft.setVisibility(View.VISIBLE);
			ibLeft.setClickable(true);
		} else if (view.equals(layOpt1)) {
			checkAnswer("A", layOpt1);
		} else if (view.equals(layOpt2)) {
			checkAnswer("B", layOpt2);
		} else if (view.equals(layOpt3)) {
			checkAnswer("C", layOpt3);
		} else if (view.equals(layOpt4)) {
			checkAnswer("D", layOpt4);
		}
	}

	/**
	 * Compares case-insensitively, so a stored answer of "b" matches the second option. On a wrong
	 * pick the chosen option turns red and the option named by the answer turns green; an answer
	 * outside A to D marks only the red one.
	 */
	private void checkAnswer(String ans, LinearLayout lay) {

		if (list.get(questionIndex).answer.equalsIgnoreCase(ans)) {
			// correct answer
			showToast("Correct Answer");
			lay.setBackgroundColor(Color.GREEN);
		} else {
			// wrong answer
			showToast("Wrong Answer");
			lay.setBackgroundColor(Color.RED);
			if (list.get(questionIndex).answer.equalsIgnoreCase("A")) {
				layOpt1.setBackgroundColor(Color.GREEN);
			} else if (list.get(questionIndex).answer.equalsIgnoreCase("B")) {
				layOpt2.setBackgroundColor(Color.GREEN);
			} else if (list.get(questionIndex).answer.equalsIgnoreCase("C")) {
				layOpt3.setBackgroundColor(Color.GREEN);
			} else if (list.get(questionIndex).answer.equalsIgnoreCase("D")) {
				layOpt4.setBackgroundColor(Color.GREEN);
			}
		}

		// Locks all four options so each question is graded once; setDefaultScreen unlocks them
		// when the user moves to another question.
		layOpt1.setClickable(false);
		layOpt2.setClickable(false);
		layOpt3.setClickable(false);
		layOpt4.setClickable(false);
	}

	private void setDefaultScreen() {
		layOpt1.setBackgroundColor(Color.TRANSPARENT);
		layOpt2.setBackgroundColor(Color.TRANSPARENT);
		layOpt3.setBackgroundColor(Color.TRANSPARENT);
		layOpt4.setBackgroundColor(Color.TRANSPARENT);

		layOpt1.setClickable(true);
		layOpt2.setClickable(true);
		layOpt3.setClickable(true);
		layOpt4.setClickable(true);
	}

	@Override
	public void sendHttpRequest(Action ac, String... param) {
		// showing progress bar
		showProgressBar();

		Request request = new Request(ac, this);
		// The action's string form is passed along with GET; the param values are not forwarded.
		request.execute(RequestMethod.GET, ac.toString());
	}

	@Override
	public void OnReciveResponse(Action ac, Response response) {

		if (response.isSuccess()) {
			GetQuestions result = new Gson().fromJson(response.getResult(), GetQuestions.class);
			// Nothing is shown when the body parses to null or holds no questions, and the
			// navigation buttons then stay without listeners.
			if (result != null) {
				ArrayList<GetQuestions.Questions> questions = result.ques;
				if (!questions.isEmpty()) {
					MLog.v("Question list size", "" + questions.size());
					list = questions;
					setQuestion();
				}
			}

		} else {
			AlertManager.showDialog(this, getString(R.string.alert_title),
					response.getErrorMessage(), getString(R.string.ok));
		}

		// Runs after both branches, so the progress bar shown in sendHttpRequest is dismissed on
		// success and failure alike.
		dismissProgressBar();
	}
}
