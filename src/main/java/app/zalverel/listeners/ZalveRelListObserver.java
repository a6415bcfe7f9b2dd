/*
 * Each reply builds a new adapter over a copy of the diaries and hands it to the activity, so
 * ZalveRelDeleteObserver can refresh it. The adapter is attached to the activity's list, and
 * showList toggles the list and the placeholder; the delete observer also calls showList.
 */
package app.zalverel.listeners;

import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.gallery.ZalveRelAdapter;

import com.sollavan.connectedcars.HCILConnectedCars.features.trip_diary.data.ZalveRel;
import com.sollavan.connectedcars.HCILConnectedCars.features.trip_diary.data.ZalveRelListResponsePojo;
import com.sollavan.connectedcars.HCILConnectedCars.features.trip_diary.ui.ZalveRelActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the vehicle's diaries, or the placeholder when it has none (a null reply).
 */
public final class ZalveRelListObserver implements Observer<ZalveRelListResponsePojo> {
    public final ZalveRelActivity activity;

    public ZalveRelListObserver(ZalveRelActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(ZalveRelListResponsePojo response) {
        // A null reply or a null list gives an empty list; otherwise the copy keeps changes to the
        // adapter's list out of the reply object.
        List<ZalveRel> diaries = response == null || response.getZalveRel() == null
                ? new ArrayList<>() : new ArrayList<>(response.getZalveRel());
        ZalveRelAdapter adapter = new ZalveRelAdapter(activity, diaries, activity.getSelectedVin(), activity.getPrimaryCustomerId());
        adapter.deleteCallback = activity;
        activity.setZalveRelContractPresenter(adapter);
        RecyclerView recyclerView = ZalveRelActivity.Companion.getZalveRelRecyclerView(activity);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(adapter);
        showList(activity, !diaries.isEmpty());
    }

    static void showList(ZalveRelActivity activity, boolean hasDiaries) {
        // INVISIBLE keeps the list's space in the layout, while the placeholder is removed with
        // GONE when diaries exist.
        ZalveRelActivity.Companion.getZalveRelRecyclerView(activity).setVisibility(hasDiaries ? View.VISIBLE : View.INVISIBLE);
        ZalveRelActivity.Companion.getNoZalveRelPlaceHolder(activity).setVisibility(hasDiaries ? View.GONE : View.VISIBLE);
    }
}
