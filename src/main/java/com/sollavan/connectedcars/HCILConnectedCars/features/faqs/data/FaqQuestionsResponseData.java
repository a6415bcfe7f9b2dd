/*
 * Holds the list Gson reads from the "questions" field; it is null if that field is missing.
 */
package com.sollavan.connectedcars.HCILConnectedCars.features.faqs.data;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class FaqQuestionsResponseData {
    @SerializedName("questions")
    public ArrayList<FaqQuestions> questions;
}
