/*
 * Robolectric tests that drive the FAQ screens through AppHarness, starting each test from a
 * signed-in dashboard. openFaq builds the FaqActivity intent from the logged-in profile's first
 * vehicle, and openRemoteOperations builds on it by expanding a category and tapping a topic to
 * reach FaqSubCategoryActivity. The tests then read visible texts, tap views and type into fields
 * through the harness. The call-back tests check the outcome through the tickets that
 * BackendServer lists, so submission has to reach that server before the asserts run.
 */
package com.sollavan.connectedcars.HCILConnectedCars.features.faqs;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.ExpandableListView;

import com.google.gson.JsonObject;
import com.sollavan.connectedcars.HCILConnectedCars.AppHarness;
import com.sollavan.connectedcars.HCILConnectedCars.R;
import com.sollavan.connectedcars.HCILConnectedCars.features.faqs.ui.FaqActivity;
import com.sollavan.connectedcars.HCILConnectedCars.features.faqs.ui.FaqSubCategoryActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import app.car.model.LoginResponse;
import app.network.di.AppConfig;
import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** FAQ from the side menu after a login of the seed's customer: categories, questions, search, call back. */
@RunWith(RobolectricTestRunner.class)
public class FaqTest {
    /**
     * A new harness is built in setUp and stopped in tearDown, so no harness is shared between
     * tests.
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

    /** Opens FAQ with the extras the side menu's NavMenuClickListener sends. */
    private void openFaq() {
        LoginResponse profile = AppConfig.instance.profile;
        // The profile comes from AppConfig.instance after signInToDashboard, so it needs at least
        // one vehicle. The vehicle list is copied into an ArrayList, which is Serializable, so it
        // can be passed as an intent extra.
        app.open(new Intent(RuntimeEnvironment.getApplication(), FaqActivity.class)
                .putExtra("primaryCustomerId", profile.vehicleDetails.get(0).primaryCustomerId)
                .putExtra("deviceType", profile.vehicleDetails.get(0).deviceType)
                .putExtra("vehicleList", new ArrayList<>(profile.vehicleDetails))
                .putExtra("selected_vin", profile.vehicleDetails.get(0).vinNumber));
        app.texts(); // the vehicle list is laid out, its first car chosen
        app.idle(1500);
    }

    /** In FAQ, opens "Connected features" and taps its first topic, "Remote operations". */
    private void openRemoteOperations() {
        openFaq();
        ExpandableListView categories = app.current.findViewById(R.id.expandableListViewFaq);
        // Group indexes start at zero, so group 1 is the second category.
        categories.expandGroup(1);
        app.texts();
        // The packed position for child 0 of group 1 becomes a flat list position. getChildAt only
        // counts rows on screen, so the first visible position is subtracted. For example, with
        // group 0 collapsed and group 1 expanded, the child is at flat position 2; with row 0
        // first on screen, that is getChildAt(2).
        int child = categories.getFlatListPosition(ExpandableListView.getPackedPositionForChild(1, 0));
        View row = categories.getChildAt(child - categories.getFirstVisiblePosition());
        categories.performItemClick(row, child, 0);
        assertTrue(app.follow());
        app.idle(1500);
    }

    @Test
    public void faqListsCategoriesAndTheQuestionsOfATopic() {
        openFaq();
        List<String> texts = app.texts();
        assertTrue(texts.toString(), texts.contains("Account") && texts.contains("Connected features"));
        openRemoteOperations();
        // The cast is needed to reach the subcategory list, which is a field on that activity
        // class.
        ExpandableListView questions = ((FaqSubCategoryActivity) app.current).expandableListViewFaqSubCategory;
        questions.expandGroup(0);
        texts = app.texts();
        assertTrue(texts.toString(), texts.contains("How do I lock my car remotely?"));
        assertTrue(texts.toString(), texts.contains("Why did my remote command fail?"));
    }

    @Test
    public void faqSearchFindsTheQuestionsWithTheWord() {
        openFaq();
        app.click(R.id.imageViewFaqSearch);
        assertTrue(app.follow());
        app.type(R.id.editTextFaqSearch, "geofence");
        app.idle(1500);
        List<String> texts = app.texts();
        assertTrue(texts.toString(), texts.contains("How do I set a geofence?"));
    }

    @Test
    public void callBackRequestGetsATicket() throws IOException {
        openRemoteOperations();
        app.click(R.id.textViewRequestCallBack);
        assertTrue(app.follow());
        app.idle(1500);
        app.type(R.id.editTextRemarks, "Lock fails in the basement");
        // an image from the system picker
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "lock.jpg");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // A real 50 by 50 bitmap compressed as JPEG at quality 90 gives a small image file
            // with a .jpg name.
            Bitmap.createBitmap(50, 50, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        app.click(R.id.textViewAttachImageTitle);
        Intent pick = shadowOf(app.current).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // The picker's intent is answered with RESULT_OK and the file's Uri, as if the user had
        // chosen it.
        shadowOf(app.current).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        assertEquals(View.VISIBLE, app.current.findViewById(R.id.layoutShowImageSelection).getVisibility());
        // a second pick over the size limit is refused and leaves the first one attached
        File tooBig = new File(RuntimeEnvironment.getApplication().getCacheDir(), "big.png");
        // 2,000,001 zero bytes make a file that is not a valid PNG. Only its size matters to the
        // refusal this test expects.
        Files.write(tooBig.toPath(), new byte[2000001]);
        app.click(R.id.textViewAttachImageTitle);
        shadowOf(app.current).receiveResult(shadowOf(app.current).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(tooBig)));
        app.click(R.id.buttonRequestCallBackSubmission);
        app.idle(1500);
        List<JsonObject> tickets = BackendServer.list("tickets");
        assertEquals(1, tickets.size());
        assertTrue(tickets.get(0).toString(), tickets.get(0).toString().contains("Remote operations"));
        // Exactly one attachment, ending in .jpg, shows the second pick was not added and did not
        // replace the first.
        assertEquals(1, tickets.get(0).getAsJsonArray("attachments").size());
        assertTrue(tickets.get(0).getAsJsonArray("attachments").get(0).getAsString().endsWith(".jpg"));
        // getLatestDialog returns the most recently created dialog, which should be the success
        // dialog shown after submission.
        Dialog success = ShadowDialog.getLatestDialog();
        assertTrue(success.isShowing() && success.findViewById(R.id.callBackSuccessLayout) != null);
        assertTrue(AppHarness.texts(success.getWindow().getDecorView()).contains("Request received"));
    }

    @Test
    public void callBackWithoutRemarksShowsItsMessage() {
        openRemoteOperations();
        app.click(R.id.textViewRequestCallBack);
        assertTrue(app.follow());
        app.click(R.id.buttonRequestCallBackSubmission);
        // Submitting with empty remarks must show the validation text instead of sending anything.
        assertEquals(View.VISIBLE, app.current.findViewById(R.id.textViewRemarksValidationText).getVisibility());
        assertTrue(app.texts().contains("Please enter your remarks."));
        // No ticket exists, so the empty-remarks check stops the request before it reaches
        // BackendServer.
        assertTrue(BackendServer.list("tickets").isEmpty());
    }
}
