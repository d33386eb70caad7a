/*
 * Holds typed references to the sixteen child views of the mainhome layout: ten RelativeLayouts,
 * four ImageViews, a banner ad view and a FrameLayout. inflate builds R.layout.mainhome and passes
 * the root to bind. bind looks up each child by ID in a fixed order and returns an instance only
 * when every lookup succeeds. Otherwise it throws NullPointerException naming the first view
 * missing. The fields are final and public, so callers read the views straight off the instance.
 */
package com.lorsatix.studmetaldetector.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorsatix.studmetaldetector.R;
import com.yandex.mobile.ads.banner.BannerAdView;

public final class MainhomeBinding implements ViewBinding {
  /**
   * Exposed through getRoot; bind's cast means the mainhome layout's top element must be a
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout aboutus;

  @NonNull
  public final ImageView addblock;

  @NonNull
  public final BannerAdView banner;

  @NonNull
  public final RelativeLayout button;

  /**
   * Shares the ID name digitalmeter with DsBinding's DigitSpeedView field, but here the view is
   * typed as a RelativeLayout. Each binding takes the type from its own layout, so this field
   * offers no meter methods.
   */
  @NonNull
  public final RelativeLayout digitalmeter;

  @NonNull
  public final RelativeLayout findbySensor;

  @NonNull
  public final RelativeLayout findbygraph;

  @NonNull
  public final ImageView menu;

  @NonNull
  public final FrameLayout nativeadsplaceholder;

  @NonNull
  public final RelativeLayout r1;

  @NonNull
  public final RelativeLayout r2;

  @NonNull
  public final RelativeLayout r3;

  @NonNull
  public final RelativeLayout r4;

  @NonNull
  public final ImageView rate;

  @NonNull
  public final ImageView setting;

  @NonNull
  public final RelativeLayout toolbar;

  private MainhomeBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout aboutus,
      @NonNull ImageView addblock, @NonNull BannerAdView banner, @NonNull RelativeLayout button,
      @NonNull RelativeLayout digitalmeter, @NonNull RelativeLayout findbySensor,
      @NonNull RelativeLayout findbygraph, @NonNull ImageView menu,
      @NonNull FrameLayout nativeadsplaceholder, @NonNull RelativeLayout r1,
      @NonNull RelativeLayout r2, @NonNull RelativeLayout r3, @NonNull RelativeLayout r4,
      @NonNull ImageView rate, @NonNull ImageView setting, @NonNull RelativeLayout toolbar) {
    this.rootView = rootView;
    this.aboutus = aboutus;
    this.addblock = addblock;
    this.banner = banner;
    this.button = button;
    this.digitalmeter = digitalmeter;
    this.findbySensor = findbySensor;
    this.findbygraph = findbygraph;
    this.menu = menu;
    this.nativeadsplaceholder = nativeadsplaceholder;
    this.r1 = r1;
    this.r2 = r2;
    this.r3 = r3;
    this.r4 = r4;
    this.rate = rate;
    this.setting = setting;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainhomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainhomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater never attaches, so bind receives the mainhome root itself; attaching, if asked
    // for, happens on the next lines.
    View root = inflater.inflate(R.layout.mainhome, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainhomeBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // Each of the sixteen lookups runs only if the ones before it succeeded. A break leaves the
    // block with id set to the ID of the first view that came back null.
    missingId: {
      id = R.id.aboutus;
      RelativeLayout aboutus = ViewBindings.findChildViewById(rootView, id);
      if (aboutus == null) {
        break missingId;
      }

      id = R.id.addblock;
      ImageView addblock = ViewBindings.findChildViewById(rootView, id);
      if (addblock == null) {
        break missingId;
      }

      id = R.id.banner;
      BannerAdView banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.button;
      RelativeLayout button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      // Typed as RelativeLayout for this layout; a child with this ID of another class fails here
      // with ClassCastException, not the missing-view message.
      id = R.id.digitalmeter;
      RelativeLayout digitalmeter = ViewBindings.findChildViewById(rootView, id);
      if (digitalmeter == null) {
        break missingId;
      }

      id = R.id.findbySensor;
      RelativeLayout findbySensor = ViewBindings.findChildViewById(rootView, id);
      if (findbySensor == null) {
        break missingId;
      }

      id = R.id.findbygraph;
      RelativeLayout findbygraph = ViewBindings.findChildViewById(rootView, id);
      if (findbygraph == null) {
        break missingId;
      }

      id = R.id.menu;
      ImageView menu = ViewBindings.findChildViewById(rootView, id);
      if (menu == null) {
        break missingId;
      }

      id = R.id.nativeadsplaceholder;
      FrameLayout nativeadsplaceholder = ViewBindings.findChildViewById(rootView, id);
      if (nativeadsplaceholder == null) {
        break missingId;
      }

      id = R.id.r1;
      RelativeLayout r1 = ViewBindings.findChildViewById(rootView, id);
      if (r1 == null) {
        break missingId;
      }

      id = R.id.r2;
      RelativeLayout r2 = ViewBindings.findChildViewById(rootView, id);
      if (r2 == null) {
        break missingId;
      }

      id = R.id.r3;
      RelativeLayout r3 = ViewBindings.findChildViewById(rootView, id);
      if (r3 == null) {
        break missingId;
      }

      id = R.id.r4;
      RelativeLayout r4 = ViewBindings.findChildViewById(rootView, id);
      if (r4 == null) {
        break missingId;
      }

      id = R.id.rate;
      ImageView rate = ViewBindings.findChildViewById(rootView, id);
      if (rate == null) {
        break missingId;
      }

      id = R.id.setting;
      ImageView setting = ViewBindings.findChildViewById(rootView, id);
      if (setting == null) {
        break missingId;
      }

      id = R.id.toolbar;
      RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all sixteen views were found; the root must itself be a RelativeLayout
      // for the cast to pass.
      return new MainhomeBinding((RelativeLayout) rootView, aboutus, addblock, banner, button,
          digitalmeter, findbySensor, findbygraph, menu, nativeadsplaceholder, r1, r2, r3, r4, rate,
          setting, toolbar);
    }
    // Example: if setting is absent, the fourteen lookups before it succeed, id is R.id.setting,
    // and the message ends with the resource name of setting. toolbar is then never looked up, so
    // a second missing view stays unreported until the first is restored.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
