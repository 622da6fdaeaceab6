/*
 * Gives typed access to the custom_filter_criteria_image_wrap_layout tree, which is a LinearLayout
 * root and the views it holds. Both inflate overloads end in bind. bind finds each child by id in
 * a fixed order and calls the private constructor only once every child is present; otherwise it
 * throws with the first missing id's resource name. The stored references point into the view tree
 * and share its lifetime.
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

public final class CustomFilterCriteriaImageWrapLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View bar;

  @NonNull
  public final ImageView customPictoImageview;

  @NonNull
  public final TextView customPictoLabel;

  @NonNull
  public final LinearLayout customPictoLayout;

  @NonNull
  public final ImageView customPictoOffImageview;

  private CustomFilterCriteriaImageWrapLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull View bar, @NonNull ImageView customPictoImageview,
      @NonNull TextView customPictoLabel, @NonNull LinearLayout customPictoLayout,
      @NonNull ImageView customPictoOffImageview) {
    this.rootView = rootView;
    this.bar = bar;
    this.customPictoImageview = customPictoImageview;
    this.customPictoLabel = customPictoLabel;
    this.customPictoLayout = customPictoLayout;
    this.customPictoOffImageview = customPictoOffImageview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomFilterCriteriaImageWrapLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomFilterCriteriaImageWrapLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout parameters from it without adding
    // the view. A true attachToParent needs a non-null parent, because addView is then called on
    // it.
    View root = inflater.inflate(R.layout.custom_filter_criteria_image_wrap_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomFilterCriteriaImageWrapLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.bar;
      View bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }

      id = R.id.custom_picto_imageview;
      // A view that has this id but is not an ImageView throws ClassCastException here, not the
      // missing-id error.
      ImageView customPictoImageview = ViewBindings.findChildViewById(rootView, id);
      if (customPictoImageview == null) {
        break missingId;
      }

      id = R.id.custom_picto_label;
      TextView customPictoLabel = ViewBindings.findChildViewById(rootView, id);
      if (customPictoLabel == null) {
        break missingId;
      }

      // There is no lookup here: the field is the root itself, and a root that is not a
      // LinearLayout throws ClassCastException at this cast.
      LinearLayout customPictoLayout = (LinearLayout) rootView;

      id = R.id.custom_picto_off_imageview;
      ImageView customPictoOffImageview = ViewBindings.findChildViewById(rootView, id);
      if (customPictoOffImageview == null) {
        break missingId;
      }

      return new CustomFilterCriteriaImageWrapLayoutBinding((LinearLayout) rootView, bar,
          customPictoImageview, customPictoLabel, customPictoLayout, customPictoOffImageview);
    }
    // Only a break reaches this line, so id names the first lookup that returned null. If
    // custom_picto_label is missing, the message names it and custom_picto_off_imageview is never
    // searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
