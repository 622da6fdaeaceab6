/*
 * Binds the home_messejours_add_sejour_activity layout into ten typed references: a scroll view, a
 * LinearLayout, text views, edit texts, a button and the included loader. The loader is wrapped in
 * its own LoaderLayoutBinding. inflate creates the tree and passes it to bind. bind finds each
 * view with ViewBindings.findChildViewById in a fixed order; it then calls the private
 * constructor, or throws a NullPointerException naming the first id not found.
 */
package com.solvevan.coolncamp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.solvevan.coolncamp.R;

/**
 * Typed handles for the views in home_messejours_add_sejour_activity.
 */
public final class HomeMessejoursAddSejourActivityBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view given to bind, cast to LinearLayout after every lookup has
   * succeeded.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ScrollView homeMessejoursAddSejourLayout;

  @NonNull
  public final TextView homeMessejoursAddSejourToExplication;

  @NonNull
  public final EditText homeMessejoursAddSejourNomTextinput;

  @NonNull
  public final EditText homeMessejoursAddSejourDossierTextinput;

  @NonNull
  public final LinearLayout homeMessejoursAddSejourToLayout;

  @NonNull
  public final TextView homeMessejoursAddSejourDateDebut;

  @NonNull
  public final TextView homeMessejoursAddSejourDateFin;

  @NonNull
  public final EditText homeMessejoursAddSejourTourOperateurTextinput;

  @NonNull
  public final Button homeMessejoursAddSejourAddButton;

  /**
   * A nested binding, not a View: reach the loader's views through its fields.
   */
  @NonNull
  public final LoaderLayoutBinding includeLoaderLayout;

  /**
   * Private, so bind is the one way to get an instance and its null checks cannot be skipped; the
   * constructor only stores its arguments.
   */
  private HomeMessejoursAddSejourActivityBinding(@NonNull LinearLayout rootView, @NonNull ScrollView homeMessejoursAddSejourLayout, @NonNull TextView homeMessejoursAddSejourToExplication, @NonNull EditText homeMessejoursAddSejourNomTextinput, @NonNull EditText homeMessejoursAddSejourDossierTextinput, @NonNull LinearLayout homeMessejoursAddSejourToLayout, @NonNull TextView homeMessejoursAddSejourDateDebut, @NonNull TextView homeMessejoursAddSejourDateFin, @NonNull EditText homeMessejoursAddSejourTourOperateurTextinput, @NonNull Button homeMessejoursAddSejourAddButton, @NonNull LoaderLayoutBinding includeLoaderLayout) {
    this.rootView = rootView;
    this.homeMessejoursAddSejourLayout = homeMessejoursAddSejourLayout;
    this.homeMessejoursAddSejourToExplication = homeMessejoursAddSejourToExplication;
    this.homeMessejoursAddSejourNomTextinput = homeMessejoursAddSejourNomTextinput;
    this.homeMessejoursAddSejourDossierTextinput = homeMessejoursAddSejourDossierTextinput;
    this.homeMessejoursAddSejourToLayout = homeMessejoursAddSejourToLayout;
    this.homeMessejoursAddSejourDateDebut = homeMessejoursAddSejourDateDebut;
    this.homeMessejoursAddSejourDateFin = homeMessejoursAddSejourDateFin;
    this.homeMessejoursAddSejourTourOperateurTextinput = homeMessejoursAddSejourTourOperateurTextinput;
    this.homeMessejoursAddSejourAddButton = homeMessejoursAddSejourAddButton;
    this.includeLoaderLayout = includeLoaderLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeMessejoursAddSejourActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): a detached tree with no parent to apply its root
    // layout_ attributes against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeMessejoursAddSejourActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here; the explicit addView below attaches when asked, so bind gets
    // the layout root instead of the parent. A null parent with attachToParent true throws at
    // addView.
    View root = inflater.inflate(R.layout.home_messejours_add_sejour_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeMessejoursAddSejourActivityBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: id is stored before each lookup, so a break carries out the first missing id,
    // and the code after the block reports it.
    missingId: {
      id = R.id.home_messejours_add_sejour_layout;
      // ViewBindings.findChildViewById searches each child of the root in turn but not the root
      // itself, and returns null when the root is not a ViewGroup; a view with this id on the root
      // is therefore not found.
      ScrollView homeMessejoursAddSejourLayout = ViewBindings.findChildViewById(rootView, id);
      if (homeMessejoursAddSejourLayout == null) {
        break missingId;
      }

      id = R.id.home_messejours_add_sejour_to_explication;
      TextView homeMessejoursAddSejourToExplication = ViewBindings.findChildViewById(rootView, id);
      if (homeMessejoursAddSejourToExplication == null) {
        break missingId;
      }

      id = R.id.home_messejours_add_sejour_nom_textinput;
      EditText homeMessejoursAddSejourNomTextinput = ViewBindings.findChildViewById(rootView, id);
      if (homeMessejoursAddSejourNomTextinput == null) {
        break missingId;
      }

      id = R.id.home_messejours_add_sejour_dossier_textinput;
      EditText homeMessejoursAddSejourDossierTextinput = ViewBindings.findChildViewById(rootView, id);
      if (homeMessejoursAddSejourDossierTextinput == null) {
        break missingId;
      }

      id = R.id.home_messejours_add_sejour_to_layout;
      LinearLayout homeMessejoursAddSejourToLayout = ViewBindings.findChildViewById(rootView, id);
      if (homeMessejoursAddSejourToLayout == null) {
        break missingId;
      }

      id = R.id.home_messejours_add_sejour_date_debut;
      TextView homeMessejoursAddSejourDateDebut = ViewBindings.findChildViewById(rootView, id);
      if (homeMessejoursAddSejourDateDebut == null) {
        break missingId;
      }

      id = R.id.home_messejours_add_sejour_date_fin;
      TextView homeMessejoursAddSejourDateFin = ViewBindings.findChildViewById(rootView, id);
      if (homeMessejoursAddSejourDateFin == null) {
        break missingId;
      }

      id = R.id.home_messejours_add_sejour_tour_operateur_textinput;
      EditText homeMessejoursAddSejourTourOperateurTextinput = ViewBindings.findChildViewById(rootView, id);
      if (homeMessejoursAddSejourTourOperateurTextinput == null) {
        break missingId;
      }

      id = R.id.home_messejours_add_sejour_add_button;
      Button homeMessejoursAddSejourAddButton = ViewBindings.findChildViewById(rootView, id);
      if (homeMessejoursAddSejourAddButton == null) {
        break missingId;
      }

      // The included loader is looked up by the id on its include and checked as a plain View
      // before being bound.
      id = R.id.include_loader_layout;
      View includeLoaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeLoaderLayout == null) {
        break missingId;
      }
      // Runs only after this method's lookups succeed; an exception thrown inside
      // LoaderLayoutBinding.bind is not caught here and leaves this bind without a result.
      LoaderLayoutBinding binding_includeLoaderLayout = LoaderLayoutBinding.bind(includeLoaderLayout);

      // The LinearLayout cast runs last; a root of another type throws ClassCastException rather
      // than the missing-id message.
      return new HomeMessejoursAddSejourActivityBinding((LinearLayout) rootView, homeMessejoursAddSejourLayout, homeMessejoursAddSejourToExplication, homeMessejoursAddSejourNomTextinput, homeMessejoursAddSejourDossierTextinput, homeMessejoursAddSejourToLayout, homeMessejoursAddSejourDateDebut, homeMessejoursAddSejourDateFin, homeMessejoursAddSejourTourOperateurTextinput, homeMessejoursAddSejourAddButton, binding_includeLoaderLayout);
    }
    // If every view but home_messejours_add_sejour_add_button is present, id holds that button's
    // id and the message ends with its full resource name; getResourceName throws
    // Resources.NotFoundException for an id not in the resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
