/*
 * Binds an activity layout with a LinearLayout root holding a toolbar include, a loader include, a
 * LinearLayout, two RecyclerViews and three TextViews, and exposes each as a non-null field.
 * inflate builds the view tree and passes its root to bind. bind checks the required ids in
 * declaration order, wraps both includes in their own bindings, and throws naming the first id it
 * cannot find.
 */
package com.solvevan.coolncamp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.solvevan.coolncamp.R;

/**
 * Typed handles for the views in sejour_detail_surplace_activites_activity.
 */
public final class SejourDetailSurplaceActivitesActivityBinding implements ViewBinding {
  /**
   * The root of the bound tree. Unlike some layouts, it has no public alias field, so getRoot is
   * the only way to reach it.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The included toolbar, exposed as a ToolbarChevronLeftLayoutBinding so its inner views are
   * reachable by field.
   */
  @NonNull
  public final ToolbarChevronLeftLayoutBinding includeToolbarLayout;

  @NonNull
  public final LoaderLayoutBinding includeLoaderLayout;

  @NonNull
  public final LinearLayout activitesLayout;

  /**
   * One of two separate RecyclerViews. Nothing in this class gives either one an adapter or a
   * layout manager.
   */
  @NonNull
  public final RecyclerView activitesCalendarRecyclerview;

  @NonNull
  public final TextView activitesJourTextview;

  @NonNull
  public final TextView activitesMeteoTextview;

  @NonNull
  public final TextView activitesAucuneActiviteTextview;

  @NonNull
  public final RecyclerView activitesRecyclerview;

  private SejourDetailSurplaceActivitesActivityBinding(@NonNull LinearLayout rootView, @NonNull ToolbarChevronLeftLayoutBinding includeToolbarLayout, @NonNull LoaderLayoutBinding includeLoaderLayout, @NonNull LinearLayout activitesLayout, @NonNull RecyclerView activitesCalendarRecyclerview, @NonNull TextView activitesJourTextview, @NonNull TextView activitesMeteoTextview, @NonNull TextView activitesAucuneActiviteTextview, @NonNull RecyclerView activitesRecyclerview) {
    this.rootView = rootView;
    this.includeToolbarLayout = includeToolbarLayout;
    this.includeLoaderLayout = includeLoaderLayout;
    this.activitesLayout = activitesLayout;
    this.activitesCalendarRecyclerview = activitesCalendarRecyclerview;
    this.activitesJourTextview = activitesJourTextview;
    this.activitesMeteoTextview = activitesMeteoTextview;
    this.activitesAucuneActiviteTextview = activitesAucuneActiviteTextview;
    this.activitesRecyclerview = activitesRecyclerview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SejourDetailSurplaceActivitesActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // The no-parent form: the root is neither attached nor given a container's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SejourDetailSurplaceActivitesActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned value is the inflated root rather than the parent,
    // which is what bind expects.
    View root = inflater.inflate(R.layout.sejour_detail_surplace_activites_activity, parent, false);
    if (attachToParent) {
      // Manual attach. parent must not be null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SejourDetailSurplaceActivitesActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups follow a fixed order starting with the toolbar include. When several ids are
      // missing, the message names whichever comes first in this order.
      id = R.id.include_toolbar_layout;
      View includeToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbarLayout == null) {
        break missingId;
      }
      // The included layout is bound immediately, so the field holds typed handles for the
      // toolbar's inner views.
      ToolbarChevronLeftLayoutBinding binding_includeToolbarLayout = ToolbarChevronLeftLayoutBinding.bind(includeToolbarLayout);

      id = R.id.include_loader_layout;
      View includeLoaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeLoaderLayout == null) {
        break missingId;
      }
      LoaderLayoutBinding binding_includeLoaderLayout = LoaderLayoutBinding.bind(includeLoaderLayout);

      id = R.id.activites_layout;
      // findChildViewById is generic, so this assignment performs the cast. A view with this id
      // but of another class fails here with a ClassCastException.
      LinearLayout activitesLayout = ViewBindings.findChildViewById(rootView, id);
      if (activitesLayout == null) {
        break missingId;
      }

      id = R.id.activites_calendar_recyclerview;
      RecyclerView activitesCalendarRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (activitesCalendarRecyclerview == null) {
        break missingId;
      }

      id = R.id.activites_jour_textview;
      TextView activitesJourTextview = ViewBindings.findChildViewById(rootView, id);
      if (activitesJourTextview == null) {
        break missingId;
      }

      id = R.id.activites_meteo_textview;
      TextView activitesMeteoTextview = ViewBindings.findChildViewById(rootView, id);
      if (activitesMeteoTextview == null) {
        break missingId;
      }

      id = R.id.activites_aucune_activite_textview;
      TextView activitesAucuneActiviteTextview = ViewBindings.findChildViewById(rootView, id);
      if (activitesAucuneActiviteTextview == null) {
        break missingId;
      }

      id = R.id.activites_recyclerview;
      RecyclerView activitesRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (activitesRecyclerview == null) {
        break missingId;
      }

      // The root is cast only after every lookup has succeeded. A LinearLayout-incompatible root
      // therefore surfaces as a ClassCastException at this point, not as a missing-id error.
      return new SejourDetailSurplaceActivitesActivityBinding((LinearLayout) rootView, binding_includeToolbarLayout, binding_includeLoaderLayout, activitesLayout, activitesCalendarRecyclerview, activitesJourTextview, activitesMeteoTextview, activitesAucuneActiviteTextview, activitesRecyclerview);
    }
    // For example, if only the last lookup fails, the message ends with
    // com.solvevan.coolncamp:id/activites_recyclerview.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
