/*
 * Shows weekday entries as round single-letter toggles that allow several days at once.
 * selectedIds is the only selection state and is seeded from a copy of the given day list. Binding
 * paints a day red when the list holds its full text, and toggleWeekday adds or removes that text,
 * repaints the tapped view and passes the list to the listener. Matching uses equals, so the
 * seed's letter case must agree with the entries.
 */
package com.sollavan.connectedcars.HCILConnectedCars.features.profile.personal_details;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sollavan.connectedcars.HCILConnectedCars.R;
import com.sollavan.connectedcars.HCILConnectedCars.features.profile.personal_details.response_pojo.WeekdayModel;

import java.util.ArrayList;
import java.util.List;

public class WeekDayAdapter extends RecyclerView.Adapter<WeekDayAdapter.MyViewHolder> {

    public interface ViewClickListener {
        void onWeekDayClicked(int position, ArrayList<String> data);
    }

    private ArrayList<String> selectedIds = new ArrayList<>();
    private ArrayList<WeekdayModel> dataSet;
    private ViewClickListener mViewClickListener;
    private Context context;
    private List<String> preferredContactDay;

    /**
     * The seed is copied, so later edits to the caller's list do not change which days show as
     * selected.
     */
    public WeekDayAdapter(Context _context, ArrayList<WeekdayModel> dataSet, List<String> preferredContactDay) {
        this.context = _context;
        this.dataSet = dataSet;
        this.preferredContactDay = preferredContactDay;
        ArrayList<String> sd = new ArrayList<>(preferredContactDay);
        sd.retainAll(sd);
        this.selectedIds.addAll(sd);
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {

        public TextView textViewWeekDay;

        public MyViewHolder(View itemView) {
            super(itemView);
            textViewWeekDay = itemView.findViewById(R.id.txt_weekday);

            // This item-level handler does nothing; taps are handled by the TextView listener set
            // in onBindViewHolder.
            itemView.setOnClickListener(v -> {
            });
        }
    }

    /**
     * Flips one day in place without notifying the adapter, so only the tapped view changes, and
     * the view argument is not read. The listener receives the live selectedIds list, not a copy,
     * so it sees later toggles too and must be set before the first tap.
     */
    public void toggleWeekday(final int position, TextView itemTV, View view) {
        if (selectedIds.contains(dataSet.get(position).getWeekday())) {
            selectedIds.remove(dataSet.get(position).getWeekday());
            itemTV.setTextColor((context.getColor(R.color.weekday_color)));
            itemTV.setBackgroundResource(R.drawable.white_round_week_bg);
        } else {
            selectedIds.add(dataSet.get(position).getWeekday());
            itemTV.setTextColor((context.getColor(R.color.white)));
            itemTV.setBackgroundResource(R.drawable.red_round_bg);
        }
        mViewClickListener.onWeekDayClicked(position, selectedIds);
    }

    @Override
    public int getItemCount() {
        return dataSet.size();
    }

    public void setViewClickListener(ViewClickListener mViewClickListener) {
        this.mViewClickListener = mViewClickListener;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int listPosition) {

        TextView textViewWeekDay = holder.textViewWeekDay;
        textViewWeekDay.setTextSize(20);

        // Shows only the first character, so "MON" becomes "M"; an empty weekday string would
        // throw here.
        textViewWeekDay.setText(dataSet.get(listPosition).getWeekday().substring(0, 1));

        if (selectedIds.contains(dataSet.get(listPosition).getWeekday())) {
            textViewWeekDay.setBackgroundResource(R.drawable.red_round_bg);
        } else {
            textViewWeekDay.setBackgroundResource(R.drawable.white_round_week_bg);
        }

        textViewWeekDay.setOnClickListener(view -> {

            WeekDayAdapter.this.toggleWeekday(listPosition, textViewWeekDay, view);
        });

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_weekday, parent, false);

        return new MyViewHolder(view);
    }
}
