/*
 * Binds the home_hotes_search_engine_when_filter_activity layout into typed references for its two
 * date pickers and two buttons. A caller either inflates through inflate, which passes the new
 * tree to bind, or binds an existing tree. bind looks each view up in a fixed order. It then
 * builds the instance through the private constructor, or throws naming the first missing id.
 */
package com.solvevan.coolncamp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.solvevan.coolncamp.R;

/**
 * Typed handles for the views in home_hotes_search_engine_when_filter_activity: the arrival and
 * departure dates and the two actions.
 */
public final class HomeHotesSearchEngineWhenFilterActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DatePicker whenFiltersDateDebut;

  @NonNull
  public final DatePicker whenFiltersDateFin;

  @NonNull
  public final Button whenFiltersEffacerButton;

  @NonNull
  public final Button whenFiltersValiderButton;

  private HomeHotesSearchEngineWhenFilterActivityBinding(@NonNull LinearLayout rootView,
      @NonNull DatePicker whenFiltersDateDebut,
      @NonNull DatePicker whenFiltersDateFin,
      @NonNull Button whenFiltersEffacerButton,
      @NonNull Button whenFiltersValiderButton) {
    this.rootView = rootView;
    this.whenFiltersDateDebut = whenFiltersDateDebut;
    this.whenFiltersDateFin = whenFiltersDateFin;
    this.whenFiltersEffacerButton = whenFiltersEffacerButton;
    this.whenFiltersValiderButton = whenFiltersValiderButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeHotesSearchEngineWhenFilterActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the result is detached, and its root layout_
    // attributes have no parent to be applied against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeHotesSearchEngineWhenFilterActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the addView below does it on request, so bind receives the
    // layout root, and a null parent with attachToParent true throws there.
    View root = inflater.inflate(R.layout.home_hotes_search_engine_when_filter_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeHotesSearchEngineWhenFilterActivityBinding bind(@NonNull View rootView) {
    int id;
    // If both pickers are missing, id still holds when_filters_date_debut at the break, because
    // the first failed lookup leaves the block before later ids are assigned.
    missingId: {
      id = R.id.when_filters_date_debut;
      DatePicker whenFiltersDateDebut = rootView.findViewById(id);
      if (whenFiltersDateDebut == null) {
        break missingId;
      }
      id = R.id.when_filters_date_fin;
      DatePicker whenFiltersDateFin = rootView.findViewById(id);
      if (whenFiltersDateFin == null) {
        break missingId;
      }
      id = R.id.when_filters_effacer_button;
      Button whenFiltersEffacerButton = rootView.findViewById(id);
      if (whenFiltersEffacerButton == null) {
        break missingId;
      }
      id = R.id.when_filters_valider_button;
      Button whenFiltersValiderButton = rootView.findViewById(id);
      if (whenFiltersValiderButton == null) {
        break missingId;
      }
      // Both pickers are handed over as found; no check between the two pickers' values is made
      // here.
      return new HomeHotesSearchEngineWhenFilterActivityBinding((LinearLayout) rootView, whenFiltersDateDebut, whenFiltersDateFin, whenFiltersEffacerButton, whenFiltersValiderButton);
    }
    // The message is built from the resource name: a missing when_filters_valider_button yields
    // "Missing required view with ID: " followed by its package:id/when_filters_valider_button
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
