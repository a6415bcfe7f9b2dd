/*
 * RecyclerView adapter that shows thumbnails for a list of picture locations. Each entry may be a
 * path under the app's external files folder, a bare file name in a per-customer subfolder of it,
 * an http or https URL, or a content URI. onCreateViewHolder injects prefs through the application
 * component before the first bind, since binding reads the customer id and the getZalveRelId value
 * from it. Each row wires its view, delete and refresh clicks to listener objects that carry the
 * adapter and the row position.
 */
package app.gallery;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import com.sollavan.connectedcars.HCILConnectedCars.HCILApplicatioin;
import com.sollavan.connectedcars.HCILConnectedCars.R;
import com.makeramen.roundedimageview.RoundedImageView;

import app.util.SecureStorage;
import app.util.SessionUtils;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;

import javax.inject.Inject;

public class GalleryAdapter extends RecyclerView.Adapter<GalleryAdapter.PicViewHolder> {

    public Context context;
    @Inject
    public SharedPreferences prefs;
    /**
     * Receives view, delete and progress events by position; the constructor does not set it.
     */
    public GalleryActionListener listener;
    public boolean showDeleteButton;
    /**
     * The row data. The item count is its size, and null entries bind nothing.
     */
    public ArrayList<String> picPaths;
    /**
     * When true, binding leaves the refresh control and gradient as the layout defines them.
     */
    public boolean readOnly;

    public interface GalleryActionListener {
        void onItemView(int position);
        void onItemDelete(int position);
        void onItemProgress(int position, ProgressBar progressBar);
    }

    public GalleryAdapter(Context context, ArrayList<String> picPaths, boolean showDeleteButton, boolean isReadOnly) {
        this.context = context;
        this.picPaths = picPaths;
        this.showDeleteButton = showDeleteButton;
        this.readOnly = isReadOnly;
    }

    @Override
    public int getItemCount() {
        return picPaths.size();
    }

    @Override
    public void onBindViewHolder(PicViewHolder viewHolder, int position) {
        PicViewHolder holder = viewHolder;
        // A bare name resolves to the external files folder, then a fixed folder, the decrypted
        // customer id, the getZalveRelId value, and the name. A value that already starts with the
        // external files path is used unchanged.
        String dir = context.getExternalFilesDir(null).toString();
        if (picPaths.get(position) != null){
            timber.log.Timber.i("Trip diary pics list size : %s", picPaths.size());
            String path = picPaths.get(position).startsWith(dir) ? picPaths.get(position)
                            : dir + "/hcil/" + SecureStorage.decrypt(context, SessionUtils.getCustomerId(prefs)) +
                            "/" + SessionUtils.getZalveRelId(prefs) + "/" + picPaths.get(position);

            // Local files are loaded through Glide, resized to 100 by 100 pixels.
            com.bumptech.glide.request.RequestOptions requestOptions = new com.bumptech.glide.request.RequestOptions()
                    .override(100, 100);

            // Existence is checked on the resolved path, so a URL or content URI that does not
            // name an existing file falls through to the later branches.
            File imgFile = new File(path);
            if (imgFile.exists()) {
                try {
                    if (picPaths.get(position) != null) {
                        com.bumptech.glide.Glide.with(context)
                                .load(path)
                                .apply(requestOptions)
                                .into(holder.image);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (picPaths.get(position).startsWith("https:") || picPaths.get(position).startsWith("http:")){
                if(picPaths.get(position) != null) {
                    // Network images show the progress bar, and GlideImageLoadListener is attached
                    // to receive this holder's load outcome.
                    holder.progressBar.setVisibility(View.VISIBLE);
                    com.bumptech.glide.RequestBuilder requestBuilder = com.bumptech.glide.Glide.with(context)
                            .load(picPaths.get(position));
                    GlideImageLoadListener loadListener = new GlideImageLoadListener(this, holder);
                    // register the load listener for this request
                    requestBuilder.listener(loadListener);
                    requestBuilder.into(holder.image);
                }
            } else {
                try {
                    if(picPaths.get(position) != null) {
                        // Any other string is treated as a content URI. It is decoded to a
                        // full-size bitmap and shown at once, then handed to Glide without disk
                        // caching.
                        Bitmap selectedImage;
                        try (InputStream imageStream = context.getContentResolver().openInputStream(Uri.parse(picPaths.get(position)))) {
                            selectedImage = BitmapFactory.decodeStream(imageStream);
                        }
                        holder.image.setImageBitmap(selectedImage);
                        com.bumptech.glide.RequestBuilder bitmapRequest = com.bumptech.glide.Glide.with(context).asDrawable();
                        bitmapRequest.load(selectedImage);
                        bitmapRequest.apply(com.bumptech.glide.request.RequestOptions.diskCacheStrategyOf(com.bumptech.glide.load.engine.DiskCacheStrategy.NONE))
                            .into(holder.image);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // The refresh overlay applies only to editable rows whose resolved path lies in the
            // per-customer folder. It is shown when the local file exists and hidden when it does
            // not.
            if (path.contains("hcil") && path.contains(SessionUtils.getZalveRelId(prefs)) && !readOnly){
                if (imgFile.exists()) {
                    ((View) holder.refreshButton.getParent()).setVisibility(View.VISIBLE);
                    holder.gradientImage.setVisibility(View.VISIBLE);
                } else {
                    ((View) holder.refreshButton.getParent()).setVisibility(View.GONE);
                    holder.gradientImage.setVisibility(View.GONE);
                }
            }

            // New listeners are built on every bind, so each one captures the position it was
            // bound at.
            holder.itemView.setOnClickListener(new AdapterPositionClickListener(this, position));
            holder.deleteButton.setOnClickListener(new RemoveItemClickListener(this, position));
            if (!showDeleteButton){
                ((View) holder.deleteButton.getParent()).setVisibility(View.GONE);
            }

            holder.refreshButton.setOnClickListener(new ShowLoadingClickListener(this, holder, position));

        }
    }

    /**
     * Injects prefs from the application component, so the context's application must be the app's
     * own application class.
     */
    @Override
    public PicViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ((HCILApplicatioin) context.getApplicationContext())
                .appComponents
                .inject(this);
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_gallery_pics, parent, false);
        return new PicViewHolder(view);
    }

    /**
     * Holds the thumbnail, delete, refresh, progress and gradient views, looked up once from the
     * row layout.
     */
    public static class PicViewHolder extends RecyclerView.ViewHolder {
        public RoundedImageView image;
        public ImageView deleteButton;
        public ImageView refreshButton;
        public ProgressBar progressBar;
        public ImageView gradientImage;

        public PicViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.imageGallery);
            deleteButton = itemView.findViewById(R.id.imageDelete);
            refreshButton = itemView.findViewById(R.id.imageViewRefresh);
            progressBar = itemView.findViewById(R.id.imageProgress);
            gradientImage = itemView.findViewById(R.id.imageViewGradient);
        }
    }
}
