/*
 * Gives typed access to the views of the sejour_detail_hebergement_avis_clients_activity layout
 * through one object built in a single pass. Either inflate overload inflates the layout and then
 * calls bind. bind looks up each required child by id in a fixed order, wraps the two included
 * layouts in their own binding types, and passes everything to the private constructor. All fields
 * are final and set once, so the object mirrors the tree it was bound to. If any required view is
 * absent, bind throws instead of returning a partial binding.
 */
package com.solvevan.coolncamp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvevan.coolncamp.R;

/**
 * Implements ViewBinding so callers can reach the tree generically through getRoot. Instances come
 * only from inflate or bind, because the constructor is private.
 */
public final class SejourDetailHebergementAvisClientsActivityBinding implements ViewBinding {
  /**
   * The top of the bound tree, kept private and exposed through getRoot. bind casts the given view
   * to RelativeLayout, so the layout's root must be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Held as a nested binding over the included loader layout rather than as a plain View, so the
   * included layout's inner views are reached through this object.
   */
  @NonNull
  public final LoaderLayoutBinding includeLoaderLayout;

  /**
   * Nested binding for the included toolbar, typed ToolbarChevronLeftLayoutBinding here, while the
   * filters screen binds the same include id with ToolbarCloseLayoutBinding.
   */
  @NonNull
  public final ToolbarChevronLeftLayoutBinding includeToolbarLayout;

  @NonNull
  public final TextView sejourDetailHerbergementAvisClientsAucunSejourTextview;

  @NonNull
  public final ConstraintLayout sejourDetailHerbergementAvisClientsCommentairesLayout;

  @NonNull
  public final LinearLayout sejourDetailHerbergementAvisClientsGeneralLayout;

  @NonNull
  public final LinearLayout sejourDetailHerbergementAvisClientsLayoutmm;

  @NonNull
  public final TextView sejourDetailHerbergementAvisClientsNbNotes;

  @NonNull
  public final TextView sejourDetailHerbergementAvisClientsNoteGlobale;

  @NonNull
  public final ImageView sejourDetailHerbergementAvisClientsNoteGlobaleIndic;

  @NonNull
  public final TextView sejourDetailHerbergementAvisClientsNoteMax;

  @NonNull
  public final LinearLayout sejourDetailHerbergementAvisClientsNotesLayout;

  @NonNull
  public final RecyclerView sejourDetailHerbergementAvisClientsRecyclerview;

  /**
   * Only stores its arguments. bind is the sole caller and runs every lookup and null check first,
   * so each argument arrives non-null.
   */
  private SejourDetailHebergementAvisClientsActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull LoaderLayoutBinding includeLoaderLayout,
      @NonNull ToolbarChevronLeftLayoutBinding includeToolbarLayout,
      @NonNull TextView sejourDetailHerbergementAvisClientsAucunSejourTextview,
      @NonNull ConstraintLayout sejourDetailHerbergementAvisClientsCommentairesLayout,
      @NonNull LinearLayout sejourDetailHerbergementAvisClientsGeneralLayout,
      @NonNull LinearLayout sejourDetailHerbergementAvisClientsLayoutmm,
      @NonNull TextView sejourDetailHerbergementAvisClientsNbNotes,
      @NonNull TextView sejourDetailHerbergementAvisClientsNoteGlobale,
      @NonNull ImageView sejourDetailHerbergementAvisClientsNoteGlobaleIndic,
      @NonNull TextView sejourDetailHerbergementAvisClientsNoteMax,
      @NonNull LinearLayout sejourDetailHerbergementAvisClientsNotesLayout,
      @NonNull RecyclerView sejourDetailHerbergementAvisClientsRecyclerview) {
    this.rootView = rootView;
    this.includeLoaderLayout = includeLoaderLayout;
    this.includeToolbarLayout = includeToolbarLayout;
    this.sejourDetailHerbergementAvisClientsAucunSejourTextview = sejourDetailHerbergementAvisClientsAucunSejourTextview;
    this.sejourDetailHerbergementAvisClientsCommentairesLayout = sejourDetailHerbergementAvisClientsCommentairesLayout;
    this.sejourDetailHerbergementAvisClientsGeneralLayout = sejourDetailHerbergementAvisClientsGeneralLayout;
    this.sejourDetailHerbergementAvisClientsLayoutmm = sejourDetailHerbergementAvisClientsLayoutmm;
    this.sejourDetailHerbergementAvisClientsNbNotes = sejourDetailHerbergementAvisClientsNbNotes;
    this.sejourDetailHerbergementAvisClientsNoteGlobale = sejourDetailHerbergementAvisClientsNoteGlobale;
    this.sejourDetailHerbergementAvisClientsNoteGlobaleIndic = sejourDetailHerbergementAvisClientsNoteGlobaleIndic;
    this.sejourDetailHerbergementAvisClientsNoteMax = sejourDetailHerbergementAvisClientsNoteMax;
    this.sejourDetailHerbergementAvisClientsNotesLayout = sejourDetailHerbergementAvisClientsNotesLayout;
    this.sejourDetailHerbergementAvisClientsRecyclerview = sejourDetailHerbergementAvisClientsRecyclerview;
  }

  /**
   * Returns the same view that was passed to bind, typed as RelativeLayout rather than View.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Form without a parent: the root gets no parent-derived layout params and is not attached
   * anywhere.
   */
  @NonNull
  public static SejourDetailHebergementAvisClientsActivityBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SejourDetailHebergementAvisClientsActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent but with attach set to false, so the root's layout params come from
    // the parent's type while attaching stays under this method's control.
    View root = inflater.inflate(R.layout.sejour_detail_hebergement_avis_clients_activity, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      // The root is attached before bind runs, so if bind throws, the inflated root is already
      // inside parent.
      parent.addView(root);
    }
    // Lookups search below the given root, so both inflate forms and direct bind calls share one
    // path.
    return bind(root);
  }

  /**
   * Requires rootView to be the root of this layout. Each id is searched under it, and the first
   * absent one in the order below is the one reported. For example, if both the note max text view
   * and the recycler view are missing, the message names only
   * sejour_detail_herbergement_avis_clients_note_max, because that check comes first.
   */
  @NonNull
  public static SejourDetailHebergementAvisClientsActivityBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id, which is reported below.
    int id;
    // Every break jumps past the return straight to the error path, with id still holding the id
    // of the lookup that failed. Reaching the return means all twelve views were found.
    missingId: {
      id = R.id.include_loader_layout;
      // findChildViewById searches the descendants of rootView and returns null when no view
      // carries the id.
      View includeLoaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeLoaderLayout == null) {
        break missingId;
      }
      // The included root is bound into its own binding as soon as it is found, so its inner
      // lookups run before the remaining checks here.
      LoaderLayoutBinding binding_includeLoaderLayout = LoaderLayoutBinding.bind(includeLoaderLayout);

      id = R.id.include_toolbar_layout;
      View includeToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbarLayout == null) {
        break missingId;
      }
      ToolbarChevronLeftLayoutBinding binding_includeToolbarLayout = ToolbarChevronLeftLayoutBinding.bind(includeToolbarLayout);

      id = R.id.sejour_detail_herbergement_avis_clients_aucun_sejour_textview;
      // The result is cast to the declared type at the assignment. A view with this id but of
      // another widget type therefore throws ClassCastException rather than reaching the null
      // check.
      TextView sejourDetailHerbergementAvisClientsAucunSejourTextview = ViewBindings.findChildViewById(rootView, id);
      if (sejourDetailHerbergementAvisClientsAucunSejourTextview == null) {
        break missingId;
      }

      id = R.id.sejour_detail_herbergement_avis_clients_commentaires_layout;
      ConstraintLayout sejourDetailHerbergementAvisClientsCommentairesLayout = ViewBindings.findChildViewById(rootView, id);
      if (sejourDetailHerbergementAvisClientsCommentairesLayout == null) {
        break missingId;
      }

      id = R.id.sejour_detail_herbergement_avis_clients_general_layout;
      LinearLayout sejourDetailHerbergementAvisClientsGeneralLayout = ViewBindings.findChildViewById(rootView, id);
      if (sejourDetailHerbergementAvisClientsGeneralLayout == null) {
        break missingId;
      }

      id = R.id.sejour_detail_herbergement_avis_clients_layoutmm;
      LinearLayout sejourDetailHerbergementAvisClientsLayoutmm = ViewBindings.findChildViewById(rootView, id);
      if (sejourDetailHerbergementAvisClientsLayoutmm == null) {
        break missingId;
      }

      id = R.id.sejour_detail_herbergement_avis_clients_nb_notes;
      TextView sejourDetailHerbergementAvisClientsNbNotes = ViewBindings.findChildViewById(rootView, id);
      if (sejourDetailHerbergementAvisClientsNbNotes == null) {
        break missingId;
      }

      id = R.id.sejour_detail_herbergement_avis_clients_note_globale;
      TextView sejourDetailHerbergementAvisClientsNoteGlobale = ViewBindings.findChildViewById(rootView, id);
      if (sejourDetailHerbergementAvisClientsNoteGlobale == null) {
        break missingId;
      }

      id = R.id.sejour_detail_herbergement_avis_clients_note_globale_indic;
      ImageView sejourDetailHerbergementAvisClientsNoteGlobaleIndic = ViewBindings.findChildViewById(rootView, id);
      if (sejourDetailHerbergementAvisClientsNoteGlobaleIndic == null) {
        break missingId;
      }

      id = R.id.sejour_detail_herbergement_avis_clients_note_max;
      TextView sejourDetailHerbergementAvisClientsNoteMax = ViewBindings.findChildViewById(rootView, id);
      if (sejourDetailHerbergementAvisClientsNoteMax == null) {
        break missingId;
      }

      id = R.id.sejour_detail_herbergement_avis_clients_notes_layout;
      LinearLayout sejourDetailHerbergementAvisClientsNotesLayout = ViewBindings.findChildViewById(rootView, id);
      if (sejourDetailHerbergementAvisClientsNotesLayout == null) {
        break missingId;
      }

      id = R.id.sejour_detail_herbergement_avis_clients_recyclerview;
      RecyclerView sejourDetailHerbergementAvisClientsRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (sejourDetailHerbergementAvisClientsRecyclerview == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout. Otherwise ClassCastException is
      // thrown even though every lookup succeeded.
      return new SejourDetailHebergementAvisClientsActivityBinding((RelativeLayout) rootView,
          binding_includeLoaderLayout, binding_includeToolbarLayout,
          sejourDetailHerbergementAvisClientsAucunSejourTextview,
          sejourDetailHerbergementAvisClientsCommentairesLayout,
          sejourDetailHerbergementAvisClientsGeneralLayout,
          sejourDetailHerbergementAvisClientsLayoutmm, sejourDetailHerbergementAvisClientsNbNotes,
          sejourDetailHerbergementAvisClientsNoteGlobale,
          sejourDetailHerbergementAvisClientsNoteGlobaleIndic,
          sejourDetailHerbergementAvisClientsNoteMax,
          sejourDetailHerbergementAvisClientsNotesLayout,
          sejourDetailHerbergementAvisClientsRecyclerview);
    }
    // getResourceName turns the numeric id kept from the failed lookup into a readable name of the
    // form package:type/entry for the message. This line is reached only through a break.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so callers see a missing view as a null failure, with the
    // message naming which id was absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
