/*
 * Shows one vehicle's details in a vertical list. It reads a parcelable from the launching intent
 * and hands its vehicle details to CarDetailsAdapter. It also wires the back image to a
 * CarDetailsCloseListener that receives this activity.
 */
package com.sollavan.connectedcars.HCILConnectedCars.features.profile.car_details;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.cardetails.ui.CarDetailsAdapter;
import app.cardetails.ui.CarDetailsCloseListener;

import com.sollavan.connectedcars.HCILConnectedCars.BaseActivity;
import com.sollavan.connectedcars.HCILConnectedCars.R;
import com.sollavan.connectedcars.HCILConnectedCars.features.profile.personal_details.ProfilePersonalDetailsPojo;

import java.util.Objects;

public class CarDetailsActivity extends BaseActivity {
    public RecyclerView recyclerView;
    public ImageView backImage;
    public LinearLayoutManager layoutManager;
    public RecyclerView.Adapter adapter;
    public ProfilePersonalDetailsPojo vehicleDetails;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_car_details);
        recyclerView = findViewById(R.id.recycler_car_details);
        backImage = findViewById(R.id.image_back);

        // Throws NullPointerException when the intent carries no extras. If extras exist but lack
        // the "vehicleDetails" key, the field is null and the adapter setup below throws instead.
        vehicleDetails = Objects.requireNonNull(getIntent().getExtras()).getParcelable("vehicleDetails");
        // Tells RecyclerView that adapter changes don't alter its own size, so it can skip
        // re-measuring itself on updates.
        recyclerView.setHasFixedSize(true);

        // A vertical list, not reversed.
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

        adapter = new CarDetailsAdapter(this, vehicleDetails.getVehicleDetails());
        recyclerView.setAdapter(adapter);

        backImage.setOnClickListener(new CarDetailsCloseListener(this));
    }
}
