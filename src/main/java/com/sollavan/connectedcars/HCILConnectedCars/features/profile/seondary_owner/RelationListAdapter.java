/*
 * Shows a list of WeekdayModel entries as text rows in a RecyclerView and highlights at most one
 * of them. Tapping a row's text stores its position in index and calls notifyDataSetChanged so
 * that every row rebinds. During the rebind the old highlight is cleared and the new one is drawn.
 * The position and weekday string then go to the ViewClickListener. setViewClickListener must be
 * called before the first tap, because the tap handler calls mViewClickListener without a null
 * check.
 */
package com.sollavan.connectedcars.HCILConnectedCars.features.profile.seondary_owner;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.features.profile.secondaryowner.RelationClickListener;

import app.util2.AppUtils;

import com.sollavan.connectedcars.HCILConnectedCars.R;
import com.sollavan.connectedcars.HCILConnectedCars.features.profile.personal_details.response_pojo.WeekdayModel;

import java.util.ArrayList;

public class RelationListAdapter extends RecyclerView.Adapter<RelationListAdapter.MyViewHolder> {


    /**
     * The list is stored by reference, so later changes to it by the caller only show on screen
     * after a notify call.
     */
    private ArrayList<WeekdayModel> dataSet;
    // position of the selected item, -1 while nothing is selected
    private int index = -1;
    private Context context;
    private ViewClickListener mViewClickListener;

    public static class MyViewHolder extends RecyclerView.ViewHolder {

        public static final int defaultViewType;
        public TextView textViewWeekDay;

        static {
            defaultViewType = 0;
        }

        public MyViewHolder(View itemView) {
            super(itemView);

            this.textViewWeekDay = itemView.findViewById(R.id.txt_weekday);
            // This click handler covers the whole row. The text view gets its own handler on each
            // bind, and that handler drives the selection.
            itemView.setOnClickListener(RelationClickListener.INSTANCE);

        }

    }

    public RelationListAdapter(Context context, ArrayList<WeekdayModel> data) {
        this.dataSet = data;
        this.context = context;

    }

    @Override
    public int getItemCount() {
        return dataSet.size();
    }

    public void setViewClickListener(ViewClickListener mViewClickListener) {
        this.mViewClickListener = mViewClickListener;
    }
    /**
     * Receives the tapped position and the weekday text that the row showed.
     */
    public interface ViewClickListener {
        void ItemClicked(int position, String weekDay);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int listPosition) {

        TextView textViewWeekDay = holder.textViewWeekDay;

        // UI Settings
        textViewWeekDay.setTextSize(12);
        textViewWeekDay.setText(dataSet.get(listPosition).getWeekday());
        // The lambda captures listPosition from this bind. The order is fixed: first the selection
        // is recorded, then every row is redrawn, then the listener is told.
        textViewWeekDay.setOnClickListener(view -> {

            index = listPosition;
            notifyDataSetChanged();
            mViewClickListener.ItemClicked(listPosition, dataSet.get(listPosition).getWeekday());

        });
        // Both branches set the colour and the background, because a recycled holder may still
        // carry the highlight from another position. Background resource 0 removes the oval.
        if (index == listPosition) {
            textViewWeekDay.setTextColor(context.getColor(R.color.white));
            textViewWeekDay.setBackgroundResource(R.drawable.shape_oval_horizontal);

        } else {
            textViewWeekDay.setTextColor(context.getColor(R.color.weekday_color));
            textViewWeekDay.setBackgroundResource(0);
        }


    }


    @Override
    public RelationListAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int view) {
        View listItem = AppUtils.inflateView(parent, R.layout.item_relation, parent, false);
        return new MyViewHolder(listItem);
    }

}
