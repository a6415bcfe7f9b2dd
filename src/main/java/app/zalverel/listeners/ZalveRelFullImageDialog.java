/*
 * Opened with a "fullImageList" of image strings and a "listPosition". It builds a horizontal
 * RecyclerView pager over the images and a close button that dismisses the fragment.
 */
package app.zalverel.listeners;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import app.gallery.ZalveRelFullImageAdapter;

import com.sollavan.connectedcars.HCILConnectedCars.R;

import java.util.ArrayList;

/**
 * Full-screen viewer of a diary's photos, swiped one at a time, opened at "listPosition" of
 * "fullImageList".
 */
public class ZalveRelFullImageDialog extends DialogFragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The black fullscreen theme without a title bar makes the viewer cover the whole screen.
        setStyle(DialogFragment.STYLE_NORMAL, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_trip_diary_full_image, container, false);
        // requireArguments throws IllegalStateException when the fragment was created without
        // arguments. A missing list is replaced by an empty one below, and a missing position
        // starts at 0.
        ArrayList<String> images = requireArguments().getStringArrayList("fullImageList");
        int position = requireArguments().getInt("listPosition", 0);
        RecyclerView recyclerView = view.findViewById(R.id.recyclerViewFullImage);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        // PagerSnapHelper settles each swipe on a single image, so the horizontal list pages one
        // photo at a time.
        new PagerSnapHelper().attachToRecyclerView(recyclerView);
        recyclerView.setAdapter(new ZalveRelFullImageAdapter(requireContext(), images == null ? new ArrayList<>() : images));
        recyclerView.scrollToPosition(position);
        view.findViewById(R.id.imageViewCloseFullImage).setOnClickListener(v -> dismiss());
        return view;
    }
}
