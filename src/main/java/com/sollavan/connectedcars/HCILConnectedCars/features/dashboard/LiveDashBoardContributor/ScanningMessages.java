/*
 * Wraps a list of titled, positioned messages mapped from the "scanningMessages" key.
 * ScanningMessage can also be built in code through its constructor.
 */
package com.sollavan.connectedcars.HCILConnectedCars.features.dashboard.LiveDashBoardContributor;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ScanningMessages {

    /**
     * Starts as null rather than as an empty list, and stays null when the key is missing, so
     * callers must check it before iterating.
     */
    @SerializedName("scanningMessages")
    private ArrayList<ScanningMessage> scanningMessages = null;

    public ArrayList<ScanningMessage> getScanningMessages() {
        return scanningMessages;
    }

    public void setScanningMessages(ArrayList<ScanningMessage> scanningMessages) {
        this.scanningMessages = scanningMessages;
    }

    public static class ScanningMessage{

        @SerializedName("title")
        private String title;

        /**
         * The position is a boxed Integer, so it may be null, and unboxing a null into an int
         * throws NullPointerException.
         */
        @SerializedName("position")
        private Integer position;

        public ScanningMessage(String title, Integer position) {
            this.title = title;
            this.position = position;
        }

        public Integer getPosition() {
            return position;
        }

        public String getTitle() {
            return title;
        }

        public void setPosition(Integer position) {
            this.position = position;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
