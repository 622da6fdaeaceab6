/*
 * Wraps the home_hotes_search_engine_filters_activity layout in an object with typed fields for
 * its container and two buttons, each found by id under the given root. inflate creates the tree
 * and delegates to bind, the only caller of the private constructor. bind throws a
 * NullPointerException naming the first id it cannot find.
 */
package com.solvevan.coolncamp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.solvevan.coolncamp.R;

/**
 * Typed handles for the views in home_hotes_search_engine_filters_activity: the container the
 * brand's filter delegate fills and the two actions.
 */
public final class HomeHotesSearchEngineFiltersActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as LinearLayout, so the lookup in bind assigns it through an implicit cast; a view with
   * this id of another type throws ClassCastException at that assignment.
   */
  @NonNull
  public final LinearLayout filtersContainer;

  @NonNull
  public final Button filtersEffacerButton;

  @NonNull
  public final Button filtersValiderButton;

  private HomeHotesSearchEngineFiltersActivityBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout filtersContainer,
      @NonNull Button filtersEffacerButton,
      @NonNull Button filtersValiderButton) {
    this.rootView = rootView;
    this.filtersContainer = filtersContainer;
    this.filtersEffacerButton = filtersEffacerButton;
    this.filtersValiderButton = filtersValiderButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeHotesSearchEngineFiltersActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeHotesSearchEngineFiltersActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the explicit addView below, so bind always gets the layout's root;
    // passing attachToParent true with no parent throws a NullPointerException.
    View root = inflater.inflate(R.layout.home_hotes_search_engine_filters_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeHotesSearchEngineFiltersActivityBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order filters_container, filters_effacer_button, filters_valider_button;
    // id is set before each, so after a break it names the first of these that is absent from the
    // tree.
    missingId: {
      id = R.id.filters_container;
      LinearLayout filtersContainer = rootView.findViewById(id);
      if (filtersContainer == null) {
        break missingId;
      }
      id = R.id.filters_effacer_button;
      Button filtersEffacerButton = rootView.findViewById(id);
      if (filtersEffacerButton == null) {
        break missingId;
      }
      id = R.id.filters_valider_button;
      Button filtersValiderButton = rootView.findViewById(id);
      if (filtersValiderButton == null) {
        break missingId;
      }
      // The root is cast only here, after the three lookups; a root that is not a LinearLayout
      // throws ClassCastException.
      return new HomeHotesSearchEngineFiltersActivityBinding((LinearLayout) rootView, filtersContainer, filtersEffacerButton, filtersValiderButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
