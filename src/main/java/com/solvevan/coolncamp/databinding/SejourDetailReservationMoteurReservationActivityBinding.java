/*
 * Gives typed, non-null handles to the views of a LinearLayout-rooted screen: a toolbar, an image,
 * a title, a WebView, two action texts and a bottom bar with a reservation button. Callers get an
 * instance from either inflate variant or by handing an inflated tree to bind. bind treats the
 * root itself as the content layout, then resolves the other views one by one with
 * View.findViewById. It calls the private constructor only if none are missing, and otherwise
 * throws an exception naming the first absent id.
 */
package com.solvevan.coolncamp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import com.solvevan.coolncamp.R;

/**
 * Typed handles for the views in sejour_detail_reservation_moteur_reservation_activity.
 */
public final class SejourDetailReservationMoteurReservationActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not looked up by id: bind assigns the cast root here, so this is the same object as rootView.
   */
  @NonNull
  public final LinearLayout sejourDetailReservationMoteurReservationContent;

  @NonNull
  public final Toolbar sejourDetailReservationMoteurReservationToolbar;

  @NonNull
  public final ImageView moteurReservationImage;

  @NonNull
  public final TextView moteurReservationTitle;

  @NonNull
  public final WebView moteurReservationWebview;

  @NonNull
  public final TextView moteurReservationActionTelephone;

  @NonNull
  public final TextView moteurReservationActionWeb;

  @NonNull
  public final LinearLayout moteurReservationBottomLayout;

  @NonNull
  public final Button moteurReservationButtonReservation;

  /**
   * Many parameters share a type, such as the three TextViews. bind must pass them in exactly this
   * order, because a swap would compile and bind the wrong views.
   */
  private SejourDetailReservationMoteurReservationActivityBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout sejourDetailReservationMoteurReservationContent, @NonNull Toolbar sejourDetailReservationMoteurReservationToolbar, @NonNull ImageView moteurReservationImage, @NonNull TextView moteurReservationTitle, @NonNull WebView moteurReservationWebview, @NonNull TextView moteurReservationActionTelephone, @NonNull TextView moteurReservationActionWeb, @NonNull LinearLayout moteurReservationBottomLayout, @NonNull Button moteurReservationButtonReservation) {
    this.rootView = rootView;
    this.sejourDetailReservationMoteurReservationContent = sejourDetailReservationMoteurReservationContent;
    this.sejourDetailReservationMoteurReservationToolbar = sejourDetailReservationMoteurReservationToolbar;
    this.moteurReservationImage = moteurReservationImage;
    this.moteurReservationTitle = moteurReservationTitle;
    this.moteurReservationWebview = moteurReservationWebview;
    this.moteurReservationActionTelephone = moteurReservationActionTelephone;
    this.moteurReservationActionWeb = moteurReservationActionWeb;
    this.moteurReservationBottomLayout = moteurReservationBottomLayout;
    this.moteurReservationButtonReservation = moteurReservationButtonReservation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SejourDetailReservationMoteurReservationActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the root receives no container-derived
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SejourDetailReservationMoteurReservationActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is fixed so the inflater never attaches. parent, when given, only supplies layout
    // parameters, and the explicit addView below does the attaching.
    View root = inflater.inflate(R.layout.sejour_detail_reservation_moteur_reservation_activity, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SejourDetailReservationMoteurReservationActivityBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labelled block, which skips the constructor and falls
    // through to the exception with id still set.
    missingId: {
      // The cast happens before any lookup, so a root of another type throws ClassCastException,
      // not the missing-id exception.
      LinearLayout sejourDetailReservationMoteurReservationContent = (LinearLayout) rootView;

      id = R.id.sejour_detail_reservation_moteur_reservation_toolbar;
      // View.findViewById also tests the root itself and returns the first match in its
      // depth-first walk, unlike the child-only search used by the other bindings here.
      Toolbar sejourDetailReservationMoteurReservationToolbar = rootView.findViewById(id);
      if (sejourDetailReservationMoteurReservationToolbar == null) {
        break missingId;
      }

      id = R.id.moteur_reservation_image;
      ImageView moteurReservationImage = rootView.findViewById(id);
      if (moteurReservationImage == null) {
        break missingId;
      }

      id = R.id.moteur_reservation_title;
      TextView moteurReservationTitle = rootView.findViewById(id);
      if (moteurReservationTitle == null) {
        break missingId;
      }

      id = R.id.moteur_reservation_webview;
      WebView moteurReservationWebview = rootView.findViewById(id);
      if (moteurReservationWebview == null) {
        break missingId;
      }

      id = R.id.moteur_reservation_action_telephone;
      TextView moteurReservationActionTelephone = rootView.findViewById(id);
      if (moteurReservationActionTelephone == null) {
        break missingId;
      }

      id = R.id.moteur_reservation_action_web;
      TextView moteurReservationActionWeb = rootView.findViewById(id);
      if (moteurReservationActionWeb == null) {
        break missingId;
      }

      id = R.id.moteur_reservation_bottom_layout;
      LinearLayout moteurReservationBottomLayout = rootView.findViewById(id);
      if (moteurReservationBottomLayout == null) {
        break missingId;
      }

      id = R.id.moteur_reservation_button_reservation;
      // Last check. If both the bottom layout and this button are absent, the message names the
      // bottom layout, because it is checked first.
      Button moteurReservationButtonReservation = rootView.findViewById(id);
      if (moteurReservationButtonReservation == null) {
        break missingId;
      }

      // rootView is passed twice, as the root and as the content field, so both fields always
      // refer to one view.
      return new SejourDetailReservationMoteurReservationActivityBinding((LinearLayout) rootView, sejourDetailReservationMoteurReservationContent, sejourDetailReservationMoteurReservationToolbar, moteurReservationImage, moteurReservationTitle, moteurReservationWebview, moteurReservationActionTelephone, moteurReservationActionWeb, moteurReservationBottomLayout, moteurReservationButtonReservation);
    }
    // The id left from the failed step becomes a full name such as
    // "com.solvevan.coolncamp:id/moteur_reservation_webview".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
