/*
 * Holds one moment as both a Date and a Calendar, set together when constructed, and reads its
 * day, hour, minute, month and year back out of the Calendar in the default time zone.
 */
package com.sollavan.connectedcars.HCILConnectedCars.features.plan_trip.date_time_picker;

public class DateTime {

    private java.util.Calendar mCalendar;
    private java.util.Date mDate;

    public DateTime(java.util.Date date) {
        mDate = date;
        mCalendar = java.util.Calendar.getInstance();
        mCalendar.setTime(mDate);
    }

    /**
     * If the text does not match the pattern, the exception is printed and swallowed, so mDate
     * stays null while mCalendar keeps the current time.
     */
    private DateTime(String pattern, String date) {
        mCalendar = java.util.Calendar.getInstance();

        java.text.SimpleDateFormat simpleDateFormat = new java.text.SimpleDateFormat(pattern);
        try {
            mDate = simpleDateFormat.parse(date);
            mCalendar.setTime(mDate);
        } catch (java.text.ParseException e) {
            e.printStackTrace();
        }
    }

    private DateTime(int year, int month, int dayOfMonth, int hourOfDay, int minute, int second) {
        mCalendar = java.util.Calendar.getInstance();
        // Milliseconds are not cleared, so they keep the current time's value. The month is
        // zero-based, and a lenient Calendar rolls month 12 over into January of the next year.
        mCalendar.set(year, month, dayOfMonth, hourOfDay, minute, second);
        mDate = mCalendar.getTime();
    }

    public DateTime(int year, int month, int dayOfMonth, int hourOfDay, int minute) {
        this(year, month, dayOfMonth, hourOfDay, minute, 0);
    }

    public java.util.Calendar getCalendar() {
        return mCalendar;
    }

    public java.util.Date getDate() {
        return mDate;
    }

    public int getDayOfMonth() {
        return mCalendar.get(java.util.Calendar.DAY_OF_MONTH);
    }

    public int getHourOfDay() {
        return mCalendar.get(java.util.Calendar.HOUR_OF_DAY);
    }

    public int getMinuteOfHour() {
        return mCalendar.get(java.util.Calendar.MINUTE);
    }

    public int getMonthOfYear() {
        return mCalendar.get(java.util.Calendar.MONTH);
    }

    public int getYear() {
        return mCalendar.get(java.util.Calendar.YEAR);
    }
}
