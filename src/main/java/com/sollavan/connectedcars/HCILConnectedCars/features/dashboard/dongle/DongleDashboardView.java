/*
 * Builds the dashboard for a vehicle whose device is a Dongle or UIO. It fills the header views
 * and click listeners, then turns the my-car response into a carousel of reminder cards.
 * dongleDashboardView resets four static lists and calls setServiceCarouselView, which has the
 * display helpers append one entry per card to each list. After a 500 ms delay,
 * setupCarouselAdapter hands those lists and the stored pager to a CarouselDonglePagerAdapter. All
 * state is static, so setupCarouselAdapter and openBookingService read whatever the most recent
 * dashboard build left in the fields.
 */
package com.sollavan.connectedcars.HCILConnectedCars.features.dashboard.dongle;

import android.content.Intent;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import app.car.model.VehicleInfo;
import app.vehicle.shortcuts.ServiceHistoryClickListener;
import app.vehicle.shortcuts.VehicleShareClickListener;
import app.remote.ui.MpinManager;
import app.util.SessionUtils;
import app.util2.AppUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.gif.GifOptions;

import com.sollavan.connectedcars.HCILConnectedCars.BaseActivity;
import com.sollavan.connectedcars.HCILConnectedCars.R;
import com.sollavan.connectedcars.HCILConnectedCars.features.my_car.activities.MyCarActivity;
import com.sollavan.connectedcars.HCILConnectedCars.features.my_car.pojo.MyCarResponsePojo;
import com.sollavan.connectedcars.HCILConnectedCars.features.service.book_service.BookingServiceActivity;

import java.util.ArrayList;
import java.util.Objects;

/**
 * Holds only static members and is never instantiated here; callers use its public static methods
 * directly.
 */
public class DongleDashboardView {

    /**
     * Card message text, one entry per carousel card. Index i in this list and the next three
     * lists always describes the same card, because every branch that adds a card appends exactly
     * one item to each of the four lists.
     */
    private static ArrayList<String> serviceDetailList;
    /**
     * Button label for each card, such as "Update", "Buy", "Book Now" or "Edit Booking", parallel
     * to serviceDetailList.
     */
    private static ArrayList<String> serviceDetailListButton;
    /**
     * Card kind for each card, parallel to serviceDetailList; the service cards reuse their button
     * label as the kind.
     */
    private static ArrayList<String> serviceTypeList;
    /**
     * Extra offer text per card; an empty string stands in when the response carries none, so the
     * four lists stay the same length.
     */
    private static ArrayList<String> discountInfoList;
    /**
     * Sent to the booking screen. It is set to "" by the due or overdue service card and to "Edit
     * Booking" by the booked card. dongleDashboardView does not reset it, so when neither card is
     * built it keeps the value from an earlier dashboard.
     */
    private static String bookingFlag = "";
    private static CarouselDonglePagerAdapter carouselDonglePagerAdapter;
    /**
     * Copied from the response in setServiceCarouselView and passed to the adapter, so it must be
     * assigned before the delayed setupCarouselAdapter runs.
     */
    private static MyCarResponsePojo.InsuranceDetails insuranceDetails;
    /**
     * Assigned at the start of dongleDashboardView and used later by setupCarouselAdapter; it must
     * be set before that method runs.
     */
    private static ViewPager dongle_pager_act;

    /**
     * Starts BookingServiceActivity for the vehicle. The flag is read at click time, so it
     * reflects the latest setServiceCarouselView run, not necessarily the one current when the
     * listener was attached.
     */
    public static void openBookingService(BaseActivity BaseActivity, VehicleInfo vehicleFilteredDataList, View view) {
        Intent intent = new Intent(BaseActivity, BookingServiceActivity.class);
        intent.putExtra("vinNumber", vehicleFilteredDataList.vinNumber);
        intent.putExtra("primaryCustomerId", vehicleFilteredDataList.primaryCustomerId);
        intent.putExtra("bookingFlag", bookingFlag);
        BaseActivity.startActivity(intent);
    }

    /**
     * Builds the adapter from the lists filled by setServiceCarouselView; it must run after them,
     * which is why dongleDashboardView posts it with a delay. The position argument goes straight
     * into the adapter.
     */
    public static void setupCarouselAdapter(BaseActivity BaseActivity, VehicleInfo vehicleDetail, int pos) {
        carouselDonglePagerAdapter = new CarouselDonglePagerAdapter(BaseActivity, BaseActivity.getSupportFragmentManager(), serviceDetailList, serviceDetailListButton, serviceTypeList, discountInfoList, dongle_pager_act, vehicleDetail.primaryCustomerId, vehicleDetail.vinNumber, vehicleDetail.deviceId, insuranceDetails, pos);
        dongle_pager_act.setAdapter(carouselDonglePagerAdapter);
        carouselDonglePagerAdapter.notifyDataSetChanged();
        // Jumps to the first card only when there is at least one; with zero cards the pager is
        // left at its default item.
        if (serviceDetailList != null && serviceDetailList.size() > 0) {
            dongle_pager_act.setCurrentItem(0);
        }
        // Keeps up to three pages on each side of the current one attached, so neighbouring cards
        // do not need to be recreated while swiping.
        dongle_pager_act.setOffscreenPageLimit(3);
        // The adapter also acts as the page listener. Listeners are added, not replaced, so each
        // call on the same pager adds one more.
        dongle_pager_act.addOnPageChangeListener(carouselDonglePagerAdapter);
    }

    /**
     * The day count string from daysUntilDateLegacy decides the case. An empty result hides the
     * bubble and adds no card. A value from 0 to 29 inclusive shows the bubble and may add an
     * "Insurance" card. Any other value leaves the bubble as it was. A non-empty result that is
     * not an integer makes Integer.parseInt throw NumberFormatException.
     */
    private static void displayServiceBubbleInsuranceUI(BaseActivity BaseActivity, ImageView service_notification_bubble, String date, MyCarResponsePojo myCarResponsePojo) {
        if (!SessionUtils.daysUntilDateLegacy(date).equals("")) {
            timber.log.Timber.d("insurance date print==" + date + "no days=" + SessionUtils.daysUntilDateLegacy(date));
            // Range check worked through: "0" and "29" pass, while "30" and "-1" fail and add
            // nothing.
            if (Integer.parseInt(SessionUtils.daysUntilDateLegacy(date)) > -1 && Integer.parseInt(SessionUtils.daysUntilDateLegacy(date)) < 30) {
                service_notification_bubble.setVisibility(View.VISIBLE);
                // A card is added only when the response's end date formats to a non-null display
                // string, even though the bubble has already been shown.
                if (SessionUtils.formatDateDisplay(myCarResponsePojo.getInsuranceDetails().getInsuranceEndDate()) != null) {
                    // A zero from daysUntilDate uses the "today" string resource. Any other value
                    // builds the text from the prefix, the date argument and the suffix via
                    // AppUtils.appendCodeAndAdd, which adds it to serviceDetailList.
                    if (SessionUtils.daysUntilDate(date).equals("0")) {
                        AppUtils.addStringResource(BaseActivity, R.string.insurance_today, serviceDetailList);
                    } else {
                        StringBuilder daysOverdue = AppUtils.newBuilder("Your Insurance expires in\n");
                        String days = date;
                        String remainingDays = " Day(s)";
                        AppUtils.appendCodeAndAdd(days, daysOverdue, remainingDays, serviceDetailList);
                    }
                    // The remaining three appends keep the parallel lists aligned with the message
                    // just added.
                    discountInfoList.add("");
                    serviceDetailListButton.add("Update");
                    serviceTypeList.add("Insurance");
                }
            }
        } else {
            service_notification_bubble.setVisibility(View.GONE);
        }
    }

    /**
     * Same flow as the insurance helper, using the PUC end date. Here the button label comes from
     * the update string resource rather than a literal.
     */
    private static void displayServiceBubblePUCUI(BaseActivity BaseActivity, ImageView service_notification_bubble, String date, MyCarResponsePojo myCarResponsePojo) {
        if (!SessionUtils.daysUntilDateLegacy(date).equals("")) {
            if (Integer.parseInt(SessionUtils.daysUntilDateLegacy(date)) > -1 && Integer.parseInt(SessionUtils.daysUntilDateLegacy(date)) < 30) {
                service_notification_bubble.setVisibility(View.VISIBLE);
                if (SessionUtils.formatDateDisplay(myCarResponsePojo.getPUCDetails().getPucEndDate()) != null) {
                    if (SessionUtils.daysUntilDate(date).equals("0")) {
                        AppUtils.addStringResource(BaseActivity, R.string.puc_today, serviceDetailList);
                    } else {
                        StringBuilder daysOverdue = AppUtils.newBuilder("Your PUC expires in\n");
                        String days = date;
                        String remainingDays = " Day(s)";
                        AppUtils.appendCodeAndAdd(days, daysOverdue, remainingDays, serviceDetailList);
                    }
                    discountInfoList.add("");
                    AppUtils.addStringResource(BaseActivity, R.string.update, serviceDetailListButton);
                    serviceTypeList.add("Puc");
                }
            }
        } else {
            service_notification_bubble.setVisibility(View.GONE);
        }
    }

    /**
     * Same 0 to 29 day window as the insurance helper, but the bubble is shown before the buy
     * status is checked. A card is added only when the RSA buy status equals "Y", ignoring case,
     * and the end date formats to non-null.
     */
    private static void displayServiceBubbleRsaUI(BaseActivity BaseActivity, ImageView service_notification_bubble, String daysdate, MyCarResponsePojo myCarResponsePojo) {
        timber.log.Timber.d("display rsa days if==%s", SessionUtils.daysUntilDateLegacy(daysdate));
        if (!SessionUtils.daysUntilDateLegacy(daysdate).equals("")) {
            timber.log.Timber.d("display rsa days==%s", SessionUtils.daysUntilDateLegacy(daysdate));
            if (Integer.parseInt(SessionUtils.daysUntilDateLegacy(daysdate)) > -1 && Integer.parseInt(SessionUtils.daysUntilDateLegacy(daysdate)) < 30) {
                service_notification_bubble.setVisibility(View.VISIBLE);
                if (myCarResponsePojo.getRSADetails().getBuyStatus().equalsIgnoreCase("Y")) {
                    if (SessionUtils.formatDateDisplay(myCarResponsePojo.getRSADetails().getRsaEndDate()) != null) {
                        if (SessionUtils.daysUntilDate(daysdate).equals("0")) {
                            AppUtils.addStringResource(BaseActivity, R.string.rsa_today, serviceDetailList);
                        } else {
                            StringBuilder daysOverdue = AppUtils.newBuilder("Your RSA expires in\n");
                            String days = daysdate;
                            String remainingDays = " Day(s)";
                            AppUtils.appendCodeAndAdd(days, daysOverdue, remainingDays, serviceDetailList);
                        }
                        // Uses the response's RSA offer text, or an empty string so
                        // discountInfoList keeps one entry per card.
                        if (myCarResponsePojo.getRSADetails().getTextForRsa() != null) {
                            discountInfoList.add(myCarResponsePojo.getRSADetails().getTextForRsa());
                        } else {
                            discountInfoList.add("");
                        }
                        serviceDetailListButton.add("Buy");
                        serviceTypeList.add("Rsa");
                    }

                }
            }
        } else {
            service_notification_bubble.setVisibility(View.GONE);
        }
    }

    /**
     * Handles a service that is not yet appointed. Any day count below 30, including negative
     * ones, shows the bubble. Counts from 0 to 29 add a "due in" card, negative counts add an
     * "overdue" card, and 30 or more adds nothing. An empty string hides the bubble.
     */
    private static void displayServiceBubbleUI(BaseActivity BaseActivity, ImageView service_notification_bubble, String date, MyCarResponsePojo myCarResponsePojo) {
        if (!SessionUtils.daysUntilDateLegacy(date).equals("")) {
            if (Integer.parseInt(SessionUtils.daysUntilDateLegacy(date)) < 30) {
                service_notification_bubble.setVisibility(View.VISIBLE);
            }
            if (Integer.parseInt(SessionUtils.daysUntilDateLegacy(date)) > -1) {
                if (Integer.parseInt(SessionUtils.daysUntilDateLegacy(date)) < 30) {
                    if (SessionUtils.formatDateDisplay(myCarResponsePojo.getServiceDetails().getServiceDate()) != null) {
                        // The card is skipped only when the update status is "N" and the appointed
                        // flag is "Y". The caller passes only appointed flag "N", so this test
                        // always passes here.
                        if (!myCarResponsePojo.getServiceDetails().getUpdateStatus().equals("N") || !myCarResponsePojo.getServiceDetails().getAppointedFlg().equals("Y")) {
                            if (SessionUtils.daysUntilDate(date).equals("0")) {
                                AppUtils.addStringResource(BaseActivity, R.string.book_service_today, serviceDetailList);
                            } else {
                                StringBuilder daysOverdue = AppUtils.newBuilder("Your Service is due in\n");
                                String days = date;
                                String remainingDays = " days";
                                AppUtils.appendCodeAndAdd(days, daysOverdue, remainingDays, serviceDetailList);
                            }

                            if (myCarResponsePojo.getServiceDetails().getTextForServiceBooking() != null) {
                                discountInfoList.add(myCarResponsePojo.getServiceDetails().getTextForServiceBooking());
                            } else {
                                discountInfoList.add("");
                            }
                            serviceDetailListButton.add("Book Now");
                            serviceTypeList.add("Book Now");
                        }
                        // Clears the flag whenever the service date formats, even when the card
                        // itself was skipped, so the booking screen opens in its non-edit mode.
                        bookingFlag = "";
                    }
                }
            } else {
                // Reached only for counts below zero. The emptiness test repeats what the outer
                // check already guaranteed.
                if ((Integer.parseInt(SessionUtils.daysUntilDateLegacy(date)) < 0) && (!SessionUtils.daysUntilDateLegacy(date).equals(""))) {
                    timber.log.Timber.d("service dayss==%s", SessionUtils.daysUntilDateLegacy(date));
                    if (SessionUtils.formatDateDisplay(myCarResponsePojo.getServiceDetails().getServiceDate()) != null) {
                        if (!myCarResponsePojo.getServiceDetails().getUpdateStatus().equals("N") || !myCarResponsePojo.getServiceDetails().getAppointedFlg().equals("Y")) {
                            // A zero from daysUntilDate selects the "overdue today" resource.
                            // Otherwise the count is made positive: for example, "-5" becomes
                            // "Your Service is overdue by\n5 days".
                            if (SessionUtils.daysUntilDate(date).equals("0")) {
                                AppUtils.addStringResource(BaseActivity, R.string.book_service_overdue_today, serviceDetailList);
                            } else {
                                serviceDetailList.add(AppUtils.newBuilder("Your Service is overdue by\n")
                                        .append(Math.abs(Integer.parseInt(SessionUtils.daysUntilDate(date))))
                                        .append(" days").toString());
                            }
                            if (myCarResponsePojo.getServiceDetails().getTextForServiceBooking() != null) {
                                discountInfoList.add(myCarResponsePojo.getServiceDetails().getTextForServiceBooking());
                            } else {
                                discountInfoList.add("");
                            }
                            serviceDetailListButton.add("Book Now");
                            serviceTypeList.add("Book Now");
                        }

                        bookingFlag = "";
                    }

                }
            }
        } else {
            service_notification_bubble.setVisibility(View.GONE);
        }
    }

    /**
     * Same flow as the RSA helper for warranty: the bubble shows for 0 to 29 days, and a "Buy"
     * card is added only when the warranty buy status is "Y", ignoring case, and the end date
     * formats.
     */
    private static void displayServiceBubbleWarrantyUI(BaseActivity BaseActivity, ImageView service_notification_bubble, String days, MyCarResponsePojo myCarResponsePojo) {
        if (!SessionUtils.daysUntilDateLegacy(days).equals("")) {
            if (Integer.parseInt(SessionUtils.daysUntilDateLegacy(days)) > -1 && Integer.parseInt(SessionUtils.daysUntilDateLegacy(days)) < 30) {
                service_notification_bubble.setVisibility(View.VISIBLE);
                if (myCarResponsePojo.getWarrantyDetails().getBuyStatus().equalsIgnoreCase("Y")) {
                    if (SessionUtils.formatDateDisplay(myCarResponsePojo.getWarrantyDetails().getWarrantyEndDate()) != null) {
                        if (SessionUtils.daysUntilDate(days).equals("0")) {
                            AppUtils.addStringResource(BaseActivity, R.string.warranty_today, serviceDetailList);
                        } else {
                            StringBuilder daysOverdue = AppUtils.newBuilder("Your warranty expires in\n");
                            String daysRemaining = days;
                            String remainingDays = " Day(s)";
                            AppUtils.appendCodeAndAdd(daysRemaining, daysOverdue, remainingDays, serviceDetailList);
                        }

                        if (myCarResponsePojo.getWarrantyDetails().getTextForEw() != null) {
                            discountInfoList.add(myCarResponsePojo.getWarrantyDetails().getTextForEw());
                        } else {
                            discountInfoList.add("");
                        }
                        serviceDetailListButton.add("Buy");
                        serviceTypeList.add("Warranty");
                    }
                }
            }
        } else {
            service_notification_bubble.setVisibility(View.GONE);
        }
    }

    /**
     * Handles an appointed service, so no day window applies. When the service date formats, one
     * "Edit Booking" card shows the formatted booked date. The flag becomes "Edit Booking" even if
     * the card is skipped.
     */
    private static void displayServiceBubbleYesUI(MyCarResponsePojo myCarResponsePojo) {
        if (SessionUtils.formatDateDisplay(myCarResponsePojo.getServiceDetails().getServiceDate()) != null) {
            // The caller passes only appointed flag "Y", so the card is skipped exactly when the
            // update status is "N".
            if (!myCarResponsePojo.getServiceDetails().getUpdateStatus().equals("N") || !myCarResponsePojo.getServiceDetails().getAppointedFlg().equals("Y")) {
                serviceDetailList.add(AppUtils.newBuilder("Your Service is booked for\n")
                        .append(SessionUtils.formatDateDisplay(
                                myCarResponsePojo.getServiceDetails()
                                        .getServiceDate()
                        )).toString());
                serviceDetailListButton.add("Edit Booking");
                serviceTypeList.add("Edit Booking");
                if (myCarResponsePojo.getServiceDetails().getTextForServiceBooking() != null) {
                    discountInfoList.add(myCarResponsePojo.getServiceDetails().getTextForServiceBooking());
                } else {
                    discountInfoList.add("");
                }
            }
            bookingFlag = "Edit Booking";
        }
    }

    /**
     * Entry point for the dongle or UIO dashboard. It resets the shared lists, fixes up header
     * visibility and labels, loads the car image, wires the shortcut and booking listeners, fills
     * the carousel lists and then schedules the adapter. vehicleDetail.deviceType must be non-null
     * because equals is called on it.
     */
    public static void dongleDashboardView(MyCarResponsePojo myCarResponsePojo, BaseActivity BaseActivity, VehicleInfo vehicleDetail, ArrayList<VehicleInfo> vehicleDetailArrayList, String vehicleSequence, TextView retrySync, FrameLayout layout_main, RelativeLayout dongle_connect_now_blue, RelativeLayout dongle_info_header, RelativeLayout device_udid_relative, TextView device_udid,
                                           TextView car_device_name, RelativeLayout dashboard_book_service_linear, RelativeLayout shortcuts_layout_one, RelativeLayout shortcuts_layout_two, RelativeLayout shortcuts_layout_three, RelativeLayout shortcuts_layout_four, RelativeLayout service_history_layout, ImageView service_notification_bubble, ImageView rsa_notification_bubble, ImageView insurance_notification_bubble, ImageView puc_notification_bubble, ImageView warranty_notification_bubble, ViewPager dongle_pager, ImageView car_image, int pos) {

        // The pager and fresh lists are stored statically for the delayed adapter setup. A second
        // call before the delay expires replaces them before the first posted task reads them.
        dongle_pager_act = dongle_pager;
        serviceDetailList = new ArrayList<>();
        serviceDetailListButton = new ArrayList<>();
        serviceTypeList = new ArrayList<>();
        discountInfoList = new ArrayList<>();

        // Hides the overlay held in a static field on MpinManager, shared by every screen that
        // uses it.
        MpinManager.progressOverlay.setVisibility(View.GONE);

        retrySync.setVisibility(View.GONE);

        layout_main.setVisibility(View.GONE);

        timber.log.Timber.d("UIO visible jazz==%s", vehicleDetail.deviceType);

        dongle_info_header.setVisibility(View.GONE);
        device_udid_relative.setVisibility(View.VISIBLE);

        timber.log.Timber.d("vehicleDetail.getDeviceType() get==%s", vehicleDetail.deviceType);

        device_udid.setText(vehicleDetail.deviceId);

        // Only the literal types "Dongle" and "UIO" are handled. Any other type leaves the
        // connect-now view and device name label as they were.
        if (vehicleDetail.deviceType.equals("Dongle")) {
            dongle_connect_now_blue.setVisibility(View.VISIBLE);

            // With no car details, the device name label is left unchanged.
            if (vehicleDetail.myCarDetails.getCarDetails() != null) {
                timber.log.Timber.d("device name dongle==" + vehicleDetail.myCarDetails.getCarDetails().getDeviceName());
                // A null or empty device name shows the dash placeholder. Otherwise the
                // device_name string is followed by the name.
                if (vehicleDetail.myCarDetails.getCarDetails().getDeviceName() == null) {
                    timber.log.Timber.d("device 1");
                    CharSequence dongle = BaseActivity.getResources().getString(R.string.device_name_dash);
                    car_device_name.setText(dongle);
                } else if (!vehicleDetail.myCarDetails.getCarDetails().getDeviceName().equals("")) {
                    timber.log.Timber.d("device 2");
                    CharSequence dongle = BaseActivity.getResources().getString(R.string.device_name);
                    car_device_name.setText(dongle + (vehicleDetail.myCarDetails.getCarDetails().getDeviceName()));
                } else {
                    timber.log.Timber.d("device 4");
                    CharSequence dongle = BaseActivity.getResources().getString(R.string.device_name_dash);
                    car_device_name.setText(dongle);
                }
            }
        } else if (vehicleDetail.deviceType.equals("UIO")) {

            dongle_connect_now_blue.setVisibility(View.GONE);
            CharSequence vin = BaseActivity.getResources().getString(R.string.vin_space);
            // For UIO the label shows the vin_space string followed by the VIN.
            AppUtils.setBuilderText(new StringBuilder().append(vin), vehicleDetail.vinNumber, car_device_name);
        }

        String vehImg = vehicleDetail.url;
        // Loads only a non-blank URL; otherwise car_image keeps its current drawable. The same
        // default image serves as placeholder and as error image.
        if (vehImg != null && vehImg.trim().length() > 0) {
            com.bumptech.glide.request.BaseRequestOptions thumbnailRequest = (RequestBuilder) ((RequestBuilder) Glide.with(BaseActivity)
                    .load(vehicleDetail.url)
                    .placeholder(R.drawable.menu_default_image))
                    .error(R.drawable.menu_default_image);
            Objects.requireNonNull(thumbnailRequest);
            ((RequestBuilder) thumbnailRequest.set(GifOptions.DISABLE_ANIMATION, Boolean.TRUE)).into(car_image);
        }

        // Runs before the adapter exists so the margin is already in place when pages are first
        // laid out.
        setPageMargin(BaseActivity, dongle_pager);

        dashboard_book_service_linear.setOnClickListener(v -> openBookingService(BaseActivity, vehicleDetail, v));

        Intent intentTemp = new Intent(BaseActivity, MyCarActivity.class);
        // One listener instance is shared by all four shortcut tiles.
        VehicleShareClickListener clickListener = new VehicleShareClickListener(intentTemp, vehicleDetailArrayList, vehicleSequence, vehicleDetail, BaseActivity);

        shortcuts_layout_one.setOnClickListener(clickListener);
        shortcuts_layout_two.setOnClickListener(clickListener);
        shortcuts_layout_three.setOnClickListener(clickListener);
        shortcuts_layout_four.setOnClickListener(clickListener);

        ServiceHistoryClickListener listener = new ServiceHistoryClickListener(BaseActivity, vehicleDetail, vehicleSequence);
        service_history_layout.setOnClickListener(listener);

        // Arguments bind by position to the parameters of setServiceCarouselView.
        setServiceCarouselView(myCarResponsePojo, BaseActivity, service_notification_bubble, rsa_notification_bubble, insurance_notification_bubble, warranty_notification_bubble, puc_notification_bubble);

        serviceDetailList.size();
        // statusCode is not read afterwards. selectedIndex receives the number of cards just
        // built, for example 3 when service, RSA and insurance each added one.
        int statusCode = SessionUtils.statusCodeOne;
        SessionUtils.selectedIndex = serviceDetailList.size();

        // Set up the carousel adapter after 500 ms
        new Handler().postDelayed(() -> setupCarouselAdapter(BaseActivity, vehicleDetail, pos), 500);
    }

    /**
     * Integer division happens first: a 1080 px wide screen gives 1080/6*2 = 360, so the margin is
     * -300, and a 720 px screen gives 240, so it is -100. Values from 241 to 339, such as 300 for
     * 900 px, set nothing and keep the pager's current margin. A negative margin draws
     * neighbouring pages into view.
     */
    private static void setPageMargin(BaseActivity BaseActivity, ViewPager dongle_pager) {
        DisplayMetrics metrics = new DisplayMetrics();
        BaseActivity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int margin = metrics.widthPixels / 6 * 2;
        if (margin <= 240) {
            dongle_pager.setPageMargin(-100);
            timber.log.Timber.d("Page margin==if%s", margin);
        } else if (margin >= 340) {
            dongle_pager.setPageMargin(-300);
            timber.log.Timber.d("Page margin==else%s", margin);
        }
    }

    /**
     * The order of the checks fixes the card order: service, then RSA, insurance, PUC and
     * warranty. A null response only shows an error toast. A response without car details adds no
     * cards and leaves every bubble untouched.
     */
    private static void setServiceCarouselView(MyCarResponsePojo myCarResponsePojo, BaseActivity BaseActivity, ImageView service_notification_bubble, ImageView rsa_notification_bubble, ImageView insurance_notification_bubble, ImageView warranty_notification_bubble, ImageView puc_notification_bubble) {
        if (myCarResponsePojo != null) {
            if (myCarResponsePojo.getCarDetails() != null) {
                insuranceDetails = myCarResponsePojo.getInsuranceDetails();
                timber.log.Timber.d("service date null check=%s", myCarResponsePojo.getServiceDetails() != null ? myCarResponsePojo.getServiceDetails().getServiceDate() : null);
                if (myCarResponsePojo.getServiceDetails() != null) {
                    // getAppointedFlg must be non-null. "N" goes to the due/overdue helper, "Y"
                    // goes to the booked helper, and any other value adds nothing.
                    if (myCarResponsePojo.getServiceDetails().getAppointedFlg().equals("N")) {
                        if (myCarResponsePojo.getServiceDetails().getServiceDate() != null) {
                            // An empty date or the text "Invalid date" is skipped without hiding
                            // the bubble; only a null date hides it.
                            if (!myCarResponsePojo.getServiceDetails().getServiceDate().equals("") &&
                                    !myCarResponsePojo.getServiceDetails().getServiceDate().equals("Invalid date")) {
                                displayServiceBubbleUI(BaseActivity, service_notification_bubble, myCarResponsePojo.getServiceDetails().getServiceDate(), myCarResponsePojo);
                            }
                        } else {
                            service_notification_bubble.setVisibility(View.GONE);
                        }
                    } else if (myCarResponsePojo.getServiceDetails().getAppointedFlg().equals("Y")) {
                        if (myCarResponsePojo.getServiceDetails().getServiceDate() != null) {
                            if (!myCarResponsePojo.getServiceDetails().getServiceDate().equals("") && !myCarResponsePojo.getServiceDetails().getServiceDate().equals("Invalid date")) {
                                displayServiceBubbleYesUI(myCarResponsePojo);
                            }
                        } else {
                            service_notification_bubble.setVisibility(View.GONE);
                        }
                    }
                } else {
                    service_notification_bubble.setVisibility(View.GONE);
                }
                // A null RSA block leaves both the bubble and the card list untouched, and the
                // same holds for the insurance, PUC and warranty blocks below.
                if (myCarResponsePojo.getRSADetails() != null) {
                    if (myCarResponsePojo.getRSADetails().getRsaEndDate() != null) {
                        if (!myCarResponsePojo.getRSADetails().getRsaEndDate().equals("") && !myCarResponsePojo.getRSADetails().getRsaEndDate().equals("Invalid date")) {
                            timber.log.Timber.d("display rsa days method==date%s", myCarResponsePojo.getRSADetails().getRsaEndDate());
                            timber.log.Timber.d("display rsa days method==%s", SessionUtils.daysUntilDateLegacy(myCarResponsePojo.getRSADetails().getRsaEndDate()));
                            displayServiceBubbleRsaUI(BaseActivity, rsa_notification_bubble, myCarResponsePojo.getRSADetails().getRsaEndDate(), myCarResponsePojo);
                        }
                    } else {
                        rsa_notification_bubble.setVisibility(View.GONE);
                    }
                }
                if (myCarResponsePojo.getInsuranceDetails() != null) {
                    if (myCarResponsePojo.getInsuranceDetails().getInsuranceEndDate() != null) {
                        if (!myCarResponsePojo.getInsuranceDetails().getInsuranceEndDate().equals("") && !myCarResponsePojo.getInsuranceDetails().getInsuranceEndDate().equals("Invalid date")) {
                            displayServiceBubbleInsuranceUI(BaseActivity, insurance_notification_bubble, myCarResponsePojo.getInsuranceDetails().getInsuranceEndDate(), myCarResponsePojo);
                        }
                    } else {
                        insurance_notification_bubble.setVisibility(View.GONE);
                    }
                }
                if (myCarResponsePojo.getPUCDetails() != null) {
                    if (myCarResponsePojo.getPUCDetails().getPucEndDate() != null) {
                        if (!myCarResponsePojo.getPUCDetails().getPucEndDate().equals("") && !myCarResponsePojo.getPUCDetails().getPucEndDate().equals("Invalid date")) {
                            displayServiceBubblePUCUI(BaseActivity, puc_notification_bubble, myCarResponsePojo.getPUCDetails().getPucEndDate(), myCarResponsePojo);
                        }
                    } else {
                        puc_notification_bubble.setVisibility(View.GONE);
                    }
                }
                if (myCarResponsePojo.getWarrantyDetails() != null) {
                    if (myCarResponsePojo.getWarrantyDetails().getWarrantyEndDate() != null) {
                        if (!myCarResponsePojo.getWarrantyDetails().getWarrantyEndDate().equals("") && !myCarResponsePojo.getWarrantyDetails().getWarrantyEndDate().equals("Invalid date")) {
                            displayServiceBubbleWarrantyUI(BaseActivity, warranty_notification_bubble, myCarResponsePojo.getWarrantyDetails().getWarrantyEndDate(), myCarResponsePojo);
                        }
                    } else {
                        warranty_notification_bubble.setVisibility(View.GONE);
                    }
                }
            }
        } else {
            AppUtils.showToast(BaseActivity, R.string.erro_message, BaseActivity, 0);
        }
    }

}
