/*
 * Holds one alert-setting entry that Gson fills from the JSON keys named in its annotations. It
 * can also be passed between Android components as a Parcelable. writeToParcel and the private
 * Parcel constructor handle the fields in the same order: vehicle control, the nullable id,
 * operation type, then the typed list of Id entries. A change on one side needs the same change on
 * the other. The nested Id type carries its own id and command status, and its CREATOR parcels it
 * inside the outer list.
 */
package com.sollavan.connectedcars.HCILConnectedCars.features.alerts_notification.alert_settings.ResponsePojo;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AlertSettingContributor implements Parcelable {

    @SerializedName("vehicleControl")
    private VehicleControl vehicleControl;

    @SerializedName("id")
    public Integer id;

    @SerializedName("operationType")
    private String operationType;

    @SerializedName("ids")
    private List<AlertSettingContributor.Id> ids = null;

    /**
     * Private, so parcels are turned back into objects only through CREATOR.
     */
    private AlertSettingContributor(Parcel in) {
        vehicleControl = in.readParcelable(VehicleControl.class.getClassLoader());
        // The id is preceded by a presence byte, as in Id: zero marks a null id.
        id = in.readByte() == 0 ? null : in.readInt();
        operationType = in.readString();
        // Id.CREATOR rebuilds each element and reads the status before the id flag, the same order
        // Id.writeToParcel uses.
        ids = in.createTypedArrayList(Id.CREATOR);
    }

    public static Parcelable.Creator<AlertSettingContributor> getCREATOR() {
        return CREATOR;
    }

    public Integer getId() {
        return id;
    }

    public List<AlertSettingContributor.Id> getIds() {
        return ids;
    }

    public VehicleControl getVehicleControl() {
        return vehicleControl;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setIds(List<AlertSettingContributor.Id> list) {
        this.ids = list;
    }

    public void setVehicleControl(VehicleControl vehicleControl) {
        this.vehicleControl = vehicleControl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(vehicleControl, flags);
        // A present id is written as flag 1 and then the int, and a null id as flag 0 alone; for
        // example, id 7 becomes flag 1 plus int 7.
        dest.writeByte((byte) (id == null ? 0 : 1));
        if (id != null) {
            dest.writeInt(id);
        }
        dest.writeString(operationType);
        dest.writeTypedList(ids);
    }

    public static final Creator<AlertSettingContributor> CREATOR = new Creator<AlertSettingContributor>() {
        @Override
        public AlertSettingContributor createFromParcel(Parcel in) {
            return new AlertSettingContributor(in);
        }

        @Override
        public AlertSettingContributor[] newArray(int size) {
            return new AlertSettingContributor[size];
        }
    };

    /**
     * Unlike the outer class, Id parcels its status string first and its id flag after it. The two
     * orders are independent, but each must match its own constructor.
     */
    public static class Id implements Parcelable {
        @SerializedName("id")
        private Integer id;

        @SerializedName("currentCommandStatus")
        private String currentCommandStatus;

        public Id(Parcel in) {
            currentCommandStatus = in.readString();
            if (in.readByte() == 0) {
                id = null;
            } else {
                id = in.readInt();
            }
        }

        public String getCurrentCommandStatus() {
            return currentCommandStatus;
        }

        public Integer getId() {
            return id;
        }

        public void setCurrentCommandStatus(String str) {
            this.currentCommandStatus = str;
        }

        public void setId(Integer num) {
            this.id = num;
        }

        public int describeContents() {
            return 0;
        }

        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeString(this.currentCommandStatus);
            // Returns right after the 0 flag so no int follows a null id, which is what the
            // constructor expects when it reads 0.
            if (this.id == null) {
                parcel.writeByte((byte) 0);
                return;
            }
            parcel.writeByte((byte) 1);
            parcel.writeInt(this.id.intValue());
        }

        public static final Creator<AlertSettingContributor.Id> CREATOR = new Creator<AlertSettingContributor.Id>() {
            public AlertSettingContributor.Id createFromParcel(Parcel parcel) {
                return new AlertSettingContributor.Id(parcel);
            }

            public AlertSettingContributor.Id[] newArray(int i) {
                return new AlertSettingContributor.Id[i];
            }
        };
    }
}
