/*
 * Binds the main layout, whose root is itself a DrawerLayout, and exposes that root plus the
 * NavigationView found inside it. inflate builds R.layout.main and calls bind, which throws if the
 * navigation view is missing.
 */
package com.lorsatix.studmetaldetector.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.navigation.NavigationView;
import com.lorsatix.studmetaldetector.R;

public final class MainBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final DrawerLayout drawer;

  @NonNull
  public final NavigationView navView;

  private MainBinding(@NonNull DrawerLayout rootView, @NonNull DrawerLayout drawer,
      @NonNull NavigationView navView) {
    this.rootView = rootView;
    this.drawer = drawer;
    this.navView = navView;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The root is returned unattached; when attachToParent is true, parent must be non-null for
    // addView.
    View root = inflater.inflate(R.layout.main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainBinding bind(@NonNull View rootView) {
    // The root view is itself the drawer.
    DrawerLayout drawer = (DrawerLayout) rootView;

    // With a single lookup there is no labeled block; the null check throws at once and names
    // nav_view directly.
    int id = R.id.nav_view;
    NavigationView navView = ViewBindings.findChildViewById(rootView, id);
    if (navView == null) {
      String missingId = rootView.getResources().getResourceName(R.id.nav_view);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // rootView and drawer receive the same object, so getRoot() and the drawer field refer to one
    // view.
    return new MainBinding((DrawerLayout) rootView, drawer, navView);
  }
}
