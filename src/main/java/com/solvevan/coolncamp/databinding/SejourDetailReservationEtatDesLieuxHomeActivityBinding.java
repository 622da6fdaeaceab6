/*
 * Gives typed, non-null access to every view of one large LinearLayout screen, plus a nested
 * binding for the included loader. The root is also exposed as a content field. The views form a
 * choice group with two radio buttons and two buttons, several summary groups each pairing a
 * layout, a WebView and a TextView, and two declaration groups each holding a message and two
 * image slots. Both inflate methods create the tree and call bind, which resolves 31 IDs in a
 * fixed order. bind throws NullPointerException naming the first missing view; otherwise it
 * returns an immutable binding.
 */
package com.solvevan.coolncamp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.solvevan.coolncamp.R;

/**
 * Typed handles for the views in sejour_detail_reservation_etat_des_lieux_home_activity.
 */
public final class SejourDetailReservationEtatDesLieuxHomeActivityBinding implements ViewBinding {
  /**
   * The inflated root, cast to LinearLayout in bind and returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not looked up: bind stores the root itself here, so this field and getRoot are the same
   * object.
   */
  @NonNull
  public final LinearLayout sejourDetailReservationEtatDesLieuxContent;

  @NonNull
  public final Toolbar sejourDetailReservationEtatDesLieuxToolbar;

  /**
   * A descendant of the root, not the root; bind still finds views nested inside it because every
   * lookup starts from rootView.
   */
  @NonNull
  public final NestedScrollView sejourDetailReservationEtatDesLieuxLayout;

  /**
   * Container of the choice group, which is completed by the WebView, the two radio buttons and
   * the two buttons that follow.
   */
  @NonNull
  public final LinearLayout etatDesLieuxChoixLayout;

  @NonNull
  public final WebView etatDesLieuxChoixWebview;

  /**
   * The two radio buttons are separate fields that the binding does not link, so any mutual
   * exclusion between them comes from the layout or the caller.
   */
  @NonNull
  public final RadioButton etatDesLieuxChoixAucunIncidentRadio;

  @NonNull
  public final RadioButton etatDesLieuxChoixIncidentRadio;

  /**
   * Both buttons of the choice group are required, even on a screen state that uses only one.
   */
  @NonNull
  public final Button etatDesLieuxChoixValiderButton;

  @NonNull
  public final Button etatDesLieuxChoixDescriptionButton;

  /**
   * First of three summary groups that share one shape: a LinearLayout, a WebView and a TextView.
   */
  @NonNull
  public final LinearLayout recapAucunPbLayout;

  @NonNull
  public final WebView recapAucunPbWebview;

  @NonNull
  public final TextView recapAucunPbEnvoyeLe;

  /**
   * Second summary group, with the same layout, WebView and TextView shape as the one above.
   */
  @NonNull
  public final LinearLayout recapDelaiDepasseLayout;

  @NonNull
  public final WebView recapDelaiDepasseWebview;

  @NonNull
  public final TextView recapDelaiDepasseMessage;

  /**
   * Third summary group; the fields after it until the loader are also required and are found from
   * the root like any other view.
   */
  @NonNull
  public final LinearLayout recapEtatDesLieuxLayout;

  @NonNull
  public final WebView recapEtatDesLieuxWebview;

  @NonNull
  public final TextView recapEtatDesLieuxEnvoyeLe;

  /**
   * Its ID has no group prefix; bind finds it wherever it sits below the root.
   */
  @NonNull
  public final TextView absenceTextview;

  /**
   * Paired with the layout below: one TextView plus a LinearLayout that holds a message, a photos
   * layout and two image slots.
   */
  @NonNull
  public final TextView recapEtatDesLieuxAucunIncidentDeclare;

  @NonNull
  public final LinearLayout recapEtatDesLieuxIncidentDeclareLayout;

  @NonNull
  public final TextView recapEtatDesLieuxIncidentDeclareMessage;

  @NonNull
  public final LinearLayout recapEtatDesLieuxIncidentDeclarePhotosLayout;

  /**
   * The binding fixes the number of image slots per group at two; a layout with more or fewer
   * image IDs either fails in bind or leaves extra views unbound.
   */
  @NonNull
  public final ImageView recapEtatDesLieuxIncidentDeclareImage1;

  @NonNull
  public final ImageView recapEtatDesLieuxIncidentDeclareImage2;

  /**
   * Mirrors the group above, with the same TextView, layout, message, photos layout and two
   * ImageView slots.
   */
  @NonNull
  public final TextView recapEtatDesLieuxAucunPbPropreteDeclare;

  @NonNull
  public final LinearLayout recapEtatDesLieuxPbPropreteDeclareLayout;

  @NonNull
  public final TextView recapEtatDesLieuxPbPropreteDeclareMessage;

  @NonNull
  public final LinearLayout recapEtatDesLieuxPbPropreteDeclarePhotosLayout;

  @NonNull
  public final ImageView recapEtatDesLieuxPbPropreteDeclareImage1;

  @NonNull
  public final ImageView recapEtatDesLieuxPbPropreteDeclareImage2;

  /**
   * Nested binding for the included loader, built from the last view that bind looks up.
   */
  @NonNull
  public final LoaderLayoutBinding includeLoaderLayout;

  /**
   * Takes 33 references in field order; several share a type, so callers of this private
   * constructor must keep the argument order exactly.
   */
  private SejourDetailReservationEtatDesLieuxHomeActivityBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout sejourDetailReservationEtatDesLieuxContent, @NonNull Toolbar sejourDetailReservationEtatDesLieuxToolbar, @NonNull NestedScrollView sejourDetailReservationEtatDesLieuxLayout, @NonNull LinearLayout etatDesLieuxChoixLayout, @NonNull WebView etatDesLieuxChoixWebview, @NonNull RadioButton etatDesLieuxChoixAucunIncidentRadio, @NonNull RadioButton etatDesLieuxChoixIncidentRadio, @NonNull Button etatDesLieuxChoixValiderButton, @NonNull Button etatDesLieuxChoixDescriptionButton, @NonNull LinearLayout recapAucunPbLayout, @NonNull WebView recapAucunPbWebview, @NonNull TextView recapAucunPbEnvoyeLe, @NonNull LinearLayout recapDelaiDepasseLayout, @NonNull WebView recapDelaiDepasseWebview, @NonNull TextView recapDelaiDepasseMessage, @NonNull LinearLayout recapEtatDesLieuxLayout, @NonNull WebView recapEtatDesLieuxWebview, @NonNull TextView recapEtatDesLieuxEnvoyeLe, @NonNull TextView absenceTextview, @NonNull TextView recapEtatDesLieuxAucunIncidentDeclare, @NonNull LinearLayout recapEtatDesLieuxIncidentDeclareLayout, @NonNull TextView recapEtatDesLieuxIncidentDeclareMessage, @NonNull LinearLayout recapEtatDesLieuxIncidentDeclarePhotosLayout, @NonNull ImageView recapEtatDesLieuxIncidentDeclareImage1, @NonNull ImageView recapEtatDesLieuxIncidentDeclareImage2, @NonNull TextView recapEtatDesLieuxAucunPbPropreteDeclare, @NonNull LinearLayout recapEtatDesLieuxPbPropreteDeclareLayout, @NonNull TextView recapEtatDesLieuxPbPropreteDeclareMessage, @NonNull LinearLayout recapEtatDesLieuxPbPropreteDeclarePhotosLayout, @NonNull ImageView recapEtatDesLieuxPbPropreteDeclareImage1, @NonNull ImageView recapEtatDesLieuxPbPropreteDeclareImage2, @NonNull LoaderLayoutBinding includeLoaderLayout) {
    this.rootView = rootView;
    this.sejourDetailReservationEtatDesLieuxContent = sejourDetailReservationEtatDesLieuxContent;
    this.sejourDetailReservationEtatDesLieuxToolbar = sejourDetailReservationEtatDesLieuxToolbar;
    this.sejourDetailReservationEtatDesLieuxLayout = sejourDetailReservationEtatDesLieuxLayout;
    this.etatDesLieuxChoixLayout = etatDesLieuxChoixLayout;
    this.etatDesLieuxChoixWebview = etatDesLieuxChoixWebview;
    this.etatDesLieuxChoixAucunIncidentRadio = etatDesLieuxChoixAucunIncidentRadio;
    this.etatDesLieuxChoixIncidentRadio = etatDesLieuxChoixIncidentRadio;
    this.etatDesLieuxChoixValiderButton = etatDesLieuxChoixValiderButton;
    this.etatDesLieuxChoixDescriptionButton = etatDesLieuxChoixDescriptionButton;
    this.recapAucunPbLayout = recapAucunPbLayout;
    this.recapAucunPbWebview = recapAucunPbWebview;
    this.recapAucunPbEnvoyeLe = recapAucunPbEnvoyeLe;
    this.recapDelaiDepasseLayout = recapDelaiDepasseLayout;
    this.recapDelaiDepasseWebview = recapDelaiDepasseWebview;
    this.recapDelaiDepasseMessage = recapDelaiDepasseMessage;
    this.recapEtatDesLieuxLayout = recapEtatDesLieuxLayout;
    this.recapEtatDesLieuxWebview = recapEtatDesLieuxWebview;
    this.recapEtatDesLieuxEnvoyeLe = recapEtatDesLieuxEnvoyeLe;
    this.absenceTextview = absenceTextview;
    this.recapEtatDesLieuxAucunIncidentDeclare = recapEtatDesLieuxAucunIncidentDeclare;
    this.recapEtatDesLieuxIncidentDeclareLayout = recapEtatDesLieuxIncidentDeclareLayout;
    this.recapEtatDesLieuxIncidentDeclareMessage = recapEtatDesLieuxIncidentDeclareMessage;
    this.recapEtatDesLieuxIncidentDeclarePhotosLayout = recapEtatDesLieuxIncidentDeclarePhotosLayout;
    this.recapEtatDesLieuxIncidentDeclareImage1 = recapEtatDesLieuxIncidentDeclareImage1;
    this.recapEtatDesLieuxIncidentDeclareImage2 = recapEtatDesLieuxIncidentDeclareImage2;
    this.recapEtatDesLieuxAucunPbPropreteDeclare = recapEtatDesLieuxAucunPbPropreteDeclare;
    this.recapEtatDesLieuxPbPropreteDeclareLayout = recapEtatDesLieuxPbPropreteDeclareLayout;
    this.recapEtatDesLieuxPbPropreteDeclareMessage = recapEtatDesLieuxPbPropreteDeclareMessage;
    this.recapEtatDesLieuxPbPropreteDeclarePhotosLayout = recapEtatDesLieuxPbPropreteDeclarePhotosLayout;
    this.recapEtatDesLieuxPbPropreteDeclareImage1 = recapEtatDesLieuxPbPropreteDeclareImage1;
    this.recapEtatDesLieuxPbPropreteDeclareImage2 = recapEtatDesLieuxPbPropreteDeclareImage2;
    this.includeLoaderLayout = includeLoaderLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SejourDetailReservationEtatDesLieuxHomeActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root's layout_ attributes do not become LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SejourDetailReservationEtatDesLieuxHomeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching; parent only supplies LayoutParams here.
    View root = inflater.inflate(R.layout.sejour_detail_reservation_etat_des_lieux_home_activity, parent, false);
    // attachToParent true with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after any attach, so a missing view throws with the root already inside parent.
    return bind(root);
  }

  @NonNull
  public static SejourDetailReservationEtatDesLieuxHomeActivityBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it names the view that was not found.
    int id;
    // Every failed check breaks out of this block to the throw; only the final return leaves it
    // normally.
    missingId: {
      // Cast before any lookup, so a root of another type throws ClassCastException rather than
      // the missing-view exception.
      LinearLayout sejourDetailReservationEtatDesLieuxContent = (LinearLayout) rootView;

      id = R.id.sejour_detail_reservation_etat_des_lieux_toolbar;
      // ViewBindings.findChildViewById checks only descendants of the root and returns null if the
      // root is not a ViewGroup.
      Toolbar sejourDetailReservationEtatDesLieuxToolbar = ViewBindings.findChildViewById(rootView, id);
      if (sejourDetailReservationEtatDesLieuxToolbar == null) {
        break missingId;
      }

      id = R.id.sejour_detail_reservation_etat_des_lieux_layout;
      NestedScrollView sejourDetailReservationEtatDesLieuxLayout = ViewBindings.findChildViewById(rootView, id);
      if (sejourDetailReservationEtatDesLieuxLayout == null) {
        break missingId;
      }

      // Lookups for the choice group begin here: layout, WebView, two radio buttons, then two
      // buttons.
      id = R.id.etat_des_lieux_choix_layout;
      LinearLayout etatDesLieuxChoixLayout = ViewBindings.findChildViewById(rootView, id);
      if (etatDesLieuxChoixLayout == null) {
        break missingId;
      }

      id = R.id.etat_des_lieux_choix_webview;
      WebView etatDesLieuxChoixWebview = ViewBindings.findChildViewById(rootView, id);
      if (etatDesLieuxChoixWebview == null) {
        break missingId;
      }

      id = R.id.etat_des_lieux_choix_aucun_incident_radio;
      RadioButton etatDesLieuxChoixAucunIncidentRadio = ViewBindings.findChildViewById(rootView, id);
      if (etatDesLieuxChoixAucunIncidentRadio == null) {
        break missingId;
      }

      id = R.id.etat_des_lieux_choix_incident_radio;
      RadioButton etatDesLieuxChoixIncidentRadio = ViewBindings.findChildViewById(rootView, id);
      if (etatDesLieuxChoixIncidentRadio == null) {
        break missingId;
      }

      id = R.id.etat_des_lieux_choix_valider_button;
      Button etatDesLieuxChoixValiderButton = ViewBindings.findChildViewById(rootView, id);
      if (etatDesLieuxChoixValiderButton == null) {
        break missingId;
      }

      id = R.id.etat_des_lieux_choix_description_button;
      Button etatDesLieuxChoixDescriptionButton = ViewBindings.findChildViewById(rootView, id);
      if (etatDesLieuxChoixDescriptionButton == null) {
        break missingId;
      }

      // The three summary groups are resolved in field order, each as layout, then WebView, then
      // TextView.
      id = R.id.recap_aucun_pb_layout;
      LinearLayout recapAucunPbLayout = ViewBindings.findChildViewById(rootView, id);
      if (recapAucunPbLayout == null) {
        break missingId;
      }

      id = R.id.recap_aucun_pb_webview;
      WebView recapAucunPbWebview = ViewBindings.findChildViewById(rootView, id);
      if (recapAucunPbWebview == null) {
        break missingId;
      }

      id = R.id.recap_aucun_pb_envoye_le;
      TextView recapAucunPbEnvoyeLe = ViewBindings.findChildViewById(rootView, id);
      if (recapAucunPbEnvoyeLe == null) {
        break missingId;
      }

      id = R.id.recap_delai_depasse_layout;
      LinearLayout recapDelaiDepasseLayout = ViewBindings.findChildViewById(rootView, id);
      if (recapDelaiDepasseLayout == null) {
        break missingId;
      }

      id = R.id.recap_delai_depasse_webview;
      WebView recapDelaiDepasseWebview = ViewBindings.findChildViewById(rootView, id);
      if (recapDelaiDepasseWebview == null) {
        break missingId;
      }

      id = R.id.recap_delai_depasse_message;
      TextView recapDelaiDepasseMessage = ViewBindings.findChildViewById(rootView, id);
      if (recapDelaiDepasseMessage == null) {
        break missingId;
      }

      id = R.id.recap_etat_des_lieux_layout;
      LinearLayout recapEtatDesLieuxLayout = ViewBindings.findChildViewById(rootView, id);
      if (recapEtatDesLieuxLayout == null) {
        break missingId;
      }

      id = R.id.recap_etat_des_lieux_webview;
      WebView recapEtatDesLieuxWebview = ViewBindings.findChildViewById(rootView, id);
      if (recapEtatDesLieuxWebview == null) {
        break missingId;
      }

      id = R.id.recap_etat_des_lieux_envoye_le;
      TextView recapEtatDesLieuxEnvoyeLe = ViewBindings.findChildViewById(rootView, id);
      if (recapEtatDesLieuxEnvoyeLe == null) {
        break missingId;
      }

      // Looked up between the summary groups and the declaration groups; its position fixes which
      // view is reported when several are missing.
      id = R.id.absence_textview;
      TextView absenceTextview = ViewBindings.findChildViewById(rootView, id);
      if (absenceTextview == null) {
        break missingId;
      }

      // The two declaration groups follow, each as a TextView, a layout, a message, a photos
      // layout and two images.
      id = R.id.recap_etat_des_lieux_aucun_incident_declare;
      TextView recapEtatDesLieuxAucunIncidentDeclare = ViewBindings.findChildViewById(rootView, id);
      if (recapEtatDesLieuxAucunIncidentDeclare == null) {
        break missingId;
      }

      id = R.id.recap_etat_des_lieux_incident_declare_layout;
      LinearLayout recapEtatDesLieuxIncidentDeclareLayout = ViewBindings.findChildViewById(rootView, id);
      if (recapEtatDesLieuxIncidentDeclareLayout == null) {
        break missingId;
      }

      id = R.id.recap_etat_des_lieux_incident_declare_message;
      TextView recapEtatDesLieuxIncidentDeclareMessage = ViewBindings.findChildViewById(rootView, id);
      if (recapEtatDesLieuxIncidentDeclareMessage == null) {
        break missingId;
      }

      id = R.id.recap_etat_des_lieux_incident_declare_photos_layout;
      LinearLayout recapEtatDesLieuxIncidentDeclarePhotosLayout = ViewBindings.findChildViewById(rootView, id);
      if (recapEtatDesLieuxIncidentDeclarePhotosLayout == null) {
        break missingId;
      }

      id = R.id.recap_etat_des_lieux_incident_declare_image1;
      ImageView recapEtatDesLieuxIncidentDeclareImage1 = ViewBindings.findChildViewById(rootView, id);
      if (recapEtatDesLieuxIncidentDeclareImage1 == null) {
        break missingId;
      }

      id = R.id.recap_etat_des_lieux_incident_declare_image2;
      ImageView recapEtatDesLieuxIncidentDeclareImage2 = ViewBindings.findChildViewById(rootView, id);
      if (recapEtatDesLieuxIncidentDeclareImage2 == null) {
        break missingId;
      }

      id = R.id.recap_etat_des_lieux_aucun_pb_proprete_declare;
      TextView recapEtatDesLieuxAucunPbPropreteDeclare = ViewBindings.findChildViewById(rootView, id);
      if (recapEtatDesLieuxAucunPbPropreteDeclare == null) {
        break missingId;
      }

      id = R.id.recap_etat_des_lieux_pb_proprete_declare_layout;
      LinearLayout recapEtatDesLieuxPbPropreteDeclareLayout = ViewBindings.findChildViewById(rootView, id);
      if (recapEtatDesLieuxPbPropreteDeclareLayout == null) {
        break missingId;
      }

      id = R.id.recap_etat_des_lieux_pb_proprete_declare_message;
      TextView recapEtatDesLieuxPbPropreteDeclareMessage = ViewBindings.findChildViewById(rootView, id);
      if (recapEtatDesLieuxPbPropreteDeclareMessage == null) {
        break missingId;
      }

      id = R.id.recap_etat_des_lieux_pb_proprete_declare_photos_layout;
      LinearLayout recapEtatDesLieuxPbPropreteDeclarePhotosLayout = ViewBindings.findChildViewById(rootView, id);
      if (recapEtatDesLieuxPbPropreteDeclarePhotosLayout == null) {
        break missingId;
      }

      id = R.id.recap_etat_des_lieux_pb_proprete_declare_image1;
      ImageView recapEtatDesLieuxPbPropreteDeclareImage1 = ViewBindings.findChildViewById(rootView, id);
      if (recapEtatDesLieuxPbPropreteDeclareImage1 == null) {
        break missingId;
      }

      id = R.id.recap_etat_des_lieux_pb_proprete_declare_image2;
      ImageView recapEtatDesLieuxPbPropreteDeclareImage2 = ViewBindings.findChildViewById(rootView, id);
      if (recapEtatDesLieuxPbPropreteDeclareImage2 == null) {
        break missingId;
      }

      // Unlike the password screen, the loader is looked up last, so a missing loader is reported
      // only after all 30 other views have been found.
      id = R.id.include_loader_layout;
      View includeLoaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeLoaderLayout == null) {
        break missingId;
      }
      // Anything thrown by LoaderLayoutBinding.bind propagates out of this method unchanged.
      LoaderLayoutBinding binding_includeLoaderLayout = LoaderLayoutBinding.bind(includeLoaderLayout);

      // All 31 lookups succeeded. With four WebViews, several LinearLayouts and many TextViews as
      // arguments, a swapped argument would still compile but would put views in the wrong fields.
      return new SejourDetailReservationEtatDesLieuxHomeActivityBinding((LinearLayout) rootView, sejourDetailReservationEtatDesLieuxContent, sejourDetailReservationEtatDesLieuxToolbar, sejourDetailReservationEtatDesLieuxLayout, etatDesLieuxChoixLayout, etatDesLieuxChoixWebview, etatDesLieuxChoixAucunIncidentRadio, etatDesLieuxChoixIncidentRadio, etatDesLieuxChoixValiderButton, etatDesLieuxChoixDescriptionButton, recapAucunPbLayout, recapAucunPbWebview, recapAucunPbEnvoyeLe, recapDelaiDepasseLayout, recapDelaiDepasseWebview, recapDelaiDepasseMessage, recapEtatDesLieuxLayout, recapEtatDesLieuxWebview, recapEtatDesLieuxEnvoyeLe, absenceTextview, recapEtatDesLieuxAucunIncidentDeclare, recapEtatDesLieuxIncidentDeclareLayout, recapEtatDesLieuxIncidentDeclareMessage, recapEtatDesLieuxIncidentDeclarePhotosLayout, recapEtatDesLieuxIncidentDeclareImage1, recapEtatDesLieuxIncidentDeclareImage2, recapEtatDesLieuxAucunPbPropreteDeclare, recapEtatDesLieuxPbPropreteDeclareLayout, recapEtatDesLieuxPbPropreteDeclareMessage, recapEtatDesLieuxPbPropreteDeclarePhotosLayout, recapEtatDesLieuxPbPropreteDeclareImage1, recapEtatDesLieuxPbPropreteDeclareImage2, binding_includeLoaderLayout);
    }
    // A missing second image in the cleanliness group, for example, is reported as
    // "<package>:id/recap_etat_des_lieux_pb_proprete_declare_image2".
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view in lookup order is named, even if later ones are absent too.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
