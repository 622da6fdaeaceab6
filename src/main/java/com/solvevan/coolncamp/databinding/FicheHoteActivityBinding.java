/*
 * Binds fiche_hote_activity: a LinearLayout root holding a CoordinatorLayout, a FrameLayout and an
 * included loader layout. bind looks each one up under the root and wraps the included view in its
 * own LoaderLayoutBinding, so callers reach the loader's views through includeLoaderLayout.
 */
package com.solvevan.coolncamp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.solvevan.coolncamp.R;

/**
 * Typed handles for the views in fiche_hote_activity.
 */
public final class FicheHoteActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CoordinatorLayout ficheHoteContent;

  @NonNull
  public final FrameLayout ficheHoteFragmentContent;

  /**
   * Not a view but a nested binding, whose root is the view carrying R.id.include_loader_layout in
   * this layout.
   */
  @NonNull
  public final LoaderLayoutBinding includeLoaderLayout;

  private FicheHoteActivityBinding(@NonNull LinearLayout rootView, @NonNull CoordinatorLayout ficheHoteContent, @NonNull FrameLayout ficheHoteFragmentContent, @NonNull LoaderLayoutBinding includeLoaderLayout) {
    this.rootView = rootView;
    this.ficheHoteContent = ficheHoteContent;
    this.ficheHoteFragmentContent = ficheHoteFragmentContent;
    this.includeLoaderLayout = includeLoaderLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FicheHoteActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FicheHoteActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with the parent only for its LayoutParams. The addView below attaches it, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fiche_hote_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FicheHoteActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fiche_hote_content;
      CoordinatorLayout ficheHoteContent = ViewBindings.findChildViewById(rootView, id);
      if (ficheHoteContent == null) {
        break missingId;
      }

      id = R.id.fiche_hote_fragment_content;
      FrameLayout ficheHoteFragmentContent = ViewBindings.findChildViewById(rootView, id);
      if (ficheHoteFragmentContent == null) {
        break missingId;
      }

      id = R.id.include_loader_layout;
      // Found as a plain View, because its type is handled by the included layout's own binding.
      View includeLoaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeLoaderLayout == null) {
        break missingId;
      }
      // A missing include is reported under its own id by the check above, before
      // LoaderLayoutBinding.bind is ever reached with null.
      LoaderLayoutBinding binding_includeLoaderLayout = LoaderLayoutBinding.bind(includeLoaderLayout);

      return new FicheHoteActivityBinding((LinearLayout) rootView, ficheHoteContent, ficheHoteFragmentContent, binding_includeLoaderLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
