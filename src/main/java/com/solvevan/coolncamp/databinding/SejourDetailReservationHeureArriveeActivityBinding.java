/*
 * Wraps an inflated sejour_detail_reservation_heure_arrivee_activity layout in an object that
 * holds typed references to the root LinearLayout, toolbar, description text, RecyclerView and
 * envoyer button. inflate inflates the layout and passes its root to bind. bind takes the root as
 * the content view, finds the other four with View.findViewById, and throws with the first missing
 * ID.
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
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.solvevan.coolncamp.R;

/**
 * Typed handles for the views in sejour_detail_reservation_heure_arrivee_activity.
 */
public final class SejourDetailReservationHeureArriveeActivityBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object as the content field.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Set in bind from the root itself, not from a lookup.
   */
  @NonNull
  public final LinearLayout sejourDetailReservationHeureArriveeContent;

  @NonNull
  public final Toolbar sejourDetailReservationHeureArriveeToolbar;

  @NonNull
  public final TextView sejourDetailReservationHeureArriveeDescription;

  @NonNull
  public final RecyclerView sejourDetailReservationHeureArriveeRecyclerview;

  @NonNull
  public final Button sejourDetailReservationHeureArriveeEnvoyerButton;

  /**
   * Private so that only bind, after its null checks, creates instances.
   */
  private SejourDetailReservationHeureArriveeActivityBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout sejourDetailReservationHeureArriveeContent, @NonNull Toolbar sejourDetailReservationHeureArriveeToolbar, @NonNull TextView sejourDetailReservationHeureArriveeDescription, @NonNull RecyclerView sejourDetailReservationHeureArriveeRecyclerview, @NonNull Button sejourDetailReservationHeureArriveeEnvoyerButton) {
    this.rootView = rootView;
    this.sejourDetailReservationHeureArriveeContent = sejourDetailReservationHeureArriveeContent;
    this.sejourDetailReservationHeureArriveeToolbar = sejourDetailReservationHeureArriveeToolbar;
    this.sejourDetailReservationHeureArriveeDescription = sejourDetailReservationHeureArriveeDescription;
    this.sejourDetailReservationHeureArriveeRecyclerview = sejourDetailReservationHeureArriveeRecyclerview;
    this.sejourDetailReservationHeureArriveeEnvoyerButton = sejourDetailReservationHeureArriveeEnvoyerButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SejourDetailReservationHeureArriveeActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SejourDetailReservationHeureArriveeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the returned view is the layout root, not parent; attaching is done
    // separately.
    View root = inflater.inflate(R.layout.sejour_detail_reservation_heure_arrivee_activity, parent, false);
    // A null parent with attachToParent true makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SejourDetailReservationHeureArriveeActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast throws ClassCastException before any lookup if the root is not a LinearLayout.
      LinearLayout sejourDetailReservationHeureArriveeContent = (LinearLayout) rootView;

      id = R.id.sejour_detail_reservation_heure_arrivee_toolbar;
      // View.findViewById also matches rootView itself if it has the ID, unlike the
      // findChildViewById lookups in the other two bindings, which search only descendants.
      Toolbar sejourDetailReservationHeureArriveeToolbar = rootView.findViewById(id);
      if (sejourDetailReservationHeureArriveeToolbar == null) {
        break missingId;
      }

      id = R.id.sejour_detail_reservation_heure_arrivee_description;
      TextView sejourDetailReservationHeureArriveeDescription = rootView.findViewById(id);
      if (sejourDetailReservationHeureArriveeDescription == null) {
        break missingId;
      }

      id = R.id.sejour_detail_reservation_heure_arrivee_recyclerview;
      RecyclerView sejourDetailReservationHeureArriveeRecyclerview = rootView.findViewById(id);
      if (sejourDetailReservationHeureArriveeRecyclerview == null) {
        break missingId;
      }

      id = R.id.sejour_detail_reservation_heure_arrivee_envoyer_button;
      Button sejourDetailReservationHeureArriveeEnvoyerButton = rootView.findViewById(id);
      if (sejourDetailReservationHeureArriveeEnvoyerButton == null) {
        break missingId;
      }

      return new SejourDetailReservationHeureArriveeActivityBinding((LinearLayout) rootView, sejourDetailReservationHeureArriveeContent, sejourDetailReservationHeureArriveeToolbar, sejourDetailReservationHeureArriveeDescription, sejourDetailReservationHeureArriveeRecyclerview, sejourDetailReservationHeureArriveeEnvoyerButton);
    }
    // Converts the ID of the failed lookup into its full resource name, e.g.
    // com.solvevan.coolncamp:id/sejour_detail_reservation_heure_arrivee_recyclerview.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as NullPointerException with the fixed message prefix followed by that name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
