/*
 * Binds the views of the locations_emplacements_propositions_item layout, a LinearLayout root
 * holding seven TextViews and one Button. The inflate overloads build the tree from the layout
 * resource and delegate to bind. bind takes the root itself for one field, then looks up the eight
 * children by id in a fixed order. The first lookup that returns null ends the labelled block, and
 * the code after it throws a NullPointerException naming that id. Once built, the binding holds
 * only final references and does no further lookups.
 */
package com.solvevan.coolncamp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvevan.coolncamp.R;

/**
 * A view binding class for the layout file /res/layout/locations_emplacements_propositions_item.xml.
 */
public final class LocationsEmplacementsPropositionsItemBinding implements ViewBinding {

  /**
   * The LinearLayout root returned by getRoot; bind also stores it in
   * locationsEmplacementsNoslocationsItemCardView.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The root itself, assigned from a cast in bind rather than from an id lookup, so it and
   * getRoot() are the same object.
   */
  @NonNull
  public final LinearLayout locationsEmplacementsNoslocationsItemCardView;

  @NonNull
  public final TextView locationsEmplacementsPropositionsItemPropositionDisponibiliteTextview;

  @NonNull
  public final TextView locationsEmplacementsPropositionsItemPropositionLibelleTextview;

  @NonNull
  public final TextView locationsEmplacementsPropositionsItemPropositionNbNuitsTextview;

  @NonNull
  public final TextView locationsEmplacementsPropositionsItemPropositionTarifBarreTextview;

  @NonNull
  public final TextView locationsEmplacementsPropositionsItemPropositionTarifComplementTextview;

  @NonNull
  public final TextView locationsEmplacementsPropositionsItemPropositionTarifReductionTextview;

  /**
   * Like the other TextView fields, bound by its own id; none of them is optional, so a layout
   * missing any one makes bind throw.
   */
  @NonNull
  public final TextView locationsEmplacementsPropositionsItemPropositionTarifTextview;

  /**
   * The only field that is not a TextView; the view under its id must be a Button or a subclass,
   * since the generic lookup casts to Button on assignment.
   */
  @NonNull
  public final Button locationsEmplacementsPropositionsItemReserverButton;

  /**
   * Private: instances come only from bind, which guarantees every argument is non-null.
   */
  private LocationsEmplacementsPropositionsItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout locationsEmplacementsNoslocationsItemCardView,
      @NonNull TextView locationsEmplacementsPropositionsItemPropositionDisponibiliteTextview,
      @NonNull TextView locationsEmplacementsPropositionsItemPropositionLibelleTextview,
      @NonNull TextView locationsEmplacementsPropositionsItemPropositionNbNuitsTextview,
      @NonNull TextView locationsEmplacementsPropositionsItemPropositionTarifBarreTextview,
      @NonNull TextView locationsEmplacementsPropositionsItemPropositionTarifComplementTextview,
      @NonNull TextView locationsEmplacementsPropositionsItemPropositionTarifReductionTextview,
      @NonNull TextView locationsEmplacementsPropositionsItemPropositionTarifTextview,
      @NonNull Button locationsEmplacementsPropositionsItemReserverButton) {
    this.rootView = rootView;
    this.locationsEmplacementsNoslocationsItemCardView = locationsEmplacementsNoslocationsItemCardView;
    this.locationsEmplacementsPropositionsItemPropositionDisponibiliteTextview = locationsEmplacementsPropositionsItemPropositionDisponibiliteTextview;
    this.locationsEmplacementsPropositionsItemPropositionLibelleTextview = locationsEmplacementsPropositionsItemPropositionLibelleTextview;
    this.locationsEmplacementsPropositionsItemPropositionNbNuitsTextview = locationsEmplacementsPropositionsItemPropositionNbNuitsTextview;
    this.locationsEmplacementsPropositionsItemPropositionTarifBarreTextview = locationsEmplacementsPropositionsItemPropositionTarifBarreTextview;
    this.locationsEmplacementsPropositionsItemPropositionTarifComplementTextview = locationsEmplacementsPropositionsItemPropositionTarifComplementTextview;
    this.locationsEmplacementsPropositionsItemPropositionTarifReductionTextview = locationsEmplacementsPropositionsItemPropositionTarifReductionTextview;
    this.locationsEmplacementsPropositionsItemPropositionTarifTextview = locationsEmplacementsPropositionsItemPropositionTarifTextview;
    this.locationsEmplacementsPropositionsItemReserverButton = locationsEmplacementsPropositionsItemReserverButton;
  }

  /**
   * Returns the LinearLayout type, so callers can use linear-layout methods on the root without
   * casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Detached inflate with no container; layout_ attributes on the root element are dropped because
   * no parent supplies layout params.
   */
  @NonNull
  public static LocationsEmplacementsPropositionsItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocationsEmplacementsPropositionsItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so the root gets params built for that
    // container while inflate still returns the root; attaching here would return the parent and
    // break bind.
    View root = inflater.inflate(R.layout.locations_emplacements_propositions_item, parent, false);
    // If attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocationsEmplacementsPropositionsItemBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up; every break comes after an assignment, so it is set whenever
    // the code after the block runs.
    int id;
    missingId: {
      // The cast happens before any id lookup, so a root of the wrong type fails with
      // ClassCastException before any child is checked; no break can occur before the first lookup
      // assigns id.
      LinearLayout locationsEmplacementsNoslocationsItemCardView = (LinearLayout) rootView;

      id = R.id.locations_emplacements_propositions_item_proposition_disponibilite_textview;
      // Lookups run in field order; if two views are missing, only the earlier one is reported.
      TextView locationsEmplacementsPropositionsItemPropositionDisponibiliteTextview = ViewBindings.findChildViewById(rootView, id);
      if (locationsEmplacementsPropositionsItemPropositionDisponibiliteTextview == null) {
        break missingId;
      }

      id = R.id.locations_emplacements_propositions_item_proposition_libelle_textview;
      TextView locationsEmplacementsPropositionsItemPropositionLibelleTextview = ViewBindings.findChildViewById(rootView, id);
      if (locationsEmplacementsPropositionsItemPropositionLibelleTextview == null) {
        break missingId;
      }

      id = R.id.locations_emplacements_propositions_item_proposition_nb_nuits_textview;
      TextView locationsEmplacementsPropositionsItemPropositionNbNuitsTextview = ViewBindings.findChildViewById(rootView, id);
      if (locationsEmplacementsPropositionsItemPropositionNbNuitsTextview == null) {
        break missingId;
      }

      id = R.id.locations_emplacements_propositions_item_proposition_tarif_barre_textview;
      TextView locationsEmplacementsPropositionsItemPropositionTarifBarreTextview = ViewBindings.findChildViewById(rootView, id);
      if (locationsEmplacementsPropositionsItemPropositionTarifBarreTextview == null) {
        break missingId;
      }

      id = R.id.locations_emplacements_propositions_item_proposition_tarif_complement_textview;
      TextView locationsEmplacementsPropositionsItemPropositionTarifComplementTextview = ViewBindings.findChildViewById(rootView, id);
      if (locationsEmplacementsPropositionsItemPropositionTarifComplementTextview == null) {
        break missingId;
      }

      id = R.id.locations_emplacements_propositions_item_proposition_tarif_reduction_textview;
      TextView locationsEmplacementsPropositionsItemPropositionTarifReductionTextview = ViewBindings.findChildViewById(rootView, id);
      if (locationsEmplacementsPropositionsItemPropositionTarifReductionTextview == null) {
        break missingId;
      }

      id = R.id.locations_emplacements_propositions_item_proposition_tarif_textview;
      TextView locationsEmplacementsPropositionsItemPropositionTarifTextview = ViewBindings.findChildViewById(rootView, id);
      if (locationsEmplacementsPropositionsItemPropositionTarifTextview == null) {
        break missingId;
      }

      id = R.id.locations_emplacements_propositions_item_reserver_button;
      // A view with this id that is not a Button throws ClassCastException here, not the
      // missing-view exception.
      Button locationsEmplacementsPropositionsItemReserverButton = ViewBindings.findChildViewById(rootView, id);
      if (locationsEmplacementsPropositionsItemReserverButton == null) {
        break missingId;
      }

      // Reached only when all eight children were found; the root is cast again for the first
      // argument.
      return new LocationsEmplacementsPropositionsItemBinding((LinearLayout) rootView,
          locationsEmplacementsNoslocationsItemCardView,
          locationsEmplacementsPropositionsItemPropositionDisponibiliteTextview,
          locationsEmplacementsPropositionsItemPropositionLibelleTextview,
          locationsEmplacementsPropositionsItemPropositionNbNuitsTextview,
          locationsEmplacementsPropositionsItemPropositionTarifBarreTextview,
          locationsEmplacementsPropositionsItemPropositionTarifComplementTextview,
          locationsEmplacementsPropositionsItemPropositionTarifReductionTextview,
          locationsEmplacementsPropositionsItemPropositionTarifTextview,
          locationsEmplacementsPropositionsItemReserverButton);
    }
    // For example, if the layout lacks the reserver button, id still holds
    // R.id.locations_emplacements_propositions_item_reserver_button, and getResourceName gives a
    // package:type/entry name ending in
    // id/locations_emplacements_propositions_item_reserver_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
