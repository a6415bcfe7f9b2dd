/*
 * Shows one vehicle in the side menu pager: its model, its registration number, whether the
 * signed-in customer is its primary owner, a link to the car details screen and, for some device
 * types, a remote image. The host context must implement SideMenuCallback, which onAttach stores
 * for MyCarClickListener to call. The page's position indexes both the vehicle list from the
 * arguments and the profile's vehicleDetails in AppConfig, so both lists must share one order.
 */
package app.dashboard.sidemenu;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.car.model.VehicleInfo;
import app.network.di.AppConfig;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.gif.GifOptions;
import com.sollavan.connectedcars.HCILConnectedCars.R;

import java.util.ArrayList;

public class SideMenuCarFragment extends Fragment {

    public ImageView carImage;
    public TextView carModelText;
    public TextView carNumberText;
    public RelativeLayout moreLayout;
    public ArrayList<VehicleInfo> vehicles;
    public SideMenuCallback listener;
    public TextView customerTypeText;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the host does not implement SideMenuCallback.
        listener = (SideMenuCallback) context;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                             final Bundle savedInstanceState) {
        // No container means no view is created, and the arguments are not read.
        if (container == null) {
            return null;
        }

        final int position = getArguments().getInt("position");
        vehicles = getArguments().getParcelableArrayList("vehicleList");
        getArguments().getString("customerId");
        final View view = inflater.inflate(R.layout.fragment_pager_side_menu, container, false);

        carImage = view.findViewById(R.id.menu_car);
        TextView moreButton = view.findViewById(R.id.button_more);
        moreLayout = view.findViewById(R.id.layout_my_car_more);
        carModelText = view.findViewById(R.id.text_car_model);
        carNumberText = view.findViewById(R.id.text_car_number);
        carModelText.setText("Honda " + vehicles.get(position).model);
        carNumberText.setText(vehicles.get(position).vehRegNumber);

        customerTypeText = view.findViewById(R.id.textViewCustomerType);

        // A case-insensitive match between the profile's customer id and the vehicle's primary
        // customer id marks the vehicle as primary; otherwise the label turns blue and shows the
        // secondary text.
        if (AppConfig.instance.profile.customerDetails.customerId.equalsIgnoreCase(vehicles.get(position).primaryCustomerId)) {
            customerTypeText.setText(getResources().getString(R.string.text_primary_vehicle));
        } else {
            customerTypeText.setTextColor(getResources().getColor(R.color.blue_color));
            customerTypeText.setText(getResources().getString(R.string.text_secondary_vehicle));
        }

        moreLayout.setOnClickListener(new MyCarClickListener(this, position));
        // The image is loaded only for Dongle or UIO devices with a non-blank URL; other vehicles
        // keep the image view as the layout defines it.
        if ((AppConfig.instance.profile.vehicleDetails.get(position).deviceType.equals("Dongle")
                || AppConfig.instance.profile.vehicleDetails.get(position).deviceType.equals("UIO"))
                && AppConfig.instance.profile.vehicleDetails.get(position).url != null
                && AppConfig.instance.profile.vehicleDetails.get(position).url.trim().length() > 0) {

            // Load the vehicle image without animation
            RequestBuilder<Drawable> request = Glide.with(view.getContext())
                    .load(AppConfig.instance.profile.vehicleDetails.get(position).url)
                    .placeholder(R.drawable.menu_default_image)
                    .error(R.drawable.menu_default_image);

            // GIF animation is turned off, so an animated source is not animated, and the default
            // image shows while loading and on error.
            request.set(GifOptions.DISABLE_ANIMATION, Boolean.TRUE).into(carImage);
        }
        return view;
    }
}
