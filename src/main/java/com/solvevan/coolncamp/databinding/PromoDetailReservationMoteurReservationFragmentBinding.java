/*
 * Binds the eleven named views of the promo_detail_reservation_moteur_reservation_fragment layout,
 * plus its root, to typed final fields. inflate produces the tree, and bind fills the fields by
 * searching for ten ids in a fixed order and taking the remaining field straight from the root.
 * bind builds the binding only when every lookup succeeds, and the first id not found is reported
 * in a NullPointerException. The binding holds no other state, and
 * sejourDetailReservationMoteurReservationContent and getRoot refer to the same LinearLayout
 * object.
 */
package com.solvevan.coolncamp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.solvevan.coolncamp.R;
import com.solvevan.coolncamp.views.custom.HebergementIdentiteLayout;

public final class PromoDetailReservationMoteurReservationFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout moteurReservationActionLayout;

  @NonNull
  public final TextView moteurReservationActionTelephone;

  @NonNull
  public final TextView moteurReservationActionWeb;

  @NonNull
  public final LinearLayout moteurReservationContent;

  @NonNull
  public final TextView moteurReservationTitle;

  /**
   * The WebView found by id moteur_reservation_webview. The binding only exposes it and sets
   * nothing on it.
   */
  @NonNull
  public final WebView moteurReservationWebview;

  @NonNull
  public final FrameLayout promoDetailReservationFramelayout;

  @NonNull
  public final HebergementIdentiteLayout promoDetailReservationHebergementIdentiteLayout;

  @NonNull
  public final ImageView promoDetailReservationLogo;

  /**
   * Not a child view: bind assigns the root itself here, so this field is the same object as
   * rootView.
   */
  @NonNull
  public final LinearLayout sejourDetailReservationMoteurReservationContent;

  /**
   * Looked up by the plain id toolbar, which bind searches for only inside this layout's tree.
   */
  @NonNull
  public final Toolbar toolbar;

  private PromoDetailReservationMoteurReservationFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout moteurReservationActionLayout,
      @NonNull TextView moteurReservationActionTelephone,
      @NonNull TextView moteurReservationActionWeb,
      @NonNull LinearLayout moteurReservationContent, @NonNull TextView moteurReservationTitle,
      @NonNull WebView moteurReservationWebview,
      @NonNull FrameLayout promoDetailReservationFramelayout,
      @NonNull HebergementIdentiteLayout promoDetailReservationHebergementIdentiteLayout,
      @NonNull ImageView promoDetailReservationLogo,
      @NonNull LinearLayout sejourDetailReservationMoteurReservationContent,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.moteurReservationActionLayout = moteurReservationActionLayout;
    this.moteurReservationActionTelephone = moteurReservationActionTelephone;
    this.moteurReservationActionWeb = moteurReservationActionWeb;
    this.moteurReservationContent = moteurReservationContent;
    this.moteurReservationTitle = moteurReservationTitle;
    this.moteurReservationWebview = moteurReservationWebview;
    this.promoDetailReservationFramelayout = promoDetailReservationFramelayout;
    this.promoDetailReservationHebergementIdentiteLayout = promoDetailReservationHebergementIdentiteLayout;
    this.promoDetailReservationLogo = promoDetailReservationLogo;
    this.sejourDetailReservationMoteurReservationContent = sejourDetailReservationMoteurReservationContent;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromoDetailReservationMoteurReservationFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is returned detached and without container
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromoDetailReservationMoteurReservationFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so inflate itself never attaches the root. Only the addView below
    // attaches it, and that call needs a non-null parent.
    View root = inflater.inflate(R.layout.promo_detail_reservation_moteur_reservation_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromoDetailReservationMoteurReservationFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each search and a null result breaks out of this block, so id names the
    // first view missing in this order. Example: with the webview absent, the block is left
    // holding R.id.moteur_reservation_webview, and the framelayout, identite layout, logo and
    // toolbar ids are never searched.
    missingId: {
      id = R.id.moteur_reservation_action_layout;
      LinearLayout moteurReservationActionLayout = rootView.findViewById(id);
      if (moteurReservationActionLayout == null) {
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

      id = R.id.moteur_reservation_content;
      LinearLayout moteurReservationContent = rootView.findViewById(id);
      if (moteurReservationContent == null) {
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

      id = R.id.promo_detail_reservation_framelayout;
      FrameLayout promoDetailReservationFramelayout = rootView.findViewById(id);
      if (promoDetailReservationFramelayout == null) {
        break missingId;
      }

      id = R.id.promo_detail_reservation_hebergement_identite_layout;
      // The assignment casts the found view to HebergementIdentiteLayout, so a view of another
      // class under this id throws ClassCastException.
      HebergementIdentiteLayout promoDetailReservationHebergementIdentiteLayout = rootView.findViewById(id);
      if (promoDetailReservationHebergementIdentiteLayout == null) {
        break missingId;
      }

      id = R.id.promo_detail_reservation_logo;
      ImageView promoDetailReservationLogo = rootView.findViewById(id);
      if (promoDetailReservationLogo == null) {
        break missingId;
      }

      // Takes the root itself with no lookup and no null check, and leaves id unchanged. A root
      // that is not a LinearLayout throws ClassCastException here, before the toolbar is searched.
      LinearLayout sejourDetailReservationMoteurReservationContent = (LinearLayout) rootView;

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      return new PromoDetailReservationMoteurReservationFragmentBinding((LinearLayout) rootView,
          moteurReservationActionLayout, moteurReservationActionTelephone,
          moteurReservationActionWeb, moteurReservationContent, moteurReservationTitle,
          moteurReservationWebview, promoDetailReservationFramelayout,
          promoDetailReservationHebergementIdentiteLayout, promoDetailReservationLogo,
          sejourDetailReservationMoteurReservationContent, toolbar);
    }
    // Reached only after a break. The id left by it is turned into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
