package com.norverio.results;

import java.util.ArrayList;

public class GetQuestions {
    public ArrayList<Questions> ques;

    /**
     * One question with its four options; answer is the letter of the right one, A to D.
     */
    public class Questions {
        public String question;
        public String option1;
        public String option2;
        public String option3;
        public String option4;
        public String answer;
    }
}
