/*
 * Binds the custom_named_picto_layout tree, a LinearLayout root around one image and one label, to
 * a holder with typed fields. inflate creates the tree and passes its root to bind, and bind may
 * also be called on a tree built elsewhere. Either way, both children must be present before the
 * private constructor runs.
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

public final class CustomNamedPictoLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView customNamedPictoImageview;

  @NonNull
  public final TextView customNamedPictoLabel;

  private CustomNamedPictoLayoutBinding(@NonNull LinearLayout rootView,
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
  public static CustomNamedPictoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomNamedPictoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_named_picto_layout, parent, false);
    // Adding happens only after inflation, and only when requested. A true attachToParent with a
    // null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomNamedPictoLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.custom_named_picto_imageview;
      // This is looked up first, so if both children are absent the error names this id, not the
      // label's.
      ImageView customNamedPictoImageview = ViewBindings.findChildViewById(rootView, id);
      if (customNamedPictoImageview == null) {
        break missingId;
      }

      id = R.id.custom_named_picto_label;
      TextView customNamedPictoLabel = ViewBindings.findChildViewById(rootView, id);
      if (customNamedPictoLabel == null) {
        break missingId;
      }

      // The root cast is unchecked until here, so a root that is not a LinearLayout passes both
      // lookups and then throws ClassCastException.
      return new CustomNamedPictoLayoutBinding((LinearLayout) rootView, customNamedPictoImageview,
          customNamedPictoLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
