/*
 * Request body carrying two strings, an end date and a company name, that Gson writes under the
 * annotated keys.
 */
package com.sollavan.connectedcars.HCILConnectedCars.features.my_car.pojo;

import com.google.gson.annotations.SerializedName;

public class UpdatePucRequest {
    @SerializedName("pucEndDate")
    private String pucEndDate;
    @SerializedName("pucCompanyName")
    private String pucCompanyName;

    /**
     * The order is end date, then company name. Both are Strings, so swapping them compiles
     * without error.
     */
    public UpdatePucRequest(String pucEndDate, String pucCompanyName) {
        this.pucEndDate = pucEndDate;
        this.pucCompanyName = pucCompanyName;
    }

    public String getPucCompanyName() {
        return pucCompanyName;
    }

    public String getPucEndDate() {
        return pucEndDate;
    }

    public void setPucCompanyName(String pucCompanyName) {
        this.pucCompanyName = pucCompanyName;
    }

    public void setPucEndDate(String pucEndDate) {
        this.pucEndDate = pucEndDate;
    }
}
