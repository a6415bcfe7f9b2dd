/*
 * Binds a list of explore items to RecyclerView rows, showing the model, the caption and an image
 * loaded with Glide. Each bound row stores its position as the view tag, and the click listener
 * attached once per holder reads it back to find the item. The static host field is shared with
 * that listener and is set from outside. The list is held by reference, so changes made to it show
 * after a notify call.
 */
package app.explorelist;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.util.SessionUtils;

import com.sollavan.connectedcars.HCILConnectedCars.R;

import java.util.List;

public class ExploreListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public List<ExploreItem> items;
    public Context context;
    /**
     * Static, so it is shared by every adapter instance; CarLinkClickListener casts it to the
     * activity.
     */
    public static ExploreHost host;

    public interface ExploreHost {

    }

    public ExploreListAdapter(Context context, List<ExploreItem> items) {
        this.items = items;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final ExploreViewHolder holder1 = (ExploreViewHolder) holder;
        final ImageView carImage = holder1.carImage;
        final TextView modelText = holder1.modelText;
        final TextView captionText = holder1.captionText;
        // Set on every bind because a recycled row moves to new positions; it is stored as an
        // Integer and parsed back from its text on click.
        holder1.itemView.setTag(position);
        modelText.setText(items.get(position).model);
        captionText.setText(items.get(position).caption);
        com.bumptech.glide.request.RequestOptions options = new com.bumptech.glide.request.RequestOptions();
        // The same drawable shows while loading and when the load fails.
        options.placeholder(R.drawable.ic_place_holder_item);
        options.error(R.drawable.ic_place_holder_item);
        // A null or empty image URL skips loading and shows the placeholder directly.
        if (!TextUtils.isEmpty(items.get(position).image)) {
            try {
                com.bumptech.glide.Glide.with(context).load(items.get(position).image).apply(options).into(carImage);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            try {
                // Clearing cancels any pending load for this recycled view, so an earlier item's
                // image cannot replace the placeholder.
                com.bumptech.glide.Glide.with(context).clear(carImage);
            } catch (Exception e) {
                e.printStackTrace();
            }
            holder1.carImage.setImageResource(R.drawable.ic_place_holder_item);
        }


    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ExploreViewHolder(LayoutInflater.from(context).inflate(R.layout.item_explore_list, parent, false));
    }

    /**
     * Inner rather than static, so each holder keeps a reference to its adapter, which outer
     * returns.
     */
    public class ExploreViewHolder extends RecyclerView.ViewHolder {
        public ImageView carImage;
        public TextView modelText, captionText;


        public ExploreViewHolder(View itemView) {
            super(itemView);
            this.carImage = (ImageView) itemView.findViewById(R.id.imageCar);
            this.modelText = (TextView) itemView.findViewById(R.id.text_car_model);
            this.captionText = (TextView) itemView.findViewById(R.id.text_car_caption);
            // Width and height both use 20% of the screen height, which gives a square; for
            // example, a 2000 px screen gives a 400 by 400 image.
            carImage.getLayoutParams().height = (int) (SessionUtils.getScreenHeight(context) * 0.2);
            carImage.getLayoutParams().width = (int) (SessionUtils.getScreenHeight(context) * 0.2);
            // One listener is made per holder; it finds the item through the tag, not through the
            // holder's position.
            itemView.setOnClickListener(new CarLinkClickListener(this));
        }

        // The adapter this holder belongs to.
        ExploreListAdapter outer() {
            return ExploreListAdapter.this;
        }
    }


}
