/*
 * Drives the service booking flow end to end under Robolectric. Each test gets a fresh signed-in
 * AppHarness, which tearDown stops. Every test starts at openBooking, which reaches the booking
 * screen from My Car. tapRow and pickDayAndSlot then make choices on whatever screen app.current
 * holds, and btnContinue moves between steps. Results are checked on screen and in the
 * BackendServer store, where the first vehicle carries the saved booking object. The helpers act
 * on app.current, so a test that opens another screen sets it back to the booking activity before
 * continuing.
 */
package com.sollavan.connectedcars.HCILConnectedCars.features.service;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.NumberPicker;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.sollavan.connectedcars.HCILConnectedCars.AppHarness;
import com.sollavan.connectedcars.HCILConnectedCars.R;
import com.sollavan.connectedcars.HCILConnectedCars.features.my_car.MyCarTest;
import com.sollavan.connectedcars.HCILConnectedCars.features.service.book_service.BookingServiceActivity;
import com.sollavan.connectedcars.HCILConnectedCars.features.service.book_service.service_successfull.BookingSuccessFullActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Booking a service from My Car after a login of the seed's customer: dealer, day and slot, mode and extras. */
@RunWith(RobolectricTestRunner.class)
public class BookingTest {
    /**
     * A new harness for each test, so no screen or backend state carries over from one test to the
     * next; tearDown must stop it.
     */
    private AppHarness app;

    @Before
    public void setUp() {
        app = new AppHarness();
        app.signInToDashboard(); // the session as after a login
    }

    @After
    public void tearDown() {
        app.stop();
    }

    /** From My Car, "Book service" opens the booking steps; the last service's dealer is listed. */
    private void openBooking() {
        // Index 0 opens My Car for the account's first vehicle. The assertion on follow() fails
        // the test if the tap led to no followed screen, before the wait for the booking screen's
        // data.
        MyCarTest.openMyCar(app, 0);
        app.click(R.id.btnEditBooking);
        assertTrue(app.follow());
        app.idle(1500);
        // The result is discarded: the texts are read so that the screen is laid out and its
        // dealer list has rows before a test taps one.
        app.texts();
    }

    /** Taps the view with this id in a row of a list on the current screen. */
    private void tapRow(int list, int position, int id) {
        app.texts();
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, which
        // fails here with a NullPointerException. An id of 0 taps the whole row instead of a view
        // inside it.
        View row = ((RecyclerView) app.current.findViewById(list)).findViewHolderForAdapterPosition(position).itemView;
        (id == 0 ? row : row.findViewById(id)).performClick();
        app.idle(300);
    }

    /** Step 2: taps the last day open for booking and turns the hour wheel to its fourth hour. */
    private void pickDayAndSlot() {
        app.texts();
        RecyclerView days = app.current.findViewById(R.id.recycler_view_calendar);
        View day = null;
        // Each enabled child overwrites day, so the last enabled one wins: of five visible days
        // with the first three enabled, the third is tapped. With none enabled, day stays null and
        // the click fails.
        for (int i = 0; i < days.getChildCount(); i++) {
            if (days.getChildAt(i).isEnabled()) day = days.getChildAt(i);
        }
        day.performClick();
        NumberPicker hour = app.current.findViewById(R.id.numberPickerHour);
        // NumberPicker.setValue does not call the value-change listener, so the listener is
        // invoked by hand with old value 0 and new value 3, as a turn of the wheel would.
        hour.setValue(3);
        shadowOf(hour).getOnValueChangeListener().onValueChange(hour, 0, 3);
        app.idle(300);
    }

    @Test
    public void aServiceIsBookedShownAndEdited() {
        openBooking();
        tapRow(R.id.rcw_service_center, 0, 0); // Capital Motors, the last service's dealer
        app.click(R.id.btnContinue);
        pickDayAndSlot();
        app.click(R.id.btnContinue);
        app.idle(1500);
        // Self drive is expected below to be stored as the "Customer Visit" mode of visit.
        app.click(R.id.radioButtonSelfDrive);
        app.texts();
        RecyclerView remarks = app.current.findViewById(R.id.recycler_remark);
        // Position 1 of the remarks drop-down is the entry asserted below as the booking's
        // remarks.
        ServiceTest.pick((AutoCompleteTextView) remarks.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.edit_remarks), 1);
        app.click(R.id.relativeLayoutOptionalServiceServiceBooking);
        // The optional services panel is opened first so its list is on screen. The first
        // service's add button is then tapped, and its name is later expected in the booking's vas
        // field.
        tapRow(R.id.recyclerViewServiceBookingOptionalServicesList, 0, R.id.buttonAddOptionalServiceItem);
        app.click(R.id.btnContinue);
        assertTrue(app.awaitNext(3000));

        assertTrue(app.screen(), app.current instanceof BookingSuccessFullActivity);
        // The booking is read back from the first stored vehicle, so the checks compare the screen
        // with what the backend received.
        JsonObject booking = BackendServer.list("vehicles").get(0).getAsJsonObject("booking");
        List<String> texts = app.texts();
        assertTrue(texts.toString(), texts.contains(booking.get("BookingId").getAsString()));
        assertEquals("DD020", booking.get("DealerCode").getAsString());
        assertEquals("Customer Visit", booking.get("ModeOfVisit").getAsString());
        assertEquals("Check brake noise", booking.get("Remarks").getAsString());
        assertTrue(booking.toString(), booking.get("vas").toString().contains("Interior cleaning"));
        assertTrue(texts.toString(), texts.contains("Capital Motors") && texts.contains("Interior cleaning"));

        app.click(R.id.buttonEditBooking);
        assertTrue(app.awaitNext(3000));
        // The edit button must reopen the booking screen flagged editBooking, with the stored
        // dealer code already set.
        assertEquals("editBooking", ((BookingServiceActivity) app.current).getBookingFlag());
        app.idle(1500);
        assertEquals("DD020", ((BookingServiceActivity) app.current).getDealerCode());
        app.click(R.id.btnContinue); // the booked dealer, day and slot stay chosen
        app.click(R.id.btnContinue);
        app.idle(1500);
        app.click(R.id.btnContinue);
        assertTrue(app.awaitNext(3000));
        // Read again after the edit is submitted: remarks from the first booking must survive an
        // edit that changed nothing.
        booking = BackendServer.list("vehicles").get(0).getAsJsonObject("booking");
        assertTrue(app.texts().toString(), app.texts().contains(booking.get("BookingId").getAsString()));
        assertEquals("Check brake noise", booking.get("Remarks").getAsString());
    }

    @Test
    public void aDealerFoundByNameIsTheBookingsDealer() {
        openBooking();
        // Kept because the search screen becomes app.current, and its result must be delivered
        // back to this activity.
        Activity booking = app.current;
        app.click(R.id.img_search_dummy);
        Intent search = app.nextStarted();
        app.open(search);
        app.type(R.id.edt_search_dealer, "Gurgaon");
        app.idle(1500);
        assertTrue(app.screen(), app.texts().contains("Gurgaon Auto Hub"));
        tapRow(R.id.rcw_service_center, 0, 0);
        // Tapping a search result must finish the search screen with RESULT_OK and an intent
        // carrying the chosen dealer.
        assertEquals(Activity.RESULT_OK, shadowOf(app.current).getResultCode());
        Intent result = shadowOf(app.current).getResultIntent();
        app.current = booking; // the search screen finished
        // Robolectric does not pass a finished activity's result to its caller, so it is delivered
        // by hand, with the search intent as the request.
        shadowOf(booking).receiveResult(search, Activity.RESULT_OK, result);
        app.idle(300);
        app.click(R.id.btnContinue);
        // The dealer code must come from the picked search result, not from the default dealer of
        // the last service.
        assertEquals("DD031", ((BookingServiceActivity) booking).getDealerCode());
        assertTrue(app.current.findViewById(R.id.recycler_view_calendar) != null); // on to the day and slot
    }

    @Test
    public void continuingWithoutADealerShowsItsMessage() {
        openBooking();
        // No dealer has been tapped, so Continue must refuse to leave the first step.
        app.click(R.id.btnContinue);
        assertEquals("Please select dealer !", ShadowToast.getTextOfLatestToast());
        // The absent calendar list shows that the day and slot step never opened.
        assertTrue(app.current.findViewById(R.id.recycler_view_calendar) == null);
    }

    @Test
    public void aDealerNearThePhoneIsTheBookingsDealer() {
        // The phone's position is set before the booking screen opens, so the near-me search has a
        // location to use.
        AppHarness.placePhoneAt(28.6200, 77.3700); // in Noida
        openBooking();
        app.click(R.id.radio_near_me);
        app.idle(2000);
        assertTrue(app.screen(), app.texts().contains("Car World Service Centre")); // its workshop
        tapRow(R.id.rcw_service_center, 0, 0);
        app.click(R.id.btnContinue);
        assertEquals("DS044", ((BookingServiceActivity) app.current).getDealerCode());
    }
}
