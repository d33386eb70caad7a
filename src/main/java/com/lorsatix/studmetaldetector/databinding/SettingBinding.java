/*
 * Gives a screen typed references to the views of the setting layout. inflate creates the layout
 * without attaching it unless asked, then hands the root to bind. bind looks up each child by ID
 * in a fixed order and builds an instance only when all are found; the first missing ID stops the
 * lookup and becomes the exception message. getRoot returns the root bind was given, so the caller
 * puts it on screen, for example with setContentView. Each call yields a new instance, and
 * instances share no state.
 */
package com.lorsatix.studmetaldetector.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.lorsatix.studmetaldetector.R;
import com.yandex.mobile.ads.banner.BannerAdView;

/**
 * Holds the ten views of the setting layout. An instance exists only after every lookup in bind
 * has succeeded, so no field is ever null.
 */
public final class SettingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout adViewContainer;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final BannerAdView banner;

  @NonNull
  public final LinearLayout bannerContainer;

  @NonNull
  public final TextView beepnumber;

  @NonNull
  public final CheckBox checkSound;

  @NonNull
  public final CheckBox checkVibrate;

  @NonNull
  public final Button checksensor;

  @NonNull
  public final NumberPicker numberpicket;

  @NonNull
  public final Switch potSwitch;

  /**
   * Parameter order matches the field order; only bind calls this, with values it has already
   * checked.
   */
  private SettingBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout adViewContainer,
      @NonNull LottieAnimationView animationView, @NonNull BannerAdView banner,
      @NonNull LinearLayout bannerContainer, @NonNull TextView beepnumber,
      @NonNull CheckBox checkSound, @NonNull CheckBox checkVibrate, @NonNull Button checksensor,
      @NonNull NumberPicker numberpicket, @NonNull Switch potSwitch) {
    this.rootView = rootView;
    this.adViewContainer = adViewContainer;
    this.animationView = animationView;
    this.banner = banner;
    this.bannerContainer = bannerContainer;
    this.beepnumber = beepnumber;
    this.checkSound = checkSound;
    this.checkVibrate = checkVibrate;
    this.checksensor = checksensor;
    this.numberpicket = numberpicket;
    this.potSwitch = potSwitch;
  }

  /**
   * Narrows the View that the ViewBinding interface declares to RelativeLayout, so callers need no
   * cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root takes no layout parameters from one and is not attached, so the
    // caller adds it itself.
    return inflate(inflater, null, false);
  }

  /**
   * The parent supplies layout parameters only; attaching is a separate addView call, so
   * attachToParent true needs a non-null parent.
   */
  @NonNull
  public static SettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // The labelled block lets each failed lookup jump past the return to the shared error path
    // below.
    missingId: {
      // Lookups run in field order, so when several views are missing, the first one in this order
      // is reported: with both banner and pot_switch absent, the message names banner.
      id = R.id.ad_view_container;
      // The result type is inferred from the variable, so a view of another class under this ID
      // throws ClassCastException here instead of returning null.
      FrameLayout adViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (adViewContainer == null) {
        break missingId;
      }

      id = R.id.animationView;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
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

      id = R.id.beepnumber;
      TextView beepnumber = ViewBindings.findChildViewById(rootView, id);
      if (beepnumber == null) {
        break missingId;
      }

      id = R.id.check_sound;
      CheckBox checkSound = ViewBindings.findChildViewById(rootView, id);
      if (checkSound == null) {
        break missingId;
      }

      id = R.id.check_vibrate;
      CheckBox checkVibrate = ViewBindings.findChildViewById(rootView, id);
      if (checkVibrate == null) {
        break missingId;
      }

      id = R.id.checksensor;
      Button checksensor = ViewBindings.findChildViewById(rootView, id);
      if (checksensor == null) {
        break missingId;
      }

      id = R.id.numberpicket;
      NumberPicker numberpicket = ViewBindings.findChildViewById(rootView, id);
      if (numberpicket == null) {
        break missingId;
      }

      id = R.id.pot_switch;
      Switch potSwitch = ViewBindings.findChildViewById(rootView, id);
      if (potSwitch == null) {
        break missingId;
      }

      // rootView must be the RelativeLayout root of the setting layout.
      return new SettingBinding((RelativeLayout) rootView, adViewContainer, animationView, banner,
          bannerContainer, beepnumber, checkSound, checkVibrate, checksensor, numberpicket,
          potSwitch);
    }
    // Reached only by a break, so id is the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName gives package:type/entry, so a missing pot_switch produces a message ending
    // in :id/pot_switch. An ID absent from the resources throws Resources.NotFoundException
    // instead.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
