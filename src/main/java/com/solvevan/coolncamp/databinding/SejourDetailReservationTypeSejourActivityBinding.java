/*
 * Wraps the sejour_detail_reservation_type_sejour_activity layout so callers reach its views
 * through typed final fields instead of repeated lookups. Either inflate overload builds the view
 * tree and hands its root to bind, which resolves each required view once by id and throws if any
 * is absent. The resulting object only holds these references and keeps no other state. The root
 * must be a LinearLayout, and it doubles as the content field.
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

import com.google.android.material.appbar.AppBarLayout;
import com.solvevan.coolncamp.R;

public final class SejourDetailReservationTypeSejourActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout sejourDetailReservationTypeSejourAppbarLayout;

  /**
   * Holds the same object as rootView, since bind casts the root rather than looking it up by id.
   */
  @NonNull
  public final LinearLayout sejourDetailReservationTypeSejourContent;

  @NonNull
  public final TextView sejourDetailReservationTypeSejourDescription;

  @NonNull
  public final Button sejourDetailReservationTypeSejourEnvoyerButton;

  @NonNull
  public final RecyclerView sejourDetailReservationTypeSejourRecyclerview;

  @NonNull
  public final Toolbar sejourDetailReservationTypeSejourToolbar;

  /**
   * Private, so bind is the only way to get an instance, and every argument has already been
   * checked non-null by then.
   */
  private SejourDetailReservationTypeSejourActivityBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout sejourDetailReservationTypeSejourAppbarLayout,
      @NonNull LinearLayout sejourDetailReservationTypeSejourContent,
      @NonNull TextView sejourDetailReservationTypeSejourDescription,
      @NonNull Button sejourDetailReservationTypeSejourEnvoyerButton,
      @NonNull RecyclerView sejourDetailReservationTypeSejourRecyclerview,
      @NonNull Toolbar sejourDetailReservationTypeSejourToolbar) {
    this.rootView = rootView;
    this.sejourDetailReservationTypeSejourAppbarLayout = sejourDetailReservationTypeSejourAppbarLayout;
    this.sejourDetailReservationTypeSejourContent = sejourDetailReservationTypeSejourContent;
    this.sejourDetailReservationTypeSejourDescription = sejourDetailReservationTypeSejourDescription;
    this.sejourDetailReservationTypeSejourEnvoyerButton = sejourDetailReservationTypeSejourEnvoyerButton;
    this.sejourDetailReservationTypeSejourRecyclerview = sejourDetailReservationTypeSejourRecyclerview;
    this.sejourDetailReservationTypeSejourToolbar = sejourDetailReservationTypeSejourToolbar;
  }

  /**
   * Returns the same LinearLayout that bind received, typed narrowly so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SejourDetailReservationTypeSejourActivityBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no parent-derived layout params and comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SejourDetailReservationTypeSejourActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false lets the inflater apply the parent's layout params to the root while
    // leaving the actual adding to the check below.
    View root = inflater.inflate(R.layout.sejour_detail_reservation_type_sejour_activity, parent, false);
    // A true flag requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first missing view. Views are checked in a fixed order,
   * so if both the description and the toolbar are absent, the message names the description.
   */
  @NonNull
  public static SejourDetailReservationTypeSejourActivityBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, used in the error message below.
    int id;
    missingId: {
      id = R.id.sejour_detail_reservation_type_sejour_appbar_layout;
      AppBarLayout sejourDetailReservationTypeSejourAppbarLayout = rootView.findViewById(id);
      if (sejourDetailReservationTypeSejourAppbarLayout == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout; no id lookup is done for this
      // view.
      LinearLayout sejourDetailReservationTypeSejourContent = (LinearLayout) rootView;

      id = R.id.sejour_detail_reservation_type_sejour_description;
      TextView sejourDetailReservationTypeSejourDescription = rootView.findViewById(id);
      if (sejourDetailReservationTypeSejourDescription == null) {
        break missingId;
      }

      id = R.id.sejour_detail_reservation_type_sejour_envoyer_button;
      Button sejourDetailReservationTypeSejourEnvoyerButton = rootView.findViewById(id);
      if (sejourDetailReservationTypeSejourEnvoyerButton == null) {
        break missingId;
      }

      id = R.id.sejour_detail_reservation_type_sejour_recyclerview;
      RecyclerView sejourDetailReservationTypeSejourRecyclerview = rootView.findViewById(id);
      if (sejourDetailReservationTypeSejourRecyclerview == null) {
        break missingId;
      }

      id = R.id.sejour_detail_reservation_type_sejour_toolbar;
      Toolbar sejourDetailReservationTypeSejourToolbar = rootView.findViewById(id);
      if (sejourDetailReservationTypeSejourToolbar == null) {
        break missingId;
      }

      return new SejourDetailReservationTypeSejourActivityBinding((LinearLayout) rootView,
          sejourDetailReservationTypeSejourAppbarLayout, sejourDetailReservationTypeSejourContent,
          sejourDetailReservationTypeSejourDescription, sejourDetailReservationTypeSejourEnvoyerButton,
          sejourDetailReservationTypeSejourRecyclerview, sejourDetailReservationTypeSejourToolbar);
    }
    // getResourceName turns the integer id into its package:type/entry name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
