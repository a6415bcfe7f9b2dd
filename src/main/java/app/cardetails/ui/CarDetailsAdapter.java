/*
 * Shows a list of vehicle records in a RecyclerView, one item_car_details row per record.
 * onCreateViewHolder inflates a row and wraps it in a CarDetailsViewHolder, which looks up its six
 * text views once. onBindViewHolder then fills those views from the record at the given position,
 * and the row count follows the size of the list passed to the constructor.
 */
package app.cardetails.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sollavan.connectedcars.HCILConnectedCars.R;
import com.sollavan.connectedcars.HCILConnectedCars.features.profile.personal_details.response_pojo.VehicleDetail;

import java.util.List;

public class CarDetailsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

  public static Context context;
  public List<VehicleDetail> vehicleDetails;

  /**
   * The list reference itself is kept, not a copy, so it must be non-null, and getItemCount reads
   * its current size on every call.
   */
  public CarDetailsAdapter(Context context, List<VehicleDetail> vehicleDetails) {
    this.context = context;
    this.vehicleDetails = vehicleDetails;
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view =
        LayoutInflater.from(context).inflate(R.layout.item_car_details, parent, false);
    return new CarDetailsViewHolder(view);
  }

  @Override
  public int getItemCount() {
    return vehicleDetails.size();
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    // This cast holds because onCreateViewHolder only ever creates CarDetailsViewHolder instances.
    CarDetailsViewHolder carDetailsViewHolder = (CarDetailsViewHolder) holder;
    // The model line is "Acme ", then the model, a space and the variant; for example, model "M1"
    // with variant "V2" gives "Acme M1 V2".
    carDetailsViewHolder.modelText.setText(new StringBuilder()
        .append("Acme ")
        .append(vehicleDetails.get(position).getModel())
        .append(" ")
        .append(vehicleDetails.get(position).getVariant())
        .toString());
    carDetailsViewHolder.regNumberText.setText(vehicleDetails.get(position).getVehRegNumber());
    carDetailsViewHolder.vinText.setText(vehicleDetails.get(position).getVinNumber());
    carDetailsViewHolder.colorText.setText(vehicleDetails.get(position).getColor());
    carDetailsViewHolder.engineText.setText(vehicleDetails.get(position).getEngineNumber());
    carDetailsViewHolder.purchaseDateText.setText(vehicleDetails.get(position).getVehSaleDate());
  }

  public class CarDetailsViewHolder extends RecyclerView.ViewHolder {
    public TextView modelText, regNumberText, vinText, colorText, engineText, purchaseDateText;

    /**
     * Each view is looked up once per row here, so binding a recycled row reuses these references
     * instead of searching the layout again.
     */
    public CarDetailsViewHolder(View itemView) {
      super(itemView);
      modelText = itemView.findViewById(R.id.txt_car_model);
      regNumberText = itemView.findViewById(R.id.textCarNumber);
      vinText = itemView.findViewById(R.id.vinNumber);
      colorText = itemView.findViewById(R.id.color);
      engineText = itemView.findViewById(R.id.engineNo);
      purchaseDateText = itemView.findViewById(R.id.purchaseDate);
    }
  }
}
