/*
 * Builds one page of the banner carousel. From its arguments it takes a page index, a scale and a
 * parcelled banner list, then inflates the page layout, sizes and fills the image, and wires a
 * click listener that opens the banner's URL. The banner list it keeps is what that listener
 * indexes into later, so onCreateView must run before any click.
 */
package app.offers.banner;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import app.util.SessionUtils;

import com.sollavan.connectedcars.HCILConnectedCars.R;
import com.sollavan.connectedcars.HCILConnectedCars.features.offer_buzz.banner.CarouselLinearLayout;

import java.util.List;
import java.util.Objects;

public class BannerFragment
  extends Fragment
{
  public static final int DEFAULT_POSITION = 0;
  /**
   * Set in onCreateView from the parcelled list; null until then.
   */
  public List<BannerItem> banners;
  
  public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    DisplayMetrics displayMetrics = new DisplayMetrics();
    requireActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
  }
  
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
  {
    // With no parent container there is nothing to attach to, so no view is made and banners stays
    // unset.
    if (container == null) {
      return null;
    }
    // requireArguments throws if the fragment was created without arguments, and the keys
    // position, scale and bannerList must all be supplied.
    int position = requireArguments().getInt("position");
    float scale = requireArguments().getFloat("scale");
    BannerList bannerList = (BannerList)requireArguments().getParcelable("bannerList");
    Objects.requireNonNull(bannerList);
    this.banners = bannerList.banners;
    LinearLayout layout = (LinearLayout)inflater.inflate(R.layout.banner_carousel_view, container, false);
    CarouselLinearLayout carouselLayout = layout.findViewById(R.id.root_container);
    ImageView imageView = layout.findViewById(R.id.pagerImg);
    // Both sides derive from the screen width: at 1080 px wide the image is 594 px high and 1069
    // px wide.
    imageView.getLayoutParams().height = ((int)(SessionUtils.getScreenWidth(getActivity()) * 0.55D));
    imageView.getLayoutParams().width = ((int)(SessionUtils.getScreenWidth(getActivity()) * 0.99D));
    com.bumptech.glide.request.BaseRequestOptions<com.bumptech.glide.request.RequestOptions> options = new com.bumptech.glide.request.RequestOptions();
    options.placeholder(R.drawable.ic_place_holder_item);
    options.error(R.drawable.ic_place_holder_item);
    // A null or empty image string skips loading and shows the placeholder directly; otherwise the
    // placeholder shows during the load and again on error.
    if (!TextUtils.isEmpty(this.banners.get(position).image)) {
      try
      {
        com.bumptech.glide.Glide.with(requireActivity()).load(this.banners.get(position).image).apply(options).into(imageView);
      }
      catch (Exception exception)
      {
        exception.printStackTrace();
      }
    } else {
      imageView.setImageResource(R.drawable.ic_place_holder_item);
    }
    imageView.setOnClickListener(new BannerClickListener(this, position));
    carouselLayout.setScaleBoth(scale);
    return layout;
  }
}
