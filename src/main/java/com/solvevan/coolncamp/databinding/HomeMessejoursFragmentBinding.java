/*
 * Binds the views of the home_messejours_fragment layout to typed final fields. inflate builds the
 * tree and hands it to bind, which searches for six required ids in a fixed order. bind constructs
 * the binding only if all of them are present, and a missing one ends in an exception that names
 * it. Once built, getRoot and the fields return the same view objects for as long as the binding
 * exists.
 */
package com.solvevan.coolncamp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.solvevan.coolncamp.R;

public final class HomeMessejoursFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView homeMessejoursAucunSejourAnonymousImageview;

  @NonNull
  public final ImageView homeMessejoursAucunSejourImageview;

  @NonNull
  public final ConstraintLayout homeMessejoursLayout;

  @NonNull
  public final RecyclerView homeMessejoursRecyclerview;

  @NonNull
  public final SwipeRefreshLayout homeMessejoursSwipeRefreshLayout;

  @NonNull
  public final LoaderLayoutBinding includeLoaderLayout;

  private HomeMessejoursFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView homeMessejoursAucunSejourAnonymousImageview,
      @NonNull ImageView homeMessejoursAucunSejourImageview,
      @NonNull ConstraintLayout homeMessejoursLayout,
      @NonNull RecyclerView homeMessejoursRecyclerview,
      @NonNull SwipeRefreshLayout homeMessejoursSwipeRefreshLayout,
      @NonNull LoaderLayoutBinding includeLoaderLayout) {
    this.rootView = rootView;
    this.homeMessejoursAucunSejourAnonymousImageview = homeMessejoursAucunSejourAnonymousImageview;
    this.homeMessejoursAucunSejourImageview = homeMessejoursAucunSejourImageview;
    this.homeMessejoursLayout = homeMessejoursLayout;
    this.homeMessejoursRecyclerview = homeMessejoursRecyclerview;
    this.homeMessejoursSwipeRefreshLayout = homeMessejoursSwipeRefreshLayout;
    this.includeLoaderLayout = includeLoaderLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeMessejoursFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the inflated root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeMessejoursFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached even when attachToParent is true. parent is used only for
    // layout parameters, and the explicit addView below is the only attach, so the root is never
    // added twice.
    View root = inflater.inflate(R.layout.home_messejours_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeMessejoursFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the id of the lookup in progress, so a break leaves it naming the first
    // missing view. A tree lacking both the swipe refresh layout and the loader include reports
    // only home_messejours_swipe_refresh_layout.
    missingId: {
      id = R.id.home_messejours_aucun_sejour_anonymous_imageview;
      // findViewById returns its result as the assigned type, so a view with this id that is not
      // an ImageView fails with ClassCastException instead of reaching the null check.
      ImageView homeMessejoursAucunSejourAnonymousImageview = rootView.findViewById(id);
      if (homeMessejoursAucunSejourAnonymousImageview == null) {
        break missingId;
      }

      id = R.id.home_messejours_aucun_sejour_imageview;
      ImageView homeMessejoursAucunSejourImageview = rootView.findViewById(id);
      if (homeMessejoursAucunSejourImageview == null) {
        break missingId;
      }

      id = R.id.home_messejours_layout;
      ConstraintLayout homeMessejoursLayout = rootView.findViewById(id);
      if (homeMessejoursLayout == null) {
        break missingId;
      }

      id = R.id.home_messejours_recyclerview;
      RecyclerView homeMessejoursRecyclerview = rootView.findViewById(id);
      if (homeMessejoursRecyclerview == null) {
        break missingId;
      }

      id = R.id.home_messejours_swipe_refresh_layout;
      SwipeRefreshLayout homeMessejoursSwipeRefreshLayout = rootView.findViewById(id);
      if (homeMessejoursSwipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.include_loader_layout;
      View includeLoaderLayout = rootView.findViewById(id);
      if (includeLoaderLayout == null) {
        break missingId;
      }
      // The included view is passed to LoaderLayoutBinding.bind, so the field exposes a nested
      // binding, not the raw include_loader_layout view.
      LoaderLayoutBinding binding_includeLoaderLayout = LoaderLayoutBinding.bind(includeLoaderLayout);

      // The root itself is cast to RelativeLayout, so a tree with another root type throws
      // ClassCastException here after all lookups have succeeded.
      return new HomeMessejoursFragmentBinding((RelativeLayout) rootView,
          homeMessejoursAucunSejourAnonymousImageview, homeMessejoursAucunSejourImageview,
          homeMessejoursLayout, homeMessejoursRecyclerview, homeMessejoursSwipeRefreshLayout,
          binding_includeLoaderLayout);
    }
    // getResourceName converts the id left by the break into its resource name, so the
    // NullPointerException message says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
