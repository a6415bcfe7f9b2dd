/*
 * Opens the buzz details screen for one list row with the same extras as the card listener, taking
 * the context and customer id from the list adapter.
 */
package app.offers.buzz;

import android.content.Intent;
import android.view.View;

import com.sollavan.connectedcars.HCILConnectedCars.features.offer_buzz.BuzzDetailsActivity;

import java.util.Objects;

public final class BuzzRowClickListener
  implements View.OnClickListener
{
  public final BuzzListAdapter adapter;
  public final Buzz buzz;
  
  public final void onClick(View view)
  {
    final BuzzListAdapter listAdapter = this.adapter;
    Buzz buzz = this.buzz;
    // Throws at click time if the listener was built without an adapter, before any extra is read.
    Objects.requireNonNull(listAdapter);
    Intent intent = new Intent(listAdapter.context, BuzzDetailsActivity.class);
    intent.putExtra("buzz_subject", buzz.subject);
    intent.putExtra("buzz_description", buzz.description);
    intent.putExtra("buzz_date", buzz.createdDate);
    intent.putExtra("buzz_image_url", buzz.image);
    intent.putExtra("buzz_url", buzz.url);
    intent.putExtra("primaryCustomerId", listAdapter.customerId);
    // An Integer argument selects the Serializable overload of putExtra, so the id travels boxed.
    intent.putExtra("buzzId", buzz.buzzId);
    intent.putExtra("buzzViewStatus", buzz.viewStatus);
    intent.putExtra("buzzRecipientType", buzz.recipientType);
    listAdapter.context.startActivity(intent);
  }
  
  public BuzzRowClickListener(BuzzListAdapter adapter, Buzz buzz)
  {
    this.adapter = adapter;
    this.buzz = buzz;
  }
}
