/*
 * Binds the map_hotes_activity layout, a LinearLayout root with the map screen's views plus a
 * filter TextView, its LinearLayout container and a LinearLayout around the card list. inflate
 * creates the tree, and bind resolves eight children by id in a fixed order. Along the way bind
 * wraps the included loader in a LoaderLayoutBinding. Only when every child is present does it
 * call the private constructor, so each public field is non-null.
 */
package com.solvevan.coolncamp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.maps.MapView;
import com.solvevan.coolncamp.R;

public final class MapHotesActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Held as a nested binding rather than a raw view, so callers reach the loader's children
   * through this object.
   */
  @NonNull
  public final LoaderLayoutBinding includeLoaderLayout;

  @NonNull
  public final ImageButton mapActivityClose;

  @NonNull
  public final ConstraintLayout mapActivityContentLayout;

  @NonNull
  public final TextView mapActivityFilter;

  @NonNull
  public final LinearLayout mapActivityFilterLayout;

  @NonNull
  public final MapView mapActivityMapview;

  @NonNull
  public final LinearLayout mapCardLayout;

  @NonNull
  public final RecyclerView mapCardViewRecyclerview;

  /**
   * Private. Every argument comes from a successful lookup in bind, so nothing here checks again
   * for null.
   */
  private MapHotesActivityBinding(@NonNull LinearLayout rootView,
      @NonNull LoaderLayoutBinding includeLoaderLayout, @NonNull ImageButton mapActivityClose,
      @NonNull ConstraintLayout mapActivityContentLayout, @NonNull TextView mapActivityFilter,
      @NonNull LinearLayout mapActivityFilterLayout, @NonNull MapView mapActivityMapview,
      @NonNull LinearLayout mapCardLayout, @NonNull RecyclerView mapCardViewRecyclerview) {
    this.rootView = rootView;
    this.includeLoaderLayout = includeLoaderLayout;
    this.mapActivityClose = mapActivityClose;
    this.mapActivityContentLayout = mapActivityContentLayout;
    this.mapActivityFilter = mapActivityFilter;
    this.mapActivityFilterLayout = mapActivityFilterLayout;
    this.mapActivityMapview = mapActivityMapview;
    this.mapCardLayout = mapCardLayout;
    this.mapCardViewRecyclerview = mapCardViewRecyclerview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapHotesActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapHotesActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so parent only supplies layout params. With attachToParent true,
    // the addView call below requires a non-null parent. The one-argument inflate always passes
    // null and false.
    View root = inflater.inflate(R.layout.map_hotes_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapHotesActivityBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.include_loader_layout;
      // Looked up as a plain View. Only the include's root is checked here;
      // LoaderLayoutBinding.bind resolves the views inside it.
      View includeLoaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeLoaderLayout == null) {
        break missingId;
      }
      LoaderLayoutBinding binding_includeLoaderLayout = LoaderLayoutBinding.bind(includeLoaderLayout);

      id = R.id.map_activity_close;
      ImageButton mapActivityClose = ViewBindings.findChildViewById(rootView, id);
      if (mapActivityClose == null) {
        break missingId;
      }

      id = R.id.map_activity_content_layout;
      ConstraintLayout mapActivityContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (mapActivityContentLayout == null) {
        break missingId;
      }

      // The filter views are checked after the content layout. If both the content layout and the
      // filter were missing, the message would name map_activity_content_layout, because the first
      // break wins.
      id = R.id.map_activity_filter;
      TextView mapActivityFilter = ViewBindings.findChildViewById(rootView, id);
      if (mapActivityFilter == null) {
        break missingId;
      }

      id = R.id.map_activity_filter_layout;
      LinearLayout mapActivityFilterLayout = ViewBindings.findChildViewById(rootView, id);
      if (mapActivityFilterLayout == null) {
        break missingId;
      }

      id = R.id.map_activity_mapview;
      MapView mapActivityMapview = ViewBindings.findChildViewById(rootView, id);
      if (mapActivityMapview == null) {
        break missingId;
      }

      id = R.id.map_card_layout;
      LinearLayout mapCardLayout = ViewBindings.findChildViewById(rootView, id);
      if (mapCardLayout == null) {
        break missingId;
      }

      id = R.id.map_card_view_recyclerview;
      RecyclerView mapCardViewRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (mapCardViewRecyclerview == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root and throws ClassCastException for any other root
      // type.
      return new MapHotesActivityBinding((LinearLayout) rootView, binding_includeLoaderLayout,
          mapActivityClose, mapActivityContentLayout, mapActivityFilter, mapActivityFilterLayout,
          mapActivityMapview, mapCardLayout, mapCardViewRecyclerview);
    }
    // id still holds the last value written before the break, so this yields the resource name of
    // the view that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
