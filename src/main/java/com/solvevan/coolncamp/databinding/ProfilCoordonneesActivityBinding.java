/*
 * Gives final, typed references to the twenty-two handles of the profile contact-details screen
 * under a LinearLayout root. These are eight EditTexts, two TextViews, three ImageViews, three
 * RadioButtons, a RadioGroup, a ScrollView, an AutoCompleteTextView, a Button, a Toolbar and a
 * nested LoaderLayoutBinding. An instance comes from inflate, which inflates the layout and calls
 * bind, or from bind on an existing tree. bind resolves the ids in alphabetical order, which is
 * also the field order, binds the loader subtree as soon as it is found and throws a
 * NullPointerException naming the first id it cannot find. Only when every lookup succeeds does it
 * cast the root and call the private constructor.
 */
package com.solvevan.coolncamp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.solvevan.coolncamp.R;

/**
 * View binding for R.layout.profil_coordonnees_activity.
 */
public final class ProfilCoordonneesActivityBinding implements ViewBinding {
  /**
   * Kept private. getRoot returns it with its LinearLayout type, and bind's cast is what
   * guarantees that type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The three RadioButton fields are looked up by their own ids, independently of the RadioGroup
   * field, so each is reached directly.
   */
  @NonNull
  public final RadioButton genreFemme;

  @NonNull
  public final RadioButton genreHomme;

  @NonNull
  public final RadioButton genreNeutre;

  /**
   * Nested binding for the included loader subtree; its inner views are reached through its fields
   * rather than through this class.
   */
  @NonNull
  public final LoaderLayoutBinding includeLoaderLayout;

  @NonNull
  public final EditText profilCoordonneesAdressePostale;

  /**
   * A separate EditText from profilCoordonneesAdressePostale, with its own id ending in 2; bind
   * requires both.
   */
  @NonNull
  public final EditText profilCoordonneesAdressePostale2;

  @NonNull
  public final ImageView profilCoordonneesAvatar;

  @NonNull
  public final EditText profilCoordonneesCodePostal;

  /**
   * Typed as TextView, unlike the EditText fields here, so code using this handle gets only the
   * TextView API.
   */
  @NonNull
  public final TextView profilCoordonneesDateDeNaissance;

  @NonNull
  public final ImageView profilCoordonneesDateDeNaissanceButton;

  @NonNull
  public final TextView profilCoordonneesEmail;

  @NonNull
  public final RadioGroup profilCoordonneesGenreGroup;

  @NonNull
  public final ScrollView profilCoordonneesLayout;

  @NonNull
  public final Button profilCoordonneesModifierButton;

  @NonNull
  public final EditText profilCoordonneesNom;

  /**
   * AutoCompleteTextView is an EditText subtype, so it takes the same text calls plus a dropdown
   * of suggestions from an adapter.
   */
  @NonNull
  public final AutoCompleteTextView profilCoordonneesPaysAutocomplete;

  @NonNull
  public final ImageView profilCoordonneesPaysChrevon;

  @NonNull
  public final EditText profilCoordonneesPrenom;

  @NonNull
  public final EditText profilCoordonneesTelephone;

  @NonNull
  public final EditText profilCoordonneesTelephoneMobile;

  @NonNull
  public final EditText profilCoordonneesVille;

  @NonNull
  public final Toolbar toolbarCoordonneesProfil;

  private ProfilCoordonneesActivityBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton genreFemme, @NonNull RadioButton genreHomme,
      @NonNull RadioButton genreNeutre, @NonNull LoaderLayoutBinding includeLoaderLayout,
      @NonNull EditText profilCoordonneesAdressePostale,
      @NonNull EditText profilCoordonneesAdressePostale2,
      @NonNull ImageView profilCoordonneesAvatar, @NonNull EditText profilCoordonneesCodePostal,
      @NonNull TextView profilCoordonneesDateDeNaissance,
      @NonNull ImageView profilCoordonneesDateDeNaissanceButton,
      @NonNull TextView profilCoordonneesEmail, @NonNull RadioGroup profilCoordonneesGenreGroup,
      @NonNull ScrollView profilCoordonneesLayout, @NonNull Button profilCoordonneesModifierButton,
      @NonNull EditText profilCoordonneesNom,
      @NonNull AutoCompleteTextView profilCoordonneesPaysAutocomplete,
      @NonNull ImageView profilCoordonneesPaysChrevon, @NonNull EditText profilCoordonneesPrenom,
      @NonNull EditText profilCoordonneesTelephone,
      @NonNull EditText profilCoordonneesTelephoneMobile, @NonNull EditText profilCoordonneesVille,
      @NonNull Toolbar toolbarCoordonneesProfil) {
    this.rootView = rootView;
    this.genreFemme = genreFemme;
    this.genreHomme = genreHomme;
    this.genreNeutre = genreNeutre;
    this.includeLoaderLayout = includeLoaderLayout;
    this.profilCoordonneesAdressePostale = profilCoordonneesAdressePostale;
    this.profilCoordonneesAdressePostale2 = profilCoordonneesAdressePostale2;
    this.profilCoordonneesAvatar = profilCoordonneesAvatar;
    this.profilCoordonneesCodePostal = profilCoordonneesCodePostal;
    this.profilCoordonneesDateDeNaissance = profilCoordonneesDateDeNaissance;
    this.profilCoordonneesDateDeNaissanceButton = profilCoordonneesDateDeNaissanceButton;
    this.profilCoordonneesEmail = profilCoordonneesEmail;
    this.profilCoordonneesGenreGroup = profilCoordonneesGenreGroup;
    this.profilCoordonneesLayout = profilCoordonneesLayout;
    this.profilCoordonneesModifierButton = profilCoordonneesModifierButton;
    this.profilCoordonneesNom = profilCoordonneesNom;
    this.profilCoordonneesPaysAutocomplete = profilCoordonneesPaysAutocomplete;
    this.profilCoordonneesPaysChrevon = profilCoordonneesPaysChrevon;
    this.profilCoordonneesPrenom = profilCoordonneesPrenom;
    this.profilCoordonneesTelephone = profilCoordonneesTelephone;
    this.profilCoordonneesTelephoneMobile = profilCoordonneesTelephoneMobile;
    this.profilCoordonneesVille = profilCoordonneesVille;
    this.toolbarCoordonneesProfil = toolbarCoordonneesProfil;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfilCoordonneesActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, returning a binding whose root is not
    // attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfilCoordonneesActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach false lets the inflater use the parent's layout params
    // while leaving attachment to the check below. A true attachToParent with a null parent makes
    // addView throw NullPointerException.
    View root = inflater.inflate(R.layout.profil_coordonnees_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfilCoordonneesActivityBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the error path after it can still read the id of the
    // lookup that failed.
    int id;
    missingId: {
      id = R.id.genre_femme;
      // findChildViewById is generic, so its result is cast to RadioButton at this assignment. A
      // view with this id but another type throws ClassCastException here rather than breaking to
      // missingId.
      RadioButton genreFemme = ViewBindings.findChildViewById(rootView, id);
      if (genreFemme == null) {
        break missingId;
      }

      id = R.id.genre_homme;
      RadioButton genreHomme = ViewBindings.findChildViewById(rootView, id);
      if (genreHomme == null) {
        break missingId;
      }

      id = R.id.genre_neutre;
      RadioButton genreNeutre = ViewBindings.findChildViewById(rootView, id);
      if (genreNeutre == null) {
        break missingId;
      }

      id = R.id.include_loader_layout;
      // Found as a plain View. The loader binding is built right after, before the remaining
      // eighteen lookups, so an exception from LoaderLayoutBinding.bind leaves this method before
      // later ids are checked.
      View includeLoaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeLoaderLayout == null) {
        break missingId;
      }
      LoaderLayoutBinding binding_includeLoaderLayout = LoaderLayoutBinding.bind(includeLoaderLayout);

      id = R.id.profil_coordonnees_adresse_postale;
      EditText profilCoordonneesAdressePostale = ViewBindings.findChildViewById(rootView, id);
      if (profilCoordonneesAdressePostale == null) {
        break missingId;
      }

      id = R.id.profil_coordonnees_adresse_postale2;
      EditText profilCoordonneesAdressePostale2 = ViewBindings.findChildViewById(rootView, id);
      if (profilCoordonneesAdressePostale2 == null) {
        break missingId;
      }

      id = R.id.profil_coordonnees_avatar;
      ImageView profilCoordonneesAvatar = ViewBindings.findChildViewById(rootView, id);
      if (profilCoordonneesAvatar == null) {
        break missingId;
      }

      id = R.id.profil_coordonnees_code_postal;
      EditText profilCoordonneesCodePostal = ViewBindings.findChildViewById(rootView, id);
      if (profilCoordonneesCodePostal == null) {
        break missingId;
      }

      id = R.id.profil_coordonnees_date_de_naissance;
      TextView profilCoordonneesDateDeNaissance = ViewBindings.findChildViewById(rootView, id);
      if (profilCoordonneesDateDeNaissance == null) {
        break missingId;
      }

      id = R.id.profil_coordonnees_date_de_naissance_button;
      ImageView profilCoordonneesDateDeNaissanceButton = ViewBindings.findChildViewById(rootView, id);
      if (profilCoordonneesDateDeNaissanceButton == null) {
        break missingId;
      }

      id = R.id.profil_coordonnees_email;
      TextView profilCoordonneesEmail = ViewBindings.findChildViewById(rootView, id);
      if (profilCoordonneesEmail == null) {
        break missingId;
      }

      id = R.id.profil_coordonnees_genre_group;
      RadioGroup profilCoordonneesGenreGroup = ViewBindings.findChildViewById(rootView, id);
      if (profilCoordonneesGenreGroup == null) {
        break missingId;
      }

      id = R.id.profil_coordonnees_layout;
      ScrollView profilCoordonneesLayout = ViewBindings.findChildViewById(rootView, id);
      if (profilCoordonneesLayout == null) {
        break missingId;
      }

      id = R.id.profil_coordonnees_modifier_button;
      Button profilCoordonneesModifierButton = ViewBindings.findChildViewById(rootView, id);
      if (profilCoordonneesModifierButton == null) {
        break missingId;
      }

      id = R.id.profil_coordonnees_nom;
      EditText profilCoordonneesNom = ViewBindings.findChildViewById(rootView, id);
      if (profilCoordonneesNom == null) {
        break missingId;
      }

      id = R.id.profil_coordonnees_pays_autocomplete;
      AutoCompleteTextView profilCoordonneesPaysAutocomplete = ViewBindings.findChildViewById(rootView, id);
      if (profilCoordonneesPaysAutocomplete == null) {
        break missingId;
      }

      id = R.id.profil_coordonnees_pays_chrevon;
      ImageView profilCoordonneesPaysChrevon = ViewBindings.findChildViewById(rootView, id);
      if (profilCoordonneesPaysChrevon == null) {
        break missingId;
      }

      id = R.id.profil_coordonnees_prenom;
      EditText profilCoordonneesPrenom = ViewBindings.findChildViewById(rootView, id);
      if (profilCoordonneesPrenom == null) {
        break missingId;
      }

      id = R.id.profil_coordonnees_telephone;
      EditText profilCoordonneesTelephone = ViewBindings.findChildViewById(rootView, id);
      if (profilCoordonneesTelephone == null) {
        break missingId;
      }

      id = R.id.profil_coordonnees_telephone_mobile;
      EditText profilCoordonneesTelephoneMobile = ViewBindings.findChildViewById(rootView, id);
      if (profilCoordonneesTelephoneMobile == null) {
        break missingId;
      }

      id = R.id.profil_coordonnees_ville;
      EditText profilCoordonneesVille = ViewBindings.findChildViewById(rootView, id);
      if (profilCoordonneesVille == null) {
        break missingId;
      }

      id = R.id.toolbar_coordonnees_profil;
      Toolbar toolbarCoordonneesProfil = ViewBindings.findChildViewById(rootView, id);
      if (toolbarCoordonneesProfil == null) {
        break missingId;
      }

      // Reached only after all twenty-two lookups. The LinearLayout cast of rootView comes last,
      // so a wrong root type is reported as ClassCastException only when every id was found.
      return new ProfilCoordonneesActivityBinding((LinearLayout) rootView, genreFemme, genreHomme,
          genreNeutre, binding_includeLoaderLayout, profilCoordonneesAdressePostale,
          profilCoordonneesAdressePostale2, profilCoordonneesAvatar, profilCoordonneesCodePostal,
          profilCoordonneesDateDeNaissance, profilCoordonneesDateDeNaissanceButton,
          profilCoordonneesEmail, profilCoordonneesGenreGroup, profilCoordonneesLayout,
          profilCoordonneesModifierButton, profilCoordonneesNom, profilCoordonneesPaysAutocomplete,
          profilCoordonneesPaysChrevon, profilCoordonneesPrenom, profilCoordonneesTelephone,
          profilCoordonneesTelephoneMobile, profilCoordonneesVille, toolbarCoordonneesProfil);
    }
    // Worked case: if profil_coordonnees_email is absent while the earlier ten ids resolve, id
    // still holds R.id.profil_coordonnees_email. getResourceName then yields a name ending in
    // :id/profil_coordonnees_email, and that becomes the message. Later missing ids such as
    // toolbar_coordonnees_profil are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
