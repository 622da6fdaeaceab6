/*
 * Wraps the ma_reservation_compagnon_item layout, a RelativeLayout root with one ImageView and one
 * TextView, in typed fields. Both inflate paths end in bind, which finds each child by id and
 * calls the private constructor only after every lookup has succeeded, so a returned instance
 * never holds a null view.
 */
package com.solvevan.coolncamp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvevan.coolncamp.R;

public final class MaReservationCompagnonItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView maReservationCompagnonItemAvatar;

  @NonNull
  public final TextView maReservationCompagnonItemPrenomNom;

  /**
   * Private, so the only way to get an instance is through bind once both views have been found.
   */
  private MaReservationCompagnonItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView maReservationCompagnonItemAvatar,
      @NonNull TextView maReservationCompagnonItemPrenomNom) {
    this.rootView = rootView;
    this.maReservationCompagnonItemAvatar = maReservationCompagnonItemAvatar;
    this.maReservationCompagnonItemPrenomNom = maReservationCompagnonItemPrenomNom;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MaReservationCompagnonItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MaReservationCompagnonItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, so parent only supplies layout params. The view is attached separately
    // below, which means attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.ma_reservation_compagnon_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MaReservationCompagnonItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      // The id is written before each lookup, so after a break it still names the view that
      // failed. If the avatar is found but the name text is not, the message names
      // ma_reservation_compagnon_item_prenom_nom.
      id = R.id.ma_reservation_compagnon_item_avatar;
      ImageView maReservationCompagnonItemAvatar = ViewBindings.findChildViewById(rootView, id);
      if (maReservationCompagnonItemAvatar == null) {
        break missingId;
      }

      id = R.id.ma_reservation_compagnon_item_prenom_nom;
      TextView maReservationCompagnonItemPrenomNom = ViewBindings.findChildViewById(rootView, id);
      if (maReservationCompagnonItemPrenomNom == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new MaReservationCompagnonItemBinding((RelativeLayout) rootView,
          maReservationCompagnonItemAvatar, maReservationCompagnonItemPrenomNom);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
