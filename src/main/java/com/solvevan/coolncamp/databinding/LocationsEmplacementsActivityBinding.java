/*
 * Gives typed access to locations_emplacements_activity: a LinearLayout root holding a toolbar, a
 * FrameLayout content area and a bottom navigation view. inflate creates the hierarchy and passes
 * it to bind. bind looks up the three views by id in order and fails on the first one absent. Only
 * after all three are found is the root cast and the binding built.
 */
package com.solvevan.coolncamp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.solvevan.coolncamp.R;

/**
 * Typed handles for the views in locations_emplacements_activity.
 */
public final class LocationsEmplacementsActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar locationsEmplacementsActivityToolbar;

  @NonNull
  public final FrameLayout locationsEmplacementsContent;

  @NonNull
  public final BottomNavigationView locationsEmplacementsBottomNav;

  private LocationsEmplacementsActivityBinding(@NonNull LinearLayout rootView, @NonNull Toolbar locationsEmplacementsActivityToolbar, @NonNull FrameLayout locationsEmplacementsContent, @NonNull BottomNavigationView locationsEmplacementsBottomNav) {
    this.rootView = rootView;
    this.locationsEmplacementsActivityToolbar = locationsEmplacementsActivityToolbar;
    this.locationsEmplacementsContent = locationsEmplacementsContent;
    this.locationsEmplacementsBottomNav = locationsEmplacementsBottomNav;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LocationsEmplacementsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocationsEmplacementsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent here only supplies layout params. The view is added afterwards, and only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.locations_emplacements_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocationsEmplacementsActivityBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each failed lookup breaks out with id naming the missing view and skips the
    // constructor. The block ends in a return, so the code after it runs only after a break.
    missingId: {
      id = R.id.locations_emplacements_activity_toolbar;
      Toolbar locationsEmplacementsActivityToolbar = rootView.findViewById(id);
      if (locationsEmplacementsActivityToolbar == null) {
        break missingId;
      }

      id = R.id.locations_emplacements_content;
      FrameLayout locationsEmplacementsContent = rootView.findViewById(id);
      if (locationsEmplacementsContent == null) {
        break missingId;
      }

      id = R.id.locations_emplacements_bottom_nav;
      // findViewById assigns to a typed local. A view with this id but of another class throws a
      // ClassCastException here instead of taking the missing-view path.
      BottomNavigationView locationsEmplacementsBottomNav = rootView.findViewById(id);
      if (locationsEmplacementsBottomNav == null) {
        break missingId;
      }

      // The root cast comes last. A root that is not a LinearLayout fails with a
      // ClassCastException only after every id was found.
      return new LocationsEmplacementsActivityBinding((LinearLayout) rootView, locationsEmplacementsActivityToolbar, locationsEmplacementsContent, locationsEmplacementsBottomNav);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message, which
    // is thrown as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
