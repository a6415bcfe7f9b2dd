/*
 * The host screen implements these. Each step calls the method for its choice with the values
 * picked, and onButtonTextChanged passes a new button label. onRemarksSelected gets both the
 * remark texts and the remark rows.
 */
package app.service.booking;

import com.sollavan.connectedcars.HCILConnectedCars.features.service.book_service.pojo.RemarksPojo;

import java.util.ArrayList;

/**
 * What the service-booking steps (dealer, date and time, service mode) report to the screen that
 * hosts them.
 */
public interface BookingActionListener {
    void onRemarksSelected(String data, String modeOfVisit, ArrayList<String> remarkDataList, ArrayList<RemarksPojo> arrayList);

    void onDateSelected(String data);

    void onVasSelected(ArrayList<String> vasSelectedItemNameList, ArrayList<String> vasCodeList, String discountInfo);

    void onDealerSelected(String dealerName, String dealerCode, String dealerPhone, String dealerAddress, String selectedServiceType);

    void onButtonTextChanged(String buttonText);
}
