/*
 * Holds typed references to the views of the generic_item_detail_activity layout, so callers use
 * fields instead of repeated lookups. Callers either inflate the layout through one of the inflate
 * methods, which ends in bind, or pass an already inflated root straight to bind. bind finds each
 * required view by id in a fixed order and wraps the two included layouts in their own binding
 * objects. Only then does it run the private constructor, so a returned instance never has a null
 * field. The first id that is not found stops binding with a NullPointerException that names it.
 */
package com.solvevan.coolncamp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.glide.slider.library.SliderLayout;
import com.solvevan.coolncamp.R;

public final class GenericItemDetailActivityBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and returned through getRoot. bind casts the view it
   * receives to LinearLayout only after every child lookup has succeeded.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared only as View, so a widget of any class under this id satisfies the lookup. Callers
   * that need a subtype must cast it themselves.
   */
  @NonNull
  public final View anchorStickyButton;

  @NonNull
  public final NestedScrollView ficheHoteScrollView;

  @NonNull
  public final LinearLayout genericItemDetailBottomLayout;

  @NonNull
  public final Button genericItemDetailButtonClickcollect;

  @NonNull
  public final Button genericItemDetailButtonReservation;

  @NonNull
  public final CoordinatorLayout genericItemDetailContent;

  @NonNull
  public final ImageView genericItemDetailIcone;

  @NonNull
  public final ImageView genericItemDetailImage;

  @NonNull
  public final RelativeLayout genericItemDetailImageLayout;

  @NonNull
  public final Button genericItemDetailItineraireButton;

  @NonNull
  public final LinearLayout genericItemDetailLayout;

  @NonNull
  public final SliderLayout genericItemDetailSlider;

  @NonNull
  public final TextView genericItemDetailSousTitre;

  @NonNull
  public final TextView genericItemDetailTextFichiers;

  @NonNull
  public final TextView genericItemDetailTextMail;

  @NonNull
  public final TextView genericItemDetailTextTelephone;

  @NonNull
  public final TextView genericItemDetailTextWeb;

  @NonNull
  public final TextView genericItemDetailTitre;

  @NonNull
  public final WebView genericItemDetailWebview;

  /**
   * Nested binding built by LoaderLayoutBinding.bind from the root view of the included layout,
   * not a plain view reference. The inner views of that include are reached through this object.
   */
  @NonNull
  public final LoaderLayoutBinding includeLoaderLayout;

  /**
   * Nested binding for the toolbar include, built the same way as the loader one and held under
   * the same non-null guarantee.
   */
  @NonNull
  public final ToolbarChevronLeftLayoutBinding includeToolbarLayout;

  /**
   * Private, so instances come only from bind, which has already checked every argument. The
   * constructor just stores the references and validates nothing itself.
   */
  private GenericItemDetailActivityBinding(@NonNull LinearLayout rootView,
      @NonNull View anchorStickyButton, @NonNull NestedScrollView ficheHoteScrollView,
      @NonNull LinearLayout genericItemDetailBottomLayout,
      @NonNull Button genericItemDetailButtonClickcollect,
      @NonNull Button genericItemDetailButtonReservation,
      @NonNull CoordinatorLayout genericItemDetailContent, @NonNull ImageView genericItemDetailIcone,
      @NonNull ImageView genericItemDetailImage, @NonNull RelativeLayout genericItemDetailImageLayout,
      @NonNull Button genericItemDetailItineraireButton,
      @NonNull LinearLayout genericItemDetailLayout, @NonNull SliderLayout genericItemDetailSlider,
      @NonNull TextView genericItemDetailSousTitre, @NonNull TextView genericItemDetailTextFichiers,
      @NonNull TextView genericItemDetailTextMail, @NonNull TextView genericItemDetailTextTelephone,
      @NonNull TextView genericItemDetailTextWeb, @NonNull TextView genericItemDetailTitre,
      @NonNull WebView genericItemDetailWebview, @NonNull LoaderLayoutBinding includeLoaderLayout,
      @NonNull ToolbarChevronLeftLayoutBinding includeToolbarLayout) {
    this.rootView = rootView;
    this.anchorStickyButton = anchorStickyButton;
    this.ficheHoteScrollView = ficheHoteScrollView;
    this.genericItemDetailBottomLayout = genericItemDetailBottomLayout;
    this.genericItemDetailButtonClickcollect = genericItemDetailButtonClickcollect;
    this.genericItemDetailButtonReservation = genericItemDetailButtonReservation;
    this.genericItemDetailContent = genericItemDetailContent;
    this.genericItemDetailIcone = genericItemDetailIcone;
    this.genericItemDetailImage = genericItemDetailImage;
    this.genericItemDetailImageLayout = genericItemDetailImageLayout;
    this.genericItemDetailItineraireButton = genericItemDetailItineraireButton;
    this.genericItemDetailLayout = genericItemDetailLayout;
    this.genericItemDetailSlider = genericItemDetailSlider;
    this.genericItemDetailSousTitre = genericItemDetailSousTitre;
    this.genericItemDetailTextFichiers = genericItemDetailTextFichiers;
    this.genericItemDetailTextMail = genericItemDetailTextMail;
    this.genericItemDetailTextTelephone = genericItemDetailTextTelephone;
    this.genericItemDetailTextWeb = genericItemDetailTextWeb;
    this.genericItemDetailTitre = genericItemDetailTitre;
    this.genericItemDetailWebview = genericItemDetailWebview;
    this.includeLoaderLayout = includeLoaderLayout;
    this.includeToolbarLayout = includeToolbarLayout;
  }

  /**
   * Returns the LinearLayout that bind received. The narrowed return type means callers need no
   * cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Form with no parent: the root gets no parent layout params and is attached nowhere, so the
   * caller must add it to a hierarchy itself.
   */
  @NonNull
  public static GenericItemDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GenericItemDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater build layout params suited to
    // the parent type. The returned root stays the layout's own top view rather than the parent,
    // and any attaching is done by hand below.
    View root = inflater.inflate(R.layout.generic_item_detail_activity, parent, false);
    // If attachToParent is true, parent must be non-null, because addView is called on it directly
    // and a null parent throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so if a lookup fails the root has already been added to the
    // parent when the exception leaves this method.
    return bind(root);
  }

  /**
   * Accepts any view whose descendants carry the ids below. Lookups run in field order, and id
   * always holds the most recently attempted id, which is what the error path reports. Example: if
   * every view through generic_item_detail_titre is found but generic_item_detail_webview is
   * absent, the block is left with id equal to R.id.generic_item_detail_webview.
   */
  @NonNull
  public static GenericItemDetailActivityBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the shared error below, reporting its id.
    int id;
    missingId: {
      id = R.id.anchor_sticky_button;
      // ViewBindings.findChildViewById searches the children of rootView and their subtrees, so a
      // view carrying this id on rootView itself would not be found.
      View anchorStickyButton = ViewBindings.findChildViewById(rootView, id);
      if (anchorStickyButton == null) {
        break missingId;
      }

      id = R.id.fiche_hote_scrollView;
      // The result is cast to the declared type by inference. If the view under this id is of
      // another class, this line throws ClassCastException instead of taking the missing-id path.
      NestedScrollView ficheHoteScrollView = ViewBindings.findChildViewById(rootView, id);
      if (ficheHoteScrollView == null) {
        break missingId;
      }

      id = R.id.generic_item_detail_bottom_layout;
      LinearLayout genericItemDetailBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (genericItemDetailBottomLayout == null) {
        break missingId;
      }

      id = R.id.generic_item_detail_button_clickcollect;
      Button genericItemDetailButtonClickcollect = ViewBindings.findChildViewById(rootView, id);
      if (genericItemDetailButtonClickcollect == null) {
        break missingId;
      }

      id = R.id.generic_item_detail_button_reservation;
      Button genericItemDetailButtonReservation = ViewBindings.findChildViewById(rootView, id);
      if (genericItemDetailButtonReservation == null) {
        break missingId;
      }

      id = R.id.generic_item_detail_content;
      CoordinatorLayout genericItemDetailContent = ViewBindings.findChildViewById(rootView, id);
      if (genericItemDetailContent == null) {
        break missingId;
      }

      id = R.id.generic_item_detail_icone;
      ImageView genericItemDetailIcone = ViewBindings.findChildViewById(rootView, id);
      if (genericItemDetailIcone == null) {
        break missingId;
      }

      id = R.id.generic_item_detail_image;
      ImageView genericItemDetailImage = ViewBindings.findChildViewById(rootView, id);
      if (genericItemDetailImage == null) {
        break missingId;
      }

      id = R.id.generic_item_detail_image_layout;
      RelativeLayout genericItemDetailImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (genericItemDetailImageLayout == null) {
        break missingId;
      }

      id = R.id.generic_item_detail_itineraire_button;
      Button genericItemDetailItineraireButton = ViewBindings.findChildViewById(rootView, id);
      if (genericItemDetailItineraireButton == null) {
        break missingId;
      }

      id = R.id.generic_item_detail_layout;
      LinearLayout genericItemDetailLayout = ViewBindings.findChildViewById(rootView, id);
      if (genericItemDetailLayout == null) {
        break missingId;
      }

      id = R.id.generic_item_detail_slider;
      SliderLayout genericItemDetailSlider = ViewBindings.findChildViewById(rootView, id);
      if (genericItemDetailSlider == null) {
        break missingId;
      }

      id = R.id.generic_item_detail_sous_titre;
      TextView genericItemDetailSousTitre = ViewBindings.findChildViewById(rootView, id);
      if (genericItemDetailSousTitre == null) {
        break missingId;
      }

      id = R.id.generic_item_detail_text_fichiers;
      TextView genericItemDetailTextFichiers = ViewBindings.findChildViewById(rootView, id);
      if (genericItemDetailTextFichiers == null) {
        break missingId;
      }

      id = R.id.generic_item_detail_text_mail;
      TextView genericItemDetailTextMail = ViewBindings.findChildViewById(rootView, id);
      if (genericItemDetailTextMail == null) {
        break missingId;
      }

      id = R.id.generic_item_detail_text_telephone;
      TextView genericItemDetailTextTelephone = ViewBindings.findChildViewById(rootView, id);
      if (genericItemDetailTextTelephone == null) {
        break missingId;
      }

      id = R.id.generic_item_detail_text_web;
      TextView genericItemDetailTextWeb = ViewBindings.findChildViewById(rootView, id);
      if (genericItemDetailTextWeb == null) {
        break missingId;
      }

      id = R.id.generic_item_detail_titre;
      TextView genericItemDetailTitre = ViewBindings.findChildViewById(rootView, id);
      if (genericItemDetailTitre == null) {
        break missingId;
      }

      id = R.id.generic_item_detail_webview;
      WebView genericItemDetailWebview = ViewBindings.findChildViewById(rootView, id);
      if (genericItemDetailWebview == null) {
        break missingId;
      }

      id = R.id.include_loader_layout;
      // Only the root of the include is looked up here, as a plain View. Checking its inner views
      // is left to LoaderLayoutBinding.bind.
      View includeLoaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeLoaderLayout == null) {
        break missingId;
      }
      // Called only after the null check, so the nested bind never receives null. Nothing here
      // catches what it throws, so its failure leaves this method without the outer missing-id
      // message.
      LoaderLayoutBinding binding_includeLoaderLayout = LoaderLayoutBinding.bind(includeLoaderLayout);

      id = R.id.include_toolbar_layout;
      View includeToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbarLayout == null) {
        break missingId;
      }
      // Both nested bindings must succeed before the outer object can be built.
      ToolbarChevronLeftLayoutBinding binding_includeToolbarLayout = ToolbarChevronLeftLayoutBinding.bind(includeToolbarLayout);

      // Reached only when all lookups have succeeded. Because the cast of rootView happens here, a
      // root that is not a LinearLayout fails only after every child was found.
      return new GenericItemDetailActivityBinding((LinearLayout) rootView, anchorStickyButton,
          ficheHoteScrollView, genericItemDetailBottomLayout, genericItemDetailButtonClickcollect,
          genericItemDetailButtonReservation, genericItemDetailContent, genericItemDetailIcone,
          genericItemDetailImage, genericItemDetailImageLayout, genericItemDetailItineraireButton,
          genericItemDetailLayout, genericItemDetailSlider, genericItemDetailSousTitre,
          genericItemDetailTextFichiers, genericItemDetailTextMail, genericItemDetailTextTelephone,
          genericItemDetailTextWeb, genericItemDetailTitre, genericItemDetailWebview,
          binding_includeLoaderLayout, binding_includeToolbarLayout);
    }
    // getResourceName returns the full package:type/entry form, so a missing webview produces a
    // name ending in id/generic_item_detail_webview, which is appended to the fixed prefix below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
