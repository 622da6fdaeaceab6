/*
 * Holds typed references to the views of a screen whose root is a CoordinatorLayout holding an app
 * bar, a collapsing toolbar, a backdrop image, a scroll view, an identity layout and seven
 * MasterLinkView entries. inflate builds the tree from the layout resource and passes its root to
 * bind. bind resolves each child id in turn and hands the full set to the private constructor. A
 * binding exists only when every looked-up view was present with the expected type; otherwise bind
 * throws and returns nothing. The root is stored twice, as rootView and as the content field.
 */
package com.solvevan.coolncamp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.solvevan.coolncamp.R;
import com.solvevan.coolncamp.views.custom.HebergementIdentiteLayout;
import com.solvevan.coolncamp.views.custom.MasterLinkView;

public final class SejourDetailSurplaceFragmentBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final ImageView backdrop;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final FrameLayout lineBottom;

  /**
   * One of seven MasterLinkView fields, each found by its own id, so the layout needs a
   * MasterLinkView under all seven ids.
   */
  @NonNull
  public final MasterLinkView sejourDetailSurplaceActivites;

  /**
   * The same object as rootView, because bind casts the root instead of searching for an id.
   */
  @NonNull
  public final CoordinatorLayout sejourDetailSurplaceContent;

  /**
   * The element with this id must be of the project's HebergementIdentiteLayout type, or the typed
   * assignment in bind throws.
   */
  @NonNull
  public final HebergementIdentiteLayout sejourDetailSurplaceIdentiteLayout;

  @NonNull
  public final MasterLinkView sejourDetailSurplaceInfos;

  @NonNull
  public final MasterLinkView sejourDetailSurplaceOffres;

  @NonNull
  public final MasterLinkView sejourDetailSurplaceRestauration;

  @NonNull
  public final NestedScrollView sejourDetailSurplaceScrollView;

  @NonNull
  public final MasterLinkView sejourDetailSurplaceServices;

  @NonNull
  public final MasterLinkView sejourDetailSurplaceTenezMoiInformeSur;

  @NonNull
  public final MasterLinkView sejourDetailSurplaceTourisme;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private and called only from bind, after every reference has been found; it stores them
   * without further checks.
   */
  private SejourDetailSurplaceFragmentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull ImageView backdrop,
      @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull FrameLayout lineBottom,
      @NonNull MasterLinkView sejourDetailSurplaceActivites,
      @NonNull CoordinatorLayout sejourDetailSurplaceContent,
      @NonNull HebergementIdentiteLayout sejourDetailSurplaceIdentiteLayout,
      @NonNull MasterLinkView sejourDetailSurplaceInfos,
      @NonNull MasterLinkView sejourDetailSurplaceOffres,
      @NonNull MasterLinkView sejourDetailSurplaceRestauration,
      @NonNull NestedScrollView sejourDetailSurplaceScrollView,
      @NonNull MasterLinkView sejourDetailSurplaceServices,
      @NonNull MasterLinkView sejourDetailSurplaceTenezMoiInformeSur,
      @NonNull MasterLinkView sejourDetailSurplaceTourisme, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.backdrop = backdrop;
    this.collapsingToolbar = collapsingToolbar;
    this.lineBottom = lineBottom;
    this.sejourDetailSurplaceActivites = sejourDetailSurplaceActivites;
    this.sejourDetailSurplaceContent = sejourDetailSurplaceContent;
    this.sejourDetailSurplaceIdentiteLayout = sejourDetailSurplaceIdentiteLayout;
    this.sejourDetailSurplaceInfos = sejourDetailSurplaceInfos;
    this.sejourDetailSurplaceOffres = sejourDetailSurplaceOffres;
    this.sejourDetailSurplaceRestauration = sejourDetailSurplaceRestauration;
    this.sejourDetailSurplaceScrollView = sejourDetailSurplaceScrollView;
    this.sejourDetailSurplaceServices = sejourDetailSurplaceServices;
    this.sejourDetailSurplaceTenezMoiInformeSur = sejourDetailSurplaceTenezMoiInformeSur;
    this.sejourDetailSurplaceTourisme = sejourDetailSurplaceTourisme;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SejourDetailSurplaceFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null because it is used directly; with false,
   * parent only shapes the root's LayoutParams and the view stays detached.
   */
  @NonNull
  public static SejourDetailSurplaceFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sejour_detail_surplace_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SejourDetailSurplaceFragmentBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Each failed lookup breaks out of this block with id still set to the id it tried, so the
    // code after the block can name that view.
    missingId: {
      // Lookups run in a fixed order, starting with the app bar, so when several views are missing
      // the error reports only the first of them.
      id = R.id.appbar;
      AppBarLayout appbar = rootView.findViewById(id);
      if (appbar == null) {
        break missingId;
      }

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

      id = R.id.line_bottom;
      FrameLayout lineBottom = rootView.findViewById(id);
      if (lineBottom == null) {
        break missingId;
      }

      id = R.id.sejour_detail_surplace_activites;
      MasterLinkView sejourDetailSurplaceActivites = rootView.findViewById(id);
      if (sejourDetailSurplaceActivites == null) {
        break missingId;
      }

      // This root cast sits between lookups, so a root that is not a CoordinatorLayout throws
      // ClassCastException only after the app bar through the activities view have been found.
      CoordinatorLayout sejourDetailSurplaceContent = (CoordinatorLayout) rootView;

      id = R.id.sejour_detail_surplace_identite_layout;
      HebergementIdentiteLayout sejourDetailSurplaceIdentiteLayout = rootView.findViewById(id);
      if (sejourDetailSurplaceIdentiteLayout == null) {
        break missingId;
      }

      id = R.id.sejour_detail_surplace_infos;
      MasterLinkView sejourDetailSurplaceInfos = rootView.findViewById(id);
      if (sejourDetailSurplaceInfos == null) {
        break missingId;
      }

      id = R.id.sejour_detail_surplace_offres;
      MasterLinkView sejourDetailSurplaceOffres = rootView.findViewById(id);
      if (sejourDetailSurplaceOffres == null) {
        break missingId;
      }

      id = R.id.sejour_detail_surplace_restauration;
      MasterLinkView sejourDetailSurplaceRestauration = rootView.findViewById(id);
      if (sejourDetailSurplaceRestauration == null) {
        break missingId;
      }

      // Id names are case-sensitive, and this one is written scrollView in mixed case, so the R.id
      // name must match it exactly.
      id = R.id.sejour_detail_surplace_scrollView;
      NestedScrollView sejourDetailSurplaceScrollView = rootView.findViewById(id);
      if (sejourDetailSurplaceScrollView == null) {
        break missingId;
      }

      id = R.id.sejour_detail_surplace_services;
      MasterLinkView sejourDetailSurplaceServices = rootView.findViewById(id);
      if (sejourDetailSurplaceServices == null) {
        break missingId;
      }

      id = R.id.sejour_detail_surplace_tenez_moi_informe_sur;
      MasterLinkView sejourDetailSurplaceTenezMoiInformeSur = rootView.findViewById(id);
      if (sejourDetailSurplaceTenezMoiInformeSur == null) {
        break missingId;
      }

      id = R.id.sejour_detail_surplace_tourisme;
      MasterLinkView sejourDetailSurplaceTourisme = rootView.findViewById(id);
      if (sejourDetailSurplaceTourisme == null) {
        break missingId;
      }

      // Toolbar here is the AndroidX appcompat class, so the layout element must be that class or
      // a subclass for the assignment to succeed.
      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all lookups succeed; casting the root again for rootView cannot fail
      // here, because the same cast already passed above.
      return new SejourDetailSurplaceFragmentBinding((CoordinatorLayout) rootView, appbar, backdrop,
          collapsingToolbar, lineBottom, sejourDetailSurplaceActivites, sejourDetailSurplaceContent,
          sejourDetailSurplaceIdentiteLayout, sejourDetailSurplaceInfos, sejourDetailSurplaceOffres,
          sejourDetailSurplaceRestauration, sejourDetailSurplaceScrollView,
          sejourDetailSurplaceServices, sejourDetailSurplaceTenezMoiInformeSur,
          sejourDetailSurplaceTourisme, toolbar);
    }
    // Example: if the layout has no collapsing_toolbar id, id holds R.id.collapsing_toolbar here,
    // and the message ends with the name getResourceName gives for it, in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
