/*
 * Gson fills this response body with a list of providers, a list of prices and a discount percent.
 * Each nested entry is one of the inner classes, whose toString returns one text field so lists of
 * them can be shown directly. The Parcelable methods read and write no fields.
 */
package com.sollavan.connectedcars.HCILConnectedCars.features.my_car.rsa_ew.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RsaResponsePojo implements Parcelable {

    @SerializedName("rsaProviders")
    private List<RsaProvider> rsaProviders = null;
    @SerializedName("priceList")
    private List<PriceList> priceList = null;
    @SerializedName("discountPercent")
    private Integer discountPercent;


    /**
     * Reads nothing from the parcel, matching writeToParcel, which writes nothing.
     */
    public RsaResponsePojo(Parcel in) {
    }

    public static final Creator<RsaResponsePojo> CREATOR = new Creator<RsaResponsePojo>() {
        @Override
        public RsaResponsePojo createFromParcel(Parcel in) {
            return new RsaResponsePojo(in);
        }

        @Override
        public RsaResponsePojo[] newArray(int size) {
            return new RsaResponsePojo[size];
        }
    };

    public Integer getDiscountPercent() {
        return discountPercent;
    }

    public List<PriceList> getPriceList() {
        return priceList;
    }

    public List<RsaProvider> getRsaProviders() {
        return rsaProviders;
    }

    public void setPriceList(List<PriceList> priceList) {
        this.priceList = priceList;
    }

    public void setRsaProviders(List<RsaProvider> rsaProviders) {
        this.rsaProviders = rsaProviders;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    public class PriceList {

        /**
         * The list price is a String, while the discounted price and the discount amount are
         * Doubles. The class does no arithmetic among them.
         */
        @SerializedName("mrp")
        private String mrp;
        @SerializedName("discountedPrice")
        private Double discountedPrice;
        @SerializedName("discountAmount")
        private Double discountAmount;
        @SerializedName("scheme")
        private String scheme;

        public Double getDiscountAmount() {
            return discountAmount;
        }

        public Double getDiscountedPrice() {
            return discountedPrice;
        }

        public String getMrp() {
            return mrp;
        }

        public String getScheme() {
            return scheme;
        }

        public void setDiscountAmount(Double discountAmount) {
            this.discountAmount = discountAmount;
        }

        public void setDiscountedPrice(Double discountedPrice) {
            this.discountedPrice = discountedPrice;
        }

        public void setMrp(String mrp) {
            this.mrp = mrp;
        }

        public void setScheme(String scheme) {
            this.scheme = scheme;
        }

        /**
         * Returns the scheme text, so anything that displays entries through toString, such as a
         * default ArrayAdapter, shows the scheme. A null scheme returns null.
         */
        @Override
        public String toString() {
            return scheme;
        }
    }


    public class RsaProvider {

        @SerializedName("providerName")
        private String providerName;

        public String getProviderName() {
            return providerName;
        }

        public void setProviderName(String providerName) {
            this.providerName = providerName;
        }

        @Override
        public String toString() {
            // Returns the provider name, so list views built on toString show it.
            return providerName;
        }
    }
}
