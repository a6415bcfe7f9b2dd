/*
 * Builds one page of a scaled carousel. onCreate fetches the shared MaintenanceViewModel from the
 * activity and measures the screen. onCreateView then reads the page index and several parallel
 * string lists from the arguments, and fills a half-screen card from the entries at that index.
 * roundCircleVisibility turns the page's service type into a row of indicator dots, and
 * setRoundCirclePagination colours each dot. The arguments must be set before the view is created,
 * since onCreateView reads them without a null check, and onCreate must run first so the screen
 * size is known when the card is sized.
 */
package app.dashboard.dtcu;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.mycar.callbacks.MaintenanceViewModel;

import com.sollavan.connectedcars.HCILConnectedCars.R;
import com.sollavan.connectedcars.HCILConnectedCars.features.dashboard.dtcu.CarouselDTCULinearLayout;
import com.sollavan.connectedcars.HCILConnectedCars.features.my_car.pojo.MyCarResponsePojo;

import java.util.ArrayList;

import timber.log.Timber;

public class DtcuCarouselFragment extends Fragment {

    /**
     * Index of this page within the parallel argument lists; onCreateView replaces it with the
     * "position" argument.
     */
    private static final int DEFAULT_POSITION = 0;
    public int position = DEFAULT_POSITION;

    public String carouselType = "DTCU";
    /**
     * Screen size in pixels, filled in onCreate and halved in onCreateView to size the card.
     */
    public int screenHeight, screenWidth;
    /**
     * These lists are read together by index: entry position of serviceTypeList picks the dots,
     * serviceDetailList gives the card text, discountInfoList the discount line and
     * serviceDetailListButton the button label.
     */
    public ArrayList<String> serviceDetailList;
    public ArrayList<String> discountInfoList;
    public ArrayList<String> serviceDetailListButton;
    public ArrayList<String> serviceTypeList;
    public String vinNumber;
    public String primaryCustomerId;
    public String vehRegNumber;
    public MyCarResponsePojo.InsuranceDetails insuranceDetails;
    public MaintenanceViewModel viewModel;


    public DtcuCarouselFragment() {}

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoped to the activity, so every carousel page and the host activity share one
        // MaintenanceViewModel instance.
        viewModel = new ViewModelProvider(requireActivity()).get(MaintenanceViewModel.class);

        DisplayMetrics displayMetrics = new DisplayMetrics();
        if (getActivity() != null) {
            // Fills the metrics from the default display; when getActivity returns null the
            // metrics keep their zero defaults, and both sizes below become 0.
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        }
        screenHeight = displayMetrics.heightPixels;
        screenWidth = displayMetrics.widthPixels;
        Timber.i("Screen Height ==> %s", screenHeight);
        Timber.i("Screen Width ==> %s", screenWidth);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With no parent container there is nothing to attach to, so no view is created and no
        // arguments are read.
        if (container == null) {
            return null;
        }
        // getArguments must not be null here; this position is used to index every list read
        // below.
        position = getArguments().getInt("position");
        // Scale factor for this page, applied to the carousel container just before the view is
        // returned.
        float scale = getArguments().getFloat("scale");
        serviceDetailList = getArguments().getStringArrayList("serviceDetailList");
        serviceDetailListButton = getArguments().getStringArrayList("serviceDetailListButton");
        serviceTypeList = getArguments().getStringArrayList("serviceTypeList");
        discountInfoList = getArguments().getStringArrayList("discountInfoList");
        vinNumber = getArguments().getString("vinNumber");
        primaryCustomerId = getArguments().getString("primaryCustomerId");
        Timber.d("primary customer id=dtc=%s", primaryCustomerId);
        vehRegNumber = getArguments().getString("vehRegNumber");
        insuranceDetails = getArguments().getParcelable("insuranceDetails");

        // The card gets half the screen in each direction; for example, a 1080 by 2220 pixel
        // screen gives a 540 by 1110 card.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(screenWidth / 2, screenHeight / 2);
        LinearLayout linearLayout = (LinearLayout) inflater.inflate(R.layout.dtcu_carousel_view, container, false);
        CarouselDTCULinearLayout carouselLinearLayout = linearLayout.findViewById(R.id.root_container_dctu);

        RelativeLayout scheduleServiceLayout = linearLayout.findViewById(R.id.layoutDtcuServiceCarousel);
        scheduleServiceLayout.setLayoutParams(layoutParams);
        TextView customerDetailsTextView = scheduleServiceLayout.findViewById(R.id.textDtcuServiceCarousel);
        TextView discountDetailsTextView = scheduleServiceLayout.findViewById(R.id.textDtcuServiceCarouselDiscountText);
        TextView scheduleServiceButton = scheduleServiceLayout.findViewById(R.id.btnEditBookingDtcuCarousel);
        RelativeLayout buttonClickLayout = scheduleServiceLayout.findViewById(R.id.layoutButtonClick);

        ImageView pagerRoundCircleService = scheduleServiceLayout.findViewById(R.id.round_service);
        ImageView pagerRoundCircleRSA = scheduleServiceLayout.findViewById(R.id.round_rsa);
        ImageView pagerRoundCircleInsurance = scheduleServiceLayout.findViewById(R.id.round_insurance);
        ImageView pagerRoundCircleWarranty = scheduleServiceLayout.findViewById(R.id.round_warranty);
        ImageView pagerRoundCirclePuc = scheduleServiceLayout.findViewById(R.id.round_puc);

        Timber.d("Position print viewpager==%s", position);
        // Any exception in this block, such as a null list or a list shorter than position,
        // silently stops the remaining text updates, but the view is still returned. Because the
        // dots are set first, they can be correct while the texts keep their layout defaults.
        try {
            roundCircleVisibility(pagerRoundCircleService, pagerRoundCircleRSA, pagerRoundCircleInsurance, pagerRoundCircleWarranty, pagerRoundCirclePuc, serviceTypeList.get(position));
            Timber.d("my car insurance date==fragment%s", serviceDetailList.get(position));
            customerDetailsTextView.setText(serviceDetailList.get(position));
            // An empty discount list leaves the discount text at its layout default; the other
            // lists are indexed without such a check.
            if(!discountInfoList.isEmpty()){
                discountDetailsTextView.setText(discountInfoList.get(position));
            }
            scheduleServiceButton.setText(serviceDetailListButton.get(position));
        } catch (Exception e) {
            //ignore
        }

        // Click handling is delegated to ServiceButtonClickListener, which gets this fragment and
        // the details text view.
        buttonClickLayout.setOnClickListener(new ServiceButtonClickListener(DtcuCarouselFragment.this, customerDetailsTextView));
        carouselLinearLayout.setScaleBoth(scale);

        return linearLayout;
    }

    /**
     * Marks the current page's dot red and the dots of the other types present in serviceTypeList
     * white; dots for types absent from the list are left as the layout set them. "Book Now" and
     * "Edit Booking" share the service dot. A type matching no case changes nothing, and a null
     * type throws, which the caller's catch absorbs. Example: with types [Rsa, Insurance] and
     * current type Rsa, the RSA dot turns red and the insurance dot white.
     */
    public final void roundCircleVisibility(ImageView pagerRoundCircleService, ImageView pagerRoundCircleRSA, ImageView pagerRoundCircleInsurance, ImageView pagerRoundCircleWarranty, ImageView pagerRoundCirclePuc, String serviceType) {
        switch (serviceType) {
            case "Book Now":
            case "Edit Booking":
                setRoundCirclePagination(pagerRoundCircleService, true);
                if (serviceTypeList.contains("Rsa")) {
                    setRoundCirclePagination(pagerRoundCircleRSA, false);
                }
                if (serviceTypeList.contains("Insurance")) {
                    setRoundCirclePagination(pagerRoundCircleInsurance, false);
                }
                if (serviceTypeList.contains("Puc")) {
                    setRoundCirclePagination(pagerRoundCirclePuc, false);
                }
                if (serviceTypeList.contains("Warranty")) {
                    setRoundCirclePagination(pagerRoundCircleWarranty, false);
                }
                break;
            case "Insurance":
                setRoundCirclePagination(pagerRoundCircleInsurance, true);
                if (serviceTypeList.contains("Book Now")
                        || serviceTypeList.contains("Edit Booking")) {
                    setRoundCirclePagination(pagerRoundCircleService, false);
                }
                if (serviceTypeList.contains("Rsa")) {
                    setRoundCirclePagination(pagerRoundCircleRSA, false);
                }
                if (serviceTypeList.contains("Puc")) {
                    setRoundCirclePagination(pagerRoundCirclePuc, false);
                }
                if (serviceTypeList.contains("Warranty")) {
                    setRoundCirclePagination(pagerRoundCircleWarranty, false);
                }
                break;
            case "Rsa":
                setRoundCirclePagination(pagerRoundCircleRSA, true);
                if (serviceTypeList.contains("Book Now")
                        || serviceTypeList.contains("Edit Booking")) {
                    setRoundCirclePagination(pagerRoundCircleService, false);
                }
                if (serviceTypeList.contains("Insurance")) {
                    setRoundCirclePagination(pagerRoundCircleInsurance, false);
                }
                if (serviceTypeList.contains("Puc")) {
                    setRoundCirclePagination(pagerRoundCirclePuc, false);
                }
                if (serviceTypeList.contains("Warranty")) {
                    setRoundCirclePagination(pagerRoundCircleWarranty, false);
                }
                break;
            case "Puc":
                setRoundCirclePagination(pagerRoundCirclePuc, true);
                if (serviceTypeList.contains("Book Now")
                        || serviceTypeList.contains("Edit Booking")) {
                    setRoundCirclePagination(pagerRoundCircleService, false);
                }
                if (serviceTypeList.contains("Rsa")) {
                    setRoundCirclePagination(pagerRoundCircleRSA, false);
                }
                if (serviceTypeList.contains("Insurance")) {
                    setRoundCirclePagination(pagerRoundCircleInsurance, false);
                }
                if (serviceTypeList.contains("Warranty")) {
                    setRoundCirclePagination(pagerRoundCircleWarranty, false);
                }
                break;
            case "Warranty":
                setRoundCirclePagination(pagerRoundCircleWarranty, true);
                if (serviceTypeList.contains("Book Now")
                        || serviceTypeList.contains("Edit Booking")) {
                    setRoundCirclePagination(pagerRoundCircleService, false);
                }
                if (serviceTypeList.contains("Rsa")) {
                    setRoundCirclePagination(pagerRoundCircleRSA, false);
                }
                if (serviceTypeList.contains("Insurance")) {
                    setRoundCirclePagination(pagerRoundCircleInsurance, false);
                }
                if (serviceTypeList.contains("Puc")) {
                    setRoundCirclePagination(pagerRoundCirclePuc, false);
                }
                break;
        }
    }

    /**
     * Always makes the dot visible; a true flag gives the red background for the current page, and
     * a false flag gives the white one.
     */
    public final void setRoundCirclePagination(ImageView imageView, boolean flag) {
        if (flag) {
            imageView.setVisibility(View.VISIBLE);
            imageView.setBackgroundResource(R.drawable.red_round_bg_dtc);
        } else {
            imageView.setVisibility(View.VISIBLE);
            imageView.setBackgroundResource(R.drawable.white_round_bg_dtc);
        }
    }

}
