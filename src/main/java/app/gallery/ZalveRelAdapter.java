/*
 * A RecyclerView adapter for the list of diaries. Each bind shows a diary's name, a reformatted
 * date range and its cover image. It also attaches three listeners that share this adapter's
 * fields. Delete asks for confirmation, then removes the diary from diaries and calls
 * deleteCallback. Edit and cover clicks store the diary in prefs and open the edit or detail
 * screen with vinNumber and customerId.
 */
package app.gallery;

import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sollavan.connectedcars.HCILConnectedCars.HCILApplicatioin;
import com.sollavan.connectedcars.HCILConnectedCars.R;
import com.sollavan.connectedcars.HCILConnectedCars.features.trip_diary.data.ZalveRel;
import com.sollavan.connectedcars.HCILConnectedCars.features.trip_diary.ui.ZalveRelActivity;
import com.makeramen.roundedimageview.RoundedImageView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import app.util2.AppUtils;
import app.util.SessionUtils;

public class ZalveRelAdapter extends RecyclerView.Adapter {
    public String customerId;
    public ZalveRelActivity activity;
    /**
     * Called after a diary has been removed from diaries, with its id and former position.
     */
    public ZalveRelDeleteCallback deleteCallback;
    /**
     * Shared with the click listeners, which index it by bound position and remove from it on
     * delete.
     */
    public List<ZalveRel> diaries;
    /**
     * Read by the edit and detail listeners to store the chosen diary.
     */
    public SharedPreferences prefs;
    public String vinNumber;

    public interface ZalveRelDeleteCallback {
        void deleteDiary(String zalveRelId, int position);
    }

    public static class ZalveRelViewHolder extends RecyclerView.ViewHolder {
        public ImageView deleteButton;
        public RoundedImageView coverImage;
        public ImageView editButton;
        public TextView tripDate;
        public TextView tripName;

        public ZalveRelViewHolder(View view) {
            super(view);
            this.deleteButton = view.findViewById(R.id.imageViewDeleteZalveRel);
            this.editButton = view.findViewById(R.id.imageViewEditZalveRel);
            this.coverImage = view.findViewById(R.id.imageViewTripPhoto);
            this.tripName = view.findViewById(R.id.textViewTripName);
            this.tripDate = view.findViewById(R.id.textViewTripDate);
        }
    }

    @Override
    public int getItemCount() {
        // Throws if diaries is null, so the constructor needs a non-null list.
        return this.diaries.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ZalveRelViewHolder zalveRelViewHolder = (ZalveRelViewHolder) viewHolder;
        String dateRange;
        ZalveRel zalveRel = this.diaries.get(position);
        zalveRelViewHolder.tripName.setText(zalveRel.tripName);
        TextView textView = zalveRelViewHolder.tripDate;
        String startDate = zalveRel.tripStartDate;
        String endDate = zalveRel.tripEndDate;
        int statusCode = SessionUtils.statusCodeOne;
        // Input dates must be day-month-year with 12-hour time, seconds and an English AM/PM
        // marker. The output drops the seconds and uses a short month name in the device's default
        // locale, since no Locale is passed.
        SimpleDateFormat inputFormat = new SimpleDateFormat("dd-MM-yyyy hh:mm:ss a", Locale.ENGLISH);
        try {
            // A date that does not match throws ParseException and blanks the whole range; a null
            // date makes parse throw NullPointerException, which this catch does not handle.
            Date start = inputFormat.parse(startDate);
            Date end = inputFormat.parse(endDate);
            SimpleDateFormat startFormat = new SimpleDateFormat("dd MMM yyyy, hh:mm a");
            SimpleDateFormat endFormat = new SimpleDateFormat("dd MMM yyyy, hh:mm a");
            dateRange = startFormat.format(start) + " - " + endFormat.format(end);
        } catch (ParseException e) {
            e.printStackTrace();
            dateRange = "";
        }
        textView.setText(dateRange);
        // The listeners are created on every bind so each one captures this row's position and
        // diary.
        zalveRelViewHolder.deleteButton.setOnClickListener(new DeleteZalveRelClickListener(this, position, zalveRel));
        zalveRelViewHolder.editButton.setOnClickListener(new EditZalveRelClickListener(this, zalveRel, position));
        zalveRelViewHolder.coverImage.setOnClickListener(new ZalveRelDetailClickListener(this, zalveRel, position));
        // The default background serves as both placeholder and error image, so a cover that is
        // loading or failed looks the same as a diary without one.
        com.bumptech.glide.request.RequestOptions options = new com.bumptech.glide.request.RequestOptions();
        options.placeholder(R.drawable.trip_diary_default_bg);
        options.error(R.drawable.trip_diary_default_bg);
        if (!TextUtils.isEmpty(zalveRel.coverImageUrl)) {
            try {
                com.bumptech.glide.RequestManager requestManager = com.bumptech.glide.Glide.with(this.activity);
                // These defaults are applied to the request manager obtained for the activity, so
                // they also affect later loads started through that manager.
                requestManager.applyDefaultRequestOptions(options);
                requestManager.load(zalveRel.coverImageUrl).into(zalveRelViewHolder.coverImage);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // Without a URL, the default image is set directly, which also replaces any cover left
            // in a recycled holder.
            zalveRelViewHolder.coverImage.setImageResource(R.drawable.trip_diary_default_bg);
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new ZalveRelViewHolder(AppUtils.inflateView(viewGroup, R.layout.layout_trip_diary_list_item, viewGroup, false));
    }

    /**
     * prefs is not assigned in this constructor, and the listeners read it only on clicks, after
     * construction has finished.
     */
    public ZalveRelAdapter(ZalveRelActivity zalveRelActivity, List<ZalveRel> diaries, String vinNumber, String customerId) {
        this.diaries = diaries;
        this.activity = zalveRelActivity;
        this.vinNumber = vinNumber;
        this.customerId = customerId;
        ((HCILApplicatioin) zalveRelActivity.getApplicationContext()).appComponents.inject(this);
    }
}
