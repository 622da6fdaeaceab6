/*
 * Binds fiche_hote_segmentation_prestations_yelloh_layout and exposes nothing beyond its
 * LinearLayout root, since no child view is looked up by id.
 */
package com.solvevan.coolncamp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.solvevan.coolncamp.R;

/**
 * Typed handles for the views in fiche_hote_segmentation_prestations_yelloh_layout.
 */
public final class FicheHoteSegmentationPrestationsYellohLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds just the root. With no required children, bind never reaches a missing-id error.
   */
  private FicheHoteSegmentationPrestationsYellohLayoutBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FicheHoteSegmentationPrestationsYellohLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FicheHoteSegmentationPrestationsYellohLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; that happens below through addView, so parent must not be null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.fiche_hote_segmentation_prestations_yelloh_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FicheHoteSegmentationPrestationsYellohLayoutBinding bind(@NonNull View rootView) {
    // Only the LinearLayout cast can fail here, with ClassCastException for another root type.
    return new FicheHoteSegmentationPrestationsYellohLayoutBinding((LinearLayout) rootView);
  }
}
