/*
 * Gives typed access to toolbar_close_layout, whose root Toolbar is the only view held. Both
 * inflate and bind end in the private constructor.
 */
package com.solvevan.coolncamp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import com.solvevan.coolncamp.R;

/**
 * Typed handles for the views in toolbar_close_layout: the screen's toolbar, made its app
 * bar by AbstractCoolnCampActivity.initAppBar.
 */
public final class ToolbarCloseLayoutBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  private ToolbarCloseLayoutBinding(@NonNull Toolbar rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarCloseLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarCloseLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching makes the inflated Toolbar use the layout parameters of
    // parent. The later addView needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.toolbar_close_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarCloseLayoutBinding bind(@NonNull View rootView) {
    // Null is rejected explicitly because the cast below would let it pass. Any root that is not a
    // Toolbar throws a ClassCastException at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new ToolbarCloseLayoutBinding((Toolbar) rootView);
  }
}
