/*
 * Gives typed access to the custom_view_master_link tree: a LinearLayout root containing an icon,
 * a label, top and bottom FrameLayout lines and a ConstraintLayout. Every public view field here
 * comes from an id lookup, including the ConstraintLayout, so that layout is a descendant rather
 * than the root itself. inflate builds the tree and delegates to bind, which checks five ids in
 * order and throws on the first absent one.
 */
package com.solvevan.coolncamp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvevan.coolncamp.R;

public final class CustomViewMasterLinkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView label;

  @NonNull
  public final FrameLayout lineBottom;

  @NonNull
  public final FrameLayout lineTop;

  @NonNull
  public final ConstraintLayout masterLinkLayout;

  private CustomViewMasterLinkBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon,
      @NonNull TextView label, @NonNull FrameLayout lineBottom, @NonNull FrameLayout lineTop,
      @NonNull ConstraintLayout masterLinkLayout) {
    this.rootView = rootView;
    this.icon = icon;
    this.label = label;
    this.lineBottom = lineBottom;
    this.lineTop = lineTop;
    this.masterLinkLayout = masterLinkLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomViewMasterLinkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomViewMasterLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent requires a non-null parent, because attaching is done by addView after
    // inflation rather than by the inflater.
    View root = inflater.inflate(R.layout.custom_view_master_link, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomViewMasterLinkBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.line_bottom;
      // The lookup's type comes from this declaration, so a view with id line_bottom that is not a
      // FrameLayout throws ClassCastException here.
      FrameLayout lineBottom = ViewBindings.findChildViewById(rootView, id);
      if (lineBottom == null) {
        break missingId;
      }

      id = R.id.line_top;
      FrameLayout lineTop = ViewBindings.findChildViewById(rootView, id);
      if (lineTop == null) {
        break missingId;
      }

      // This is checked last, so if both it and line_top are missing, the message names line_top.
      id = R.id.master_link_layout;
      ConstraintLayout masterLinkLayout = ViewBindings.findChildViewById(rootView, id);
      if (masterLinkLayout == null) {
        break missingId;
      }

      return new CustomViewMasterLinkBinding((LinearLayout) rootView, icon, label, lineBottom,
          lineTop, masterLinkLayout);
    }
    // Only a break reaches here, with id set to the failed lookup. For example, id is R.id.label
    // when icon exists but label does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
