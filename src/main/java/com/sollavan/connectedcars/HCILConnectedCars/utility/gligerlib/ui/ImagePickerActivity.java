/*
 * Lists the device's images newest first in a three-column grid and lets the user toggle them.
 * loadImages fills images once in onCreate, before the adapter is set. Each tap goes through
 * toggle, which updates selected and hasSelection, and the done icon calls returnSelection to send
 * the choice back. showImages puts the extras and starts the activity for a result.
 */
package com.sollavan.connectedcars.HCILConnectedCars.utility.gligerlib.ui;

import android.app.Activity;
import android.content.ContentUris;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.media.images.ImageUris;

import com.bumptech.glide.Glide;
import com.sollavan.connectedcars.HCILConnectedCars.BaseActivity;
import com.sollavan.connectedcars.HCILConnectedCars.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.ImagePickerObserver;

/**
 * Lets the user pick up to "limit" photos from the device's images; the chosen content URIs are
 * returned as the String[] extra "images".
 */
public class ImagePickerActivity extends BaseActivity {
    public ImageView icDone;
    /**
     * returnSelection ignores the done tap while this is false.
     */
    public boolean doneVisible;
    public int limit;
    /**
     * Content URI strings of all listed images, in query order; adapter rows index this list.
     */
    public final List<String> images = new ArrayList<>();
    /**
     * Chosen URI strings in tap order, which is also the order they are returned in; never more
     * than limit.
     */
    public final List<String> selected = new ArrayList<>();
    /**
     * True whenever selected is non-empty, updated after every toggle.
     */
    public final MutableLiveData<Boolean> hasSelection = new MutableLiveData<>(false);

    public static void showImages(Activity activity, int limit, boolean cameraDirect, boolean disableCamera, int requestCode) {
        Intent intent = new Intent(activity, ImagePickerActivity.class);
        intent.putExtra("limit", limit);
        intent.putExtra("camera_direct", cameraDirect);
        intent.putExtra("disable_camera", disableCamera);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_picker);
        // Ten when the caller gave no limit.
        limit = getIntent().getIntExtra("limit", 10);
        icDone = findViewById(R.id.ic_done);
        findViewById(R.id.image_picker_back).setOnClickListener(v -> finish());
        icDone.setOnClickListener(v -> returnSelection());
        // Two observers on the same flag, told apart by their first argument; both are tied to
        // this activity's lifecycle.
        hasSelection.observe(this, new ImagePickerObserver<Boolean>(0, this));
        hasSelection.observe(this, new ImagePickerObserver<Boolean>(1, this));

        // Runs before the adapter is created, so getItemCount sees the full list from the first
        // layout.
        loadImages();
        RecyclerView recyclerView = findViewById(R.id.recycler_images);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.setAdapter(new ImageAdapter());
    }

    /**
     * Newest images first.
     */
    private void loadImages() {
        String[] projection = {MediaStore.Images.Media._ID};
        // try-with-resources closes the cursor, including on the early return.
        try (Cursor cursor = getContentResolver().query(ImageUris.imagesUri, projection, null, null,
                MediaStore.Images.Media.DATE_ADDED + " DESC")) {
            if (cursor == null) {
                return;
            }
            while (cursor.moveToNext()) {
                // Only _ID is projected, so column 0 is the id; appending it to the collection URI
                // gives each image's content URI.
                Uri uri = ContentUris.withAppendedId(ImageUris.imagesUri, cursor.getLong(0));
                images.add(uri.toString());
            }
        }
    }

    private void toggle(String image) {
        if (selected.contains(image)) {
            selected.remove(image);
        } else if (selected.size() < limit) {
            selected.add(image);
        } else {
            Toast.makeText(this, "You can select up to " + limit + " photos", Toast.LENGTH_SHORT).show();
        }
        // Set even when nothing changed, so observers hear about every tap.
        hasSelection.setValue(!selected.isEmpty());
    }

    private void returnSelection() {
        if (!doneVisible) {
            return;
        }
        Intent data = new Intent();
        // Passed as a String[] under the key images, in tap order.
        data.putExtra("images", selected.toArray(new String[0]));
        setResult(RESULT_OK, data);
        finish();
    }

    class ImageAdapter extends RecyclerView.Adapter<ImageAdapter.ImageHolder> {

        class ImageHolder extends RecyclerView.ViewHolder {
            final ImageView thumb;
            final ImageView check;

            ImageHolder(View view) {
                super(view);
                thumb = view.findViewById(R.id.image_thumb);
                check = view.findViewById(R.id.image_selected);
            }
        }

        @NonNull
        @Override
        public ImageHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ImageHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_image_picker, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ImageHolder holder, int position) {
            String image = images.get(position);
            Glide.with(ImagePickerActivity.this).load(Uri.parse(image)).into(holder.thumb);
            // Rows are recycled, so the check mark is set on every bind, both shown and hidden.
            holder.check.setVisibility(selected.contains(image) ? View.VISIBLE : View.GONE);
            holder.itemView.setOnClickListener(v -> {
                toggle(image);
                // Rebinds just this row so its check mark follows the new state; the position is
                // read at tap time because the bound one may have moved.
                notifyItemChanged(holder.getAdapterPosition());
            });
        }

        @Override
        public int getItemCount() {
            return images.size();
        }
    }
}
