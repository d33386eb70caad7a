/*
 * Holds typed references to the nine child views of the gs layout: text views, a LineChart, a
 * ProgressiveGauge and the banner ad containers. inflate builds the hierarchy from R.layout.gs and
 * passes its root to bind. bind finds each child by ID in a fixed order. It either returns a
 * filled instance or throws NullPointerException naming the first view it could not find.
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

import com.github.anastr.speedviewlib.ProgressiveGauge;
import com.github.mikephil.charting.charts.LineChart;
import com.lorsatix.studmetaldetector.R;
import com.yandex.mobile.ads.banner.BannerAdView;

public final class GsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView SensorStatus;

  @NonNull
  public final TextView actualValue;

  @NonNull
  public final FrameLayout adViewContainer;

  @NonNull
  public final RelativeLayout adslayout;

  @NonNull
  public final BannerAdView banner;

  @NonNull
  public final LinearLayout bannerContainer;

  @NonNull
  public final LineChart memGraph;

  @NonNull
  public final ProgressiveGauge speedometer;

  @NonNull
  public final TextView text;

  private GsBinding(@NonNull RelativeLayout rootView, @NonNull TextView SensorStatus,
      @NonNull TextView actualValue, @NonNull FrameLayout adViewContainer,
      @NonNull RelativeLayout adslayout, @NonNull BannerAdView banner,
      @NonNull LinearLayout bannerContainer, @NonNull LineChart memGraph,
      @NonNull ProgressiveGauge speedometer, @NonNull TextView text) {
    this.rootView = rootView;
    this.SensorStatus = SensorStatus;
    this.actualValue = actualValue;
    this.adViewContainer = adViewContainer;
    this.adslayout = adslayout;
    this.banner = banner;
    this.bannerContainer = bannerContainer;
    this.memGraph = memGraph;
    this.speedometer = speedometer;
    this.text = text;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attaching is never left to the inflater, so bind always receives the inflated root rather
    // than the parent that an attaching inflate would return.
    View root = inflater.inflate(R.layout.gs, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GsBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // Any null result breaks out of this block to the throw below it, with id still set to the
    // view that was looked up last.
    missingId: {
      id = R.id.SensorStatus;
      TextView SensorStatus = ViewBindings.findChildViewById(rootView, id);
      if (SensorStatus == null) {
        break missingId;
      }

      id = R.id.actual_value;
      TextView actualValue = ViewBindings.findChildViewById(rootView, id);
      if (actualValue == null) {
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

      id = R.id.mem_graph;
      // A child with this ID that is not a LineChart fails on this assignment with
      // ClassCastException rather than reaching the missing-view message.
      LineChart memGraph = ViewBindings.findChildViewById(rootView, id);
      if (memGraph == null) {
        break missingId;
      }

      id = R.id.speedometer;
      ProgressiveGauge speedometer = ViewBindings.findChildViewById(rootView, id);
      if (speedometer == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // Runs only when all nine lookups returned views; the root must itself be a RelativeLayout
      // for the cast to pass.
      return new GsBinding((RelativeLayout) rootView, SensorStatus, actualValue, adViewContainer,
          adslayout, banner, bannerContainer, memGraph, speedometer, text);
    }
    // Example: if actual_value is absent, SensorStatus is found, id becomes R.id.actual_value, and
    // the lookup returns null. The message then ends with the resource name of actual_value, and
    // later views are not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
