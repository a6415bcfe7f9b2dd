/*
 * Click handler on a row's e-mail option that switches the row into input mode;
 * PolicyEmailClickListener undoes these three visibility changes.
 */
package app.mycar.transactions;

import android.view.View;

public final  class ShowEmailInputClickListener implements View.OnClickListener {
    public final TransactionHistoryAdapter.TransactionViewHolder viewHolder;
    public final TransactionHistoryAdapter adapter;


    public ShowEmailInputClickListener(TransactionHistoryAdapter adapter, TransactionHistoryAdapter.TransactionViewHolder viewHolder) {
      this.adapter = adapter;
      this.viewHolder = viewHolder;
  }

  @Override
    public final void onClick(View view) {
      // Shows the e-mail input prefilled with the default address and hides the status row.
      viewHolder.showEmailLayout.setVisibility(View.VISIBLE);
      viewHolder.emailLayout.setVisibility(View.GONE);
      viewHolder.statusLayout.setVisibility(View.GONE);
      // Each time the input opens, it replaces anything typed earlier with the adapter's
      // defaultEmail.
      viewHolder.emailInput.setText(adapter.defaultEmail);
  }
}
