/*
 * Has the same shape as FaqQuestions, with question and answer set only by Gson. A key missing
 * from the search response leaves its field null.
 */
package com.sollavan.connectedcars.HCILConnectedCars.features.faqs.data;

import com.google.gson.annotations.SerializedName;

/**
 * One FAQ that matched a search, with its answer.
 */
public class FaqSearchResult {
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
