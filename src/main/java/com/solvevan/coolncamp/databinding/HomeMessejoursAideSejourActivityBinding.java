/*
 * Binds the home_messejours_aide_sejour_activity layout into seven typed references: a scroll
 * view, an autocomplete field, three edit texts, a button and the included loader, which is
 * wrapped in LoaderLayoutBinding. Callers get it from inflate, which creates the tree and calls
 * bind, or from bind on an existing tree. bind uses ViewBindings.findChildViewById for each id in
 * a fixed order and calls the private constructor once all are found. Otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package com.solvevan.coolncamp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.solvevan.coolncamp.R;

/**
 * Typed handles for the views in home_messejours_aide_sejour_activity.
 */
public final class HomeMessejoursAideSejourActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ScrollView homeMessejoursAideSejourLayout;

  /**
   * Typed as AutoCompleteTextView, so a plain EditText under this id makes the assignment in bind
   * throw ClassCastException.
   */
  @NonNull
  public final AutoCompleteTextView homeMessejoursAideSejourCampingAutocomplete;

  @NonNull
  public final EditText homeMessejoursAideSejourNomTextinput;

  @NonNull
  public final EditText homeMessejoursAideSejourDossierTextinput;

  @NonNull
  public final EditText homeMessejoursAideSejourMessageTextinput;

  @NonNull
  public final Button homeMessejoursAideSejourEnvoyerButton;

  /**
   * Nested binding for the included loader; its views are reached through this object's fields.
   */
  @NonNull
  public final LoaderLayoutBinding includeLoaderLayout;

  /**
   * Private, so only bind creates instances, and only after its null checks.
   */
  private HomeMessejoursAideSejourActivityBinding(@NonNull LinearLayout rootView, @NonNull ScrollView homeMessejoursAideSejourLayout, @NonNull AutoCompleteTextView homeMessejoursAideSejourCampingAutocomplete, @NonNull EditText homeMessejoursAideSejourNomTextinput, @NonNull EditText homeMessejoursAideSejourDossierTextinput, @NonNull EditText homeMessejoursAideSejourMessageTextinput, @NonNull Button homeMessejoursAideSejourEnvoyerButton, @NonNull LoaderLayoutBinding includeLoaderLayout) {
    this.rootView = rootView;
    this.homeMessejoursAideSejourLayout = homeMessejoursAideSejourLayout;
    this.homeMessejoursAideSejourCampingAutocomplete = homeMessejoursAideSejourCampingAutocomplete;
    this.homeMessejoursAideSejourNomTextinput = homeMessejoursAideSejourNomTextinput;
    this.homeMessejoursAideSejourDossierTextinput = homeMessejoursAideSejourDossierTextinput;
    this.homeMessejoursAideSejourMessageTextinput = homeMessejoursAideSejourMessageTextinput;
    this.homeMessejoursAideSejourEnvoyerButton = homeMessejoursAideSejourEnvoyerButton;
    this.includeLoaderLayout = includeLoaderLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeMessejoursAideSejourActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflate(inflater, null, false), which gives a detached tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeMessejoursAideSejourActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never lets the inflater attach; the addView below does it instead, so bind still receives
    // the inflated root. attachToParent true needs a non-null parent, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.home_messejours_aide_sejour_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeMessejoursAideSejourActivityBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so breaking out leaves it naming the first missing view; with
    // both the message field and the button absent, only the message field's id is reported.
    missingId: {
      id = R.id.home_messejours_aide_sejour_layout;
      // Searches only the root's children, so the root's own id cannot satisfy this lookup; a root
      // that is not a ViewGroup gives null and fails at this first check.
      ScrollView homeMessejoursAideSejourLayout = ViewBindings.findChildViewById(rootView, id);
      if (homeMessejoursAideSejourLayout == null) {
        break missingId;
      }

      id = R.id.home_messejours_aide_sejour_camping_autocomplete;
      AutoCompleteTextView homeMessejoursAideSejourCampingAutocomplete = ViewBindings.findChildViewById(rootView, id);
      if (homeMessejoursAideSejourCampingAutocomplete == null) {
        break missingId;
      }

      id = R.id.home_messejours_aide_sejour_nom_textinput;
      EditText homeMessejoursAideSejourNomTextinput = ViewBindings.findChildViewById(rootView, id);
      if (homeMessejoursAideSejourNomTextinput == null) {
        break missingId;
      }

      id = R.id.home_messejours_aide_sejour_dossier_textinput;
      EditText homeMessejoursAideSejourDossierTextinput = ViewBindings.findChildViewById(rootView, id);
      if (homeMessejoursAideSejourDossierTextinput == null) {
        break missingId;
      }

      id = R.id.home_messejours_aide_sejour_message_textinput;
      EditText homeMessejoursAideSejourMessageTextinput = ViewBindings.findChildViewById(rootView, id);
      if (homeMessejoursAideSejourMessageTextinput == null) {
        break missingId;
      }

      id = R.id.home_messejours_aide_sejour_envoyer_button;
      Button homeMessejoursAideSejourEnvoyerButton = ViewBindings.findChildViewById(rootView, id);
      if (homeMessejoursAideSejourEnvoyerButton == null) {
        break missingId;
      }

      id = R.id.include_loader_layout;
      // Looked up as a plain View because it is only handed to LoaderLayoutBinding.bind, which
      // builds the nested binding.
      View includeLoaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeLoaderLayout == null) {
        break missingId;
      }
      LoaderLayoutBinding binding_includeLoaderLayout = LoaderLayoutBinding.bind(includeLoaderLayout);

      // The root cast comes last, so a non-LinearLayout root yields ClassCastException only when
      // every view exists.
      return new HomeMessejoursAideSejourActivityBinding((LinearLayout) rootView, homeMessejoursAideSejourLayout, homeMessejoursAideSejourCampingAutocomplete, homeMessejoursAideSejourNomTextinput, homeMessejoursAideSejourDossierTextinput, homeMessejoursAideSejourMessageTextinput, homeMessejoursAideSejourEnvoyerButton, binding_includeLoaderLayout);
    }
    // getResourceName gives the package:type/name string for the message and throws
    // Resources.NotFoundException for an unknown id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
