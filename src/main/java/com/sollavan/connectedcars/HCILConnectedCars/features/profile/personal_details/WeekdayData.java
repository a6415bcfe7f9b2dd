/*
 * Fixed label tables shared as public static arrays: seven day codes starting with Sunday, four
 * contact time ranges and seven relation choices.
 */
package com.sollavan.connectedcars.HCILConnectedCars.features.profile.personal_details;

public class WeekdayData {

    public static String[] weekDayArray = {"SUN", "MON", "TUE", "WED", "THU", "FRI", "SAT"};

    public static String[] timeSlotArray = {"9 AM - 12 PM", "12 PM - 1 PM", "1 PM - 3 PM", "3 PM - 5 PM"};

    public static String[] relationListArray = {"Brother", "Sister", "Mother", "Father", "Husband", "Wife", "Other"};

}
