/*
 * Wraps one CustomerDetails object so that Gson writes the update as a JSON object with a single
 * "customerDetails" key. The constructor is the only way to set it.
 */
package com.sollavan.connectedcars.HCILConnectedCars.features.profile.personal_details.request_pojo;

import com.google.gson.annotations.SerializedName;

/**
 * Body of the profile update: the customer's edited details.
 */
public class PersonalDetailsRequestPojo {
    @SerializedName("customerDetails")
    private CustomerDetails customerDetails;

    public PersonalDetailsRequestPojo(CustomerDetails customerDetails) {
        this.customerDetails = customerDetails;
    }

    public CustomerDetails getCustomerDetails() {
        return customerDetails;
    }
}
