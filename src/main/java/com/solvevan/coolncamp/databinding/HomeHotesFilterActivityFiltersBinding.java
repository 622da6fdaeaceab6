/*
 * Wraps the root of layout home_hotes_filter_activity_filters, required to be a LinearLayout, and
 * exposes no child fields. inflate never lets the inflater attach the view. It adds the root
 * itself when attachToParent is true, which then needs a non-null parent, and hands the root to
 * bind.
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

public final class HomeHotesFilterActivityFiltersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private HomeHotesFilterActivityFiltersBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeHotesFilterActivityFiltersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeHotesFilterActivityFiltersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_hotes_filter_activity_filters, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeHotesFilterActivityFiltersBinding bind(@NonNull View rootView) {
    // Rejects null up front, since casting null would pass silently and leave getRoot returning
    // null despite being marked NonNull.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No children are resolved. A root that is not a LinearLayout fails with ClassCastException.
    return new HomeHotesFilterActivityFiltersBinding((LinearLayout) rootView);
  }
}
