/*
 * Binds filtre_categorie_checkbox_item, a row with a label and two images, check and uncheck,
 * under a LinearLayout root. bind resolves the three children in order and stops at the first
 * absent one with a NullPointerException that names it.
 */
package com.solvevan.coolncamp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.solvevan.coolncamp.R;

/**
 * Typed handles for the views in filtre_categorie_checkbox_item.
 */
public final class FiltreCategorieCheckboxItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, since bind assigns the root to it.
   */
  @NonNull
  public final LinearLayout checkboxLayout;

  @NonNull
  public final TextView label;

  /**
   * check and uncheck are two distinct ImageViews, and this class does nothing to tie their states
   * together.
   */
  @NonNull
  public final ImageView check;

  @NonNull
  public final ImageView uncheck;

  private FiltreCategorieCheckboxItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout checkboxLayout, @NonNull TextView label, @NonNull ImageView check, @NonNull ImageView uncheck) {
    this.rootView = rootView;
    this.checkboxLayout = checkboxLayout;
    this.label = label;
    this.check = check;
    this.uncheck = uncheck;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FiltreCategorieCheckboxItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FiltreCategorieCheckboxItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies LayoutParams only. The row is attached by addView below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.filtre_categorie_checkbox_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FiltreCategorieCheckboxItemBinding bind(@NonNull View rootView) {
    int id;
    // If label is missing, id still equals R.id.label when the break lands after the block, so the
    // exception names R.id.label. The same holds for check and uncheck.
    missingId: {
      LinearLayout checkboxLayout = (LinearLayout) rootView;

      id = R.id.label;
      TextView label = rootView.findViewById(id);
      if (label == null) {
        break missingId;
      }

      id = R.id.check;
      ImageView check = rootView.findViewById(id);
      if (check == null) {
        break missingId;
      }

      id = R.id.uncheck;
      ImageView uncheck = rootView.findViewById(id);
      if (uncheck == null) {
        break missingId;
      }

      return new FiltreCategorieCheckboxItemBinding((LinearLayout) rootView, checkboxLayout, label, check, uncheck);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
