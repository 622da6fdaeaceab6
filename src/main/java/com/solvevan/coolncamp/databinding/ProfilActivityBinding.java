/*
 * Wraps an inflated profile-screen layout and exposes its views as typed, non-null fields, so
 * callers never look views up by id themselves. The two inflate overloads create the view tree and
 * pass it to bind. bind finds each required child by id in a fixed order and builds the holder
 * only once every lookup has succeeded. The nested loader layout is wrapped in its own binding
 * rather than exposed as a bare view.
 */
package com.solvevan.coolncamp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.solvevan.coolncamp.R;
import com.solvevan.coolncamp.views.custom.MasterLinkView;

/**
 * Immutable holder: every field is assigned once in the private constructor, and bind is its only
 * caller, so every instance has passed the full set of lookups.
 */
public final class ProfilActivityBinding implements ViewBinding {
  /**
   * The same object as fragmentLayout, since bind passes the root view in both places; getRoot
   * returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout fragmentLayout;

  /**
   * A nested binding object rather than a view: bind wraps the included loader view through
   * LoaderLayoutBinding.bind, so its inner views are reached through this field.
   */
  @NonNull
  public final LoaderLayoutBinding includeLoaderLayout;

  @NonNull
  public final MasterLinkView profilConditionsLink;

  @NonNull
  public final Button profilConnexionButton;

  @NonNull
  public final MasterLinkView profilCoordonneesLink;

  @NonNull
  public final MaterialButton profilDeconnexionButton;

  @NonNull
  public final TextView profilEmail;

  @NonNull
  public final MasterLinkView profilImmatriculationLink;

  @NonNull
  public final LinearLayout profilLayout;

  @NonNull
  public final MasterLinkView profilMesReservationsLink;

  @NonNull
  public final MasterLinkView profilParticipantLink;

  @NonNull
  public final MasterLinkView profilPolitiqueLink;

  @NonNull
  public final MasterLinkView profilPreferenceCommunicationLink;

  @NonNull
  public final TextView profilPrenomNom;

  @NonNull
  public final MasterLinkView profilProgrammeFideliteLink;

  @NonNull
  public final MasterLinkView profilSuppressionCompteLink;

  @NonNull
  public final MasterLinkView profilUniversMarqueLink;

  @NonNull
  public final MasterLinkView profilUpdatePasswordLink;

  @NonNull
  public final TextView profilVersion;

  /**
   * Private so that an instance can only come from bind, which checks every argument for null
   * before calling it.
   */
  private ProfilActivityBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout fragmentLayout, @NonNull LoaderLayoutBinding includeLoaderLayout,
      @NonNull MasterLinkView profilConditionsLink, @NonNull Button profilConnexionButton,
      @NonNull MasterLinkView profilCoordonneesLink,
      @NonNull MaterialButton profilDeconnexionButton, @NonNull TextView profilEmail,
      @NonNull MasterLinkView profilImmatriculationLink, @NonNull LinearLayout profilLayout,
      @NonNull MasterLinkView profilMesReservationsLink,
      @NonNull MasterLinkView profilParticipantLink, @NonNull MasterLinkView profilPolitiqueLink,
      @NonNull MasterLinkView profilPreferenceCommunicationLink, @NonNull TextView profilPrenomNom,
      @NonNull MasterLinkView profilProgrammeFideliteLink,
      @NonNull MasterLinkView profilSuppressionCompteLink,
      @NonNull MasterLinkView profilUniversMarqueLink,
      @NonNull MasterLinkView profilUpdatePasswordLink, @NonNull TextView profilVersion) {
    this.rootView = rootView;
    this.fragmentLayout = fragmentLayout;
    this.includeLoaderLayout = includeLoaderLayout;
    this.profilConditionsLink = profilConditionsLink;
    this.profilConnexionButton = profilConnexionButton;
    this.profilCoordonneesLink = profilCoordonneesLink;
    this.profilDeconnexionButton = profilDeconnexionButton;
    this.profilEmail = profilEmail;
    this.profilImmatriculationLink = profilImmatriculationLink;
    this.profilLayout = profilLayout;
    this.profilMesReservationsLink = profilMesReservationsLink;
    this.profilParticipantLink = profilParticipantLink;
    this.profilPolitiqueLink = profilPolitiqueLink;
    this.profilPreferenceCommunicationLink = profilPreferenceCommunicationLink;
    this.profilPrenomNom = profilPrenomNom;
    this.profilProgrammeFideliteLink = profilProgrammeFideliteLink;
    this.profilSuppressionCompteLink = profilSuppressionCompteLink;
    this.profilUniversMarqueLink = profilUniversMarqueLink;
    this.profilUpdatePasswordLink = profilUpdatePasswordLink;
    this.profilVersion = profilVersion;
  }

  /**
   * Returns the layout's top-level view, which is the view the caller adds to a parent or sets as
   * screen content.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent and without attaching, so the root's layout parameters are not
   * resolved against any container.
   */
  @NonNull
  public static ProfilActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is then called on it
   * directly.
   */
  @NonNull
  public static ProfilActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and adding the view afterwards keeps root pointing at the
    // layout's own top view; inflating with attach set to true would return the parent instead,
    // and bind would then search the wrong tree.
    View root = inflater.inflate(R.layout.profil_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs whether or not the root was attached, so a missing view is reported only after any
    // addView has happened.
    return bind(root);
  }

  @NonNull
  public static ProfilActivityBinding bind(@NonNull View rootView) {
    // Each missing child view breaks out with its id, which is reported below.
    int id;
    // Labeled block: each failed lookup leaves id holding the id it could not find and jumps past
    // the return statement to the error at the end.
    missingId: {
      // The root itself serves as fragmentLayout, so no lookup is needed for it; a root that is
      // not a LinearLayout fails here with a ClassCastException, before any id is checked.
      LinearLayout fragmentLayout = (LinearLayout) rootView;

      id = R.id.include_loader_layout;
      // findChildViewById searches below rootView, not the root itself, and returns null when
      // nothing in that subtree carries the id.
      View includeLoaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeLoaderLayout == null) {
        break missingId;
      }
      // The included view must exist before its own binding is built, which is why this comes
      // after the null check; LoaderLayoutBinding.bind can fail in turn if its inner views are
      // missing.
      LoaderLayoutBinding binding_includeLoaderLayout = LoaderLayoutBinding.bind(includeLoaderLayout);

      // The checks run one at a time in this fixed order, so only the first missing view is
      // reported. For example, if profil_email and profil_version were both absent, id would be
      // R.id.profil_email when the block is left, and profil_version would never be checked.
      id = R.id.profil_conditions_link;
      MasterLinkView profilConditionsLink = ViewBindings.findChildViewById(rootView, id);
      if (profilConditionsLink == null) {
        break missingId;
      }

      id = R.id.profil_connexion_button;
      Button profilConnexionButton = ViewBindings.findChildViewById(rootView, id);
      if (profilConnexionButton == null) {
        break missingId;
      }

      id = R.id.profil_coordonnees_link;
      MasterLinkView profilCoordonneesLink = ViewBindings.findChildViewById(rootView, id);
      if (profilCoordonneesLink == null) {
        break missingId;
      }

      id = R.id.profil_deconnexion_button;
      MaterialButton profilDeconnexionButton = ViewBindings.findChildViewById(rootView, id);
      if (profilDeconnexionButton == null) {
        break missingId;
      }

      id = R.id.profil_email;
      TextView profilEmail = ViewBindings.findChildViewById(rootView, id);
      if (profilEmail == null) {
        break missingId;
      }

      id = R.id.profil_immatriculation_link;
      MasterLinkView profilImmatriculationLink = ViewBindings.findChildViewById(rootView, id);
      if (profilImmatriculationLink == null) {
        break missingId;
      }

      id = R.id.profil_layout;
      LinearLayout profilLayout = ViewBindings.findChildViewById(rootView, id);
      if (profilLayout == null) {
        break missingId;
      }

      id = R.id.profil_mes_reservations_link;
      MasterLinkView profilMesReservationsLink = ViewBindings.findChildViewById(rootView, id);
      if (profilMesReservationsLink == null) {
        break missingId;
      }

      id = R.id.profil_participant_link;
      MasterLinkView profilParticipantLink = ViewBindings.findChildViewById(rootView, id);
      if (profilParticipantLink == null) {
        break missingId;
      }

      id = R.id.profil_politique_link;
      MasterLinkView profilPolitiqueLink = ViewBindings.findChildViewById(rootView, id);
      if (profilPolitiqueLink == null) {
        break missingId;
      }

      id = R.id.profil_preference_communication_link;
      MasterLinkView profilPreferenceCommunicationLink = ViewBindings.findChildViewById(rootView, id);
      if (profilPreferenceCommunicationLink == null) {
        break missingId;
      }

      id = R.id.profil_prenom_nom;
      TextView profilPrenomNom = ViewBindings.findChildViewById(rootView, id);
      if (profilPrenomNom == null) {
        break missingId;
      }

      id = R.id.profil_programme_fidelite_link;
      MasterLinkView profilProgrammeFideliteLink = ViewBindings.findChildViewById(rootView, id);
      if (profilProgrammeFideliteLink == null) {
        break missingId;
      }

      id = R.id.profil_suppression_compte_link;
      MasterLinkView profilSuppressionCompteLink = ViewBindings.findChildViewById(rootView, id);
      if (profilSuppressionCompteLink == null) {
        break missingId;
      }

      id = R.id.profil_univers_marque_link;
      MasterLinkView profilUniversMarqueLink = ViewBindings.findChildViewById(rootView, id);
      if (profilUniversMarqueLink == null) {
        break missingId;
      }

      id = R.id.profil_update_password_link;
      MasterLinkView profilUpdatePasswordLink = ViewBindings.findChildViewById(rootView, id);
      if (profilUpdatePasswordLink == null) {
        break missingId;
      }

      id = R.id.profil_version;
      TextView profilVersion = ViewBindings.findChildViewById(rootView, id);
      if (profilVersion == null) {
        break missingId;
      }

      // rootView is cast again for the private root field, so the root and fragmentLayout refer to
      // one object.
      return new ProfilActivityBinding((LinearLayout) rootView, fragmentLayout,
          binding_includeLoaderLayout, profilConditionsLink, profilConnexionButton,
          profilCoordonneesLink, profilDeconnexionButton, profilEmail, profilImmatriculationLink,
          profilLayout, profilMesReservationsLink, profilParticipantLink, profilPolitiqueLink,
          profilPreferenceCommunicationLink, profilPrenomNom, profilProgrammeFideliteLink,
          profilSuppressionCompteLink, profilUniversMarqueLink, profilUpdatePasswordLink,
          profilVersion);
    }
    // Only reached through a break, so id always holds the lookup that failed; getResourceName
    // turns that integer into its package, type and entry name, making the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown rather than a null being returned, so the NonNull contract
    // of bind and both inflate overloads holds for callers.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
