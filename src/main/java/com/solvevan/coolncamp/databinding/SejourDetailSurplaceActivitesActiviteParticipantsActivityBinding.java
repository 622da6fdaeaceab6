/*
 * Wraps the sejour_detail_surplace_activites_activite_participants_activity layout in typed
 * references. These cover an included loader section, three buttons, three text inputs, a status
 * text, a list, a toolbar, an app bar and a linear section. Both inflate overloads produce the
 * view tree and pass its root to bind, which looks up each required view by id in a fixed order,
 * stops at the first absent one and throws with its resource name. The root must be a
 * CoordinatorLayout and is exposed both through getRoot and as its own field. Instances hold only
 * these references.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.solvevan.coolncamp.R;

public final class SejourDetailSurplaceActivitesActiviteParticipantsActivityBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Holds a LoaderLayoutBinding built in bind from the view with id include_loader_layout, not the
   * raw view itself.
   */
  @NonNull
  public final LoaderLayoutBinding includeLoaderLayout;

  /**
   * Same object as rootView; bind casts the root instead of searching for it by id.
   */
  @NonNull
  public final CoordinatorLayout sejourDetailSurplaceActivitesActiviteParticipantsActivity;

  @NonNull
  public final Button sejourDetailSurplaceActivitesActiviteParticipantsAjouterButton;

  @NonNull
  public final AppBarLayout sejourDetailSurplaceActivitesActiviteParticipantsAppBarLayout;

  @NonNull
  public final Button sejourDetailSurplaceActivitesActiviteParticipantsCancelButton;

  @NonNull
  public final EditText sejourDetailSurplaceActivitesActiviteParticipantsNom;

  @NonNull
  public final Button sejourDetailSurplaceActivitesActiviteParticipantsOkButton;

  @NonNull
  public final EditText sejourDetailSurplaceActivitesActiviteParticipantsPrenom;

  @NonNull
  public final RecyclerView sejourDetailSurplaceActivitesActiviteParticipantsRecyclerView;

  @NonNull
  public final LinearLayout sejourDetailSurplaceActivitesActiviteParticipantsReferentLayout;

  @NonNull
  public final EditText sejourDetailSurplaceActivitesActiviteParticipantsTelephoneMobile;

  @NonNull
  public final Toolbar sejourDetailSurplaceActivitesActiviteParticipantsToolbar;

  @NonNull
  public final TextView sejourDetailSurplaceActivitesActiviteParticipantsValiditeStatus;

  /**
   * Private constructor whose only caller is bind, so each argument has already been checked
   * non-null.
   */
  private SejourDetailSurplaceActivitesActiviteParticipantsActivityBinding(
      @NonNull CoordinatorLayout rootView, @NonNull LoaderLayoutBinding includeLoaderLayout,
      @NonNull CoordinatorLayout sejourDetailSurplaceActivitesActiviteParticipantsActivity,
      @NonNull Button sejourDetailSurplaceActivitesActiviteParticipantsAjouterButton,
      @NonNull AppBarLayout sejourDetailSurplaceActivitesActiviteParticipantsAppBarLayout,
      @NonNull Button sejourDetailSurplaceActivitesActiviteParticipantsCancelButton,
      @NonNull EditText sejourDetailSurplaceActivitesActiviteParticipantsNom,
      @NonNull Button sejourDetailSurplaceActivitesActiviteParticipantsOkButton,
      @NonNull EditText sejourDetailSurplaceActivitesActiviteParticipantsPrenom,
      @NonNull RecyclerView sejourDetailSurplaceActivitesActiviteParticipantsRecyclerView,
      @NonNull LinearLayout sejourDetailSurplaceActivitesActiviteParticipantsReferentLayout,
      @NonNull EditText sejourDetailSurplaceActivitesActiviteParticipantsTelephoneMobile,
      @NonNull Toolbar sejourDetailSurplaceActivitesActiviteParticipantsToolbar,
      @NonNull TextView sejourDetailSurplaceActivitesActiviteParticipantsValiditeStatus) {
    this.rootView = rootView;
    this.includeLoaderLayout = includeLoaderLayout;
    this.sejourDetailSurplaceActivitesActiviteParticipantsActivity = sejourDetailSurplaceActivitesActiviteParticipantsActivity;
    this.sejourDetailSurplaceActivitesActiviteParticipantsAjouterButton = sejourDetailSurplaceActivitesActiviteParticipantsAjouterButton;
    this.sejourDetailSurplaceActivitesActiviteParticipantsAppBarLayout = sejourDetailSurplaceActivitesActiviteParticipantsAppBarLayout;
    this.sejourDetailSurplaceActivitesActiviteParticipantsCancelButton = sejourDetailSurplaceActivitesActiviteParticipantsCancelButton;
    this.sejourDetailSurplaceActivitesActiviteParticipantsNom = sejourDetailSurplaceActivitesActiviteParticipantsNom;
    this.sejourDetailSurplaceActivitesActiviteParticipantsOkButton = sejourDetailSurplaceActivitesActiviteParticipantsOkButton;
    this.sejourDetailSurplaceActivitesActiviteParticipantsPrenom = sejourDetailSurplaceActivitesActiviteParticipantsPrenom;
    this.sejourDetailSurplaceActivitesActiviteParticipantsRecyclerView = sejourDetailSurplaceActivitesActiviteParticipantsRecyclerView;
    this.sejourDetailSurplaceActivitesActiviteParticipantsReferentLayout = sejourDetailSurplaceActivitesActiviteParticipantsReferentLayout;
    this.sejourDetailSurplaceActivitesActiviteParticipantsTelephoneMobile = sejourDetailSurplaceActivitesActiviteParticipantsTelephoneMobile;
    this.sejourDetailSurplaceActivitesActiviteParticipantsToolbar = sejourDetailSurplaceActivitesActiviteParticipantsToolbar;
    this.sejourDetailSurplaceActivitesActiviteParticipantsValiditeStatus = sejourDetailSurplaceActivitesActiviteParticipantsValiditeStatus;
  }

  /**
   * Returns the same CoordinatorLayout that bind received, typed narrowly so callers need no cast.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SejourDetailSurplaceActivitesActiviteParticipantsActivityBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is given, so the root stays detached and gets no parent-derived layout params; the
    // caller attaches it itself, for example through getRoot.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SejourDetailSurplaceActivitesActiviteParticipantsActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag lets the inflater size the root against the parent without adding it, so the
    // attach decision stays with the check below.
    View root = inflater.inflate(R.layout.sejour_detail_surplace_activites_activite_participants_activity, parent, false);
    // With attachToParent true, parent must be non-null, since addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Either returns a binding whose thirteen fields are all non-null or throws; no partly filled
   * result leaves the labelled block.
   */
  @NonNull
  public static SejourDetailSurplaceActivitesActiviteParticipantsActivityBinding bind(
      @NonNull View rootView) {
    // Any missing view breaks out with its id, used in the error message below.
    int id;
    missingId: {
      // The loader include is checked first, so a missing include is reported before any other
      // absent view.
      id = R.id.include_loader_layout;
      View includeLoaderLayout = rootView.findViewById(id);
      if (includeLoaderLayout == null) {
        break missingId;
      }
      // The wrapping happens only after the null check, so LoaderLayoutBinding.bind never receives
      // null.
      LoaderLayoutBinding binding_includeLoaderLayout = LoaderLayoutBinding.bind(includeLoaderLayout);

      // A root that is not a CoordinatorLayout makes this cast throw ClassCastException before any
      // further lookup.
      CoordinatorLayout sejourDetailSurplaceActivitesActiviteParticipantsActivity = (CoordinatorLayout) rootView;

      // From here the lookups run in field order. For example, if both the nom input and the
      // toolbar are absent, only the nom id is reported, because its check comes first.
      id = R.id.sejour_detail_surplace_activites_activite_participants_ajouter_button;
      Button sejourDetailSurplaceActivitesActiviteParticipantsAjouterButton = rootView.findViewById(id);
      if (sejourDetailSurplaceActivitesActiviteParticipantsAjouterButton == null) {
        break missingId;
      }

      id = R.id.sejour_detail_surplace_activites_activite_participants_app_bar_layout;
      AppBarLayout sejourDetailSurplaceActivitesActiviteParticipantsAppBarLayout = rootView.findViewById(id);
      if (sejourDetailSurplaceActivitesActiviteParticipantsAppBarLayout == null) {
        break missingId;
      }

      id = R.id.sejour_detail_surplace_activites_activite_participants_cancel_button;
      Button sejourDetailSurplaceActivitesActiviteParticipantsCancelButton = rootView.findViewById(id);
      if (sejourDetailSurplaceActivitesActiviteParticipantsCancelButton == null) {
        break missingId;
      }

      id = R.id.sejour_detail_surplace_activites_activite_participants_nom;
      EditText sejourDetailSurplaceActivitesActiviteParticipantsNom = rootView.findViewById(id);
      if (sejourDetailSurplaceActivitesActiviteParticipantsNom == null) {
        break missingId;
      }

      id = R.id.sejour_detail_surplace_activites_activite_participants_ok_button;
      Button sejourDetailSurplaceActivitesActiviteParticipantsOkButton = rootView.findViewById(id);
      if (sejourDetailSurplaceActivitesActiviteParticipantsOkButton == null) {
        break missingId;
      }

      id = R.id.sejour_detail_surplace_activites_activite_participants_prenom;
      EditText sejourDetailSurplaceActivitesActiviteParticipantsPrenom = rootView.findViewById(id);
      if (sejourDetailSurplaceActivitesActiviteParticipantsPrenom == null) {
        break missingId;
      }

      // This id is spelled in camel case (recyclerView), unlike the snake_case ids around it, and
      // it must match the layout's spelling exactly.
      id = R.id.sejour_detail_surplace_activites_activite_participants_recyclerView;
      RecyclerView sejourDetailSurplaceActivitesActiviteParticipantsRecyclerView = rootView.findViewById(id);
      if (sejourDetailSurplaceActivitesActiviteParticipantsRecyclerView == null) {
        break missingId;
      }

      id = R.id.sejour_detail_surplace_activites_activite_participants_referent_layout;
      LinearLayout sejourDetailSurplaceActivitesActiviteParticipantsReferentLayout = rootView.findViewById(id);
      if (sejourDetailSurplaceActivitesActiviteParticipantsReferentLayout == null) {
        break missingId;
      }

      id = R.id.sejour_detail_surplace_activites_activite_participants_telephone_mobile;
      EditText sejourDetailSurplaceActivitesActiviteParticipantsTelephoneMobile = rootView.findViewById(id);
      if (sejourDetailSurplaceActivitesActiviteParticipantsTelephoneMobile == null) {
        break missingId;
      }

      id = R.id.sejour_detail_surplace_activites_activite_participants_toolbar;
      Toolbar sejourDetailSurplaceActivitesActiviteParticipantsToolbar = rootView.findViewById(id);
      if (sejourDetailSurplaceActivitesActiviteParticipantsToolbar == null) {
        break missingId;
      }

      // Last check; reaching the return below means every lookup succeeded.
      id = R.id.sejour_detail_surplace_activites_activite_participants_validite_status;
      TextView sejourDetailSurplaceActivitesActiviteParticipantsValiditeStatus = rootView.findViewById(id);
      if (sejourDetailSurplaceActivitesActiviteParticipantsValiditeStatus == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as the activity field, so both refer
      // to the same view.
      return new SejourDetailSurplaceActivitesActiviteParticipantsActivityBinding((CoordinatorLayout) rootView,
          binding_includeLoaderLayout, sejourDetailSurplaceActivitesActiviteParticipantsActivity,
          sejourDetailSurplaceActivitesActiviteParticipantsAjouterButton,
          sejourDetailSurplaceActivitesActiviteParticipantsAppBarLayout,
          sejourDetailSurplaceActivitesActiviteParticipantsCancelButton,
          sejourDetailSurplaceActivitesActiviteParticipantsNom,
          sejourDetailSurplaceActivitesActiviteParticipantsOkButton,
          sejourDetailSurplaceActivitesActiviteParticipantsPrenom,
          sejourDetailSurplaceActivitesActiviteParticipantsRecyclerView,
          sejourDetailSurplaceActivitesActiviteParticipantsReferentLayout,
          sejourDetailSurplaceActivitesActiviteParticipantsTelephoneMobile,
          sejourDetailSurplaceActivitesActiviteParticipantsToolbar,
          sejourDetailSurplaceActivitesActiviteParticipantsValiditeStatus);
    }
    // Reached only through a break, when id still holds the id of the view that was not found;
    // getResourceName converts it to a readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
