/*
 * Binds the views of the R.layout.use layout to typed fields so callers can reach its two text
 * views, the ad containers and the banner ad view without looking them up by id themselves. The
 * inflate overloads inflate the layout and pass its root to bind. bind finds each required child
 * by id and builds the binding only when every one is found. Otherwise it throws, naming the first
 * id it could not find.
 */
package com.lorsatix.studmetaldetector.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorsatix.studmetaldetector.R;
import com.yandex.mobile.ads.banner.BannerAdView;

public final class UseBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView Description;

  @NonNull
  public final TextView aboutus;

  @NonNull
  public final FrameLayout adViewContainer;

  @NonNull
  public final RelativeLayout adslayout;

  @NonNull
  public final BannerAdView banner;

  @NonNull
  public final LinearLayout bannerContainer;

  private UseBinding(@NonNull RelativeLayout rootView, @NonNull TextView Description,
      @NonNull TextView aboutus, @NonNull FrameLayout adViewContainer,
      @NonNull RelativeLayout adslayout, @NonNull BannerAdView banner,
      @NonNull LinearLayout bannerContainer) {
    this.rootView = rootView;
    this.Description = Description;
    this.aboutus = aboutus;
    this.adViewContainer = adViewContainer;
    this.adslayout = adslayout;
    this.banner = banner;
    this.bannerContainer = bannerContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UseBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the view is neither attached nor given layout parameters from
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToRoot false keeps the layout's own root as the returned view, which
    // bind needs; attaching is done afterwards, so callers passing true must supply a non-null
    // parent.
    View root = inflater.inflate(R.layout.use, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UseBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block sends every failed lookup to one error path, and id still holds the id
    // that failed, so the message names the first missing view.
    missingId: {
      id = R.id.Description;
      TextView Description = ViewBindings.findChildViewById(rootView, id);
      if (Description == null) {
        break missingId;
      }

      id = R.id.aboutus;
      TextView aboutus = ViewBindings.findChildViewById(rootView, id);
      if (aboutus == null) {
        break missingId;
      }

      id = R.id.ad_view_container;
      FrameLayout adViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (adViewContainer == null) {
        break missingId;
      }

      id = R.id.adslayout;
      RelativeLayout adslayout = ViewBindings.findChildViewById(rootView, id);
      if (adslayout == null) {
        break missingId;
      }

      id = R.id.banner;
      BannerAdView banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.banner_container;
      LinearLayout bannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (bannerContainer == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; any other root type would fail
      // here with a ClassCastException.
      return new UseBinding((RelativeLayout) rootView, Description, aboutus, adViewContainer,
          adslayout, banner, bannerContainer);
    }
    // getResourceName turns the numeric id into its resource name so the exception message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
