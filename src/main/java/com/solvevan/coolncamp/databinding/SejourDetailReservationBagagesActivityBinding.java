/*
 * Holds typed references to a toolbar, a RecyclerView and a button, plus the root itself exposed a
 * second time as a content field. The inflate methods create the tree and call bind. bind checks
 * the three looked-up views in order and throws NullPointerException naming the first absent one;
 * otherwise it returns an immutable binding.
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
 * Typed handles for the views in sejour_detail_reservation_bagages_activity.
 */
public final class SejourDetailReservationBagagesActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not looked up by ID: bind stores the root itself here, so this field and getRoot return the
   * same LinearLayout.
   */
  @NonNull
  public final LinearLayout sejourDetailBagagesContent;

  @NonNull
  public final Toolbar sejourDetailBagagesToolbar;

  /**
   * The binding sets no adapter or layout manager; the caller must supply both before the list
   * shows anything.
   */
  @NonNull
  public final RecyclerView sejourDetailBagagesRecyclerview;

  @NonNull
  public final Button sejourDetailBagagesEnvoyerButton;

  /**
   * Private; bind passes the root twice, once as rootView and once as the content field.
   */
  private SejourDetailReservationBagagesActivityBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout sejourDetailBagagesContent, @NonNull Toolbar sejourDetailBagagesToolbar, @NonNull RecyclerView sejourDetailBagagesRecyclerview, @NonNull Button sejourDetailBagagesEnvoyerButton) {
    this.rootView = rootView;
    this.sejourDetailBagagesContent = sejourDetailBagagesContent;
    this.sejourDetailBagagesToolbar = sejourDetailBagagesToolbar;
    this.sejourDetailBagagesRecyclerview = sejourDetailBagagesRecyclerview;
    this.sejourDetailBagagesEnvoyerButton = sejourDetailBagagesEnvoyerButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SejourDetailReservationBagagesActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not resolved into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SejourDetailReservationBagagesActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached; parent, if any, only shapes the root's LayoutParams.
    View root = inflater.inflate(R.layout.sejour_detail_reservation_bagages_activity, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SejourDetailReservationBagagesActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast comes before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException instead of the missing-view exception.
      LinearLayout sejourDetailBagagesContent = (LinearLayout) rootView;

      id = R.id.sejour_detail_bagages_toolbar;
      // findViewById also matches the root itself and searches the whole tree.
      Toolbar sejourDetailBagagesToolbar = rootView.findViewById(id);
      if (sejourDetailBagagesToolbar == null) {
        break missingId;
      }

      id = R.id.sejour_detail_bagages_recyclerview;
      RecyclerView sejourDetailBagagesRecyclerview = rootView.findViewById(id);
      if (sejourDetailBagagesRecyclerview == null) {
        break missingId;
      }

      id = R.id.sejour_detail_bagages_envoyer_button;
      Button sejourDetailBagagesEnvoyerButton = rootView.findViewById(id);
      if (sejourDetailBagagesEnvoyerButton == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded.
      return new SejourDetailReservationBagagesActivityBinding((LinearLayout) rootView, sejourDetailBagagesContent, sejourDetailBagagesToolbar, sejourDetailBagagesRecyclerview, sejourDetailBagagesEnvoyerButton);
    }
    // A missing send button, for example, is reported as
    // "<package>:id/sejour_detail_bagages_envoyer_button".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
