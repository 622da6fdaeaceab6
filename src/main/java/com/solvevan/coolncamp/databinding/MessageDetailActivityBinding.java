/*
 * Binds the message_detail_activity layout: a ConstraintLayout root holding a LinearLayout, two
 * included layouts (the loader and a toolbar), a NestedScrollView, an ImageView, a Button and
 * three TextViews. bind resolves the children by id in a fixed order and turns each include into
 * its own nested binding. For messageDetailActivity it reuses the root itself instead of searching
 * for it. A missing child aborts with a NullPointerException that names it; otherwise the private
 * constructor stores every view.
 */
package com.solvevan.coolncamp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvevan.coolncamp.R;

public final class MessageDetailActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final LoaderLayoutBinding includeLoaderLayout;

  @NonNull
  public final ToolbarChevronLeftLayoutBinding includeToolbarLayout;

  /**
   * Refers to the same ConstraintLayout object that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout messageDetailActivity;

  @NonNull
  public final Button messageDetailButton;

  @NonNull
  public final TextView messageDetailDateHeure;

  @NonNull
  public final TextView messageDetailEmetteur;

  @NonNull
  public final ImageView messageDetailImage;

  @NonNull
  public final NestedScrollView messageDetailScrollview;

  @NonNull
  public final TextView messageDetailText;

  private MessageDetailActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout contentLayout, @NonNull LoaderLayoutBinding includeLoaderLayout,
      @NonNull ToolbarChevronLeftLayoutBinding includeToolbarLayout,
      @NonNull ConstraintLayout messageDetailActivity, @NonNull Button messageDetailButton,
      @NonNull TextView messageDetailDateHeure, @NonNull TextView messageDetailEmetteur,
      @NonNull ImageView messageDetailImage, @NonNull NestedScrollView messageDetailScrollview,
      @NonNull TextView messageDetailText) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.includeLoaderLayout = includeLoaderLayout;
    this.includeToolbarLayout = includeToolbarLayout;
    this.messageDetailActivity = messageDetailActivity;
    this.messageDetailButton = messageDetailButton;
    this.messageDetailDateHeure = messageDetailDateHeure;
    this.messageDetailEmetteur = messageDetailEmetteur;
    this.messageDetailImage = messageDetailImage;
    this.messageDetailScrollview = messageDetailScrollview;
    this.messageDetailText = messageDetailText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that a given parent only shapes the layout params. A true
    // attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.message_detail_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageDetailActivityBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.include_loader_layout;
      // Found as a plain View, then LoaderLayoutBinding.bind resolves the loader's inner views.
      // Only the include's root is checked at this level.
      View includeLoaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeLoaderLayout == null) {
        break missingId;
      }
      LoaderLayoutBinding binding_includeLoaderLayout = LoaderLayoutBinding.bind(includeLoaderLayout);

      id = R.id.include_toolbar_layout;
      // Same pattern for the toolbar include, whose root is wrapped in a
      // ToolbarChevronLeftLayoutBinding.
      View includeToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbarLayout == null) {
        break missingId;
      }
      ToolbarChevronLeftLayoutBinding binding_includeToolbarLayout = ToolbarChevronLeftLayoutBinding.bind(includeToolbarLayout);

      // No lookup and no null check: the root itself is used, so this step can never lead to the
      // throw below. The cast runs before the remaining lookups, so a root that is not a
      // ConstraintLayout fails here with ClassCastException.
      ConstraintLayout messageDetailActivity = (ConstraintLayout) rootView;

      // The remaining views are checked in field order. For example, with both the button and the
      // image missing, message_detail_button is reported because it is checked first.
      id = R.id.message_detail_button;
      Button messageDetailButton = ViewBindings.findChildViewById(rootView, id);
      if (messageDetailButton == null) {
        break missingId;
      }

      id = R.id.message_detail_date_heure;
      TextView messageDetailDateHeure = ViewBindings.findChildViewById(rootView, id);
      if (messageDetailDateHeure == null) {
        break missingId;
      }

      id = R.id.message_detail_emetteur;
      TextView messageDetailEmetteur = ViewBindings.findChildViewById(rootView, id);
      if (messageDetailEmetteur == null) {
        break missingId;
      }

      id = R.id.message_detail_image;
      ImageView messageDetailImage = ViewBindings.findChildViewById(rootView, id);
      if (messageDetailImage == null) {
        break missingId;
      }

      id = R.id.message_detail_scrollview;
      NestedScrollView messageDetailScrollview = ViewBindings.findChildViewById(rootView, id);
      if (messageDetailScrollview == null) {
        break missingId;
      }

      id = R.id.message_detail_text;
      TextView messageDetailText = ViewBindings.findChildViewById(rootView, id);
      if (messageDetailText == null) {
        break missingId;
      }

      // The root is cast again here; the earlier cast has already succeeded by this point.
      return new MessageDetailActivityBinding((ConstraintLayout) rootView, contentLayout,
          binding_includeLoaderLayout, binding_includeToolbarLayout, messageDetailActivity,
          messageDetailButton, messageDetailDateHeure, messageDetailEmetteur, messageDetailImage,
          messageDetailScrollview, messageDetailText);
    }
    // id holds the value assigned just before the failed lookup, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
