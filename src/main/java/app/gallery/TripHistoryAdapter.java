/*
 * A RecyclerView adapter for a selectable list of trips. Each bind fills a row from a TripHistory
 * entry and restores checks for trips whose id is in selectedTrips. It also attaches per-row
 * listeners: TripCheckClickListener toggles selection and reports it to the static
 * selectionListener, TripSelectListener swaps the checkbox background, TripScoreClickListener
 * opens the score screen, and the location listeners limit text lines. The checked flag is stored
 * on the TripHistory objects, so it survives view recycling.
 */
package app.gallery;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sollavan.connectedcars.HCILConnectedCars.R;
import com.sollavan.connectedcars.HCILConnectedCars.features.trip.response.TripHistory;
import com.sollavan.connectedcars.HCILConnectedCars.features.trip_diary.ui.ZalveRelTripHistoryListActivity;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

import app.util2.AppUtils;
import app.util.SessionUtils;

public class TripHistoryAdapter extends RecyclerView.Adapter {
    /**
     * The activity passed to the constructor; it is used to load drawables and to start the score
     * screen.
     */
    public Context context;
    public String deviceType;
    public String primaryCustomerId;
    /**
     * Trips chosen before this list was shown. They are matched by trip id during binding, and the
     * list may be null or empty.
     */
    public ArrayList<TripHistory> selectedTrips;
    /**
     * Static, so it is shared by every adapter instance. It is called without a null check on each
     * selection change, so it must be assigned before any trip is checked or restored.
     */
    public static TripHistorySelectionListener selectionListener;
    public String vinNumber;
    /**
     * getItemCount treats null as an empty list, but onBindViewHolder reads this list directly.
     */
    public List<TripHistory> trips;

    /**
     * Looks up the row's views by id once, when the holder is created, so binding does not search
     * the layout again.
     */
    public class TripHistoryViewHolder extends RecyclerView.ViewHolder {
        public TextView averageSpeed;
        public CheckBox tripCheckBox;
        public TextView dateTime;
        public TextView distance;
        public TextView duration;
        public TextView dalreRen;
        public TextView endLocation;
        public RelativeLayout scoreLayout;
        public ProgressBar scoreProgress;
        public TextView startLocation;

        public TripHistoryViewHolder(View view) {
            super(view);
            this.tripCheckBox = view.findViewById(R.id.checkBoxTripSelect);
            this.dateTime = view.findViewById(R.id.textViewTripDateTime);
            this.startLocation = view.findViewById(R.id.textViewStartLocation);
            this.endLocation = view.findViewById(R.id.textViewEndLocation);
            this.dalreRen = view.findViewById(R.id.textViewProgressCounter);
            this.scoreProgress = view.findViewById(R.id.progressBarZalveRelHistory);
            this.distance = view.findViewById(R.id.textViewDistanceValue);
            this.averageSpeed = view.findViewById(R.id.textViewAverageSpeed);
            this.duration = view.findViewById(R.id.textViewTripDurationValue);
            this.scoreLayout = view.findViewById(R.id.layoutTripScore);
        }
    }

    /**
     * Receives a trip each time its selection changes, and also when a preselected trip is
     * restored during binding.
     */
    public interface TripHistorySelectionListener {
        void markChecked(TripHistory tripHistory);
    }

    /**
     * Returns 0 for a null list, so an adapter created before any data arrives shows no rows.
     */
    @Override
    public int getItemCount() {
        List<TripHistory> list = this.trips;
        if (list == null) {
            return 0;
        }
        return list.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        TripHistoryViewHolder tripHistoryViewHolder = (TripHistoryViewHolder) viewHolder;
        // The checkbox state comes first from the trip's own flag, because a recycled holder still
        // shows the previous row's state. setChecked also fires the TripSelectListener left from
        // the last bind, which refers to this same holder and only updates the background.
        if (!this.trips.get(position).getChecked()) {
            tripHistoryViewHolder.tripCheckBox.setChecked(false);
        } else {
            tripHistoryViewHolder.tripCheckBox.setChecked(true);
        }
        TripHistory tripHistory = this.trips.get(position);
        ArrayList<TripHistory> selected = this.selectedTrips;
        // Re-check trips that were already selected before the list was shown
        if (selected != null && selected.size() > 0) {
            for (int index = 0; index < this.selectedTrips.size(); index++) {
                // Because of the !getChecked() test, a restored row is not reported again when it
                // is bound again. A trip the user unchecked is checked again on its next bind,
                // since its id is still in selectedTrips.
                if (this.selectedTrips.get(index).getTripId().equals(tripHistory.getTripId()) && !tripHistory.getChecked()) {
                    tripHistory.setChecked(true);
                    tripHistory.setPosition(position);
                    tripHistoryViewHolder.tripCheckBox.setChecked(true);
                    // The change listener is attached only further down, so the red check
                    // background is set directly here.
                    tripHistoryViewHolder.tripCheckBox.setBackground(this.context.getDrawable(R.drawable.ic_red_check));
                    selectionListener.markChecked(tripHistory);
                }
            }
        }
        String tripStartTime = tripHistory.getTripStartTime();
        String tripEndTime = tripHistory.getTripEndTime();
        try {
            // An end time that is null, the text "null" or empty cannot be formatted as a range,
            // so both raw values are joined, e.g. "<start> - null".
            if (tripEndTime != null && !tripEndTime.equals("null") && tripEndTime.length() > 0) {
                tripHistoryViewHolder.dateTime.setText(SessionUtils.formatDateRange(tripStartTime, tripEndTime));
            } else {
                tripHistoryViewHolder.dateTime.setText(tripStartTime + " - " + tripEndTime);
            }
        } catch (Exception e) {
            // When formatting fails, the recycled view keeps the date text from its previous row.
            e.printStackTrace();
        }
        tripHistoryViewHolder.startLocation.setText(tripHistory.getTripStartLocation());
        tripHistoryViewHolder.endLocation.setText(tripHistory.getTripEndLocation());
        // New listeners are created on every bind so they capture this row's position and trip;
        // each setter replaces the listener left from the holder's previous row.
        tripHistoryViewHolder.tripCheckBox.setOnClickListener(new TripCheckClickListener(this, position, tripHistoryViewHolder, tripHistory));
        tripHistoryViewHolder.tripCheckBox.setOnCheckedChangeListener(new TripSelectListener(this, tripHistoryViewHolder));
        try {
            if (tripHistory.getTripSummary() != null) {
                // The distance is rounded to two decimals with HALF_EVEN, e.g. 7.5 becomes "7.50
                // km" and 3.14159 becomes "3.14 km".
                tripHistoryViewHolder.distance.setText(new BigDecimal(tripHistory.getTripSummary().getTripDistance()).setScale(2, RoundingMode.HALF_EVEN).toString() + " km");
                tripHistoryViewHolder.averageSpeed.setText(tripHistory.getTripSummary().getAverageSpeed() + " km/hr");
                tripHistoryViewHolder.dalreRen.setText(tripHistory.getDalreRen());
                // The duration must be text with an hours part, a colon and a minutes part.
                // split[1] throws without a colon and parseInt throws on non-digits, and both send
                // control to the fallback below.
                String[] split = tripHistory.getTripSummary().getTripDuration().split(":");
                String hours = split[0];
                String minutes = split[1];
                // Hours from 13 to 24 are shown as 24 minus the value, e.g. "15:40" becomes "9h
                // 40m". Above 24, leading zeros are dropped, e.g. "036:05" becomes "36h 05m".
                // Twelve or less stays as written, e.g. "08:20" becomes "08h 20m".
                if (Integer.parseInt(hours) > 12 && Integer.parseInt(hours) <= 24) {
                    hours = String.valueOf(24 - Integer.parseInt(hours));
                } else if (Integer.parseInt(hours) > 24) {
                    hours = String.valueOf(Integer.parseInt(hours));
                }
                tripHistoryViewHolder.duration.setText(hours + "h " + minutes + "m");
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Fall back to the unformatted duration
            if (tripHistory.getTripSummary() != null) {
                // Distance and speed are set again because the failure may have come before them.
                // This conversion is outside any try, so a distance that cannot become a
                // BigDecimal propagates out of onBindViewHolder.
                tripHistoryViewHolder.distance.setText(new BigDecimal(tripHistory.getTripSummary().getTripDistance()).setScale(2, RoundingMode.HALF_EVEN).toString() + " km");
                tripHistoryViewHolder.averageSpeed.setText(tripHistory.getTripSummary().getAverageSpeed() + " km/hr");
                tripHistoryViewHolder.duration.setText(tripHistory.getTripSummary().getTripDuration());
                tripHistoryViewHolder.dalreRen.setText(tripHistory.getDalreRen());
            }
        }
        tripHistoryViewHolder.startLocation.setOnClickListener(new StartLocationClickListener(tripHistoryViewHolder));
        tripHistoryViewHolder.endLocation.setOnClickListener(new EndLocationClickListener(tripHistoryViewHolder));
        tripHistoryViewHolder.scoreLayout.setOnClickListener(new TripScoreClickListener(this, tripHistory));
        // The score text must be a plain integer, e.g. "78" sets the bar to 78. Any other text is
        // logged, and the bar keeps its previous progress.
        if (tripHistory.getDalreRen() != null) {
            try {
                tripHistoryViewHolder.scoreProgress.setProgress(Integer.parseInt(tripHistory.getDalreRen()));
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View inflate = AppUtils.inflateView(viewGroup, R.layout.layout_trip_diary_history_item, viewGroup, false);
        // The score layout is made visible when each row is created, so every row shows its score
        // and can open the score screen.
        inflate.findViewById(R.id.layoutTripScore).setVisibility(View.VISIBLE);
        return new TripHistoryViewHolder(inflate);
    }

    /**
     * The activity also serves as the context for loading drawables and starting
     * TripScoreActivity.
     */
    public TripHistoryAdapter(ZalveRelTripHistoryListActivity activity, ArrayList<TripHistory> selectedTrips, List<TripHistory> trips, String deviceType, String vinNumber, String primaryCustomerId) {
        this.trips = trips;
        this.context = activity;
        this.deviceType = deviceType;
        this.vinNumber = vinNumber;
        this.primaryCustomerId = primaryCustomerId;
        this.selectedTrips = selectedTrips;
    }
}
