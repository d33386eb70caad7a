package com.lorsatix.studmetaldetector.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.lorsatix.studmetaldetector.R;
import com.yandex.mobile.ads.banner.BannerAdView;

/**
 * A view Binding object can be used to reference the views defined in the corresponding layout
 * safely.
 *
 * <p>Instances of this class are created by {@code NosensorBinding#inflate}. You can use any of the
 * provided {@code bind} static methods to get a reference to the layout root as well as to the
 * views by ID.
 *
 * <p>Prefer to use {@code NosensorBinding#inflate} to inflate a new view hierarchy. Otherwise use
 * {@code ViewBinding#getRoot} on the object returned by {@code NosensorBinding#bind} to get a
 * reference to the root view of the inflated hierarchy.
 */
public final class NosensorBinding implements ViewBinding {
  /**
   * The root is private and reached through getRoot. The public fields are the eight child views,
   * each non-null once the object exists.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout adViewContainer;

  @NonNull
  public final RelativeLayout adslayout;

  @NonNull
  public final BannerAdView banner;

  @NonNull
  public final LinearLayout bannerContainer;

  @NonNull
  public final AppCompatButton exit;

  @NonNull
  public final ImageView imageSensor;

  @NonNull
  public final LottieAnimationView logo;

  @NonNull
  public final TextView txt1;

  /**
   * Private; bind is the only caller and passes only views it has already checked for null.
   */
  private NosensorBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout adViewContainer,
      @NonNull RelativeLayout adslayout, @NonNull BannerAdView banner,
      @NonNull LinearLayout bannerContainer, @NonNull AppCompatButton exit,
      @NonNull ImageView imageSensor, @NonNull LottieAnimationView logo, @NonNull TextView txt1) {
    this.rootView = rootView;
    this.adViewContainer = adViewContainer;
    this.adslayout = adslayout;
    this.banner = banner;
    this.bannerContainer = bannerContainer;
    this.exit = exit;
    this.imageSensor = imageSensor;
    this.logo = logo;
    this.txt1 = txt1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NosensorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is given to the inflater for layout parameters only. The root is attached, if at
   * all, by addView, so attachToParent true requires a non-null parent.
   */
  @NonNull
  public static NosensorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.nosensor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NosensorBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // This layout has no SensorStatus or text view, so the first ID checked is ad_view_container.
    // A break leaves id at the ID that was not found.
    missingId: {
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

      // The view found under this ID must be an AppCompatButton, or the assignment throws
      // ClassCastException.
      id = R.id.exit;
      AppCompatButton exit = ViewBindings.findChildViewById(rootView, id);
      if (exit == null) {
        break missingId;
      }

      id = R.id.image_sensor;
      ImageView imageSensor = ViewBindings.findChildViewById(rootView, id);
      if (imageSensor == null) {
        break missingId;
      }

      id = R.id.logo;
      LottieAnimationView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.txt1;
      TextView txt1 = ViewBindings.findChildViewById(rootView, id);
      if (txt1 == null) {
        break missingId;
      }

      // rootView must be the nosensor layout's RelativeLayout root. A different root type throws
      // ClassCastException, but only after all lookups have passed.
      return new NosensorBinding((RelativeLayout) rootView, adViewContainer, adslayout, banner,
          bannerContainer, exit, imageSensor, logo, txt1);
    }
    // The message carries the resource name rather than the number, so the absent view can be
    // located in the layout file.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
