/*
 * Gives typed access to a LinearLayout root and one TextView inside it that is found by id.
 * inflate inflates loader_layout and hands the result to bind. Other bindings also call bind
 * directly, passing the root of an included copy of this layout.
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
 * Typed handles for the views in loader_layout.
 */
public final class LoaderLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout loaderLayout;

  @NonNull
  public final TextView loaderText;

  private LoaderLayoutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout loaderLayout, @NonNull TextView loaderText) {
    this.rootView = rootView;
    this.loaderLayout = loaderLayout;
    this.loaderText = loaderText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoaderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.loader_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoaderLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root itself serves as loaderLayout. A root of another type therefore fails here with a
      // ClassCastException before any id lookup.
      LinearLayout loaderLayout = (LinearLayout) rootView;

      id = R.id.loader_text;
      TextView loaderText = rootView.findViewById(id);
      if (loaderText == null) {
        break missingId;
      }

      return new LoaderLayoutBinding((LinearLayout) rootView, loaderLayout, loaderText);
    }
    // Reached only through the break, with id still holding the lookup that returned null. For
    // example, a layout lacking loader_text yields "Missing required view with ID: " followed by
    // its package:id/loader_text name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
