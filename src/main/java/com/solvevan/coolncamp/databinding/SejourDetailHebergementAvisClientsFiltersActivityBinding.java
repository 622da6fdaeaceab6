/*
 * Gives typed access to the views of the sejour_detail_hebergement_avis_clients_filters_activity
 * layout. Either inflate overload inflates the layout and hands its root to bind. bind looks up
 * each required child in a fixed order, wraps the loader and toolbar includes in nested bindings,
 * and builds the object through the private constructor. The fields include two FilterCriteriaView
 * widgets and a FlowLayout, which are app view types, alongside a RecyclerView and action
 * controls. If any required view is missing, bind throws and no binding is returned.
 */
package com.solvevan.coolncamp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvevan.coolncamp.R;
import com.solvevan.coolncamp.views.custom.FilterCriteriaView;
import com.solvevan.coolncamp.views.util.FlowLayout;

public final class SejourDetailHebergementAvisClientsFiltersActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LoaderLayoutBinding includeLoaderLayout;

  /**
   * Typed ToolbarCloseLayoutBinding, unlike the reviews screen, which binds the same include id as
   * a chevron-left toolbar.
   */
  @NonNull
  public final ToolbarCloseLayoutBinding includeToolbarLayout;

  /**
   * Custom filter widgets are held by their own class, so callers use FilterCriteriaView's API
   * directly without casting.
   */
  @NonNull
  public final FilterCriteriaView sejourDetailHerbergementAvisClientsFiltreEmplacement;

  @NonNull
  public final RecyclerView sejourDetailHerbergementAvisClientsFiltreLangueRecyclerview;

  @NonNull
  public final FilterCriteriaView sejourDetailHerbergementAvisClientsFiltreLocation;

  @NonNull
  public final Button sejourDetailHerbergementAvisClientsFiltreRechercherButton;

  /**
   * Declared as a TextView, not a Button, so the layout must use a TextView-compatible widget
   * under this id.
   */
  @NonNull
  public final TextView sejourDetailHerbergementAvisClientsFiltreResetButton;

  /**
   * Held as the app's FlowLayout type; a plain ViewGroup under this id fails the cast in bind.
   */
  @NonNull
  public final FlowLayout sejourDetailHerbergementAvisClientsFiltreTypeHebergementLayout;

  @NonNull
  public final LinearLayout sejourDetailHerbergementAvisClientsFiltresLayout;

  @NonNull
  public final LinearLayout sejourDetailHerbergementAvisClientsGeneralLayout;

  /**
   * Only assigns fields. bind has already checked every argument against null before calling it.
   */
  private SejourDetailHebergementAvisClientsFiltersActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull LoaderLayoutBinding includeLoaderLayout,
      @NonNull ToolbarCloseLayoutBinding includeToolbarLayout,
      @NonNull FilterCriteriaView sejourDetailHerbergementAvisClientsFiltreEmplacement,
      @NonNull RecyclerView sejourDetailHerbergementAvisClientsFiltreLangueRecyclerview,
      @NonNull FilterCriteriaView sejourDetailHerbergementAvisClientsFiltreLocation,
      @NonNull Button sejourDetailHerbergementAvisClientsFiltreRechercherButton,
      @NonNull TextView sejourDetailHerbergementAvisClientsFiltreResetButton,
      @NonNull FlowLayout sejourDetailHerbergementAvisClientsFiltreTypeHebergementLayout,
      @NonNull LinearLayout sejourDetailHerbergementAvisClientsFiltresLayout,
      @NonNull LinearLayout sejourDetailHerbergementAvisClientsGeneralLayout) {
    this.rootView = rootView;
    this.includeLoaderLayout = includeLoaderLayout;
    this.includeToolbarLayout = includeToolbarLayout;
    this.sejourDetailHerbergementAvisClientsFiltreEmplacement = sejourDetailHerbergementAvisClientsFiltreEmplacement;
    this.sejourDetailHerbergementAvisClientsFiltreLangueRecyclerview = sejourDetailHerbergementAvisClientsFiltreLangueRecyclerview;
    this.sejourDetailHerbergementAvisClientsFiltreLocation = sejourDetailHerbergementAvisClientsFiltreLocation;
    this.sejourDetailHerbergementAvisClientsFiltreRechercherButton = sejourDetailHerbergementAvisClientsFiltreRechercherButton;
    this.sejourDetailHerbergementAvisClientsFiltreResetButton = sejourDetailHerbergementAvisClientsFiltreResetButton;
    this.sejourDetailHerbergementAvisClientsFiltreTypeHebergementLayout = sejourDetailHerbergementAvisClientsFiltreTypeHebergementLayout;
    this.sejourDetailHerbergementAvisClientsFiltresLayout = sejourDetailHerbergementAvisClientsFiltresLayout;
    this.sejourDetailHerbergementAvisClientsGeneralLayout = sejourDetailHerbergementAvisClientsGeneralLayout;
  }

  /**
   * Returns the view passed to bind, cast to RelativeLayout.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SejourDetailHebergementAvisClientsFiltersActivityBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SejourDetailHebergementAvisClientsFiltersActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so the parent only supplies layout params; the addView below does
    // the attaching when requested.
    View root = inflater.inflate(R.layout.sejour_detail_hebergement_avis_clients_filters_activity, parent, false);
    // A true attachToParent with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after any attach, so a failing bind still leaves the root added to parent.
    return bind(root);
  }

  /**
   * rootView must be this layout's root. Lookups follow the order below, and only the first
   * missing id is reported. For example, with both the reset button and the general layout absent,
   * the message names sejour_detail_herbergement_avis_clients_filtre_reset_button.
   */
  @NonNull
  public static SejourDetailHebergementAvisClientsFiltersActivityBinding bind(
      @NonNull View rootView) {
    // A missing view leaves the block with its id, which is reported below.
    int id;
    // A break skips the return and leaves id set to the failed lookup, for the error path after
    // the block.
    missingId: {
      id = R.id.include_loader_layout;
      View includeLoaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeLoaderLayout == null) {
        break missingId;
      }
      // The include is bound right after it is found, so its own lookups run before the checks for
      // this layout's views.
      LoaderLayoutBinding binding_includeLoaderLayout = LoaderLayoutBinding.bind(includeLoaderLayout);

      id = R.id.include_toolbar_layout;
      View includeToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbarLayout == null) {
        break missingId;
      }
      // The toolbar include gets the close-toolbar binding, which must match the layout actually
      // included under this id.
      ToolbarCloseLayoutBinding binding_includeToolbarLayout = ToolbarCloseLayoutBinding.bind(includeToolbarLayout);

      id = R.id.sejour_detail_herbergement_avis_clients_filtre_emplacement;
      // The assignment casts to FilterCriteriaView, so a view of another class under this id
      // throws ClassCastException rather than being treated as missing.
      FilterCriteriaView sejourDetailHerbergementAvisClientsFiltreEmplacement = ViewBindings.findChildViewById(rootView, id);
      if (sejourDetailHerbergementAvisClientsFiltreEmplacement == null) {
        break missingId;
      }

      id = R.id.sejour_detail_herbergement_avis_clients_filtre_langue_recyclerview;
      RecyclerView sejourDetailHerbergementAvisClientsFiltreLangueRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (sejourDetailHerbergementAvisClientsFiltreLangueRecyclerview == null) {
        break missingId;
      }

      id = R.id.sejour_detail_herbergement_avis_clients_filtre_location;
      FilterCriteriaView sejourDetailHerbergementAvisClientsFiltreLocation = ViewBindings.findChildViewById(rootView, id);
      if (sejourDetailHerbergementAvisClientsFiltreLocation == null) {
        break missingId;
      }

      id = R.id.sejour_detail_herbergement_avis_clients_filtre_rechercher_button;
      // Cast to Button at the assignment, which a plain TextView under this id would fail.
      Button sejourDetailHerbergementAvisClientsFiltreRechercherButton = ViewBindings.findChildViewById(rootView, id);
      if (sejourDetailHerbergementAvisClientsFiltreRechercherButton == null) {
        break missingId;
      }

      id = R.id.sejour_detail_herbergement_avis_clients_filtre_reset_button;
      TextView sejourDetailHerbergementAvisClientsFiltreResetButton = ViewBindings.findChildViewById(rootView, id);
      if (sejourDetailHerbergementAvisClientsFiltreResetButton == null) {
        break missingId;
      }

      id = R.id.sejour_detail_herbergement_avis_clients_filtre_type_hebergement_layout;
      FlowLayout sejourDetailHerbergementAvisClientsFiltreTypeHebergementLayout = ViewBindings.findChildViewById(rootView, id);
      if (sejourDetailHerbergementAvisClientsFiltreTypeHebergementLayout == null) {
        break missingId;
      }

      id = R.id.sejour_detail_herbergement_avis_clients_filtres_layout;
      LinearLayout sejourDetailHerbergementAvisClientsFiltresLayout = ViewBindings.findChildViewById(rootView, id);
      if (sejourDetailHerbergementAvisClientsFiltresLayout == null) {
        break missingId;
      }

      id = R.id.sejour_detail_herbergement_avis_clients_general_layout;
      LinearLayout sejourDetailHerbergementAvisClientsGeneralLayout = ViewBindings.findChildViewById(rootView, id);
      if (sejourDetailHerbergementAvisClientsGeneralLayout == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded. The cast still throws ClassCastException if
      // the root is not a RelativeLayout.
      return new SejourDetailHebergementAvisClientsFiltersActivityBinding((RelativeLayout) rootView,
          binding_includeLoaderLayout, binding_includeToolbarLayout,
          sejourDetailHerbergementAvisClientsFiltreEmplacement,
          sejourDetailHerbergementAvisClientsFiltreLangueRecyclerview,
          sejourDetailHerbergementAvisClientsFiltreLocation,
          sejourDetailHerbergementAvisClientsFiltreRechercherButton,
          sejourDetailHerbergementAvisClientsFiltreResetButton,
          sejourDetailHerbergementAvisClientsFiltreTypeHebergementLayout,
          sejourDetailHerbergementAvisClientsFiltresLayout,
          sejourDetailHerbergementAvisClientsGeneralLayout);
    }
    // getResourceName maps the stored id to a name of the form package:type/entry, so the message
    // identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    // Missing views surface as NullPointerException carrying the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
