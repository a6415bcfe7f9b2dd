/*
 * Robolectric tests of sign-in from the welcome screen, driving AppHarness through screens by
 * resource ids against the in-process BackendServer. A new harness is built for each test and
 * stopped afterwards, and assertions check both the current activity and backend state: recorded
 * requests and stored records such as customers and push tokens. The flows cover mobile and e-mail
 * OTP, MPIN entry and reset, guest sign-in, registration of a new owner, an expired session,
 * fingerprint login, SMS consent reading and OTP resend. incomingSms builds a raw GSM text so the
 * OTP reader can be fed a real SMS_RECEIVED broadcast.
 */
package com.sollavan.connectedcars.HCILConnectedCars.features.new_login;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.hardware.biometrics.BiometricManager;
import android.provider.Telephony;
import android.view.MotionEvent;
import android.view.View;

import com.sollavan.connectedcars.HCILConnectedCars.AppHarness;
import com.sollavan.connectedcars.HCILConnectedCars.R;
import com.sollavan.connectedcars.HCILConnectedCars.features.dashboard.DashboardMainActivity;
import com.sollavan.connectedcars.HCILConnectedCars.features.guest_login.PelraVikActivity;
import com.sollavan.connectedcars.HCILConnectedCars.features.new_login.email.SignInEmailActivity;
import com.sollavan.connectedcars.HCILConnectedCars.features.new_login.guest_register.GuestRegisterActivity;
import com.sollavan.connectedcars.HCILConnectedCars.features.new_login.login.LoginAsDiferUserActivity;
import com.sollavan.connectedcars.HCILConnectedCars.features.new_login.login.NewLoginActivity;
import com.sollavan.connectedcars.HCILConnectedCars.features.new_login.mpin.CreateMPinActivityNew;
import com.sollavan.connectedcars.HCILConnectedCars.features.new_login.otp.VerifyOtpActivity;
import com.sollavan.connectedcars.HCILConnectedCars.features.new_login.signin.NewSignInActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBiometricManager;
import org.robolectric.shadows.ShadowBiometricPrompt;
import org.robolectric.shadows.ShadowDialog;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.auth.api.phone.SmsRetrieverClient;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;

import app.dashboard.DashboardFlags;
import app.network.di.AppConfig;
import app.util.SecureStorage;
import app.util.SessionUtils;
import backend.BackendServer;

import static com.sollavan.connectedcars.HCILConnectedCars.AppHarness.MOBILE;
import static com.sollavan.connectedcars.HCILConnectedCars.AppHarness.MPIN;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Sign-in from the welcome screen: mobile number or e-mail, OTP, MPIN, as a guest. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    private AppHarness app;

    @Before
    public void setUp() {
        app = new AppHarness();
    }

    @After
    public void tearDown() {
        app.stop();
    }

    private static String customer(String field) {
        // Reads a field of the first stored customer, the seeded returning customer. Gson's get
        // returns null for a missing field, so a misspelt field fails with a NullPointerException,
        // not an assertion.
        return BackendServer.list("customers").get(0).get(field).getAsString();
    }

    @Test
    public void returningCustomerSignsInWithOtpAndMpinToDashboard() {
        Intent dashboard = app.signInToDashboard();
        assertEquals(DashboardMainActivity.class.getName(), dashboard.getComponent().getClassName());
        assertEquals("C1001", AppConfig.instance.profile.customerDetails.customerId);
        assertTrue(BackendServer.requests().contains("POST /bos/authentication/loginApi"));
        // Signing in must also register a push token under the signed-in customer id.
        assertEquals("C1001", BackendServer.list("pushTokens").get(0).get("customerId").getAsString());
    }

    @Test
    public void forgotMpinVerifiesOtpAndCreatesNewMpin() {
        // For a known number signInWithOtp lands on the MPIN screen, which is where the
        // forgot-MPIN link lives.
        assertEquals(NewLoginActivity.class, app.signInWithOtp(MOBILE).getClass());
        app.click(R.id.txt_new_forget_password);
        app.follow();
        assertEquals(NewSignInActivity.class, app.current.getClass());
        app.signIn(MOBILE);
        app.enterOtp(MOBILE);
        assertEquals(CreateMPinActivityNew.class, app.current.getClass());
        // The new MPIN is typed twice, once per screen step; the stored value is then checked at
        // the backend.
        app.typeDigits("5678", R.id.edMPin1, R.id.edMPin2, R.id.edMPin3, R.id.edMPin4);
        app.click(R.id.btn_submit_mpin);
        app.typeDigits("5678", R.id.edConfirmMPin1, R.id.edConfirmMPin2, R.id.edConfirmMPin3, R.id.edConfirmMPin4);
        app.click(R.id.btn_re_enter_mpin);
        assertTrue(app.awaitNext(3000));
        assertEquals(CongratulationScreenActivity.class, app.current.getClass());
        assertEquals("5678", customer("mpin"));
        // The congratulation screen starts the dashboard only after a delay, hence the longer wait
        // for the started intent.
        assertEquals(DashboardMainActivity.class.getName(), app.awaitStarted(7000).getComponent().getClassName());
    }

    @Test
    public void wrongOtpShowsItsError() {
        app.welcome();
        app.click(R.id.img_btn_sign);
        app.follow();
        app.signIn(MOBILE);
        // Picks a code that cannot be the real one: when the server issued "0000" it types "1111",
        // and otherwise it types "0000".
        String wrong = BackendServer.lastOtp(MOBILE).equals("0000") ? "1111" : "0000";
        app.typeDigits(wrong, R.id.edOtp1, R.id.edOtp2, R.id.edOtp3, R.id.edOtp4);
        assertEquals("Invalid OTP", app.awaitToast("Invalid OTP", 3000));
        assertEquals(VerifyOtpActivity.class, app.current.getClass());
    }

    @Test
    public void wrongMpinShowsItsError() {
        app.signInWithOtp(MOBILE);
        app.enterMpin("9999");
        assertEquals("Invalid MPIN", app.awaitToast("Invalid MPIN", 3000));
        assertEquals(NewLoginActivity.class, app.current.getClass());
    }

    @Test
    public void emptyAndShortMobileNumbersAreRefused() {
        app.welcome();
        app.click(R.id.img_btn_sign);
        app.follow();
        assertTrue(app.texts().contains("Get OTP"));
        // Tapping with an empty field must show the enter-number message. The later assertion that
        // no verify request was sent proves a short number is refused on the phone.
        app.click(R.id.img_btn_sign);
        assertTrue(app.texts().contains(app.current.getString(R.string.validation_enter_mobile_no)));
        app.signIn("98765");
        assertTrue(app.texts().contains(app.current.getString(R.string.error_invalid_no)));
        assertTrue(!BackendServer.requests().contains("POST /bos/customer/verifyPrimaryContactNo"));
    }

    @Test
    public void continueAsGuestLogsInAsGuestAfterOtp() {
        app.welcome();
        app.click(R.id.layout_continue_guest);
        app.follow();
        app.signIn("9000000001");
        app.enterOtp("9000000001");
        assertTrue(BackendServer.requests().contains("POST /bos/authentication/guestUser"));
        // Index 1 is the customer created by this test; index 0 is the seeded one.
        JsonObject guest = BackendServer.list("customers").get(1);
        assertEquals("GUEST", guest.get("customerCategory").getAsString());
        assertEquals(PelraVikActivity.class, app.current.getClass());
        assertEquals(guest.get("customerId").getAsString(), app.current.getIntent().getStringExtra("customerId"));
    }

    @Test
    public void expiredSessionGoesToLoginWhereTheRememberedCustomerContinuesWithMpin() {
        DashboardMainActivity dashboard = (DashboardMainActivity) app.login();
        app.idle(2000);
        shadowOf(dashboard).clearNextStartedActivities(); // the dashboard's coach marks
        // the server no longer knows the session's token, as when it has expired
        SessionUtils.saveRefreshToken(dashboard.sharedPreferences, SecureStorage.encrypt(dashboard, "rt-expired"));
        app.frame();
        DashboardFlags flags = (DashboardFlags) dashboard.getSupportFragmentManager().findFragmentByTag("NewDashboardFragment");
        // Tapping a warning lamp makes a call with the replaced refresh token; its failure must
        // lead to the remembered-user screen.
        flags.warningLampsList.getChildAt(0).findViewById(R.id.layoutEngine).performClick();
        assertTrue(app.awaitNext(3000));
        assertEquals(LoginAsDiferUserActivity.class, app.current.getClass());
        app.idle(500);
        assertTrue(app.texts().contains("Continue as Asha Verma"));
        app.click(R.id.textUserName);
        app.follow();
        assertEquals(NewLoginActivity.class, app.current.getClass());
        assertTrue(app.enterMpin(MPIN));
        assertEquals(DashboardMainActivity.class, app.current.getClass());
    }

    @Test
    public void returningCustomerLogsInWithFingerprint() {
        app.signInToDashboard();
        Context context = RuntimeEnvironment.getApplication();
        ((ShadowBiometricManager) Shadow.extract(context.getSystemService(BiometricManager.class))).setCanAuthenticate(true);
        // After a prior sign-in the relaunch shows the remembered-user screen, not the welcome
        // screen.
        assertTrue(app.restart(null));
        assertEquals(LoginAsDiferUserActivity.class, app.current.getClass());
        app.click(R.id.textUserName);
        app.follow();
        assertEquals(View.VISIBLE, app.current.findViewById(R.id.layout_fingerprint).getVisibility());
        app.click(R.id.layout_fingerprint);
        // Completes the biometric prompt the click opened, standing in for a matched finger.
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();
        assertTrue(app.awaitNext(3000));
        assertEquals(CongratulationScreenActivity.class, app.current.getClass());
        assertEquals(DashboardMainActivity.class.getName(), app.awaitStarted(7000).getComponent().getClassName());
    }

    @Test
    public void anotherUserSignsInFromTheRememberedUserScreenWithoutTheFingerprint() {
        app.signInToDashboard();
        Context context = RuntimeEnvironment.getApplication();
        ((ShadowBiometricManager) Shadow.extract(context.getSystemService(BiometricManager.class))).setCanAuthenticate(true);
        assertTrue(app.restart(null));
        Activity remembered = app.current;
        app.click(R.id.textLoginDiffer);
        app.follow();
        assertEquals(NewSignInActivity.class, app.current.getClass());
        // The remembered-user screen must finish when another user is chosen, so Back cannot
        // return to it.
        assertTrue(remembered.isFinishing());
        app.signIn(MOBILE);
        app.enterOtp(MOBILE);
        assertEquals(NewLoginActivity.class, app.current.getClass());
        // For a user who signed in by OTP, the fingerprint option stays hidden even though
        // biometrics are available.
        assertEquals(View.GONE, app.current.findViewById(R.id.layout_fingerprint).getVisibility());
        assertTrue(app.enterMpin(MPIN));
        assertEquals(CongratulationScreenActivity.class, app.current.getClass());
    }

    @Test
    public void otpTextIsReadAfterTheUsersConsent() {
        app.welcome();
        app.click(R.id.img_btn_sign);
        app.follow();
        app.signIn(MOBILE);
        Intent consentScreen = new Intent(SmsRetrieverClient.CONSENT_ACTION);
        ResolveInfo consent = new ResolveInfo();
        consent.activityInfo = new ActivityInfo();
        consent.activityInfo.packageName = "com.google.android.gms";
        consent.activityInfo.name = "UserConsentActivity";
        // Gives the consent intent an activity to resolve to, so the app can start the consent
        // screen the test then reads back.
        shadowOf(app.current.getPackageManager()).addResolveInfoForIntent(consentScreen, consent);

        // The broadcast carries the real OTP from the backend inside the message text; the app has
        // to extract it after consent.
        app.current.sendBroadcast(incomingSms("5676", BackendServer.lastOtp(MOBILE) + " is your OTP to sign in"));
        app.idle(300);
        Intent asked = shadowOf(app.current).getNextStartedActivity();
        assertEquals(SmsRetrieverClient.CONSENT_ACTION, asked.getAction());
        // Returns the same message text as the user's approval, which the app then uses to fill
        // and submit the OTP.
        shadowOf(app.current).receiveResult(asked, Activity.RESULT_OK,
                new Intent().putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, asked.getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE)));
        assertTrue(app.afterOtp());
        assertEquals(NewLoginActivity.class, app.current.getClass());
    }

    /** A text as the phone receives it: SMS_RECEIVED with one GSM SMS-DELIVER PDU (7-bit text). */
    private static Intent incomingSms(String from, String text) {
        ByteArrayOutputStream pdu = new ByteArrayOutputStream();
        pdu.write(0); // no service centre
        pdu.write(0x04); // SMS-DELIVER
        // The address length counts digits, not bytes: 4 for "5676".
        pdu.write(from.length());
        pdu.write(0x81);
        // Digits go two to a byte, so an odd-length number is padded with F to fill the last byte.
        String digits = from.length() % 2 == 0 ? from : from + "F";
        for (int i = 0; i < digits.length(); i += 2) {
            // Each pair is written with its digits swapped: "5676" becomes the bytes 0x65 and
            // 0x76.
            pdu.write(Integer.parseInt("" + digits.charAt(i + 1) + digits.charAt(i), 16));
        }
        pdu.write(0); // protocol
        pdu.write(0); // 7-bit alphabet
        pdu.write(new byte[]{0x62, 0x21, 0x41, 0, 0, 0, 0}, 0, 7); // 14 Dec 2026, 00:00
        // With the 7-bit alphabet the length counts characters, not the packed bytes that follow.
        pdu.write(text.length());
        int bits = 0, septets = 0;
        for (char c : text.toCharArray()) {
            // Each character's low 7 bits are appended at the current bit offset, and whole bytes
            // are written as soon as 8 bits are ready. For "ab", 'a' (0x61) waits, then 'b' makes
            // 0x3161 and byte 0x61 is written, leaving 0x31.
            septets |= (c & 0x7f) << bits;
            bits += 7;
            while (bits >= 8) {
                pdu.write(septets & 0xff);
                septets >>>= 8;
                bits -= 8;
            }
        }
        // Writes the leftover bits, such as the final 0x31 for "ab", so the last character is not
        // lost.
        if (bits > 0) {
            pdu.write(septets);
        }
        // The PDU goes in the "pdus" array with format "3gpp", as an incoming text is delivered,
        // so the app's receiver can parse it.
        return new Intent(Telephony.Sms.Intents.SMS_RECEIVED_ACTION)
                .putExtra("pdus", new Object[]{pdu.toByteArray()}).putExtra("format", "3gpp");
    }

    @Test
    public void unknownNumberSignsInWithEmailThenMpin() {
        assertEquals(SignInEmailActivity.class, app.signInWithOtp("9000000002").getClass());
        // The texts list is the failure message, so a missing label shows what the screen showed
        // instead.
        assertTrue(app.texts().toString(), app.texts().containsAll(java.util.List.of("Continue", "Skip")));
        app.type(R.id.edt_sign_input, "asha.verma@example.com");
        app.click(R.id.img_btn_sign);
        app.awaitNext(3000);
        app.enterOtp("asha.verma@example.com");
        assertEquals(NewLoginActivity.class, app.current.getClass());
        // Signing in by the seeded customer's e-mail moves the unknown number onto that customer
        // as their primary mobile.
        assertEquals("9000000002", customer("primaryMobileNo"));
    }

    @Test
    public void otpCanBeResentAfterTheTimer() {
        app.welcome();
        app.click(R.id.img_btn_sign);
        app.follow();
        app.signIn(MOBILE);
        String first = BackendServer.lastOtp(MOBILE);
        View resend = app.current.findViewById(R.id.txt_otp_resend);
        assertEquals(View.INVISIBLE, resend.getVisibility());
        // After 91 seconds of idling the resend countdown must have ended; the link stays
        // invisible until then and hides again once tapped.
        app.idle(91000);
        assertEquals(View.VISIBLE, resend.getVisibility());
        app.click(R.id.txt_otp_resend);
        app.idle(1000);
        assertEquals(View.INVISIBLE, resend.getVisibility());
        app.enterOtp(MOBILE);
        assertEquals(NewLoginActivity.class, app.current.getClass());
    }

    @Test
    public void newOwnerRegistersCarThenCreatesMpin() {
        app.signInWithOtp("9000000003");
        app.type(R.id.edt_sign_input, "new.owner@example.com");
        app.click(R.id.img_btn_sign);
        app.awaitNext(3000);
        app.enterOtp("new.owner@example.com");
        assertEquals(GuestRegisterActivity.class, app.current.getClass());
        assertTrue(app.texts().toString(), app.texts().containsAll(java.util.List.of("Register", "Skip")));
        app.type(R.id.editTextFirstName, "Ravi");
        app.type(R.id.editTextLastName, "Shah");
        // The date field opens its picker on a touch-up event, not on a click.
        app.current.findViewById(R.id.editTextDateOfBirth).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog months start at zero, so 4 is May; the stored date checked below is
        // 1990-05-05.
        picker.updateDate(1990, 4, 5);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // the VIN's last 8 characters, as the screen asks; a wrong engine number is refused
        app.type(R.id.editVinNumber, "r4000003");
        // This engine number differs from the accepted one only in its last character, so the
        // backend must compare it and refuse.
        app.type(R.id.editEngineNumber, "L15B71000009");
        app.click(R.id.btn_submit_register);
        assertEquals("VIN or engine number is not valid", app.awaitToast("VIN or engine number is not valid", 3000));
        assertEquals(GuestRegisterActivity.class, app.current.getClass());
        app.type(R.id.editEngineNumber, "L15B71000003");
        app.click(R.id.btn_submit_register);
        assertTrue(app.awaitNext(3000));
        assertEquals(CreateMPinActivityNew.class, app.current.getClass());
        assertTrue(app.texts().contains("Submit"));
        JsonObject owner = BackendServer.list("customers").get(1);
        assertEquals("9000000003", owner.get("primaryMobileNo").getAsString());
        assertEquals("1990-05-05", owner.get("dateOfBirth").getAsString());
    }
}
