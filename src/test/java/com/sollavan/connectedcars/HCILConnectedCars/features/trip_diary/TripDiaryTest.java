package com.sollavan.connectedcars.HCILConnectedCars.features.trip_diary;

import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.sollavan.connectedcars.HCILConnectedCars.AppHarness;
import com.sollavan.connectedcars.HCILConnectedCars.R;
import com.sollavan.connectedcars.HCILConnectedCars.features.trip_diary.ui.ZalveRelActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The trip diary as the seeded customer reaches it: login, then "Trip Diary" in the dashboard's side menu. */
@RunWith(RobolectricTestRunner.class)
public class TripDiaryTest {
    private AppHarness app;

    @Before
    public void setUp() {
        app = new AppHarness();
        app.login();
        app.idle(1500);
        RecyclerView menu = app.current.findViewById(R.id.recyclerViewMenu);
        RecyclerView.Adapter adapter = menu.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder row = adapter.createViewHolder(menu, adapter.getItemViewType(i));
            adapter.bindViewHolder(row, i);
            if ("Trip Diary".equals(((android.widget.TextView) row.itemView.findViewById(R.id.text_menu_title)).getText().toString())) {
                row.itemView.findViewById(R.id.layout_item_menu).performClick();
                break;
            }
        }
        assertTrue(app.follow());
        app.idle(1500);
    }

    @After
    public void tearDown() {
        app.stop();
    }

    private RecyclerView diaries() {
        app.frame();
        return app.current.findViewById(R.id.recyclerViewZalveRelList);
    }

    /** Taps a view of the diary row at this position. */
    private void tapRow(int position, int id) {
        diaries().getChildAt(position).findViewById(id).performClick();
        app.idle(1500);
    }

    @Test
    public void listShowsTheCarsDiariesAndDeletesOne() {
        assertEquals(ZalveRelActivity.class, app.current.getClass());
        assertTrue(app.texts().contains("Office week"));
        tapRow(0, R.id.imageViewDeleteZalveRel);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        app.idle(1500);
        assertTrue(BackendServer.list("tripDiaries").isEmpty());
        assertEquals(View.VISIBLE, app.current.findViewById(R.id.imageViewNoZalveRelPlaceHolder).getVisibility());
    }
}
