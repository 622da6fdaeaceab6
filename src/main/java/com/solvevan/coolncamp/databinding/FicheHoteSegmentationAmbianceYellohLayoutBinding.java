/*
 * Binds fiche_hote_segmentation_ambiance_yelloh_layout and exposes only its LinearLayout root,
 * with no child views looked up.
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
 * Typed handles for the views in fiche_hote_segmentation_ambiance_yelloh_layout.
 */
public final class FicheHoteSegmentationAmbianceYellohLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The only state is the root. There are no id lookups, so binding cannot fail on a missing view.
   */
  private FicheHoteSegmentationAmbianceYellohLayoutBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FicheHoteSegmentationAmbianceYellohLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FicheHoteSegmentationAmbianceYellohLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied through addView after inflating, so the returned binding always
    // wraps the layout root. parent must be non-null when it is true.
    View root = inflater.inflate(R.layout.fiche_hote_segmentation_ambiance_yelloh_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FicheHoteSegmentationAmbianceYellohLayoutBinding bind(@NonNull View rootView) {
    // The cast is the only check: a root that is not a LinearLayout throws ClassCastException.
    return new FicheHoteSegmentationAmbianceYellohLayoutBinding((LinearLayout) rootView);
  }
}
