/*
 * Exposes the ten required children of the profil_individus_moteur_resa_activity tree as public
 * final fields, one of them wrapped as a LoaderLayoutBinding. Both inflate overloads funnel into
 * bind. bind checks ids in a fixed order and either builds the instance through the private
 * constructor or throws for the first id it cannot find. Pairs of Buttons, EditTexts and TextViews
 * share types, so those fields and constructor parameters are told apart only by name and
 * position. The root is cast to LinearLayout and returned by getRoot.
 */
package com.solvevan.coolncamp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.solvevan.coolncamp.R;

/**
 * View binding for R.layout.profil_individus_moteur_resa_activity.
 */
public final class ProfilIndividusMoteurResaActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LoaderLayoutBinding includeLoaderLayout;

  @NonNull
  public final Button profilIndividusMoteurResaAnnulerButton;

  @NonNull
  public final TextView profilIndividusMoteurResaAucunTextview;

  /**
   * Typed as a TextView rather than an EditText, unlike nom and prenom, so only TextView methods
   * apply to it.
   */
  @NonNull
  public final TextView profilIndividusMoteurResaDateNaissance;

  /**
   * Its type is ImageView, not Button, so clicks are handled through View methods such as
   * setOnClickListener.
   */
  @NonNull
  public final ImageView profilIndividusMoteurResaDateNaissanceButton;

  @NonNull
  public final LinearLayout profilIndividusMoteurResaLayout;

  @NonNull
  public final EditText profilIndividusMoteurResaNom;

  @NonNull
  public final EditText profilIndividusMoteurResaPrenom;

  /**
   * No adapter or layout manager is attached in this class; the screen using it must set both
   * before rows appear.
   */
  @NonNull
  public final RecyclerView profilIndividusMoteurResaRecyclerview;

  @NonNull
  public final Button profilIndividusMoteurResaValiderButton;

  /**
   * Parameter order must line up with the argument list in bind's return statement. Swapping two
   * of the same type, such as the annuler and valider buttons, would still compile but wire the
   * wrong view.
   */
  private ProfilIndividusMoteurResaActivityBinding(@NonNull LinearLayout rootView,
      @NonNull LoaderLayoutBinding includeLoaderLayout,
      @NonNull Button profilIndividusMoteurResaAnnulerButton,
      @NonNull TextView profilIndividusMoteurResaAucunTextview,
      @NonNull TextView profilIndividusMoteurResaDateNaissance,
      @NonNull ImageView profilIndividusMoteurResaDateNaissanceButton,
      @NonNull LinearLayout profilIndividusMoteurResaLayout,
      @NonNull EditText profilIndividusMoteurResaNom,
      @NonNull EditText profilIndividusMoteurResaPrenom,
      @NonNull RecyclerView profilIndividusMoteurResaRecyclerview,
      @NonNull Button profilIndividusMoteurResaValiderButton) {
    this.rootView = rootView;
    this.includeLoaderLayout = includeLoaderLayout;
    this.profilIndividusMoteurResaAnnulerButton = profilIndividusMoteurResaAnnulerButton;
    this.profilIndividusMoteurResaAucunTextview = profilIndividusMoteurResaAucunTextview;
    this.profilIndividusMoteurResaDateNaissance = profilIndividusMoteurResaDateNaissance;
    this.profilIndividusMoteurResaDateNaissanceButton = profilIndividusMoteurResaDateNaissanceButton;
    this.profilIndividusMoteurResaLayout = profilIndividusMoteurResaLayout;
    this.profilIndividusMoteurResaNom = profilIndividusMoteurResaNom;
    this.profilIndividusMoteurResaPrenom = profilIndividusMoteurResaPrenom;
    this.profilIndividusMoteurResaRecyclerview = profilIndividusMoteurResaRecyclerview;
    this.profilIndividusMoteurResaValiderButton = profilIndividusMoteurResaValiderButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfilIndividusMoteurResaActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to the three-argument form with no parent and attachToParent false; the returned
    // root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfilIndividusMoteurResaActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the layout's own root comes back, whatever parent is.
    View root = inflater.inflate(R.layout.profil_individus_moteur_resa_activity, parent, false);
    // A true flag with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfilIndividusMoteurResaActivityBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup. When a break leaves this block, id therefore names the
    // view that was missing.
    missingId: {
      id = R.id.include_loader_layout;
      View includeLoaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeLoaderLayout == null) {
        break missingId;
      }
      // The loader view is bound through its own binding immediately, before any of the other nine
      // ids is searched.
      LoaderLayoutBinding binding_includeLoaderLayout = LoaderLayoutBinding.bind(includeLoaderLayout);

      id = R.id.profil_individus_moteur_resa_annuler_button;
      Button profilIndividusMoteurResaAnnulerButton = ViewBindings.findChildViewById(rootView, id);
      if (profilIndividusMoteurResaAnnulerButton == null) {
        break missingId;
      }

      id = R.id.profil_individus_moteur_resa_aucun_textview;
      TextView profilIndividusMoteurResaAucunTextview = ViewBindings.findChildViewById(rootView, id);
      if (profilIndividusMoteurResaAucunTextview == null) {
        break missingId;
      }

      id = R.id.profil_individus_moteur_resa_date_naissance;
      TextView profilIndividusMoteurResaDateNaissance = ViewBindings.findChildViewById(rootView, id);
      if (profilIndividusMoteurResaDateNaissance == null) {
        break missingId;
      }

      // If only this ImageView is missing, the first four lookups succeed and id holds
      // R.id.profil_individus_moteur_resa_date_naissance_button at the break. The exception then
      // names that id.
      id = R.id.profil_individus_moteur_resa_date_naissance_button;
      ImageView profilIndividusMoteurResaDateNaissanceButton = ViewBindings.findChildViewById(rootView, id);
      if (profilIndividusMoteurResaDateNaissanceButton == null) {
        break missingId;
      }

      id = R.id.profil_individus_moteur_resa_layout;
      LinearLayout profilIndividusMoteurResaLayout = ViewBindings.findChildViewById(rootView, id);
      if (profilIndividusMoteurResaLayout == null) {
        break missingId;
      }

      id = R.id.profil_individus_moteur_resa_nom;
      EditText profilIndividusMoteurResaNom = ViewBindings.findChildViewById(rootView, id);
      if (profilIndividusMoteurResaNom == null) {
        break missingId;
      }

      id = R.id.profil_individus_moteur_resa_prenom;
      EditText profilIndividusMoteurResaPrenom = ViewBindings.findChildViewById(rootView, id);
      if (profilIndividusMoteurResaPrenom == null) {
        break missingId;
      }

      id = R.id.profil_individus_moteur_resa_recyclerview;
      RecyclerView profilIndividusMoteurResaRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (profilIndividusMoteurResaRecyclerview == null) {
        break missingId;
      }

      id = R.id.profil_individus_moteur_resa_valider_button;
      Button profilIndividusMoteurResaValiderButton = ViewBindings.findChildViewById(rootView, id);
      if (profilIndividusMoteurResaValiderButton == null) {
        break missingId;
      }

      // Reached only after all ten lookups found a view. The cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new ProfilIndividusMoteurResaActivityBinding((LinearLayout) rootView,
          binding_includeLoaderLayout, profilIndividusMoteurResaAnnulerButton,
          profilIndividusMoteurResaAucunTextview, profilIndividusMoteurResaDateNaissance,
          profilIndividusMoteurResaDateNaissanceButton, profilIndividusMoteurResaLayout,
          profilIndividusMoteurResaNom, profilIndividusMoteurResaPrenom,
          profilIndividusMoteurResaRecyclerview, profilIndividusMoteurResaValiderButton);
    }
    // Only the first missing id is reported, in package:type/entry form, even if later ids are
    // absent too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
