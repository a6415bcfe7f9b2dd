/*
 * Binds a JSON reply holding a discount percentage and a list of price entries; it is read by Gson
 * and does not implement Parcelable. Each PriceList entry carries a package name, three money
 * amounts as nullable Doubles, and a slab string. The amounts are stored as received, and nothing
 * here derives discountedPrice from mrp and discountAmount.
 */
package com.sollavan.connectedcars.HCILConnectedCars.features.my_car.pojo;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PolicySlabResponsePojo {

    /**
     * Uses Integer rather than int, so a missing key reads as null instead of 0. It has no setter,
     * so it changes only through deserialization.
     */
    @SerializedName("discountPercent")
    private Integer discountPercent;
    /**
     * Stays null when the key is absent, so getPriceList then returns null, not an empty list.
     */
    @SerializedName("priceList")
    private List<PriceList> priceList = null;

    public Integer getDiscountPercent() {
        return discountPercent;
    }

    public List<PriceList> getPriceList() {
        return priceList;
    }

    public void setPriceList(List<PriceList> priceList) {
        this.priceList = priceList;
    }


    /**
     * PriceList is a non-static inner class, so in Java terms each instance belongs to an
     * enclosing PolicySlabResponsePojo; building one by hand needs an outer instance, as in
     * outer.new PriceList().
     */
    public class PriceList {

        @SerializedName("pkgName")
        private String pkgName;
        /**
         * The money fields are nullable Doubles; unboxing a missing amount into a double throws
         * NullPointerException.
         */
        @SerializedName("mrp")
        private Double mrp;
        @SerializedName("discountAmount")
        private Double discountAmount;
        @SerializedName("discountedPrice")
        private Double discountedPrice;
        @SerializedName("policySlab")
        private String policySlab;


        /**
         * @return The pkgName
         */
        public String getPkgName() {
            return pkgName;
        }

        /**
         * @param pkgName The pkgName
         */
        public void setPkgName(String pkgName) {
            this.pkgName = pkgName;
        }

        /**
         * @return The mrp
         */
        public Double getMrp() {
            return mrp;
        }

        /**
         * @param mrp The mrp
         */
        public void setMrp(Double mrp) {
            this.mrp = mrp;
        }

        /**
         * @return The discountAmount
         */
        public Double getDiscountAmount() {
            return discountAmount;
        }

        /**
         * @param discountAmount The discountAmount
         */
        public void setDiscountAmount(Double discountAmount) {
            this.discountAmount = discountAmount;
        }

        /**
         * @return The discountedPrice
         */
        public Double getDiscountedPrice() {
            return discountedPrice;
        }

        /**
         * @param discountedPrice The discountedPrice
         */
        public void setDiscountedPrice(Double discountedPrice) {
            this.discountedPrice = discountedPrice;
        }

        /**
         * @return The policySlab
         */
        public String getPolicySlab() {
            return policySlab;
        }

        /**
         * @param policySlab The policySlab
         */
        public void setPolicySlab(String policySlab) {
            this.policySlab = policySlab;
        }

        @Override
        public String toString() {
            // Printing an entry yields its package name, or null when pkgName was absent.
            return pkgName;
        }
    }

}
