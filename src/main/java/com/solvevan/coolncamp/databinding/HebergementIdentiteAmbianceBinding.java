/*
 * Wraps the hebergement_identite_ambiance layout, whose root is a single TextView, so the root and
 * the only field are the same object. inflate builds the view and passes it to bind, which only
 * casts it, since there is nothing below the root to look up.
 */
package com.solvevan.coolncamp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solvevan.coolncamp.R;

public final class HebergementIdentiteAmbianceBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * Always the same TextView as rootView, because bind assigns both from one cast.
   */
  @NonNull
  public final TextView hebergementIdentiteAmbiance;

  private HebergementIdentiteAmbianceBinding(@NonNull TextView rootView,
      @NonNull TextView hebergementIdentiteAmbiance) {
    this.rootView = rootView;
    this.hebergementIdentiteAmbiance = hebergementIdentiteAmbiance;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static HebergementIdentiteAmbianceBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the TextView gets no parent layout params and must be attached by the
    // caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HebergementIdentiteAmbianceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.hebergement_identite_ambiance, parent, false);
    // A true attachToParent with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HebergementIdentiteAmbianceBinding bind(@NonNull View rootView) {
    // An explicit check that throws NullPointerException with the message "rootView". With no
    // lookups to fail, this is the only failure message bind produces.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Fails with ClassCastException if the root is not a TextView.
    TextView hebergementIdentiteAmbiance = (TextView) rootView;

    return new HebergementIdentiteAmbianceBinding((TextView) rootView, hebergementIdentiteAmbiance);
  }
}
