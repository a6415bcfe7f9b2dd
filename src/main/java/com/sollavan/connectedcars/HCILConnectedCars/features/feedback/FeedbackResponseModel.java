/*
 * Gson model holding the single "feedbackUrl" string; it is null when the key is absent.
 */
package com.sollavan.connectedcars.HCILConnectedCars.features.feedback;

import com.google.gson.annotations.SerializedName;

public class FeedbackResponseModel {
    @SerializedName("feedbackUrl")
    private String feedbackUrl ;

    public String getFeedbackUrl() {
        return feedbackUrl;
    }

    public void setFeedbackUrl(String feedbackUrl) {
        this.feedbackUrl = feedbackUrl;
    }
}
