/*
 * Models a JSON response made of seven nested sections, each filled by Gson from the JSON object
 * named in its SerializedName key, and lets the whole tree pass between Android components as one
 * Parcelable. The outer object writes each section with writeParcelable and reads it back with
 * readParcelable in one fixed order, so each section's own writeToParcel and Parcel constructor
 * run nested inside the outer ones. Every section stores only Strings and copies them to and from
 * the parcel field by field, in matching order. A section missing from the JSON stays null, and it
 * comes back from the parcel as null.
 */
package com.sollavan.connectedcars.HCILConnectedCars.features.my_car.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class MyCarResponsePojo implements Parcelable {

    /**
     * Android looks up this static CREATOR when unparcelling the type. createFromParcel hands the
     * parcel to the Parcel constructor below, and newArray only allocates an array of null slots
     * for typed array reads.
     */
    public static final Creator<MyCarResponsePojo> CREATOR = new Creator<MyCarResponsePojo>() {
        @Override
        public MyCarResponsePojo createFromParcel(Parcel in) {
            // Reads from the parcel's current position, so the caller must have positioned it at
            // the start of data written by writeToParcel.
            return new MyCarResponsePojo(in);
        }

        @Override
        public MyCarResponsePojo[] newArray(int size) {
            // Returns an array of the requested length with every slot null; nothing is read from
            // a parcel here.
            return new MyCarResponsePojo[size];
        }
    };

    /**
     * Rebuilds the object by reading the sections in exactly the order writeToParcel wrote them:
     * car, service, insurance, warranty, RSA, PUC, then workshop. writeParcelable stores each
     * section's class name ahead of its data, so if two reads were swapped, each field would be
     * handed an object of the other section's class and the assignment would fail.
     */
    public MyCarResponsePojo(Parcel in) {
        // Each read is given its section's class loader so the nested class named in the parcel
        // can be resolved. A section that was written as null comes back as null here.
        carDetails = in.readParcelable(CarDetails.class.getClassLoader());
        serviceDetails = in.readParcelable(ServiceDetails.class.getClassLoader());
        insuranceDetails = in.readParcelable(InsuranceDetails.class.getClassLoader());
        warrantyDetails = in.readParcelable(WarrantyDetails.class.getClassLoader());
        rSADetails = in.readParcelable(RSADetails.class.getClassLoader());
        pUCDetails = in.readParcelable(PUCDetails.class.getClassLoader());
        // The workshop section is read last because writeToParcel writes it last.
        iWorkshop = in.readParcelable(IWorkshop.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the wire format shared with the Parcel constructor, and it differs from
        // the field declaration order further down. A new section therefore has to go at the same
        // position in both methods. The flags are passed straight through, so every nested section
        // is written with the same flags as the outer object.
        dest.writeParcelable(carDetails, flags);
        dest.writeParcelable(serviceDetails, flags);
        dest.writeParcelable(insuranceDetails, flags);
        dest.writeParcelable(warrantyDetails, flags);
        dest.writeParcelable(rSADetails, flags);
        dest.writeParcelable(pUCDetails, flags);
        dest.writeParcelable(iWorkshop, flags);
    }

    @Override
    public int describeContents() {
        // Zero means no section carries file descriptors; everything written is String data.
        return 0;
    }
    /**
     * Holds vehicle identity and subscription values, all stored as the raw Strings the JSON
     * supplies. No date is parsed and no value is validated in this class, so sale and validity
     * dates keep whatever format arrives.
     */
    public static class CarDetails implements Parcelable{

        /**
         * Each JSON key is fixed by its SerializedName annotation, so renaming a Java field does
         * not change the binding. Several accessors use names other than their fields: for
         * example, getVIN and setVIN work on vinNumber, and getEngineNo and setEngineNo work on
         * engineNumber.
         */
        @SerializedName("vinNumber")
        private String vinNumber;
        @SerializedName("engineNumber")
        private String engineNumber;
        @SerializedName("color")
        private String color;
        @SerializedName("vehSaleDate")
        private String vehSaleDate;
        @SerializedName("fuelType")
        private String fuelType;
        @SerializedName("model")
        private String model;
        @SerializedName("url")
        private String url;
        @SerializedName("deviceName")
        private String deviceName;
        /**
         * The key deviceid is all lower case, unlike deviceName above. Gson matches keys
         * case-sensitively, so a JSON key spelled deviceId would leave this field null.
         */
        @SerializedName("deviceid")
        private String deviceid;
        /**
         * Gson matches this key literally as vilidityDate, and its getter and setter keep the same
         * spelling.
         */
        @SerializedName("vilidityDate")
        private String vilidityDate;
        @SerializedName("urlRenewSubscription")
        private String urlRenewSubscription;
        @SerializedName("serviceCostRemarks")
        private String serviceCostRemarks;


        /**
         * This Parcel constructor is the only constructor the class declares. It reads the twelve
         * strings in the order writeToParcel writes them, from vinNumber through
         * serviceCostRemarks. A string written as null is read back as null, so values missing
         * from the JSON survive the round trip.
         */
        public CarDetails(Parcel in) {
            vinNumber = in.readString();
            engineNumber = in.readString();
            color = in.readString();
            vehSaleDate = in.readString();
            fuelType = in.readString();
            model = in.readString();
            url = in.readString();
            deviceName = in.readString();
            deviceid = in.readString();
            vilidityDate = in.readString();
            urlRenewSubscription = in.readString();
            serviceCostRemarks = in.readString();
        }

        /**
         * The outer readParcelable reaches this creator after resolving CarDetails with the class
         * loader it was given.
         */
        public static final Creator<CarDetails> CREATOR = new Creator<CarDetails>() {
            @Override
            public CarDetails createFromParcel(Parcel in) {
                return new CarDetails(in);
            }

            @Override
            public CarDetails[] newArray(int size) {
                return new CarDetails[size];
            }
        };

        /**
         * @return The vIN
         */
        public String getVIN() {
            // Returns the value bound to the JSON key vinNumber; the accessor name differs from
            // both the key and the field.
            return vinNumber;
        }

        /**
         *
         * @param VIN
         * The vin
         */
        public void setVIN(String VIN) {
            // Replaces vinNumber; the next writeToParcel sends the new value.
            this.vinNumber = VIN;
        }

        /**
         *
         * @return
         * The engineNo
         */
        public String getEngineNo() {
            // Backed by engineNumber, the field bound to the JSON key of the same name.
            return engineNumber;
        }

        /**
         *
         * @param engineNo
         * The engineNo
         */
        public void setEngineNo(String engineNo) {
            // Replaces engineNumber, which writeToParcel writes second.
            this.engineNumber = engineNo;
        }

        /**
         *
         * @return
         * The color
         */
        public String getColor() {
            return color;
        }

        /**
         *
         * @param color
         * The color
         */
        public void setColor(String color) {
            this.color = color;
        }

        /**
         *
         * @return
         * The vehSaleDate
         */
        public String getVehSaleDate() {
            return vehSaleDate;
        }

        /**
         *
         * @param vehSaleDate
         * The vehSaleDate
         */
        public void setVehSaleDate(String vehSaleDate) {
            this.vehSaleDate = vehSaleDate;
        }

        /**
         *
         * @return
         * The fuelType
         */
        public String getFuelType() {
            return fuelType;
        }

        /**
         *
         * @param fuelType
         * The fuelType
         */
        public void setFuelType(String fuelType) {
            this.fuelType = fuelType;
        }

        /**
         *
         * @return
         * The model
         */
        public String getModel() {
            return model;
        }

        /**
         *
         * @param model
         * The model
         */
        public void setModel(String model) {
            this.model = model;
        }

        /**
         *
         * @return
         * The url
         */
        public String getUrl() {
            return url;
        }

        /**
         *
         * @param url
         * The url
         */
        public void setUrl(String url) {
            this.url = url;
        }

        /**
         *
         * @return
         * The deviceName
         */
        public String getDeviceName() {
            return deviceName;
        }

        /**
         *
         * @param deviceName
         * The deviceName
         */
        public void setDeviceName(String deviceName) {
            this.deviceName = deviceName;
        }

        /**
         *
         * @return
         * The deviceid
         */
        public String getDeviceid() {
            return deviceid;
        }

        /**
         *
         * @param deviceid
         * The deviceid
         */
        public void setDeviceid(String deviceid) {
            this.deviceid = deviceid;
        }

        /**
         *
         * @return
         * The vilidityDate
         */
        public String getVilidityDate() {
            // Returns the string exactly as bound from the JSON; it is not converted to a date.
            return vilidityDate;
        }

        /**
         *
         * @param vilidityDate
         * The vilidityDate
         */
        public void setVilidityDate(String vilidityDate) {
            this.vilidityDate = vilidityDate;
        }

        /**
         *
         * @return
         * The urlRenewSubscription
         */
        public String getUrlRenewSubscription() {
            return urlRenewSubscription;
        }

        /**
         *
         * @param urlRenewSubscription
         * The urlRenewSubscription
         */
        public void setUrlRenewSubscription(String urlRenewSubscription) {
            this.urlRenewSubscription = urlRenewSubscription;
        }

        /**
         *
         * @return
         * The serviceCostRemarks
         */
        public String getServiceCostRemarks() {
            return serviceCostRemarks;
        }

        /**
         *
         * @param serviceCostRemarks
         * The serviceCostRemarks
         */
        public void setServiceCostRemarks(String serviceCostRemarks) {
            this.serviceCostRemarks = serviceCostRemarks;
        }

        /**
         * Zero because this section writes only strings.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Writes the twelve strings in declaration order. This sequence has to stay identical
            // to the Parcel constructor, because a parcel keeps values without their names: if two
            // writes were swapped, the engine number would silently land in the VIN field on the
            // reading side.
            dest.writeString(vinNumber);
            dest.writeString(engineNumber);
            dest.writeString(color);
            dest.writeString(vehSaleDate);
            dest.writeString(fuelType);
            dest.writeString(model);
            dest.writeString(url);
            dest.writeString(deviceName);
            dest.writeString(deviceid);
            dest.writeString(vilidityDate);
            dest.writeString(urlRenewSubscription);
            dest.writeString(serviceCostRemarks);
        }
    }

    /**
     * Holds four service values as Strings. updateStatus and appointedFlg are not converted to
     * booleans, so whatever text the JSON holds is kept unchanged.
     */
    public static class ServiceDetails implements Parcelable{
        @SerializedName("serviceDate")
        private String serviceDate;
        /**
         * The key updateStatus also appears in InsuranceDetails and PUCDetails, but each section
         * binds its own copy from its own JSON object.
         */
        @SerializedName("updateStatus")
        private String updateStatus;
        @SerializedName("appointedFlg")
        private String appointedFlg;
        @SerializedName("textForServiceBooking")
        private String textForServiceBooking;

        /**
         * Reads serviceDate, updateStatus, appointedFlg and textForServiceBooking, in that order,
         * the same order writeToParcel writes them.
         */
        public ServiceDetails(Parcel in) {
            serviceDate = in.readString();
            updateStatus = in.readString();
            appointedFlg = in.readString();
            textForServiceBooking = in.readString();
        }

        /**
         * The outer readParcelable for serviceDetails reaches this creator.
         */
        public static final Creator<ServiceDetails> CREATOR = new Creator<ServiceDetails>() {
            @Override
            public ServiceDetails createFromParcel(Parcel in) {
                return new ServiceDetails(in);
            }

            @Override
            public ServiceDetails[] newArray(int size) {
                return new ServiceDetails[size];
            }
        };

        /**
         *
         * @return
         * The serviceDate
         */
        public String getServiceDate() {
            return serviceDate;
        }

        /**
         *
         * @param serviceDate
         * The serviceDate
         */
        public void setServiceDate(String serviceDate) {
            this.serviceDate = serviceDate;
        }

        /**
         *
         * @return
         * The updateStatus
         */
        public String getUpdateStatus() {
            return updateStatus;
        }

        /**
         *
         * @param updateStatus
         * The updateStatus
         */
        public void setUpdateStatus(String updateStatus) {
            this.updateStatus = updateStatus;
        }

        /**
         *
         * @return
         * The appointedFlg
         */
        public String getAppointedFlg() {
            return appointedFlg;
        }

        /**
         *
         * @param appointedFlg
         * The appointedFlg
         */
        public void setAppointedFlg(String appointedFlg) {
            this.appointedFlg = appointedFlg;
        }

        /**
         *
         * @return
         * The textForServiceBooking
         */
        public String getTextForServiceBooking() {
            return textForServiceBooking;
        }

        /**
         *
         * @param textForServiceBooking
         * The textForServiceBooking
         */
        public void setTextForServiceBooking(String textForServiceBooking) {
            this.textForServiceBooking = textForServiceBooking;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Write order mirrors the Parcel constructor; four strings in total.
            dest.writeString(serviceDate);
            dest.writeString(updateStatus);
            dest.writeString(appointedFlg);
            dest.writeString(textForServiceBooking);
        }
    }

    /**
     * Holds nine insurance strings. insuranceEndDate and policyEndDate are bound from separate
     * keys, and nothing here links them or checks one against the other.
     */
    public static class InsuranceDetails implements Parcelable{
        @SerializedName("insuranceEndDate")
        private String insuranceEndDate;
        @SerializedName("updateStatus")
        private String updateStatus;
        @SerializedName("viewStatus")
        private String viewStatus;
        @SerializedName("policyType")
        private String policyType;
        @SerializedName("policyNumber")
        private String policyNumber;
        @SerializedName("policyStartDate")
        private String policyStartDate;
        @SerializedName("policyEndDate")
        private String policyEndDate;
        @SerializedName("policyStatus")
        private String policyStatus;
        @SerializedName("vendor")
        private String vendor;


        /**
         * Reads the nine strings from insuranceEndDate through vendor, in the order writeToParcel
         * uses.
         */
        public InsuranceDetails(Parcel in) {
            insuranceEndDate = in.readString();
            updateStatus = in.readString();
            viewStatus = in.readString();
            policyType = in.readString();
            policyNumber = in.readString();
            policyStartDate = in.readString();
            policyEndDate = in.readString();
            policyStatus = in.readString();
            vendor = in.readString();
        }

        /**
         * The outer readParcelable for insuranceDetails reaches this creator.
         */
        public static final Creator<InsuranceDetails> CREATOR = new Creator<InsuranceDetails>() {
            @Override
            public InsuranceDetails createFromParcel(Parcel in) {
                return new InsuranceDetails(in);
            }

            @Override
            public InsuranceDetails[] newArray(int size) {
                return new InsuranceDetails[size];
            }
        };

        /**
         *
         * @return
         * The insuranceEndDate
         */
        public String getInsuranceEndDate() {
            return insuranceEndDate;
        }

        /**
         *
         * @param insuranceEndDate
         * The insuranceEndDate
         */
        public void setInsuranceEndDate(String insuranceEndDate) {
            this.insuranceEndDate = insuranceEndDate;
        }

        /**
         *
         * @return
         * The updateStatus
         */
        public String getUpdateStatus() {
            return updateStatus;
        }

        /**
         *
         * @param updateStatus
         * The updateStatus
         */
        public void setUpdateStatus(String updateStatus) {
            this.updateStatus = updateStatus;
        }

        /**
         *
         * @return
         * The viewStatus
         */
        public String getViewStatus() {
            return viewStatus;
        }

        /**
         *
         * @param viewStatus
         * The viewStatus
         */
        public void setViewStatus(String viewStatus) {
            this.viewStatus = viewStatus;
        }

        /**
         *
         * @return
         * The policyType
         */
        public String getPolicyType() {
            return policyType;
        }

        /**
         *
         * @param policyType
         * The policyType
         */
        public void setPolicyType(String policyType) {
            this.policyType = policyType;
        }

        /**
         *
         * @return
         * The policyNumber
         */
        public String getPolicyNumber() {
            return policyNumber;
        }

        /**
         *
         * @param policyNumber
         * The policyNumber
         */
        public void setPolicyNumber(String policyNumber) {
            this.policyNumber = policyNumber;
        }

        /**
         *
         * @return
         * The policyStartDate
         */
        public String getPolicyStartDate() {
            return policyStartDate;
        }

        /**
         *
         * @param policyStartDate
         * The policyStartDate
         */
        public void setPolicyStartDate(String policyStartDate) {
            this.policyStartDate = policyStartDate;
        }

        /**
         *
         * @return
         * The policyEndDate
         */
        public String getPolicyEndDate() {
            return policyEndDate;
        }

        /**
         *
         * @param policyEndDate
         * The policyEndDate
         */
        public void setPolicyEndDate(String policyEndDate) {
            this.policyEndDate = policyEndDate;
        }

        /**
         *
         * @return
         * The policyStatus
         */
        public String getPolicyStatus() {
            return policyStatus;
        }

        /**
         *
         * @param policyStatus
         * The policyStatus
         */
        public void setPolicyStatus(String policyStatus) {
            this.policyStatus = policyStatus;
        }

        /**
         *
         * @return
         * The vendor
         */
        public String getVendor() {
            return vendor;
        }

        /**
         *
         * @param vendor
         * The vendor
         */
        public void setVendor(String vendor) {
            this.vendor = vendor;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Each string written here is read back at the same position by the Parcel
            // constructor; adding a field means adding it at the same place in both.
            dest.writeString(insuranceEndDate);
            dest.writeString(updateStatus);
            dest.writeString(viewStatus);
            dest.writeString(policyType);
            dest.writeString(policyNumber);
            dest.writeString(policyStartDate);
            dest.writeString(policyEndDate);
            dest.writeString(policyStatus);
            dest.writeString(vendor);
        }
    }

    /**
     * Holds two strings, pucEndDate then updateStatus, written and read in that order.
     */
    public static class PUCDetails implements Parcelable{
        @SerializedName("pucEndDate")
        private String pucEndDate;
        @SerializedName("updateStatus")
        private String updateStatus;

        /**
         * Reads in the order writeToParcel writes: the end date first, then the status.
         */
        public PUCDetails(Parcel in) {
            pucEndDate = in.readString();
            updateStatus = in.readString();
        }

        public static final Creator<PUCDetails> CREATOR = new Creator<PUCDetails>() {
            @Override
            public PUCDetails createFromParcel(Parcel in) {
                return new PUCDetails(in);
            }

            @Override
            public PUCDetails[] newArray(int size) {
                return new PUCDetails[size];
            }
        };

        /**
         *
         * @return
         * The pucEndDate
         */
        public String getPucEndDate() {
            return pucEndDate;
        }

        /**
         *
         * @param pucEndDate
         * The pucEndDate
         */
        public void setPucEndDate(String pucEndDate) {
            this.pucEndDate = pucEndDate;
        }

        /**
         *
         * @return
         * The updateStatus
         */
        public String getUpdateStatus() {
            return updateStatus;
        }

        /**
         *
         * @param updateStatus
         * The updateStatus
         */
        public void setUpdateStatus(String updateStatus) {
            this.updateStatus = updateStatus;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The end date goes first, matching the first read in the Parcel constructor.
            dest.writeString(pucEndDate);
            dest.writeString(updateStatus);
        }
    }

    /**
     * Has the same four-string shape as WarrantyDetails: an end date, buyStatus, viewStatus and a
     * text field. The two remain separate types, and the outer readParcelable picks between them
     * by the class name that writeParcelable stored in the parcel.
     */
    public static class RSADetails implements Parcelable{
        @SerializedName("rsaEndDate")
        private String rsaEndDate;
        @SerializedName("buyStatus")
        private String buyStatus;
        @SerializedName("viewStatus")
        private String viewStatus;
        @SerializedName("textForRsa")
        private String textForRsa;


        /**
         * Reads rsaEndDate, buyStatus, viewStatus and textForRsa, in that order.
         */
        public RSADetails(Parcel in) {
            rsaEndDate = in.readString();
            buyStatus = in.readString();
            viewStatus = in.readString();
            textForRsa = in.readString();
        }

        public static final Creator<RSADetails> CREATOR = new Creator<RSADetails>() {
            @Override
            public RSADetails createFromParcel(Parcel in) {
                return new RSADetails(in);
            }

            @Override
            public RSADetails[] newArray(int size) {
                return new RSADetails[size];
            }
        };

        /**
         *
         * @return
         * The rsaEndDate
         */
        public String getRsaEndDate() {
            return rsaEndDate;
        }

        /**
         *
         * @param rsaEndDate
         * The rsaEndDate
         */
        public void setRsaEndDate(String rsaEndDate) {
            this.rsaEndDate = rsaEndDate;
        }

        /**
         *
         * @return
         * The buyStatus
         */
        public String getBuyStatus() {
            return buyStatus;
        }

        /**
         *
         * @param buyStatus
         * The buyStatus
         */
        public void setBuyStatus(String buyStatus) {
            this.buyStatus = buyStatus;
        }

        /**
         *
         * @return
         * The viewStatus
         */
        public String getViewStatus() {
            return viewStatus;
        }

        /**
         *
         * @param viewStatus
         * The viewStatus
         */
        public void setViewStatus(String viewStatus) {
            this.viewStatus = viewStatus;
        }

        /**
         *
         * @return
         * The textForRsa
         */
        public String getTextForRsa() {
            return textForRsa;
        }

        /**
         *
         * @param textForRsa
         * The textForRsa
         */
        public void setTextForRsa(String textForRsa) {
            this.textForRsa = textForRsa;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Same order as the Parcel constructor; the end date is first and the text is last.
            dest.writeString(rsaEndDate);
            dest.writeString(buyStatus);
            dest.writeString(viewStatus);
            dest.writeString(textForRsa);
        }
    }

    /**
     * Holds four warranty strings. The key textForEw is bound to the field of the same name.
     */
    public static class WarrantyDetails implements Parcelable{
        @SerializedName("warrantyEndDate")
        private String warrantyEndDate;
        @SerializedName("buyStatus")
        private String buyStatus;
        @SerializedName("viewStatus")
        private String viewStatus;
        @SerializedName("textForEw")
        private String textForEw;


        /**
         * Reads warrantyEndDate, buyStatus, viewStatus and textForEw, mirroring writeToParcel.
         */
        public WarrantyDetails(Parcel in) {
            warrantyEndDate = in.readString();
            buyStatus = in.readString();
            viewStatus = in.readString();
            textForEw = in.readString();
        }

        public static final Creator<WarrantyDetails> CREATOR = new Creator<WarrantyDetails>() {
            @Override
            public WarrantyDetails createFromParcel(Parcel in) {
                return new WarrantyDetails(in);
            }

            @Override
            public WarrantyDetails[] newArray(int size) {
                return new WarrantyDetails[size];
            }
        };

        /**
         *
         * @return
         * The warrantyEndDate
         */
        public String getWarrantyEndDate() {
            return warrantyEndDate;
        }

        /**
         *
         * @param warrantyEndDate
         * The warrantyEndDate
         */
        public void setWarrantyEndDate(String warrantyEndDate) {
            this.warrantyEndDate = warrantyEndDate;
        }

        /**
         *
         * @return
         * The buyStatus
         */
        public String getBuyStatus() {
            return buyStatus;
        }

        /**
         *
         * @param buyStatus
         * The buyStatus
         */
        public void setBuyStatus(String buyStatus) {
            this.buyStatus = buyStatus;
        }

        /**
         *
         * @return
         * The viewStatus
         */
        public String getViewStatus() {
            return viewStatus;
        }

        /**
         *
         * @param viewStatus
         * The viewStatus
         */
        public void setViewStatus(String viewStatus) {
            this.viewStatus = viewStatus;
        }

        /**
         *
         * @return
         * The textForEw
         */
        public String getTextForEw() {
            return textForEw;
        }

        /**
         *
         * @param textForEw
         * The textForEw
         */
        public void setTextForEw(String textForEw) {
            this.textForEw = textForEw;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Write order must match the Parcel constructor above.
            dest.writeString(warrantyEndDate);
            dest.writeString(buyStatus);
            dest.writeString(viewStatus);
            dest.writeString(textForEw);
        }
    }

    /**
     * Holds two strings bound from the keys tag and message, parcelled with tag first.
     */
    public static class IWorkshop implements Parcelable{
        @SerializedName("tag")
        private String tag;
        @SerializedName("message")
        private String message;


        /**
         * Reads tag before message, matching writeToParcel.
         */
        public IWorkshop(Parcel in) {
            tag = in.readString();
            message = in.readString();
        }

        public static final Creator<IWorkshop> CREATOR = new Creator<IWorkshop>() {
            @Override
            public IWorkshop createFromParcel(Parcel in) {
                return new IWorkshop(in);
            }

            @Override
            public IWorkshop[] newArray(int size) {
                return new IWorkshop[size];
            }
        };

        /**
         *
         * @return
         * The tag
         */
        public String getTag() {
            return tag;
        }

        /**
         *
         * @param tag
         * The tag
         */
        public void setTag(String tag) {
            this.tag = tag;
        }

        /**
         *
         * @return
         * The message
         */
        public String getMessage() {
            return message;
        }

        /**
         *
         * @param message
         * The message
         */
        public void setMessage(String message) {
            this.message = message;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Writes tag first, matching the first read in the Parcel constructor.
            dest.writeString(tag);
            dest.writeString(message);
        }
    }
    /**
     * The outer JSON keys are capitalised, except iWorkshop. Gson matches keys case-sensitively,
     * so a key spelled differently in the JSON leaves its section null.
     */
    @SerializedName("CarDetails")
    private CarDetails carDetails;
    @SerializedName("InsuranceDetails")
    private InsuranceDetails insuranceDetails;
    @SerializedName("PUCDetails")
    private PUCDetails pUCDetails;
    @SerializedName("RSADetails")
    private RSADetails rSADetails;
    @SerializedName("ServiceDetails")
    private ServiceDetails serviceDetails;
    @SerializedName("WarrantyDetails")
    private WarrantyDetails warrantyDetails;
    /**
     * The workshop section is bound from a lower-case key, unlike the six sections above.
     */
    @SerializedName("iWorkshop")
    private IWorkshop iWorkshop;

    /**
     *
     * @return
     * The carDetails
     */
    public CarDetails getCarDetails() {
        return carDetails;
    }

    /**
     *
     * @param carDetails
     * The CarDetails
     */
    public void setCarDetails(CarDetails carDetails) {
        // Replaces the whole section object; writeToParcel then writes the new object, or a null
        // marker if null was passed.
        this.carDetails = carDetails;
    }

    /**
     *
     * @return
     * The insuranceDetails
     */
    public InsuranceDetails getInsuranceDetails() {
        return insuranceDetails;
    }

    /**
     *
     * @param insuranceDetails
     * The InsuranceDetails
     */
    public void setInsuranceDetails(InsuranceDetails insuranceDetails) {
        this.insuranceDetails = insuranceDetails;
    }

    /**
     *
     * @return
     * The pUCDetails
     */
    public PUCDetails getPUCDetails() {
        return pUCDetails;
    }

    /**
     *
     * @param pUCDetails
     * The PUCDetails
     */
    public void setPUCDetails(PUCDetails pUCDetails) {
        this.pUCDetails = pUCDetails;
    }

    /**
     *
     * @return
     * The rSADetails
     */
    public RSADetails getRSADetails() {
        return rSADetails;
    }

    /**
     *
     * @param rSADetails
     * The RSADetails
     */
    public void setRSADetails(RSADetails rSADetails) {
        this.rSADetails = rSADetails;
    }

    /**
     *
     * @return
     * The serviceDetails
     */
    public ServiceDetails getServiceDetails() {
        return serviceDetails;
    }

    /**
     *
     * @param serviceDetails
     * The ServiceDetails
     */
    public void setServiceDetails(ServiceDetails serviceDetails) {
        this.serviceDetails = serviceDetails;
    }

    /**
     *
     * @return
     * The warrantyDetails
     */
    public WarrantyDetails getWarrantyDetails() {
        return warrantyDetails;
    }

    /**
     *
     * @param warrantyDetails
     * The WarrantyDetails
     */
    public void setWarrantyDetails(WarrantyDetails warrantyDetails) {
        this.warrantyDetails = warrantyDetails;
    }

    /**
     *
     * @return
     * The iWorkshop
     */
    public IWorkshop getiWorkshop() {
        // The accessor name getiWorkshop keeps the field's lower-case i.
        return iWorkshop;
    }

    /**
     *
     * @param iWorkshop
     * The iWorkshop
     */
    public void setiWorkshop(IWorkshop iWorkshop) {
        // Replaces the section; the value passed is written as the last item by writeToParcel.
        this.iWorkshop = iWorkshop;
    }

}
