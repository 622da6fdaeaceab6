/*
 * Wraps the sejour_detail_surplace_activites_activite_participants_choix_activity layout in typed
 * references to an included loader section, an add button, an app bar, a list and a toolbar. Both
 * inflate overloads build the tree and pass its root to bind. Bind resolves each view by id in a
 * fixed order and throws with the resource name of the first one not found. The root must be a
 * CoordinatorLayout and also fills the activity field.
 */
package com.solvevan.coolncamp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.solvevan.coolncamp.R;

public final class SejourDetailSurplaceActivitesActiviteParticipantsChoixActivityBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Nested LoaderLayoutBinding created in bind from the include_loader_layout view, so the caller
   * gets a binding rather than the bare view.
   */
  @NonNull
  public final LoaderLayoutBinding includeLoaderLayout;

  /**
   * Same object as rootView, taken by casting the root rather than by id lookup.
   */
  @NonNull
  public final CoordinatorLayout sejourDetailSurplaceActivitesActiviteParticipantsChoixActivity;

  @NonNull
  public final Button sejourDetailSurplaceActivitesActiviteParticipantsChoixAjouterButton;

  @NonNull
  public final AppBarLayout sejourDetailSurplaceActivitesActiviteParticipantsChoixAppBarLayout;

  @NonNull
  public final RecyclerView sejourDetailSurplaceActivitesActiviteParticipantsChoixRecyclerView;

  @NonNull
  public final Toolbar sejourDetailSurplaceActivitesActiviteParticipantsChoixToolbar;

  /**
   * Private; bind calls it only after all lookups succeed, so no argument is null.
   */
  private SejourDetailSurplaceActivitesActiviteParticipantsChoixActivityBinding(
      @NonNull CoordinatorLayout rootView, @NonNull LoaderLayoutBinding includeLoaderLayout,
      @NonNull CoordinatorLayout sejourDetailSurplaceActivitesActiviteParticipantsChoixActivity,
      @NonNull Button sejourDetailSurplaceActivitesActiviteParticipantsChoixAjouterButton,
      @NonNull AppBarLayout sejourDetailSurplaceActivitesActiviteParticipantsChoixAppBarLayout,
      @NonNull RecyclerView sejourDetailSurplaceActivitesActiviteParticipantsChoixRecyclerView,
      @NonNull Toolbar sejourDetailSurplaceActivitesActiviteParticipantsChoixToolbar) {
    this.rootView = rootView;
    this.includeLoaderLayout = includeLoaderLayout;
    this.sejourDetailSurplaceActivitesActiviteParticipantsChoixActivity = sejourDetailSurplaceActivitesActiviteParticipantsChoixActivity;
    this.sejourDetailSurplaceActivitesActiviteParticipantsChoixAjouterButton = sejourDetailSurplaceActivitesActiviteParticipantsChoixAjouterButton;
    this.sejourDetailSurplaceActivitesActiviteParticipantsChoixAppBarLayout = sejourDetailSurplaceActivitesActiviteParticipantsChoixAppBarLayout;
    this.sejourDetailSurplaceActivitesActiviteParticipantsChoixRecyclerView = sejourDetailSurplaceActivitesActiviteParticipantsChoixRecyclerView;
    this.sejourDetailSurplaceActivitesActiviteParticipantsChoixToolbar = sejourDetailSurplaceActivitesActiviteParticipantsChoixToolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SejourDetailSurplaceActivitesActiviteParticipantsChoixActivityBinding inflate(
      @NonNull LayoutInflater inflater) {
    // The parent is null and nothing is attached, so the root comes back detached with no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SejourDetailSurplaceActivitesActiviteParticipantsChoixActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets it shape the layout params while leaving the attach to
    // the check below.
    View root = inflater.inflate(R.layout.sejour_detail_surplace_activites_activite_participants_choix_activity, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it unchecked.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Returns a complete binding or throws. For example, with both the add button and the toolbar
   * absent, the message names the add button because it is checked first.
   */
  @NonNull
  public static SejourDetailSurplaceActivitesActiviteParticipantsChoixActivityBinding bind(
      @NonNull View rootView) {
    // Any missing view breaks out with its id, used in the error message below.
    int id;
    missingId: {
      id = R.id.include_loader_layout;
      View includeLoaderLayout = rootView.findViewById(id);
      if (includeLoaderLayout == null) {
        break missingId;
      }
      // Wrapped only after the null check, so bind on the include never receives null.
      LoaderLayoutBinding binding_includeLoaderLayout = LoaderLayoutBinding.bind(includeLoaderLayout);

      // Throws ClassCastException if the root is any other view type.
      CoordinatorLayout sejourDetailSurplaceActivitesActiviteParticipantsChoixActivity = (CoordinatorLayout) rootView;

      id = R.id.sejour_detail_surplace_activites_activite_participants_choix_ajouter_button;
      Button sejourDetailSurplaceActivitesActiviteParticipantsChoixAjouterButton = rootView.findViewById(id);
      if (sejourDetailSurplaceActivitesActiviteParticipantsChoixAjouterButton == null) {
        break missingId;
      }

      id = R.id.sejour_detail_surplace_activites_activite_participants_choix_app_bar_layout;
      AppBarLayout sejourDetailSurplaceActivitesActiviteParticipantsChoixAppBarLayout = rootView.findViewById(id);
      if (sejourDetailSurplaceActivitesActiviteParticipantsChoixAppBarLayout == null) {
        break missingId;
      }

      // This id is written in camel case, unlike its neighbors, and must match the layout's
      // spelling.
      id = R.id.sejour_detail_surplace_activites_activite_participants_choix_recyclerView;
      RecyclerView sejourDetailSurplaceActivitesActiviteParticipantsChoixRecyclerView = rootView.findViewById(id);
      if (sejourDetailSurplaceActivitesActiviteParticipantsChoixRecyclerView == null) {
        break missingId;
      }

      id = R.id.sejour_detail_surplace_activites_activite_participants_choix_toolbar;
      Toolbar sejourDetailSurplaceActivitesActiviteParticipantsChoixToolbar = rootView.findViewById(id);
      if (sejourDetailSurplaceActivitesActiviteParticipantsChoixToolbar == null) {
        break missingId;
      }

      return new SejourDetailSurplaceActivitesActiviteParticipantsChoixActivityBinding((CoordinatorLayout) rootView,
          binding_includeLoaderLayout, sejourDetailSurplaceActivitesActiviteParticipantsChoixActivity,
          sejourDetailSurplaceActivitesActiviteParticipantsChoixAjouterButton,
          sejourDetailSurplaceActivitesActiviteParticipantsChoixAppBarLayout,
          sejourDetailSurplaceActivitesActiviteParticipantsChoixRecyclerView,
          sejourDetailSurplaceActivitesActiviteParticipantsChoixToolbar);
    }
    // Only reached through a break, with id holding the view that was not found; getResourceName
    // renders it as package:type/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
