/*
 * Holds a maintenance cost breakdown that Gson fills from JSON keys of the same names: six money
 * amounts and three percentages, all primitive doubles, so a key missing from the JSON leaves 0.0
 * rather than null. The object can also pass between Android components as a Parcelable.
 * writeToParcel emits the nine doubles in a fixed sequence, and the Parcel constructor reads them
 * back in that same sequence, with CREATOR linking the constructor to the platform. The getters
 * and setters only read and write the public fields, so callers can just as well use the fields
 * directly.
 */
package com.sollavan.connectedcars.HCILConnectedCars.features.my_car.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class CostOfMaintenanceServiceInfoResponse implements Parcelable {
    @SerializedName("amountForAccessoryFitment")
    public double amountForAccessoryFitment;
    @SerializedName("amountForBPCustomerPaid")
    public double amountForBPCustomerPaid;
    @SerializedName("amountForBPInsurancePaid")
    public double amountForBPInsurancePaid;
    @SerializedName("amountForFreePM")
    public double amountForFreePM;
    @SerializedName("amountForGeneralRepair")
    public double amountForGeneralRepair;
    @SerializedName("amountForPaidPM")
    public double amountForPaidPM;
    @SerializedName("percentageForBP")
    public double percentageForBP;
    @SerializedName("percentageForGeneralRepair")
    public double percentageForGeneralRepair;
    @SerializedName("percentageForPm")
    public double percentageForPm;

    /**
     * Rebuilds an instance from a Parcel produced by writeToParcel. Parcel doubles carry no names,
     * so each readDouble takes the next value by position. Swapping any two reads would put one
     * figure into another field without any error.
     */
    public CostOfMaintenanceServiceInfoResponse(Parcel in) {
        amountForAccessoryFitment = in.readDouble();
        amountForBPCustomerPaid = in.readDouble();
        amountForBPInsurancePaid = in.readDouble();
        amountForFreePM = in.readDouble();
        amountForPaidPM = in.readDouble();
        amountForGeneralRepair = in.readDouble();
        percentageForGeneralRepair = in.readDouble();
        percentageForBP = in.readDouble();
        percentageForPm = in.readDouble();
    }

    /**
     * The Parcelable machinery looks up this hook to recreate instances. createFromParcel
     * delegates to the Parcel constructor, and newArray only allocates an array of nulls of the
     * requested size.
     */
    public static final Creator<CostOfMaintenanceServiceInfoResponse> CREATOR = new Creator<CostOfMaintenanceServiceInfoResponse>() {
        @Override
        public CostOfMaintenanceServiceInfoResponse createFromParcel(Parcel in) {
            return new CostOfMaintenanceServiceInfoResponse(in);
        }

        @Override
        public CostOfMaintenanceServiceInfoResponse[] newArray(int size) {
            return new CostOfMaintenanceServiceInfoResponse[size];
        }
    };

    public double getAmountForAccessoryFitment() {
        return amountForAccessoryFitment;
    }

    public double getAmountForBPCustomerPaid() {
        return amountForBPCustomerPaid;
    }

    public double getAmountForBPInsurancePaid() {
        return amountForBPInsurancePaid;
    }

    public double getAmountForFreePM() {
        return amountForFreePM;
    }

    public double getAmountForGeneralRepair() {
        return amountForGeneralRepair;
    }

    public double getAmountForPaidPM() {
        return amountForPaidPM;
    }

    public double getPercentageForBP() {
        return percentageForBP;
    }

    public double getPercentageForGeneralRepair() {
        return percentageForGeneralRepair;
    }

    public double getPercentageForPm() {
        return percentageForPm;
    }

    public void setAmountForAccessoryFitment(double amountForAccessoryFitment) {
        this.amountForAccessoryFitment = amountForAccessoryFitment;
    }

    public void setAmountForBPCustomerPaid(double amountForBPCustomerPaid) {
        this.amountForBPCustomerPaid = amountForBPCustomerPaid;
    }

    public void setAmountForBPInsurancePaid(double amountForBPInsurancePaid) {
        this.amountForBPInsurancePaid = amountForBPInsurancePaid;
    }

    public void setAmountForFreePM(double amountForFreePM) {
        this.amountForFreePM = amountForFreePM;
    }

    public void setAmountForGeneralRepair(double amountForGeneralRepair) {
        this.amountForGeneralRepair = amountForGeneralRepair;
    }

    public void setAmountForPaidPM(double amountForPaidPM) {
        this.amountForPaidPM = amountForPaidPM;
    }

    public void setPercentageForBP(double percentageForBP) {
        this.percentageForBP = percentageForBP;
    }

    public void setPercentageForGeneralRepair(double percentageForGeneralRepair) {
        this.percentageForGeneralRepair = percentageForGeneralRepair;
    }

    public void setPercentageForPm(double percentageForPm) {
        this.percentageForPm = percentageForPm;
    }

    /**
     * Returns 0 because every field is a plain double and none is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order must match the Parcel constructor
        dest.writeDouble(amountForAccessoryFitment);
        dest.writeDouble(amountForBPCustomerPaid);
        dest.writeDouble(amountForBPInsurancePaid);
        dest.writeDouble(amountForFreePM);
        // amountForPaidPM is written before amountForGeneralRepair, and percentageForGeneralRepair
        // before percentageForBP, which differs from the field declarations. The constructor reads
        // in this written sequence, not the declared one.
        dest.writeDouble(amountForPaidPM);
        dest.writeDouble(amountForGeneralRepair);
        dest.writeDouble(percentageForGeneralRepair);
        dest.writeDouble(percentageForBP);
        dest.writeDouble(percentageForPm);
    }
}
