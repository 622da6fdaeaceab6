/*
 * Binds the generic_list_category_activity layout: it gathers a TextView, a ConstraintLayout, a
 * RecyclerView and the loader and toolbar includes under a LinearLayout root. Either inflate
 * variant inflates the layout and hands the root to bind, which can also be called directly on an
 * existing tree. bind resolves every view by id in order and wraps both includes in their own
 * bindings. It throws on the first id it cannot find, so a returned object has all fields set.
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

public final class GenericListCategoryActivityBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. It is set from the view passed to bind, cast to LinearLayout
   * after all child lookups.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView genericListCategoryAucunItemTextview;

  @NonNull
  public final ConstraintLayout genericListCategoryLayout;

  @NonNull
  public final RecyclerView genericListCategoryRecyclerview;

  /**
   * Built by LoaderLayoutBinding.bind from the included view, which puts the inner views of the
   * include behind a second binding object.
   */
  @NonNull
  public final LoaderLayoutBinding includeLoaderLayout;

  @NonNull
  public final ToolbarChevronLeftLayoutBinding includeToolbarLayout;

  /**
   * Private, so only bind, after its null checks, can create instances. The body stores references
   * and checks nothing.
   */
  private GenericListCategoryActivityBinding(@NonNull LinearLayout rootView,
      @NonNull TextView genericListCategoryAucunItemTextview,
      @NonNull ConstraintLayout genericListCategoryLayout,
      @NonNull RecyclerView genericListCategoryRecyclerview,
      @NonNull LoaderLayoutBinding includeLoaderLayout,
      @NonNull ToolbarChevronLeftLayoutBinding includeToolbarLayout) {
    this.rootView = rootView;
    this.genericListCategoryAucunItemTextview = genericListCategoryAucunItemTextview;
    this.genericListCategoryLayout = genericListCategoryLayout;
    this.genericListCategoryRecyclerview = genericListCategoryRecyclerview;
    this.includeLoaderLayout = includeLoaderLayout;
    this.includeToolbarLayout = includeToolbarLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GenericListCategoryActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GenericListCategoryActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root layout params for that parent
    // type, while the returned view stays the layout's own root.
    View root = inflater.inflate(R.layout.generic_list_category_activity, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GenericListCategoryActivityBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the shared error below, reporting its id.
    int id;
    missingId: {
      id = R.id.generic_list_category_aucun_item_textview;
      // The lookup covers only views below rootView, and a view of another class under this id
      // throws ClassCastException here rather than taking the missing path.
      TextView genericListCategoryAucunItemTextview = ViewBindings.findChildViewById(rootView, id);
      if (genericListCategoryAucunItemTextview == null) {
        break missingId;
      }

      id = R.id.generic_list_category_layout;
      ConstraintLayout genericListCategoryLayout = ViewBindings.findChildViewById(rootView, id);
      if (genericListCategoryLayout == null) {
        break missingId;
      }

      id = R.id.generic_list_category_recyclerview;
      RecyclerView genericListCategoryRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (genericListCategoryRecyclerview == null) {
        break missingId;
      }

      // The include is first found as a plain View, and only then is it handed to its own binding
      // class.
      id = R.id.include_loader_layout;
      View includeLoaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeLoaderLayout == null) {
        break missingId;
      }
      // If the nested bind throws, the exception passes straight out of this method without the
      // missing-id message.
      LoaderLayoutBinding binding_includeLoaderLayout = LoaderLayoutBinding.bind(includeLoaderLayout);

      id = R.id.include_toolbar_layout;
      View includeToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbarLayout == null) {
        break missingId;
      }
      ToolbarChevronLeftLayoutBinding binding_includeToolbarLayout = ToolbarChevronLeftLayoutBinding.bind(includeToolbarLayout);

      // Reached only when all five lookups have succeeded.
      return new GenericListCategoryActivityBinding((LinearLayout) rootView,
          genericListCategoryAucunItemTextview, genericListCategoryLayout,
          genericListCategoryRecyclerview, binding_includeLoaderLayout, binding_includeToolbarLayout
      );
    }
    // Builds the reported name from whichever id was assigned last before the break, in
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
