/*
 * RecyclerView adapter listing unused subscriptions. Each row shows the same device user name, the
 * subscription id, its validity in days, and an allocate button. The button's
 * AllocateClickListener passes the row's id to allocateListener, which the constructor does not
 * set, so it must be assigned before a click. The list is kept by reference and read on every
 * count and bind.
 */
package app.mycar.transactions;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sollavan.connectedcars.HCILConnectedCars.R;
import com.sollavan.connectedcars.HCILConnectedCars.features.my_car.activities.ManageDeviceActivity;
import com.sollavan.connectedcars.HCILConnectedCars.features.my_car.pojo.UnusedSubscriptionData;

import java.util.ArrayList;
import java.util.List;

import app.util2.AppUtils;

public class UnusedSubscriptionAdapter extends RecyclerView.Adapter<UnusedSubscriptionAdapter.UnusedSubscriptionViewHolder> {

  public List<UnusedSubscriptionData> subscriptions;
  /**
   * One name for the whole list; every row shows it.
   */
  public String deviceUserName;
  public OnAllocateListener allocateListener;


  public UnusedSubscriptionAdapter(ManageDeviceActivity activity,
      ArrayList<UnusedSubscriptionData> subscriptions, String deviceUserName) {
    this.subscriptions = subscriptions;
    this.deviceUserName = deviceUserName;
  }

  @Override
  public int getItemCount() {
    return subscriptions.size();
  }

  @Override
  public void onBindViewHolder(@NonNull UnusedSubscriptionViewHolder holder, int position) {
    UnusedSubscriptionViewHolder viewHolder = holder;
    UnusedSubscriptionData item = subscriptions.get(position);

    viewHolder.userNameView.setText(deviceUserName);
    // The same id shown here is the one allocate receives when this row's button is tapped.
    viewHolder.deviceIdView.setText(String.valueOf(item.getId()));
    // Built by concatenation; a validity of 30 shows "30 days".
    viewHolder.validityView.setText
        (item.getValidityInDays() + " days");
    // A new listener per bind ties the button to the item now shown in this recycled holder.
    viewHolder.allocateButton.setOnClickListener(new AllocateClickListener(this , item));

  }

  @NonNull
  @Override
  public UnusedSubscriptionViewHolder onCreateViewHolder(@NonNull ViewGroup parent,
      int viewType) {
    View view = AppUtils.inflateView(parent, R.layout.item_unused_subscription, parent, false);

    return new UnusedSubscriptionViewHolder(view);

  }

  public static class UnusedSubscriptionViewHolder extends RecyclerView.ViewHolder {

    public TextView userNameView;
    public TextView deviceIdView;
    public TextView validityView;
    public Button allocateButton;


    /**
     * Looks up the four child views once, so binds only set their values.
     */
    public UnusedSubscriptionViewHolder(@NonNull View itemView) {
      super(itemView);
      userNameView = itemView.findViewById(R.id.textDeviceUserNameUnused);
      deviceIdView = itemView.findViewById(R.id.textDeviceIdUnused);
      validityView = itemView.findViewById(R.id.textDeviceValidityUnused);
      allocateButton = itemView.findViewById(R.id.buttonAllocateUnusedSubscription);
    }
  }


  /**
   * Receives the id of the subscription whose allocate button was tapped.
   */
  public interface OnAllocateListener {

    void allocate(int itemId);
  }



}
