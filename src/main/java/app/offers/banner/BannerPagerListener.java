/*
 * Keeps a row of dot indicators in step with a banner ViewPager. Scroll callbacks pick the
 * selected dot, and refreshDots redraws the row into the activity's dot layout. Positions are
 * taken modulo the banner count, which therefore must be non-zero. lastPosition, saved at each
 * page selection, lets scrolling tell a backward swipe from a forward one.
 */
package app.offers.banner;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.sollavan.connectedcars.HCILConnectedCars.R;

import java.util.ArrayList;
import java.util.List;

public class BannerPagerListener
  implements ViewPager.OnPageChangeListener
{
  public Activity activity;
  public List<BannerItem> banners;
  public int currentPosition;
  /**
   * Dot views are built once, one per banner, and then reused on every redraw.
   */
  public List<ImageView> dots = new ArrayList();
  public LinearLayout dotLayout;
  public int lastPosition;
  public int selectedPosition = 0;
  
  public BannerPagerListener(Activity activity, List<BannerItem> banners, int position)
  {
    this.activity = activity;
    this.banners = banners;
    this.currentPosition = position;
    this.lastPosition = position;
    refreshDots();
  }
  
  public final void refreshDots()
  {
    // This is looked up on every call, so if the activity has no such view the dots are built but
    // never shown.
    this.dotLayout = ((LinearLayout)this.activity.findViewById(R.id.layout_dot));
    int i;
    if (this.dots != null)
    {
      List<ImageView> dotViews = this.dots;
      if (dotViews.size() < 1)
      {
        i = 0;
        while (i < this.banners.size())
        {
          ImageView dot = new ImageView(this.activity);
          dot.setImageResource(R.drawable.banner_cirlce_indicator);
          dot.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
          // The width is the margin_15 dimension, and -1 is MATCH_PARENT for the height.
          dot.setLayoutParams(new ViewGroup.LayoutParams(this.activity.getResources().getDimensionPixelOffset(R.dimen.margin_15), -1));
          this.dots.add(dot);
          i += 1;
        }
      }
    }
    if (this.dotLayout != null)
    {
      this.dotLayout.removeAllViews();
      i = 0;
      while (i < this.dots.size())
      {
        ImageView dot = this.dots.get(i);
        if (i == this.selectedPosition) {
          dot.setImageResource(R.drawable.banner_selected_dot_indicator);
        } else {
          dot.setImageResource(R.drawable.default_dot);
        }
        // A view can have only one parent, so each dot is detached before it is re-added.
        if (dot.getParent() != null) {
          ((ViewGroup)dot.getParent()).removeView(dot);
        }
        this.dotLayout.addView(dot);
        i += 1;
      }
    }
  }
  
  public void onPageScrollStateChanged(int state) {}
  
  public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
  {
    // Example with 3 banners and lastPosition 2: position 1 at offset 0.3 selects dot 1, while
    // position 1 at offset 0.7 selects dot 2.
    this.currentPosition = position;
    int previous = this.selectedPosition;
    // the dot of the page covering most of the screen becomes selected
    if (position < this.lastPosition && positionOffset < 0.5F) {
      this.selectedPosition = (position % this.banners.size());
    } else if (positionOffset > 0.5F) {
      this.selectedPosition = ((position + 1) % this.banners.size());
    } else {
      this.selectedPosition = (position % this.banners.size());
    }
    // Redraws only when the selected dot changes, not on every scroll frame.
    if (previous != this.selectedPosition) {
      refreshDots();
    }
  }
  
  public void onPageSelected(int position)
  {
    // Uses currentPosition from the latest scroll callback rather than the argument, and saves it
    // for the next direction check.
    this.lastPosition = this.currentPosition;
    this.selectedPosition = (this.currentPosition % this.banners.size());
    refreshDots();
  }
}
