/*
 * Binds the sejour_detail_surplace_activites_activite_checkout_activity layout, whose root is a
 * CoordinatorLayout, to seventeen final fields: sixteen found by id beneath the root, two of them
 * wrapped in the binding classes of included layouts, plus the root itself under its own field.
 * inflate builds the tree and hands its root to bind. bind checks every id in a fixed order and
 * calls the private constructor only when all are present, throwing on the first one it cannot
 * find.
 */
package com.solvevan.coolncamp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvevan.coolncamp.R;

public final class SejourDetailSurplaceActivitesActiviteCheckoutActivityBinding implements
    ViewBinding {
  /**
   * Returned by getRoot; it is the same object as the field
   * sejourDetailSurplaceActivitesActiviteCheckoutActivity.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView animationImage;

  @NonNull
  public final TextView calculTextview;

  @NonNull
  public final CheckBox cgvCheckbox;

  @NonNull
  public final TextView cgvLink;

  @NonNull
  public final ConstraintLayout checkoutLayout;

  @NonNull
  public final Button checkoutPayerButton;

  @NonNull
  public final TextView contexteTextview;

  @NonNull
  public final TextView dateTextview;

  /**
   * Holds a LoaderLayoutBinding built from the view with id include_loader_layout, not that raw
   * View.
   */
  @NonNull
  public final LoaderLayoutBinding includeLoaderLayout;

  @NonNull
  public final ToolbarChevronLeftLayoutBinding includeToolbarLayout;

  @NonNull
  public final FrameLayout ligne;

  @NonNull
  public final TextView ligneTextview;

  @NonNull
  public final TextView montantTextview;

  @NonNull
  public final TextView prixTextview;

  /**
   * Filled from rootView by a cast in bind rather than by an id lookup, so it can never be
   * reported missing; changing it changes getRoot too, since both hold the same reference.
   */
  @NonNull
  public final CoordinatorLayout sejourDetailSurplaceActivitesActiviteCheckoutActivity;

  @NonNull
  public final TextView titreTextview;

  @NonNull
  public final TextView validiteStatusTextview;

  /**
   * Private, so only bind creates instances; it copies references without checks, and its first
   * argument and its sejourDetailSurplaceActivitesActiviteCheckoutActivity argument receive the
   * same object.
   */
  private SejourDetailSurplaceActivitesActiviteCheckoutActivityBinding(
      @NonNull CoordinatorLayout rootView, @NonNull ImageView animationImage,
      @NonNull TextView calculTextview, @NonNull CheckBox cgvCheckbox, @NonNull TextView cgvLink,
      @NonNull ConstraintLayout checkoutLayout, @NonNull Button checkoutPayerButton,
      @NonNull TextView contexteTextview, @NonNull TextView dateTextview,
      @NonNull LoaderLayoutBinding includeLoaderLayout,
      @NonNull ToolbarChevronLeftLayoutBinding includeToolbarLayout, @NonNull FrameLayout ligne,
      @NonNull TextView ligneTextview, @NonNull TextView montantTextview,
      @NonNull TextView prixTextview,
      @NonNull CoordinatorLayout sejourDetailSurplaceActivitesActiviteCheckoutActivity,
      @NonNull TextView titreTextview, @NonNull TextView validiteStatusTextview) {
    this.rootView = rootView;
    this.animationImage = animationImage;
    this.calculTextview = calculTextview;
    this.cgvCheckbox = cgvCheckbox;
    this.cgvLink = cgvLink;
    this.checkoutLayout = checkoutLayout;
    this.checkoutPayerButton = checkoutPayerButton;
    this.contexteTextview = contexteTextview;
    this.dateTextview = dateTextview;
    this.includeLoaderLayout = includeLoaderLayout;
    this.includeToolbarLayout = includeToolbarLayout;
    this.ligne = ligne;
    this.ligneTextview = ligneTextview;
    this.montantTextview = montantTextview;
    this.prixTextview = prixTextview;
    this.sejourDetailSurplaceActivitesActiviteCheckoutActivity = sejourDetailSurplaceActivitesActiviteCheckoutActivity;
    this.titreTextview = titreTextview;
    this.validiteStatusTextview = validiteStatusTextview;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Same as passing a null parent and false, so the root gets no LayoutParams from a container.
   */
  @NonNull
  public static SejourDetailSurplaceActivitesActiviteCheckoutActivityBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SejourDetailSurplaceActivitesActiviteCheckoutActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the new root and not parent, which is what bind
    // needs; a given parent only shapes the LayoutParams.
    View root = inflater.inflate(R.layout.sejour_detail_surplace_activites_activite_checkout_activity, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SejourDetailSurplaceActivitesActiviteCheckoutActivityBinding bind(
      @NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A null lookup breaks out of this labeled block with id still set to the id that failed,
    // which the code after the block turns into the error message.
    missingId: {
      // The first missing id in this order wins: with both cgv_checkbox and ligne absent, the
      // error names cgv_checkbox.
      id = R.id.animation_image;
      ImageView animationImage = ViewBindings.findChildViewById(rootView, id);
      if (animationImage == null) {
        break missingId;
      }

      id = R.id.calcul_textview;
      TextView calculTextview = ViewBindings.findChildViewById(rootView, id);
      if (calculTextview == null) {
        break missingId;
      }

      id = R.id.cgv_checkbox;
      CheckBox cgvCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (cgvCheckbox == null) {
        break missingId;
      }

      id = R.id.cgv_link;
      TextView cgvLink = ViewBindings.findChildViewById(rootView, id);
      if (cgvLink == null) {
        break missingId;
      }

      id = R.id.checkout_layout;
      ConstraintLayout checkoutLayout = ViewBindings.findChildViewById(rootView, id);
      if (checkoutLayout == null) {
        break missingId;
      }

      id = R.id.checkout_payer_button;
      Button checkoutPayerButton = ViewBindings.findChildViewById(rootView, id);
      if (checkoutPayerButton == null) {
        break missingId;
      }

      id = R.id.contexte_textview;
      TextView contexteTextview = ViewBindings.findChildViewById(rootView, id);
      if (contexteTextview == null) {
        break missingId;
      }

      id = R.id.date_textview;
      TextView dateTextview = ViewBindings.findChildViewById(rootView, id);
      if (dateTextview == null) {
        break missingId;
      }

      id = R.id.include_loader_layout;
      View includeLoaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeLoaderLayout == null) {
        break missingId;
      }
      // Each included view is wrapped in its own binding before the later ids are checked, so an
      // exception from that bind surfaces before titre_textview or validite_status_textview are
      // examined.
      LoaderLayoutBinding binding_includeLoaderLayout = LoaderLayoutBinding.bind(includeLoaderLayout);

      id = R.id.include_toolbar_layout;
      View includeToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbarLayout == null) {
        break missingId;
      }
      ToolbarChevronLeftLayoutBinding binding_includeToolbarLayout = ToolbarChevronLeftLayoutBinding.bind(includeToolbarLayout);

      id = R.id.ligne;
      FrameLayout ligne = ViewBindings.findChildViewById(rootView, id);
      if (ligne == null) {
        break missingId;
      }

      id = R.id.ligne_textview;
      TextView ligneTextview = ViewBindings.findChildViewById(rootView, id);
      if (ligneTextview == null) {
        break missingId;
      }

      id = R.id.montant_textview;
      TextView montantTextview = ViewBindings.findChildViewById(rootView, id);
      if (montantTextview == null) {
        break missingId;
      }

      id = R.id.prix_textview;
      TextView prixTextview = ViewBindings.findChildViewById(rootView, id);
      if (prixTextview == null) {
        break missingId;
      }

      // The cast sits between the prix and titre checks, so a root that is not a CoordinatorLayout
      // throws ClassCastException before the last two ids are looked up.
      CoordinatorLayout sejourDetailSurplaceActivitesActiviteCheckoutActivity = (CoordinatorLayout) rootView;

      id = R.id.titre_textview;
      TextView titreTextview = ViewBindings.findChildViewById(rootView, id);
      if (titreTextview == null) {
        break missingId;
      }

      id = R.id.validite_status_textview;
      TextView validiteStatusTextview = ViewBindings.findChildViewById(rootView, id);
      if (validiteStatusTextview == null) {
        break missingId;
      }

      // Runs only after all sixteen lookups succeeded; rootView is cast again here and passed both
      // as the root and as the field sejourDetailSurplaceActivitesActiviteCheckoutActivity.
      return new SejourDetailSurplaceActivitesActiviteCheckoutActivityBinding(
          (CoordinatorLayout) rootView, animationImage, calculTextview, cgvCheckbox, cgvLink,
          checkoutLayout, checkoutPayerButton, contexteTextview, dateTextview,
          binding_includeLoaderLayout, binding_includeToolbarLayout, ligne, ligneTextview,
          montantTextview, prixTextview, sejourDetailSurplaceActivitesActiviteCheckoutActivity,
          titreTextview, validiteStatusTextview);
    }
    // getResourceName gives the package:type/entry name of the id that failed, so the exception
    // names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
