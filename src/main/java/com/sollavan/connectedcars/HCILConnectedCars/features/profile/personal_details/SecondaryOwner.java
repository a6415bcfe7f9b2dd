/*
 * Describes one secondary owner of the customer's account, with contact fields and the list of
 * cars they are linked to, as read by Gson from the profile reply and moved between components as
 * a Parcelable. The nested CarDetail holds one car's registration number, VIN and remote access
 * flag. Both classes write fields in a fixed order that their Parcel constructors read back in the
 * same order, and CarDetail packs its nullable flag into a single byte.
 */
package com.sollavan.connectedcars.HCILConnectedCars.features.profile.personal_details;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SecondaryOwner implements Parcelable {

    @SerializedName("secCustomerId")
    private String secCustomerId;
    @SerializedName("secFirstName")
    private String secFirstName;
    @SerializedName("secLastName")
    private String secLastName;
    @SerializedName("secPrimaryEmail")
    private String secPrimaryEmail;
    @SerializedName("secMobileNo")
    private String secMobileNo;
    @SerializedName("relationShip")
    private String relationShip;

    /**
     * Builds an owner directly from values, storing the given car list reference itself rather
     * than a copy.
     */
    public SecondaryOwner(String secCustomerId, String secFirstName, String secLastName, String secPrimaryEmail, String secMobileNo, String relationShip, List<CarDetail> carDetails) {
        this.secCustomerId = secCustomerId;
        this.secFirstName = secFirstName;
        this.secLastName = secLastName;
        this.secPrimaryEmail = secPrimaryEmail;
        this.secMobileNo = secMobileNo;
        this.relationShip = relationShip;
        this.carDetails = carDetails;
    }

    private List<CarDetail> carDetails;

    public SecondaryOwner(Parcel in) {
        secCustomerId = in.readString();
        secFirstName = in.readString();
        secLastName = in.readString();
        secPrimaryEmail = in.readString();
        secMobileNo = in.readString();
        relationShip = in.readString();
        // The car list is read last, matching writeTypedList at the end of writeToParcel; a null
        // list written out comes back as null.
        carDetails = in.createTypedArrayList(CarDetail.CREATOR);
    }


    public static final Creator<SecondaryOwner> CREATOR = new Creator<SecondaryOwner>() {
        @Override
        public SecondaryOwner createFromParcel(Parcel in) {
            return new SecondaryOwner(in);
        }

        @Override
        public SecondaryOwner[] newArray(int size) {
            return new SecondaryOwner[size];
        }
    };

    public List<CarDetail> getCarDetails() {
        return carDetails;
    }

    public String getRelationShip() {
        return relationShip;
    }

    public String getSecCustomerId() {
        return secCustomerId;
    }

    public String getSecFirstName() {
        return secFirstName;
    }

    public String getSecLastName() {
        return secLastName;
    }

    public String getSecMobileNo() {
        return secMobileNo;
    }

    public String getSecPrimaryEmail() {
        return secPrimaryEmail;
    }

    public void setCarDetails(List<CarDetail> carDetails) {
        this.carDetails = carDetails;
    }

    public void setRelationShip(String relationShip) {
        this.relationShip = relationShip;
    }

    public void setSecCustomerId(String secCustomerId) {
        this.secCustomerId = secCustomerId;
    }

    public void setSecFirstName(String secFirstName) {
        this.secFirstName = secFirstName;
    }

    public void setSecLastName(String secLastName) {
        this.secLastName = secLastName;
    }

    public void setSecMobileNo(String secMobileNo) {
        this.secMobileNo = secMobileNo;
    }

    public void setSecPrimaryEmail(String secPrimaryEmail) {
        this.secPrimaryEmail = secPrimaryEmail;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(this.getClass().getSimpleName()).append("[secFirstName=").append(secFirstName).append("]");
        return sb.toString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(secCustomerId);
        dest.writeString(secFirstName);
        dest.writeString(secLastName);
        dest.writeString(secPrimaryEmail);
        dest.writeString(secMobileNo);
        dest.writeString(relationShip);
        dest.writeTypedList(carDetails);
    }

    /**
     * One car a secondary owner is linked to; its Boolean flag can be null, which the Parcel
     * encoding keeps distinct from false.
     */
    public static class CarDetail implements Parcelable {
        @SerializedName("vehRegNumber")
        private String vehRegNumber;
        @SerializedName("vinNumber")
        private String vinNumber;
        @SerializedName("remoteAccess")
        private Boolean remoteAccess;

        /**
         * Reads VIN before registration number, the same order writeToParcel uses even though the
         * fields are declared the other way round.
         */
        public CarDetail(Parcel in) {
            vinNumber = in.readString();
            vehRegNumber = in.readString();
            byte tmpRemoteAccess = in.readByte();
            // Decodes the flag byte: 0 gives null, 1 gives true, and any other value gives false,
            // so a written 2 reads back as false.
            remoteAccess = tmpRemoteAccess == 0 ? null : tmpRemoteAccess == 1;
        }

        /**
         * Takes a primitive boolean, so objects built here never carry a null flag.
         */
        public CarDetail(String vinNumber,String vehRegNumber,boolean remoteAccess) {
                this.vinNumber = vinNumber;
                this.vehRegNumber = vehRegNumber;
                this.remoteAccess = remoteAccess;
        }

        public static final Creator<CarDetail> CREATOR = new Creator<CarDetail>() {
            @Override
            public CarDetail createFromParcel(Parcel in) {
                return new CarDetail(in);
            }

            @Override
            public CarDetail[] newArray(int size) {
                return new CarDetail[size];
            }
        };

        public Boolean getRemoteAccess() {
            return remoteAccess;
        }

        public String getVehRegNumber() {
            return vehRegNumber;
        }

        public String getVinNumber() {
            return vinNumber;
        }

        public void setRemoteAccess(Boolean remoteAccess) {
            this.remoteAccess = remoteAccess;
        }

        public void setVehRegNumber(String vehRegNumber) {
            this.vehRegNumber = vehRegNumber;
        }

        public void setVinNumber(String vinNumber) {
            this.vinNumber = vinNumber;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(vinNumber);
            dest.writeString(vehRegNumber);
            // Encodes null as 0, true as 1 and false as 2; for example remoteAccess = false writes
            // 2, which the Parcel constructor reads as neither 0 nor 1, giving false again.
            dest.writeByte((byte) (remoteAccess == null ? 0 : remoteAccess ? 1 : 2));
        }
    }
}
