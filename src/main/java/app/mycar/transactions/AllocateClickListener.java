/*
 * Click handler for one unused-subscription row that hands that subscription's id to the adapter's
 * allocate listener and then logs the click.
 */
package app.mycar.transactions;

import android.view.View;

import com.sollavan.connectedcars.HCILConnectedCars.features.my_car.pojo.UnusedSubscriptionData;

public final  class AllocateClickListener implements View.OnClickListener {
    public final UnusedSubscriptionData subscription;
    public final UnusedSubscriptionAdapter adapter;


    public AllocateClickListener(UnusedSubscriptionAdapter adapter, UnusedSubscriptionData subscription) {
      this.adapter = adapter;
      this.subscription = subscription;
  }

  @Override
    public final void onClick(View view) {
      // allocateListener is called without a null check, so it must be set on the adapter before
      // any click.
      adapter.allocateListener.allocate(subscription.getId());
      timber.log.Timber.i("Button Allocate Clicked");
  }
}
