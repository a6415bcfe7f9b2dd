/*
 * Gathers static helpers for the app's session state, built mostly on four SharedPreferences files
 * that the class opens once when it loads. Setters write one fixed key with apply, and getters
 * read it back with a default that is usually empty, false or zero. The session checks parse
 * stored time strings with one shared pattern: saveMpinSession writes the text, and
 * isMpinSessionValid and getSessionElapsedSeconds measure its age. Formatting helpers turn server
 * date strings into display text and fall back to the input or an empty string when parsing fails.
 * Navigation helpers start the dashboard, login or guest screens and finish login screens kept in
 * static fields, while logoutAndRedirect and resetSessionAndGoToLogin overwrite the stored tokens
 * before leaving. The rest reads the shared login profile in AppConfig, copies EXIF tags between
 * images and draws map icons.
 */
package app.util;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.format.DateFormat;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sollavan.connectedcars.HCILConnectedCars.BaseActivity;
import com.sollavan.connectedcars.HCILConnectedCars.R;
import com.sollavan.connectedcars.HCILConnectedCars.features.dashboard.DashboardMainActivity;
import com.sollavan.connectedcars.HCILConnectedCars.features.guest_login.PelraVikActivity;
import com.sollavan.connectedcars.HCILConnectedCars.features.guest_login.pojo.GuestLoginResponse;
import com.sollavan.connectedcars.HCILConnectedCars.features.new_login.CongratulationScreenActivity;
import com.sollavan.connectedcars.HCILConnectedCars.features.new_login.email.SignInEmailActivity;
import com.sollavan.connectedcars.HCILConnectedCars.features.new_login.guest_register.GuestRegisterActivity;
import com.sollavan.connectedcars.HCILConnectedCars.features.new_login.login.LoginAsDiferUserActivity;
import com.sollavan.connectedcars.HCILConnectedCars.features.new_login.login.NewLoginActivity;
import com.sollavan.connectedcars.HCILConnectedCars.features.new_login.mpin.CreateMPinActivityNew;
import com.sollavan.connectedcars.HCILConnectedCars.features.new_login.signin.NewSignInActivity;
import com.sollavan.connectedcars.HCILConnectedCars.features.service.book_service.pojo.RemarksPojo;
import com.sollavan.connectedcars.HCILConnectedCars.models.ErrorBaseResponse;

import app.car.model.LoginResponse;
import app.car.model.VehicleInfo;
import app.remote.ui.MpinManager;
import app.network.di.AppConfig;
import retrofit2.Response;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.ResponseBody;

public class SessionUtils {

    public static int pendingCount;
    public static int statusCodeOne;
    public static int retryCount;
    public static int statusCodeTwo;
    public static int selectedIndex;


    /**
     * These four files are opened once, when the class is first loaded, through the application
     * context that Mapbox holds, so touching any SessionUtils member runs these lookups first.
     * MyPref keeps the MPIN session, mobile number and engine timer values, MyPrefBooking the
     * service booking draft, app_term_condition the terms text and biometric flag, and MPINMyPref
     * the MPIN keystore, so clearing one file leaves the others intact.
     */
    public static SharedPreferences mainPrefs = com.mapbox.mapboxsdk.Mapbox.getApplicationContext().getSharedPreferences("MyPref", Context.MODE_PRIVATE);
    public static SharedPreferences bookingPrefs = com.mapbox.mapboxsdk.Mapbox.getApplicationContext().getSharedPreferences("MyPrefBooking", Context.MODE_PRIVATE);
    public static SharedPreferences termsPrefs = com.mapbox.mapboxsdk.Mapbox.getApplicationContext().getSharedPreferences("app_term_condition", Context.MODE_PRIVATE);
    public static SharedPreferences mpinPrefs = com.mapbox.mapboxsdk.Mapbox.getApplicationContext().getSharedPreferences("MPINMyPref", Context.MODE_PRIVATE);

    /**
     * Parent paths that isRootBinaryPresent joins with a file name and tests in this order,
     * stopping at the first that exists.
     */
    public static String[] rootPaths = {
            "/data/local/",
            "/data/local/bin/",
            "/data/local/xbin/",
            "/sbin/",
            "/su/bin/",
            "/system/bin/",
            "/system/bin/.ext/",
            "/system/bin/failsafe/",
            "/system/sd/xbin/",
            "/system/usr/we-need-root/",
            "/system/xbin/",
            "/system/app/Superuser.apk",
            "/cache",
            "/data",
            "/dev"
    };

    /**
     * Both listeners accept the picked year, month and day and do nothing with them, so a dialog
     * wired to either stores no date through them.
     */
    public static DatePickerDialog.OnDateSetListener dateSetListener = (view, year, month, dayOfMonth) -> {
    };

    public static DatePickerDialog.OnDateSetListener secondaryDateSetListener = (view, year, month, dayOfMonth) -> {
    };

    static {
        Pattern.compile("[a-zA-Z0-9+\\.\\_\\%\\-\\+]{1,256}\\@[a-zA-Z0-9][a-zA-Z0-9\\-]{0,64}(\\.[a-zA-Z0-9][a-zA-Z0-9\\-]{0,25})+");
    }



    public static void clearRemarks(){// Clears all booking preferences, remarks included
        // bookingPrefs also holds DriveValue, CalendarDateTime, CalendarDate and RemarkPassList,
        // so after this getDriveValue falls back to Customer Visit and getLastSavedCalendarDate to
        // 0.
        SharedPreferences.Editor remarkEditor = bookingPrefs.edit();
        remarkEditor.clear();
        remarkEditor.apply();
    }

    public static void saveBooleanPref(SharedPreferences pref, String key,boolean val){
        SharedPreferences.Editor prefEditor = pref.edit();
        prefEditor.putBoolean(key, val);
        // apply changes the in-memory values at once and writes the file in the background, so a
        // get right after sees the new value before the disk write ends; every setter in this
        // class writes this way.
        prefEditor.apply();

    }

    public static boolean getBooleanPref(SharedPreferences pref, String key){

        // A key never written reads as false.
        return pref.getBoolean(key, false);

    }
    public static void saveCustomerId(SharedPreferences pref, String CustomerId){
        SharedPreferences.Editor prefEditor = pref.edit();
        prefEditor.putString("CustomerId", CustomerId);
        prefEditor.apply();

    }

    public static String getCustomerId(SharedPreferences pref){
        // A null preferences object yields an empty id instead of a NullPointerException;
        // getCustomerIdCongrats guards the same way, while most getters here do not.
        if(pref != null){
            return pref.getString("CustomerId", "");
        }
        return "";

    }

    public static void saveCustomerType(SharedPreferences pref, String CustomerType){
        // Nothing is written when either argument is null, and any exception from the editor is
        // swallowed, so callers get no signal of a failed write.
        if(pref != null && CustomerType != null){
            try{
                SharedPreferences.Editor prefEditor = pref.edit();
                prefEditor.putString("CUSTOMER_TYPE", CustomerType);
                prefEditor.apply();
            }catch(Exception e){
            }
        }

    }

    public static String getCustomerType(SharedPreferences pref){
        // Unlike getCustomerId, a null pref throws a NullPointerException here; an unset key gives
        // the empty string.
        return pref.getString("CUSTOMER_TYPE", "");

    }

    public static String getCustomerIdBirthday(SharedPreferences pref){
        return pref.getString("CustomerIdBirthdayScreen", "");
    }

    public static String getCustomerIdCongrats(SharedPreferences pref){
        if(pref != null){
            return pref.getString("CustomerIdCongratsScreen", "");
        }
        return "";

    }

    /**
     * The value is stored exactly as passed; the logout helpers below pass the result of
     * SecureStorage.encrypt on an empty string to overwrite it.
     */
    public static void saveAccessKeystore(SharedPreferences pref, String accessKeystore){
        SharedPreferences.Editor prefEditor = pref.edit();
        prefEditor.putString("ACCESS_KEYSTORE", accessKeystore);
        prefEditor.apply();
    }

    public static String getAccessKeystore(SharedPreferences pref){
        return pref.getString("ACCESS_KEYSTORE", "");
    }

    public static void saveDriveValue(String DriveValue){
        SharedPreferences.Editor prefEditor = bookingPrefs.edit();
        prefEditor.putString("DriveValue", DriveValue);
        prefEditor.apply();
    }

    public static String getDriveValue(){

        // Customer Visit is returned whenever the key is unset, including right after clearRemarks
        // wipes the booking file.
        return bookingPrefs.getString("DriveValue", "Customer Visit");
    }


    public static String getCustomerIdAnniversary(SharedPreferences pref){
        return pref.getString("CustomerIdAniversaryScreen", "");
    }



    public static void saveProfilePictureName(SharedPreferences pref, String PicUri){
        SharedPreferences.Editor prefEditor = pref.edit();
        prefEditor.putString("PROFILE_PICTURE_NAME", PicUri);
        prefEditor.apply();
    }

    public static void saveProfilePictureUrl(SharedPreferences pref, String PicUri){
        SharedPreferences.Editor prefEditor = pref.edit();
        prefEditor.putString("PROFILE_PICTURE_URL", PicUri);
        prefEditor.apply();
    }

    public static String getProfilePictureUrl(SharedPreferences pref){
        return pref.getString("PROFILE_PICTURE_URL", "");
    }

    public static void saveUserDeviceTypeFirebase(SharedPreferences pref,String userDeviceType){
        SharedPreferences.Editor prefEditor = pref.edit();
        prefEditor.putString("USER_DEVICE_TYPE_FIREBASE", userDeviceType);
        prefEditor.apply();
    }

    /**
     * Stored as text that isMpinSessionValid and getSessionElapsedSeconds parse with the pattern
     * EEE MMM dd HH:mm:ss Z yyyy in English. A value in any other form, or the empty string that
     * logoutAndRedirect writes, makes the session read as invalid and its age as 0.
     */
    public static void saveMpinSession(String MpinSession){
        SharedPreferences.Editor prefEditor = mainPrefs.edit();
        prefEditor.putString("MPIN_SESSION", MpinSession);
        prefEditor.apply();
    }

    /**
     * Kept in MPINMyPref rather than MyPref, so clearRemarks and saveMpinSession leave it alone.
     */
    public static void saveMpinKeystore(String mpinKeystore){
        SharedPreferences.Editor prefEditor = mpinPrefs.edit();
        prefEditor.putString("MPIN_KEYSTORE", mpinKeystore);
        prefEditor.apply();
    }

    /**
     * The key is spelled Refreshtoken with a lower-case t; getRefreshToken reads the same
     * spelling, and the logout helpers overwrite it through this method.
     */
    public static void saveRefreshToken(SharedPreferences pref, String refreshToken){
        SharedPreferences.Editor prefEditor = pref.edit();
        prefEditor.putString("Refreshtoken", refreshToken);
        prefEditor.apply();
    }

    public static String getRefreshToken(SharedPreferences pref){
        return pref.getString("Refreshtoken", "");
    }

    public static void saveCalendarDateTime(String CalendarDateTime){
        SharedPreferences.Editor prefEditor = bookingPrefs.edit();
        prefEditor.putString("CalendarDateTime", CalendarDateTime);
        prefEditor.apply();
    }

    public static String getCalendarDateTime(){
        return bookingPrefs.getString("CalendarDateTime", "");
    }

    public static String getMpinKeystore(){
        // Read from MPINMyPref; empty until saveMpinKeystore has run.
        return mpinPrefs.getString("MPIN_KEYSTORE","");
    }

    /**
     * Gson writes the list as a JSON array string; getRemarkList hands that text back unparsed, so
     * readers decode it into RemarksPojo objects themselves.
     */
    public static void saveRemarkList(ArrayList<RemarksPojo> remarksPojos){
        Gson gson = new Gson();
        SharedPreferences.Editor remarkEditor = bookingPrefs.edit();
        remarkEditor.putString("RemarkList", gson.toJson(remarksPojos));
        remarkEditor.apply();
    }

    /**
     * Empty when nothing was saved or after clearRemarks, so a caller decoding the result has to
     * handle the empty string apart from an empty JSON array.
     */
    public static String getRemarkList(){
        return bookingPrefs.getString("RemarkList", "");
    }

    public static void saveRemarkPassList(ArrayList<String> List){
        Gson gson = new Gson();
        SharedPreferences.Editor remarkEditor = bookingPrefs.edit();
        remarkEditor.putString("RemarkPassList", gson.toJson(List));
        remarkEditor.apply();
    }

    public static String getCustomerMobileNo(){
        // The key contains spaces and must be written with the same spelling; the result is empty
        // until then.
        return mainPrefs.getString("CUSTOMER MOBILE NO","");
    }

    /**
     * Passing null throws a NullPointerException when the Boolean is unboxed for putBoolean.
     */
    public static void setEngineExtendFlag(Boolean flag){

        SharedPreferences.Editor prefEditor = mainPrefs.edit();
        prefEditor.putBoolean("ENGINE EXTEND FLAG", flag);
        prefEditor.apply();
    }


    public static void saveZalveRelId(SharedPreferences pref, String diaryId){
        SharedPreferences.Editor prefEditor = pref.edit();
        prefEditor.putString("TRIP_DIARY_ID", diaryId);
        prefEditor.apply();
    }

    public static String getZalveRelId(SharedPreferences pref){
        return pref.getString("TRIP_DIARY_ID", "");
    }
    /**
     * The argument is stored under TRIP_DIARY_NAME, the key getZalveRelName reads.
     */
    public static void saveZalveRelName(SharedPreferences pref, String diaryID){
        SharedPreferences.Editor prefEditor = pref.edit();
        prefEditor.putString("TRIP_DIARY_NAME", diaryID);
        prefEditor.apply();
    }

    public static String getZalveRelName(SharedPreferences pref){
        return pref.getString("TRIP_DIARY_NAME", "");
    }

    /**
     * Saved as an int under TRIP_DIARY_ITEM_POSITION in whichever file the caller passes.
     */
    public static void saveZalveRelItemPosition(SharedPreferences pref, int itemPosition) {
        SharedPreferences.Editor editor = pref.edit();
        editor.putInt("TRIP_DIARY_ITEM_POSITION", itemPosition);
        editor.apply();
    }

    public static void saveWelcomeSkip(SharedPreferences pref, Boolean status){
        SharedPreferences.Editor prefEditor = pref.edit();
        prefEditor.putBoolean("is_welcome_skip", status);
        prefEditor.apply();
    }

    public static boolean isWelcomeSkipped(SharedPreferences pref){
        return pref.getBoolean("is_welcome_skip", false);  // Not skipped by default
    }


    /*
    * Checks whether the MPIN session is still valid
    *
    * */


    public static boolean isMpinSessionValid(){


        // An unset session reads as the empty string, which the parse below rejects, so a missing
        // session counts as invalid.
        String elapsed = mainPrefs.getString("MPIN_SESSION", "");

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("EEE MMM dd HH:mm:ss Z yyyy", Locale.ENGLISH);
        Date testDate = null;
        Long diffInSec;
        try {
            // The pattern needs English day and month names and a numeric zone offset; text in
            // another form throws ParseException and ends at the final return false.
            testDate = simpleDateFormat.parse(elapsed);
            Calendar calendar = Calendar.getInstance();
            Date currentDate =  calendar.getTime();
            // Positive when the saved time is in the past; a saved time in the future gives a
            // negative difference, which stays under the limit and counts as valid.
            long diff = currentDate.getTime() - testDate.getTime();
            diffInSec = TimeUnit.MILLISECONDS.toSeconds(diff);
            timber.log.Timber.i("total time" + diffInSec);
            timber.log.Timber.d("Total Diff Time==%s", diffInSec);
            // Worked example: 600 seconds elapsed is still valid and 601 is not; toSeconds
            // truncates, so 600.9 seconds counts as 600.
            if(diffInSec > 600) // session lasts 10 minutes
            {
                return false;
            }
            else
            {
                return true;
            }

        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Reached only after a ParseException, since both branches inside the try return.
        return false;
    }


    /**
     * Turns a tapped command and the state the user wants into an action word. TrunkUnlock and
     * CancelDelayStart ignore the state, and any other command name yields error. A null command,
     * or a null state for a command that reads it, throws a NullPointerException.
     */
    public static String mapCommandToAction(final String tappedCommand, Boolean intendedState) {
        switch (tappedCommand) {
            case "EngineStartStop":
                return intendedState ? "start" : "stop";
            case "CarFinder":
                return intendedState ? "lights" : "light";
            case "CarLockUnlock":
                return intendedState ? "allLock" : "doorUnlock";
            case "AcOnOff":
                return intendedState ? "setting" : "extend";
            case "TrunkUnlock":
                return "trunkUnlock";
            case "TailGate":
                // Both branches give setting, so TailGate maps the same way whatever the state.
                return intendedState ? "setting" : "setting";
            case "CancelDelayStart":
                return "CancelDelayStart";
            default:
                return "error";
        }
    }

    public static String getTermsAndCondition(){
        try {
            // With an empty default, the result is either the stored text or the empty string, and
            // any exception also ends in the empty string.
            if(null != termsPrefs.getString("TERM_N_COND", ""))
            {
                return termsPrefs.getString("TERM_N_COND", "");
            }
            else
            {
                return "";
            }
        }catch (Exception e){
            return "";

        }
    }

    public static void saveEngineDelayValue(String delayValue){
        SharedPreferences.Editor prefEditor = mainPrefs.edit();
        prefEditor.putString("ENGINE DELAY VALUE", delayValue);
        prefEditor.apply();
    }

    public static String getEngineDelayDisplayTimestamp(){

        return mainPrefs.getString("ENGINE DELAY DISPLAY TIMESTAMP","");
    }
    public static void saveEngineDelayDisplayTimestamp(String delayDisplayTimestamp){
        SharedPreferences.Editor prefEditor = mainPrefs.edit();
        prefEditor.putString("ENGINE DELAY DISPLAY TIMESTAMP", delayDisplayTimestamp);
        prefEditor.apply();
    }
    /**
     * Stored as dash-separated numbers; isAcDelayTimerExpired reads the third part as its delay,
     * so a value with fewer than three parts makes that method throw.
     */
    public static void saveEngineDelayRealValue(String delayRealValue){
        SharedPreferences.Editor prefEditor = mainPrefs.edit();
        prefEditor.putString("ENGINE DELAY REAL VALUE", delayRealValue);
        prefEditor.apply();
    }
    public static String getEngineDelayRealValue(){
        return mainPrefs.getString("ENGINE DELAY REAL VALUE","");
    }
    public static void saveEngineTimeOutValue(String timeOutValue){
        SharedPreferences.Editor prefEditor = mainPrefs.edit();
        prefEditor.putString("ENGINE TIME OUT VALUE", timeOutValue);
        prefEditor.apply();
    }

    public static void saveEngineTimeOutDisplayTimestamp(String timeOutDisplayTimestamp){
        SharedPreferences.Editor prefEditor = mainPrefs.edit();
        prefEditor.putString("ENGINE TIME OUT DISPLAY TIMESTAMP", timeOutDisplayTimestamp);
        prefEditor.apply();
    }

    public static String getEngineTimeOutDisplayTimestamp(){
        return mainPrefs.getString("ENGINE TIME OUT DISPLAY TIMESTAMP","");
    }

    /**
     * Lives in app_term_condition with the terms text, so clearRemarks and the MPIN session writes
     * do not touch it.
     */
    public static void saveFaceNFingerFlag(Boolean faceNfingerFlag){
        SharedPreferences.Editor prefEditor = termsPrefs.edit();
        prefEditor.putBoolean("FACE_N_FINGER", faceNfingerFlag);
        prefEditor.apply();

    }

    public static boolean getFaceNFingerFlag(){
        return termsPrefs.getBoolean("FACE_N_FINGER", false);
    }

    // The customer data of the current session, as set by the last login.
    public static LoginResponse getSingletonCustomer(){
        return AppConfig.instance.profile;
    }

    // Today's date as month/day/year without padding, the form the booking calendar saves.
    public static String getCurrentSystemDate(){
        Calendar calendar = Calendar.getInstance();
        return "" + (calendar.get(Calendar.MONTH) + 1) + "/" + calendar.get(Calendar.DAY_OF_MONTH) + "/" + calendar.get(Calendar.YEAR);
    }

    // The day of the month last tapped in the booking calendar, 0 when none.
    public static int getLastSavedCalendarDate(){
        return bookingPrefs.getInt("CalendarDate", 0);
    }

    /**
     * The context must be an Activity, or the cast throws ClassCastException; the height comes in
     * pixels from the default display's metrics.
     */
    public static int getScreenHeight(Context c) {
        Activity a = (Activity) c;
        DisplayMetrics metrics = new DisplayMetrics();
        a.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return metrics.heightPixels;
    }

    /**
     * Same lookup as getScreenHeight, returning the width in pixels.
     */
    public static int getScreenWidth(Context c) {
        Activity a = (Activity) c;
        DisplayMetrics metrics = new DisplayMetrics();
        a.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return metrics.widthPixels;
    }

    /** Records in the app's log that a service booking screen was opened. */
    public static void onBookingLaunched() {
        timber.log.Timber.i("Service booking launched");
    }

    public static String getAppVersionName(Context context){
        PackageInfo info = new PackageInfo();
        try{
            // If this lookup fails, the empty PackageInfo built above is kept, so the method
            // returns its versionName field, null, rather than throwing.
            info = context.getPackageManager().getPackageInfo(context.getPackageName(), 1);
        }catch(PackageManager.NameNotFoundException e)
        {
            e.printStackTrace();
        }
        return info.versionName;
    }


    /**
     * Passes 03, 04 and 05 through unchanged and turns any other code into the empty string, so 3
     * or 003 become empty; a null code throws a NullPointerException in the switch.
     */
    public static String normalizeStatusCode(String statusCode){
        switch(statusCode)
        {
            case "03":
                return "03";
            case "04":
                return "04";
            case "05":
                return "05";
                default:return "";
        }
    }


    /**
     * Orders weekday abbreviations from SUN to SAT. Example: FRI, MON, XYZ maps to 5 and 1, XYZ is
     * dropped, the numbers sort to 1 and 5, and the result is MON, FRI.
     */
    public static List<String> sortWeekdays(List<String> weekdays)
    {
        Hashtable<String,Integer> days = new Hashtable<String,Integer>();
        days.put("SUN",0);
        days.put("MON",1);
        days.put("TUE",2);
        days.put("WED",3);
        days.put("THU",4);
        days.put("FRI",5);
        days.put("SAT",6);
        Object key =null ;
        ArrayList<Integer> values = new ArrayList<Integer>();
        ArrayList<String> sortedValues = new ArrayList<String>();
        for(int i=0; i<weekdays.size();i++)
        {
            // Lookups are case-sensitive, so mon or Monday is skipped like any unknown name.
            if(days.get(weekdays.get(i))!=null) {
                values.add(days.get(weekdays.get(i)));
            }
        }

        Collections.sort(values);
        for(int i=0; i<values.size();i++)
        {
            Integer getvalue = values.get(i);
            // first, take a set
            Set keys = days.entrySet();
            // Every sorted number came from this table, so the scan always finds its abbreviation
            // before key is added.
            Iterator iterator = keys.iterator();
            while(iterator.hasNext()) {
                Map.Entry mapEntry = (Map.Entry) iterator.next();
                if(getvalue.equals(mapEntry.getValue())) {
                    key = mapEntry.getKey();
                    break;
                }
            }
            // Duplicates survive: MON, MON in gives MON, MON out, because each sorted number is
            // looked up on its own.
            sortedValues.add((String)key );
        }
        return sortedValues;
    }


    /**
     * Reports whether two dd-MM-yyyy strings share day and month regardless of year; a string that
     * fails to parse gives false.
     */
    public static boolean isSameDayAndMonth(String toDateStr , String fromDateStr){
        try{
            // SimpleDateFormat is lenient by default, so an out-of-range day such as 32 rolls into
            // the next month before the comparison.
            SimpleDateFormat dateFormatter = new SimpleDateFormat("dd-MM-yyyy");
            Date toDate = dateFormatter.parse(toDateStr);
            String toDD = (String) DateFormat.format("dd",   toDate);
            String toMM = (String) DateFormat.format("MM",   toDate);
            Date fromDate = dateFormatter.parse(fromDateStr);
            String fromDD = (String) DateFormat.format("dd",   fromDate);
            String fromMM = (String) DateFormat.format("MM",   fromDate);

            //day and month must both match
            if(toDD.equals(fromDD) && toMM.equals(fromMM))
            {
                timber.log.Timber.i("Dates are same");
                return true;
            }else
            {
                timber.log.Timber.i("Dates are not same date");
                return false;
            }


        }catch(ParseException e)
        {
            e.printStackTrace();
            return false;
        }
    }


    /**
     * Returns the age of the saved MPIN session in seconds, or 0 when the session is empty or
     * unparsable, so the result alone cannot tell a missing session from one saved this second.
     */
    public static Long getSessionElapsedSeconds(){

        String elapsed = mainPrefs.getString("MPIN_SESSION", "");

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("EEE MMM dd HH:mm:ss Z yyyy", Locale.ENGLISH);
        Date testDate = null;
        Long diffInSec = 0L;
        try {
            testDate = simpleDateFormat.parse(elapsed);
            Calendar calendar = Calendar.getInstance();
            Date currentDate =  calendar.getTime();
            long diff = currentDate.getTime() - testDate.getTime();
            diffInSec = TimeUnit.MILLISECONDS.toSeconds(diff);
            timber.log.Timber.i("total time" + diffInSec);
            timber.log.Timber.d("Total Diff Time==%s", diffInSec);

        } catch (ParseException e) {
            e.printStackTrace();
        }
        return diffInSec;
    }

    /**
     * Returns true while the seconds since timestamp are within the delay window, and false after
     * it or when timestamp does not parse. The window comes from the stored engine delay value,
     * not from the arguments.
     */
    public static boolean isAcDelayTimerExpired(String timestamp, Boolean extend){

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("EEE MMM dd HH:mm:ss Z yyyy", Locale.ENGLISH);
        Date testDate = null;
        Long diffInSec;
        try {
            testDate = simpleDateFormat.parse(timestamp);
            Calendar calendar = Calendar.getInstance();
            Date currentDate =  calendar.getTime();
            long diff = currentDate.getTime() - testDate.getTime();
            diffInSec = TimeUnit.MILLISECONDS.toSeconds(diff);
            timber.log.Timber.i("total time" + diffInSec);
            timber.log.Timber.d("Total getAcDelayTimerDifference Time==%s", diffInSec);

            String engineDelayRealValue = getEngineDelayRealValue();
            // The stored value must hold at least three dash-separated parts with a whole number
            // third; otherwise the index or Integer.parseInt throws, and only ParseException is
            // caught here.
            String[] splitDelaySeq = engineDelayRealValue.split("-");
            int delayThree = 0;

            if(extend){
                // Extending adds 10 to the stored number before scaling, which becomes 1000 more
                // seconds after the multiplication below.
                delayThree = Integer.parseInt(splitDelaySeq[2]) + 10; // extended delay adds 10
            }
            else{
                delayThree = Integer.parseInt(splitDelaySeq[2]);
            }

            // Worked example: a stored value whose third part is 3 gives 3 * 100 = 300 seconds, or
            // (3 + 10) * 100 = 1300 when extend is true.
            Long time = (long) (delayThree * 100);

            // At exactly 300 seconds of a 300-second window the result is still true; at 301 it is
            // false.
            if(diffInSec <= time){
                return true;
            }else{
                return false;
            }

        } catch (ParseException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Seconds from timestamp to now, parsed with the same pattern as the session checks; negative
     * for a future time and 0 when the text does not parse.
     */
    public static long getSecondsSince(String timestamp){

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("EEE MMM dd HH:mm:ss Z yyyy", Locale.ENGLISH);
        Date testDate = null;
        Long diffInSec = 0L;
        try {
            testDate = simpleDateFormat.parse(timestamp);
            Calendar calendar = Calendar.getInstance();
            Date currentDate =  calendar.getTime();
            long diff = currentDate.getTime() - testDate.getTime();
            diffInSec = TimeUnit.MILLISECONDS.toSeconds(diff);

            timber.log.Timber.i("total time" + diffInSec);
            timber.log.Timber.d("Total getAcDelayResumeTimerDifference Time==%s", diffInSec);

        } catch (ParseException e) {
            e.printStackTrace();
        }
        return diffInSec;
    }


    /**
     * 0 until a value is stored under SHOW_LOCATION_DISCLOSURE_DIALOG.
     */
    public static Integer getLocationDisclosureCount(){

       return mainPrefs.getInt("SHOW_LOCATION_DISCLOSURE_DIALOG",0);
    }


    /**
     * Converts a server time of the form dd-MM-yyyy hh:mm:ss a into dd MMM yyyy hh:mm a, so
     * 05-03-yyyy 02:07:09 PM becomes 05 Mar yyyy 02:07 PM, with the seconds dropped.
     */
    public static String formatTimestamp(String lastUpdatedTimestamp){

        String correctFormatDate = "";
        try{
            // Parsing uses English so that AM and PM match, while the output formatter takes the
            // month name from the device locale.
            SimpleDateFormat dateFormatter = new SimpleDateFormat("dd-MM-yyyy hh:mm:ss a", Locale.ENGLISH);
            Date fromDate = dateFormatter.parse(lastUpdatedTimestamp);
            SimpleDateFormat format0 = new SimpleDateFormat("dd MMM yyyy hh:mm a");
            correctFormatDate = format0.format(fromDate);
            timber.log.Timber.d(correctFormatDate);
        }catch (Exception e){
            e.printStackTrace();
            // Any failure, a null input included, returns the input as given.
            correctFormatDate = lastUpdatedTimestamp;
        }

        return correctFormatDate;
    }



    //Checks whether the given package is installed and enabled
    public static boolean isPackageEnabled( String pkguri,PackageManager pm) {
        try {
            ApplicationInfo info = pm.getApplicationInfo(pkguri, 0);
            // A package that is installed but disabled reports false, the same as one that is
            // missing.
            return info.enabled;
        } catch (PackageManager.NameNotFoundException e) {
            // It is not installed
            return false;
        }
    }


    /**
     * True as soon as filename exists under any entry of rootPaths; false only after every entry
     * has been checked.
     */
    public static boolean isRootBinaryPresent(String filename) {
        for (String path : rootPaths) {
            File file = new File(path, filename);
            if(file.exists()) {
                return true;
            }
        }
        return false;
    }

    /**
     * An empty string returns true because the loop never runs; Character.isDigit also accepts
     * digits from other scripts, and a minus sign or decimal point makes the result false.
     */
    public static boolean isNumeric(String string) {
        boolean result = true;

        for (int i = 0; i < string.length(); i++) {
            if (Character.isDigit(string.charAt(i))) {
                result = true;
            } else {
                result = false;
                break;
            }
        }
        return result;
    }

    /**
     * @param context Context ref
     * @param drawableId Image resource
     * @return descriptor of the drawable drawn on a 100x100 bitmap
     */
    public static com.mapbox.mapboxsdk.annotations.Icon drawableToBitmapDescriptor(Context context, int drawableId) {
        Drawable background = context.getResources().getDrawable(drawableId, context.getTheme());
        Bitmap bitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);

        if (background != null) {
            // The drawable is stretched to fill the whole 100 by 100 canvas whatever its own size;
            // if it is null, the icon is a blank transparent bitmap.
            background.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            background.draw(canvas);
        }

       return com.mapbox.mapboxsdk.annotations.IconFactory.getInstance(context).fromBitmap(bitmap);
    }


    public static void hideKeyboard(Activity activity) {
        // Check if no view has focus:
        InputMethodManager inputManager = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        View view = activity.getCurrentFocus();

        if (view == null) {
            // With nothing focused, a new View of this activity is used so that getWindowToken can
            // be called on a non-null view.
            view = new View(activity);
        }

        inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Sets the state on this view and then, depth first, on every descendant, so disabling a
     * layout disables each control inside it.
     */
    public static void setViewTreeEnabled(View v, boolean state) {
            v.setEnabled(state);

            if (v instanceof ViewGroup) {
                ViewGroup vg = ((ViewGroup) v);

                for (int i = 0; i < vg.getChildCount(); i++) {
                    View child = vg.getChildAt(i);
                    setViewTreeEnabled(child, state);
                }
            }
    }

    /**
     * Signs the user out locally by storing false for the login state and encrypted empty strings
     * for the refresh token, customer id and access keystore in pref, then opens NewLoginActivity.
     * The context must be an Activity, because it is cast to finish it.
     */
    public static void resetSessionAndGoToLogin(Context context, SharedPreferences pref){
        SessionUtils.saveLoginState(pref, false);
        String refToken =  SecureStorage.encrypt(context, "");
        SessionUtils.saveRefreshToken(pref, refToken);
        String customerId =  SecureStorage.encrypt(context, "");
        SessionUtils.saveCustomerId(pref, customerId);
        String access_keystore = SecureStorage.encrypt(context, "");
        SessionUtils.saveAccessKeystore(pref, access_keystore);

        // The writes above use apply, so they are already visible in memory when the login screen
        // starts.
        context.startActivity(new Intent(context, NewLoginActivity.class));
        ((Activity)context).finish();

    }
    /**
     * Turns a dd-MM-yyyy date into dd MMM, yyyy, so 07-11-yyyy becomes 07 Nov, yyyy. An empty
     * input returns null rather than an empty string, a null input throws at equals, and a string
     * that does not parse comes back unchanged.
     */
    public static String formatDateDisplay(String profileDOB) {
        String correctFormatDate="";

        if(profileDOB.equals("")){

            return null;
        }
        else {
            SimpleDateFormat dateFormatter = new SimpleDateFormat("dd-MM-yyyy");
            SimpleDateFormat displayFormatter = new SimpleDateFormat("dd-MMM-yyyy");
            try {
                Date initialDate = dateFormatter.parse(profileDOB);
                String currentFormat = displayFormatter.format(initialDate);
                Date newDate = displayFormatter.parse(currentFormat);
                SimpleDateFormat format1 = new SimpleDateFormat("dd MMM, yyyy");
                correctFormatDate = format1.format(newDate);

            } catch (ParseException e) {
                e.printStackTrace();
                correctFormatDate =  profileDOB;
            }
            return correctFormatDate;
        }
    }

    /**
     * Same steps as formatDateDisplay for month and year: 03-yyyy becomes Mar yyyy, an empty input
     * returns null and an unparsable input comes back unchanged.
     */
    public static String formatMonthYear(String usage){

        String correctFormatDate="";

        if(usage.equals("")){

            return null;
        }
        else {

            SimpleDateFormat dateFormatter = new SimpleDateFormat("MM-yyyy");
            SimpleDateFormat displayFormatter = new SimpleDateFormat("MMM-yyyy");
            try {
                Date initialDate = dateFormatter.parse(usage);
                String currentFormat = displayFormatter.format(initialDate);

                Date newDate = displayFormatter.parse(currentFormat);

                SimpleDateFormat format1 = new SimpleDateFormat("MMM yyyy");
                 correctFormatDate = format1.format(newDate);

            } catch (ParseException e) {
                e.printStackTrace();
                correctFormatDate =  usage;
            }

            return correctFormatDate;
        }
    }


    /**
     * Both ends must be dd-MM-yyyy hh:mm:ss a, and the result joins them as dd MMM yyyy, hh:mm a
     * with a spaced dash between. If either end fails to parse, the whole result is the empty
     * string, because the join happens only after both parse.
     */
    public static String formatDateRange(String startTime, String endTime){

        String formatedRange ="";
        SimpleDateFormat dayFormatter = new SimpleDateFormat("dd-MM-yyyy hh:mm:ss a", Locale.ENGLISH);

        try {
            Date startDate  = dayFormatter.parse(startTime);
            Date endDate  = dayFormatter.parse(endTime);


            SimpleDateFormat startDateFormatter = new SimpleDateFormat("dd MMM yyyy, hh:mm a");
            SimpleDateFormat endDateFormatter = new SimpleDateFormat("dd MMM yyyy, hh:mm a");
            String tStart = startDateFormatter.format(startDate);
            String tEnd = endDateFormatter.format(endDate);

            formatedRange = tStart + " - " +  tEnd;

        } catch (ParseException e) {
            e.printStackTrace();
        }

        return formatedRange;
    }


    /**
     * Formats a dd-MM-yyyy hh:mm:ss a vehicle time as dd MMM yyyy hh:mm a. When parsing fails, the
     * raw text comes back with every Z and T removed, wherever those letters appear.
     */
    public static String formatVehicleTimeStamp(String lastUpdateVehicleTime){
        timber.log.Timber.i("getVehicleTimeStamp : %s", lastUpdateVehicleTime);
        String vehicleTimeStamp = "";
        SimpleDateFormat dateFormatter = new SimpleDateFormat("dd-MM-yyyy hh:mm:ss a", Locale.ENGLISH);
        SimpleDateFormat format1 = new SimpleDateFormat("dd MMM yyyy hh:mm a");
        try {
            Date initialDate = dateFormatter.parse(lastUpdateVehicleTime);
            vehicleTimeStamp = format1.format(initialDate);
        } catch (ParseException e) {
            e.printStackTrace();
            vehicleTimeStamp = lastUpdateVehicleTime.replace("Z","").replace("T","");
        }

        return vehicleTimeStamp;
    }


    /**
     * Stored under is_login_in in the file the caller passes; the reset and logout helpers set it
     * to false before leaving.
     */
    public static void saveLoginState(SharedPreferences pref, Boolean value){
        SharedPreferences.Editor prefEditor = pref.edit();
        prefEditor.putBoolean("is_login_in", value);
        prefEditor.apply();
    }

    /**
     * Fills imageView with the user's photo. It uses a local file named in the PicUri default
     * preference when that file belongs to this user, else profileUrl through Glide at 150 by 150,
     * else a default drawable chosen by from.
     */
    public static void loadProfileImage(BaseActivity activity, String mobile, String email, ImageView imageView, String from, RelativeLayout layout, String profileUrl){
        String picUri = PreferenceManager.getDefaultSharedPreferences(activity).getString("PicUri", "");
        try {
            if (picUri == null) {
                timber.log.Timber.i("Image Path is not present. Hence loading from API");
                com.bumptech.glide.RequestBuilder requestBuilder = com.bumptech.glide.Glide.with(activity).asDrawable();
                requestBuilder.load(profileUrl);
                requestBuilder.apply(new com.bumptech.glide.request.RequestOptions().override(150, 150)).into(imageView);
                return;
            }
            // With no local path, the remote URL wins when present, and only a null URL falls
            // through to the default images.
            if (picUri.equals("")) {
                if (profileUrl != null) {
                    timber.log.Timber.i("Profile Image Path is not present. Hence loading from API");
                    com.bumptech.glide.RequestBuilder requestBuilder = com.bumptech.glide.Glide.with(activity).asDrawable();
                    requestBuilder.load(profileUrl);
                    requestBuilder.apply(new com.bumptech.glide.request.RequestOptions().override(150, 150)).into(imageView);
                    return;
                }
                timber.log.Timber.i("Profile Image Path from both storage & API is not present. Hence loading the default.");
                // Login, Dashboard and LeaderBoard get their own icons, Profile hides layout and
                // sets the avatar only when layout is not null, and any other value leaves the
                // view untouched. A null from throws a NullPointerException here, which the catch
                // below does not cover.
                switch (from) {
                    case "Login":
                        imageView.setImageResource(R.drawable.ic_user_difer_image);
                        break;
                    case "Dashboard":
                    case "LeaderBoard":
                        imageView.setImageResource(R.drawable.ic_menu_profile_icon);
                        break;
                    case "Profile":
                        if (layout != null) {
                            layout.setVisibility(View.GONE);
                            imageView.setImageResource(R.drawable.ic_avatar);
                        }
                        break;
                    default:
                        break;
                }
                return;
            }

            // Stored value is "path#type#owner"; the image is only shown for the matching owner
            String[] picUriParts = picUri.split("#");
            timber.log.Timber.i("Image path reference --> %s", new File(picUriParts[0]));
            // A value without # is kept as a single part and is not loaded, though layout is still
            // made visible below.
            if (picUriParts.length > 1) {
                // The type Mob compares the owner with mobile; any other type compares it with
                // email, ignoring case.
                String owner = picUriParts[1].equalsIgnoreCase("Mob") ? mobile : email;
                // A value with exactly two parts throws ArrayIndexOutOfBoundsException on this
                // index, which the outer catch absorbs, skipping the visibility change.
                if (picUriParts[2].equalsIgnoreCase(owner)) {
                    try {
                        com.bumptech.glide.RequestBuilder requestBuilder = com.bumptech.glide.Glide.with(activity).asDrawable();
                        requestBuilder.load(new File(picUriParts[0]));
                        requestBuilder.apply(new com.bumptech.glide.request.RequestOptions().override(150, 150)).into(imageView);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            // Reached whether or not the owner matched, so the layout shows even when no image was
            // loaded.
            if (layout != null) {
                layout.setVisibility(View.VISIBLE);
            }
        } catch (ArrayIndexOutOfBoundsException e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the server's error message as a toast, or logs the user out when the error code is
     * 80056 or 80057. A missing error body or a failed read shows the generic erro_message string
     * instead.
     */
    public static void handleErrorResponse(BaseActivity activity, SharedPreferences preferences, Response response){
        Gson gson = new GsonBuilder().create();
        try {
            ResponseBody errorBody = response.errorBody();
            if (errorBody != null) {
                // string() reads the body to its end, so it can be read only once. A body that is
                // not JSON makes Gson throw an exception this method does not catch, and a body
                // without status makes the next line throw a NullPointerException.
                ErrorBaseResponse errorResponse = gson.fromJson(errorBody.string(), ErrorBaseResponse.class);
                // These two codes log the user out
                if (errorResponse.status.code.intValue() != 80056 && errorResponse.status.code.intValue() != 80057) {
                    activity.showToast(errorResponse.status.message);
                } else {
                    logoutAndRedirect(activity, preferences, errorResponse.status.message);
                }
            } else {
                activity.showToast(activity.getResources().getString(R.string.erro_message));
            }
        } catch (IOException e) {
            activity.showToast(activity.getResources().getString(R.string.erro_message));
        }
    }

    /** A guest login ends on the guest landing, opened as SplashNavigationTask opens it for a saved guest. */
    public static void openGuestLanding(Activity activity, GuestLoginResponse guestLoginResponse){
        Intent intent = new Intent(activity, PelraVikActivity.class);
        intent.putExtra("customerId", guestLoginResponse.customerId);
        // Only customerId is passed on, and the calling activity is finished, so Back does not
        // return to it.
        activity.startActivity(intent);
        activity.finish();
    }

    /**
     * Opens the dashboard with the login data, the mobile value under fcm, the action type and the
     * notification bundle, then finishes the login-flow screens still held in static fields and
     * the calling activity. When loginData has no vehicleDetails, nothing happens and the caller
     * stays on screen.
     */
    public static void divertDtcuDashboard(Context context,LoginResponse loginData,String mobile,String from,Bundle bundle){
        timber.log.Timber.d("dashboard divertDTCUDashboard==");
        if (loginData.vehicleDetails != null) {

            Intent intent = new Intent(context, DashboardMainActivity.class);
            intent.putExtra("login_data", loginData);
            intent.putExtra("fcm", mobile);
            intent.putExtra("actionType", from);
            intent.putExtra("notification_bundle", bundle);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(intent);

            // These screens keep their live instance in static fields, and each is finished only
            // when its field is set.
            Activity signInActivity = NewSignInActivity.currentActivity;
            if (signInActivity != null) {
                signInActivity.finish();
            }
            Activity signInEmailActivity = SignInEmailActivity.activity;
            if (signInEmailActivity != null) {
                signInEmailActivity.finish();
            }
            Activity createMPinActivityNew = CreateMPinActivityNew.instance;
            if (createMPinActivityNew != null) {
                createMPinActivityNew.finish();
            }
            Activity loginAsDiferUserActivity = LoginAsDiferUserActivity.currentActivity;
            if (loginAsDiferUserActivity != null) {
                loginAsDiferUserActivity.finish();
            }

            Activity guestRegisterActivity = GuestRegisterActivity.activity;
            if(guestRegisterActivity != null){
                guestRegisterActivity.finish();
            }

            Activity pelraVikActivity = PelraVikActivity.instance;
            if(pelraVikActivity != null){
                pelraVikActivity.finish();
            }

            ((Activity)context).finish();
        }
    }

    /**
     * Ends the session after a logout error code. It finishes the dashboard if open, stores false
     * for the login state and encrypted empty strings for the tokens in mPrefs, wipes the booking
     * file, empties the MPIN session and cancels the two MpinManager fields, then opens
     * LoginAsDiferUserActivity and shows the message.
     */
    public static void logoutAndRedirect(BaseActivity baseActivity, SharedPreferences mPrefs, String message){
        Activity dashboardMainActivity = DashboardMainActivity.currentActivity;
        if (dashboardMainActivity != null)
        {
            dashboardMainActivity.finish();
        }
        SessionUtils.saveLoginState(mPrefs, false);
        String refToken =  SecureStorage.encrypt(baseActivity, "");
        SessionUtils.saveRefreshToken(mPrefs, refToken);
        String customerId =  SecureStorage.encrypt(baseActivity, "");
        SessionUtils.saveCustomerId(mPrefs, customerId);
        String access_keystore = SecureStorage.encrypt(baseActivity, "");
        SessionUtils.saveAccessKeystore(mPrefs, access_keystore);
        // Wipes the whole booking file, not only remarks, so a half-filled booking does not carry
        // over into the next sign-in.
        clearRemarks();
        //Also need to remove mpin session
        SessionUtils.saveMpinSession("");
        // Both MpinManager fields are static and may be null; each is cancelled only when set.
        if(MpinManager.vehicleLongitude != null)
        {
            MpinManager.vehicleLongitude.cancel();
        }
        if(MpinManager.appSharedPref != null)
        {
            MpinManager.appSharedPref.cancel();
        }
        Intent i = new Intent(baseActivity, LoginAsDiferUserActivity.class);
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // NEW_TASK with CLEAR_TASK starts the login screen in a fresh task and removes the
        // activities already in it, so Back cannot reach the signed-out screens.
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        baseActivity.startActivity(i);
        baseActivity.finish();
        baseActivity.showToast(message);

    }

    /**
     * Copies the listed EXIF tags from the image behind src into the file at dest, skipping tags
     * that src lacks. The dest file must already exist as a supported image, and an I/O failure
     * propagates as IOException.
     */
    public static void copyExifFromUri(Uri src, String dest, ContentResolver resolver) throws IOException {
            InputStream in= null;
            in = resolver.openInputStream(src);
            String[] attributes = new String[] {
                    "DateTime",
                    "DateTimeDigitized",
                    "ExposureTime",
                    "Flash",
                    "FocalLength",
                    "GPSAltitude",
                    "GPSAltitudeRef",
                    "GPSDateStamp",
                    "GPSLatitude",
                    "GPSLatitudeRef",
                    "GPSLongitude",
                    "GPSLongitudeRef",
                    "GPSProcessingMethod",
                    "GPSTimeStamp",
                    "Make",
                    "Model",
                    "Orientation",
                    "SubSecTime",
                    "WhiteBalance"
            };

            androidx.exifinterface.media.ExifInterface oldexif = null;
            if(in != null){
                oldexif = new androidx.exifinterface.media.ExifInterface(in);
            }

            androidx.exifinterface.media.ExifInterface newexif = new androidx.exifinterface.media.ExifInterface(dest);
            for (int i = 0; i < attributes.length; i++) {
                String value = oldexif.getAttribute(attributes[i]);
                // Each tag value, null included, is logged at error level under a tag that names
                // the attribute.
                Log.e("acme media " + attributes[i], "" + value);
                if (value != null)
                    newexif.setAttribute(attributes[i], value);
            }
            // saveAttributes rewrites dest with the copied tags, and tags not in the list keep
            // whatever dest already had.
            newexif.saveAttributes();
    }

    /**
     * Builds the same dashboard intent as divertDtcuDashboard without starting it or finishing any
     * screen. It returns null when loginData has no vehicleDetails, so callers must check the
     * result before startActivity.
     */
    public static Intent getDivertDtcuDashboardIntent(Context context,LoginResponse loginData,String mobile,String from,Bundle bundle){
        if (loginData.vehicleDetails != null) {

            timber.log.Timber.d("dashboard getDivertDTCUDashboard==");
            Intent intent = new Intent(context, DashboardMainActivity.class);
            intent.putExtra("login_data", loginData);
            intent.putExtra("fcm", mobile);
            intent.putExtra("actionType", from);
            intent.putExtra("notification_bundle", bundle);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            return intent;
        }
        return null;
    }
    /**
     * Picks one device type for the whole vehicle list, with DTCU ahead of Dongle ahead of UIO.
     * Dongle and DTCU together give DTCU, and Dongle with any other type gives Dongle. An empty
     * list, or one with neither name, gives UIO.
     */
    public static String getDeviceType(List<VehicleInfo>vehicleInfo){
        List<String> deviceType=new ArrayList<>();
        for(int i=0;i<vehicleInfo.size();i++){
            deviceType.add(vehicleInfo.get(i).deviceType);
        }
        if(!deviceType.contains("DTCU")){
            if(!deviceType.contains("Dongle")){
                return "UIO";
            }else{
                return "Dongle";
            }
        }else{
            return "DTCU";
        }
    }

    /**
     * Returns the address when it matches and the empty string otherwise. Case is ignored, the
     * part before @ takes letters, digits, underscore, dot and dash, and the last label after a
     * dot must be 2 to 4 letters, so a five-letter ending or a domain with no dot fails.
     */
    public static String validateEmail(String email) {
        final String EMAIL_PATTERN =
                "^[\\w.-]+@([\\w\\-]+\\.)+[A-Z]{2,4}$";
        Pattern pattern = Pattern.compile(EMAIL_PATTERN, Pattern.CASE_INSENSITIVE);
        Matcher matcher = pattern.matcher(email);
        if (matcher.matches())
            return email;
        else
            return "";
    }

    /**
     * Empties a value that is all letters or not exactly 10 characters long, and otherwise returns
     * it untouched; a 10-character value is kept even if it mixes letters, slashes or spaces.
     */
    public static String sanitizeDate(String date) {
        if (Pattern.matches("[a-zA-Z]+", date) || date.length() != 10) {
            return "";
        } else {
           return date;
        }
    }

    /**
     * Returns the whole days from today to a dd-MM-yyyy date as text, positive ahead and negative
     * behind. An unparsable date leaves testDate null, so setTime throws and the outer catch
     * returns the empty string.
     */
    public static String daysUntilDate(String targetDateFormatted) {
        String daysUntilDate;
        try {
            String date = targetDateFormatted;
            SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
            Date testDate = null;
            Date currentDate = null;
            try {
                testDate = sdf.parse(date);
                // Formatting now and parsing it back keeps only the date part, dropping the
                // current time of day.
                currentDate = sdf.parse(sdf.format(new Date()));
            } catch (ParseException e) {
                e.printStackTrace();
            }
            Calendar today = Calendar.getInstance();
            today.setTime(currentDate);
            int today_y = today.get(Calendar.YEAR);
            int today_m = today.get(Calendar.MONTH);
            int today_d = today.get(Calendar.DATE);

            Calendar second = Calendar.getInstance();
            second.setTime(testDate);
            int second_y = second.get(Calendar.YEAR);
            int second_m = second.get(Calendar.MONTH);
            int second_d = second.get(Calendar.DATE);

            Calendar date1 = Calendar.getInstance();
            Calendar date2 = Calendar.getInstance();
            date1.clear();
            // clear resets every field, so setting year, month and day leaves both calendars at
            // midnight of their day in the default zone.
            date1.set(today_y, today_m, today_d);

            date2.clear();
            date2.set(second_y, second_m, second_d);

            long diffInMillisec = date2.getTimeInMillis() - date1.getTimeInMillis();

            // 8.64E07 is the number of milliseconds in a day, a double so that the division is
            // exact. Both calendars were rebuilt at midnight, so the difference is a whole number
            // of days: ten days ahead gives "10" and yesterday gives "-1".
            int days = (int) (diffInMillisec / 8.64E07);
            daysUntilDate = days + "";
        } catch (Exception e) {
            daysUntilDate = "";
            e.printStackTrace();
        }
        return daysUntilDate;
    }

    /**
     * Runs exactly the same steps as daysUntilDate and gives the same result for every input.
     */
    public static String daysUntilDateLegacy(String targetDateFormatted) {
        String daysUntilDate;
        try {
            String date = targetDateFormatted;
            SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
            Date testDate = null;
            Date currentDate = null;
            try {
                testDate = sdf.parse(date);
                currentDate = sdf.parse(sdf.format(new Date()));
            } catch (ParseException e) {
                e.printStackTrace();
            }
            Calendar today = Calendar.getInstance();
            today.setTime(currentDate);
            int today_y = today.get(Calendar.YEAR);
            int today_m = today.get(Calendar.MONTH);
            int today_d = today.get(Calendar.DATE);

            Calendar second = Calendar.getInstance();
            second.setTime(testDate);
            int second_y = second.get(Calendar.YEAR);
            int second_m = second.get(Calendar.MONTH);
            int second_d = second.get(Calendar.DATE);

            Calendar date1 = Calendar.getInstance();
            Calendar date2 = Calendar.getInstance();
            date1.clear();
            date1.set(today_y, today_m, today_d);

            date2.clear();
            date2.set(second_y, second_m, second_d);

            long diffInMillisec = date2.getTimeInMillis() - date1.getTimeInMillis();

            int days = (int) (diffInMillisec / 8.64E07);
            daysUntilDate = days + "";
        } catch (Exception e) {
            daysUntilDate = "";
            e.printStackTrace();
        }
        return daysUntilDate;
    }

    /**
     * Today's date in the device zone as dd-MM-yyyy with zero padding, unlike the unpadded
     * month/day/year forms elsewhere in this class.
     */
    public static String getCurrentDate() {
        Date c = Calendar.getInstance().getTime();
        timber.log.Timber.d("Current time => %s", c);

        SimpleDateFormat df = new SimpleDateFormat("dd-MM-yyyy");
        return df.format(c);
    }

    // Date two days from now in UTC, as M/d/yyyy
    public static String getDateAfterTwoDays() {
        // The calendar runs in UTC, so near midnight the result can differ by a day from a date
        // computed in the device zone. The month is made 1-based and nothing is zero-padded, as in
        // 3/9/yyyy.
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        calendar.add(Calendar.DATE, 2);
        int day = calendar.get(Calendar.DATE);
        int month = calendar.get(Calendar.MONTH) + 1;
        int year = calendar.get(Calendar.YEAR);
        return "" + month + "/" + day + "/" + year;
    }



    /**
     * Sets svtStatus on the first vehicle in the shared login profile whose VIN equals carVin.
     * Nothing happens when the profile or its vehicle list is missing or empty, or when no VIN
     * matches.
     */
    public static void updateSvtStatus(String carVin, String svtStatus) {
        LoginResponse loginData = AppConfig.instance.profile;
        if (loginData != null) {
            List<VehicleInfo> vehicleList = loginData.vehicleDetails;
            if (vehicleList != null && vehicleList.size() > 0) {
                for (int i = 0; i < vehicleList.size(); i++) {
                    // vinNumber must be non-null for each vehicle checked before the match, or the
                    // equals call throws a NullPointerException.
                    if (vehicleList.get(i).vinNumber.equals(carVin)) {
                        // Writes through AppConfig.instance.profile, the same object loginData
                        // refers to, so later readers of the profile see the change.
                        AppConfig.instance.profile.vehicleDetails.get(i).svtStatus = svtStatus;
                        break;
                    }
                }
                getSvtStatusForVin(carVin);
            }
        }
    }

    /**
     * Returns the svtStatus of the first vehicle whose VIN equals carVin, or nothing when there is
     * no profile, no vehicle list, no match or a null status, so callers never receive null.
     */
    public static String getSvtStatusForVin(String carVin) {

        LoginResponse loginData = AppConfig.instance.profile;
        if (loginData != null){
            List<VehicleInfo> vehicleList = loginData.vehicleDetails;

            timber.log.Timber.i("HelpDialogFragmentgetSVTStatusForVin : vehicle_details " + vehicleList);

            if (vehicleList != null && vehicleList.size() > 0) {
                for (int i = 0; i < vehicleList.size(); i++) {
                    if(vehicleList.get(i).vinNumber.equals(carVin)){
                        timber.log.Timber.i("HelpDialogFragmentgetSVTStatusForVin : vehicle_details.get(i).getSvtStatus() " + vehicleList.get(i).svtStatus);

                        if (null == vehicleList.get(i).svtStatus) {
                            return "nothing";
                        } else {
                            return  vehicleList.get(i).svtStatus;
                        }
                    }
                }
            }
        }
        return "nothing";
    }

    /**
     * Lists the paths of the files in the app's external files directory under
     * hcil/zalveRelName/customerId as an untyped list of path strings, in the order listFiles
     * gives. Subdirectories are included because only existence is tested, and a missing directory
     * yields an empty list.
     */
    public static ArrayList getZalveRelImages(Context context, String customerId, String zalveRelName) {

        File[] allFiles = null;
        //Getting list of images from local diary directory
        File pictureFileDir = context.getExternalFilesDir("hcil/"+ zalveRelName + "/" + customerId);

        ArrayList picturePaths = new ArrayList();
        if (pictureFileDir.isDirectory() && pictureFileDir.exists()) {
            allFiles = pictureFileDir.listFiles();
            if (allFiles != null) {
                for (File file : allFiles) {
                    if (file.exists()) {
                        picturePaths.add(file.getPath());
                    }
                }
                timber.log.Timber.i("Trip diary images in local reference : %s", picturePaths.size());
            }
        } else {
            timber.log.Timber.i("Trip diary image directory does not exist.");
        }

        return picturePaths;
    }
    /**
     * Same as divertDtcuDashboard but opens CongratulationScreenActivity. It finishes only the
     * sign-in, email sign-in, MPIN creation and login-as-different-user screens, leaving the guest
     * registration and guest landing screens open.
     */
    public static void openCongratulationScreen(Context context, LoginResponse loginData, String mobile, String from, Bundle bundle){
        if (loginData.vehicleDetails != null) {
            Intent intent = new Intent(context, CongratulationScreenActivity.class);
            intent.putExtra("login_data", loginData);
            intent.putExtra("fcm", mobile);
            intent.putExtra("actionType", from);
            intent.putExtra("notification_bundle", bundle);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(intent);

            Activity signInActivity = NewSignInActivity.currentActivity;
            if (signInActivity != null) {
                signInActivity.finish();
            }
            Activity signInEmailActivity = SignInEmailActivity.activity;
            if (signInEmailActivity != null) {
                signInEmailActivity.finish();
            }
            Activity createMPinActivityNew = CreateMPinActivityNew.instance;
            if (createMPinActivityNew != null) {
                createMPinActivityNew.finish();
            }
            Activity loginAsDiferUserActivity = LoginAsDiferUserActivity.currentActivity;
            if (loginAsDiferUserActivity != null) {
                loginAsDiferUserActivity.finish();
            }
            ((Activity)context).finish();
        }
    }


    /**
     * Turns an EXIF degrees, minutes, seconds rational triple into decimal degrees. The hemisphere
     * sits in a separate Ref tag that this method does not read, so the result keeps the sign of
     * the numbers given.
     */
    public static Float parseGpsCoordinates(String inputCoordinates) {
        // parse "42/1,14448/256,43968/256"
        String[] parts = inputCoordinates.split(",", 3);
        String[] subSides = parts[0].split("/", 2);
        // Worked example with 42/1,14448/256,43968/256: 42 + 56.4375 / 60 + 171.75 / 3600 = 42 +
        // 0.940625 + 0.047708, about 42.98833 degrees.
        Double hourse = new Double(subSides[0]) / new Double(subSides[1]);
        subSides = parts[1].split("/", 2);
        Double min = new Double(subSides[0]) / new Double(subSides[1]);
        subSides = parts[2].split("/", 2);
        Double sec = new Double(subSides[0]) / new Double(subSides[1]);

        Double coordinAte = (hourse + (min / 60) + (sec / 3600));

        // Narrowing the double to float keeps about seven significant digits of the result.
        Float floatCoord = new Float(coordinAte);

        return floatCoord;
    }

    /**
     * File-to-file form of copyExifFromUri with the same tag list: tags missing in src are
     * skipped, dst keeps its other tags, and both paths must name existing images or IOException
     * propagates.
     */
    public static void copyExifData(String src, String dst) throws IOException {
            String[] attributes = new String[] {
                    "DateTime",
                    "DateTimeDigitized",
                    "ExposureTime",
                    "Flash",
                    "FocalLength",
                    "GPSAltitude",
                    "GPSAltitudeRef",
                    "GPSDateStamp",
                    "GPSLatitude",
                    "GPSLatitudeRef",
                    "GPSLongitude",
                    "GPSLongitudeRef",
                    "GPSProcessingMethod",
                    "GPSTimeStamp",
                    "Make",
                    "Model",
                    "Orientation",
                    "SubSecTime",
                    "WhiteBalance"
            };

            androidx.exifinterface.media.ExifInterface oldexif = new androidx.exifinterface.media.ExifInterface(src);
            androidx.exifinterface.media.ExifInterface newexif = new androidx.exifinterface.media.ExifInterface(dst);
            for (int i = 0; i < attributes.length; i++) {
                String value = oldexif.getAttribute(attributes[i]);
                // Logged at error level like the URI version, with legacy added to the tag.
                Log.e("acme media legacy" + attributes[i], "" + value);
                if (value != null)
                    newexif.setAttribute(attributes[i], value);
            }
            newexif.saveAttributes();

    }
}
