/*
 * Gives typed access to the custom_picto_layout tree: a LinearLayout root holding an image and two
 * labels named before and after. inflate builds the tree and hands it to bind, which also serves
 * roots built elsewhere. bind checks the image, then the after label, then the before label, and
 * returns a holder only when all three exist.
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
import androidx.viewbinding.ViewBindings;

import com.solvevan.coolncamp.R;

public final class CustomPictoLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView customPictoImageview;

  @NonNull
  public final TextView customPictoLabelAfter;

  @NonNull
  public final TextView customPictoLabelBefore;

  /**
   * The constructor is private, so every instance comes from bind with children it has already
   * checked for null.
   */
  private CustomPictoLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView customPictoImageview, @NonNull TextView customPictoLabelAfter,
      @NonNull TextView customPictoLabelBefore) {
    this.rootView = rootView;
    this.customPictoImageview = customPictoImageview;
    this.customPictoLabelAfter = customPictoLabelAfter;
    this.customPictoLabelBefore = customPictoLabelBefore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomPictoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomPictoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes the parent for layout parameters but defers attaching, so a null parent works unless
    // attachToParent is true.
    View root = inflater.inflate(R.layout.custom_picto_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomPictoLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.custom_picto_imageview;
      ImageView customPictoImageview = ViewBindings.findChildViewById(rootView, id);
      if (customPictoImageview == null) {
        break missingId;
      }

      // This is checked before the before label, so if both labels are missing the message names
      // this one.
      id = R.id.custom_picto_label_after;
      TextView customPictoLabelAfter = ViewBindings.findChildViewById(rootView, id);
      if (customPictoLabelAfter == null) {
        break missingId;
      }

      id = R.id.custom_picto_label_before;
      TextView customPictoLabelBefore = ViewBindings.findChildViewById(rootView, id);
      if (customPictoLabelBefore == null) {
        break missingId;
      }

      return new CustomPictoLayoutBinding((LinearLayout) rootView, customPictoImageview,
          customPictoLabelAfter, customPictoLabelBefore);
    }
    // Converts the saved int id into its resource name for the message. This runs only after one
    // of the three lookups returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
