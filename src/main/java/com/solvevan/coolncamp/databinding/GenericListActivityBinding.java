/*
 * Binds the generic_list_activity layout: it locates an empty-state TextView, a ConstraintLayout,
 * a RecyclerView and two included layouts under a LinearLayout root. Callers go through inflate,
 * which ends in bind, or call bind on a root they already have. bind fills every field before the
 * constructor runs, or throws naming the first id it could not find.
 */
package com.solvevan.coolncamp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvevan.coolncamp.R;

public final class GenericListActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as TextView, so a view of another class under this id makes bind throw
   * ClassCastException rather than report a missing id.
   */
  @NonNull
  public final TextView genericListAucunItemTextview;

  @NonNull
  public final ConstraintLayout genericListLayout;

  @NonNull
  public final RecyclerView genericListRecyclerview;

  /**
   * Nested binding created from the include's root by LoaderLayoutBinding.bind, so the loader's
   * inner views come from this object.
   */
  @NonNull
  public final LoaderLayoutBinding includeLoaderLayout;

  @NonNull
  public final ToolbarChevronLeftLayoutBinding includeToolbarLayout;

  private GenericListActivityBinding(@NonNull LinearLayout rootView,
      @NonNull TextView genericListAucunItemTextview, @NonNull ConstraintLayout genericListLayout,
      @NonNull RecyclerView genericListRecyclerview, @NonNull LoaderLayoutBinding includeLoaderLayout,
      @NonNull ToolbarChevronLeftLayoutBinding includeToolbarLayout) {
    this.rootView = rootView;
    this.genericListAucunItemTextview = genericListAucunItemTextview;
    this.genericListLayout = genericListLayout;
    this.genericListRecyclerview = genericListRecyclerview;
    this.includeLoaderLayout = includeLoaderLayout;
    this.includeToolbarLayout = includeToolbarLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GenericListActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GenericListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater only borrows the parent's layout params.
    // Attaching happens in the next step, and only on request.
    View root = inflater.inflate(R.layout.generic_list_activity, parent, false);
    // Requesting attachment with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attach, so a failed lookup still leaves the root added to the
    // parent.
    return bind(root);
  }

  @NonNull
  public static GenericListActivityBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the shared error below, reporting its id.
    int id;
    // Lookups run in a fixed order, and the first absent id ends the block with id still set to
    // it.
    missingId: {
      id = R.id.generic_list_aucun_item_textview;
      TextView genericListAucunItemTextview = ViewBindings.findChildViewById(rootView, id);
      if (genericListAucunItemTextview == null) {
        break missingId;
      }

      id = R.id.generic_list_layout;
      ConstraintLayout genericListLayout = ViewBindings.findChildViewById(rootView, id);
      if (genericListLayout == null) {
        break missingId;
      }

      id = R.id.generic_list_recyclerview;
      RecyclerView genericListRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (genericListRecyclerview == null) {
        break missingId;
      }

      id = R.id.include_loader_layout;
      View includeLoaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeLoaderLayout == null) {
        break missingId;
      }
      // The nested bind runs only after the include was found, and its exceptions are not caught
      // here.
      LoaderLayoutBinding binding_includeLoaderLayout = LoaderLayoutBinding.bind(includeLoaderLayout);

      id = R.id.include_toolbar_layout;
      View includeToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbarLayout == null) {
        break missingId;
      }
      ToolbarChevronLeftLayoutBinding binding_includeToolbarLayout = ToolbarChevronLeftLayoutBinding.bind(includeToolbarLayout);

      // The LinearLayout cast happens only after every lookup has succeeded, so a wrong root type
      // is detected last.
      return new GenericListActivityBinding((LinearLayout) rootView, genericListAucunItemTextview,
          genericListLayout, genericListRecyclerview, binding_includeLoaderLayout,
          binding_includeToolbarLayout);
    }
    // getResourceName turns the numeric id into its package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
