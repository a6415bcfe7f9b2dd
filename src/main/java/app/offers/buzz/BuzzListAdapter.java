/*
 * Binds buzzes to full list rows showing subject, description, date and an image, and attaches a
 * BuzzRowClickListener that opens the details screen. Each row's image follows the same order as
 * the carousel: a video thumbnail, then the item's image, then a placeholder.
 */
package app.offers.buzz;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.util2.AppUtils;
import com.bumptech.glide.RequestManager;

import com.sollavan.connectedcars.HCILConnectedCars.R;

import java.util.List;

public class BuzzListAdapter
  extends RecyclerView.Adapter
{
  public List<Buzz> buzzes;
  public Context context;
  public String customerId;
  
  public BuzzListAdapter(Context context, List<Buzz> buzzes, String customerId)
  {
    this.buzzes = buzzes;
    this.context = context;
    this.customerId = customerId;
  }
  
  public int getItemCount()
  {
    // Logs the count on every call, and RecyclerView calls this often during layout.
    timber.log.Timber.d(AppUtils.newBuilder("Buzz Show All ListList ->").append(this.buzzes.size()).toString());
    return this.buzzes.size();
  }
  
  public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position)
  {
    BuzzViewHolder holder = (BuzzViewHolder)viewHolder;
    Buzz buzz = this.buzzes.get(position);
    // Text is set on every bind because holders are recycled between rows.
    holder.heading.setText(buzz.subject);
    holder.description.setText(buzz.description);
    holder.date.setText(buzz.createdDate);
    com.bumptech.glide.request.RequestOptions options = new com.bumptech.glide.request.RequestOptions();
    options.placeholder(R.drawable.ic_place_holder_item);
    options.error(R.drawable.ic_place_holder_item);
    String image = buzz.image;
    // The length check guards the [1] index, so a video link with no '=' goes to the plain-image
    // branch; for text a=abc the id is abc.
    if (image != null && image.contains("youtube") && image.split("=").length > 1) {
      // thumbnail of the video whose id follows the '=' of the link
      String thumbnailUrl = "https://img.youtube.com/vi/id/0.jpg".replace("id", image.split("=")[1]);
      try
      {
        RequestManager requestManager = com.bumptech.glide.Glide.with(this.context);
        // The placeholder and error drawables reach this load as the request manager's defaults.
        requestManager.applyDefaultRequestOptions(options);
        requestManager.load(thumbnailUrl).into(holder.image);
      }
      catch (Exception exception)
      {
        exception.printStackTrace();
      }
    } else if (!TextUtils.isEmpty(buzz.image)) {
      try
      {
        // Here the options are applied to this single request instead of as defaults.
        com.bumptech.glide.Glide.with(this.context).load(buzz.image).apply(options).into(holder.image);
      }
      catch (Exception exception1)
      {
        exception1.printStackTrace();
      }
    } else {
      try
      {
        // Cancels a load still pending from an earlier bind of this recycled row, so it cannot
        // replace the placeholder.
        com.bumptech.glide.Glide.with(this.context).clear(holder.image);
      }
      catch (Exception exception2)
      {
        exception2.printStackTrace();
      }
      holder.image.setImageResource(R.drawable.ic_place_holder_item);
    }
    // A fresh listener on each bind ties the click to the buzz now shown.
    holder.itemView.setOnClickListener(new BuzzRowClickListener(this, buzz));
  }
  
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
  {
    View view = AppUtils.inflateView(parent, R.layout.item_buzz_list, parent, false);
    return BuzzListAdapter.this.new BuzzViewHolder(view);
  }
  
  public class BuzzViewHolder
    extends RecyclerView.ViewHolder
  {
    public TextView date;
    public TextView description;
    public TextView heading;
    public ImageView image;
    
    public BuzzViewHolder(View itemView)
    {
      super(itemView);
      // Looks up the four row views once per holder, so binding needs no findViewById calls.
      this.image = ((ImageView)itemView.findViewById(R.id.imageViewBuzzImage));
      this.heading = ((TextView)itemView.findViewById(R.id.textViewBuzzHeading));
      this.description = ((TextView)itemView.findViewById(R.id.textViewBuzzDescription));
      this.date = ((TextView)itemView.findViewById(R.id.textViewBuzzDate));
    }
  }
}
