/*
 * Gson fills question and answer from the keys of the same names. There are no setters, and a
 * missing key leaves that field null.
 */
package com.sollavan.connectedcars.HCILConnectedCars.features.faqs.data;

import com.google.gson.annotations.SerializedName;

/**
 * One question of an FAQ sub-category and its answer.
 */
public class FaqQuestions {
    @SerializedName("question")
    private String question;

    @SerializedName("answer")
    private String answer;

    public String getQuestion() {
        return question;
    }

    public String getAnswer() {
        return answer;
    }
}
