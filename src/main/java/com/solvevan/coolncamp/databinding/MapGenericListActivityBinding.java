/*
 * Holds the views of the map_generic_list_activity layout: a LinearLayout root with an included
 * loader layout, a close ImageButton, a ConstraintLayout container, a Google Maps MapView and a
 * RecyclerView. inflate builds the view tree and hands it to bind. bind finds each view by id in a
 * fixed order and stops at the first one missing. The included loader is wrapped in its own
 * LoaderLayoutBinding rather than kept as a plain view.
 */
package com.solvevan.coolncamp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.maps.MapView;
import com.solvevan.coolncamp.R;

public final class MapGenericListActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding built during bind from the include's root view.
   */
  @NonNull
  public final LoaderLayoutBinding includeLoaderLayout;

  @NonNull
  public final ImageButton mapActivityClose;

  @NonNull
  public final ConstraintLayout mapActivityContentLayout;

  /**
   * Only the view is held here; a Maps SDK MapView still needs its lifecycle callbacks forwarded
   * by whoever owns this binding.
   */
  @NonNull
  public final MapView mapActivityMapview;

  @NonNull
  public final RecyclerView mapCardViewRecyclerview;

  private MapGenericListActivityBinding(@NonNull LinearLayout rootView,
      @NonNull LoaderLayoutBinding includeLoaderLayout, @NonNull ImageButton mapActivityClose,
      @NonNull ConstraintLayout mapActivityContentLayout, @NonNull MapView mapActivityMapview,
      @NonNull RecyclerView mapCardViewRecyclerview) {
    this.rootView = rootView;
    this.includeLoaderLayout = includeLoaderLayout;
    this.mapActivityClose = mapActivityClose;
    this.mapActivityContentLayout = mapActivityContentLayout;
    this.mapActivityMapview = mapActivityMapview;
    this.mapCardViewRecyclerview = mapCardViewRecyclerview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapGenericListActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapGenericListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, with parent used only for layout params. Attaching happens below, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.map_generic_list_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapGenericListActivityBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.include_loader_layout;
      // Found as a plain View because the root type belongs to the included layout. The null check
      // covers only that root; the views inside it are resolved by LoaderLayoutBinding.bind.
      View includeLoaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeLoaderLayout == null) {
        break missingId;
      }
      LoaderLayoutBinding binding_includeLoaderLayout = LoaderLayoutBinding.bind(includeLoaderLayout);

      // Checks run in field order, so when several views are missing, the earliest one in this
      // sequence is the one reported.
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

      id = R.id.map_activity_mapview;
      MapView mapActivityMapview = ViewBindings.findChildViewById(rootView, id);
      if (mapActivityMapview == null) {
        break missingId;
      }

      id = R.id.map_card_view_recyclerview;
      RecyclerView mapCardViewRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (mapCardViewRecyclerview == null) {
        break missingId;
      }

      // Casting assumes a LinearLayout root; any other root type throws ClassCastException.
      return new MapGenericListActivityBinding((LinearLayout) rootView,
          binding_includeLoaderLayout, mapActivityClose, mapActivityContentLayout,
          mapActivityMapview, mapCardViewRecyclerview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
