/*
 * Binds fiche_hote_label_item, a FrameLayout root holding one ImageView. bind fails with a
 * NullPointerException naming R.id.image_label when that image is absent.
 */
package com.solvevan.coolncamp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.solvevan.coolncamp.R;

/**
 * Typed handles for the views in fiche_hote_label_item.
 */
public final class FicheHoteLabelItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Found by findViewById on the root, so it may sit at any depth under the FrameLayout.
   */
  @NonNull
  public final ImageView imageLabel;

  private FicheHoteLabelItemBinding(@NonNull FrameLayout rootView, @NonNull ImageView imageLabel) {
    this.rootView = rootView;
    this.imageLabel = imageLabel;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FicheHoteLabelItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FicheHoteLabelItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so bind receives the item root. The addView below attaches it
    // when asked and needs a non-null parent.
    View root = inflater.inflate(R.layout.fiche_hote_label_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FicheHoteLabelItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.image_label;
      ImageView imageLabel = rootView.findViewById(id);
      if (imageLabel == null) {
        break missingId;
      }

      // The cast needs the layout root to be a FrameLayout, otherwise it throws ClassCastException
      // rather than the missing-id error.
      return new FicheHoteLabelItemBinding((FrameLayout) rootView, imageLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
