/*
 * Exposes the ten child views of the sejour_detail_reservation_signaler_pb_item layout as final
 * fields, built by bind from an existing tree or by inflate from the layout resource. bind checks
 * all ten ids in order and throws on the first one that is absent, and because the constructor is
 * private, no other path creates an instance.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvevan.coolncamp.R;
import com.solvevan.coolncamp.util.view.EllipsisTextView;

public final class SejourDetailReservationSignalerPbItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView absenceTextview;

  @NonNull
  public final ImageView chevron;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView description;

  /**
   * The element with id description_extract must be an EllipsisTextView; findChildViewById is not
   * checked at compile time, so an element of another type fails with ClassCastException when bind
   * assigns it.
   */
  @NonNull
  public final EllipsisTextView descriptionExtract;

  @NonNull
  public final TextView emetteur;

  @NonNull
  public final ImageView image1;

  @NonNull
  public final ImageView image2;

  @NonNull
  public final LinearLayout photosLayout;

  @NonNull
  public final LinearLayout ticketItemLayout;

  private SejourDetailReservationSignalerPbItemBinding(@NonNull FrameLayout rootView,
      @NonNull TextView absenceTextview, @NonNull ImageView chevron, @NonNull TextView date,
      @NonNull TextView description, @NonNull EllipsisTextView descriptionExtract,
      @NonNull TextView emetteur, @NonNull ImageView image1, @NonNull ImageView image2,
      @NonNull LinearLayout photosLayout, @NonNull LinearLayout ticketItemLayout) {
    this.rootView = rootView;
    this.absenceTextview = absenceTextview;
    this.chevron = chevron;
    this.date = date;
    this.description = description;
    this.descriptionExtract = descriptionExtract;
    this.emetteur = emetteur;
    this.image1 = image1;
    this.image2 = image2;
    this.photosLayout = photosLayout;
    this.ticketItemLayout = ticketItemLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Narrows the interface's return type to FrameLayout, matching the cast bind applies to the
    // root.
    return rootView;
  }

  @NonNull
  public static SejourDetailReservationSignalerPbItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SejourDetailReservationSignalerPbItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies LayoutParams here; attaching, if requested, is done by addView
    // below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.sejour_detail_reservation_signaler_pb_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SejourDetailReservationSignalerPbItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so when a null result breaks out of the block, id still holds
    // the view that was missing.
    missingId: {
      // The order is fixed: with both date and emetteur absent, the error reports date, the
      // earlier check.
      id = R.id.absence_textview;
      TextView absenceTextview = ViewBindings.findChildViewById(rootView, id);
      if (absenceTextview == null) {
        break missingId;
      }

      id = R.id.chevron;
      ImageView chevron = ViewBindings.findChildViewById(rootView, id);
      if (chevron == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.description_extract;
      EllipsisTextView descriptionExtract = ViewBindings.findChildViewById(rootView, id);
      if (descriptionExtract == null) {
        break missingId;
      }

      id = R.id.emetteur;
      TextView emetteur = ViewBindings.findChildViewById(rootView, id);
      if (emetteur == null) {
        break missingId;
      }

      id = R.id.image1;
      ImageView image1 = ViewBindings.findChildViewById(rootView, id);
      if (image1 == null) {
        break missingId;
      }

      id = R.id.image2;
      ImageView image2 = ViewBindings.findChildViewById(rootView, id);
      if (image2 == null) {
        break missingId;
      }

      id = R.id.photos_layout;
      LinearLayout photosLayout = ViewBindings.findChildViewById(rootView, id);
      if (photosLayout == null) {
        break missingId;
      }

      id = R.id.ticket_item_layout;
      LinearLayout ticketItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (ticketItemLayout == null) {
        break missingId;
      }

      // Reached only once all ten views are non-null; the root must be a FrameLayout or this cast
      // throws ClassCastException.
      return new SejourDetailReservationSignalerPbItemBinding((FrameLayout) rootView,
          absenceTextview, chevron, date, description, descriptionExtract, emetteur, image1, image2,
          photosLayout, ticketItemLayout);
    }
    // Converts the stored id to its resource name, so the NullPointerException below names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
