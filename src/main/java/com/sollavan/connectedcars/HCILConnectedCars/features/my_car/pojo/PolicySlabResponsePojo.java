package com.sollavan.connectedcars.HCILConnectedCars.features.my_car.pojo;

import b.f.e.v.b_2;

import java.util.List;

/**
 * Pricing response: a discount percentage plus the package prices. There is no setter for the
 * discount, so it is only filled by deserialisation.
 */
public class PolicySlabResponsePojo {

    /**
     * Boxed Integer, so a missing key leaves it null; unboxing without a check throws.
     */
    @b_2("discountPercent")
    private Integer discountPercent;
    /**
     * Stays null, not empty, when the key is absent, so callers must null-check before iterating.
     */
    @b_2("priceList")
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
     * Non-static inner class, so each instance holds a reference to an enclosing
     * PolicySlabResponsePojo; turning it static changes how it is constructed.
     */
    public class PriceList {

        @b_2("pkgName")
        private String pkgName;
        /**
         * Prices are boxed Doubles and may be null when a key is missing. The three amounts are
         * stored as received, with no arithmetic check that they agree.
         */
        @b_2("mrp")
        private Double mrp;
        @b_2("discountAmount")
        private Double discountAmount;
        @b_2("discountedPrice")
        private Double discountedPrice;
        @b_2("policySlab")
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

        /**
         * Returns only the package name, so the object shows as that label when passed anywhere
         * that calls toString; this may be null.
         */
        @Override
        public String toString() {
            return pkgName;
        }
    }

}
