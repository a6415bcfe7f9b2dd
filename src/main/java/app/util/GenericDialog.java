/*
 * Dialog whose texts and listeners live in public fields and are copied into the dialog_generic
 * layout in onCreate. onCreate runs when the dialog is first shown, so everything must be set
 * before show(). The two button setters dismiss the dialog before storing their values. An empty
 * proceed text hides that line.
 */
package app.util;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.sollavan.connectedcars.HCILConnectedCars.R;

import java.util.Objects;

public class GenericDialog extends Dialog {
    public String title;
    public String message;

    public String cancelText;
    public String doneText;
    public String proceedText;

    public View.OnClickListener doneListener = null, cancelListener = null;

    public GenericDialog(Context context) {
        super(context);
    }

    /**
     * Dismisses first, so calling this while the dialog is showing closes it; the new text and
     * listener are read only in onCreate.
     */
    public void setCancelButton(String text, View.OnClickListener listener) {
        dismiss();
        this.cancelText = text;
        this.cancelListener = listener;
    }

    /**
     * Same order as setCancelButton: dismiss, then store the text and listener for onCreate to
     * apply.
     */
    public void setDoneButton(String text, View.OnClickListener listener) {
        dismiss();
        this.doneText = text;
        this.doneListener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_generic);

        TextView txtTitle = findViewById(R.id.txt_title);
        TextView txtMessage = findViewById(R.id.txt_message);
        TextView txtProceed = findViewById(R.id.txt_proceed);
        TextView txtCancel = findViewById(R.id.txtCancel);
        TextView txtDone = findViewById(R.id.txtDone);
        txtProceed.setText(proceedText);
        // Only an empty string hides the proceed line; null leaves it visible with no text, so ""
        // and null look different.
        if(proceedText!=null  && proceedText.equals("")) {
            txtProceed.setVisibility(View.GONE);
        }

        txtTitle.setText(title);
        txtMessage.setText(message);

        txtDone.setText(doneText);
        txtCancel.setText(cancelText);
        txtCancel.setOnClickListener(cancelListener);
        // A null listener leaves the button without a click action; closing the dialog is the
        // listener's job.
        txtDone.setOnClickListener(doneListener);

        // The transparent window background lets the layout's own background show through.
        Objects.requireNonNull(getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

}
