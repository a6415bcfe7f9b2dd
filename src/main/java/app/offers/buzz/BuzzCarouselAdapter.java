/*
 * Binds a list of buzzes to square thumbnail cards in a RecyclerView. For each item it picks a
 * video thumbnail, the item's own image or a placeholder, and attaches a BuzzCardClickListener.
 * That listener reads the adapter's context and customer id to open the details screen.
 */
package app.offers.buzz;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.util2.AppUtils;
import app.util.SessionUtils;
import com.bumptech.glide.RequestManager;

import com.sollavan.connectedcars.HCILConnectedCars.R;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class BuzzCarouselAdapter
  extends RecyclerView.Adapter
{
  /**
   * This list is read on every bind and count, so changes to it show only after a notify call on
   * the adapter.
   */
  public List<Buzz> buzzes;
  public Context context;
  public String customerId;
  
  public BuzzCarouselAdapter(Context context, List<Buzz> buzzes, String customerId)
  {
    this.buzzes = buzzes;
    this.context = context;
    this.customerId = customerId;
  }
  
  public int getItemCount()
  {
    return this.buzzes.size();
  }
  
  public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position)
  {
    ThumbnailViewHolder holder = (ThumbnailViewHolder)viewHolder;
    Buzz buzz = this.buzzes.get(position);
    com.bumptech.glide.request.RequestOptions options = new com.bumptech.glide.request.RequestOptions();
    options.placeholder(R.drawable.ic_place_holder_item);
    options.error(R.drawable.ic_place_holder_item);
    // split("=")[1] is the text between the first and second '='; for text a=abc the id is abc,
    // and it replaces the template's single "id".
    String image = this.buzzes.get(position).image;
    // For video links the thumbnail is built from the text after the first '='.
    if (image != null && image.contains("youtube") && image.split("=").length > 1) {
      // thumbnail of the video whose id follows the '=' of the link
      String thumbnailUrl = "https://img.youtube.com/vi/id/0.jpg".replace("id", image.split("=")[1]);
      try
      {
        RequestManager requestManager = com.bumptech.glide.Glide.with(this.context);
        // Default options on the request manager carry the placeholder and error drawables into
        // the load that follows.
        requestManager.applyDefaultRequestOptions(options);
        requestManager.load(thumbnailUrl).into(holder.thumbnail);
      }
      catch (Exception exception)
      {
        exception.printStackTrace();
      }
    } else if (!TextUtils.isEmpty(buzz.image)) {
      try
      {
        RequestManager requestManager = com.bumptech.glide.Glide.with(this.context);
        requestManager.applyDefaultRequestOptions(options);
        requestManager.load(buzz.image).into(holder.thumbnail);
      }
      catch (Exception exception1)
      {
        exception1.printStackTrace();
      }
    } else {
      try
      {
        // Clearing cancels any load still pending for this recycled view, so that load cannot
        // overwrite the placeholder set next.
        com.bumptech.glide.Glide.with(this.context).clear(holder.thumbnail);
      }
      catch (Exception exception2)
      {
        exception2.printStackTrace();
      }
      holder.thumbnail.setImageResource(R.drawable.ic_place_holder_item);
    }
    // A new listener on each bind ties the click to the buzz now shown in this holder.
    holder.itemView.setOnClickListener(new BuzzCardClickListener(this, buzz));
  }
  
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
  {
    View view = AppUtils.inflateView(parent, R.layout.offer_buzz_list_item, parent, false);
    return BuzzCarouselAdapter.this.new ThumbnailViewHolder(view);
  }
  
  public class ThumbnailViewHolder
    extends RecyclerView.ViewHolder
  {
    public RoundedImageView thumbnail;
    
    public ThumbnailViewHolder(View itemView)
    {
      super(itemView);
      // Each thumbnail is a square whose side is 20% of the screen height, for example 400 px on a
      // 2000 px screen.
      this.thumbnail = ((RoundedImageView)itemView.findViewById(R.id.carImage));
      this.thumbnail.getLayoutParams().height = ((int)(SessionUtils.getScreenHeight(BuzzCarouselAdapter.this.context) * 0.2D));
      this.thumbnail.getLayoutParams().width = ((int)(SessionUtils.getScreenHeight(BuzzCarouselAdapter.this.context) * 0.2D));
    }
  }
}
