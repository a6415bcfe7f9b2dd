/*
 * Unlocks a session with either a biometric prompt or a four-digit MPIN. It then returns RESULT_OK
 * to the caller, so the caller can go on. On create, the stored MPIN is decrypted into
 * SessionState.currentTag and the biometric dialog opens at once, with this activity as its
 * callback. If the prompt errors or is cancelled, focus moves to the four PIN fields. There,
 * OtpTextWatcher moves focus between the fields and checks the full PIN against currentTag. A
 * failure counter and a lock time in SessionUtils.mainPrefs block typed attempts after repeated
 * wrong entries.
 */
package com.sollavan.connectedcars.HCILConnectedCars.features.dashboard.SessionMPINActivity

import android.app.Activity
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import app.core.ViewIds
import app.client.mobile.core.feature.biometric.BiometricCallback
import app.client.mobile.core.feature.biometric.BiometricDialog
import app.session.SessionState
import app.util.SecureStorage
import app.util.SessionUtils
import device.support.SystemUtilss
import logging.core.DebugLog

import com.sollavan.connectedcars.HCILConnectedCars.BaseActivity
import com.sollavan.connectedcars.HCILConnectedCars.HCILApplicatioin
import com.sollavan.connectedcars.HCILConnectedCars.R

import java.text.SimpleDateFormat
import java.util.Calendar

class DashboardStartSessionMPinActivity : BaseActivity(), BiometricCallback {

    // Suppresses the copy/paste action menu on the PIN fields
    fun disableSelectionMenu(editText: EditText) {
        // Returning false from onCreateActionMode cancels the action mode, so no selection menu is
        // shown. The other callbacks then have nothing to act on.
        editText.customSelectionActionModeCallback = object : ActionMode.Callback {
            override fun onCreateActionMode(mode: ActionMode, menu: Menu): Boolean {
                return false
            }

            override fun onPrepareActionMode(mode: ActionMode, menu: Menu): Boolean {
                return false
            }

            override fun onActionItemClicked(
                mode: ActionMode,
                item: MenuItem
            ): Boolean {
                return false
            }

            override fun onDestroyActionMode(mode: ActionMode) {
            }
        }
    }

    /**
     * Passed as the second flags argument to toggleSoftInput, meaning no extra flags.
     */
    private val DEFAULT_FLAG = 0
    // After this many wrong MPINs in a row, typed MPINs are refused for MPIN_LOCK_MILLIS
    private val MAX_MPIN_FAILURES = 5
    /**
     * 5 * 60 * 1000 = 300000 ms, which is five minutes.
     */
    private val MPIN_LOCK_MILLIS = 5 * 60 * 1000L

    /**
     * The dialog is built from string resources and kept in SessionState.session. Results come
     * back through onAuthenticated, onError and onCancel below.
     */
    fun initBiometricPrompt() {
        val builder: BiometricDialog.Builder = BiometricDialog.Builder(this)
        builder.title = getString(R.string.biometric_title)
        builder.subtitle = getString(R.string.biometric_subtitle)
        builder.description = getString(R.string.biometric_description)
        builder.negativeButtonText = getString(R.string.biometric_negative_button_text)
        var biometricAuth = BiometricDialog(builder)
        SessionState.session = biometricAuth
        biometricAuth.authenticate(this)
    }

    /**
     * This is the fallback for PIN entry. It puts the cursor in the first field and forces the
     * soft keyboard up.
     */
    fun showOtpKeyboard() {
        findViewById<EditText>(ViewIds.edOtp1).requestFocus()
        val inputMethodManager = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, DEFAULT_FLAG)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.new_activity_mpin_dashboard)
        (application as HCILApplicatioin).appComponents.inject(this@DashboardStartSessionMPinActivity)
        // The typed PIN is compared against this decrypted value in
        // OtpTextWatcher.afterTextChanged, so it has to be set before any input arrives.
        SessionState.currentTag = SecureStorage.decrypt(
            this@DashboardStartSessionMPinActivity,
            SessionUtils.getMpinKeystore()
        )

        // The biometric prompt is tried first, as soon as the screen opens.
        initBiometricPrompt()
        // Each watcher is given its own field, so afterTextChanged can branch on that field's id.
        findViewById<EditText>(ViewIds.edOtp1).addTextChangedListener(
            OtpTextWatcher(
                findViewById(ViewIds.edOtp1)
            )
        )
        findViewById<EditText>(ViewIds.edOtp2).addTextChangedListener(
            OtpTextWatcher(
                findViewById(ViewIds.edOtp2)
            )
        )
        findViewById<EditText>(ViewIds.edOtp3).addTextChangedListener(
            OtpTextWatcher(
                findViewById(ViewIds.edOtp3)
            )
        )
        findViewById<EditText>(ViewIds.edOtp4).addTextChangedListener(
            OtpTextWatcher(
                findViewById(ViewIds.edOtp4)
            )
        )
        findViewById<EditText>(ViewIds.edOtp1).apply {
            disableSelectionMenu(findViewById<EditText>(ViewIds.edOtp1))
        }
        findViewById<EditText>(ViewIds.edOtp2).apply {
            disableSelectionMenu(findViewById<EditText>(ViewIds.edOtp2))
        }
        findViewById<EditText>(ViewIds.edOtp3).apply {
            disableSelectionMenu(findViewById<EditText>(ViewIds.edOtp3))
        }
        findViewById<EditText>(ViewIds.edOtp4).apply {
            disableSelectionMenu(findViewById<EditText>(ViewIds.edOtp4))
        }




        // Lets the user reopen the biometric prompt after it has been dismissed.
        findViewById<ImageView>(ViewIds.img_fingerprint).setOnClickListener {
            initBiometricPrompt()
        }
        // Finishes without calling setResult, so the caller receives RESULT_CANCELED.
        findViewById<ImageView>(ViewIds.image_back).setOnClickListener {
            val inputMethodManager = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.toggleSoftInput(InputMethodManager.HIDE_IMPLICIT_ONLY, DEFAULT_FLAG)
            finish()
        }
        // An optional "title" extra replaces the default heading text.
        if (intent.getStringExtra("title")!= null) {
            findViewById<TextView>(ViewIds.authentication_text).text = intent.getStringExtra("title")
        }
    }



    /**
     * Declared inner so it can call the activity's findViewById to move focus and read the other
     * fields.
     */
    inner class OtpTextWatcher(private val view: View) : TextWatcher {
        override fun beforeTextChanged(
            charSequence: CharSequence,
            start: Int,
            count: Int,
            after: Int
        ) {
        }

        override fun onTextChanged(
            charSequence: CharSequence,
            start: Int,
            before: Int,
            count: Int
        ) {
        }

        /**
         * A single character moves focus forward and an empty field moves it back. For example,
         * typing into edOtp2 moves focus to edOtp3, and clearing edOtp2 moves it to edOtp1. edOtp1
         * only moves forward, and edOtp4 is where the check happens.
         */
        override fun afterTextChanged(editable: Editable) {
            val text = editable.toString()
            when (view.id) {
                R.id.edOtp1 -> if (text.length == 1) findViewById<EditText>(ViewIds.edOtp2).requestFocus()
                R.id.edOtp2 -> if (text.length == 1) findViewById<EditText>(ViewIds.edOtp3).requestFocus() else if (text.isEmpty()) findViewById<EditText>(
                    ViewIds.edOtp1
                ).requestFocus()
                R.id.edOtp3 -> if (text.length == 1) findViewById<EditText>(ViewIds.edOtp4).requestFocus() else if (text.isEmpty()) findViewById<EditText>(
                    ViewIds.edOtp2
                ).requestFocus()
                // Once all four digits are filled in, the entered PIN is checked against the stored MPIN
                R.id.edOtp4 -> if (text.isEmpty()) findViewById<EditText>(ViewIds.edOtp3).requestFocus() else if (text.length == 1 &&
                    findViewById<EditText>(ViewIds.edOtp1).text.toString().isNotEmpty() &&
                    findViewById<EditText>(ViewIds.edOtp2).text.toString().isNotEmpty() &&
                    findViewById<EditText>(ViewIds.edOtp3).text.toString().isNotEmpty() &&
                    findViewById<EditText>(ViewIds.edOtp4).text.toString().isNotEmpty()
                ) {
                    // The PIN is assembled in field order, edOtp1 through edOtp4.
                    SessionState.pendingText =
                        findViewById<EditText>(ViewIds.edOtp1).text.toString() +
                                findViewById<EditText>(ViewIds.edOtp2).text.toString() +
                                findViewById<EditText>(ViewIds.edOtp3).text.toString() +
                                findViewById<EditText>(ViewIds.edOtp4).text.toString()
                    // Each field holds one character here, so four characters means a complete
                    // PIN.
                    if (SessionState.pendingText.length == 4) {
                        // While the stored lock time is still in the future, the attempt is
                        // refused. The failure counter is not changed.
                        if (System.currentTimeMillis() < SessionUtils.mainPrefs.getLong("MpinLockedUntil", 0)) {
                            Toast.makeText(applicationContext, "Too many wrong MPINs, try again later", Toast.LENGTH_SHORT).show()
                        } else if (SessionState.pendingText == SessionState.currentTag) {
                            DebugLog.log("MPIN")
                            val c: Calendar = Calendar.getInstance()
                            DebugLog.log("Time" + c.time.toString())
                            // The success time is stored through saveMpinSession in this date
                            // format.
                            val sdf = SimpleDateFormat("EEE MMM dd HH:mm:ss Z yyyy")
                            val currentDate = sdf.format(Calendar.getInstance().time)
                            SessionUtils.saveMpinSession(currentDate);
                            val progress = 0
                            val editor: SharedPreferences.Editor = SessionUtils.mainPrefs.edit()
                            // A correct PIN resets ProgressStatus and clears the failure count.
                            editor.putInt("ProgressStatus", progress).putInt("MpinFailures", 0).apply()
                            val intent = Intent()
                            // Reports success to the calling activity before closing.
                            setResult(Activity.RESULT_OK, intent)
                            finish()
                            val inputMethodManager = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                            inputMethodManager.toggleSoftInput(InputMethodManager.HIDE_IMPLICIT_ONLY, DEFAULT_FLAG)
                        }
                        else{
                            // Trace: with 4 failures stored, a wrong PIN gives failures = 5. The
                            // code stores 5 % 5 = 0 and sets the lock to now + 300000. With 2
                            // stored, it stores 3 and writes 0 as the lock time.
                            val failures = SessionUtils.mainPrefs.getInt("MpinFailures", 0) + 1
                            SessionUtils.mainPrefs.edit().putInt("MpinFailures", failures % MAX_MPIN_FAILURES).putLong("MpinLockedUntil",
                                if (failures >= MAX_MPIN_FAILURES) System.currentTimeMillis() + MPIN_LOCK_MILLIS else 0).apply()
                            Toast.makeText(applicationContext ,"Wrong MPIN", Toast.LENGTH_SHORT).show()
                        }
                    }
                }
            }
        }
    }






    /**
     * Empty; this callback does nothing here.
     */
    override fun onSuccess(otp: String) {
    }

    /**
     * Biometric success saves the session timestamp and returns RESULT_OK, as a correct typed PIN
     * does. It does not write ProgressStatus or MpinFailures.
     */
    override fun onAuthenticated() {
        val sdf = SimpleDateFormat("EEE MMM dd HH:mm:ss Z yyyy")
        val c: Calendar = Calendar.getInstance()
        val currentDate = sdf.format(c.time)
        SessionUtils.saveMpinSession(currentDate);
        val intent = Intent()
        setResult(Activity.RESULT_OK, intent)
        finish()
        val inputMethodManager = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.toggleSoftInput(InputMethodManager.HIDE_IMPLICIT_ONLY, DEFAULT_FLAG)
    }

    /**
     * Any biometric error falls back to typed PIN entry.
     */
    override fun onError(errorCode: Int, errString: CharSequence) {
        showOtpKeyboard()
    }

    /**
     * Help, failed, show, dismiss and hide events from the dialog are ignored.
     */
    override fun onHelp(helpCode: Int, helpString: CharSequence) {
    }

    override fun onFailed() {
    }

    // "Use MPIN" or a cancel closes the prompt; the PIN is typed instead.
    override fun onCancel() {
        showOtpKeyboard()
    }

    override fun onShow() {
    }

    override fun onDismiss() {
    }

    override fun onHide() {
    }

    /**
     * Checked on every resume. The fingerprint row shows only when SystemUtilss reports both a
     * connection and fingerprint capability; otherwise it is hidden.
     */
    override fun onResume() {
        super.onResume()
        if (SystemUtilss.isConnected(this)) {
            if (SystemUtilss.isFingerPrintCapable(this)) {
                findViewById<LinearLayout>(ViewIds.layout_fingerprint).visibility = View.VISIBLE
            } else {
                findViewById<LinearLayout>(ViewIds.layout_fingerprint).visibility = View.GONE
            }
        } else {
            findViewById<LinearLayout>(ViewIds.layout_fingerprint).visibility = View.GONE
        }
    }

}
