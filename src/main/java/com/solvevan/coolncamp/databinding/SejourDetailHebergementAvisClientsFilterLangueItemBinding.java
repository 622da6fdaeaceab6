/*
 * Binds one row of the sejour_detail_hebergement_avis_clients_filter_langue_item layout. inflate
 * creates the row, and bind collects the checked and unchecked images, the flag image, the label
 * and the row layout by id. The card view field is not looked up, because it is the root itself,
 * so filtresLangueItemCardView and getRoot return the same object.
 */
package com.solvevan.coolncamp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvevan.coolncamp.R;

public final class SejourDetailHebergementAvisClientsFilterLangueItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView checkedImage;

  /**
   * The same object as rootView; both fields refer to the row's root.
   */
  @NonNull
  public final RelativeLayout filtresLangueItemCardView;

  @NonNull
  public final ImageView flagImage;

  @NonNull
  public final TextView langueLabel;

  @NonNull
  public final LinearLayout rowLayout;

  @NonNull
  public final ImageView uncheckedImage;

  private SejourDetailHebergementAvisClientsFilterLangueItemBinding(
      @NonNull RelativeLayout rootView, @NonNull ImageView checkedImage,
      @NonNull RelativeLayout filtresLangueItemCardView, @NonNull ImageView flagImage,
      @NonNull TextView langueLabel, @NonNull LinearLayout rowLayout,
      @NonNull ImageView uncheckedImage) {
    this.rootView = rootView;
    this.checkedImage = checkedImage;
    this.filtresLangueItemCardView = filtresLangueItemCardView;
    this.flagImage = flagImage;
    this.langueLabel = langueLabel;
    this.rowLayout = rowLayout;
    this.uncheckedImage = uncheckedImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SejourDetailHebergementAvisClientsFilterLangueItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SejourDetailHebergementAvisClientsFilterLangueItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Same inflate pattern: parent supplies the layout params and attachToParent decides the
    // addView. A true flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.sejour_detail_hebergement_avis_clients_filter_langue_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SejourDetailHebergementAvisClientsFilterLangueItemBinding bind(
      @NonNull View rootView) {
    // A missing view leaves the block with its id, which is reported below.
    int id;
    missingId: {
      // Checks run in this order, so checked_image is the one reported when several ids are
      // absent.
      id = R.id.checked_image;
      ImageView checkedImage = ViewBindings.findChildViewById(rootView, id);
      if (checkedImage == null) {
        break missingId;
      }

      // No lookup and no null check, because the root is reused as the card view. The cast throws
      // ClassCastException if the item's root is not a RelativeLayout, and it does so before the
      // remaining lookups run.
      RelativeLayout filtresLangueItemCardView = (RelativeLayout) rootView;

      id = R.id.flag_image;
      ImageView flagImage = ViewBindings.findChildViewById(rootView, id);
      if (flagImage == null) {
        break missingId;
      }

      id = R.id.langue_label;
      TextView langueLabel = ViewBindings.findChildViewById(rootView, id);
      if (langueLabel == null) {
        break missingId;
      }

      id = R.id.row_layout;
      LinearLayout rowLayout = ViewBindings.findChildViewById(rootView, id);
      if (rowLayout == null) {
        break missingId;
      }

      id = R.id.unchecked_image;
      ImageView uncheckedImage = ViewBindings.findChildViewById(rootView, id);
      if (uncheckedImage == null) {
        break missingId;
      }

      // The root is cast a second time here and is the same object as filtresLangueItemCardView.
      return new SejourDetailHebergementAvisClientsFilterLangueItemBinding((RelativeLayout) rootView,
          checkedImage, filtresLangueItemCardView, flagImage, langueLabel, rowLayout,
          uncheckedImage);
    }
    // Reached only through a break, with id set to the first absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
