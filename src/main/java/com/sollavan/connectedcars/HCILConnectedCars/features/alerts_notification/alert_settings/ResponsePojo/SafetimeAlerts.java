/*
 * Holds one safe-time alert record as Gson maps it from JSON and passes it between Android
 * components as a Parcelable. writeToParcel and the Parcel constructor must stay in step, handling
 * in this order a presence byte with the optional id, the active-status string, a tri-state byte
 * for the refresh flag and the asset list as a JSON string.
 */
package com.sollavan.connectedcars.HCILConnectedCars.features.alerts_notification.alert_settings.ResponsePojo;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class SafetimeAlerts implements Parcelable
{

    @SerializedName("assetspec")
    private List<Assetspec_> assetspec = null;
    @SerializedName("id")
    private Integer id;
    @SerializedName("iotcvrefreshdata")
    private Boolean iotcvrefreshdata;
    @SerializedName("safeTimeActiveStatus")
    private String safeTimeActiveStatus;
    /**
     * Android uses this to rebuild instances from a parcel, and it hands the work to the Parcel
     * constructor.
     */
    public static final Creator<SafetimeAlerts> CREATOR = new Creator<SafetimeAlerts>() {


        @Override
        public SafetimeAlerts createFromParcel(Parcel source) {
            return new SafetimeAlerts(source);
        }

        @Override
        public SafetimeAlerts[] newArray(int size) {
            return new SafetimeAlerts[size];
        }

    };

    public SafetimeAlerts() {
    }

    public SafetimeAlerts(Parcel in) {
        // A leading 0 byte means the id was null and no int follows; any other byte means the int
        // comes next.
        if (in.readByte() == 0) {
            this.id = null;
        } else {
            this.id = in.readInt();
        }
        this.safeTimeActiveStatus = in.readString();
        byte refreshByte = in.readByte();
        // Decodes the tri-state byte from writeToParcel: 0 gives null, 1 gives true, and any other
        // value (2 as written) gives false.
        this.iotcvrefreshdata = refreshByte == 0 ? null : refreshByte == 1;
        // Assetspec_ is not Parcelable, so the list travels as its JSON form.
        this.assetspec = new Gson().fromJson(in.readString(), new TypeToken<List<Assetspec_>>() {}.getType());
    }

    public List<Assetspec_> getAssetspec() {
        return assetspec;
    }

    public Integer getId() {
        return id;
    }

    public Boolean getIotcvrefreshdata() {
        return iotcvrefreshdata;
    }

    public String getSafeTimeActiveStatus() {
        return safeTimeActiveStatus;
    }

    public void setAssetspec(List<Assetspec_> assetspec) {
        this.assetspec = assetspec;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setIotcvrefreshdata(Boolean iotcvrefreshdata) {
        this.iotcvrefreshdata = iotcvrefreshdata;
    }

    public void setSafeTimeActiveStatus(String safeTimeActiveStatus) {
        this.safeTimeActiveStatus = safeTimeActiveStatus;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (this.id == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.id);
        }
        dest.writeString(this.safeTimeActiveStatus);
        // Encodes the nullable Boolean so that null survives the trip: null gives 0, true gives 1
        // and false gives 2. A plain boolean byte could not tell null apart from false.
        dest.writeByte((byte) (this.iotcvrefreshdata == null ? 0 : this.iotcvrefreshdata ? 1 : 2));
        dest.writeString(new Gson().toJson(this.assetspec));
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
