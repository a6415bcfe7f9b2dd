/*
 * A RecyclerView adapter that shows diary photos from a list of strings. Each string may be a full
 * path, a bare file name, an http(s) URL or a content URI. Binding turns a name into a path under
 * the app's external files folder, using the customer and diary ids read from prefs. An existing
 * file or a web URL is then loaded with Glide; anything else is decoded as a URI through the
 * content resolver.
 */
package app.gallery;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.sollavan.connectedcars.HCILConnectedCars.HCILApplicatioin;
import com.sollavan.connectedcars.HCILConnectedCars.R;
import com.makeramen.roundedimageview.RoundedImageView;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;

import app.util.SessionUtils;

public class ZalveRelFullImageAdapter extends RecyclerView.Adapter {
    public static final String TAG = "n";
    public SharedPreferences prefs;
    public Context context;
    public ArrayList<String> images;

    public ZalveRelFullImageAdapter(Context context, ArrayList<String> images) {
        this.context = context;
        this.images = images;
    }

    public static class FullImageViewHolder extends RecyclerView.ViewHolder {
        public RoundedImageView photo;

        public FullImageViewHolder(View view) {
            super(view);
            this.photo = view.findViewById(R.id.imageViewZalveRelPhoto);
        }
    }

    @Override
    public int getItemCount() {
        return this.images.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        FullImageViewHolder holder = (FullImageViewHolder) viewHolder;
        // getExternalFilesDir(null) returns null when external storage is unavailable, and
        // toString then throws.
        String filesDir = this.context.getExternalFilesDir(null).toString();
        // Relative names are resolved inside the customer's folder for the current diary
        String path = this.images.get(position).startsWith(filesDir) ? this.images.get(position) : filesDir + "/hcil/" + SessionUtils.getCustomerId(this.prefs) + "/" + SessionUtils.getZalveRelId(this.prefs) + "/" + this.images.get(position);
        File file = new File(path);
        // A URL also reaches this check as a joined path; no such file exists, so control falls
        // through to the URL test.
        if (file.exists()) {
            try {
                if (this.images.get(position) != null) {
                    com.bumptech.glide.Glide.with(this.context).load(path).into(holder.photo);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (this.images.get(position).startsWith("https:") || this.images.get(position).startsWith("http:")) {
            if (this.images.get(position) != null) {
                com.bumptech.glide.Glide.with(this.context).load(this.images.get(position)).into(holder.photo);
            }
        } else {
            try {
                if (this.images.get(position) != null) {
                    // The stream is closed after decoding. A URI the resolver cannot open throws,
                    // which is logged, and the view keeps its previous image.
                    try (InputStream in = this.context.getContentResolver().openInputStream(Uri.parse(this.images.get(position)))) {
                        holder.photo.setImageBitmap(BitmapFactory.decodeStream(in));
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        timber.log.Timber.d(TAG, "ZalveRelFullImageAdapter");
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_trip_diary_horizontal_imageview, viewGroup, false);
        ((HCILApplicatioin) this.context.getApplicationContext()).appComponents.inject(this);
        return new FullImageViewHolder(inflate);
    }
}
