/*
 * Robolectric tests that sign in through AppHarness, open service screens from My Car or directly
 * by intent, and check what the screens show and what BackendServer recorded. Each test gets a
 * fresh harness in setUp and stops it in tearDown, so no screen or session carries over from one
 * test to the next. openFromMyCar drives My Car, taps a tile and requires the harness to follow to
 * the started screen before any view is read. pick and dialogTexts reach into drop-down fields and
 * dialog fragments that the harness's click and text helpers don't cover. Assertions check list
 * sizes, visible texts, loaded WebView URLs and logged requests.
 */
package com.sollavan.connectedcars.HCILConnectedCars.features.service;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;
import android.widget.ListView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.sollavan.connectedcars.HCILConnectedCars.AppHarness;
import com.sollavan.connectedcars.HCILConnectedCars.R;
import com.sollavan.connectedcars.HCILConnectedCars.features.feedback.FeedbackActivity;
import com.sollavan.connectedcars.HCILConnectedCars.features.my_car.MyCarTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The service screens My Car and the side menu open, after a login of the seed's customer. */
@RunWith(RobolectricTestRunner.class)
public class ServiceTest {
    /**
     * Set in setUp and stopped in tearDown; app.current is the activity that findViewById calls
     * below read from.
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

    /** From My Car, taps the tile with this id and waits on the screen it opens. */
    private void openFromMyCar(int tile) {
        // Opens My Car with 0, then taps the tile; the assertion on follow stops the test here,
        // before any lookup on the new screen is tried.
        MyCarTest.openMyCar(app, 0);
        app.click(tile);
        assertTrue(app.follow());
        // Gives the opened screen 1500 ms of idle time to load before the caller reads its views.
        app.idle(1500);
    }

    /** Picks an entry of a drop-down text field: the tap on its row in the shown list. */
    static void pick(AutoCompleteTextView field, int position) {
        // The popup is shown as a tap would show it; the click then goes straight to the field's
        // item listener, with a new ListView holding the field's own adapter as the parent, so the
        // listener sees the same rows.
        field.showDropDown();
        ListView rows = new ListView(field.getContext());
        rows.setAdapter(field.getAdapter());
        // The position is passed as both row and id and the row view is null, so this only suits a
        // listener that reads the parent's adapter and the position.
        field.getOnItemClickListener().onItemClick(rows, null, position, position);
    }

    /**
     * Returns the texts under the decor view of the dialog shown by the fragment with this tag;
     * app.current must be a FragmentActivity and the tag must name a showing dialog, or the cast
     * or a null lookup fails.
     */
    static List<String> dialogTexts(AppHarness app, String tag) {
        DialogFragment dialog = (DialogFragment) ((FragmentActivity) app.current).getSupportFragmentManager().findFragmentByTag(tag);
        return AppHarness.texts(dialog.getDialog().getWindow().getDecorView());
    }

    @Test
    public void serviceHistoryListsThePastServices() {
        openFromMyCar(R.id.layoutServiceHistory);
        RecyclerView list = app.current.findViewById(R.id.recyclerViewServiceHistory);
        // Two rows, the past services that the car opened by openMyCar has in the seed.
        assertEquals(2, list.getAdapter().getItemCount());
        assertTrue(app.screen(), app.texts().contains("RO-55120"));
        assertTrue(app.screen(), app.texts().contains("Capital Motors"));
    }

    @Test
    public void calculatorShowsTheCostWithAnOptionalService() {
        openFromMyCar(R.id.layoutServiceCalculator);
        AutoCompleteTextView city = app.current.findViewById(R.id.spinnerServiceCostCity);
        app.click(R.id.textViewCityValue); // the label over the city field opens its list
        assertTrue(city.isPopupShowing());
        pick(city, 0);
        app.idle(1500);
        app.texts(); // the service types are laid out, the first one chosen
        app.idle(1500);
        app.click(R.id.layoutOtherServices);
        app.texts();
        RecyclerView services = app.current.findViewById(R.id.recyclerViewOtherServices);
        // The texts() call just above lays out the optional services list, so position 0 has a
        // view holder whose add button can be tapped.
        services.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.buttonAddOptionalServiceItem).performClick();
        app.click(R.id.buttonServiceCalculateCost);
        app.idle(1500);
        // The cost comes from the calculateCost POST, checked in the request log before the
        // summary dialog is read.
        assertTrue(BackendServer.requests().contains("POST /bos/serviceCost/v2/calculateCost"));
        // The summary dialog is found by the tag it was shown with, the same tag dialogTexts reads
        // below.
        DialogFragment dialog = (DialogFragment) ((FragmentActivity) app.current).getSupportFragmentManager().findFragmentByTag("serviceCalculatorSummaryDialog");
        dialog.getDialog().findViewById(R.id.relativeLayoutServiceCostDetails).performClick(); // "Cost details" opens the breakdown
        List<String> summary = dialogTexts(app, "serviceCalculatorSummaryDialog");
        assertTrue(summary.toString(), summary.contains("Rs.900")); // the service added
        assertTrue(summary.toString(), summary.contains("Rs.10,465")); // the cost to pay
        dialog.getDialog().findViewById(R.id.layoutTermsAndCondition).performClick(); // "Terms and conditions" opens its text
        assertTrue(((TextView) dialog.getDialog().findViewById(R.id.textViewTermsAndCondition)).getText().toString().startsWith("The cost shown is an estimate"));
    }

    @Test
    public void iWorkshopOpensTheCarsWorkshopPage() {
        openFromMyCar(R.id.layoutWorkShop);
        WebView page = app.current.findViewById(R.id.webView);
        // The URL must end with the car's VIN and workshop tag as query parameters.
        assertTrue(shadowOf(page).getLastLoadedUrl(), shadowOf(page).getLastLoadedUrl().endsWith("/iworkshop?vinId=MAKGM6H50P4000001&tag=IW-7001"));
        assertNull("only trip diary pages get the share bridge", shadowOf(page).getJavascriptInterface("Android"));
    }

    @Test
    public void feedbackOpensTheFeedbackForm() {
        // The feedback screen is opened by intent with vehicleType DTCU rather than through the
        // menu.
        app.open(new Intent(RuntimeEnvironment.getApplication(), FeedbackActivity.class).putExtra("vehicleType", "DTCU"));
        app.idle(1500);
        WebView form = app.current.findViewById(R.id.webViewFeedback);
        assertTrue(shadowOf(form).getLastLoadedUrl(), shadowOf(form).getLastLoadedUrl().endsWith("/feedback?customerId=C1001"));
    }
}
