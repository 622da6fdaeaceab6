/*
 * Holds typed references to the views of a LinearLayout-rooted screen with an app bar, a toolbar,
 * a RecyclerView, a button and an included loader layout. inflate builds the tree and calls bind.
 * bind looks up each id in order and wraps the included layout in its own LoaderLayoutBinding
 * before building this object. A missing view makes bind throw a NullPointerException naming the
 * id, and the root is stored both as rootView and as the content field.
 */
package com.solvevan.coolncamp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.solvevan.coolncamp.R;

public final class SejourDetailSurplaceInformezMoiActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding rather than a plain view, so the included layout's children are reached
   * through it.
   */
  @NonNull
  public final LoaderLayoutBinding includeLoaderLayout;

  @NonNull
  public final AppBarLayout sejourDetailInformezMoiAppbarLayout;

  @NonNull
  public final LinearLayout sejourDetailInformezMoiContent;

  @NonNull
  public final Button sejourDetailInformezMoiEnvoyerButton;

  @NonNull
  public final LinearLayout sejourDetailInformezMoiLayout;

  @NonNull
  public final RecyclerView sejourDetailInformezMoiRecyclerview;

  @NonNull
  public final Toolbar sejourDetailInformezMoiToolbar;

  /**
   * Private and called only from bind once every reference, including the nested binding, has been
   * obtained.
   */
  private SejourDetailSurplaceInformezMoiActivityBinding(@NonNull LinearLayout rootView,
      @NonNull LoaderLayoutBinding includeLoaderLayout,
      @NonNull AppBarLayout sejourDetailInformezMoiAppbarLayout,
      @NonNull LinearLayout sejourDetailInformezMoiContent,
      @NonNull Button sejourDetailInformezMoiEnvoyerButton,
      @NonNull LinearLayout sejourDetailInformezMoiLayout,
      @NonNull RecyclerView sejourDetailInformezMoiRecyclerview,
      @NonNull Toolbar sejourDetailInformezMoiToolbar) {
    this.rootView = rootView;
    this.includeLoaderLayout = includeLoaderLayout;
    this.sejourDetailInformezMoiAppbarLayout = sejourDetailInformezMoiAppbarLayout;
    this.sejourDetailInformezMoiContent = sejourDetailInformezMoiContent;
    this.sejourDetailInformezMoiEnvoyerButton = sejourDetailInformezMoiEnvoyerButton;
    this.sejourDetailInformezMoiLayout = sejourDetailInformezMoiLayout;
    this.sejourDetailInformezMoiRecyclerview = sejourDetailInformezMoiRecyclerview;
    this.sejourDetailInformezMoiToolbar = sejourDetailInformezMoiToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SejourDetailSurplaceInformezMoiActivityBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SejourDetailSurplaceInformezMoiActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sejour_detail_surplace_informez_moi_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SejourDetailSurplaceInformezMoiActivityBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // A break from any failed lookup leaves id naming the view that was not found and skips the
    // return.
    missingId: {
      id = R.id.include_loader_layout;
      // Looked up as a plain View, because only the binding built from it is kept.
      View includeLoaderLayout = rootView.findViewById(id);
      if (includeLoaderLayout == null) {
        break missingId;
      }
      // Delegates to LoaderLayoutBinding.bind to resolve the included layout's own children; it
      // runs before the remaining lookups here, so anything it throws stops this method before
      // later views are checked.
      LoaderLayoutBinding binding_includeLoaderLayout = LoaderLayoutBinding.bind(includeLoaderLayout);

      id = R.id.sejour_detail_informez_moi_appbar_layout;
      AppBarLayout sejourDetailInformezMoiAppbarLayout = rootView.findViewById(id);
      if (sejourDetailInformezMoiAppbarLayout == null) {
        break missingId;
      }

      // The root is cast in place of a lookup, and this throws ClassCastException if it is not a
      // LinearLayout, after the include and the app bar were already found.
      LinearLayout sejourDetailInformezMoiContent = (LinearLayout) rootView;

      id = R.id.sejour_detail_informez_moi_envoyer_button;
      Button sejourDetailInformezMoiEnvoyerButton = rootView.findViewById(id);
      if (sejourDetailInformezMoiEnvoyerButton == null) {
        break missingId;
      }

      id = R.id.sejour_detail_informez_moi_layout;
      LinearLayout sejourDetailInformezMoiLayout = rootView.findViewById(id);
      if (sejourDetailInformezMoiLayout == null) {
        break missingId;
      }

      id = R.id.sejour_detail_informez_moi_recyclerview;
      RecyclerView sejourDetailInformezMoiRecyclerview = rootView.findViewById(id);
      if (sejourDetailInformezMoiRecyclerview == null) {
        break missingId;
      }

      id = R.id.sejour_detail_informez_moi_toolbar;
      Toolbar sejourDetailInformezMoiToolbar = rootView.findViewById(id);
      if (sejourDetailInformezMoiToolbar == null) {
        break missingId;
      }

      // The root is cast a second time for rootView, and the same object also fills the content
      // field.
      return new SejourDetailSurplaceInformezMoiActivityBinding((LinearLayout) rootView,
          binding_includeLoaderLayout, sejourDetailInformezMoiAppbarLayout,
          sejourDetailInformezMoiContent, sejourDetailInformezMoiEnvoyerButton,
          sejourDetailInformezMoiLayout, sejourDetailInformezMoiRecyclerview,
          sejourDetailInformezMoiToolbar);
    }
    // Example: if the button is missing, id holds R.id.sejour_detail_informez_moi_envoyer_button
    // here, and the thrown message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
