/*
 * Binds the custom_segmentation_layout tree, whose LinearLayout root holds an image and a label
 * under the same ids that CustomNamedPictoLayoutBinding uses. Because ids are resolved only within
 * the given root, the two bindings can coexist without mixing up their views. inflate delegates to
 * bind, which needs both children before constructing.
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

public final class CustomSegmentationLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView customNamedPictoImageview;

  @NonNull
  public final TextView customNamedPictoLabel;

  private CustomSegmentationLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView customNamedPictoImageview, @NonNull TextView customNamedPictoLabel) {
    this.rootView = rootView;
    this.customNamedPictoImageview = customNamedPictoImageview;
    this.customNamedPictoLabel = customNamedPictoLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomSegmentationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomSegmentationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_segmentation_layout, parent, false);
    // Runs after inflation, so the view already carries layout parameters built for the parent. A
    // null parent here throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomSegmentationLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.custom_named_picto_imageview;
      // Returns null if this id is absent beneath rootView, jumping straight to the error with id
      // set to the image's.
      ImageView customNamedPictoImageview = ViewBindings.findChildViewById(rootView, id);
      if (customNamedPictoImageview == null) {
        break missingId;
      }

      id = R.id.custom_named_picto_label;
      TextView customNamedPictoLabel = ViewBindings.findChildViewById(rootView, id);
      if (customNamedPictoLabel == null) {
        break missingId;
      }

      // The root cast is checked only here, after both lookups succeed, so a root that is not a
      // LinearLayout throws ClassCastException.
      return new CustomSegmentationLayoutBinding((LinearLayout) rootView, customNamedPictoImageview,
          customNamedPictoLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
