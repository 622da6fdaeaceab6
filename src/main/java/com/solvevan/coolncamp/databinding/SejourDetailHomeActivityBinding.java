/*
 * Binds the views of the sejour_detail_home_activity layout, whose root is a LinearLayout, into
 * final fields. Inflate builds the tree and hands its root to bind. Bind looks up three views by
 * id and wraps the included loader layout in its own LoaderLayoutBinding. It throws a
 * NullPointerException naming the first id it cannot find.
 */
package com.solvevan.coolncamp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.solvevan.coolncamp.R;

public final class SejourDetailHomeActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final BottomNavigationView detailHomeBottomNav;

  @NonNull
  public final FrameLayout detailHomeContent;

  @NonNull
  public final LinearLayout detailHomeLayout;

  /**
   * A nested binding rather than a view: bind finds the include's root by id and passes it to
   * LoaderLayoutBinding.bind, so the loader's own views are resolved within that subtree.
   */
  @NonNull
  public final LoaderLayoutBinding includeLoaderLayout;

  private SejourDetailHomeActivityBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull BottomNavigationView detailHomeBottomNav,
      @NonNull FrameLayout detailHomeContent, @NonNull LinearLayout detailHomeLayout,
      @NonNull LoaderLayoutBinding includeLoaderLayout) {
    this.rootView = rootView;
    this.container = container;
    this.detailHomeBottomNav = detailHomeBottomNav;
    this.detailHomeContent = detailHomeContent;
    this.detailHomeLayout = detailHomeLayout;
    this.includeLoaderLayout = includeLoaderLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SejourDetailHomeActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SejourDetailHomeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sejour_detail_home_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SejourDetailHomeActivityBinding bind(@NonNull View rootView) {
    // Looks up every required view; on the first missing one, reports its resource name.
    int id;
    missingId: {
      // The container field is the root itself, cast rather than looked up. It and rootView are
      // the same object, and the root must be a LinearLayout or this cast throws.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.detail_home_bottom_nav;
      BottomNavigationView detailHomeBottomNav = rootView.findViewById(id);
      if (detailHomeBottomNav == null) {
        break missingId;
      }

      id = R.id.detail_home_content;
      FrameLayout detailHomeContent = rootView.findViewById(id);
      if (detailHomeContent == null) {
        break missingId;
      }

      id = R.id.detail_home_layout;
      LinearLayout detailHomeLayout = rootView.findViewById(id);
      if (detailHomeLayout == null) {
        break missingId;
      }

      id = R.id.include_loader_layout;
      // Found as a plain View, since only the nested binding needs its concrete type. The null
      // check still runs here, so a missing include is reported under include_loader_layout.
      View includeLoaderLayout = rootView.findViewById(id);
      if (includeLoaderLayout == null) {
        break missingId;
      }
      // Runs only after the include is found, as the last step before construction.
      LoaderLayoutBinding binding_includeLoaderLayout = LoaderLayoutBinding.bind(includeLoaderLayout);

      return new SejourDetailHomeActivityBinding((LinearLayout) rootView, container,
          detailHomeBottomNav, detailHomeContent, detailHomeLayout, binding_includeLoaderLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
