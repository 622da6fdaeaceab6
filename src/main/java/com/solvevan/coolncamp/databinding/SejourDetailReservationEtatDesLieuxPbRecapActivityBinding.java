/*
 * Wraps an inflated sejour_detail_reservation_etat_des_lieux_pb_recap_activity layout in an object
 * that holds typed references to its views: a toolbar, a scroll view, an incident section and a
 * cleanliness section, an absence text, a valider button and a nested loader binding. Each section
 * has a TextView for the case with nothing declared, a container with a message, and a photos row
 * with two image slots. The content field is the root view itself, so it and getRoot return the
 * same object. inflate inflates the layout and hands its root to bind. bind looks up every other
 * view by ID in order and throws with the first missing ID.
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
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.solvevan.coolncamp.R;

/**
 * Typed handles for the views in sejour_detail_reservation_etat_des_lieux_pb_recap_activity.
 */
public final class SejourDetailReservationEtatDesLieuxPbRecapActivityBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot; it is the same LinearLayout instance as the content
   * field.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not found by lookup: bind takes the root itself as this view, so changing one changes the
   * other.
   */
  @NonNull
  public final LinearLayout sejourDetailReservationPbRecapEtatDesLieuxContent;

  @NonNull
  public final Toolbar sejourDetailReservationPbRecapEtatDesLieuxToolbar;

  @NonNull
  public final NestedScrollView pbRecapEtatDesLieuxScrollviewLayout;

  /**
   * Text for the case where no incident is declared; the binding holds it alongside the incident
   * layout and leaves the choice of which to show to the code using it.
   */
  @NonNull
  public final TextView pbRecapEtatDesLieuxAucunIncidentDeclare;

  /**
   * Container for the incident message and its photo row.
   */
  @NonNull
  public final LinearLayout pbRecapEtatDesLieuxIncidentDeclareLayout;

  @NonNull
  public final TextView pbRecapEtatDesLieuxIncidentDeclareMessage;

  @NonNull
  public final LinearLayout pbRecapEtatDesLieuxIncidentDeclarePhotosLayout;

  /**
   * Each section exposes exactly two image slots, image1 and image2, each with its own fixed ID; a
   * third photo has no view here.
   */
  @NonNull
  public final ImageView pbRecapEtatDesLieuxIncidentDeclareImage1;

  @NonNull
  public final ImageView pbRecapEtatDesLieuxIncidentDeclareImage2;

  /**
   * Counterpart of the no-incident text for the cleanliness section, held beside the cleanliness
   * layout.
   */
  @NonNull
  public final TextView pbRecapEtatDesLieuxAucunPbPropreteDeclare;

  @NonNull
  public final LinearLayout pbRecapEtatDesLieuxPbPropreteDeclareLayout;

  @NonNull
  public final TextView pbRecapEtatDesLieuxPbPropreteDeclareMessage;

  @NonNull
  public final LinearLayout pbRecapEtatDesLieuxPbPropreteDeclarePhotosLayout;

  @NonNull
  public final ImageView pbRecapEtatDesLieuxPbPropreteDeclareImage1;

  @NonNull
  public final ImageView pbRecapEtatDesLieuxPbPropreteDeclareImage2;

  /**
   * Its ID, absence_textview, has no screen prefix; because the lookup is limited to rootView's
   * descendants, the same ID elsewhere in the app does not affect this binding.
   */
  @NonNull
  public final TextView absenceTextview;

  @NonNull
  public final Button pbRecapEtatDesLieuxValiderButton;

  /**
   * Binding for the included loader layout, built in bind from the include's root view.
   */
  @NonNull
  public final LoaderLayoutBinding includeLoaderLayout;

  /**
   * Private so that instances come only from bind; rootView and the content argument receive the
   * same object.
   */
  private SejourDetailReservationEtatDesLieuxPbRecapActivityBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout sejourDetailReservationPbRecapEtatDesLieuxContent, @NonNull Toolbar sejourDetailReservationPbRecapEtatDesLieuxToolbar, @NonNull NestedScrollView pbRecapEtatDesLieuxScrollviewLayout, @NonNull TextView pbRecapEtatDesLieuxAucunIncidentDeclare, @NonNull LinearLayout pbRecapEtatDesLieuxIncidentDeclareLayout, @NonNull TextView pbRecapEtatDesLieuxIncidentDeclareMessage, @NonNull LinearLayout pbRecapEtatDesLieuxIncidentDeclarePhotosLayout, @NonNull ImageView pbRecapEtatDesLieuxIncidentDeclareImage1, @NonNull ImageView pbRecapEtatDesLieuxIncidentDeclareImage2, @NonNull TextView pbRecapEtatDesLieuxAucunPbPropreteDeclare, @NonNull LinearLayout pbRecapEtatDesLieuxPbPropreteDeclareLayout, @NonNull TextView pbRecapEtatDesLieuxPbPropreteDeclareMessage, @NonNull LinearLayout pbRecapEtatDesLieuxPbPropreteDeclarePhotosLayout, @NonNull ImageView pbRecapEtatDesLieuxPbPropreteDeclareImage1, @NonNull ImageView pbRecapEtatDesLieuxPbPropreteDeclareImage2, @NonNull TextView absenceTextview, @NonNull Button pbRecapEtatDesLieuxValiderButton, @NonNull LoaderLayoutBinding includeLoaderLayout) {
    this.rootView = rootView;
    this.sejourDetailReservationPbRecapEtatDesLieuxContent = sejourDetailReservationPbRecapEtatDesLieuxContent;
    this.sejourDetailReservationPbRecapEtatDesLieuxToolbar = sejourDetailReservationPbRecapEtatDesLieuxToolbar;
    this.pbRecapEtatDesLieuxScrollviewLayout = pbRecapEtatDesLieuxScrollviewLayout;
    this.pbRecapEtatDesLieuxAucunIncidentDeclare = pbRecapEtatDesLieuxAucunIncidentDeclare;
    this.pbRecapEtatDesLieuxIncidentDeclareLayout = pbRecapEtatDesLieuxIncidentDeclareLayout;
    this.pbRecapEtatDesLieuxIncidentDeclareMessage = pbRecapEtatDesLieuxIncidentDeclareMessage;
    this.pbRecapEtatDesLieuxIncidentDeclarePhotosLayout = pbRecapEtatDesLieuxIncidentDeclarePhotosLayout;
    this.pbRecapEtatDesLieuxIncidentDeclareImage1 = pbRecapEtatDesLieuxIncidentDeclareImage1;
    this.pbRecapEtatDesLieuxIncidentDeclareImage2 = pbRecapEtatDesLieuxIncidentDeclareImage2;
    this.pbRecapEtatDesLieuxAucunPbPropreteDeclare = pbRecapEtatDesLieuxAucunPbPropreteDeclare;
    this.pbRecapEtatDesLieuxPbPropreteDeclareLayout = pbRecapEtatDesLieuxPbPropreteDeclareLayout;
    this.pbRecapEtatDesLieuxPbPropreteDeclareMessage = pbRecapEtatDesLieuxPbPropreteDeclareMessage;
    this.pbRecapEtatDesLieuxPbPropreteDeclarePhotosLayout = pbRecapEtatDesLieuxPbPropreteDeclarePhotosLayout;
    this.pbRecapEtatDesLieuxPbPropreteDeclareImage1 = pbRecapEtatDesLieuxPbPropreteDeclareImage1;
    this.pbRecapEtatDesLieuxPbPropreteDeclareImage2 = pbRecapEtatDesLieuxPbPropreteDeclareImage2;
    this.absenceTextview = absenceTextview;
    this.pbRecapEtatDesLieuxValiderButton = pbRecapEtatDesLieuxValiderButton;
    this.includeLoaderLayout = includeLoaderLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SejourDetailReservationEtatDesLieuxPbRecapActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root's XML layout parameters are not resolved and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SejourDetailReservationEtatDesLieuxPbRecapActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater returns the layout root rather than parent, which bind needs;
    // attaching is done separately below.
    View root = inflater.inflate(R.layout.sejour_detail_reservation_etat_des_lieux_pb_recap_activity, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SejourDetailReservationEtatDesLieuxPbRecapActivityBinding bind(@NonNull View rootView) {
    // Keeps the ID of the current lookup so the error path can name the view that failed.
    int id;
    // A break from any failed lookup skips the return and falls through to the exception below.
    missingId: {
      // The root is taken as the content view with no lookup or null check; a root that is not a
      // LinearLayout throws ClassCastException here, before any child is searched.
      LinearLayout sejourDetailReservationPbRecapEtatDesLieuxContent = (LinearLayout) rootView;

      id = R.id.sejour_detail_reservation_pb_recap_etat_des_lieux_toolbar;
      // findChildViewById walks rootView's descendants only, returning null if none has the ID.
      Toolbar sejourDetailReservationPbRecapEtatDesLieuxToolbar = ViewBindings.findChildViewById(rootView, id);
      if (sejourDetailReservationPbRecapEtatDesLieuxToolbar == null) {
        break missingId;
      }

      id = R.id.pb_recap_etat_des_lieux_scrollview_layout;
      NestedScrollView pbRecapEtatDesLieuxScrollviewLayout = ViewBindings.findChildViewById(rootView, id);
      if (pbRecapEtatDesLieuxScrollviewLayout == null) {
        break missingId;
      }

      id = R.id.pb_recap_etat_des_lieux_aucun_incident_declare;
      TextView pbRecapEtatDesLieuxAucunIncidentDeclare = ViewBindings.findChildViewById(rootView, id);
      if (pbRecapEtatDesLieuxAucunIncidentDeclare == null) {
        break missingId;
      }

      id = R.id.pb_recap_etat_des_lieux_incident_declare_layout;
      LinearLayout pbRecapEtatDesLieuxIncidentDeclareLayout = ViewBindings.findChildViewById(rootView, id);
      if (pbRecapEtatDesLieuxIncidentDeclareLayout == null) {
        break missingId;
      }

      id = R.id.pb_recap_etat_des_lieux_incident_declare_message;
      TextView pbRecapEtatDesLieuxIncidentDeclareMessage = ViewBindings.findChildViewById(rootView, id);
      if (pbRecapEtatDesLieuxIncidentDeclareMessage == null) {
        break missingId;
      }

      id = R.id.pb_recap_etat_des_lieux_incident_declare_photos_layout;
      LinearLayout pbRecapEtatDesLieuxIncidentDeclarePhotosLayout = ViewBindings.findChildViewById(rootView, id);
      if (pbRecapEtatDesLieuxIncidentDeclarePhotosLayout == null) {
        break missingId;
      }

      // Both image slots of the incident section are required, even if the screen has fewer photos
      // to show.
      id = R.id.pb_recap_etat_des_lieux_incident_declare_image1;
      ImageView pbRecapEtatDesLieuxIncidentDeclareImage1 = ViewBindings.findChildViewById(rootView, id);
      if (pbRecapEtatDesLieuxIncidentDeclareImage1 == null) {
        break missingId;
      }

      id = R.id.pb_recap_etat_des_lieux_incident_declare_image2;
      ImageView pbRecapEtatDesLieuxIncidentDeclareImage2 = ViewBindings.findChildViewById(rootView, id);
      if (pbRecapEtatDesLieuxIncidentDeclareImage2 == null) {
        break missingId;
      }

      id = R.id.pb_recap_etat_des_lieux_aucun_pb_proprete_declare;
      TextView pbRecapEtatDesLieuxAucunPbPropreteDeclare = ViewBindings.findChildViewById(rootView, id);
      if (pbRecapEtatDesLieuxAucunPbPropreteDeclare == null) {
        break missingId;
      }

      id = R.id.pb_recap_etat_des_lieux_pb_proprete_declare_layout;
      LinearLayout pbRecapEtatDesLieuxPbPropreteDeclareLayout = ViewBindings.findChildViewById(rootView, id);
      if (pbRecapEtatDesLieuxPbPropreteDeclareLayout == null) {
        break missingId;
      }

      id = R.id.pb_recap_etat_des_lieux_pb_proprete_declare_message;
      TextView pbRecapEtatDesLieuxPbPropreteDeclareMessage = ViewBindings.findChildViewById(rootView, id);
      if (pbRecapEtatDesLieuxPbPropreteDeclareMessage == null) {
        break missingId;
      }

      id = R.id.pb_recap_etat_des_lieux_pb_proprete_declare_photos_layout;
      LinearLayout pbRecapEtatDesLieuxPbPropreteDeclarePhotosLayout = ViewBindings.findChildViewById(rootView, id);
      if (pbRecapEtatDesLieuxPbPropreteDeclarePhotosLayout == null) {
        break missingId;
      }

      // The cleanliness section needs both image slots too; a layout with only one ends bind at
      // the second lookup.
      id = R.id.pb_recap_etat_des_lieux_pb_proprete_declare_image1;
      ImageView pbRecapEtatDesLieuxPbPropreteDeclareImage1 = ViewBindings.findChildViewById(rootView, id);
      if (pbRecapEtatDesLieuxPbPropreteDeclareImage1 == null) {
        break missingId;
      }

      id = R.id.pb_recap_etat_des_lieux_pb_proprete_declare_image2;
      ImageView pbRecapEtatDesLieuxPbPropreteDeclareImage2 = ViewBindings.findChildViewById(rootView, id);
      if (pbRecapEtatDesLieuxPbPropreteDeclareImage2 == null) {
        break missingId;
      }

      id = R.id.absence_textview;
      TextView absenceTextview = ViewBindings.findChildViewById(rootView, id);
      if (absenceTextview == null) {
        break missingId;
      }

      id = R.id.pb_recap_etat_des_lieux_valider_button;
      Button pbRecapEtatDesLieuxValiderButton = ViewBindings.findChildViewById(rootView, id);
      if (pbRecapEtatDesLieuxValiderButton == null) {
        break missingId;
      }

      id = R.id.include_loader_layout;
      // The include is found by the ID on its include tag, then passed to LoaderLayoutBinding.bind
      // below.
      View includeLoaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeLoaderLayout == null) {
        break missingId;
      }
      LoaderLayoutBinding binding_includeLoaderLayout = LoaderLayoutBinding.bind(includeLoaderLayout);

      // rootView is passed twice, cast to LinearLayout, once as the root and once as the content
      // view.
      return new SejourDetailReservationEtatDesLieuxPbRecapActivityBinding((LinearLayout) rootView, sejourDetailReservationPbRecapEtatDesLieuxContent, sejourDetailReservationPbRecapEtatDesLieuxToolbar, pbRecapEtatDesLieuxScrollviewLayout, pbRecapEtatDesLieuxAucunIncidentDeclare, pbRecapEtatDesLieuxIncidentDeclareLayout, pbRecapEtatDesLieuxIncidentDeclareMessage, pbRecapEtatDesLieuxIncidentDeclarePhotosLayout, pbRecapEtatDesLieuxIncidentDeclareImage1, pbRecapEtatDesLieuxIncidentDeclareImage2, pbRecapEtatDesLieuxAucunPbPropreteDeclare, pbRecapEtatDesLieuxPbPropreteDeclareLayout, pbRecapEtatDesLieuxPbPropreteDeclareMessage, pbRecapEtatDesLieuxPbPropreteDeclarePhotosLayout, pbRecapEtatDesLieuxPbPropreteDeclareImage1, pbRecapEtatDesLieuxPbPropreteDeclareImage2, absenceTextview, pbRecapEtatDesLieuxValiderButton, binding_includeLoaderLayout);
    }
    // getResourceName converts the failing numeric ID into a readable name such as
    // com.solvevan.coolncamp:id/absence_textview.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, with the resource name added to the fixed prefix.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
