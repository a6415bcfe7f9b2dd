/*
 * Recycler view adapter that shows one row per suggested location, with the place name in the
 * row's text view. Each bound row gets a PlaceClickListener built from this adapter and the row
 * position, so the click handler receives both.
 */
package app.alerts.geofence;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sollavan.connectedcars.HCILConnectedCars.R;
import com.sollavan.connectedcars.HCILConnectedCars.features.alerts_notification.geofence.AutoSuggestActivity;
import com.weldazo.services.api.autosuggest.model.ELocation;

import app.util2.AppUtils;

import java.util.ArrayList;

public class SuggestionAdapter extends RecyclerView.Adapter {
    public AutoSuggestActivity activity;
    public ArrayList<ELocation> locations;

    public interface OnSuggestionClickListener {  }

    public static class SuggestionViewHolder extends RecyclerView.ViewHolder {
        public TextView textView;
        public SuggestionViewHolder(View v) {
            super(v);
            textView = v.findViewById(R.id.textView);
        }
    }

   public SuggestionAdapter(AutoSuggestActivity autoSuggestActivity, ArrayList<ELocation> eLocations, OnSuggestionClickListener m) {
        this.activity = autoSuggestActivity;
        this.locations = eLocations;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so no bind is requested.
        return (locations != null) ? locations.size() : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        SuggestionViewHolder suggestionViewHolder = (SuggestionViewHolder) holder;
        if (locations != null && locations.size() > 0) {
            try {
                suggestionViewHolder.textView.setText(locations.get(position).placeName);
                // A new listener is attached on every bind, because a recycled holder can be bound
                // to a different position than before.
                suggestionViewHolder.textView.setOnClickListener(new PlaceClickListener(this,position));
            } catch (Exception e) {
                // An out-of-range position or a missing row view is only printed, so one bad row
                // does not stop the list.
                e.printStackTrace();
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every row is inflated from the auto_suggest_adapter_row layout, whatever the view type.
        return new SuggestionViewHolder(AppUtils.inflateView(parent, R.layout.auto_suggest_adapter_row, parent, false));
    }

}
