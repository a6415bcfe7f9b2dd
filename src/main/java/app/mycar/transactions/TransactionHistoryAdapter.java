/*
 * RecyclerView adapter that lists policy purchase transactions, each with its id, purchase date,
 * status label and icon, and an option to e-mail the invoice. Every bind attaches a
 * ShowEmailInputClickListener and a PolicyEmailClickListener, which reach back into this adapter
 * for defaultEmail, emailListener and activity. The activity supplies the status strings and
 * drawables. The constructor does not set emailListener, so it must be assigned before an invoice
 * is sent.
 */
package app.mycar.transactions;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sollavan.connectedcars.HCILConnectedCars.R;
import com.sollavan.connectedcars.HCILConnectedCars.features.my_car.activities.TransactionHistoryListActivity;
import com.sollavan.connectedcars.HCILConnectedCars.features.my_car.rsa_ew.data.ServiceInfoResponseData;

import java.util.List;

import app.util2.AppUtils;

public class TransactionHistoryAdapter extends RecyclerView.Adapter<TransactionHistoryAdapter.TransactionViewHolder> {

  public TransactionHistoryListActivity activity;
  /**
   * Kept as the reference passed in, not copied; getItemCount and onBindViewHolder read it
   * directly, so it must be non-null and changes to it show up on the next bind.
   */
  public List<ServiceInfoResponseData> transactions;
  /**
   * Prefilled into a row's input whenever the user opens it.
   */
  public String defaultEmail;
  public TransactionHistoryAdapter.OnEmailSendListener emailListener;

  public TransactionHistoryAdapter(TransactionHistoryListActivity activity,
      List<ServiceInfoResponseData> items, String email) {
    this.transactions = items;
    this.activity = activity;
    this.defaultEmail = email;
  }


  @Override
  public int getItemCount() {
    return transactions.size();
  }

  @Override
  public void onBindViewHolder(@NonNull TransactionViewHolder holder, int position) {
       TransactionViewHolder viewHolder = holder ;
       ServiceInfoResponseData serviceInfo = transactions.get(position);

          viewHolder.transactionId.setText(serviceInfo.HCTransactionId);
          viewHolder.purchaseDate.setText(serviceInfo.policyPurchaseDate);

          // A new listener is made on each bind, so a recycled holder never keeps the previous
          // row's listener.
          viewHolder.emailLayout.setOnClickListener(new ShowEmailInputClickListener(this ,viewHolder));


          // The e-mail option is only offered for successful transactions.
          boolean isSuccess = serviceInfo.transactionStatus.equalsIgnoreCase("SUCCESS");
         // 0 and 8 are View.VISIBLE and View.GONE. For example, "txn_success" gives isSuccess
         // false, then the inner case-insensitive test matches and the result is 0.
         // transactionStatus is dereferenced here, so it must be non-null.
         int emailVisibility = !isSuccess?(serviceInfo.transactionStatus.equalsIgnoreCase("TXN_SUCCESS")?0:8):0;
         viewHolder.emailLayout.setVisibility(emailVisibility);

           viewHolder.sendInvoiceButton.setOnClickListener
              (new PolicyEmailClickListener(this , viewHolder, serviceInfo ));


          String statusText = "";
      // Unlike the visibility test, this switch is case-sensitive: "success" matches no case, so
      // statusText stays empty and this bind does not set the icon.
      switch(serviceInfo.transactionStatus) {
        case "SUCCESS":
          statusText = activity.getString(R.string.transaction_status_completed);
          viewHolder.statusIcon.setImageDrawable(activity.getResources().getDrawable(R.drawable.ic_completed, null));
          break;
        case "TXN_CANCEL":
          statusText = activity.getString(R.string.transaction_status_cancelled);
          viewHolder.statusIcon.setImageDrawable(activity.getResources().getDrawable(R.drawable.ic_cancel, null));
          break;
        // An empty status is shown as failed, the same as TXN_FAILURE.
        case "":
          statusText = activity.getString(R.string.transaction_status_failed);
          viewHolder.statusIcon.setImageDrawable(activity.getResources().getDrawable(R.drawable.noun_exclamation_816819_666666, null));
          break;
        case "PENDING":
          statusText = activity.getString(R.string.transaction_status_in_progress);
          viewHolder.statusIcon.setImageDrawable(activity.getResources().getDrawable(R.drawable.noun_progress_172430_666666, null));
          break;
        case "TXN_SUCCESS":
          statusText = activity.getString(R.string.transaction_status_completed);
          viewHolder.statusIcon.setImageDrawable(activity.getResources().getDrawable(R.drawable.ic_completed, null));
          break;
        // Last case, so leaving out break lets nothing fall through.
        case "TXN_FAILURE":
          statusText = activity.getString(R.string.transaction_status_failed);
          viewHolder.statusIcon.setImageDrawable(activity.getResources().getDrawable(R.drawable.noun_exclamation_816819_666666, null));
      }
      viewHolder.statusText.setText(statusText);

  }

  @NonNull
  @Override
  public TransactionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    View view = AppUtils.inflateView(parent, R.layout.item_transaction_history, parent, false);
    return new TransactionViewHolder(view);
  }

  public static class TransactionViewHolder extends RecyclerView.ViewHolder {

    public TextView transactionId;

    public TextView purchaseDate;

    public TextView statusText;

    public LinearLayout emailLayout;

    public RelativeLayout showEmailLayout;

    public LinearLayout statusLayout;

    public ImageView statusIcon;

    public EditText emailInput;

    public ImageView sendInvoiceButton;


    /**
     * Looks up each child view once per holder, so later binds reuse the references.
     */
    public TransactionViewHolder(@NonNull View itemView) {
      super(itemView);
      transactionId = itemView.findViewById(R.id.textViewTransactionIdValue);
      purchaseDate = itemView.findViewById(R.id.textViewPurchaseDateValue);
      statusText = itemView.findViewById(R.id.textViewTransactionStatus);
      emailLayout = itemView.findViewById(R.id.layoutEmailTransactionHistory);
      statusIcon = itemView.findViewById(R.id.imageViewTransactionHistoryStatus);
      showEmailLayout = itemView.findViewById(R.id.layoutShowEmailInput);
      statusLayout = itemView.findViewById(R.id.layoutStatus);
      emailInput = itemView.findViewById(R.id.editTextEmailInput);
      sendInvoiceButton = itemView.findViewById(R.id.imageViewSendEmailTransactionHistoryInvoice);
    }
  }

  /**
   * Called through PolicyEmailClickListener with the typed address and the row's policyName, which
   * is never null on this path.
   */
  public interface OnEmailSendListener {

    void sendEmail(String email, String policyName);
  }
}
