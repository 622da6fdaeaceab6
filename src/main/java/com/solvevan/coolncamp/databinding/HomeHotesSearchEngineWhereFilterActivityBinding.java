/*
 * Binds the home_hotes_search_engine_where_filter_activity layout into typed references to an
 * AutoCompleteTextView and a LinearLayout under a LinearLayout root. inflate builds the tree and
 * calls bind. bind is the only user of the private constructor; it looks up both ids and throws a
 * NullPointerException naming the first one missing.
 */
package com.solvevan.coolncamp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.solvevan.coolncamp.R;

/**
 * Typed handles for the views in home_hotes_search_engine_where_filter_activity: the campsite name
 * field and the layout the brand's filter delegate fills.
 */
public final class HomeHotesSearchEngineWhereFilterActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as AutoCompleteTextView, so the view under this id must be that class or a subclass,
   * or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AutoCompleteTextView whereFiltersHotesAutocomplete;

  @NonNull
  public final LinearLayout whereFiltersLayout;

  private HomeHotesSearchEngineWhereFilterActivityBinding(@NonNull LinearLayout rootView,
      @NonNull AutoCompleteTextView whereFiltersHotesAutocomplete,
      @NonNull LinearLayout whereFiltersLayout) {
    this.rootView = rootView;
    this.whereFiltersHotesAutocomplete = whereFiltersHotesAutocomplete;
    this.whereFiltersLayout = whereFiltersLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeHotesSearchEngineWhereFilterActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeHotesSearchEngineWhereFilterActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and then added by hand, so bind is given the layout's root even when
    // attaching.
    View root = inflater.inflate(R.layout.home_hotes_search_engine_where_filter_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeHotesSearchEngineWhereFilterActivityBinding bind(@NonNull View rootView) {
    int id;
    // With only two lookups, id at the break is where_filters_hotes_autocomplete if that view is
    // missing, and where_filters_layout otherwise.
    missingId: {
      id = R.id.where_filters_hotes_autocomplete;
      AutoCompleteTextView whereFiltersHotesAutocomplete = rootView.findViewById(id);
      if (whereFiltersHotesAutocomplete == null) {
        break missingId;
      }
      id = R.id.where_filters_layout;
      LinearLayout whereFiltersLayout = rootView.findViewById(id);
      if (whereFiltersLayout == null) {
        break missingId;
      }
      return new HomeHotesSearchEngineWhereFilterActivityBinding((LinearLayout) rootView, whereFiltersHotesAutocomplete, whereFiltersLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
