/*
 * Holds direct references to the thirteen child views of the ds layout, so callers can reach the
 * status text, the DigitSpeedView meter, the text views and the banner ad containers without
 * repeated lookups. Both inflate methods build the hierarchy and hand its root to bind. bind can
 * also be called on its own for a hierarchy inflated elsewhere. bind resolves every child by ID in
 * a fixed order and throws if any one of them is absent. Every field is final, and getRoot returns
 * the same RelativeLayout that bind received.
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
import com.lorsatix.studmetaldetector.digitspeedviewlib.DigitSpeedView;
import com.yandex.mobile.ads.banner.BannerAdView;

public final class DsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView SensorStatus;

  @NonNull
  public final FrameLayout adViewContainer;

  @NonNull
  public final RelativeLayout adslayout;

  @NonNull
  public final BannerAdView banner;

  @NonNull
  public final LinearLayout bannerContainer;

  @NonNull
  public final DigitSpeedView digitalmeter;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView x;

  @NonNull
  public final TextView xValue;

  @NonNull
  public final TextView y;

  @NonNull
  public final TextView yValue;

  @NonNull
  public final TextView z;

  @NonNull
  public final TextView zValue;

  private DsBinding(@NonNull RelativeLayout rootView, @NonNull TextView SensorStatus,
      @NonNull FrameLayout adViewContainer, @NonNull RelativeLayout adslayout,
      @NonNull BannerAdView banner, @NonNull LinearLayout bannerContainer,
      @NonNull DigitSpeedView digitalmeter, @NonNull TextView text, @NonNull TextView x,
      @NonNull TextView xValue, @NonNull TextView y, @NonNull TextView yValue, @NonNull TextView z,
      @NonNull TextView zValue) {
    this.rootView = rootView;
    this.SensorStatus = SensorStatus;
    this.adViewContainer = adViewContainer;
    this.adslayout = adslayout;
    this.banner = banner;
    this.bannerContainer = bannerContainer;
    this.digitalmeter = digitalmeter;
    this.text = text;
    this.x = x;
    this.xValue = xValue;
    this.y = y;
    this.yValue = yValue;
    this.z = z;
    this.zValue = zValue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a parent, and attaching must stay off
    // because there is nothing to add to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater is always told not to attach. The parent is passed only so the root's layout
    // params are built for that parent's type. Attaching is done by hand on the next lines, so
    // bind always gets the layout's own root, not the parent that an attaching inflate would
    // return.
    View root = inflater.inflate(R.layout.ds, parent, false);
    // When attachToParent is true, parent must be non-null, or addView is called on null and
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DsBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // A null lookup leaves the block through break, and only the full path reaches the return. So
    // falling out of the block always means id holds the ID of the first view not found.
    missingId: {
      id = R.id.SensorStatus;
      TextView SensorStatus = ViewBindings.findChildViewById(rootView, id);
      if (SensorStatus == null) {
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

      // findChildViewById is generic, so a view with this ID but of another class fails here with
      // ClassCastException instead of being reported as missing.
      id = R.id.digitalmeter;
      DigitSpeedView digitalmeter = ViewBindings.findChildViewById(rootView, id);
      if (digitalmeter == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.x;
      TextView x = ViewBindings.findChildViewById(rootView, id);
      if (x == null) {
        break missingId;
      }

      id = R.id.x_value;
      TextView xValue = ViewBindings.findChildViewById(rootView, id);
      if (xValue == null) {
        break missingId;
      }

      id = R.id.y;
      TextView y = ViewBindings.findChildViewById(rootView, id);
      if (y == null) {
        break missingId;
      }

      id = R.id.y_value;
      TextView yValue = ViewBindings.findChildViewById(rootView, id);
      if (yValue == null) {
        break missingId;
      }

      id = R.id.z;
      TextView z = ViewBindings.findChildViewById(rootView, id);
      if (z == null) {
        break missingId;
      }

      id = R.id.z_value;
      TextView zValue = ViewBindings.findChildViewById(rootView, id);
      if (zValue == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeed; the cast throws ClassCastException if the
      // root is not a RelativeLayout.
      return new DsBinding((RelativeLayout) rootView, SensorStatus, adViewContainer, adslayout,
          banner, bannerContainer, digitalmeter, text, x, xValue, y, yValue, z, zValue);
    }
    // Example: if the layout lacks x_value, the lookups from SensorStatus through x succeed and id
    // is left as R.id.x_value. The message is then "Missing required view with ID: " plus the
    // package-qualified name ending in id/x_value. Only the first missing view in lookup order is
    // ever named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
