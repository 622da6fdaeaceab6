/*
 * Wraps an inflated sejour_detail_reservation_etat_des_lieux_pb_activity layout in an object that
 * holds typed references to its toolbar, scroll content, two checkbox/description/PhotoLayout
 * groups, the absence layout and switch, the declarer button and a nested loader binding. Callers
 * get an instance from inflate, which inflates the layout and passes its root to bind, or they
 * call bind directly on a view that already holds this layout. bind looks up each child by ID in a
 * fixed order. It either returns a binding with every field set or throws with the first ID it
 * could not find.
 */
package com.solvevan.coolncamp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.solvevan.coolncamp.R;
import com.solvevan.coolncamp.views.custom.PhotoLayout;

/**
 * Typed handles for the views in sejour_detail_reservation_etat_des_lieux_pb_activity.
 */
public final class SejourDetailReservationEtatDesLieuxPbActivityBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot; bind casts the view it receives to LinearLayout only
   * after all lookups succeed, so a root of another type fails with ClassCastException at that
   * point.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar sejourDetailReservationEtatDesLieuxPbToolbar;

  @NonNull
  public final NestedScrollView sejourDetailReservationEtatDesLieuxPbContent;

  @NonNull
  public final CheckBox etatLieuxPbIncidentCheckbox;

  @NonNull
  public final TextView etatLieuxPbIncidentDescription;

  @NonNull
  public final PhotoLayout etatLieuxPbIncidentPhotoLayout;

  @NonNull
  public final CheckBox etatLieuxPbPropreteCheckbox;

  @NonNull
  public final TextView etatLieuxPbPropreteDescription;

  @NonNull
  public final PhotoLayout etatLieuxPbPropretePhotoLayout;

  @NonNull
  public final LinearLayout etatLieuxPbAbsenceLayout;

  @NonNull
  public final SwitchMaterial etatLieuxPbAbsenceSwitch;

  @NonNull
  public final Button etatLieuxPbDeclarerButton;

  /**
   * Nested binding for the included loader layout, built in bind from the view found under
   * include_loader_layout rather than stored as a plain View.
   */
  @NonNull
  public final LoaderLayoutBinding includeLoaderLayout;

  /**
   * Private so that instances come only from bind, which has already checked each argument for
   * null.
   */
  private SejourDetailReservationEtatDesLieuxPbActivityBinding(@NonNull LinearLayout rootView, @NonNull Toolbar sejourDetailReservationEtatDesLieuxPbToolbar, @NonNull NestedScrollView sejourDetailReservationEtatDesLieuxPbContent, @NonNull CheckBox etatLieuxPbIncidentCheckbox, @NonNull TextView etatLieuxPbIncidentDescription, @NonNull PhotoLayout etatLieuxPbIncidentPhotoLayout, @NonNull CheckBox etatLieuxPbPropreteCheckbox, @NonNull TextView etatLieuxPbPropreteDescription, @NonNull PhotoLayout etatLieuxPbPropretePhotoLayout, @NonNull LinearLayout etatLieuxPbAbsenceLayout, @NonNull SwitchMaterial etatLieuxPbAbsenceSwitch, @NonNull Button etatLieuxPbDeclarerButton, @NonNull LoaderLayoutBinding includeLoaderLayout) {
    this.rootView = rootView;
    this.sejourDetailReservationEtatDesLieuxPbToolbar = sejourDetailReservationEtatDesLieuxPbToolbar;
    this.sejourDetailReservationEtatDesLieuxPbContent = sejourDetailReservationEtatDesLieuxPbContent;
    this.etatLieuxPbIncidentCheckbox = etatLieuxPbIncidentCheckbox;
    this.etatLieuxPbIncidentDescription = etatLieuxPbIncidentDescription;
    this.etatLieuxPbIncidentPhotoLayout = etatLieuxPbIncidentPhotoLayout;
    this.etatLieuxPbPropreteCheckbox = etatLieuxPbPropreteCheckbox;
    this.etatLieuxPbPropreteDescription = etatLieuxPbPropreteDescription;
    this.etatLieuxPbPropretePhotoLayout = etatLieuxPbPropretePhotoLayout;
    this.etatLieuxPbAbsenceLayout = etatLieuxPbAbsenceLayout;
    this.etatLieuxPbAbsenceSwitch = etatLieuxPbAbsenceSwitch;
    this.etatLieuxPbDeclarerButton = etatLieuxPbDeclarerButton;
    this.includeLoaderLayout = includeLoaderLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SejourDetailReservationEtatDesLieuxPbActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root's XML layout parameters are not resolved against any container
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SejourDetailReservationEtatDesLieuxPbActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so the inflater returns the layout's own root instead of parent;
    // attaching is then done by hand, and bind receives the correct view either way.
    View root = inflater.inflate(R.layout.sejour_detail_reservation_etat_des_lieux_pb_activity, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SejourDetailReservationEtatDesLieuxPbActivityBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up, so after a break out of the labelled block it still names the
    // view that was not found.
    int id;
    // Any failed lookup breaks out of this block to the error path below; reaching the return
    // means every lookup found its view.
    missingId: {
      id = R.id.sejour_detail_reservation_etat_des_lieux_pb_toolbar;
      // findChildViewById searches only the descendants of rootView and returns null when none
      // carries the ID.
      Toolbar sejourDetailReservationEtatDesLieuxPbToolbar = ViewBindings.findChildViewById(rootView, id);
      if (sejourDetailReservationEtatDesLieuxPbToolbar == null) {
        break missingId;
      }

      id = R.id.sejour_detail_reservation_etat_des_lieux_pb_content;
      NestedScrollView sejourDetailReservationEtatDesLieuxPbContent = ViewBindings.findChildViewById(rootView, id);
      if (sejourDetailReservationEtatDesLieuxPbContent == null) {
        break missingId;
      }

      id = R.id.etat_lieux_pb_incident_checkbox;
      CheckBox etatLieuxPbIncidentCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (etatLieuxPbIncidentCheckbox == null) {
        break missingId;
      }

      id = R.id.etat_lieux_pb_incident_description;
      TextView etatLieuxPbIncidentDescription = ViewBindings.findChildViewById(rootView, id);
      if (etatLieuxPbIncidentDescription == null) {
        break missingId;
      }

      id = R.id.etat_lieux_pb_incident_photo_layout;
      PhotoLayout etatLieuxPbIncidentPhotoLayout = ViewBindings.findChildViewById(rootView, id);
      if (etatLieuxPbIncidentPhotoLayout == null) {
        break missingId;
      }

      id = R.id.etat_lieux_pb_proprete_checkbox;
      CheckBox etatLieuxPbPropreteCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (etatLieuxPbPropreteCheckbox == null) {
        break missingId;
      }

      id = R.id.etat_lieux_pb_proprete_description;
      TextView etatLieuxPbPropreteDescription = ViewBindings.findChildViewById(rootView, id);
      if (etatLieuxPbPropreteDescription == null) {
        break missingId;
      }

      id = R.id.etat_lieux_pb_proprete_photo_layout;
      PhotoLayout etatLieuxPbPropretePhotoLayout = ViewBindings.findChildViewById(rootView, id);
      if (etatLieuxPbPropretePhotoLayout == null) {
        break missingId;
      }

      id = R.id.etat_lieux_pb_absence_layout;
      LinearLayout etatLieuxPbAbsenceLayout = ViewBindings.findChildViewById(rootView, id);
      if (etatLieuxPbAbsenceLayout == null) {
        break missingId;
      }

      id = R.id.etat_lieux_pb_absence_switch;
      SwitchMaterial etatLieuxPbAbsenceSwitch = ViewBindings.findChildViewById(rootView, id);
      if (etatLieuxPbAbsenceSwitch == null) {
        break missingId;
      }

      id = R.id.etat_lieux_pb_declarer_button;
      Button etatLieuxPbDeclarerButton = ViewBindings.findChildViewById(rootView, id);
      if (etatLieuxPbDeclarerButton == null) {
        break missingId;
      }

      id = R.id.include_loader_layout;
      // The include is found as a plain View and then passed to LoaderLayoutBinding.bind to build
      // the nested binding.
      View includeLoaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeLoaderLayout == null) {
        break missingId;
      }
      LoaderLayoutBinding binding_includeLoaderLayout = LoaderLayoutBinding.bind(includeLoaderLayout);

      return new SejourDetailReservationEtatDesLieuxPbActivityBinding((LinearLayout) rootView, sejourDetailReservationEtatDesLieuxPbToolbar, sejourDetailReservationEtatDesLieuxPbContent, etatLieuxPbIncidentCheckbox, etatLieuxPbIncidentDescription, etatLieuxPbIncidentPhotoLayout, etatLieuxPbPropreteCheckbox, etatLieuxPbPropreteDescription, etatLieuxPbPropretePhotoLayout, etatLieuxPbAbsenceLayout, etatLieuxPbAbsenceSwitch, etatLieuxPbDeclarerButton, binding_includeLoaderLayout);
    }
    // getResourceName turns the numeric ID into its full name, such as
    // com.solvevan.coolncamp:id/etat_lieux_pb_declarer_button when the button is absent, so that
    // the message can be read.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as NullPointerException, e.g. "Missing required view with ID:
    // com.solvevan.coolncamp:id/etat_lieux_pb_absence_switch".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
