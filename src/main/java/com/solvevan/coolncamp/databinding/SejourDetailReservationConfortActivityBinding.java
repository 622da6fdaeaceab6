/*
 * Gives typed access to a toolbar, a RecyclerView and a button, and exposes the root LinearLayout
 * a second time as a content field. Both inflate methods build the tree and delegate to bind. bind
 * verifies the three looked-up views in order, throws NullPointerException with the first missing
 * view's resource name, and otherwise returns an immutable binding.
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
import com.solvevan.coolncamp.R;

/**
 * Typed handles for the views in sejour_detail_reservation_confort_activity.
 */
public final class SejourDetailReservationConfortActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the root itself rather than a looked-up child, so it is the same object getRoot returns.
   */
  @NonNull
  public final LinearLayout sejourDetailReservationConfortContent;

  @NonNull
  public final Toolbar sejourDetailReservationConfortToolbar;

  /**
   * Returned bare: adapter and layout manager are left for the caller to set.
   */
  @NonNull
  public final RecyclerView sejourDetailReservationConfortRecyclerview;

  @NonNull
  public final Button sejourDetailReservationConfortEnvoyerButton;

  /**
   * Only bind calls this, passing the root for both rootView and the content field.
   */
  private SejourDetailReservationConfortActivityBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout sejourDetailReservationConfortContent, @NonNull Toolbar sejourDetailReservationConfortToolbar, @NonNull RecyclerView sejourDetailReservationConfortRecyclerview, @NonNull Button sejourDetailReservationConfortEnvoyerButton) {
    this.rootView = rootView;
    this.sejourDetailReservationConfortContent = sejourDetailReservationConfortContent;
    this.sejourDetailReservationConfortToolbar = sejourDetailReservationConfortToolbar;
    this.sejourDetailReservationConfortRecyclerview = sejourDetailReservationConfortRecyclerview;
    this.sejourDetailReservationConfortEnvoyerButton = sejourDetailReservationConfortEnvoyerButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SejourDetailReservationConfortActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes are not turned into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SejourDetailReservationConfortActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false; attaching is done explicitly on the next lines.
    View root = inflater.inflate(R.layout.sejour_detail_reservation_confort_activity, parent, false);
    // If attachToParent is true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SejourDetailReservationConfortActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Done before any lookup; a root of another type fails here with ClassCastException and
      // never reaches the missing-view message.
      LinearLayout sejourDetailReservationConfortContent = (LinearLayout) rootView;

      id = R.id.sejour_detail_reservation_confort_toolbar;
      // findViewById searches the root and every descendant and returns the first match if an ID
      // repeats.
      Toolbar sejourDetailReservationConfortToolbar = rootView.findViewById(id);
      if (sejourDetailReservationConfortToolbar == null) {
        break missingId;
      }

      id = R.id.sejour_detail_reservation_confort_recyclerview;
      RecyclerView sejourDetailReservationConfortRecyclerview = rootView.findViewById(id);
      if (sejourDetailReservationConfortRecyclerview == null) {
        break missingId;
      }

      // Last lookup, so a missing button is reported only after the toolbar and list have been
      // found.
      id = R.id.sejour_detail_reservation_confort_envoyer_button;
      Button sejourDetailReservationConfortEnvoyerButton = rootView.findViewById(id);
      if (sejourDetailReservationConfortEnvoyerButton == null) {
        break missingId;
      }

      // All three required views exist at this point.
      return new SejourDetailReservationConfortActivityBinding((LinearLayout) rootView, sejourDetailReservationConfortContent, sejourDetailReservationConfortToolbar, sejourDetailReservationConfortRecyclerview, sejourDetailReservationConfortEnvoyerButton);
    }
    // Produces the full resource name, e.g.
    // "<package>:id/sejour_detail_reservation_confort_recyclerview" when the list is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
