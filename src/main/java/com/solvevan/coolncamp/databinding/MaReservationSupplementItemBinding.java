/*
 * Binds the ma_reservation_supplement_item layout, a RelativeLayout root with a single TextView,
 * to a typed holder. Inflation funnels into bind, which checks that one child before building the
 * instance.
 */
package com.solvevan.coolncamp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvevan.coolncamp.R;

public final class MaReservationSupplementItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView maReservationSupplementItemText;

  /**
   * Reachable only from bind, so the text field is never null.
   */
  private MaReservationSupplementItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView maReservationSupplementItemText) {
    this.rootView = rootView;
    this.maReservationSupplementItemText = maReservationSupplementItemText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MaReservationSupplementItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MaReservationSupplementItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so parent only supplies layout params. When attachToParent is
    // true, the addView call below needs a non-null parent.
    View root = inflater.inflate(R.layout.ma_reservation_supplement_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MaReservationSupplementItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      // With only one lookup, a failure here is the only way to reach the throw below, so the
      // message always names ma_reservation_supplement_item_text.
      id = R.id.ma_reservation_supplement_item_text;
      TextView maReservationSupplementItemText = ViewBindings.findChildViewById(rootView, id);
      if (maReservationSupplementItemText == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a RelativeLayout.
      return new MaReservationSupplementItemBinding((RelativeLayout) rootView,
          maReservationSupplementItemText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
