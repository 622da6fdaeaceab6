/*
 * Wraps the inflated profil_favori_coordonnees_activity view tree in an object whose public final
 * fields hold its eleven required children. Two of those children are included layouts, stored as
 * their own nested bindings. Callers either let inflate create the tree or pass an existing root
 * to bind. Both paths end in bind, the only caller of the private constructor. bind looks the ids
 * up in a fixed order and stops at the first one absent, throwing with that id's resource name, so
 * every view it returns through a field was found. The root must be a LinearLayout because bind
 * casts it.
 */
package com.solvevan.coolncamp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.solvevan.coolncamp.R;

/**
 * Typed handles for the views in profil_favori_coordonnees_activity.
 */
public final class ProfilFavoriCoordonneesActivityBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot, which returns it with its LinearLayout type rather
   * than as a plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Built by ToolbarChevronLeftLayoutBinding.bind on the view found under include_toolbar_layout.
   * The toolbar's own views are reached through this nested object, not through fields of this
   * class.
   */
  @NonNull
  public final ToolbarChevronLeftLayoutBinding includeToolbarLayout;

  @NonNull
  public final LoaderLayoutBinding includeLoaderLayout;

  @NonNull
  public final LinearLayout profilFavoriLayout;

  @NonNull
  public final EditText profilFavoriPrenom;

  @NonNull
  public final EditText profilFavoriNom;

  @NonNull
  public final RadioGroup profilFavoriGenreGroup;

  @NonNull
  public final RadioButton profilFavoriGenreFemme;

  @NonNull
  public final RadioButton profilFavoriGenreHomme;

  @NonNull
  public final RadioButton profilFavoriGenreNeutre;

  /**
   * Typed as a TextView, not an EditText like the two name fields, so only TextView methods are
   * available on it.
   */
  @NonNull
  public final TextView profilFavoriDateNaissance;

  @NonNull
  public final Button profilFavoriEnregistrerButton;

  /**
   * Only bind calls this, and only after every lookup has succeeded. Parameter order must match
   * the argument order in bind's return statement. Several parameters share a type (two EditTexts,
   * three RadioButtons), so swapping two of them would still compile but bind the wrong view.
   */
  private ProfilFavoriCoordonneesActivityBinding(@NonNull LinearLayout rootView, @NonNull ToolbarChevronLeftLayoutBinding includeToolbarLayout, @NonNull LoaderLayoutBinding includeLoaderLayout, @NonNull LinearLayout profilFavoriLayout, @NonNull EditText profilFavoriPrenom, @NonNull EditText profilFavoriNom, @NonNull RadioGroup profilFavoriGenreGroup, @NonNull RadioButton profilFavoriGenreFemme, @NonNull RadioButton profilFavoriGenreHomme, @NonNull RadioButton profilFavoriGenreNeutre, @NonNull TextView profilFavoriDateNaissance, @NonNull Button profilFavoriEnregistrerButton) {
    this.rootView = rootView;
    this.includeToolbarLayout = includeToolbarLayout;
    this.includeLoaderLayout = includeLoaderLayout;
    this.profilFavoriLayout = profilFavoriLayout;
    this.profilFavoriPrenom = profilFavoriPrenom;
    this.profilFavoriNom = profilFavoriNom;
    this.profilFavoriGenreGroup = profilFavoriGenreGroup;
    this.profilFavoriGenreFemme = profilFavoriGenreFemme;
    this.profilFavoriGenreHomme = profilFavoriGenreHomme;
    this.profilFavoriGenreNeutre = profilFavoriGenreNeutre;
    this.profilFavoriDateNaissance = profilFavoriDateNaissance;
    this.profilFavoriEnregistrerButton = profilFavoriEnregistrerButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfilFavoriCoordonneesActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere. The caller must add getRoot() to a window or view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfilFavoriCoordonneesActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the layout's own root, not parent. A
    // given parent still supplies layout params, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.profil_favori_coordonnees_activity, parent, false);
    // When this flag is true, parent must be non-null, otherwise the addView call on null throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfilFavoriCoordonneesActivityBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id in id before searching. A break out of this labelled block therefore
    // leaves id naming the view that was missing, which the code after the block relies on.
    missingId: {
      id = R.id.include_toolbar_layout;
      View includeToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbarLayout == null) {
        break missingId;
      }
      // The included toolbar is wrapped by its own binding at once, before the next id is tried.
      ToolbarChevronLeftLayoutBinding binding_includeToolbarLayout = ToolbarChevronLeftLayoutBinding.bind(includeToolbarLayout);

      id = R.id.include_loader_layout;
      View includeLoaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeLoaderLayout == null) {
        break missingId;
      }
      LoaderLayoutBinding binding_includeLoaderLayout = LoaderLayoutBinding.bind(includeLoaderLayout);

      id = R.id.profil_favori_layout;
      LinearLayout profilFavoriLayout = ViewBindings.findChildViewById(rootView, id);
      if (profilFavoriLayout == null) {
        break missingId;
      }

      id = R.id.profil_favori_prenom;
      EditText profilFavoriPrenom = ViewBindings.findChildViewById(rootView, id);
      if (profilFavoriPrenom == null) {
        break missingId;
      }

      id = R.id.profil_favori_nom;
      EditText profilFavoriNom = ViewBindings.findChildViewById(rootView, id);
      if (profilFavoriNom == null) {
        break missingId;
      }

      id = R.id.profil_favori_genre_group;
      RadioGroup profilFavoriGenreGroup = ViewBindings.findChildViewById(rootView, id);
      if (profilFavoriGenreGroup == null) {
        break missingId;
      }

      id = R.id.profil_favori_genre_femme;
      RadioButton profilFavoriGenreFemme = ViewBindings.findChildViewById(rootView, id);
      if (profilFavoriGenreFemme == null) {
        break missingId;
      }

      id = R.id.profil_favori_genre_homme;
      RadioButton profilFavoriGenreHomme = ViewBindings.findChildViewById(rootView, id);
      if (profilFavoriGenreHomme == null) {
        break missingId;
      }

      id = R.id.profil_favori_genre_neutre;
      RadioButton profilFavoriGenreNeutre = ViewBindings.findChildViewById(rootView, id);
      if (profilFavoriGenreNeutre == null) {
        break missingId;
      }

      id = R.id.profil_favori_date_naissance;
      TextView profilFavoriDateNaissance = ViewBindings.findChildViewById(rootView, id);
      if (profilFavoriDateNaissance == null) {
        break missingId;
      }

      id = R.id.profil_favori_enregistrer_button;
      Button profilFavoriEnregistrerButton = ViewBindings.findChildViewById(rootView, id);
      if (profilFavoriEnregistrerButton == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded. The cast still throws ClassCastException
      // if rootView is not a LinearLayout.
      return new ProfilFavoriCoordonneesActivityBinding((LinearLayout) rootView, binding_includeToolbarLayout, binding_includeLoaderLayout, profilFavoriLayout, profilFavoriPrenom, profilFavoriNom, profilFavoriGenreGroup, profilFavoriGenreFemme, profilFavoriGenreHomme, profilFavoriGenreNeutre, profilFavoriDateNaissance, profilFavoriEnregistrerButton);
    }
    // Example: if profil_favori_nom is absent, id still holds R.id.profil_favori_nom. The message
    // then ends with its package:type/entry name, com.solvevan.coolncamp:id/profil_favori_nom.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
