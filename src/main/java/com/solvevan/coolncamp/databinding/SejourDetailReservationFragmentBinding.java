/*
 * Gives typed access to the views of the sejour_detail_reservation_fragment layout: mostly
 * MasterLinkView entries, plus text views, a button, a custom identity layout and a collapsing app
 * bar. inflate builds the tree from that layout resource, optionally adds it to a parent, and
 * passes the root to bind. bind looks up each required id under the root. It either returns a
 * binding holding every reference or throws a NullPointerException naming the first id not found.
 * The root must be a CoordinatorLayout, since bind casts it to that type and stores it in two
 * fields.
 */
package com.solvevan.coolncamp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.solvevan.coolncamp.R;
import com.solvevan.coolncamp.views.custom.HebergementIdentiteLayout;
import com.solvevan.coolncamp.views.custom.MasterLinkView;

public final class SejourDetailReservationFragmentBinding implements ViewBinding {
  /**
   * The top CoordinatorLayout that getRoot returns; bind also stores this same object in
   * sejourDetailReservationContent.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final ImageView backdrop;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final Button sejourDetailReservationAttestationButton;

  /**
   * One of ten MasterLinkView fields, each found by its own id in bind; a view carrying that id
   * but of another type would fail the cast at assignment with ClassCastException.
   */
  @NonNull
  public final MasterLinkView sejourDetailReservationBagages;

  @NonNull
  public final TextView sejourDetailReservationCategorie;

  /**
   * Filled from the root itself rather than by id, so it is always the same reference as rootView.
   */
  @NonNull
  public final CoordinatorLayout sejourDetailReservationContent;

  @NonNull
  public final TextView sejourDetailReservationDates;

  @NonNull
  public final MasterLinkView sejourDetailReservationEta;

  @NonNull
  public final MasterLinkView sejourDetailReservationEtatDesLieuxArrivee;

  @NonNull
  public final MasterLinkView sejourDetailReservationFormulaireSatisfaction;

  /**
   * HebergementIdentiteLayout is a project view class; bind requires a view with the
   * identite_layout id and does nothing else with it.
   */
  @NonNull
  public final HebergementIdentiteLayout sejourDetailReservationIdentiteLayout;

  @NonNull
  public final MasterLinkView sejourDetailReservationInviterSejournant;

  @NonNull
  public final MasterLinkView sejourDetailReservationMonHebergement;

  @NonNull
  public final MasterLinkView sejourDetailReservationMoteurReservation;

  @NonNull
  public final MasterLinkView sejourDetailReservationOptionsConfort;

  /**
   * Bound under the id sejour_detail_reservation_scrollView, whose mixed case differs from the
   * other ids in this layout; renaming that id in the layout means changing the lookup in bind as
   * well.
   */
  @NonNull
  public final NestedScrollView sejourDetailReservationScrollView;

  @NonNull
  public final MasterLinkView sejourDetailReservationSignalerPb;

  @NonNull
  public final TextView sejourDetailReservationSupplements;

  @NonNull
  public final MasterLinkView sejourDetailReservationTypeSejour;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so only bind creates instances, after finding every argument; the values are kept
   * unchanged in the same-named final fields.
   */
  private SejourDetailReservationFragmentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull ImageView backdrop,
      @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull Button sejourDetailReservationAttestationButton,
      @NonNull MasterLinkView sejourDetailReservationBagages,
      @NonNull TextView sejourDetailReservationCategorie,
      @NonNull CoordinatorLayout sejourDetailReservationContent,
      @NonNull TextView sejourDetailReservationDates,
      @NonNull MasterLinkView sejourDetailReservationEta,
      @NonNull MasterLinkView sejourDetailReservationEtatDesLieuxArrivee,
      @NonNull MasterLinkView sejourDetailReservationFormulaireSatisfaction,
      @NonNull HebergementIdentiteLayout sejourDetailReservationIdentiteLayout,
      @NonNull MasterLinkView sejourDetailReservationInviterSejournant,
      @NonNull MasterLinkView sejourDetailReservationMonHebergement,
      @NonNull MasterLinkView sejourDetailReservationMoteurReservation,
      @NonNull MasterLinkView sejourDetailReservationOptionsConfort,
      @NonNull NestedScrollView sejourDetailReservationScrollView,
      @NonNull MasterLinkView sejourDetailReservationSignalerPb,
      @NonNull TextView sejourDetailReservationSupplements,
      @NonNull MasterLinkView sejourDetailReservationTypeSejour, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.backdrop = backdrop;
    this.collapsingToolbar = collapsingToolbar;
    this.sejourDetailReservationAttestationButton = sejourDetailReservationAttestationButton;
    this.sejourDetailReservationBagages = sejourDetailReservationBagages;
    this.sejourDetailReservationCategorie = sejourDetailReservationCategorie;
    this.sejourDetailReservationContent = sejourDetailReservationContent;
    this.sejourDetailReservationDates = sejourDetailReservationDates;
    this.sejourDetailReservationEta = sejourDetailReservationEta;
    this.sejourDetailReservationEtatDesLieuxArrivee = sejourDetailReservationEtatDesLieuxArrivee;
    this.sejourDetailReservationFormulaireSatisfaction = sejourDetailReservationFormulaireSatisfaction;
    this.sejourDetailReservationIdentiteLayout = sejourDetailReservationIdentiteLayout;
    this.sejourDetailReservationInviterSejournant = sejourDetailReservationInviterSejournant;
    this.sejourDetailReservationMonHebergement = sejourDetailReservationMonHebergement;
    this.sejourDetailReservationMoteurReservation = sejourDetailReservationMoteurReservation;
    this.sejourDetailReservationOptionsConfort = sejourDetailReservationOptionsConfort;
    this.sejourDetailReservationScrollView = sejourDetailReservationScrollView;
    this.sejourDetailReservationSignalerPb = sejourDetailReservationSignalerPb;
    this.sejourDetailReservationSupplements = sejourDetailReservationSupplements;
    this.sejourDetailReservationTypeSejour = sejourDetailReservationTypeSejour;
    this.toolbar = toolbar;
  }

  /**
   * Returns the CoordinatorLayout that bind received, which is the view a caller puts on screen.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent and no attach, so the root has no parent layout params at this
   * point.
   */
  @NonNull
  public static SejourDetailReservationFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, since parent.addView is then called on
   * it; with attachToParent false, a null parent is accepted.
   */
  @NonNull
  public static SejourDetailReservationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can derive layout params from it; attaching is left to
    // the explicit add below, so it happens at most once.
    View root = inflater.inflate(R.layout.sejour_detail_reservation_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional add, so a missing view throws while root may already be in
    // parent.
    return bind(root);
  }

  /**
   * Accepts any root built from this layout; the views are checked in a fixed order, and the first
   * absent one ends the search.
   */
  @NonNull
  public static SejourDetailReservationFragmentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id is set before each search, so breaking out of this block leaves it holding the missing
    // id; a successful pass returns from inside the block.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = rootView.findViewById(id);
      if (appbar == null) {
        break missingId;
      }

      // If backdrop were the first absent view, id would stop at R.id.backdrop and the message
      // would name it, while later ids such as toolbar would never be searched.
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

      id = R.id.sejour_detail_reservation_attestation_button;
      Button sejourDetailReservationAttestationButton = rootView.findViewById(id);
      if (sejourDetailReservationAttestationButton == null) {
        break missingId;
      }

      id = R.id.sejour_detail_reservation_bagages;
      MasterLinkView sejourDetailReservationBagages = rootView.findViewById(id);
      if (sejourDetailReservationBagages == null) {
        break missingId;
      }

      id = R.id.sejour_detail_reservation_categorie;
      TextView sejourDetailReservationCategorie = rootView.findViewById(id);
      if (sejourDetailReservationCategorie == null) {
        break missingId;
      }

      // Unlike the other views, this one is not searched for; the root is cast, which throws
      // ClassCastException if it is not a CoordinatorLayout.
      CoordinatorLayout sejourDetailReservationContent = (CoordinatorLayout) rootView;

      id = R.id.sejour_detail_reservation_dates;
      TextView sejourDetailReservationDates = rootView.findViewById(id);
      if (sejourDetailReservationDates == null) {
        break missingId;
      }

      id = R.id.sejour_detail_reservation_eta;
      MasterLinkView sejourDetailReservationEta = rootView.findViewById(id);
      if (sejourDetailReservationEta == null) {
        break missingId;
      }

      id = R.id.sejour_detail_reservation_etat_des_lieux_arrivee;
      MasterLinkView sejourDetailReservationEtatDesLieuxArrivee = rootView.findViewById(id);
      if (sejourDetailReservationEtatDesLieuxArrivee == null) {
        break missingId;
      }

      id = R.id.sejour_detail_reservation_formulaire_satisfaction;
      MasterLinkView sejourDetailReservationFormulaireSatisfaction = rootView.findViewById(id);
      if (sejourDetailReservationFormulaireSatisfaction == null) {
        break missingId;
      }

      id = R.id.sejour_detail_reservation_identite_layout;
      HebergementIdentiteLayout sejourDetailReservationIdentiteLayout = rootView.findViewById(id);
      if (sejourDetailReservationIdentiteLayout == null) {
        break missingId;
      }

      id = R.id.sejour_detail_reservation_inviter_sejournant;
      MasterLinkView sejourDetailReservationInviterSejournant = rootView.findViewById(id);
      if (sejourDetailReservationInviterSejournant == null) {
        break missingId;
      }

      id = R.id.sejour_detail_reservation_mon_hebergement;
      MasterLinkView sejourDetailReservationMonHebergement = rootView.findViewById(id);
      if (sejourDetailReservationMonHebergement == null) {
        break missingId;
      }

      id = R.id.sejour_detail_reservation_moteur_reservation;
      MasterLinkView sejourDetailReservationMoteurReservation = rootView.findViewById(id);
      if (sejourDetailReservationMoteurReservation == null) {
        break missingId;
      }

      id = R.id.sejour_detail_reservation_options_confort;
      MasterLinkView sejourDetailReservationOptionsConfort = rootView.findViewById(id);
      if (sejourDetailReservationOptionsConfort == null) {
        break missingId;
      }

      id = R.id.sejour_detail_reservation_scrollView;
      NestedScrollView sejourDetailReservationScrollView = rootView.findViewById(id);
      if (sejourDetailReservationScrollView == null) {
        break missingId;
      }

      id = R.id.sejour_detail_reservation_signaler_pb;
      MasterLinkView sejourDetailReservationSignalerPb = rootView.findViewById(id);
      if (sejourDetailReservationSignalerPb == null) {
        break missingId;
      }

      id = R.id.sejour_detail_reservation_supplements;
      TextView sejourDetailReservationSupplements = rootView.findViewById(id);
      if (sejourDetailReservationSupplements == null) {
        break missingId;
      }

      id = R.id.sejour_detail_reservation_type_sejour;
      MasterLinkView sejourDetailReservationTypeSejour = rootView.findViewById(id);
      if (sejourDetailReservationTypeSejour == null) {
        break missingId;
      }

      // toolbar is checked last, so a layout missing both it and an earlier id reports only the
      // earlier one.
      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded; the root is cast again, yielding the object
      // already held in sejourDetailReservationContent.
      return new SejourDetailReservationFragmentBinding((CoordinatorLayout) rootView, appbar,
          backdrop, collapsingToolbar, sejourDetailReservationAttestationButton,
          sejourDetailReservationBagages, sejourDetailReservationCategorie,
          sejourDetailReservationContent, sejourDetailReservationDates, sejourDetailReservationEta,
          sejourDetailReservationEtatDesLieuxArrivee,
          sejourDetailReservationFormulaireSatisfaction,
          sejourDetailReservationIdentiteLayout, sejourDetailReservationInviterSejournant,
          sejourDetailReservationMonHebergement, sejourDetailReservationMoteurReservation,
          sejourDetailReservationOptionsConfort, sejourDetailReservationScrollView,
          sejourDetailReservationSignalerPb, sejourDetailReservationSupplements,
          sejourDetailReservationTypeSejour, toolbar);
    }
    // Converts the numeric id to its full resource name, of the form package:type/entry, so the
    // message shows the layout id instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException whose message ends with that name, for
    // example id/sejour_detail_reservation_eta when that view is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
