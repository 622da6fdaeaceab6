/*
 * Binds activite_calendar_item, a LinearLayout root holding one day label. inflate builds the view
 * and bind resolves the label, failing with a NullPointerException that names the label if it is
 * absent.
 */
package com.solvevan.coolncamp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.solvevan.coolncamp.R;

/**
 * Typed handles for the views in activite_calendar_item.
 */
public final class ActiviteCalendarItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, because bind assigns the root itself here, so both getRoot and this
   * field return one LinearLayout.
   */
  @NonNull
  public final LinearLayout customCalendarDayLayout;

  @NonNull
  public final TextView customCalendarDayLabel;

  private ActiviteCalendarItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout customCalendarDayLayout, @NonNull TextView customCalendarDayLabel) {
    this.rootView = rootView;
    this.customCalendarDayLayout = customCalendarDayLayout;
    this.customCalendarDayLabel = customCalendarDayLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActiviteCalendarItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActiviteCalendarItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent only for its LayoutParams and never attached by the inflater. The
    // addView below attaches it and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activite_calendar_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActiviteCalendarItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is the day layout, so no lookup is needed; the cast throws ClassCastException if
      // the root is not a LinearLayout.
      LinearLayout customCalendarDayLayout = (LinearLayout) rootView;

      id = R.id.custom_calendar_day_label;
      // View.findViewById also matches the root itself, unlike the ViewBindings lookup used in
      // some other bindings.
      TextView customCalendarDayLabel = rootView.findViewById(id);
      if (customCalendarDayLabel == null) {
        break missingId;
      }

      return new ActiviteCalendarItemBinding((LinearLayout) rootView, customCalendarDayLayout, customCalendarDayLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
