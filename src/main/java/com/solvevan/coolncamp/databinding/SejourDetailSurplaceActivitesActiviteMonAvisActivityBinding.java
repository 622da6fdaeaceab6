/*
 * Gives typed, non-null access to the views of an activity layout with a CoordinatorLayout root,
 * an AppBarLayout, a Toolbar, a loader include, four ImageViews, an EditText and a Button. Callers
 * either inflate the layout, which then hands the new root to bind, or pass an existing root
 * straight to bind. bind looks up each required id in a fixed order and builds the binding only
 * when every one is found. Otherwise it throws, naming the first id that was missing. Every handle
 * lives in a final field, so an instance stays tied to the one view tree it was built from.
 */
package com.solvevan.coolncamp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.AppBarLayout;
import com.solvevan.coolncamp.R;

/**
 * Typed handles for the views in sejour_detail_surplace_activites_activite_mon_avis_activity.
 */
public final class SejourDetailSurplaceActivitesActiviteMonAvisActivityBinding implements ViewBinding {
  /**
   * The root of the bound tree, returned by getRoot. bind passes the same cast root for this field
   * and for the public sejourDetailSurplaceActivitesActiviteMonAvisActivity field, so both refer
   * to one object.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Public alias of the root, letting callers reach the CoordinatorLayout through a named field as
   * well as through getRoot.
   */
  @NonNull
  public final CoordinatorLayout sejourDetailSurplaceActivitesActiviteMonAvisActivity;

  @NonNull
  public final AppBarLayout sejourDetailSurplaceActivitesActiviteMonAvisAppBarLayout;

  @NonNull
  public final Toolbar sejourDetailSurplaceActivitesActiviteMonAvisToolbar;

  /**
   * Held as the included layout's own binding rather than a raw View, so the loader's inner views
   * are reachable through its fields.
   */
  @NonNull
  public final LoaderLayoutBinding includeLoaderLayout;

  /**
   * First of four ImageView handles, one per note id. Each one is required, so a layout lacking
   * any of the four makes bind throw.
   */
  @NonNull
  public final ImageView sejourDetailSurplaceActivitesActiviteMonAvisNote1;

  @NonNull
  public final ImageView sejourDetailSurplaceActivitesActiviteMonAvisNote2;

  @NonNull
  public final ImageView sejourDetailSurplaceActivitesActiviteMonAvisNote3;

  @NonNull
  public final ImageView sejourDetailSurplaceActivitesActiviteMonAvisNote4;

  @NonNull
  public final EditText sejourDetailSurplaceActivitesActiviteMonAvisCommentaireEdittext;

  @NonNull
  public final Button sejourDetailSurplaceActivitesActiviteMonAvisEnvoyerButton;

  /**
   * Private, so instances can only come from bind, which has already checked every argument. The
   * constructor only stores references and does no lookups itself.
   */
  private SejourDetailSurplaceActivitesActiviteMonAvisActivityBinding(@NonNull CoordinatorLayout rootView, @NonNull CoordinatorLayout sejourDetailSurplaceActivitesActiviteMonAvisActivity, @NonNull AppBarLayout sejourDetailSurplaceActivitesActiviteMonAvisAppBarLayout, @NonNull Toolbar sejourDetailSurplaceActivitesActiviteMonAvisToolbar, @NonNull LoaderLayoutBinding includeLoaderLayout, @NonNull ImageView sejourDetailSurplaceActivitesActiviteMonAvisNote1, @NonNull ImageView sejourDetailSurplaceActivitesActiviteMonAvisNote2, @NonNull ImageView sejourDetailSurplaceActivitesActiviteMonAvisNote3, @NonNull ImageView sejourDetailSurplaceActivitesActiviteMonAvisNote4, @NonNull EditText sejourDetailSurplaceActivitesActiviteMonAvisCommentaireEdittext, @NonNull Button sejourDetailSurplaceActivitesActiviteMonAvisEnvoyerButton) {
    this.rootView = rootView;
    this.sejourDetailSurplaceActivitesActiviteMonAvisActivity = sejourDetailSurplaceActivitesActiviteMonAvisActivity;
    this.sejourDetailSurplaceActivitesActiviteMonAvisAppBarLayout = sejourDetailSurplaceActivitesActiviteMonAvisAppBarLayout;
    this.sejourDetailSurplaceActivitesActiviteMonAvisToolbar = sejourDetailSurplaceActivitesActiviteMonAvisToolbar;
    this.includeLoaderLayout = includeLoaderLayout;
    this.sejourDetailSurplaceActivitesActiviteMonAvisNote1 = sejourDetailSurplaceActivitesActiviteMonAvisNote1;
    this.sejourDetailSurplaceActivitesActiviteMonAvisNote2 = sejourDetailSurplaceActivitesActiviteMonAvisNote2;
    this.sejourDetailSurplaceActivitesActiviteMonAvisNote3 = sejourDetailSurplaceActivitesActiviteMonAvisNote3;
    this.sejourDetailSurplaceActivitesActiviteMonAvisNote4 = sejourDetailSurplaceActivitesActiviteMonAvisNote4;
    this.sejourDetailSurplaceActivitesActiviteMonAvisCommentaireEdittext = sejourDetailSurplaceActivitesActiviteMonAvisCommentaireEdittext;
    this.sejourDetailSurplaceActivitesActiviteMonAvisEnvoyerButton = sejourDetailSurplaceActivitesActiviteMonAvisEnvoyerButton;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SejourDetailSurplaceActivitesActiviteMonAvisActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SejourDetailSurplaceActivitesActiviteMonAvisActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attachToParent is true. LayoutInflater.inflate
    // returns the parent when it attaches, but bind needs the inflated root itself. Passing parent
    // still lets the inflater build matching layout params.
    View root = inflater.inflate(R.layout.sejour_detail_surplace_activites_activite_mon_avis_activity, parent, false);
    if (attachToParent) {
      // Attaching is done by hand after inflating, so parent must be non-null whenever
      // attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SejourDetailSurplaceActivitesActiviteMonAvisActivityBinding bind(@NonNull View rootView) {
    // Always holds the id currently being looked up, so after a break it identifies the missing
    // view for the error message.
    int id;
    // Labelled block. Each failed lookup breaks out to the error path below and skips the
    // constructor, so reaching the return means every view was found.
    missingId: {
      // The root is cast rather than looked up. A root of any other type fails here with a
      // ClassCastException, before any id is checked.
      CoordinatorLayout sejourDetailSurplaceActivitesActiviteMonAvisActivity = (CoordinatorLayout) rootView;

      id = R.id.sejour_detail_surplace_activites_activite_mon_avis_app_bar_layout;
      // ViewBindings.findChildViewById searches the subtrees of the root's children, not the root
      // itself, and yields null when no view has the id.
      AppBarLayout sejourDetailSurplaceActivitesActiviteMonAvisAppBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (sejourDetailSurplaceActivitesActiviteMonAvisAppBarLayout == null) {
        break missingId;
      }

      id = R.id.sejour_detail_surplace_activites_activite_mon_avis_toolbar;
      Toolbar sejourDetailSurplaceActivitesActiviteMonAvisToolbar = ViewBindings.findChildViewById(rootView, id);
      if (sejourDetailSurplaceActivitesActiviteMonAvisToolbar == null) {
        break missingId;
      }

      id = R.id.include_loader_layout;
      View includeLoaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeLoaderLayout == null) {
        break missingId;
      }
      // The included view is bound as soon as it is found, before the remaining ids are checked.
      LoaderLayoutBinding binding_includeLoaderLayout = LoaderLayoutBinding.bind(includeLoaderLayout);

      id = R.id.sejour_detail_surplace_activites_activite_mon_avis_note1;
      ImageView sejourDetailSurplaceActivitesActiviteMonAvisNote1 = ViewBindings.findChildViewById(rootView, id);
      if (sejourDetailSurplaceActivitesActiviteMonAvisNote1 == null) {
        break missingId;
      }

      id = R.id.sejour_detail_surplace_activites_activite_mon_avis_note2;
      ImageView sejourDetailSurplaceActivitesActiviteMonAvisNote2 = ViewBindings.findChildViewById(rootView, id);
      if (sejourDetailSurplaceActivitesActiviteMonAvisNote2 == null) {
        break missingId;
      }

      id = R.id.sejour_detail_surplace_activites_activite_mon_avis_note3;
      ImageView sejourDetailSurplaceActivitesActiviteMonAvisNote3 = ViewBindings.findChildViewById(rootView, id);
      if (sejourDetailSurplaceActivitesActiviteMonAvisNote3 == null) {
        break missingId;
      }

      id = R.id.sejour_detail_surplace_activites_activite_mon_avis_note4;
      ImageView sejourDetailSurplaceActivitesActiviteMonAvisNote4 = ViewBindings.findChildViewById(rootView, id);
      if (sejourDetailSurplaceActivitesActiviteMonAvisNote4 == null) {
        break missingId;
      }

      id = R.id.sejour_detail_surplace_activites_activite_mon_avis_commentaire_edittext;
      EditText sejourDetailSurplaceActivitesActiviteMonAvisCommentaireEdittext = ViewBindings.findChildViewById(rootView, id);
      if (sejourDetailSurplaceActivitesActiviteMonAvisCommentaireEdittext == null) {
        break missingId;
      }

      id = R.id.sejour_detail_surplace_activites_activite_mon_avis_envoyer_button;
      Button sejourDetailSurplaceActivitesActiviteMonAvisEnvoyerButton = ViewBindings.findChildViewById(rootView, id);
      if (sejourDetailSurplaceActivitesActiviteMonAvisEnvoyerButton == null) {
        break missingId;
      }

      return new SejourDetailSurplaceActivitesActiviteMonAvisActivityBinding((CoordinatorLayout) rootView, sejourDetailSurplaceActivitesActiviteMonAvisActivity, sejourDetailSurplaceActivitesActiviteMonAvisAppBarLayout, sejourDetailSurplaceActivitesActiviteMonAvisToolbar, binding_includeLoaderLayout, sejourDetailSurplaceActivitesActiviteMonAvisNote1, sejourDetailSurplaceActivitesActiviteMonAvisNote2, sejourDetailSurplaceActivitesActiviteMonAvisNote3, sejourDetailSurplaceActivitesActiviteMonAvisNote4, sejourDetailSurplaceActivitesActiviteMonAvisCommentaireEdittext, sejourDetailSurplaceActivitesActiviteMonAvisEnvoyerButton);
    }
    // getResourceName returns the full package:type/entry name. For example, a missing toolbar
    // yields com.solvevan.coolncamp:id/sejour_detail_surplace_activites_activite_mon_avis_toolbar
    // in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, instead of leaving a null field, makes a layout that lost a required view
    // fail at bind time rather than at its first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
