/*
 * Gson fills imageUrl from the reply's "imageUrl" key. There is no setter, so the field stays null
 * when the reply omits that key.
 */
package com.sollavan.connectedcars.HCILConnectedCars.features.profile.personal_details.response_pojo;

import com.google.gson.annotations.SerializedName;

/**
 * Answer to a profile photo upload: where the stored photo can be loaded from.
 */
public class ProfilePictureResponse {
    @SerializedName("imageUrl")
    private String imageUrl;

    public String getImageUrl() {
        return imageUrl;
    }
}
