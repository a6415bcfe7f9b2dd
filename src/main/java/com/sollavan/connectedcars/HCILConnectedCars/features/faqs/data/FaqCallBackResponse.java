/*
 * Gson sets ticketId from the ticketId key. It has no setter, so nothing else changes it, and it
 * is null if the key is absent.
 */
package com.sollavan.connectedcars.HCILConnectedCars.features.faqs.data;

import com.google.gson.annotations.SerializedName;

/**
 * Data part of the request-a-call-back answer: the id of the ticket raised.
 */
public class FaqCallBackResponse {
    @SerializedName("ticketId")
    private String ticketId;

    public String getTicketId() {
        return ticketId;
    }
}
