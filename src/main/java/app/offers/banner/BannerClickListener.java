/*
 * Turns a tap on one carousel banner into opening the in-app web view at that banner's URL, under
 * the "Offers and Buzz" header. It holds the fragment and the page index that the fragment gave
 * it.
 */
package app.offers.banner;

import android.content.Intent;
import android.view.View;

import com.sollavan.connectedcars.HCILConnectedCars.WebViewActivity;

import java.util.Objects;

public final class BannerClickListener
    implements View.OnClickListener {
  public final BannerFragment fragment;
  public final int position;

  public final void onClick(View view) {
    final BannerFragment bannerFragment = this.fragment;
    int index = this.position;
    Objects.requireNonNull(bannerFragment);
    Intent intent = new Intent(bannerFragment.getActivity(), WebViewActivity.class);
    // The fragment's banners list is read at click time, so the index must still be in range then.
    intent.putExtra("WebViewUrl", bannerFragment.banners.get(index).url);
    intent.putExtra("header", "Offers and Buzz");
    bannerFragment.startActivity(intent);
  }

  public BannerClickListener(BannerFragment fragment, int position) {
    this.fragment = fragment;
    this.position = position;
  }
}
