/*
 * Shows weekday entries as a single-choice row of ovals, highlights the chosen one and reports
 * taps to a listener. The constructor's string marks the first choice, and binding highlights any
 * entry whose text equals it, ignoring case. A tap stores the tapped position in checkedPosition,
 * replaces that string with the tapped text, rebinds every row and calls the listener. Binds and
 * taps share both fields, and setViewClickListener must run before the first tap.
 */
package com.sollavan.connectedcars.HCILConnectedCars.features.profile.personal_details;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sollavan.connectedcars.HCILConnectedCars.R;
import com.sollavan.connectedcars.HCILConnectedCars.features.profile.personal_details.response_pojo.WeekdayModel;

import java.util.ArrayList;

import timber.log.Timber;

public class TimeSlotDayAdapter extends RecyclerView.Adapter<TimeSlotDayAdapter.MyViewHolder> {

    public interface ViewClickListener {
        void onTimeSlotClicked(int position, String data);
    }

    private ArrayList<String> selectedIds = new ArrayList<>();
    private ArrayList<WeekdayModel> dataSet;
    private ViewClickListener mViewClickListener;
    private int checkedPosition = -1;

    /**
     * Text of the current choice. A tap overwrites it, and it must be non-null by then because the
     * click handler calls equals on it.
     */
    private String timeSlotAppendValue;

    public TimeSlotDayAdapter(ArrayList<WeekdayModel> dataSet, String timeSlotAppendValue) {
        this.dataSet = dataSet;
        this.timeSlotAppendValue = timeSlotAppendValue;
        this.selectedIds.add(timeSlotAppendValue);
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {

        public TextView textViewWeekDay;

        public MyViewHolder(View itemView) {
            super(itemView);
            textViewWeekDay = itemView.findViewById(R.id.txt_weekday);
        }
    }

    @Override
    public int getItemCount() {
        return dataSet.size();
    }

    /**
     * Returns the last tapped item, or null before any tap, even when the constructor's value
     * already highlighted an entry.
     */
    public WeekdayModel getSelected() {
        if (checkedPosition != -1) {
            return dataSet.get(checkedPosition);
        }
        return null;
    }

    public void setViewClickListener(ViewClickListener mViewClickListener) {
        this.mViewClickListener = mViewClickListener;
    }

    /**
     * Two checks pick the background. The position test covers the tapped row, and the later text
     * match overrides it so the initial value shows before any tap. Example: start with "MON" and
     * tap WED at position 3; after the full rebind WED passes both tests and MON falls back to the
     * black oval.
     */
    @Override
    public void onBindViewHolder(MyViewHolder holder, final int listPosition) {

        TextView textViewWeekDay = holder.textViewWeekDay;
        textViewWeekDay.setTextSize(16);

        if (checkedPosition == -1) {//Initial load, no choice
            textViewWeekDay.setBackgroundResource(R.drawable.shape_oval_black_horizontal);
        } else {//Revisit this item
            if (checkedPosition == holder.getAdapterPosition()) {

                textViewWeekDay.setBackgroundResource(R.drawable.shape_oval_horizontal);
            } else {
                textViewWeekDay.setBackgroundResource(R.drawable.shape_oval_black_horizontal);
            }
        }

        textViewWeekDay.setText(dataSet.get(listPosition).getWeekday());
        textViewWeekDay.setOnClickListener(v -> {

            if (checkedPosition != holder.getAdapterPosition()) {
                notifyItemChanged(checkedPosition);
                checkedPosition = holder.getAdapterPosition();
            }
            if (timeSlotAppendValue.equals(dataSet.get(listPosition).getWeekday())) {
                textViewWeekDay.setBackgroundResource(R.drawable.shape_oval_black_horizontal);

            }
            // Rebinds every row so the old choice loses its highlight. The bind pass runs later,
            // after timeSlotAppendValue has been reassigned below, so it sees the new text.
            notifyDataSetChanged();
            timeSlotAppendValue = dataSet.get(listPosition).getWeekday();
            Timber.d("time value==data%s", dataSet.get(listPosition).getWeekday());
            mViewClickListener.onTimeSlotClicked(listPosition, dataSet.get(listPosition).getWeekday());
        });
        if (dataSet.get(listPosition).getWeekday().equalsIgnoreCase(timeSlotAppendValue)) {
            textViewWeekDay.setBackgroundResource(R.drawable.shape_oval_horizontal);
        }
        Timber.d("time value==outside%s", selectedIds);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_weekday, parent, false);

        return new MyViewHolder(view);
    }
}
