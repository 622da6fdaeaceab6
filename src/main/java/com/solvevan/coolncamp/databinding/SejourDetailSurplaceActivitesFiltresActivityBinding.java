/*
 * Binds a filter screen whose LinearLayout root holds a toolbar include, a loader include, several
 * LinearLayouts, a TextView, the app's FlowLayout, a RecyclerView and two Buttons, all exposed as
 * non-null fields. Both inflate overloads end in bind, which is also the entry point for an
 * already inflated root. bind resolves each id in turn and wraps the two includes in their own
 * bindings. It returns a binding only when all twelve handles, the root included, are present, and
 * otherwise throws with the name of the first missing id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.solvevan.coolncamp.R;
import com.solvevan.coolncamp.views.util.FlowLayout;

/**
 * Typed handles for the views in sejour_detail_surplace_activites_filtres_activity.
 */
public final class SejourDetailSurplaceActivitesFiltresActivityBinding implements ViewBinding {
  /**
   * Root of the bound tree, handed out by getRoot and cast to LinearLayout in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Toolbar include kept as its own binding, so callers reach its inner views through fields
   * rather than lookups.
   */
  @NonNull
  public final ToolbarChevronLeftLayoutBinding includeToolbarLayout;

  /**
   * Loader include, bound the same way as the toolbar.
   */
  @NonNull
  public final LoaderLayoutBinding includeLoaderLayout;

  @NonNull
  public final LinearLayout animationsFiltresContentLayout;

  @NonNull
  public final LinearLayout animationsFiltresPariticipantsLayout;

  @NonNull
  public final TextView animationsFiltresPariticipantsTextview;

  /**
   * A FlowLayout from the app's own views.util package, not a platform widget. The layout must
   * declare this exact class, or binding fails with a ClassCastException.
   */
  @NonNull
  public final FlowLayout animationsFiltresPariticipantsFlowlayout;

  @NonNull
  public final LinearLayout animationsFiltresPariticipantsAccrocheLayout;

  @NonNull
  public final LinearLayout animationsFiltresCategoriesLayout;

  /**
   * The only RecyclerView in this layout. Nothing here configures its adapter or layout manager.
   */
  @NonNull
  public final RecyclerView animationsFiltresCategoriesRecyclerview;

  /**
   * Both buttons are required. A layout missing either one makes bind throw before any binding
   * exists.
   */
  @NonNull
  public final Button animationsFiltresResetButton;

  @NonNull
  public final Button animationsFiltresSearchButton;

  /**
   * Private: bind is the only way to get an instance, and it passes only views it has found.
   */
  private SejourDetailSurplaceActivitesFiltresActivityBinding(@NonNull LinearLayout rootView, @NonNull ToolbarChevronLeftLayoutBinding includeToolbarLayout, @NonNull LoaderLayoutBinding includeLoaderLayout, @NonNull LinearLayout animationsFiltresContentLayout, @NonNull LinearLayout animationsFiltresPariticipantsLayout, @NonNull TextView animationsFiltresPariticipantsTextview, @NonNull FlowLayout animationsFiltresPariticipantsFlowlayout, @NonNull LinearLayout animationsFiltresPariticipantsAccrocheLayout, @NonNull LinearLayout animationsFiltresCategoriesLayout, @NonNull RecyclerView animationsFiltresCategoriesRecyclerview, @NonNull Button animationsFiltresResetButton, @NonNull Button animationsFiltresSearchButton) {
    this.rootView = rootView;
    this.includeToolbarLayout = includeToolbarLayout;
    this.includeLoaderLayout = includeLoaderLayout;
    this.animationsFiltresContentLayout = animationsFiltresContentLayout;
    this.animationsFiltresPariticipantsLayout = animationsFiltresPariticipantsLayout;
    this.animationsFiltresPariticipantsTextview = animationsFiltresPariticipantsTextview;
    this.animationsFiltresPariticipantsFlowlayout = animationsFiltresPariticipantsFlowlayout;
    this.animationsFiltresPariticipantsAccrocheLayout = animationsFiltresPariticipantsAccrocheLayout;
    this.animationsFiltresCategoriesLayout = animationsFiltresCategoriesLayout;
    this.animationsFiltresCategoriesRecyclerview = animationsFiltresCategoriesRecyclerview;
    this.animationsFiltresResetButton = animationsFiltresResetButton;
    this.animationsFiltresSearchButton = animationsFiltresSearchButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SejourDetailSurplaceActivitesFiltresActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the returned root has no container layout params until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SejourDetailSurplaceActivitesFiltresActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false because inflate would otherwise return parent, while bind needs the
    // layout's own root. parent is still passed so layout params come from it.
    View root = inflater.inflate(R.layout.sejour_detail_surplace_activites_filtres_activity, parent, false);
    if (attachToParent) {
      // parent must be non-null here, since the attach happens by hand.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SejourDetailSurplaceActivitesFiltresActivityBinding bind(@NonNull View rootView) {
    // Tracks the id of the current lookup, so the error path below can name the view that was not
    // found.
    int id;
    // Each break leaves this block and skips the constructor call, so only a complete set of views
    // ever reaches the return.
    missingId: {
      id = R.id.include_toolbar_layout;
      // ViewBindings.findChildViewById looks through the root's children and their subtrees but
      // never matches the root itself.
      View includeToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbarLayout == null) {
        break missingId;
      }
      // Binding the include here gives the field typed access to the toolbar's contents.
      ToolbarChevronLeftLayoutBinding binding_includeToolbarLayout = ToolbarChevronLeftLayoutBinding.bind(includeToolbarLayout);

      id = R.id.include_loader_layout;
      View includeLoaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeLoaderLayout == null) {
        break missingId;
      }
      LoaderLayoutBinding binding_includeLoaderLayout = LoaderLayoutBinding.bind(includeLoaderLayout);

      id = R.id.animations_filtres_content_layout;
      LinearLayout animationsFiltresContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (animationsFiltresContentLayout == null) {
        break missingId;
      }

      id = R.id.animations_filtres_pariticipants_layout;
      LinearLayout animationsFiltresPariticipantsLayout = ViewBindings.findChildViewById(rootView, id);
      if (animationsFiltresPariticipantsLayout == null) {
        break missingId;
      }

      id = R.id.animations_filtres_pariticipants_textview;
      TextView animationsFiltresPariticipantsTextview = ViewBindings.findChildViewById(rootView, id);
      if (animationsFiltresPariticipantsTextview == null) {
        break missingId;
      }

      id = R.id.animations_filtres_pariticipants_flowlayout;
      // findChildViewById infers its type from this assignment, so a view with this id of a
      // different class throws a ClassCastException here.
      FlowLayout animationsFiltresPariticipantsFlowlayout = ViewBindings.findChildViewById(rootView, id);
      if (animationsFiltresPariticipantsFlowlayout == null) {
        break missingId;
      }

      id = R.id.animations_filtres_pariticipants_accroche_layout;
      LinearLayout animationsFiltresPariticipantsAccrocheLayout = ViewBindings.findChildViewById(rootView, id);
      if (animationsFiltresPariticipantsAccrocheLayout == null) {
        break missingId;
      }

      id = R.id.animations_filtres_categories_layout;
      LinearLayout animationsFiltresCategoriesLayout = ViewBindings.findChildViewById(rootView, id);
      if (animationsFiltresCategoriesLayout == null) {
        break missingId;
      }

      id = R.id.animations_filtres_categories_recyclerview;
      RecyclerView animationsFiltresCategoriesRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (animationsFiltresCategoriesRecyclerview == null) {
        break missingId;
      }

      id = R.id.animations_filtres_reset_button;
      Button animationsFiltresResetButton = ViewBindings.findChildViewById(rootView, id);
      if (animationsFiltresResetButton == null) {
        break missingId;
      }

      id = R.id.animations_filtres_search_button;
      Button animationsFiltresSearchButton = ViewBindings.findChildViewById(rootView, id);
      if (animationsFiltresSearchButton == null) {
        break missingId;
      }

      // The root cast runs only after every lookup has passed, so a wrong root type surfaces here
      // rather than as a missing-id error.
      return new SejourDetailSurplaceActivitesFiltresActivityBinding((LinearLayout) rootView, binding_includeToolbarLayout, binding_includeLoaderLayout, animationsFiltresContentLayout, animationsFiltresPariticipantsLayout, animationsFiltresPariticipantsTextview, animationsFiltresPariticipantsFlowlayout, animationsFiltresPariticipantsAccrocheLayout, animationsFiltresCategoriesLayout, animationsFiltresCategoriesRecyclerview, animationsFiltresResetButton, animationsFiltresSearchButton);
    }
    // The name has the form package:type/entry. For example, a missing reset button gives
    // com.solvevan.coolncamp:id/animations_filtres_reset_button.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing at bind time means a layout that lost a required view breaks immediately instead of
    // leaving a null handle.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
