/*
 * Drives the My Car screen and the screens it opens under Robolectric, each test starting from a
 * signed-in session that setUp builds through AppHarness. Helpers such as openMyCar,
 * addTheThirdCar, openFuelLog and openBuyScreenWithDealer reach a screen by Intent extras, clicks
 * and typing, then idle the looper so backend answers land before any assertion. Checks read the
 * UI through app.texts, the shown dialogs and toasts, and the shadows' started activities, and
 * read stored data through BackendServer's lists and request log. The harness tracks one current
 * activity, so a test that moves on from a finished screen detaches that screen's observers
 * itself, and a few tests reset app.current to return to My Car.
 */
package com.sollavan.connectedcars.HCILConnectedCars.features.my_car;

import android.content.Intent;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.widget.Spinner;
import android.widget.TextView;

import com.sollavan.connectedcars.HCILConnectedCars.AppHarness;
import com.sollavan.connectedcars.HCILConnectedCars.R;
import com.sollavan.connectedcars.HCILConnectedCars.features.my_car.activities.AddCarActivity;
import com.sollavan.connectedcars.HCILConnectedCars.features.my_car.activities.AddDeviceActivity;
import com.sollavan.connectedcars.HCILConnectedCars.features.my_car.activities.EnterEmailAddressActivity;
import com.sollavan.connectedcars.HCILConnectedCars.features.my_car.activities.MyCarActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import app.car.model.LoginResponse;
import app.car.model.VehicleInfo;
import app.network.di.AppConfig;
import app.util.SessionUtils;
import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** My Car and the screens it opens, after a login of the seed's customer, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MyCarTest {
    /**
     * A new harness per test, made in setUp; its current field is the activity the clicks, typing
     * and texts act on.
     */
    private AppHarness app;

    @Before
    public void setUp() {
        app = new AppHarness();
        app.signInToDashboard(); // the session as after a login
    }

    @After
    public void tearDown() {
        // JUnit runs @After even when the test fails, so the harness is always stopped before the
        // next test builds its own.
        app.stop();
    }

    /** Opens My Car for the car at this position, with the extras the drawer's MyCarClickListener sends. */
    public static MyCarActivity openMyCar(AppHarness app, int position) {
        // The car and e-mail come from the profile the login stored in AppConfig.instance, so
        // position must be below the size of vehicleDetails or get throws.
        LoginResponse profile = AppConfig.instance.profile;
        VehicleInfo car = profile.vehicleDetails.get(position);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyCarActivity.class)
                .putExtra("email_id", profile.customerDetails.email)
                .putExtra("vinNumber", car.vinNumber)
                .putExtra("primaryCustomerId", car.primaryCustomerId)
                .putExtra("vehicleRegistrationNo", car.vehRegNumber);
        app.open(intent);
        shadowOf(app.current).getNextStartedActivity(); // the coach marks of the first visit
        // The 1.5 s idle lets the screen's backend calls answer before the caller reads the
        // details.
        app.idle(1500);
        return (MyCarActivity) app.current;
    }

    /** In the date picker shown: picks the date and taps OK (the dialog hands it on through its looper). */
    private void pickDate(int year, int month, int day) {
        // getLatestDialog is the last dialog shown, so the caller must have just opened a date
        // picker or the cast fails.
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Months are zero-based as in DatePicker: pickDate(2026, 5, 20) picks 20 June 2026, shown
        // later as "20-06-2026".
        picker.updateDate(year, month, day);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Without this idle the screen would not yet hold the date when the caller saves or reads
        // it.
        app.idle(300);
    }

    @Test
    public void myCarShowsEachCarsDetailsAndSwitchesCars() {
        openMyCar(app, 0);
        List<String> texts = app.texts();
        assertTrue(app.screen(), texts.contains("VIN : MAKGM6H50P4000001"));
        assertTrue(app.screen(), texts.contains("Engine No : L15B71000001"));
        assertTrue(app.screen(), texts.contains("DL01AB1234"));
        // Tapping the registration opens the car switcher; the spinner then selects the second
        // car, whose details load asynchronously and need the idle below.
        app.click(R.id.text_vehicleNo);
        ((Spinner) app.current.findViewById(R.id.spinner_vehicle)).setSelection(1);
        app.idle(1500);
        assertTrue(app.screen(), app.texts().contains("VIN : MAKGH4H70N4000002"));
        assertTrue(app.screen(), app.texts().contains("Color : Meteoroid Grey"));
    }

    /** From My Car: adds the seed's unowned UIO car (the VIN's last 8 characters and engine number) and confirms; ends on My Car reopened. */
    private MyCarActivity addTheThirdCar() {
        openMyCar(app, 0);
        // follow reports whether a new activity was started and makes it current, which the cast
        // below relies on.
        app.click(R.id.layoutPlusCar);
        assertTrue(app.follow());
        // Kept in a local because app.current moves on to My Car before its observers are
        // detached.
        AddCarActivity addCar = (AddCarActivity) app.current;
        // Only the VIN's last eight characters are typed; the full VIN the app stores is checked
        // in addCarShowsTheNewCarInMyCar.
        app.type(R.id.editTextVIdNo, "R4000003");
        app.type(R.id.editEngineNo, "L15B71000003");
        app.click(R.id.buttonDone);
        app.idle(1500);
        // The confirmation must hold exactly these two texts, the button label first.
        assertEquals(List.of("OK", "Your car has been added successfully."), AppHarness.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()));
        ShadowDialog.getLatestDialog().findViewById(R.id.buttonOkay).performClick();
        // awaitNext waits up to 4000 ms for the next activity, the reopened My Car.
        assertTrue(app.awaitNext(4000));
        app.idle(1500);
        // Add Car finished itself; here it is never destroyed, so its watch on the saved logins
        // (which would log in again on the next test's login) ends as its destruction would end it.
        addCar.settingsViewModel.items.removeObservers(addCar);
        return (MyCarActivity) app.current;
    }

    @Test
    public void addCarShowsTheNewCarInMyCar() {
        MyCarActivity myCar = addTheThirdCar();
        // The reopened My Car lists three cars, the added one last at index 2.
        assertEquals(3, myCar.getVehicleList().size());
        assertEquals("MAKGM6H50R4000003", myCar.getVehicleList().get(2).vinNumber);
    }

    @Test
    public void addDeviceShowsTheNewDeviceInMyCar() {
        // The third car is added first, so position 2 exists for openMyCar.
        addTheThirdCar();
        openMyCar(app, 2);
        app.click(R.id.layoutPlusDevice);
        assertTrue(app.screen(), app.follow());
        AddDeviceActivity addDevice = (AddDeviceActivity) app.current;
        // On this screen the device fields use the same ids as Add Car's VIN and engine fields.
        app.type(R.id.editTextVIdNo, "SN-9003-01");
        app.type(R.id.editEngineNo, "Elevate dongle");
        app.click(R.id.buttonDone);
        app.idle(1500);
        // the dialog is closed by a touch outside it and Done is tapped again
        ShadowDialog.getLatestDialog().dismiss();
        // Counts the dialogs shown so far, so the check below looks only at dialogs from the
        // second tap of Done.
        int shown = ShadowDialog.getShownDialogs().size();
        // A second Done after a dismissed dialog must still yield exactly one dialog holding
        // buttonOkay among the new ones.
        app.click(R.id.buttonDone);
        app.idle(1500);
        // one confirmation for the one answer
        assertEquals(1, ShadowDialog.getShownDialogs().subList(shown, ShadowDialog.getShownDialogs().size()).stream()
                .filter(d -> d.findViewById(R.id.buttonOkay) != null).count());
        ShadowDialog.getLatestDialog().findViewById(R.id.buttonOkay).performClick();
        app.idle(2000);
        // OK on the confirmation finishes Add Device.
        assertTrue(addDevice.isFinishing());
        addDevice.getRecordViewModel().items.removeObservers(addDevice); // as for Add Car above
        openMyCar(app, 2);
        // Once the car has a device, the plus tile opens a screen that lists it, awaited up to 3
        // s.
        app.click(R.id.layoutPlusDevice);
        assertTrue(app.screen(), app.awaitNext(3000));
        assertTrue(app.screen(), app.texts().contains("Elevate dongle"));
    }

    @Test
    public void aResentEmailOtpConfirmsTheEmailAndOpensAddDevice() {
        openEnterOtp("asha.new@example.com");
        app.click(R.id.textViewEmailOtpResend);
        app.idle(1500);
        // BackendServer keeps the last code it sent to this address; after Resend that is the new
        // code, typed one digit per box.
        app.typeDigits(BackendServer.lastOtp("asha.new@example.com"),
                R.id.editTextOtpFirst, R.id.editTextOtpSecond, R.id.editTextOtpThird, R.id.editTextOtpFourth);
        app.click(R.id.imageButtonNext);
        assertTrue(app.screen(), app.awaitNext(3000));
        assertTrue(app.current instanceof AddDeviceActivity);
        // The confirmed address is written into the profile held in AppConfig.instance.
        assertEquals("asha.new@example.com", AppConfig.instance.profile.customerDetails.email);
    }

    @Test
    public void pucDateIsSavedAndShownAgain() {
        openMyCar(app, 0);
        app.click(R.id.buttonPuc);
        pickDate(2026, 5, 20);
        app.idle(1500);
        // Reopening My Car reloads the car, so the text must be the saved date run through
        // SessionUtils.formatDateDisplay.
        openMyCar(app, 0);
        assertEquals(SessionUtils.formatDateDisplay("20-06-2026"),
                ((TextView) app.current.findViewById(R.id.textPucDate)).getText().toString());
    }

    /** On the e-mail screen My Car opens when the profile has no e-mail: gives one and asks for its OTP. */
    private void openEnterOtp(String email) {
        // The extras describe the seed's second car at list position 1.
        app.open(new Intent(RuntimeEnvironment.getApplication(), EnterEmailAddressActivity.class)
                .putExtra("primaryCustomerId", "C1001").putExtra("vinNumber", "MAKGH4H70N4000002")
                .putExtra("vehicleType", "Dongle").putExtra("validityDate", "21-06-2025")
                .putExtra("vehicle_selected_position", 1));
        app.type(R.id.editTextEmailAddress, email);
        app.click(R.id.imageViewSentOtpForEmail);
        // Sending the OTP must start the OTP entry screen, which both OTP tests type into.
        assertTrue(app.awaitNext(3000));
    }

    @Test
    public void aWrongEmailOtpIsRefused() {
        openEnterOtp("asha.new@example.com");
        String otp = BackendServer.lastOtp("asha.new@example.com");
        // The typed code always differs from the real one: a real 0000 gives 1111, any other code
        // gives 0000.
        String wrong = otp.equals("0000") ? "1111" : "0000";
        app.typeDigits(wrong, R.id.editTextOtpFirst, R.id.editTextOtpSecond, R.id.editTextOtpThird, R.id.editTextOtpFourth);
        app.click(R.id.imageButtonNext);
        app.idle(1500);
        assertEquals("Invalid OTP", ShadowToast.getTextOfLatestToast());
        // A refused code starts no activity.
        assertFalse(app.follow());
    }

    @Test
    public void insuranceExpiryIsRenewedAndShownAgain() {
        openMyCar(app, 0);
        app.click(R.id.buttonInsurance);
        assertTrue(app.follow());
        app.click(R.id.imageCalendar);
        // 2027, 2, 14 is 14 March 2027, matching the "14-03-2027" checked after reopening.
        pickDate(2027, 2, 14);
        app.click(R.id.buttonInsuranceSave);
        app.idle(1500);
        assertEquals(app.screen(), app.current.getString(R.string.record_updated), ShadowToast.getTextOfLatestToast());
        // A successful save finishes the insurance screen after its toast.
        assertTrue(app.current.isFinishing());
        openMyCar(app, 0);
        assertEquals(SessionUtils.formatDateDisplay("14-03-2027"),
                ((TextView) app.current.findViewById(R.id.textInsuranceDate)).getText().toString());
    }

    @Test
    public void shortcutsOpenTheirScreens() {
        MyCarActivity myCar = openMyCar(app, 0);
        // ids and screens are parallel arrays: tapping ids[i] must start the activity whose simple
        // name is screens[i].
        int[] ids = {R.id.layoutServiceCalculator, R.id.layoutServiceHistory, R.id.layoutIxroVia,
                R.id.layoutCostOfMaintenance, R.id.textViewInsurance, R.id.layoutOwnerManual};
        String[] screens = {"NewServiceCalculatorActivity", "ServiceHistoryActivity", "IxroViaActivity",
                "CostOfMaintenanceActivity", "ViewInsuranceActivity", "OwnerManualActivity"};
        for (int i = 0; i < ids.length; i++) {
            // follow made the last opened screen current, so each round points the harness back at
            // My Car before the next tap.
            app.current = myCar;
            app.click(ids[i]);
            assertTrue(screens[i], app.follow());
            assertEquals(screens[i], app.current.getClass().getSimpleName());
        }
    }

    @Test
    public void ownersManualOpensInAWebView() {
        openMyCar(app, 0);
        app.click(R.id.layoutOwnerManual);
        assertTrue(app.follow());
        assertTrue(app.texts().contains("Owner's Manual"));
        // The WebView must load the url kept in the first vehicle's myCarDetails.CarDetails in
        // BackendServer.
        assertEquals(BackendServer.list("vehicles").get(0).getAsJsonObject("myCarDetails").getAsJsonObject("CarDetails").get("url").getAsString(),
                shadowOf((android.webkit.WebView) app.current.findViewById(R.id.webViewManual)).getLastLoadedUrl());
    }

    @Test
    public void costOfMaintenanceShowsTheSpendSplit() {
        openMyCar(app, 0);
        app.click(R.id.layoutCostOfMaintenance);
        assertTrue(app.follow());
        // The two-year option is chosen before fetching; its result screen must say so.
        app.click(R.id.radioButtonTwoYears);
        app.click(R.id.buttonFetchCostOfMaintenanceHistory);
        assertTrue(app.awaitNext(3000));
        assertTrue(app.screen(), app.texts().contains("Details for last 2 years"));
        com.github.mikephil.charting.charts.PieChart pie = app.current.findViewById(R.id.pieChartCostOfMaintenance);
        // the seed's City: periodic maintenance 6450.00, general repair 2100.00
        assertEquals(75.44f, pie.getData().getDataSet().getEntryForIndex(0).getY(), 0.01f);
        assertEquals(24.56f, pie.getData().getDataSet().getEntryForIndex(1).getY(), 0.01f);
        // "View details" lists the services the split was made from
        app.click(R.id.view_details);
        assertTrue(app.follow());
        app.idle(1500);
        // Two rows, one for each service the split was made from.
        assertEquals(2, ((androidx.recyclerview.widget.RecyclerView) app.current.findViewById(R.id.recyclerViewServiceHistory)).getAdapter().getItemCount());
        assertTrue(app.screen(), app.texts().contains("RO-55120"));
    }

    @Test
    public void costOfMaintenanceByServicesAsksForTheirNumber() {
        openMyCar(app, 0);
        app.click(R.id.layoutCostOfMaintenance);
        assertTrue(app.follow());
        // Choosing "by number of services" without picking a number must stop the fetch with a
        // toast.
        app.click(R.id.buttonNumberOfServices);
        app.click(R.id.buttonFetchCostOfMaintenanceHistory);
        assertEquals("Please select the number of services", ShadowToast.getTextOfLatestToast());
        // No screen may start within 1000 ms.
        assertFalse(app.awaitNext(1000));
    }

    /** From My Car of the car at this position: opens the fuel log and waits for its list. */
    private void openFuelLog(int position) {
        openMyCar(app, position);
        app.click(R.id.layoutIxroVia);
        assertTrue(app.follow());
        app.idle(1500);
    }

    @Test
    public void aCarWithNoFuelEntriesGetsItsFirstAndListsIt() {
        openFuelLog(1); // the seed's second car has no entries
        // layoutNoFuel is the empty state shown for a car with no entries.
        assertTrue(app.screen(), app.current.findViewById(R.id.layoutNoFuel).isShown());
        app.click(R.id.imageCreateFuel);
        assertTrue(app.follow());
        app.idle(1500);
        app.click(R.id.imageCalendar);
        // 2025, 2, 20 is 20 March 2025, which puts the entry in the "Mar 2025" group.
        pickDate(2025, 2, 20);
        app.type(R.id.edit_txt_fuel_station, "Ring Road Fuels");
        app.type(R.id.edit_txt_select_city, "New Delhi");
        app.type(R.id.edit_txt_fuel_litre, "28.5");
        app.type(R.id.edit_txt_odometer_reading, "18750");
        app.type(R.id.edit_txt_fuel_amount, "2850");
        ((com.sollavan.connectedcars.HCILConnectedCars.features.my_car.rsa_ew.spinner.PolicySpinner)
                app.current.findViewById(R.id.spinnerFuelFilled)).setSelection(0);
        // Spinner position 0 is the fuel-filled choice BackendServer stores as "full" on the
        // second vehicle's first log.
        app.click(R.id.buttonSaveFuel);
        assertTrue(app.screen(), app.awaitNext(3000));
        app.idle(1500);
        androidx.recyclerview.widget.RecyclerView list = app.current.findViewById(R.id.fuelList);
        // Scrolling to the last group binds it, so its month text can be read.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        assertTrue(app.screen(), app.texts().contains("Mar 2025"));
        app.ixrovia.adapter.IxroViaAdapter fills = (app.ixrovia.adapter.IxroViaAdapter) list.getAdapter();
        // getKeys lists the month groups in adapter order; the last is the new month, whose first
        // entry carries the typed odometer.
        String month = fills.getKeys().get(fills.getKeys().size() - 1);
        assertEquals("18750", fills.getListDataHashMap().get(month).get(0).getOdometerReading());
        assertEquals("full", BackendServer.list("vehicles").get(1).getAsJsonArray("fuelLogs").get(0).getAsJsonObject().get("fuelFilled").getAsString());
    }

    /** From My Car: taps this buy button, accepts the terms and picks the seed's first dealer; ends on the buy screen. */
    private android.app.Activity openBuyScreenWithDealer(int buyButton) {
        openMyCar(app, 0);
        app.click(buyButton);
        assertTrue(app.follow());
        // Accepting the terms leads on to the buy screen, kept as buy.
        app.click(R.id.buttonAcceptEwRsaInfo);
        assertTrue(app.follow());
        android.app.Activity buy = app.current;
        app.idle(1000);
        // The dealer tile starts the dealer search; nextStarted takes that intent so receiveResult
        // can answer it as if the search returned.
        app.click(R.id.layoutServiceDealer);
        // the dealer search screen answers with the dealer picked there
        com.google.gson.JsonObject dealer = BackendServer.list("dealers").get(0);
        // The result's extras copy the first dealer's code, name, phone, merchant id and key from
        // BackendServer.
        shadowOf(buy).receiveResult(app.nextStarted(), android.app.Activity.RESULT_OK, new Intent()
                .putExtra("dealerCode", dealer.get("dealerCode").getAsString()).putExtra("dealerName", dealer.get("dealerName").getAsString())
                .putExtra("phone", dealer.get("contactNo").getAsString()).putExtra("merchantId", dealer.get("merchantId").getAsString())
                .putExtra("merchantKey", dealer.get("merchantKey").getAsString()));
        app.idle(1500);
        return buy;
    }

    /** The last dialog still showing that holds this view, or null. */
    private static android.app.Dialog shownDialogWith(int viewId) {
        android.app.Dialog found = null;
        // Every dialog ever shown is scanned and found is overwritten, so the latest one still
        // showing that holds the view wins.
        for (android.app.Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d.findViewById(viewId) != null) found = d;
        }
        return found;
    }

    /** On the buy screen: picks the first policy and pays; returns the order id after checking the unpaid result names it, and taps OK. */
    private String payAndCloseTheUnpaidResult(android.app.Activity buy) {
        ((Spinner) buy.findViewById(R.id.spinner_service_policy)).setSelection(0);
        app.idle(300);
        // Taps buttonPay when it is shown, else buttonPayWithoutDiscount.
        app.click(buy.findViewById(R.id.buttonPay).isShown() ? R.id.buttonPay : R.id.buttonPayWithoutDiscount);
        app.idle(2000);
        // The checksum request in the log shows the payment was started.
        assertTrue(BackendServer.requests().toString(), BackendServer.requests().contains("POST /bos/payment/v2/generateChecksum"));
        // The order id is the first order BackendServer holds, so the test must not have made an
        // earlier one.
        String orderId = BackendServer.list("orders").get(0).get("orderId").getAsString();
        // The order is not marked paid here, so the failure dialog is expected, and its text must
        // quote the order id.
        android.app.Dialog result = shownDialogWith(R.id.textViewFailurePaymentDetailsInfo);
        assertTrue(result != null);
        TextView info = result.findViewById(R.id.textViewFailurePaymentDetailsInfo);
        assertTrue(info.getText().toString(), info.getText().toString().contains(orderId));
        result.findViewById(R.id.buttonOk).performClick();
        return orderId;
    }

    @Test
    public void anRsaPurchaseReachesThePaymentShowsTheUnpaidResultAndIsListed() {
        android.app.Activity rsa = openBuyScreenWithDealer(R.id.buttonRsa);
        ((Spinner) rsa.findViewById(R.id.spinner_service_provider)).setSelection(0);
        String orderId = payAndCloseTheUnpaidResult(rsa);
        // Closing the result starts the next screen, waited for up to 2 s.
        assertTrue(app.awaitNext(2000));
        app.idle(1500);
        // textViewRsa opens the RSA purchase history, where the order must appear.
        app.click(R.id.textViewRsa);
        assertTrue(app.follow());
        app.idle(1500);
        assertTrue(app.screen(), app.texts().toString().contains(orderId));
        assertEquals(1, ((androidx.recyclerview.widget.RecyclerView) app.current.findViewById(R.id.recyclerViewTransactionHistory))
                .getAdapter().getItemCount()); // one order is one purchase
    }

    @Test
    public void aPaidRsaPurchaseShowsItsSuccessAndTheRatingDialogOpensTheStore() throws InterruptedException {
        android.app.Activity rsa = openBuyScreenWithDealer(R.id.buttonRsa);
        ((Spinner) rsa.findViewById(R.id.spinner_service_provider)).setSelection(0);
        ((Spinner) rsa.findViewById(R.id.spinner_service_policy)).setSelection(0);
        app.idle(300);
        com.paytm.pgsdk.TransactionManager.setPaid(true);
        rsa.findViewById(rsa.findViewById(R.id.buttonPay).isShown() ? R.id.buttonPay : R.id.buttonPayWithoutDiscount).performClick();
        // the backend makes the order before the app hears of it; the payment gateway marks it paid
        for (int i = 0; i < 250 && BackendServer.list("orders").isEmpty(); i++) Thread.sleep(20);
        String orderId = BackendServer.list("orders").get(0).get("orderId").getAsString();
        // The order is marked paid before the idle, so the app shows the success dialog rather
        // than the failure one.
        BackendServer.setPaid(orderId);
        app.idle(2000);
        android.app.Dialog success = shownDialogWith(R.id.textViewPaymentDetailsInfo);
        assertTrue(BackendServer.requests().toString(), success != null);
        assertTrue(((TextView) success.findViewById(R.id.textViewPaymentDetailsInfo)).getText().toString().contains(orderId));
        // The rating prompt is a DialogFragment found by the tag held in a string resource.
        androidx.fragment.app.DialogFragment rating = (androidx.fragment.app.DialogFragment) ((androidx.fragment.app.FragmentActivity) rsa)
                .getSupportFragmentManager().findFragmentByTag(rsa.getString(R.string.rating_app_dialog_tag));
        assertTrue(AppHarness.texts(rating.getView()).containsAll(List.of("Enjoying the app?", "Rate now")));
        rating.getDialog().findViewById(R.id.submit_rating).performClick();
        // Rate now starts an ACTION_VIEW intent whose data ends with "details?id=" and this app's
        // package name.
        Intent store = shadowOf(rsa).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertTrue(store.getDataString(), store.getDataString().endsWith("details?id=" + rsa.getPackageName()));
        app.idle(300);
        // After the tap the rating dialog is no longer attached.
        assertFalse(rating.isAdded());
        // the purchase's invoice is e-mailed from its row in the purchase history
        success.findViewById(R.id.buttonOk).performClick();
        assertTrue(app.awaitNext(2000));
        app.idle(1500);
        app.click(R.id.textViewRsa);
        assertTrue(app.follow());
        app.idle(1500);
        // The e-mail field stays hidden until the row's e-mail control is tapped.
        assertFalse(app.current.findViewById(R.id.editTextEmailInput).isShown());
        app.click(R.id.layoutEmailTransactionHistory);
        assertTrue(app.current.findViewById(R.id.editTextEmailInput).isShown());
        app.click(R.id.imageViewSendEmailTransactionHistoryInvoice);
        app.idle(1500);
        // Sending stores exactly one e-mail in BackendServer and shows layoutStatus.
        assertEquals(1, BackendServer.list("emails").size());
        assertTrue(app.current.findViewById(R.id.layoutStatus).isShown());
    }

    @Test
    public void anExtendedWarrantyPurchaseReachesThePaymentAndShowsTheUnpaidResult() {
        android.app.Activity ew = openBuyScreenWithDealer(R.id.buttonWarranty);
        // The warranty button leads to ExtendedWarrantyBuyActivity through the same terms and
        // dealer steps.
        assertEquals("ExtendedWarrantyBuyActivity", ew.getClass().getSimpleName());
        payAndCloseTheUnpaidResult(ew);
        assertTrue(app.awaitNext(2000));
        // After the unpaid result closes, My Car is current again.
        assertTrue(app.current instanceof MyCarActivity);
    }

    @Test
    public void aFuelEntryIsEditedThenDeletedWithItsConfirm() {
        openFuelLog(0);
        tapOnFirstFuelEntry(R.id.imageChildEdit);
        assertTrue(app.follow());
        app.idle(1500);
        // The edit screen gets the entry in its "fuelData" list extra; its id finds the same entry
        // in BackendServer.
        String id = String.valueOf(((com.sollavan.connectedcars.HCILConnectedCars.features.my_car.pojo.IxroViaResponsePojo.IxroVia)
                app.current.getIntent().getParcelableArrayListExtra("fuelData").get(0)).getId());
        app.type(R.id.edit_txt_fuel_amount, "2600");
        app.click(R.id.buttonSaveFuel);
        assertTrue(app.screen(), app.awaitNext(3000));
        app.idle(1500);
        assertEquals("2600", fuelLog(id).get("fuelAmount").getAsString());
        tapOnFirstFuelEntry(R.id.imageChildDelete);
        // txtDone is the positive button of the delete confirmation.
        ShadowDialog.getLatestDialog().findViewById(R.id.txtDone).performClick();
        app.idle(1500);
        assertTrue(BackendServer.requests().toString(), fuelLog(id) == null);
        // The first car's log keeps one entry after the edited one is deleted.
        assertEquals(1, BackendServer.list("vehicles").get(0).getAsJsonArray("fuelLogs").size());
    }

    /** Opens the first month in the fuel log's list by its header and taps this button of its first entry. */
    private void tapOnFirstFuelEntry(int button) {
        androidx.recyclerview.widget.RecyclerView list = app.current.findViewById(R.id.fuelList);
        // Tapping the header of the first month expands it, so layoutChild holds that month's
        // entries.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.layoutGroup).performClick();
        app.idle(300);
        app.texts();
        android.view.ViewGroup entries = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.layoutChild);
        assertTrue(app.screen(), entries.isShown());
        // The first child of layoutChild is the month's first entry, and button is looked up
        // inside it.
        entries.getChildAt(0).findViewById(button).performClick();
    }

    /** The backend stand-in's fuel log of the first car with this id, or null. */
    private com.google.gson.JsonObject fuelLog(String id) {
        // Only the first vehicle's fuelLogs are searched, ids compared as strings.
        for (com.google.gson.JsonElement e : BackendServer.list("vehicles").get(0).getAsJsonArray("fuelLogs")) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) return e.getAsJsonObject();
        }
        return null;
    }

    @Test
    public void theFuelLogsFiveGraphsShowTheirValuesByMonth() {
        // Tab 1 shows the graph tiles.
        openFuelLog(0);
        ((com.google.android.material.tabs.TabLayout) app.current.findViewById(R.id.tabLayoutIxroVia)).getTabAt(1).select();
        app.idle(1500);
        androidx.fragment.app.FragmentManager fragments = ((androidx.fragment.app.FragmentActivity) app.current).getSupportFragmentManager();
        int[] tiles = {R.id.layout_fuel_cost, R.id.layout_fuel_consumed, R.id.layout_kilometers_driven, R.id.layout_cost_per_km, R.id.layout_mileage};
        String[] types = {"Fuel Cost", "Fuel Consumed", "Kilometers Driven", "Cost Per Km", "Mileage"};
        androidx.fragment.app.Fragment chart = null;
        for (int i = 0; i < tiles.length; i++) {
            app.click(tiles[i]);
            app.idle(1000);
            // The fragment at index 1 of the activity's manager is taken as the graphs tab; its
            // child manager holds the chart in frameLayoutFuelGraphContainer.
            chart = fragments.getFragments().get(1).getChildFragmentManager().findFragmentById(R.id.frameLayoutFuelGraphContainer);
            assertEquals(types[i], chart.getArguments().getString("type"));
            assertEquals(types[i], java.util.Arrays.asList("Feb", "Mar"), chart.getArguments().getStringArrayList("xAxisValues")); // the log's months
            // Each chart must carry two y values, one per month on the x axis.
            assertEquals(types[i], 2, chart.getArguments().getFloatArray("yAxisValues").length);
        }
        // After the loop chart holds the last tile's chart, Mileage; index 1 is March.
        assertEquals(19.08f, chart.getArguments().getFloatArray("yAxisValues")[1], 0.01f); // the mileage of March
        // a tile picked before comes back with one tap
        app.click(tiles[0]);
        app.idle(1000);
        chart = fragments.getFragments().get(1).getChildFragmentManager().findFragmentById(R.id.frameLayoutFuelGraphContainer);
        // Tapping the first tile again replaces the Mileage chart with Fuel Cost.
        assertEquals("Fuel Cost", chart.getArguments().getString("type"));
    }
}
