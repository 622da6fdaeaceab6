/*
 * Gives typed access to the views of locations_emplacements_detail_activity, whose
 * CoordinatorLayout root is held twice, as rootView and as locationsEmplacementsDetailContent. The
 * inflate overloads build the hierarchy and defer to bind. bind casts the root, then resolves
 * eighteen descendants by id one after another and stops at the first that is absent. The private
 * constructor receives only references that were already checked. Every public field is therefore
 * non-null and points into the same inflated tree for the life of the binding.
 */
package com.solvevan.coolncamp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.glide.slider.library.SliderLayout;
import com.solvevan.coolncamp.R;
import com.solvevan.coolncamp.views.custom.LocationsEmplacementsIdentiteLayout;

/**
 * Typed handles for the views in locations_emplacements_detail_activity.
 */
public final class LocationsEmplacementsDetailActivityBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Same object as rootView, cast once in bind; there is no separate id lookup for it.
   */
  @NonNull
  public final CoordinatorLayout locationsEmplacementsDetailContent;

  @NonNull
  public final Toolbar locationsEmplacementsDetailToolbar;

  @NonNull
  public final NestedScrollView locationsEmplacementsDetailNestedScrollview;

  @NonNull
  public final ImageView locationsEmplacementsDetailImage;

  /**
   * Typed as the slider class from com.glide.slider.library. bind only accepts a view under this
   * id that is an instance of that class.
   */
  @NonNull
  public final SliderLayout locationsEmplacementsDetailSlider;

  /**
   * Like every TextView field here, any TextView subclass placed under this id also binds.
   */
  @NonNull
  public final TextView locationsEmplacementsDetailPhotosNonContractuelles;

  @NonNull
  public final TextView locationsEmplacementsDetailNouveaute;

  @NonNull
  public final TextView locationsEmplacementsDetailGroupe;

  /**
   * Project custom view type. The element with this id must be this class or a subclass, or bind
   * throws a ClassCastException.
   */
  @NonNull
  public final LocationsEmplacementsIdentiteLayout locationsEmplacementsDetailIdentiteLayout;

  @NonNull
  public final TextView locationsEmplacementsDetailSurface;

  @NonNull
  public final GridLayout locationsEmplacementsDetailIconsLayout;

  @NonNull
  public final TextView locationsEmplacementsDetailPresentation;

  /**
   * Only the handle is held. No adapter or layout manager is set in this class, so the caller
   * configures the list.
   */
  @NonNull
  public final RecyclerView locationsEmplacementsDetailCaracRecyclerview;

  @NonNull
  public final LinearLayout locationsEmplacementsDetailPrixLayout;

  /**
   * Declared as TextView. An EditText under this id would also bind, since EditText extends
   * TextView.
   */
  @NonNull
  public final TextView locationsEmplacementsDetailSearchEngineFiltersWhenEdittext;

  @NonNull
  public final TextView locationsEmplacementsDetailPrixStatutTextview;

  @NonNull
  public final LinearLayout locationsEmplacementsDetailTarifsLayout;

  /**
   * Looked up second to last, just before the button it holds, so a missing layout is reported
   * before a missing button.
   */
  @NonNull
  public final LinearLayout stickyButtonLayout;

  @NonNull
  public final Button stickyButtonTarif;

  private LocationsEmplacementsDetailActivityBinding(@NonNull CoordinatorLayout rootView, @NonNull CoordinatorLayout locationsEmplacementsDetailContent, @NonNull Toolbar locationsEmplacementsDetailToolbar, @NonNull NestedScrollView locationsEmplacementsDetailNestedScrollview, @NonNull ImageView locationsEmplacementsDetailImage, @NonNull SliderLayout locationsEmplacementsDetailSlider, @NonNull TextView locationsEmplacementsDetailPhotosNonContractuelles, @NonNull TextView locationsEmplacementsDetailNouveaute, @NonNull TextView locationsEmplacementsDetailGroupe, @NonNull LocationsEmplacementsIdentiteLayout locationsEmplacementsDetailIdentiteLayout, @NonNull TextView locationsEmplacementsDetailSurface, @NonNull GridLayout locationsEmplacementsDetailIconsLayout, @NonNull TextView locationsEmplacementsDetailPresentation, @NonNull RecyclerView locationsEmplacementsDetailCaracRecyclerview, @NonNull LinearLayout locationsEmplacementsDetailPrixLayout, @NonNull TextView locationsEmplacementsDetailSearchEngineFiltersWhenEdittext, @NonNull TextView locationsEmplacementsDetailPrixStatutTextview, @NonNull LinearLayout locationsEmplacementsDetailTarifsLayout, @NonNull LinearLayout stickyButtonLayout, @NonNull Button stickyButtonTarif) {
    this.rootView = rootView;
    this.locationsEmplacementsDetailContent = locationsEmplacementsDetailContent;
    this.locationsEmplacementsDetailToolbar = locationsEmplacementsDetailToolbar;
    this.locationsEmplacementsDetailNestedScrollview = locationsEmplacementsDetailNestedScrollview;
    this.locationsEmplacementsDetailImage = locationsEmplacementsDetailImage;
    this.locationsEmplacementsDetailSlider = locationsEmplacementsDetailSlider;
    this.locationsEmplacementsDetailPhotosNonContractuelles = locationsEmplacementsDetailPhotosNonContractuelles;
    this.locationsEmplacementsDetailNouveaute = locationsEmplacementsDetailNouveaute;
    this.locationsEmplacementsDetailGroupe = locationsEmplacementsDetailGroupe;
    this.locationsEmplacementsDetailIdentiteLayout = locationsEmplacementsDetailIdentiteLayout;
    this.locationsEmplacementsDetailSurface = locationsEmplacementsDetailSurface;
    this.locationsEmplacementsDetailIconsLayout = locationsEmplacementsDetailIconsLayout;
    this.locationsEmplacementsDetailPresentation = locationsEmplacementsDetailPresentation;
    this.locationsEmplacementsDetailCaracRecyclerview = locationsEmplacementsDetailCaracRecyclerview;
    this.locationsEmplacementsDetailPrixLayout = locationsEmplacementsDetailPrixLayout;
    this.locationsEmplacementsDetailSearchEngineFiltersWhenEdittext = locationsEmplacementsDetailSearchEngineFiltersWhenEdittext;
    this.locationsEmplacementsDetailPrixStatutTextview = locationsEmplacementsDetailPrixStatutTextview;
    this.locationsEmplacementsDetailTarifsLayout = locationsEmplacementsDetailTarifsLayout;
    this.stickyButtonLayout = stickyButtonLayout;
    this.stickyButtonTarif = stickyButtonTarif;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LocationsEmplacementsDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached; the
    // caller adds it wherever it is shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocationsEmplacementsDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root itself and not the parent;
    // attaching, when asked for, is done by the explicit addView below.
    View root = inflater.inflate(R.layout.locations_emplacements_detail_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocationsEmplacementsDetailActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Cast first here. A root that is not a CoordinatorLayout throws a ClassCastException before
      // any lookup, unlike the id failures below, which report a resource name.
      CoordinatorLayout locationsEmplacementsDetailContent = (CoordinatorLayout) rootView;

      // Each findViewById result goes into a typed local. A view with the right id but the wrong
      // class throws a ClassCastException at that assignment rather than taking the missing-view
      // path.
      id = R.id.locations_emplacements_detail_toolbar;
      Toolbar locationsEmplacementsDetailToolbar = rootView.findViewById(id);
      if (locationsEmplacementsDetailToolbar == null) {
        break missingId;
      }

      // The lookup order decides which id the message names when several are missing. If both the
      // image and the slider are absent, only the image id is reported, because the first break
      // ends the block.
      id = R.id.locations_emplacements_detail_nested_scrollview;
      NestedScrollView locationsEmplacementsDetailNestedScrollview = rootView.findViewById(id);
      if (locationsEmplacementsDetailNestedScrollview == null) {
        break missingId;
      }

      id = R.id.locations_emplacements_detail_image;
      ImageView locationsEmplacementsDetailImage = rootView.findViewById(id);
      if (locationsEmplacementsDetailImage == null) {
        break missingId;
      }

      id = R.id.locations_emplacements_detail_slider;
      SliderLayout locationsEmplacementsDetailSlider = rootView.findViewById(id);
      if (locationsEmplacementsDetailSlider == null) {
        break missingId;
      }

      id = R.id.locations_emplacements_detail_photos_non_contractuelles;
      TextView locationsEmplacementsDetailPhotosNonContractuelles = rootView.findViewById(id);
      if (locationsEmplacementsDetailPhotosNonContractuelles == null) {
        break missingId;
      }

      id = R.id.locations_emplacements_detail_nouveaute;
      TextView locationsEmplacementsDetailNouveaute = rootView.findViewById(id);
      if (locationsEmplacementsDetailNouveaute == null) {
        break missingId;
      }

      id = R.id.locations_emplacements_detail_groupe;
      TextView locationsEmplacementsDetailGroupe = rootView.findViewById(id);
      if (locationsEmplacementsDetailGroupe == null) {
        break missingId;
      }

      id = R.id.locations_emplacements_detail_identite_layout;
      // The generic findViewById call infers the custom type from the local, so no explicit cast
      // is written, yet the runtime check still happens.
      LocationsEmplacementsIdentiteLayout locationsEmplacementsDetailIdentiteLayout = rootView.findViewById(id);
      if (locationsEmplacementsDetailIdentiteLayout == null) {
        break missingId;
      }

      id = R.id.locations_emplacements_detail_surface;
      TextView locationsEmplacementsDetailSurface = rootView.findViewById(id);
      if (locationsEmplacementsDetailSurface == null) {
        break missingId;
      }

      id = R.id.locations_emplacements_detail_icons_layout;
      GridLayout locationsEmplacementsDetailIconsLayout = rootView.findViewById(id);
      if (locationsEmplacementsDetailIconsLayout == null) {
        break missingId;
      }

      id = R.id.locations_emplacements_detail_presentation;
      TextView locationsEmplacementsDetailPresentation = rootView.findViewById(id);
      if (locationsEmplacementsDetailPresentation == null) {
        break missingId;
      }

      // Searched across the whole tree from the root, so the view can sit at any depth inside the
      // scroll view as long as its id is unique.
      id = R.id.locations_emplacements_detail_carac_recyclerview;
      RecyclerView locationsEmplacementsDetailCaracRecyclerview = rootView.findViewById(id);
      if (locationsEmplacementsDetailCaracRecyclerview == null) {
        break missingId;
      }

      id = R.id.locations_emplacements_detail_prix_layout;
      LinearLayout locationsEmplacementsDetailPrixLayout = rootView.findViewById(id);
      if (locationsEmplacementsDetailPrixLayout == null) {
        break missingId;
      }

      id = R.id.locations_emplacements_detail_search_engine_filters_when_edittext;
      TextView locationsEmplacementsDetailSearchEngineFiltersWhenEdittext = rootView.findViewById(id);
      if (locationsEmplacementsDetailSearchEngineFiltersWhenEdittext == null) {
        break missingId;
      }

      id = R.id.locations_emplacements_detail_prix_statut_textview;
      TextView locationsEmplacementsDetailPrixStatutTextview = rootView.findViewById(id);
      if (locationsEmplacementsDetailPrixStatutTextview == null) {
        break missingId;
      }

      id = R.id.locations_emplacements_detail_tarifs_layout;
      LinearLayout locationsEmplacementsDetailTarifsLayout = rootView.findViewById(id);
      if (locationsEmplacementsDetailTarifsLayout == null) {
        break missingId;
      }

      // A view with this id found first anywhere in the tree is the one bound. Duplicate ids would
      // silently bind whichever findViewById returns.
      id = R.id.sticky_button_layout;
      LinearLayout stickyButtonLayout = rootView.findViewById(id);
      if (stickyButtonLayout == null) {
        break missingId;
      }

      id = R.id.sticky_button_tarif;
      Button stickyButtonTarif = rootView.findViewById(id);
      if (stickyButtonTarif == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter order. Many neighbours share the
      // type TextView or LinearLayout, so a swap would compile and bind the wrong views.
      return new LocationsEmplacementsDetailActivityBinding((CoordinatorLayout) rootView, locationsEmplacementsDetailContent, locationsEmplacementsDetailToolbar, locationsEmplacementsDetailNestedScrollview, locationsEmplacementsDetailImage, locationsEmplacementsDetailSlider, locationsEmplacementsDetailPhotosNonContractuelles, locationsEmplacementsDetailNouveaute, locationsEmplacementsDetailGroupe, locationsEmplacementsDetailIdentiteLayout, locationsEmplacementsDetailSurface, locationsEmplacementsDetailIconsLayout, locationsEmplacementsDetailPresentation, locationsEmplacementsDetailCaracRecyclerview, locationsEmplacementsDetailPrixLayout, locationsEmplacementsDetailSearchEngineFiltersWhenEdittext, locationsEmplacementsDetailPrixStatutTextview, locationsEmplacementsDetailTarifsLayout, stickyButtonLayout, stickyButtonTarif);
    }
    // Only reached after a break; id then holds the failed lookup, e.g. the name ending in
    // id/sticky_button_tarif when only the button is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
