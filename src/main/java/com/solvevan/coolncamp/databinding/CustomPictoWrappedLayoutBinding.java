/*
 * Binds the custom_picto_wrapped_layout tree to a holder with an image and two labels under a
 * LinearLayout root. It matches CustomPictoLayoutBinding field for field but inflates a different
 * layout resource. Views flow one way: inflate creates the tree, bind looks up each child in turn,
 * and the private constructor only stores what bind found. A missing child ends bind with an
 * exception instead of a partial binding.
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

public final class CustomPictoWrappedLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView customPictoImageview;

  @NonNull
  public final TextView customPictoLabelAfter;

  @NonNull
  public final TextView customPictoLabelBefore;

  private CustomPictoWrappedLayoutBinding(@NonNull LinearLayout rootView,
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
  public static CustomPictoWrappedLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the inflater gives the root no layout parameters and attaches
    // it nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomPictoWrappedLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching. Attaching happens below only when
    // requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.custom_picto_wrapped_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomPictoWrappedLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.custom_picto_imageview;
      ImageView customPictoImageview = ViewBindings.findChildViewById(rootView, id);
      if (customPictoImageview == null) {
        break missingId;
      }

      id = R.id.custom_picto_label_after;
      TextView customPictoLabelAfter = ViewBindings.findChildViewById(rootView, id);
      if (customPictoLabelAfter == null) {
        break missingId;
      }

      // A view with this id that is not a TextView throws ClassCastException here rather than
      // producing the missing-id message.
      id = R.id.custom_picto_label_before;
      TextView customPictoLabelBefore = ViewBindings.findChildViewById(rootView, id);
      if (customPictoLabelBefore == null) {
        break missingId;
      }

      return new CustomPictoWrappedLayoutBinding((LinearLayout) rootView, customPictoImageview,
          customPictoLabelAfter, customPictoLabelBefore);
    }
    // The labeled block leaves id at its last assignment, so the message identifies exactly which
    // of the three lookups failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
