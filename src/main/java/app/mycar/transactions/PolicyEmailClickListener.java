/*
 * Send-invoice click handler for one transaction row. If the input has text, it asks the adapter's
 * emailListener to mail that address with the row's policy name, or shows a toast when the name is
 * missing. It then reverses the visibility changes made by ShowEmailInputClickListener.
 */
package app.mycar.transactions;

import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.sollavan.connectedcars.HCILConnectedCars.R;
import com.sollavan.connectedcars.HCILConnectedCars.features.my_car.rsa_ew.data.ServiceInfoResponseData;

import app.util2.AppUtils;

public final  class PolicyEmailClickListener implements View.OnClickListener {
    public final TransactionHistoryAdapter.TransactionViewHolder viewHolder;
    public final ServiceInfoResponseData serviceInfo;
    public final TransactionHistoryAdapter adapter;


    public PolicyEmailClickListener(TransactionHistoryAdapter adapter, TransactionHistoryAdapter.TransactionViewHolder viewHolder, ServiceInfoResponseData serviceInfo) {
      this.adapter = adapter;
      this.viewHolder = viewHolder;
      this.serviceInfo = serviceInfo;
  }

  @Override
    public final void onClick(View view) {
      // Sends the invoice only when an e-mail was typed, then restores the status row.
      if (AppUtils.getTextLength(viewHolder.emailInput) > 0) {
        // A null policyName takes the toast branch, so sendEmail is never given a null name.
        if (serviceInfo.policyName != null) {
          adapter.emailListener.sendEmail(viewHolder.emailInput.getText().toString(), serviceInfo.policyName);
        } else {
          AppCompatActivity activity = adapter.activity;
          Toast.makeText(activity, activity.getResources().getString(R.string.no_policy_name_error_message), Toast.LENGTH_LONG).show();
        }
      }
      // Runs whether or not text was entered, so tapping with an empty field just closes the
      // input.
      viewHolder.showEmailLayout.setVisibility(View.GONE);
      viewHolder.emailLayout.setVisibility(View.VISIBLE);
      viewHolder.statusLayout.setVisibility(View.VISIBLE);
  }
}
