/*
 * Builds one page of a service carousel for a dongle-type vehicle. newInstance packs the page
 * index, a scale and four parallel string lists into the fragment arguments, and onCreateView
 * unpacks them into fields and fills the page from the entries at that index. The page's one
 * button is routed by the service type at that index: Rsa, Warranty, booking and Insurance open
 * other activities with extras, while Puc opens a date picker and sends the chosen date through
 * the activity-scoped MaintenanceViewModel. The fields set in onCreateView are read again later,
 * when the click and date callbacks run.
 */
package com.sollavan.connectedcars.HCILConnectedCars.features.dashboard.dongle;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.vehicle.shortcuts.DongleServiceObserver;
import app.mycar.callbacks.MaintenanceViewModel;

import com.sollavan.connectedcars.HCILConnectedCars.BaseActivity;
import com.sollavan.connectedcars.HCILConnectedCars.R;
import com.sollavan.connectedcars.HCILConnectedCars.features.my_car.activities.ExtendedWarrantyOrRsaInfoActivity;
import com.sollavan.connectedcars.HCILConnectedCars.features.my_car.insurance.InsuranceExpiryActivity;
import com.sollavan.connectedcars.HCILConnectedCars.features.my_car.pojo.MyCarResponsePojo;
import com.sollavan.connectedcars.HCILConnectedCars.features.my_car.pojo.UpdatePucRequest;
import com.sollavan.connectedcars.HCILConnectedCars.features.service.book_service.BookingServiceActivity;

import java.util.ArrayList;
import java.util.Calendar;

import timber.log.Timber;

public class DongleServiceFragment extends Fragment {
    /**
     * The argument key for the page number this fragment represents.
     */
    private static final String POSITON = "position";
    /**
     * The argument key for the page scale.
     */
    private static final String SCALE = "scale";
    /**
     * Index of this page in the carousel, and the single index used into every list below.
     */
    private int position = 0;
    /**
     * vehicleType is fixed at "Dongle" and is sent as an extra to the warranty/RSA and insurance
     * screens and to updatePuc.
     */
    private String vinNumber, primaryCustomerId,vehRegNumber,vehicleType="Dongle";
    private MyCarResponsePojo.InsuranceDetails insuranceDetails;
    /**
     * Parallel lists: the same index picks a page's detail text, button label, service type and
     * discount text, so all four must hold at least position + 1 entries.
     */
    private ArrayList<String> serviceDetailList,serviceDetailListButton,serviceTypeList,discountInfoList;
    /**
     * Taken from the host activity's ViewModelProvider, so every fragment in the same activity
     * shares one instance.
     */
    private MaintenanceViewModel myCarViewModel;
    /**
     * Forwarded only to the warranty/RSA screen, under the extra name "vehiclePosition".
     */
    private int vehicleDetailPosition = 0;

    /**
     * Public no-argument constructor that the framework and Fragment.instantiate call when they
     * create or restore this fragment; all state arrives through the arguments bundle.
     */
    public DongleServiceFragment() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requireActivity() throws if the fragment is not attached yet, which it always is by the
        // time onCreate runs.
        myCarViewModel = new ViewModelProvider(requireActivity()).get(MaintenanceViewModel.class);
        getWidthAndHeight();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With no parent container there is nowhere to show the page, so the fragment returns no
        // view.
        if (container == null) {
            return null;
        }
        // The arguments bundle is set by newInstance; a fragment created any other way has a null
        // bundle, and this line then throws.
        position = getArguments().getInt(POSITON);
        float scale = getArguments().getFloat(SCALE);
        serviceDetailList = getArguments().getStringArrayList("serviceDetailList");
        serviceDetailListButton = getArguments().getStringArrayList("serviceDetailListButton");
        serviceTypeList = getArguments().getStringArrayList("serviceTypeList");
        discountInfoList = getArguments().getStringArrayList("discountInfoList");
        vinNumber = getArguments().getString("vinNumber");
        primaryCustomerId = getArguments().getString("primaryCustomerId");
        vehRegNumber = getArguments().getString("vehRegNumber");
        insuranceDetails = getArguments().getParcelable("insuranceDetails");
        vehicleDetailPosition = getArguments().getInt("vehicleDetailPosition");

        // attachToRoot is false because the caller adds the returned view to the container itself.
        LinearLayout linearLayout = (LinearLayout) inflater.inflate(R.layout.dongle_carousel_view, container, false);
        CarouselDongleLinearLayout root = linearLayout.findViewById(R.id.root_container_dongle);
        TextView btnDtcuCarousel = linearLayout.findViewById(R.id.textDongleServiceCarousel);
        TextView btnDtcuCarouselDiscount = linearLayout.findViewById(R.id.textDongleServiceCarouselDiscount);
        TextView btnEditBookingDtcuCarousel = linearLayout.findViewById(R.id.btnEditBookingDongleCarousel);
        ImageView roundService = linearLayout.findViewById(R.id.round_service_dongle);
        ImageView roundRsa = linearLayout.findViewById(R.id.round_rsa_dongle);
        ImageView roundInsurance = linearLayout.findViewById(R.id.round_insurance_dongle);
        ImageView roundWarranty = linearLayout.findViewById(R.id.round_warranty_dongle);
        ImageView roundPuc = linearLayout.findViewById(R.id.round_puc_dongle);

        Timber.d("Position print viewpager==%s", position);
        Timber.d("Position print viewpager==size%s", serviceTypeList.size());
        //Dynamically display circle
        roundCircleVisibility(roundService, roundRsa, roundInsurance, roundWarranty, roundPuc, serviceTypeList.get(position));
        // get(position) throws IndexOutOfBoundsException if any list is shorter than position + 1.
        btnDtcuCarousel.setText(serviceDetailList.get(position));
        btnEditBookingDtcuCarousel.setText(serviceDetailListButton.get(position));
        btnDtcuCarouselDiscount.setText(discountInfoList.get(position));

        // The service type is looked up again when the button is clicked. The detail text view,
        // not the button, is passed on so the PUC update can work on it.
        btnEditBookingDtcuCarousel.setOnClickListener(v -> {
            Timber.d("btnEditBookingDtcuCarousel=====");
            callActionServiceType(serviceTypeList.get(position),vinNumber,primaryCustomerId,vehRegNumber,insuranceDetails,btnDtcuCarousel);
        });

        // Apply the page scale to the carousel container
        root.setScaleBoth(scale);
        Timber.d("view created==");
        return linearLayout;
    }

    /**
     * Marks this page's dot with status true and each other service type found in serviceTypeList
     * with status false. A dot is passed to setRoundCirclePagination only if its type appears in
     * the list.
     */
    private void roundCircleVisibility(ImageView roundService, ImageView roundRsa, ImageView roundInsurance, ImageView roundWarranty, ImageView round_puc, String serviceType) {
        // A String switch throws NullPointerException on a null type, and a type that matches no
        // case changes no dot.
        switch (serviceType) {
            case "Puc":
                setRoundCirclePagination(round_puc, true);
                // contains() uses equals(), so every check is an exact, case-sensitive match. Both
                // "Book Now" and "Edit Booking" map to the one service dot.
                if (serviceTypeList.contains("Book Now") || serviceTypeList.contains("Edit Booking")) {
                    setRoundCirclePagination(roundService, false);
                }
                if (serviceTypeList.contains("rsa")) {
                    setRoundCirclePagination(roundRsa, false);
                }
                if (serviceTypeList.contains("Insurance")) {
                    setRoundCirclePagination(roundInsurance, false);
                }
                if (serviceTypeList.contains("Warranty")) {
                    setRoundCirclePagination(roundWarranty, false);
                }
                break;

            // Both booking labels fall through to the same branch.
            case "Book Now":
            case "Edit Booking":
                setRoundCirclePagination(roundService, true);
                if (serviceTypeList.contains("Rsa")) {
                    setRoundCirclePagination(roundRsa, false);
                }
                if (serviceTypeList.contains("Insurance")) {
                    setRoundCirclePagination(roundInsurance, false);
                }
                if (serviceTypeList.contains("Warranty")) {
                    setRoundCirclePagination(roundWarranty, false);
                }
                if (serviceTypeList.contains("Puc")) {
                    setRoundCirclePagination(round_puc, false);
                }
                break;

            case "Insurance":
                setRoundCirclePagination(roundInsurance, true);
                if (serviceTypeList.contains("Book Now") || serviceTypeList.contains("Edit Booking")) {
                    setRoundCirclePagination(roundService, false);
                }
                if (serviceTypeList.contains("rsa")) {
                    setRoundCirclePagination(roundRsa, false);
                }
                if (serviceTypeList.contains("Warranty")) {
                    setRoundCirclePagination(roundWarranty, false);
                }
                if (serviceTypeList.contains("Puc")) {
                    setRoundCirclePagination(round_puc, false);
                }
                break;
            case "Rsa":
                setRoundCirclePagination(roundRsa, true);
                if (serviceTypeList.contains("Book Now") || serviceTypeList.contains("Edit Booking")) {
                    setRoundCirclePagination(roundService, false);
                }
                if (serviceTypeList.contains("Insurance")) {
                    setRoundCirclePagination(roundInsurance, false);
                }
                if (serviceTypeList.contains("Warranty")) {
                    setRoundCirclePagination(roundWarranty, false);
                }
                if (serviceTypeList.contains("Puc")) {
                    setRoundCirclePagination(round_puc, false);
                }
                break;
            case "Warranty":
                setRoundCirclePagination(roundWarranty, true);
                if (serviceTypeList.contains("Book Now") || serviceTypeList.contains("Edit Booking")) {
                    setRoundCirclePagination(roundService, false);
                }
                if (serviceTypeList.contains("rsa")) {
                    setRoundCirclePagination(roundRsa, false);
                }
                if (serviceTypeList.contains("Insurance")) {
                    setRoundCirclePagination(roundInsurance, false);
                }
                if (serviceTypeList.contains("Puc")) {
                    setRoundCirclePagination(round_puc, false);
                }
                break;
        }

    }
    /**
     * status only picks the background: red when true, white when false. The view is set to GONE
     * in both branches.
     */
    private void setRoundCirclePagination(ImageView roundView, boolean status) {
        if (status) {
            roundView.setVisibility(View.GONE);
            roundView.setBackgroundResource(R.drawable.red_round_bg_dtc);
        } else {
            roundView.setVisibility(View.GONE);
            roundView.setBackgroundResource(R.drawable.white_round_bg_dtc);
        }
    }
    /**
     * Turns off the deprecation warnings for getDefaultDisplay and getMetrics, which are called
     * below.
     */
    @SuppressWarnings("deprecation")
    private void getWidthAndHeight() {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        requireActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
    }
    /**
     * Opens the screen for a service type. Only the four known types and their two booking labels
     * do anything; any other string starts nothing.
     */
    private void callActionServiceType(String ServiceType, String vinNumber, String primaryCustomerId, String vehRegNumber, MyCarResponsePojo.InsuranceDetails insuranceDetails, TextView btnEditBookingDtcuCarousel) {
        switch (ServiceType) {
            case "Rsa":
            case "Warranty":
                Intent intent = null;
                intent = new Intent(getActivity(), ExtendedWarrantyOrRsaInfoActivity.class);
                intent.putExtra("vinNumber", vinNumber);
                intent.putExtra("primaryCustomerId", primaryCustomerId);
                intent.putExtra("vehicleType", vehicleType);
                // For example, "Warranty" sends operation "extendedWarranty" and "Rsa" sends
                // "rsa".
                intent.putExtra("operation", ServiceType.equals("Warranty") ? "extendedWarranty" : "rsa");
                // fromMyCar is always false when the screen is launched from this page.
                intent.putExtra("fromMyCar", false);
                intent.putExtra("vehiclePosition", vehicleDetailPosition);
                startActivity(intent);
                break;
            case "Edit Booking":
            case "Book Now":
                Intent intentBookService = new Intent(getActivity(), BookingServiceActivity.class);
                intentBookService.putExtra("vinNumber", vinNumber);
                intentBookService.putExtra("primaryCustomerId", primaryCustomerId);
                // "Edit Booking" passes through as the flag, and "Book Now" sends an empty string.
                intentBookService.putExtra("bookingFlag", ServiceType.equals("Edit Booking") ? "Edit Booking" : "");
                startActivity(intentBookService);
                break;
            case "Insurance":
                // The extras are collected in a Bundle and attached with putExtras. The
                // registration number goes out under "vehicleRegNumber", not the argument key
                // "vehRegNumber".
                Bundle mBundle=new Bundle();
                Intent intentInsurance = new Intent(getActivity(), InsuranceExpiryActivity.class);
                mBundle.putParcelable("insuranceDetails",insuranceDetails);
                mBundle.putString("vinNumber",vinNumber);
                mBundle.putString("primaryCustomerId",primaryCustomerId);
                mBundle.putString("vehicleRegNumber",vehRegNumber);
                mBundle.putString("vehicleType",vehicleType);
                intentInsurance.putExtras(mBundle);
                startActivity(intentInsurance);
                break;

            case "Puc":
                // The cast throws ClassCastException unless the host activity extends
                // BaseActivity.
                showCalendarDialogTo((BaseActivity) getActivity(),vinNumber, btnEditBookingDtcuCarousel,primaryCustomerId);
                break;
        }
    }
    /**
     * Opens a date picker set to today. On confirm, the date is formatted as a zero-padded
     * day-month-year string and passed to hitPucUpdateApi.
     */
    private void showCalendarDialogTo(BaseActivity activity, String vinNumber,TextView btnEditBookingDtcuCarousel,String primaryCustomerId) {


        // Calendar.getInstance() gives the current time in the default time zone and locale.
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog.OnDateSetListener mDateSetListener = (view, year1, month1, dayOfMonth) -> {
            // The picker reports months 0 to 11, so one is added before formatting.
            month1 = month1 + 1;
            String selectedFullTimeT = "";
            // The four branches pad day and month to two digits. For example, day 5 with month
            // index 2 becomes "05-03-" followed by the year.
            if (month1 < 10) {
                if (dayOfMonth < 10) {
                    selectedFullTimeT = "0" + dayOfMonth + "-" + "0" + month1 + "-" + year1;
                } else {
                    selectedFullTimeT = dayOfMonth + "-" + "0" + month1 + "-" + year1;
                }
            } else {
                if (dayOfMonth < 10) {
                    selectedFullTimeT = "0" + dayOfMonth + "-" + month1 + "-" + year1;
                } else {
                    selectedFullTimeT = dayOfMonth + "-" + month1 + "-" + year1;
                }
            }


            if (!selectedFullTimeT.equals("")) {
                hitPucUpdateApi(activity,selectedFullTimeT, vinNumber, btnEditBookingDtcuCarousel,primaryCustomerId);

            }
        };
        // The raw 0-based Calendar.MONTH is passed here because DatePickerDialog expects that same
        // range.
        DatePickerDialog datePickerDialog = new DatePickerDialog(activity, mDateSetListener, year, month, day);
        datePickerDialog.show();
    }

    /**
     * Sends the chosen date to updatePuc together with this page's lists, position and vehicle
     * data, then observes the result with the shared DongleServiceObserver.INSTANCE, using the
     * activity as lifecycle owner.
     */
    private void hitPucUpdateApi(BaseActivity activity, String selectedFullTimeT, String vinNumber,TextView btnEditBookingDtcuCarousel,String primaryCustomerId) {

        // The formatted date is the first constructor argument and the second is an empty string.
        UpdatePucRequest request = new UpdatePucRequest(selectedFullTimeT, "");
        myCarViewModel.
                updatePuc(primaryCustomerId ,activity, vinNumber, request, selectedFullTimeT, btnEditBookingDtcuCarousel,serviceDetailList,discountInfoList,serviceDetailListButton,serviceTypeList,position,vehRegNumber,insuranceDetails,vehicleType).
                observe(activity, DongleServiceObserver.INSTANCE);

    }
    /**
     * Builds the fragment from the caller's data. Every key written here must match the key read
     * back in onCreateView. context is used only by Fragment.instantiate.
     */
    public static Fragment newInstance(Activity context, int pos,
                                       float scale, ArrayList<String> serviceDetailList, ArrayList<String> serviceDetailListButton, ArrayList<String> serviceTypeList, ArrayList<String> discountInfoList,String primaryCustomerId,String vinNumber,String vehRegNumber,MyCarResponsePojo.InsuranceDetails insuranceDetails,int vehicleDetailPosition) {
        Bundle b = new Bundle();
        b.putInt(POSITON, pos);
        b.putFloat(SCALE, scale);
        b.putStringArrayList("serviceDetailList",serviceDetailList);
        b.putStringArrayList("serviceDetailListButton",serviceDetailListButton);
        b.putStringArrayList("serviceTypeList",serviceTypeList);
        b.putStringArrayList("discountInfoList",discountInfoList);
        b.putString("vinNumber",vinNumber);
        b.putString("primaryCustomerId",primaryCustomerId);
        b.putString("vehRegNumber",vehRegNumber);
        b.putParcelable("insuranceDetails",insuranceDetails);
        b.putInt("vehicleDetailPosition",vehicleDetailPosition);
        Timber.d("dongle service frag==");
        // Fragment.instantiate creates the class through its public no-argument constructor and
        // sets b as its arguments.
        return Fragment.instantiate(context, DongleServiceFragment.class.getName(), b);
    }
}
