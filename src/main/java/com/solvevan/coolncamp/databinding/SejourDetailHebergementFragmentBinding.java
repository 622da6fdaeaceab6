/*
 * Binds the views of the sejour_detail_hebergement_fragment layout to typed, non-null fields, so
 * callers can reach each one without repeated lookups. Callers get an instance only through one of
 * the inflate overloads or through bind. Inflate builds the view tree from the layout resource,
 * may attach it to a parent, then hands the root to bind. Bind looks up each id in a fixed order
 * and then calls the private constructor. The layout root must be a CoordinatorLayout, because it
 * is cast to that type twice: once as the root and once as the content field. A lookup that finds
 * nothing stops binding with an exception that names that id.
 */
package com.solvevan.coolncamp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.solvevan.coolncamp.R;
import com.solvevan.coolncamp.views.custom.HebergementIdentiteLayout;
import com.solvevan.coolncamp.views.custom.MasterLinkView;
import com.solvevan.coolncamp.views.util.FlowLayout;

/**
 * Holds one reference per bound view. Every field is final and assigned only in the private
 * constructor, so an instance never changes which views it points to, though the views themselves
 * stay mutable.
 */
public final class SejourDetailHebergementFragmentBinding implements ViewBinding {
  /**
   * Layout root returned by getRoot. It is the very object passed to bind, so
   * sejourDetailHebergementContent holds the same object.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final View anchorStickyButton;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final ImageView backdrop;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final Guideline guideline;

  /**
   * One of two FlowLayout fields, the other being stickyButtonFlowlayout. If the layout declares a
   * different view class under this id, the typed assignment in bind fails with a
   * ClassCastException instead of the missing-view exception.
   */
  @NonNull
  public final FlowLayout homeSejourRsFlowlayout;

  @NonNull
  public final FrameLayout lineBottom;

  @NonNull
  public final TextView sejourDetailHebergementAccroche;

  @NonNull
  public final LinearLayout sejourDetailHebergementActionLayout;

  /**
   * One of five MasterLinkView fields (AvisClients, Infos, Itineraire, NosHebergements, Services),
   * each bound from its own id.
   */
  @NonNull
  public final MasterLinkView sejourDetailHebergementAvisClients;

  /**
   * Not looked up by id: bind casts the root itself into this field, so it and rootView always
   * refer to the same CoordinatorLayout.
   */
  @NonNull
  public final CoordinatorLayout sejourDetailHebergementContent;

  @NonNull
  public final TextView sejourDetailHebergementDescription;

  @NonNull
  public final Button sejourDetailHebergementDescriptionMore;

  /**
   * Bind only finds and stores this custom view; any further setup of it is left to the caller.
   */
  @NonNull
  public final HebergementIdentiteLayout sejourDetailHebergementIdentiteLayout;

  @NonNull
  public final ConstraintLayout sejourDetailHebergementImage;

  @NonNull
  public final MasterLinkView sejourDetailHebergementInfos;

  @NonNull
  public final LinearLayout sejourDetailHebergementInfosLayout;

  @NonNull
  public final MasterLinkView sejourDetailHebergementItineraire;

  @NonNull
  public final TextView sejourDetailHebergementLocations;

  @NonNull
  public final ConstraintLayout sejourDetailHebergementMediasLayout;

  @NonNull
  public final LinearLayout sejourDetailHebergementMenuUrlsLayout;

  @NonNull
  public final MasterLinkView sejourDetailHebergementNosHebergements;

  @NonNull
  public final TextView sejourDetailHebergementOuverture;

  @NonNull
  public final LinearLayout sejourDetailHebergementRs;

  @NonNull
  public final NestedScrollView sejourDetailHebergementScrollView;

  @NonNull
  public final MasterLinkView sejourDetailHebergementServices;

  @NonNull
  public final TextView sejourDetailHebergementTextMail;

  @NonNull
  public final TextView sejourDetailHebergementTextTelephone;

  @NonNull
  public final TextView sejourDetailHebergementTextWeb;

  @NonNull
  public final ImageView sejourDetailHebergementThumbnail;

  @NonNull
  public final ConstraintLayout sejourDetailHebergementVideo;

  @NonNull
  public final ImageView sejourDetailHebergementVideoThumbnail;

  @NonNull
  public final TextView sejourDetailHebergementVille;

  @NonNull
  public final FlowLayout stickyButtonFlowlayout;

  @NonNull
  public final Button stickyButtonHebergement;

  @NonNull
  public final LinearLayout stickyButtonLayout;

  @NonNull
  public final TextView stickyButtonNbNuitsTextview;

  @NonNull
  public final TextView stickyButtonTarifTextview;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so bind is the only way to build an instance, which means each argument has already
   * passed its null check. It stores each argument unchanged in the field of the same name.
   */
  private SejourDetailHebergementFragmentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull View anchorStickyButton, @NonNull AppBarLayout appbar, @NonNull ImageView backdrop,
      @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull Guideline guideline,
      @NonNull FlowLayout homeSejourRsFlowlayout, @NonNull FrameLayout lineBottom,
      @NonNull TextView sejourDetailHebergementAccroche,
      @NonNull LinearLayout sejourDetailHebergementActionLayout,
      @NonNull MasterLinkView sejourDetailHebergementAvisClients,
      @NonNull CoordinatorLayout sejourDetailHebergementContent,
      @NonNull TextView sejourDetailHebergementDescription,
      @NonNull Button sejourDetailHebergementDescriptionMore,
      @NonNull HebergementIdentiteLayout sejourDetailHebergementIdentiteLayout,
      @NonNull ConstraintLayout sejourDetailHebergementImage,
      @NonNull MasterLinkView sejourDetailHebergementInfos,
      @NonNull LinearLayout sejourDetailHebergementInfosLayout,
      @NonNull MasterLinkView sejourDetailHebergementItineraire,
      @NonNull TextView sejourDetailHebergementLocations,
      @NonNull ConstraintLayout sejourDetailHebergementMediasLayout,
      @NonNull LinearLayout sejourDetailHebergementMenuUrlsLayout,
      @NonNull MasterLinkView sejourDetailHebergementNosHebergements,
      @NonNull TextView sejourDetailHebergementOuverture,
      @NonNull LinearLayout sejourDetailHebergementRs,
      @NonNull NestedScrollView sejourDetailHebergementScrollView,
      @NonNull MasterLinkView sejourDetailHebergementServices,
      @NonNull TextView sejourDetailHebergementTextMail,
      @NonNull TextView sejourDetailHebergementTextTelephone,
      @NonNull TextView sejourDetailHebergementTextWeb,
      @NonNull ImageView sejourDetailHebergementThumbnail,
      @NonNull ConstraintLayout sejourDetailHebergementVideo,
      @NonNull ImageView sejourDetailHebergementVideoThumbnail,
      @NonNull TextView sejourDetailHebergementVille, @NonNull FlowLayout stickyButtonFlowlayout,
      @NonNull Button stickyButtonHebergement, @NonNull LinearLayout stickyButtonLayout,
      @NonNull TextView stickyButtonNbNuitsTextview,
      @NonNull TextView stickyButtonTarifTextview, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.anchorStickyButton = anchorStickyButton;
    this.appbar = appbar;
    this.backdrop = backdrop;
    this.collapsingToolbar = collapsingToolbar;
    this.guideline = guideline;
    this.homeSejourRsFlowlayout = homeSejourRsFlowlayout;
    this.lineBottom = lineBottom;
    this.sejourDetailHebergementAccroche = sejourDetailHebergementAccroche;
    this.sejourDetailHebergementActionLayout = sejourDetailHebergementActionLayout;
    this.sejourDetailHebergementAvisClients = sejourDetailHebergementAvisClients;
    this.sejourDetailHebergementContent = sejourDetailHebergementContent;
    this.sejourDetailHebergementDescription = sejourDetailHebergementDescription;
    this.sejourDetailHebergementDescriptionMore = sejourDetailHebergementDescriptionMore;
    this.sejourDetailHebergementIdentiteLayout = sejourDetailHebergementIdentiteLayout;
    this.sejourDetailHebergementImage = sejourDetailHebergementImage;
    this.sejourDetailHebergementInfos = sejourDetailHebergementInfos;
    this.sejourDetailHebergementInfosLayout = sejourDetailHebergementInfosLayout;
    this.sejourDetailHebergementItineraire = sejourDetailHebergementItineraire;
    this.sejourDetailHebergementLocations = sejourDetailHebergementLocations;
    this.sejourDetailHebergementMediasLayout = sejourDetailHebergementMediasLayout;
    this.sejourDetailHebergementMenuUrlsLayout = sejourDetailHebergementMenuUrlsLayout;
    this.sejourDetailHebergementNosHebergements = sejourDetailHebergementNosHebergements;
    this.sejourDetailHebergementOuverture = sejourDetailHebergementOuverture;
    this.sejourDetailHebergementRs = sejourDetailHebergementRs;
    this.sejourDetailHebergementScrollView = sejourDetailHebergementScrollView;
    this.sejourDetailHebergementServices = sejourDetailHebergementServices;
    this.sejourDetailHebergementTextMail = sejourDetailHebergementTextMail;
    this.sejourDetailHebergementTextTelephone = sejourDetailHebergementTextTelephone;
    this.sejourDetailHebergementTextWeb = sejourDetailHebergementTextWeb;
    this.sejourDetailHebergementThumbnail = sejourDetailHebergementThumbnail;
    this.sejourDetailHebergementVideo = sejourDetailHebergementVideo;
    this.sejourDetailHebergementVideoThumbnail = sejourDetailHebergementVideoThumbnail;
    this.sejourDetailHebergementVille = sejourDetailHebergementVille;
    this.stickyButtonFlowlayout = stickyButtonFlowlayout;
    this.stickyButtonHebergement = stickyButtonHebergement;
    this.stickyButtonLayout = stickyButtonLayout;
    this.stickyButtonNbNuitsTextview = stickyButtonNbNuitsTextview;
    this.stickyButtonTarifTextview = stickyButtonTarifTextview;
    this.toolbar = toolbar;
  }

  /**
   * Returns the same CoordinatorLayout that was given to bind. Inflate either left it detached or
   * added it to the parent, depending on attachToParent.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment. Without a parent, the root's layout_* attributes
   * from the XML are not turned into LayoutParams, so the caller supplies them when adding the
   * view.
   */
  @NonNull
  public static SejourDetailHebergementFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null whenever attachToParent is true, because it is
   * dereferenced to add the view. A parent passed with attachToParent false only lets the inflater
   * build fitting LayoutParams for the root.
   */
  @NonNull
  public static SejourDetailHebergementFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false. Otherwise LayoutInflater would return the parent
    // instead of the new root, and bind needs the layout's own root to find the views and cast it
    // to CoordinatorLayout.
    View root = inflater.inflate(R.layout.sejour_detail_hebergement_fragment, parent, false);
    // Attaching here, after inflation, gives the same result as inflating straight into the parent
    // while still handing bind the layout root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on a tree inflated elsewhere as well as on one from inflate. The argument must be this
   * layout's CoordinatorLayout root, or the casts below throw ClassCastException.
   */
  @NonNull
  public static SejourDetailHebergementFragmentBinding bind(@NonNull View rootView) {
    // Looks up every required view; on the first missing one, reports its resource name.
    int id;
    // Each failed lookup breaks out of this labeled block, skipping the return. So the code after
    // the block runs only when a view is missing, and id still holds the id that failed.
    missingId: {
      // id is assigned before each lookup, never after, so on a break it names the view just
      // searched for. For example, if both backdrop and toolbar are missing, backdrop is checked
      // first and the error names backdrop.
      id = R.id.anchor_sticky_button;
      // findViewById searches the root and all its descendants and returns the first match, so if
      // the layout reuses an id, only one of those views is bound. Because the return type is
      // generic, a view of the wrong class fails with ClassCastException at this assignment.
      View anchorStickyButton = rootView.findViewById(id);
      if (anchorStickyButton == null) {
        break missingId;
      }

      id = R.id.appbar;
      AppBarLayout appbar = rootView.findViewById(id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.backdrop;
      ImageView backdrop = rootView.findViewById(id);
      if (backdrop == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = rootView.findViewById(id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = rootView.findViewById(id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.home_sejour_rs_flowlayout;
      FlowLayout homeSejourRsFlowlayout = rootView.findViewById(id);
      if (homeSejourRsFlowlayout == null) {
        break missingId;
      }

      id = R.id.line_bottom;
      FrameLayout lineBottom = rootView.findViewById(id);
      if (lineBottom == null) {
        break missingId;
      }

      id = R.id.sejour_detail_hebergement_accroche;
      TextView sejourDetailHebergementAccroche = rootView.findViewById(id);
      if (sejourDetailHebergementAccroche == null) {
        break missingId;
      }

      id = R.id.sejour_detail_hebergement_action_layout;
      LinearLayout sejourDetailHebergementActionLayout = rootView.findViewById(id);
      if (sejourDetailHebergementActionLayout == null) {
        break missingId;
      }

      id = R.id.sejour_detail_hebergement_avis_clients;
      MasterLinkView sejourDetailHebergementAvisClients = rootView.findViewById(id);
      if (sejourDetailHebergementAvisClients == null) {
        break missingId;
      }

      // No lookup or null check here: the root itself is cast. This step cannot break out of the
      // block, and id keeps the previous value.
      CoordinatorLayout sejourDetailHebergementContent = (CoordinatorLayout) rootView;

      id = R.id.sejour_detail_hebergement_description;
      TextView sejourDetailHebergementDescription = rootView.findViewById(id);
      if (sejourDetailHebergementDescription == null) {
        break missingId;
      }

      id = R.id.sejour_detail_hebergement_description_more;
      Button sejourDetailHebergementDescriptionMore = rootView.findViewById(id);
      if (sejourDetailHebergementDescriptionMore == null) {
        break missingId;
      }

      id = R.id.sejour_detail_hebergement_identite_layout;
      HebergementIdentiteLayout sejourDetailHebergementIdentiteLayout = rootView.findViewById(id);
      if (sejourDetailHebergementIdentiteLayout == null) {
        break missingId;
      }

      id = R.id.sejour_detail_hebergement_image;
      ConstraintLayout sejourDetailHebergementImage = rootView.findViewById(id);
      if (sejourDetailHebergementImage == null) {
        break missingId;
      }

      id = R.id.sejour_detail_hebergement_infos;
      MasterLinkView sejourDetailHebergementInfos = rootView.findViewById(id);
      if (sejourDetailHebergementInfos == null) {
        break missingId;
      }

      id = R.id.sejour_detail_hebergement_infos_layout;
      LinearLayout sejourDetailHebergementInfosLayout = rootView.findViewById(id);
      if (sejourDetailHebergementInfosLayout == null) {
        break missingId;
      }

      id = R.id.sejour_detail_hebergement_itineraire;
      MasterLinkView sejourDetailHebergementItineraire = rootView.findViewById(id);
      if (sejourDetailHebergementItineraire == null) {
        break missingId;
      }

      id = R.id.sejour_detail_hebergement_locations;
      TextView sejourDetailHebergementLocations = rootView.findViewById(id);
      if (sejourDetailHebergementLocations == null) {
        break missingId;
      }

      id = R.id.sejour_detail_hebergement_medias_layout;
      ConstraintLayout sejourDetailHebergementMediasLayout = rootView.findViewById(id);
      if (sejourDetailHebergementMediasLayout == null) {
        break missingId;
      }

      id = R.id.sejour_detail_hebergement_menu_urls_layout;
      LinearLayout sejourDetailHebergementMenuUrlsLayout = rootView.findViewById(id);
      if (sejourDetailHebergementMenuUrlsLayout == null) {
        break missingId;
      }

      id = R.id.sejour_detail_hebergement_nos_hebergements;
      MasterLinkView sejourDetailHebergementNosHebergements = rootView.findViewById(id);
      if (sejourDetailHebergementNosHebergements == null) {
        break missingId;
      }

      id = R.id.sejour_detail_hebergement_ouverture;
      TextView sejourDetailHebergementOuverture = rootView.findViewById(id);
      if (sejourDetailHebergementOuverture == null) {
        break missingId;
      }

      id = R.id.sejour_detail_hebergement_rs;
      LinearLayout sejourDetailHebergementRs = rootView.findViewById(id);
      if (sejourDetailHebergementRs == null) {
        break missingId;
      }

      // This id keeps its mixed-case suffix; the R.id constant must match the XML id exactly, case
      // included, or the code will not compile against the resources.
      id = R.id.sejour_detail_hebergement_scrollView;
      NestedScrollView sejourDetailHebergementScrollView = rootView.findViewById(id);
      if (sejourDetailHebergementScrollView == null) {
        break missingId;
      }

      id = R.id.sejour_detail_hebergement_services;
      MasterLinkView sejourDetailHebergementServices = rootView.findViewById(id);
      if (sejourDetailHebergementServices == null) {
        break missingId;
      }

      id = R.id.sejour_detail_hebergement_text_mail;
      TextView sejourDetailHebergementTextMail = rootView.findViewById(id);
      if (sejourDetailHebergementTextMail == null) {
        break missingId;
      }

      id = R.id.sejour_detail_hebergement_text_telephone;
      TextView sejourDetailHebergementTextTelephone = rootView.findViewById(id);
      if (sejourDetailHebergementTextTelephone == null) {
        break missingId;
      }

      id = R.id.sejour_detail_hebergement_text_web;
      TextView sejourDetailHebergementTextWeb = rootView.findViewById(id);
      if (sejourDetailHebergementTextWeb == null) {
        break missingId;
      }

      id = R.id.sejour_detail_hebergement_thumbnail;
      ImageView sejourDetailHebergementThumbnail = rootView.findViewById(id);
      if (sejourDetailHebergementThumbnail == null) {
        break missingId;
      }

      id = R.id.sejour_detail_hebergement_video;
      ConstraintLayout sejourDetailHebergementVideo = rootView.findViewById(id);
      if (sejourDetailHebergementVideo == null) {
        break missingId;
      }

      id = R.id.sejour_detail_hebergement_video_thumbnail;
      ImageView sejourDetailHebergementVideoThumbnail = rootView.findViewById(id);
      if (sejourDetailHebergementVideoThumbnail == null) {
        break missingId;
      }

      id = R.id.sejour_detail_hebergement_ville;
      TextView sejourDetailHebergementVille = rootView.findViewById(id);
      if (sejourDetailHebergementVille == null) {
        break missingId;
      }

      id = R.id.sticky_button_flowlayout;
      FlowLayout stickyButtonFlowlayout = rootView.findViewById(id);
      if (stickyButtonFlowlayout == null) {
        break missingId;
      }

      id = R.id.sticky_button_hebergement;
      Button stickyButtonHebergement = rootView.findViewById(id);
      if (stickyButtonHebergement == null) {
        break missingId;
      }

      id = R.id.sticky_button_layout;
      LinearLayout stickyButtonLayout = rootView.findViewById(id);
      if (stickyButtonLayout == null) {
        break missingId;
      }

      id = R.id.sticky_button_nb_nuits_textview;
      TextView stickyButtonNbNuitsTextview = rootView.findViewById(id);
      if (stickyButtonNbNuitsTextview == null) {
        break missingId;
      }

      id = R.id.sticky_button_tarif_textview;
      TextView stickyButtonTarifTextview = rootView.findViewById(id);
      if (stickyButtonTarifTextview == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The root is cast again here as the binding's
      // root, the same object already stored as sejourDetailHebergementContent. Arguments follow
      // the constructor's parameter order, which matches field order.
      return new SejourDetailHebergementFragmentBinding((CoordinatorLayout) rootView,
          anchorStickyButton, appbar, backdrop, collapsingToolbar, guideline,
          homeSejourRsFlowlayout, lineBottom, sejourDetailHebergementAccroche,
          sejourDetailHebergementActionLayout, sejourDetailHebergementAvisClients,
          sejourDetailHebergementContent, sejourDetailHebergementDescription,
          sejourDetailHebergementDescriptionMore, sejourDetailHebergementIdentiteLayout,
          sejourDetailHebergementImage, sejourDetailHebergementInfos,
          sejourDetailHebergementInfosLayout, sejourDetailHebergementItineraire,
          sejourDetailHebergementLocations, sejourDetailHebergementMediasLayout,
          sejourDetailHebergementMenuUrlsLayout, sejourDetailHebergementNosHebergements,
          sejourDetailHebergementOuverture, sejourDetailHebergementRs,
          sejourDetailHebergementScrollView, sejourDetailHebergementServices,
          sejourDetailHebergementTextMail, sejourDetailHebergementTextTelephone,
          sejourDetailHebergementTextWeb, sejourDetailHebergementThumbnail,
          sejourDetailHebergementVideo, sejourDetailHebergementVideoThumbnail,
          sejourDetailHebergementVille, stickyButtonFlowlayout, stickyButtonHebergement,
          stickyButtonLayout, stickyButtonNbNuitsTextview, stickyButtonTarifTextview, toolbar);
    }
    // getResourceName turns the failing id into its full name, of the form package:id/entry. For
    // example, the name ends in id/toolbar if the toolbar lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException carrying that name; callers that want
    // to recover must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
