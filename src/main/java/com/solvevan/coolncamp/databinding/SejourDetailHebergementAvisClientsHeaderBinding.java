/*
 * Binds the sejour_detail_hebergement_avis_clients_header layout, which has no child views to look
 * up. bind checks its argument for null and reuses the root as the single header field, so getRoot
 * and sejourDetailHerbergementAvisClientsHeaderCardView return the same LinearLayout.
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

public final class SejourDetailHebergementAvisClientsHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout sejourDetailHerbergementAvisClientsHeaderCardView;

  private SejourDetailHebergementAvisClientsHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout sejourDetailHerbergementAvisClientsHeaderCardView) {
    this.rootView = rootView;
    this.sejourDetailHerbergementAvisClientsHeaderCardView = sejourDetailHerbergementAvisClientsHeaderCardView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SejourDetailHebergementAvisClientsHeaderBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SejourDetailHebergementAvisClientsHeaderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other bindings, a true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.sejour_detail_hebergement_avis_clients_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SejourDetailHebergementAvisClientsHeaderBinding bind(@NonNull View rootView) {
    // An explicit null check is needed because, with no child lookups, nothing else would reject a
    // null root: casting null succeeds and would build a binding with null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The header card view is the root itself. The cast throws ClassCastException if the layout
    // root is not a LinearLayout.
    LinearLayout sejourDetailHerbergementAvisClientsHeaderCardView = (LinearLayout) rootView;

    return new SejourDetailHebergementAvisClientsHeaderBinding((LinearLayout) rootView,
        sejourDetailHerbergementAvisClientsHeaderCardView);
  }
}
