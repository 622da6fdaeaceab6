/*
 * Gives typed access to the views of the sejour_detail_home_sejour_fragment layout. inflate builds
 * the view tree from that layout resource, optionally adds it to a parent, and then passes the
 * root to bind. bind looks up each required view by id under the root and wraps the included
 * loader layout in its own LoaderLayoutBinding. It then either returns a binding holding every
 * reference or throws, naming the first id it could not find. The root must be a
 * CoordinatorLayout, because bind casts it to that type and also stores it as homeSejourContent.
 * The fields never change after construction, so callers reach views through them instead of
 * repeating findViewById.
 */
package com.solvevan.coolncamp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import com.solvevan.coolncamp.views.util.FlowLayout;

public final class SejourDetailHomeSejourFragmentBinding implements ViewBinding {
  /**
   * Top of the inflated tree and the value getRoot returns; bind also stores this same object in
   * homeSejourContent, so both fields refer to one CoordinatorLayout.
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
  public final Button homeSejourAfficherQrcode;

  @NonNull
  public final Button homeSejourAlentours;

  @NonNull
  public final LinearLayout homeSejourAnimationsItems;

  @NonNull
  public final LinearLayout homeSejourAnimationsLayout;

  @NonNull
  public final Button homeSejourBagages;

  @NonNull
  public final TextView homeSejourBookingEnd;

  @NonNull
  public final TextView homeSejourBookingStart;

  @NonNull
  public final RelativeLayout homeSejourCarteLayout;

  /**
   * Not looked up by id: bind fills it by casting the root view itself, so it always holds the
   * same reference as rootView.
   */
  @NonNull
  public final CoordinatorLayout homeSejourContent;

  @NonNull
  public final NestedScrollView homeSejourContentLayout;

  @NonNull
  public final Button homeSejourDeclarerIncident;

  @NonNull
  public final TextView homeSejourHebergementNom;

  @NonNull
  public final ImageView homeSejourHebergementQualiteLogo;

  @NonNull
  public final TextView homeSejourHoteNom;

  @NonNull
  public final LinearLayout homeSejourInfoSejourLayout;

  @NonNull
  public final Button homeSejourInfoUtiles;

  @NonNull
  public final Button homeSejourItineraire;

  @NonNull
  public final Button homeSejourLienSatisfaction;

  @NonNull
  public final LinearLayout homeSejourLienSatisfactionLayout;

  @NonNull
  public final LinearLayout homeSejourMeteoLayout;

  @NonNull
  public final Button homeSejourNousAppeler;

  @NonNull
  public final Button homeSejourReserverNouveauSejour;

  /**
   * FlowLayout is a project view class; bind only requires that a view with the
   * home_sejour_rs_flowlayout id exists under the root and can be assigned to this type.
   */
  @NonNull
  public final FlowLayout homeSejourRsFlowlayout;

  @NonNull
  public final LinearLayout homeSejourRsLayout;

  @NonNull
  public final Button homeSejourVoirMonHebergement;

  /**
   * Holds a nested binding rather than a view: bind finds the included layout's root by
   * include_loader_layout and passes it to LoaderLayoutBinding.bind, so the loader's own views are
   * reached through this object.
   */
  @NonNull
  public final LoaderLayoutBinding includeLoaderLayout;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so instances come only from bind, which has already found every argument; each
   * argument is stored unchanged in the final field of the same name.
   */
  private SejourDetailHomeSejourFragmentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull ImageView backdrop,
      @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull Button homeSejourAfficherQrcode,
      @NonNull Button homeSejourAlentours, @NonNull LinearLayout homeSejourAnimationsItems,
      @NonNull LinearLayout homeSejourAnimationsLayout, @NonNull Button homeSejourBagages,
      @NonNull TextView homeSejourBookingEnd, @NonNull TextView homeSejourBookingStart,
      @NonNull RelativeLayout homeSejourCarteLayout, @NonNull CoordinatorLayout homeSejourContent,
      @NonNull NestedScrollView homeSejourContentLayout,
      @NonNull Button homeSejourDeclarerIncident, @NonNull TextView homeSejourHebergementNom,
      @NonNull ImageView homeSejourHebergementQualiteLogo, @NonNull TextView homeSejourHoteNom,
      @NonNull LinearLayout homeSejourInfoSejourLayout, @NonNull Button homeSejourInfoUtiles,
      @NonNull Button homeSejourItineraire, @NonNull Button homeSejourLienSatisfaction,
      @NonNull LinearLayout homeSejourLienSatisfactionLayout,
      @NonNull LinearLayout homeSejourMeteoLayout, @NonNull Button homeSejourNousAppeler,
      @NonNull Button homeSejourReserverNouveauSejour, @NonNull FlowLayout homeSejourRsFlowlayout,
      @NonNull LinearLayout homeSejourRsLayout, @NonNull Button homeSejourVoirMonHebergement,
      @NonNull LoaderLayoutBinding includeLoaderLayout, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.backdrop = backdrop;
    this.collapsingToolbar = collapsingToolbar;
    this.homeSejourAfficherQrcode = homeSejourAfficherQrcode;
    this.homeSejourAlentours = homeSejourAlentours;
    this.homeSejourAnimationsItems = homeSejourAnimationsItems;
    this.homeSejourAnimationsLayout = homeSejourAnimationsLayout;
    this.homeSejourBagages = homeSejourBagages;
    this.homeSejourBookingEnd = homeSejourBookingEnd;
    this.homeSejourBookingStart = homeSejourBookingStart;
    this.homeSejourCarteLayout = homeSejourCarteLayout;
    this.homeSejourContent = homeSejourContent;
    this.homeSejourContentLayout = homeSejourContentLayout;
    this.homeSejourDeclarerIncident = homeSejourDeclarerIncident;
    this.homeSejourHebergementNom = homeSejourHebergementNom;
    this.homeSejourHebergementQualiteLogo = homeSejourHebergementQualiteLogo;
    this.homeSejourHoteNom = homeSejourHoteNom;
    this.homeSejourInfoSejourLayout = homeSejourInfoSejourLayout;
    this.homeSejourInfoUtiles = homeSejourInfoUtiles;
    this.homeSejourItineraire = homeSejourItineraire;
    this.homeSejourLienSatisfaction = homeSejourLienSatisfaction;
    this.homeSejourLienSatisfactionLayout = homeSejourLienSatisfactionLayout;
    this.homeSejourMeteoLayout = homeSejourMeteoLayout;
    this.homeSejourNousAppeler = homeSejourNousAppeler;
    this.homeSejourReserverNouveauSejour = homeSejourReserverNouveauSejour;
    this.homeSejourRsFlowlayout = homeSejourRsFlowlayout;
    this.homeSejourRsLayout = homeSejourRsLayout;
    this.homeSejourVoirMonHebergement = homeSejourVoirMonHebergement;
    this.includeLoaderLayout = includeLoaderLayout;
    this.toolbar = toolbar;
  }

  /**
   * Returns the CoordinatorLayout the binding was built on, which is the view a caller puts on
   * screen.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the returned root gets no layout params from a
   * parent until it is added somewhere.
   */
  @NonNull
  public static SejourDetailHomeSejourFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because parent.addView is then called on
   * it; when attachToParent is false, parent may be null.
   */
  @NonNull
  public static SejourDetailHomeSejourFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attachToRoot to false lets the inflater build layout params
    // suited to the parent without adding the view, so the add below happens once and only when
    // asked.
    View root = inflater.inflate(R.layout.sejour_detail_home_sejour_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a required view is missing, the exception is thrown while
    // root may already sit inside parent.
    return bind(root);
  }

  /**
   * Works on any view tree from this layout, whether it came from inflate or was inflated
   * elsewhere; the lookups run in a fixed order, and the first id that findViewById cannot find
   * under rootView ends the search.
   */
  @NonNull
  public static SejourDetailHomeSejourFragmentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each lookup sets id before searching, so when a break leaves the block, id still holds the
    // missing view's id; a full successful pass returns from inside and never reaches the code
    // after the block.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = rootView.findViewById(id);
      if (appbar == null) {
        break missingId;
      }

      // For example, if backdrop is absent, id stops at R.id.backdrop and the message names that
      // entry, while every id after it is never searched.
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

      id = R.id.home_sejour_afficher_qrcode;
      Button homeSejourAfficherQrcode = rootView.findViewById(id);
      if (homeSejourAfficherQrcode == null) {
        break missingId;
      }

      id = R.id.home_sejour_alentours;
      Button homeSejourAlentours = rootView.findViewById(id);
      if (homeSejourAlentours == null) {
        break missingId;
      }

      id = R.id.home_sejour_animations_items;
      LinearLayout homeSejourAnimationsItems = rootView.findViewById(id);
      if (homeSejourAnimationsItems == null) {
        break missingId;
      }

      id = R.id.home_sejour_animations_layout;
      LinearLayout homeSejourAnimationsLayout = rootView.findViewById(id);
      if (homeSejourAnimationsLayout == null) {
        break missingId;
      }

      id = R.id.home_sejour_bagages;
      Button homeSejourBagages = rootView.findViewById(id);
      if (homeSejourBagages == null) {
        break missingId;
      }

      id = R.id.home_sejour_booking_end;
      TextView homeSejourBookingEnd = rootView.findViewById(id);
      if (homeSejourBookingEnd == null) {
        break missingId;
      }

      id = R.id.home_sejour_booking_start;
      TextView homeSejourBookingStart = rootView.findViewById(id);
      if (homeSejourBookingStart == null) {
        break missingId;
      }

      id = R.id.home_sejour_carte_layout;
      RelativeLayout homeSejourCarteLayout = rootView.findViewById(id);
      if (homeSejourCarteLayout == null) {
        break missingId;
      }

      // The root is used directly instead of a lookup; if the layout's root is not a
      // CoordinatorLayout, this cast throws ClassCastException rather than the missing-view
      // exception.
      CoordinatorLayout homeSejourContent = (CoordinatorLayout) rootView;

      id = R.id.home_sejour_content_layout;
      NestedScrollView homeSejourContentLayout = rootView.findViewById(id);
      if (homeSejourContentLayout == null) {
        break missingId;
      }

      id = R.id.home_sejour_declarer_incident;
      Button homeSejourDeclarerIncident = rootView.findViewById(id);
      if (homeSejourDeclarerIncident == null) {
        break missingId;
      }

      id = R.id.home_sejour_hebergement_nom;
      TextView homeSejourHebergementNom = rootView.findViewById(id);
      if (homeSejourHebergementNom == null) {
        break missingId;
      }

      id = R.id.home_sejour_hebergement_qualite_logo;
      ImageView homeSejourHebergementQualiteLogo = rootView.findViewById(id);
      if (homeSejourHebergementQualiteLogo == null) {
        break missingId;
      }

      id = R.id.home_sejour_hote_nom;
      TextView homeSejourHoteNom = rootView.findViewById(id);
      if (homeSejourHoteNom == null) {
        break missingId;
      }

      id = R.id.home_sejour_info_sejour_layout;
      LinearLayout homeSejourInfoSejourLayout = rootView.findViewById(id);
      if (homeSejourInfoSejourLayout == null) {
        break missingId;
      }

      id = R.id.home_sejour_info_utiles;
      Button homeSejourInfoUtiles = rootView.findViewById(id);
      if (homeSejourInfoUtiles == null) {
        break missingId;
      }

      id = R.id.home_sejour_itineraire;
      Button homeSejourItineraire = rootView.findViewById(id);
      if (homeSejourItineraire == null) {
        break missingId;
      }

      id = R.id.home_sejour_lien_satisfaction;
      Button homeSejourLienSatisfaction = rootView.findViewById(id);
      if (homeSejourLienSatisfaction == null) {
        break missingId;
      }

      id = R.id.home_sejour_lien_satisfaction_layout;
      LinearLayout homeSejourLienSatisfactionLayout = rootView.findViewById(id);
      if (homeSejourLienSatisfactionLayout == null) {
        break missingId;
      }

      id = R.id.home_sejour_meteo_layout;
      LinearLayout homeSejourMeteoLayout = rootView.findViewById(id);
      if (homeSejourMeteoLayout == null) {
        break missingId;
      }

      id = R.id.home_sejour_nous_appeler;
      Button homeSejourNousAppeler = rootView.findViewById(id);
      if (homeSejourNousAppeler == null) {
        break missingId;
      }

      id = R.id.home_sejour_reserver_nouveau_sejour;
      Button homeSejourReserverNouveauSejour = rootView.findViewById(id);
      if (homeSejourReserverNouveauSejour == null) {
        break missingId;
      }

      id = R.id.home_sejour_rs_flowlayout;
      FlowLayout homeSejourRsFlowlayout = rootView.findViewById(id);
      if (homeSejourRsFlowlayout == null) {
        break missingId;
      }

      id = R.id.home_sejour_rs_layout;
      LinearLayout homeSejourRsLayout = rootView.findViewById(id);
      if (homeSejourRsLayout == null) {
        break missingId;
      }

      id = R.id.home_sejour_voir_mon_hebergement;
      Button homeSejourVoirMonHebergement = rootView.findViewById(id);
      if (homeSejourVoirMonHebergement == null) {
        break missingId;
      }

      // The include is fetched as a plain View because only its root is needed here; its inner
      // views are left to LoaderLayoutBinding.bind on the next step.
      id = R.id.include_loader_layout;
      View includeLoaderLayout = rootView.findViewById(id);
      if (includeLoaderLayout == null) {
        break missingId;
      }
      // If LoaderLayoutBinding.bind throws, that exception leaves this method before toolbar is
      // looked up.
      LoaderLayoutBinding binding_includeLoaderLayout = LoaderLayoutBinding.bind(includeLoaderLayout);

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root is cast again here, giving the same
      // object already held in homeSejourContent.
      return new SejourDetailHomeSejourFragmentBinding((CoordinatorLayout) rootView, appbar,
          backdrop, collapsingToolbar, homeSejourAfficherQrcode, homeSejourAlentours,
          homeSejourAnimationsItems, homeSejourAnimationsLayout, homeSejourBagages,
          homeSejourBookingEnd, homeSejourBookingStart, homeSejourCarteLayout, homeSejourContent,
          homeSejourContentLayout, homeSejourDeclarerIncident, homeSejourHebergementNom,
          homeSejourHebergementQualiteLogo, homeSejourHoteNom, homeSejourInfoSejourLayout,
          homeSejourInfoUtiles, homeSejourItineraire, homeSejourLienSatisfaction,
          homeSejourLienSatisfactionLayout, homeSejourMeteoLayout, homeSejourNousAppeler,
          homeSejourReserverNouveauSejour, homeSejourRsFlowlayout, homeSejourRsLayout,
          homeSejourVoirMonHebergement, binding_includeLoaderLayout, toolbar);
    }
    // getResourceName turns the numeric id into its full resource name, of the form
    // package:type/entry, so the message names the view by its layout id.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as a NullPointerException with that name appended; for example, a layout lacking
    // the toolbar id produces a message ending in id/toolbar.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
