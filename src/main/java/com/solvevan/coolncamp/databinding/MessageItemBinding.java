/*
 * Binds the message_item layout, a FrameLayout root holding ten views: four containers (two of
 * them named as background and foreground views), a MaterialCardView, two ImageViews and three
 * TextViews. The one-argument inflate delegates to the three-argument form, which inflates the
 * tree and passes it to bind. bind looks up the ten views in a fixed order and stops with a
 * NullPointerException at the first one absent. Only when all ten are found does it call the
 * private constructor, so every public field is non-null.
 */
package com.solvevan.coolncamp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.solvevan.coolncamp.R;

public final class MessageItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout linearLayoutMessage;

  @NonNull
  public final MaterialCardView messageCardView;

  @NonNull
  public final ImageView messageDeleteIcon;

  @NonNull
  public final ImageView messageItemChevron;

  @NonNull
  public final TextView messageItemDate;

  @NonNull
  public final TextView messageItemEmetteur;

  @NonNull
  public final TextView messageItemTexte;

  @NonNull
  public final RelativeLayout messageItemViewBackground;

  @NonNull
  public final LinearLayout messageItemViewForeground;

  @NonNull
  public final ConstraintLayout messageItemViewLayout;

  /**
   * Private. It receives the root and ten views, each already null-checked in bind, and only
   * stores them.
   */
  private MessageItemBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout linearLayoutMessage, @NonNull MaterialCardView messageCardView,
      @NonNull ImageView messageDeleteIcon, @NonNull ImageView messageItemChevron,
      @NonNull TextView messageItemDate, @NonNull TextView messageItemEmetteur,
      @NonNull TextView messageItemTexte, @NonNull RelativeLayout messageItemViewBackground,
      @NonNull LinearLayout messageItemViewForeground,
      @NonNull ConstraintLayout messageItemViewLayout) {
    this.rootView = rootView;
    this.linearLayoutMessage = linearLayoutMessage;
    this.messageCardView = messageCardView;
    this.messageDeleteIcon = messageDeleteIcon;
    this.messageItemChevron = messageItemChevron;
    this.messageItemDate = messageItemDate;
    this.messageItemEmetteur = messageItemEmetteur;
    this.messageItemTexte = messageItemTexte;
    this.messageItemViewBackground = messageItemViewBackground;
    this.messageItemViewForeground = messageItemViewForeground;
    this.messageItemViewLayout = messageItemViewLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater has no container to build layout params from, so the
    // layout root's own layout attributes are not applied to it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached; parent, when given, only supplies layout params. Attaching is done below
    // and needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.message_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      // This id is spelled in camel case, unlike the others, and the field keeps that spelling. As
      // the first check, it is reported ahead of any later missing view.
      id = R.id.linearLayoutMessage;
      LinearLayout linearLayoutMessage = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutMessage == null) {
        break missingId;
      }

      id = R.id.message_card_view;
      MaterialCardView messageCardView = ViewBindings.findChildViewById(rootView, id);
      if (messageCardView == null) {
        break missingId;
      }

      id = R.id.message_delete_icon;
      ImageView messageDeleteIcon = ViewBindings.findChildViewById(rootView, id);
      if (messageDeleteIcon == null) {
        break missingId;
      }

      id = R.id.message_item_chevron;
      ImageView messageItemChevron = ViewBindings.findChildViewById(rootView, id);
      if (messageItemChevron == null) {
        break missingId;
      }

      id = R.id.message_item_date;
      TextView messageItemDate = ViewBindings.findChildViewById(rootView, id);
      if (messageItemDate == null) {
        break missingId;
      }

      id = R.id.message_item_emetteur;
      TextView messageItemEmetteur = ViewBindings.findChildViewById(rootView, id);
      if (messageItemEmetteur == null) {
        break missingId;
      }

      id = R.id.message_item_texte;
      TextView messageItemTexte = ViewBindings.findChildViewById(rootView, id);
      if (messageItemTexte == null) {
        break missingId;
      }

      // The background and foreground views are checked after the three texts. With both
      // message_item_texte and the background missing, the text's id is the one reported.
      id = R.id.message_item_view_background;
      RelativeLayout messageItemViewBackground = ViewBindings.findChildViewById(rootView, id);
      if (messageItemViewBackground == null) {
        break missingId;
      }

      id = R.id.message_item_view_foreground;
      LinearLayout messageItemViewForeground = ViewBindings.findChildViewById(rootView, id);
      if (messageItemViewForeground == null) {
        break missingId;
      }

      id = R.id.message_item_view_layout;
      ConstraintLayout messageItemViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (messageItemViewLayout == null) {
        break missingId;
      }

      // The cast assumes the layout root is a FrameLayout; any other root type throws
      // ClassCastException.
      return new MessageItemBinding((FrameLayout) rootView, linearLayoutMessage, messageCardView,
          messageDeleteIcon, messageItemChevron, messageItemDate, messageItemEmetteur,
          messageItemTexte, messageItemViewBackground, messageItemViewForeground,
          messageItemViewLayout);
    }
    // Resources.getResourceName returns the full package:type/entry form, so the message carries
    // the complete name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
