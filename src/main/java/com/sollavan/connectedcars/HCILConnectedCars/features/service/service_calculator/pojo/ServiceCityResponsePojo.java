/*
 * Wraps the list of cities returned as JSON under the key city, where each entry holds a city name
 * and its category, and lets the whole list pass between Android components as a Parcelable. The
 * outer writeToParcel hands the list to writeTypedList, which calls each City's writeToParcel. The
 * Parcel constructor rebuilds the list through City.CREATOR, so the outer and nested classes must
 * stay in step.
 */
package com.sollavan.connectedcars.HCILConnectedCars.features.service.service_calculator.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ServiceCityResponsePojo implements Parcelable {

    /**
     * Starts null until Gson or setCity fills it. A null list is written to the parcel as null and
     * comes back null rather than empty.
     */
    @SerializedName("city")
    private List<City> city = null;

    public static final Creator<ServiceCityResponsePojo> CREATOR = new Creator<ServiceCityResponsePojo>() {
        @Override
        public ServiceCityResponsePojo createFromParcel(Parcel in) {
            return new ServiceCityResponsePojo(in);
        }

        @Override
        public ServiceCityResponsePojo[] newArray(int size) {
            return new ServiceCityResponsePojo[size];
        }
    };

    public ServiceCityResponsePojo(Parcel in) {
        city = in.createTypedArrayList(City.CREATOR);
    }

    public List<City> getCity() {
        return city;
    }

    public void setCity(List<City> city) {
        this.city = city;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(city);
    }

    public static class City implements Parcelable {

        @SerializedName("city")
        private String city;

        @SerializedName("cityCategory")
        private String cityCategory;

        public static final Creator<City> CREATOR = new Creator<City>() {
            @Override
            public City createFromParcel(Parcel in) {
                return new City(in);
            }

            @Override
            public City[] newArray(int size) {
                return new City[size];
            }
        };

        /**
         * Reads city and then cityCategory, the same order in which writeToParcel writes them.
         */
        public City(Parcel in) {
            city = in.readString();
            cityCategory = in.readString();
        }

        public String getCity() {
            return city;
        }

        public String getCityCategory() {
            return cityCategory;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public void setCityCategory(String cityCategory) {
            this.cityCategory = cityCategory;
        }

        /**
         * Returns only the city name, so the result is null when the name was never set.
         */
        @Override
        public String toString() {
            return city;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(city);
            dest.writeString(cityCategory);
        }
    }

}
