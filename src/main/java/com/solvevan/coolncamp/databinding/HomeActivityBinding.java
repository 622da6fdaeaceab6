/*
 * Binds home_activity: a LinearLayout root that is also homeLayout, containing a FrameLayout, an
 * included loader layout, a second LinearLayout with a button, and a BottomNavigationView. bind
 * finds each child below the root in a fixed order and wraps the include in a LoaderLayoutBinding.
 * It throws a NullPointerException naming the first id it cannot find, so a binding is only
 * returned with all six public fields set.
 */
package com.solvevan.coolncamp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.solvevan.coolncamp.R;

/**
 * Typed handles for the views in home_activity.
 */
public final class HomeActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Points to the same object as rootView, because bind assigns the cast root to both.
   */
  @NonNull
  public final LinearLayout homeLayout;

  @NonNull
  public final FrameLayout homeContent;

  /**
   * Nested binding for the include, whose root view is the one with R.id.include_loader_layout.
   */
  @NonNull
  public final LoaderLayoutBinding includeLoaderLayout;

  @NonNull
  public final LinearLayout homeUpdateLayout;

  @NonNull
  public final Button homeUpdateButton;

  @NonNull
  public final BottomNavigationView homeBottomNavigation;

  private HomeActivityBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout homeLayout, @NonNull FrameLayout homeContent, @NonNull LoaderLayoutBinding includeLoaderLayout, @NonNull LinearLayout homeUpdateLayout, @NonNull Button homeUpdateButton, @NonNull BottomNavigationView homeBottomNavigation) {
    this.rootView = rootView;
    this.homeLayout = homeLayout;
    this.homeContent = homeContent;
    this.includeLoaderLayout = includeLoaderLayout;
    this.homeUpdateLayout = homeUpdateLayout;
    this.homeUpdateButton = homeUpdateButton;
    this.homeBottomNavigation = homeBottomNavigation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is created detached and its layout_* attributes have no
    // parent to apply to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root needs no lookup; the cast fails with ClassCastException if it is not a
      // LinearLayout.
      LinearLayout homeLayout = (LinearLayout) rootView;

      id = R.id.home_content;
      // ViewBindings.findChildViewById looks among the root's descendants and skips the root
      // itself.
      FrameLayout homeContent = ViewBindings.findChildViewById(rootView, id);
      if (homeContent == null) {
        break missingId;
      }

      id = R.id.include_loader_layout;
      View includeLoaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeLoaderLayout == null) {
        break missingId;
      }
      // Runs only after the include id was found, so LoaderLayoutBinding.bind never receives null
      // from this method.
      LoaderLayoutBinding binding_includeLoaderLayout = LoaderLayoutBinding.bind(includeLoaderLayout);

      id = R.id.home_update_layout;
      LinearLayout homeUpdateLayout = ViewBindings.findChildViewById(rootView, id);
      if (homeUpdateLayout == null) {
        break missingId;
      }

      id = R.id.home_update_button;
      Button homeUpdateButton = ViewBindings.findChildViewById(rootView, id);
      if (homeUpdateButton == null) {
        break missingId;
      }

      id = R.id.home_bottom_navigation;
      BottomNavigationView homeBottomNavigation = ViewBindings.findChildViewById(rootView, id);
      if (homeBottomNavigation == null) {
        break missingId;
      }

      return new HomeActivityBinding((LinearLayout) rootView, homeLayout, homeContent, binding_includeLoaderLayout, homeUpdateLayout, homeUpdateButton, homeBottomNavigation);
    }
    // id holds the last id tried. For example, it is R.id.home_update_button when the update
    // layout was found but the button was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
