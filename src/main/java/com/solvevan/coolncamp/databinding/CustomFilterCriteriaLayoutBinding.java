/*
 * Gives typed access to the custom_filter_criteria_layout tree, whose root LinearLayout holds a
 * bar view, two images and a label. The fields match the image-wrap binding one for one. inflate
 * builds the view and delegates to bind. bind resolves children by id and stops at the first
 * absent one, reporting it by resource name before any binding object exists.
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

public final class CustomFilterCriteriaLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View bar;

  @NonNull
  public final ImageView customPictoImageview;

  @NonNull
  public final TextView customPictoLabel;

  /**
   * Holds the root again under its layout id. bind assigns it without searching, so this field and
   * getRoot return the same object.
   */
  @NonNull
  public final LinearLayout customPictoLayout;

  @NonNull
  public final ImageView customPictoOffImageview;

  private CustomFilterCriteriaLayoutBinding(@NonNull LinearLayout rootView, @NonNull View bar,
      @NonNull ImageView customPictoImageview, @NonNull TextView customPictoLabel,
      @NonNull LinearLayout customPictoLayout, @NonNull ImageView customPictoOffImageview) {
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
  public static CustomFilterCriteriaLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root is unattached and the caller must add it to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomFilterCriteriaLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_filter_criteria_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomFilterCriteriaLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.bar;
      // Returns null when no descendant of rootView carries the id, which sends control past the
      // return to the error at the end.
      View bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }

      id = R.id.custom_picto_imageview;
      ImageView customPictoImageview = ViewBindings.findChildViewById(rootView, id);
      if (customPictoImageview == null) {
        break missingId;
      }

      id = R.id.custom_picto_label;
      TextView customPictoLabel = ViewBindings.findChildViewById(rootView, id);
      if (customPictoLabel == null) {
        break missingId;
      }

      LinearLayout customPictoLayout = (LinearLayout) rootView;

      id = R.id.custom_picto_off_imageview;
      ImageView customPictoOffImageview = ViewBindings.findChildViewById(rootView, id);
      if (customPictoOffImageview == null) {
        break missingId;
      }

      return new CustomFilterCriteriaLayoutBinding((LinearLayout) rootView, bar, customPictoImageview,
          customPictoLabel, customPictoLayout, customPictoOffImageview);
    }
    // getResourceName turns the saved int id into a package:type/entry string for the message. For
    // example, when bar is absent the message names the bar id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
