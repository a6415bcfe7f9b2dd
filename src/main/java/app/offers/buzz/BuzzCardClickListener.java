/*
 * Opens the buzz details screen for one carousel card, passing the buzz's fields and the adapter's
 * customer id as intent extras.
 */
package app.offers.buzz;

import android.content.Intent;
import android.view.View;

import com.sollavan.connectedcars.HCILConnectedCars.features.offer_buzz.BuzzDetailsActivity;

import java.util.Objects;

public final class BuzzCardClickListener
  implements View.OnClickListener
{
  public final BuzzCarouselAdapter adapter;
  public final Buzz buzz;
  
  public final void onClick(View view)
  {
    final BuzzCarouselAdapter carouselAdapter = this.adapter;
    Buzz buzz = this.buzz;
    Objects.requireNonNull(carouselAdapter);
    // The adapter's context starts the activity, and the receiving screen must read the same extra
    // keys used below.
    Intent intent = new Intent(carouselAdapter.context, BuzzDetailsActivity.class);
    intent.putExtra("buzz_subject", buzz.subject);
    intent.putExtra("buzz_description", buzz.description);
    intent.putExtra("buzz_date", buzz.createdDate);
    intent.putExtra("buzz_image_url", buzz.image);
    intent.putExtra("buzz_url", buzz.url);
    intent.putExtra("primaryCustomerId", carouselAdapter.customerId);
    // buzzId is an Integer, so Java resolves this call to the Serializable overload of putExtra,
    // not the int one.
    intent.putExtra("buzzId", buzz.buzzId);
    intent.putExtra("buzzViewStatus", buzz.viewStatus);
    intent.putExtra("buzzRecipientType", buzz.recipientType);
    carouselAdapter.context.startActivity(intent);
  }
  
  public BuzzCardClickListener(BuzzCarouselAdapter adapter, Buzz buzz)
  {
    this.adapter = adapter;
    this.buzz = buzz;
  }
}
