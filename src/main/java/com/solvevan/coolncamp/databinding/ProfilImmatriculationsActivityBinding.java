/*
 * Holds typed references to the seven required children of the profil_immatriculations_activity
 * tree, among them a nested LoaderLayoutBinding, a RecyclerView and an appcompat Toolbar. Both
 * inflate overloads end in bind. bind is the only caller of the private constructor, so every
 * instance comes from a root that passed all seven lookups. The first absent id stops the search
 * and is named in a NullPointerException.
 */
package com.solvevan.coolncamp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.solvevan.coolncamp.R;

/**
 * View binding for R.layout.profil_immatriculations_activity.
 */
public final class ProfilImmatriculationsActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Created by LoaderLayoutBinding.bind on the view under include_loader_layout, before any of the
   * remaining ids is searched.
   */
  @NonNull
  public final LoaderLayoutBinding includeLoaderLayout;

  @NonNull
  public final Button profilImmatriculationsAjouterButton;

  @NonNull
  public final TextView profilImmatriculationsAucuneImmatriculationTextview;

  @NonNull
  public final LinearLayout profilImmatriculationsLayout;

  /**
   * Nothing in this class sets an adapter or layout manager. The owning screen must supply both
   * before the list can show items.
   */
  @NonNull
  public final RecyclerView profilImmatriculationsRecyclerview;

  /**
   * This is the androidx.appcompat Toolbar, not android.widget.Toolbar. Code that hands it to
   * setSupportActionBar needs this type.
   */
  @NonNull
  public final Toolbar profilImmatriculationsToolbar;

  @NonNull
  public final EditText profilNewImmatriculation;

  /**
   * Private, so bind is the single entry point. Its arguments arrive already checked as non-null,
   * in the same order as the lookups.
   */
  private ProfilImmatriculationsActivityBinding(@NonNull LinearLayout rootView,
      @NonNull LoaderLayoutBinding includeLoaderLayout,
      @NonNull Button profilImmatriculationsAjouterButton,
      @NonNull TextView profilImmatriculationsAucuneImmatriculationTextview,
      @NonNull LinearLayout profilImmatriculationsLayout,
      @NonNull RecyclerView profilImmatriculationsRecyclerview,
      @NonNull Toolbar profilImmatriculationsToolbar, @NonNull EditText profilNewImmatriculation) {
    this.rootView = rootView;
    this.includeLoaderLayout = includeLoaderLayout;
    this.profilImmatriculationsAjouterButton = profilImmatriculationsAjouterButton;
    this.profilImmatriculationsAucuneImmatriculationTextview = profilImmatriculationsAucuneImmatriculationTextview;
    this.profilImmatriculationsLayout = profilImmatriculationsLayout;
    this.profilImmatriculationsRecyclerview = profilImmatriculationsRecyclerview;
    this.profilImmatriculationsToolbar = profilImmatriculationsToolbar;
    this.profilNewImmatriculation = profilNewImmatriculation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfilImmatriculationsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfilImmatriculationsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, parent serves only for layout params, and the return value is
    // the inflated root itself.
    View root = inflater.inflate(R.layout.profil_immatriculations_activity, parent, false);
    // Requires a non-null parent when true; otherwise addView is invoked on null and throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfilImmatriculationsActivityBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup jump past the return to the shared error path
    // below, with id still set to that view's id.
    missingId: {
      id = R.id.include_loader_layout;
      View includeLoaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeLoaderLayout == null) {
        break missingId;
      }
      LoaderLayoutBinding binding_includeLoaderLayout = LoaderLayoutBinding.bind(includeLoaderLayout);

      id = R.id.profil_immatriculations_ajouter_button;
      Button profilImmatriculationsAjouterButton = ViewBindings.findChildViewById(rootView, id);
      if (profilImmatriculationsAjouterButton == null) {
        break missingId;
      }

      // Example: if this view is absent, id equals
      // R.id.profil_immatriculations_aucune_immatriculation_textview at the break. The loader
      // binding and button already found are dropped along with the exception.
      id = R.id.profil_immatriculations_aucune_immatriculation_textview;
      TextView profilImmatriculationsAucuneImmatriculationTextview = ViewBindings.findChildViewById(rootView, id);
      if (profilImmatriculationsAucuneImmatriculationTextview == null) {
        break missingId;
      }

      id = R.id.profil_immatriculations_layout;
      LinearLayout profilImmatriculationsLayout = ViewBindings.findChildViewById(rootView, id);
      if (profilImmatriculationsLayout == null) {
        break missingId;
      }

      id = R.id.profil_immatriculations_recyclerview;
      RecyclerView profilImmatriculationsRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (profilImmatriculationsRecyclerview == null) {
        break missingId;
      }

      id = R.id.profil_immatriculations_toolbar;
      Toolbar profilImmatriculationsToolbar = ViewBindings.findChildViewById(rootView, id);
      if (profilImmatriculationsToolbar == null) {
        break missingId;
      }

      id = R.id.profil_new_immatriculation;
      EditText profilNewImmatriculation = ViewBindings.findChildViewById(rootView, id);
      if (profilNewImmatriculation == null) {
        break missingId;
      }

      // The cast matches the rootView field's type; a root of any other class throws
      // ClassCastException here.
      return new ProfilImmatriculationsActivityBinding((LinearLayout) rootView,
          binding_includeLoaderLayout, profilImmatriculationsAjouterButton,
          profilImmatriculationsAucuneImmatriculationTextview, profilImmatriculationsLayout,
          profilImmatriculationsRecyclerview, profilImmatriculationsToolbar,
          profilNewImmatriculation);
    }
    // getResourceName turns the numeric id into its package:type/entry name for a readable
    // message. Only the first missing view is reported, even when several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
