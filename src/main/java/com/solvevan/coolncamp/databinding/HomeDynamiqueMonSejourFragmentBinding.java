/*
 * Holds typed references to the views of layout home_dynamique_mon_sejour_fragment, so callers
 * reach them without repeated id lookups. The only ways to get an instance are the inflate methods
 * or bind. inflate builds the view tree, may attach it to a parent, and then calls bind. bind
 * resolves every required child by id, wraps the included loader layout in its own
 * LoaderLayoutBinding, and passes everything to the private constructor. If a view is absent, bind
 * throws a NullPointerException naming the first absent id instead of returning a partial binding.
 * Every field is final and set once, so a binding stays tied to the one tree it was built from.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.glide.slider.library.SliderLayout;
import com.google.android.flexbox.FlexboxLayout;
import com.solvevan.coolncamp.R;
import com.solvevan.coolncamp.views.custom.AccesRapideButtonView;
import com.solvevan.coolncamp.views.custom.AccesRapideIconView;
import com.solvevan.coolncamp.views.custom.NamedPictoView;
import com.solvevan.coolncamp.views.util.FlowLayout;

public final class HomeDynamiqueMonSejourFragmentBinding implements ViewBinding {
  /**
   * The view given to bind, cast to CoordinatorLayout. bind passes this same object as
   * monSejourContent, so both references always point to one instance.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AccesRapideIconView accesRapideIcone1;

  @NonNull
  public final AccesRapideIconView accesRapideIcone2;

  @NonNull
  public final AccesRapideIconView accesRapideIcone3;

  /**
   * Declared as a plain View, so bind accepts a view of any class for this id. Callers get only
   * View methods without casting.
   */
  @NonNull
  public final View anchorStickyButton;

  /**
   * Not a view but a nested binding. bind creates it by calling LoaderLayoutBinding.bind on the
   * child with id include_loader_layout, so the included layout's own children are resolved by
   * that class, not here.
   */
  @NonNull
  public final LoaderLayoutBinding includeLoaderLayout;

  @NonNull
  public final LinearLayout monSejourAccessRapideButtonsLayout;

  @NonNull
  public final FlexboxLayout monSejourAccessRapideIconesFlexbox;

  @NonNull
  public final LinearLayout monSejourAccessRapideLayout;

  @NonNull
  public final FlowLayout monSejourBadgesLayout;

  @NonNull
  public final LinearLayout monSejourContactLayout;

  /**
   * Unlike the other fields, this is not found by id. It is the root itself, so bind never
   * null-checks it separately from the root.
   */
  @NonNull
  public final CoordinatorLayout monSejourContent;

  @NonNull
  public final TextView monSejourDatesPersonnes;

  @NonNull
  public final RecyclerView monSejourEncartsAccesRapidesRecyclerview;

  @NonNull
  public final TextView monSejourHoteEmail;

  @NonNull
  public final TextView monSejourHoteRnet;

  @NonNull
  public final TextView monSejourHoteTel;

  @NonNull
  public final TextView monSejourHoteWeb;

  @NonNull
  public final ImageView monSejourImage;

  @NonNull
  public final LinearLayout monSejourImageLayout;

  @NonNull
  public final SliderLayout monSejourImageSlider;

  @NonNull
  public final AppCompatTextView monSejourLieu;

  @NonNull
  public final LinearLayout monSejourMenuLayout;

  @NonNull
  public final TextView monSejourMenuTitre;

  @NonNull
  public final AccesRapideButtonView monSejourMesResertionsButton;

  @NonNull
  public final TextView monSejourMessageBienvenue;

  @NonNull
  public final TextView monSejourMessageBienvenueCamping;

  @NonNull
  public final FlowLayout monSejourMonHebergementIdentiteLayout;

  @NonNull
  public final TextView monSejourMonHebergementIdentiteNomTextview;

  @NonNull
  public final ImageView monSejourMonHebergementIdentiteQualiteLogo;

  @NonNull
  public final NamedPictoView monSejourNavigationImageButton;

  @NonNull
  public final TextView monSejourNomCamping;

  @NonNull
  public final Button monSejourNotifactionButton;

  @NonNull
  public final TextView monSejourNousJoindre;

  @NonNull
  public final LinearLayout monSejourNousSuivreLayout;

  @NonNull
  public final TextView monSejourParMailTextview;

  @NonNull
  public final TextView monSejourParTelephoneTextview;

  @NonNull
  public final ImageView monSejourPictoCarte;

  @NonNull
  public final FlowLayout monSejourReseauxSociauxFlowlayout;

  @NonNull
  public final NestedScrollView monSejourScrollView;

  @NonNull
  public final AccesRapideButtonView monSejourVoirCampingButton;

  @NonNull
  public final LinearLayout stickyButtonLayout;

  /**
   * Private, so bind is the only way to create an instance. Many parameters share a type
   * (TextView, LinearLayout, FlowLayout), so swapping two arguments in the call in bind would
   * still compile but would wire fields to the wrong views. The parameter order must match that
   * call exactly.
   */
  private HomeDynamiqueMonSejourFragmentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AccesRapideIconView accesRapideIcone1, @NonNull AccesRapideIconView accesRapideIcone2,
      @NonNull AccesRapideIconView accesRapideIcone3, @NonNull View anchorStickyButton,
      @NonNull LoaderLayoutBinding includeLoaderLayout,
      @NonNull LinearLayout monSejourAccessRapideButtonsLayout,
      @NonNull FlexboxLayout monSejourAccessRapideIconesFlexbox,
      @NonNull LinearLayout monSejourAccessRapideLayout, @NonNull FlowLayout monSejourBadgesLayout,
      @NonNull LinearLayout monSejourContactLayout, @NonNull CoordinatorLayout monSejourContent,
      @NonNull TextView monSejourDatesPersonnes,
      @NonNull RecyclerView monSejourEncartsAccesRapidesRecyclerview,
      @NonNull TextView monSejourHoteEmail, @NonNull TextView monSejourHoteRnet,
      @NonNull TextView monSejourHoteTel, @NonNull TextView monSejourHoteWeb,
      @NonNull ImageView monSejourImage, @NonNull LinearLayout monSejourImageLayout,
      @NonNull SliderLayout monSejourImageSlider, @NonNull AppCompatTextView monSejourLieu,
      @NonNull LinearLayout monSejourMenuLayout, @NonNull TextView monSejourMenuTitre,
      @NonNull AccesRapideButtonView monSejourMesResertionsButton,
      @NonNull TextView monSejourMessageBienvenue,
      @NonNull TextView monSejourMessageBienvenueCamping,
      @NonNull FlowLayout monSejourMonHebergementIdentiteLayout,
      @NonNull TextView monSejourMonHebergementIdentiteNomTextview,
      @NonNull ImageView monSejourMonHebergementIdentiteQualiteLogo,
      @NonNull NamedPictoView monSejourNavigationImageButton, @NonNull TextView monSejourNomCamping,
      @NonNull Button monSejourNotifactionButton, @NonNull TextView monSejourNousJoindre,
      @NonNull LinearLayout monSejourNousSuivreLayout,
      @NonNull TextView monSejourParMailTextview,
      @NonNull TextView monSejourParTelephoneTextview, @NonNull ImageView monSejourPictoCarte,
      @NonNull FlowLayout monSejourReseauxSociauxFlowlayout,
      @NonNull NestedScrollView monSejourScrollView,
      @NonNull AccesRapideButtonView monSejourVoirCampingButton,
      @NonNull LinearLayout stickyButtonLayout) {
    // Plain one-to-one assignments with no copying or checks. Non-null inputs are guaranteed only
    // because bind returns before this point when any lookup yields null.
    this.rootView = rootView;
    this.accesRapideIcone1 = accesRapideIcone1;
    this.accesRapideIcone2 = accesRapideIcone2;
    this.accesRapideIcone3 = accesRapideIcone3;
    this.anchorStickyButton = anchorStickyButton;
    this.includeLoaderLayout = includeLoaderLayout;
    this.monSejourAccessRapideButtonsLayout = monSejourAccessRapideButtonsLayout;
    this.monSejourAccessRapideIconesFlexbox = monSejourAccessRapideIconesFlexbox;
    this.monSejourAccessRapideLayout = monSejourAccessRapideLayout;
    this.monSejourBadgesLayout = monSejourBadgesLayout;
    this.monSejourContactLayout = monSejourContactLayout;
    this.monSejourContent = monSejourContent;
    this.monSejourDatesPersonnes = monSejourDatesPersonnes;
    this.monSejourEncartsAccesRapidesRecyclerview = monSejourEncartsAccesRapidesRecyclerview;
    this.monSejourHoteEmail = monSejourHoteEmail;
    this.monSejourHoteRnet = monSejourHoteRnet;
    this.monSejourHoteTel = monSejourHoteTel;
    this.monSejourHoteWeb = monSejourHoteWeb;
    this.monSejourImage = monSejourImage;
    this.monSejourImageLayout = monSejourImageLayout;
    this.monSejourImageSlider = monSejourImageSlider;
    this.monSejourLieu = monSejourLieu;
    this.monSejourMenuLayout = monSejourMenuLayout;
    this.monSejourMenuTitre = monSejourMenuTitre;
    this.monSejourMesResertionsButton = monSejourMesResertionsButton;
    this.monSejourMessageBienvenue = monSejourMessageBienvenue;
    this.monSejourMessageBienvenueCamping = monSejourMessageBienvenueCamping;
    this.monSejourMonHebergementIdentiteLayout = monSejourMonHebergementIdentiteLayout;
    this.monSejourMonHebergementIdentiteNomTextview = monSejourMonHebergementIdentiteNomTextview;
    this.monSejourMonHebergementIdentiteQualiteLogo = monSejourMonHebergementIdentiteQualiteLogo;
    this.monSejourNavigationImageButton = monSejourNavigationImageButton;
    this.monSejourNomCamping = monSejourNomCamping;
    this.monSejourNotifactionButton = monSejourNotifactionButton;
    this.monSejourNousJoindre = monSejourNousJoindre;
    this.monSejourNousSuivreLayout = monSejourNousSuivreLayout;
    this.monSejourParMailTextview = monSejourParMailTextview;
    this.monSejourParTelephoneTextview = monSejourParTelephoneTextview;
    this.monSejourPictoCarte = monSejourPictoCarte;
    this.monSejourReseauxSociauxFlowlayout = monSejourReseauxSociauxFlowlayout;
    this.monSejourScrollView = monSejourScrollView;
    this.monSejourVoirCampingButton = monSejourVoirCampingButton;
    this.stickyButtonLayout = stickyButtonLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the CoordinatorLayout captured at bind time. Repeated calls give the same object,
    // which is also monSejourContent.
    return rootView;
  }

  @NonNull
  public static HomeDynamiqueMonSejourFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build LayoutParams from, so the root's
    // own XML layout attributes are not turned into LayoutParams. They apply only once a caller
    // adds the view with suitable params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeDynamiqueMonSejourFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, even when the caller asks to attach. Passing true
    // would make the inflater return the parent rather than the layout root, and bind needs the
    // real root. The parent is still passed so the root gets LayoutParams that fit that container.
    View root = inflater.inflate(R.layout.home_dynamique_mon_sejour_fragment, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it directly. A
    // null parent with true throws a NullPointerException here before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView. If a required view is absent, the exception is thrown
    // while the root is already attached to the parent.
    return bind(root);
  }

  @NonNull
  public static HomeDynamiqueMonSejourFragmentBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view; id then names the missing one.
    int id;
    // Every lookup assigns id before searching, so after any break the variable holds exactly the
    // id that failed. The block ends only through a break, because the success path returns from
    // inside it. Lookups run in id-name order. For example, if both mon_sejour_image and
    // sticky_button_layout were absent, the message would name mon_sejour_image.
    missingId: {
      id = R.id.acces_rapide_icone_1;
      // findChildViewById searches the root's descendants, not the root itself. Its generic return
      // type is taken from this assignment, so a view with the right id but the wrong class causes
      // a ClassCastException here rather than the missing-view exception.
      AccesRapideIconView accesRapideIcone1 = ViewBindings.findChildViewById(rootView, id);
      if (accesRapideIcone1 == null) {
        break missingId;
      }

      id = R.id.acces_rapide_icone_2;
      AccesRapideIconView accesRapideIcone2 = ViewBindings.findChildViewById(rootView, id);
      if (accesRapideIcone2 == null) {
        break missingId;
      }

      id = R.id.acces_rapide_icone_3;
      AccesRapideIconView accesRapideIcone3 = ViewBindings.findChildViewById(rootView, id);
      if (accesRapideIcone3 == null) {
        break missingId;
      }

      id = R.id.anchor_sticky_button;
      View anchorStickyButton = ViewBindings.findChildViewById(rootView, id);
      if (anchorStickyButton == null) {
        break missingId;
      }

      id = R.id.include_loader_layout;
      // Only the presence of the included root is checked at this point. Its contents are
      // validated by the nested bind call on the next statement.
      View includeLoaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeLoaderLayout == null) {
        break missingId;
      }
      LoaderLayoutBinding binding_includeLoaderLayout = LoaderLayoutBinding.bind(includeLoaderLayout);

      id = R.id.mon_sejour_access_rapide_buttons_layout;
      LinearLayout monSejourAccessRapideButtonsLayout = ViewBindings.findChildViewById(rootView, id);
      if (monSejourAccessRapideButtonsLayout == null) {
        break missingId;
      }

      id = R.id.mon_sejour_access_rapide_icones_flexbox;
      FlexboxLayout monSejourAccessRapideIconesFlexbox = ViewBindings.findChildViewById(rootView, id);
      if (monSejourAccessRapideIconesFlexbox == null) {
        break missingId;
      }

      id = R.id.mon_sejour_access_rapide_layout;
      LinearLayout monSejourAccessRapideLayout = ViewBindings.findChildViewById(rootView, id);
      if (monSejourAccessRapideLayout == null) {
        break missingId;
      }

      id = R.id.mon_sejour_badges_layout;
      FlowLayout monSejourBadgesLayout = ViewBindings.findChildViewById(rootView, id);
      if (monSejourBadgesLayout == null) {
        break missingId;
      }

      id = R.id.mon_sejour_contact_layout;
      LinearLayout monSejourContactLayout = ViewBindings.findChildViewById(rootView, id);
      if (monSejourContactLayout == null) {
        break missingId;
      }

      // The root is cast directly instead of being found by id. A root that is not a
      // CoordinatorLayout fails here with a ClassCastException, skipping the lookups that follow.
      CoordinatorLayout monSejourContent = (CoordinatorLayout) rootView;

      id = R.id.mon_sejour_dates_personnes;
      TextView monSejourDatesPersonnes = ViewBindings.findChildViewById(rootView, id);
      if (monSejourDatesPersonnes == null) {
        break missingId;
      }

      id = R.id.mon_sejour_encarts_acces_rapides_recyclerview;
      // The RecyclerView is only located here. No adapter or layout manager is set in this class,
      // so that is left to the code using the binding.
      RecyclerView monSejourEncartsAccesRapidesRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (monSejourEncartsAccesRapidesRecyclerview == null) {
        break missingId;
      }

      id = R.id.mon_sejour_hote_email;
      TextView monSejourHoteEmail = ViewBindings.findChildViewById(rootView, id);
      if (monSejourHoteEmail == null) {
        break missingId;
      }

      id = R.id.mon_sejour_hote_rnet;
      TextView monSejourHoteRnet = ViewBindings.findChildViewById(rootView, id);
      if (monSejourHoteRnet == null) {
        break missingId;
      }

      id = R.id.mon_sejour_hote_tel;
      TextView monSejourHoteTel = ViewBindings.findChildViewById(rootView, id);
      if (monSejourHoteTel == null) {
        break missingId;
      }

      id = R.id.mon_sejour_hote_web;
      TextView monSejourHoteWeb = ViewBindings.findChildViewById(rootView, id);
      if (monSejourHoteWeb == null) {
        break missingId;
      }

      id = R.id.mon_sejour_image;
      ImageView monSejourImage = ViewBindings.findChildViewById(rootView, id);
      if (monSejourImage == null) {
        break missingId;
      }

      id = R.id.mon_sejour_image_layout;
      LinearLayout monSejourImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (monSejourImageLayout == null) {
        break missingId;
      }

      id = R.id.mon_sejour_image_slider;
      // Typed as the slider library's SliderLayout, so the view at this id must be that class or a
      // subclass, or the assignment cast fails.
      SliderLayout monSejourImageSlider = ViewBindings.findChildViewById(rootView, id);
      if (monSejourImageSlider == null) {
        break missingId;
      }

      id = R.id.mon_sejour_lieu;
      AppCompatTextView monSejourLieu = ViewBindings.findChildViewById(rootView, id);
      if (monSejourLieu == null) {
        break missingId;
      }

      id = R.id.mon_sejour_menu_layout;
      LinearLayout monSejourMenuLayout = ViewBindings.findChildViewById(rootView, id);
      if (monSejourMenuLayout == null) {
        break missingId;
      }

      id = R.id.mon_sejour_menu_titre;
      TextView monSejourMenuTitre = ViewBindings.findChildViewById(rootView, id);
      if (monSejourMenuTitre == null) {
        break missingId;
      }

      id = R.id.mon_sejour_mes_resertions_button;
      // The id and field keep the spelling resertions. Renaming one without the other would break
      // the R.id reference or callers of the field.
      AccesRapideButtonView monSejourMesResertionsButton = ViewBindings.findChildViewById(rootView, id);
      if (monSejourMesResertionsButton == null) {
        break missingId;
      }

      id = R.id.mon_sejour_message_bienvenue;
      TextView monSejourMessageBienvenue = ViewBindings.findChildViewById(rootView, id);
      if (monSejourMessageBienvenue == null) {
        break missingId;
      }

      id = R.id.mon_sejour_message_bienvenue_camping;
      TextView monSejourMessageBienvenueCamping = ViewBindings.findChildViewById(rootView, id);
      if (monSejourMessageBienvenueCamping == null) {
        break missingId;
      }

      id = R.id.mon_sejour_mon_hebergement_identite_layout;
      FlowLayout monSejourMonHebergementIdentiteLayout = ViewBindings.findChildViewById(rootView, id);
      if (monSejourMonHebergementIdentiteLayout == null) {
        break missingId;
      }

      id = R.id.mon_sejour_mon_hebergement_identite_nom_textview;
      TextView monSejourMonHebergementIdentiteNomTextview = ViewBindings.findChildViewById(rootView, id);
      if (monSejourMonHebergementIdentiteNomTextview == null) {
        break missingId;
      }

      id = R.id.mon_sejour_mon_hebergement_identite_qualite_logo;
      ImageView monSejourMonHebergementIdentiteQualiteLogo = ViewBindings.findChildViewById(rootView, id);
      if (monSejourMonHebergementIdentiteQualiteLogo == null) {
        break missingId;
      }

      id = R.id.mon_sejour_navigation_image_button;
      NamedPictoView monSejourNavigationImageButton = ViewBindings.findChildViewById(rootView, id);
      if (monSejourNavigationImageButton == null) {
        break missingId;
      }

      id = R.id.mon_sejour_nom_camping;
      TextView monSejourNomCamping = ViewBindings.findChildViewById(rootView, id);
      if (monSejourNomCamping == null) {
        break missingId;
      }

      id = R.id.mon_sejour_notifaction_button;
      // The id is spelled notifaction, matching the field name. Both must stay aligned with the
      // layout file's id.
      Button monSejourNotifactionButton = ViewBindings.findChildViewById(rootView, id);
      if (monSejourNotifactionButton == null) {
        break missingId;
      }

      id = R.id.mon_sejour_nous_joindre;
      TextView monSejourNousJoindre = ViewBindings.findChildViewById(rootView, id);
      if (monSejourNousJoindre == null) {
        break missingId;
      }

      id = R.id.mon_sejour_nous_suivre_layout;
      LinearLayout monSejourNousSuivreLayout = ViewBindings.findChildViewById(rootView, id);
      if (monSejourNousSuivreLayout == null) {
        break missingId;
      }

      id = R.id.mon_sejour_par_mail_textview;
      TextView monSejourParMailTextview = ViewBindings.findChildViewById(rootView, id);
      if (monSejourParMailTextview == null) {
        break missingId;
      }

      id = R.id.mon_sejour_par_telephone_textview;
      TextView monSejourParTelephoneTextview = ViewBindings.findChildViewById(rootView, id);
      if (monSejourParTelephoneTextview == null) {
        break missingId;
      }

      id = R.id.mon_sejour_picto_carte;
      ImageView monSejourPictoCarte = ViewBindings.findChildViewById(rootView, id);
      if (monSejourPictoCarte == null) {
        break missingId;
      }

      id = R.id.mon_sejour_reseaux_sociaux_flowlayout;
      FlowLayout monSejourReseauxSociauxFlowlayout = ViewBindings.findChildViewById(rootView, id);
      if (monSejourReseauxSociauxFlowlayout == null) {
        break missingId;
      }

      id = R.id.mon_sejour_scrollView;
      // The id mon_sejour_scrollView uses mixed case, unlike the other ids. The field name follows
      // it.
      NestedScrollView monSejourScrollView = ViewBindings.findChildViewById(rootView, id);
      if (monSejourScrollView == null) {
        break missingId;
      }

      id = R.id.mon_sejour_voir_camping_button;
      AccesRapideButtonView monSejourVoirCampingButton = ViewBindings.findChildViewById(rootView, id);
      if (monSejourVoirCampingButton == null) {
        break missingId;
      }

      id = R.id.sticky_button_layout;
      LinearLayout stickyButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (stickyButtonLayout == null) {
        break missingId;
      }

      // The root is cast a second time for the rootView parameter. Because monSejourContent is the
      // same cast object, getRoot and that field always agree.
      return new HomeDynamiqueMonSejourFragmentBinding((CoordinatorLayout) rootView,
          accesRapideIcone1, accesRapideIcone2, accesRapideIcone3, anchorStickyButton,
          binding_includeLoaderLayout, monSejourAccessRapideButtonsLayout,
          monSejourAccessRapideIconesFlexbox, monSejourAccessRapideLayout, monSejourBadgesLayout,
          monSejourContactLayout, monSejourContent, monSejourDatesPersonnes,
          monSejourEncartsAccesRapidesRecyclerview, monSejourHoteEmail, monSejourHoteRnet,
          monSejourHoteTel, monSejourHoteWeb, monSejourImage, monSejourImageLayout,
          monSejourImageSlider, monSejourLieu, monSejourMenuLayout, monSejourMenuTitre,
          monSejourMesResertionsButton, monSejourMessageBienvenue, monSejourMessageBienvenueCamping,
          monSejourMonHebergementIdentiteLayout, monSejourMonHebergementIdentiteNomTextview,
          monSejourMonHebergementIdentiteQualiteLogo, monSejourNavigationImageButton,
          monSejourNomCamping, monSejourNotifactionButton, monSejourNousJoindre,
          monSejourNousSuivreLayout, monSejourParMailTextview, monSejourParTelephoneTextview,
          monSejourPictoCarte, monSejourReseauxSociauxFlowlayout, monSejourScrollView,
          monSejourVoirCampingButton, stickyButtonLayout);
    }
    // Reached only through a break. getResourceName turns the numeric id into the
    // package:type/entry form, so a missing stickyButtonLayout gives a name ending in
    // id/sticky_button_layout, which is readable in the error.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the absence as a NullPointerException carrying the resolved name, so callers cannot
    // tell it apart by type from other null failures. Only the message identifies the view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
