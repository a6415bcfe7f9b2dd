/*
 * Gathers static helpers that callers across the app use for short repeated steps: building
 * strings with StringBuilder, inflating layouts, reading resources into views or lists, simple
 * arithmetic, and fetching list or map items with Kotlin null checks. The methods keep no state.
 * The only objects they share are the StringBuilder, list, map or view the caller passes, and
 * helpers change these in place. Methods that take a builder append to what it already holds, so
 * the returned string includes anything written before the call. Null checks through Intrinsics
 * use the passed string as the name in the error and throw when the value is null.
 */
package app.util2;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.JsonReader;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.annotations.AnnotationOptions;
import app.annotations.Repository;
import app.driving.parameters.ScoreCardFragment;
import app.network.di.AppConfig;
import app.util.SessionUtils;

import com.google.android.gms.measurement.internal.zzfw;
import com.sollavan.connectedcars.HCILConnectedCars.BaseActivity;
import com.sollavan.connectedcars.HCILConnectedCars.features.alerts_notification.alert_settings.AlertSettingActivity;
import com.sollavan.connectedcars.HCILConnectedCars.features.alerts_notification.alert_settings.RequestPojo.RequestSpeedAlertPojo;
import com.sollavan.connectedcars.HCILConnectedCars.features.driving_behavior.trip_detail.pojo.TripInsight;
import com.sollavan.connectedcars.HCILConnectedCars.features.my_car.activities.MyCarActivity;
import com.sollavan.connectedcars.HCILConnectedCars.features.vehicletracking.VehicleTrackingResponseModel;
import com.sollavan.connectedcars.HCILConnectedCars.models.Status;

import java.io.IOException;
import java.lang.reflect.Type;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;

import okhttp3.Headers;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public class AppUtils {

    /**
     * Appends to the caller's builder rather than a fresh one, so a builder already holding "id="
     * with arguments "1", ",", "2" returns "id=1,2" and keeps that text.
     */
    public static String appendThree(StringBuilder builder, String str1, String str2, String str3) {
        builder.append(str1);
        builder.append(str2);
        builder.append(str3);
        return builder.toString();
    }

    public static String appendFour(StringBuilder builder, String str1, String str2, String str3, String str4) {
        builder.append(str1);
        builder.append(str2);
        builder.append(str3);
        builder.append(str4);
        return builder.toString();
    }

    /**
     * The list is appended through its toString, so a list of "a" and "b" followed by ";" adds
     * "[a, b];", and a null list adds "null".
     */
    public static String appendListAndString(StringBuilder builder, List list, String str) {
        builder.append(list);
        builder.append(str);
        return builder.toString();
    }



    /**
     * Returns the builder rather than a string, so callers can keep appending after the single
     * character.
     */
    public static StringBuilder charBuilder(char c) {
        StringBuilder builder = new StringBuilder();
        builder.append(c);
        return builder;
    }

    /**
     * Throws if view is null, with str naming the expression in the message; the returned builder
     * is always empty and does not depend on view or str.
     */
    public static StringBuilder newCheckedBuilder(TextView view, String str) {
        Intrinsics.checkNotNullExpressionValue(view, str);
        return new StringBuilder();
    }

    /**
     * Uses viewGroup only for its context; root and attach decide the parent, and with attach true
     * LayoutInflater adds the layout to root and returns root itself.
     */
    public static View inflateView(ViewGroup viewGroup, int layoutId, ViewGroup root, boolean attach) {
        return LayoutInflater.from(viewGroup.getContext()).inflate(layoutId, root, attach);
    }

    /**
     * After the null check on view, the new builder starts with str2 only, because str serves
     * solely as the name in the error message.
     */
    public static StringBuilder builderWithSuffix(TextView view, String str, String str2) {
        Intrinsics.checkNotNullExpressionValue(view, str);
        StringBuilder builder = new StringBuilder();
        builder.append(str2);
        return builder;
    }

    public static StringBuilder newBuilder(String str) {
        StringBuilder builder = new StringBuilder();
        builder.append(str);
        return builder;
    }

    /**
     * Ints are appended as decimal text, so ("speed ", 60, " km") gives "speed 60 km".
     */
    public static StringBuilder concatWithInt(String str1, int num, String str2) {
        StringBuilder builder = new StringBuilder();
        builder.append(str1);
        builder.append(num);
        builder.append(str2);
        return builder;
    }

    public static StringBuilder concatWithTwoInts(String str1, int num1, String str2, int num2, String str3) {
        StringBuilder builder = new StringBuilder();
        builder.append(str1);
        builder.append(num1);
        builder.append(str2);
        builder.append(num2);
        builder.append(str3);
        return builder;
    }

    public static StringBuilder concatTwo(String str1, String str2) {
        StringBuilder builder = new StringBuilder();
        builder.append(str1);
        builder.append(str2);
        return builder;
    }

    public static StringBuilder concatThree(String str1, String str2, String str3) {
        StringBuilder builder = new StringBuilder();
        builder.append(str1);
        builder.append(str2);
        builder.append(str3);
        return builder;
    }

    public static StringBuilder concatFive(String str1, String str2, String str3, String str4, String str5) {
        StringBuilder builder = new StringBuilder();
        builder.append(str1);
        builder.append(str2);
        builder.append(str3);
        builder.append(str4);
        builder.append(str5);
        return builder;
    }




    /**
     * Works like inflateView, but first throws if viewGroup is null, naming the parameter with
     * str.
     */
    public static View inflateCheckedView(ViewGroup viewGroup, String str, int layoutId, ViewGroup root, boolean attach) {
        Intrinsics.checkNotNullParameter(viewGroup, str);
        return LayoutInflater.from(viewGroup.getContext()).inflate(layoutId, root, attach);
    }

    /**
     * Integer.toHexString gives lowercase digits with no prefix and treats negatives as unsigned,
     * so 255 adds "ff" and -1 adds "ffffffff" before str.
     */
    public static void appendHex(int hashCode, StringBuilder builder, String str) {
        String hex = Integer.toHexString(hashCode);
        builder.append(hex);
        builder.append(str);
    }

    /**
     * apply updates the in-memory value at once and writes to disk in the background, so the call
     * returns without waiting and reports no write failure.
     */
    public static void saveString(SharedPreferences sharedPreferences, String key, String value) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(key, value);
        editor.apply();
    }

    /**
     * These three logging helpers pass str along the same chain of calls on measurement and differ
     * only in the middle accessor.
     */
    public static void logInfo(zzfw measurement, String str) {
        measurement.zzat().zzb().zza(str);
    }

    public static void logDebug(zzfw measurement, String str) {
        measurement.zzat().zze().zza(str);
    }

    public static void logError(zzfw measurement, String str) {
        measurement.zzat().zzk().zza(str);
    }

    /**
     * Loads the drawable through the activity's resources and shows it in imageView; an unknown
     * resId throws Resources.NotFoundException.
     */
    public static void setDrawableResource(BaseActivity baseActivity, int resId, ImageView imageView) {
        Drawable drawable = baseActivity.getResources().getDrawable(resId);
        imageView.setImageDrawable(drawable);
    }

    /**
     * The text comes from the first activity's resources, while the second activity is the toast's
     * context, so the two may differ; duration reaches Toast.makeText unchanged.
     */
    public static void showToast(BaseActivity baseActivity, int resId, BaseActivity baseActivity2, int duration) {
        String string = baseActivity.getResources().getString(resId);
        Toast.makeText(baseActivity2, string, duration).show();
    }

    /**
     * Shifts f by scale, multiplies by scale2, then adds offset: f 5, scale 2, scale2 3 and offset
     * 1 give (5-2)*3+1 = 10.
     */
    public static float scaleOffset(float f, float scale, float scale2, float offset) {
        return ((f - scale) * scale2) + offset;
    }

    public static void addStringResource(BaseActivity baseActivity, int resId, ArrayList arrayList) {
        String string = baseActivity.getResources().getString(resId);
        arrayList.add(string);
    }

    /**
     * Integer arithmetic multiplies before dividing and truncates toward zero: value 7, multiplier
     * 3, divisor 2 and offset 1 give 21/2 = 10, plus 1 is 11. A divisor of zero throws
     * ArithmeticException, and a large product wraps around before the division.
     */
    public static int scaleInt(int value, int multiplier, int divisor, int offset) {
        return ((value * multiplier) / divisor) + offset;
    }

    /**
     * Passing theme lets theme-dependent color resources resolve; an unknown colorRes throws
     * Resources.NotFoundException.
     */
    public static void setThemeColor(ScoreCardFragment fragment, int colorRes, Resources.Theme theme, TextView textView) {
        int color = fragment.getResources().getColor(colorRes, theme);
        textView.setTextColor(color);
    }

    /**
     * Walks from vehicle control to its geofence list and returns entry i; an index outside the
     * list throws IndexOutOfBoundsException.
     */
    public static Object getGeoFence(RequestSpeedAlertPojo requestSpeedAlertPojo, int i) {
        return requestSpeedAlertPojo.getVehicleControl().getGeoFences().get(i);
    }

    /**
     * str2 is the log tag and the message is str followed by num, so ("count=", 3, "Tag") logs
     * "count=3".
     */
    public static void logDebugValue(String str, int num, String str2) {
        StringBuilder builder = new StringBuilder();
        builder.append(str);
        builder.append(num);
        Log.d(str2, builder.toString());
    }

    /**
     * Checks str first, then fetches item i and checks it, with str2 and str3 naming each one in
     * the error; a null element throws even when the index is valid.
     */
    public static Object getNonNullListItem(String str, String str2, List list, int i, String str3) {
        Intrinsics.checkNotNullExpressionValue(str, str2);
        Object obj = list.get(i);
        Intrinsics.checkNotNullExpressionValue(obj, str3);
        return obj;
    }

    /**
     * Checks button under name str and sets its alpha before the lookup, then returns
     * myCarActivity's cached view for id i.
     */
    public static View setButtonAlphaAndFindView(Button button, String str, float f, MyCarActivity myCarActivity, int i) {
        Intrinsics.checkNotNullExpressionValue(button, str);
        button.setAlpha(f);
        return myCarActivity._$_findCachedViewById(i);
    }

    /**
     * The two strings go into the builder only as a side effect; the return value is list item i
     * and does not depend on the builder.
     */
    public static Object appendAndGetItem(StringBuilder builder, String str, String str2, List list, int i) {
        builder.append(str);
        builder.append(str2);
        return list.get(i);
    }


    /**
     * Counts i back from the size: with 5 items, i 1 gives index 4, the last item, while i 0 gives
     * index 5 and throws IndexOutOfBoundsException, as does any i above the size.
     */
    public static Object getItemFromEnd(ArrayList arrayList, int i) {
        int index = arrayList.size() - i;
        return arrayList.get(index);
    }

    /**
     * Builds one WarningLamps entry from the three strings in the order given and appends it to
     * the list.
     */
    public static void addWarningLamp(String str, String str2, String str3, ArrayList arrayList) {
        VehicleTrackingResponseModel.WarningLamps warningLamps = new VehicleTrackingResponseModel.WarningLamps(str, str2, str3);
        arrayList.add(warningLamps);
    }

    /**
     * Unlike getNonNullListItem, this checks the list itself with no custom message before
     * checking item i under str.
     */
    public static Object getNonNullItem(ArrayList arrayList, int i, String str) {
        Intrinsics.checkNotNull(arrayList);
        Object obj = arrayList.get(i);
        Intrinsics.checkNotNullExpressionValue(obj, str);
        return obj;
    }

    /**
     * Appends the text SessionUtils.daysUntilDate returns for str, then str2, and adds the
     * builder's whole contents to arrayList, so any earlier text in the builder is part of the
     * added entry.
     */
    public static void appendCodeAndAdd(String str, StringBuilder builder, String str2, ArrayList arrayList) {
        String days = SessionUtils.daysUntilDate(str);
        builder.append(days);
        builder.append(str2);
        arrayList.add(builder.toString());
    }

    /**
     * capacity only sizes the initial buffer and does not limit length; a negative capacity throws
     * NegativeArraySizeException.
     */
    public static String buildStringWithCapacity(int capacity, String s, int value) {
        StringBuilder builder = new StringBuilder(capacity);
        builder.append(s);
        builder.append(value);
        return builder.toString();
    }

    /**
     * The text view gets the builder's full contents after str is added, not str alone.
     */
    public static void setBuilderText(StringBuilder builder, String str, TextView textView) {
        builder.append(str);
        textView.setText(builder.toString());
    }

    public static String buildStringWithCapacityFive(int capacity, String s, int num2, String s2, int num4) {
        StringBuilder builder = new StringBuilder(capacity);
        builder.append(s);
        builder.append(num2);
        builder.append(s2);
        builder.append(num4);
        return builder.toString();
    }

    public static void setBuilderTextPair(StringBuilder builder, String str, String str2, TextView textView) {
        builder.append(str);
        builder.append(str2);
        textView.setText(builder.toString());
    }

    /**
     * Returns the next property name and moves the reader past it, so the value read next belongs
     * to that name.
     */
    public static String readName(JsonReader jsonReader) throws IOException {
        return jsonReader.nextName();
    }

    /**
     * Makes the same appends as appendThree but returns nothing, so the caller reads the builder
     * afterwards.
     */
    public static void appendThreeNoResult(StringBuilder sb, String s, String s2, String s3) {
        sb.append(s);
        sb.append(s2);
        sb.append(s3);
    }


    public static void appendFourNoResult(StringBuilder sb, String s, String s2, String s3, String s4) {
        sb.append(s);
        sb.append(s2);
        sb.append(s3);
        sb.append(s4);
    }

    /**
     * Returns appConfig's base URL after checking appConfig under name s and the URL under
     * errorMessage.
     */
    public static String getMessageText(AppConfig appConfig, String s, String errorMessage) {
        Intrinsics.checkNotNullExpressionValue(appConfig, s);
        String baseUrl = appConfig.getBaseUrl();
        Intrinsics.checkNotNullExpressionValue(baseUrl, errorMessage);
        return baseUrl;
    }

    /**
     * tag goes to Log.w as the tag, and the message is the builder's full contents, including
     * anything appended before the call.
     */
    public static void logWarningWithBuilder(StringBuilder sb, String s, String s2, String s3, String tag) {
        sb.append(s);
        sb.append(s2);
        sb.append(s3);
        Log.w(tag, sb.toString());
    }

    /**
     * Counts the UTF-16 chars of the current text, so an empty field gives 0 and an emoji counts
     * as 2.
     */
    public static int getTextLength(EditText editText) {
        return editText.getText().toString().length();
    }

    /**
     * The caller's DecimalFormat decides the text, so pattern "0.00" turns 3.14159 into "3.14",
     * which is appended before the view shows the whole builder.
     */
    public static void setFormattedNumber(DecimalFormat format, double num, StringBuilder sb, TextView textView) {
        String formatted = format.format(num);
        sb.append(formatted.toString());
        textView.setText(sb.toString());
    }

    /**
     * Writes the class's simple name twice, each followed by its own separator, so String with " /
     * " and "." adds "String / String.".
     */
    public static String appendClassNames(Class clazz, StringBuilder sb, String s, String s2) {
        String simpleName = clazz.getSimpleName();
        sb.append(simpleName);
        sb.append(s);
        String simpleName2 = clazz.getSimpleName();
        sb.append(simpleName2);
        sb.append(s2);
        return sb.toString();
    }

    /**
     * For a missing key get returns null and toString throws NullPointerException;
     * setMapValueString uses String.valueOf and shows "null" instead.
     */
    public static void setMapValue(HashMap map, String s, TextView textView) {
        Object obj = map.get(s);
        textView.setText(obj.toString());
    }

    public static String joinWithChar(String str, char c, String str2) {
        StringBuilder builder = new StringBuilder();
        builder.append(str);
        builder.append(c);
        builder.append(str2);
        return builder.toString();
    }

    /**
     * The repository is searched by the text form of the insight's id.
     */
    public static AnnotationOptions queryInsight(TripInsight insight, Repository repository) {
        String id = String.valueOf(insight.getId());
        return repository.find(id);
    }

    public static String concatInt(String s, int num) {
        StringBuilder builder = new StringBuilder();
        builder.append(s);
        builder.append(num);
        return builder.toString();
    }

    public static void setMapValueString(LinkedHashMap map, String s, TextView textView) {
        Object obj = map.get(s);
        String text = String.valueOf(obj);
        textView.setText(text);
    }

    public static String concatIntString(String s, int num, String s2) {
        StringBuilder builder = new StringBuilder();
        builder.append(s);
        builder.append(num);
        builder.append(s2);
        return builder.toString();
    }

    /**
     * Shows the element count, so an empty list displays "0".
     */
    public static void setListSize(List list, TextView textView) {
        int size = list.size();
        String text = String.valueOf(size);
        textView.setText(text);
    }

    public static String concatLong(String s, long num) {
        StringBuilder builder = new StringBuilder();
        builder.append(s);
        builder.append(num);
        return builder.toString();
    }

    /**
     * Only zero-length text counts as empty; a field holding spaces returns false.
     */
    public static boolean isTextEmpty(EditText editText) {
        String obj = editText.getText().toString();
        return obj.isEmpty();
    }

    /**
     * A null uri appends "null"; otherwise Uri.toString is used.
     */
    public static String concatUri(String s, Uri uri) {
        StringBuilder builder = new StringBuilder();
        builder.append(s);
        builder.append(uri);
        return builder.toString();
    }

    /**
     * A missing key and a stored null both become "null", so s2 "null" matches them; a null s2
     * never matches, because text is never null.
     */
    public static boolean mapValueEquals(LinkedHashMap map, String s, String s2) {
        Object obj = map.get(s);
        String text = String.valueOf(obj);
        return Intrinsics.areEqual(text, s2);
    }

    /**
     * The fragment is appended through its toString.
     */
    public static String concatFragment(String s, Fragment fragment, String s2) {
        StringBuilder builder = new StringBuilder();
        builder.append(s);
        builder.append(fragment);
        builder.append(s2);
        return builder.toString();
    }


    public static String concatStrings(String s, String s2) {
        StringBuilder builder = new StringBuilder();
        builder.append(s);
        builder.append(s2);
        return builder.toString();
    }

    /**
     * Both checks throw with str or str2 naming the parameter; headers is only checked, and the
     * code comes from status.
     */
    public static Integer getStatusCode(Headers headers, String str, Status status, String str2) {
        Intrinsics.checkNotNullParameter(headers, str);
        Intrinsics.checkNotNullParameter(status, str2);
        return status.getCode();
    }

    public static String concatThreeStrings(String s, String s2, String s3) {
        StringBuilder builder = new StringBuilder();
        builder.append(s);
        builder.append(s2);
        builder.append(s3);
        return builder.toString();
    }

    /**
     * Uses the activity's selected position as the index, then rejects a null item under str; a
     * position outside the list throws IndexOutOfBoundsException.
     */
    public static Object getSelectedItem(AlertSettingActivity alertSettingActivity, List list, String str) {
        int position = alertSettingActivity.getSelectedPosition();
        Object obj = list.get(position);
        Intrinsics.checkNotNullExpressionValue(obj, str);
        return obj;
    }

    /**
     * The Type is appended through its toString.
     */
    public static String concatType(String s, Type type) {
        StringBuilder builder = new StringBuilder();
        builder.append(s);
        builder.append(type);
        return builder.toString();
    }

    /**
     * Throws if baseActivity is null (named by s), or throws NullPointerException with message s2
     * if its application context is null.
     */
    public static Context getApplicationContextChecked(BaseActivity baseActivity, String s, String s2) {
        Intrinsics.checkNotNullExpressionValue(baseActivity, s);
        Context applicationContext = baseActivity.getApplicationContext();
        Objects.requireNonNull(applicationContext, s2);
        return applicationContext;
    }

    /**
     * Appends num as decimal text, then str, and returns the builder's whole contents.
     */
    public static String appendIntAndString(StringBuilder builder, int num, String str) {
        builder.append(num);
        builder.append(str);
        return builder.toString();
    }

    public static String appendTwoStrings(StringBuilder builder, String str1, String str2) {
        builder.append(str1);
        builder.append(str2);
        return builder.toString();
    }
}
