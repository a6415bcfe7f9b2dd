/*
 * Holds the four values given to make. On each show it copies them into a new DateTimePicker
 * fragment and shows that fragment under the tag DateTimePicker. The values sit in final fields,
 * so one instance can be shown again and again with the same title, start date and listener.
 */
package com.sollavan.connectedcars.HCILConnectedCars.features.plan_trip.date_time_picker;

import androidx.fragment.app.FragmentManager;

import java.util.Date;

/**
 * Builds and shows a DateTimePicker dialog.
 */
public class SimpleDateTimePicker {
    private final String title;
    private final Date initialDate;
    private final DateTimePicker.OnDateTimeSetListener listener;
    private final FragmentManager fragmentManager;

    /**
     * Private, so instances come only from make.
     */
    private SimpleDateTimePicker(String title, Date initialDate, DateTimePicker.OnDateTimeSetListener listener,
                                 FragmentManager fragmentManager) {
        this.title = title;
        this.initialDate = initialDate;
        this.listener = listener;
        this.fragmentManager = fragmentManager;
    }

    public static SimpleDateTimePicker make(String title, Date initialDate, DateTimePicker.OnDateTimeSetListener listener,
                                            FragmentManager fragmentManager) {
        return new SimpleDateTimePicker(title, initialDate, listener, fragmentManager);
    }

    public void show() {
        // A new fragment is made on each call, and its fields are set before show.
        DateTimePicker picker = new DateTimePicker();
        picker.title = title;
        picker.initialDate = initialDate;
        picker.listener = listener;
        picker.show(fragmentManager, "DateTimePicker");
    }
}
