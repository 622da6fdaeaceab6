/*
 * Wraps a layout whose root is a single TextView and exposes that view both as the root and as the
 * label field. Both inflate overloads lead into bind. bind casts the given view instead of
 * searching by id, so a root of any other type fails with a ClassCastException.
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

/**
 * Binds the home_messejours_sections_header layout, whose root is the only view: the title of a
 * group of stays.
 */
public final class HomeMessejoursSectionsHeaderBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView homeMessejoursSectionsHeaderLabel;

  private HomeMessejoursSectionsHeaderBinding(@NonNull TextView rootView,
      @NonNull TextView homeMessejoursSectionsHeaderLabel) {
    this.rootView = rootView;
    this.homeMessejoursSectionsHeaderLabel = homeMessejoursSectionsHeaderLabel;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeMessejoursSectionsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeMessejoursSectionsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params from it; attaching is a separate
    // step. attachToParent set to true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.home_messejours_sections_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeMessejoursSectionsHeaderBinding bind(@NonNull View rootView) {
    // An explicit null check, so the failure names rootView instead of coming from the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView homeMessejoursSectionsHeaderLabel = (TextView) rootView;

    return new HomeMessejoursSectionsHeaderBinding((TextView) rootView, homeMessejoursSectionsHeaderLabel);
  }
}
