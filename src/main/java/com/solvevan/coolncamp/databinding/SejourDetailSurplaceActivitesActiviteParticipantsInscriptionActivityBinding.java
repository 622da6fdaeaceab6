/*
 * Holds typed references to the views that this class requires from one inflated layout, so
 * callers reach them without looking up IDs themselves. A caller gets an instance from inflate,
 * which inflates the layout and passes its root to bind, or calls bind directly on a view tree it
 * already has. bind resolves each required ID in a fixed order and wraps the included loader
 * section in its own binding. It then either builds the instance with all references or throws,
 * naming the first ID it did not find. The instance keeps nothing beyond these final references,
 * so it does not change after construction.
 */
package com.solvevan.coolncamp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solvevan.coolncamp.R;

/**
 * Implements ViewBinding so code that only knows the interface can still reach the root through
 * getRoot. The constructor is private, so instances come only from bind, directly or through
 * inflate. Each public field is final and non-null once built.
 */
public final class SejourDetailSurplaceActivitesActiviteParticipantsInscriptionActivityBinding
    implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, typed as LinearLayout. bind casts the view it
   * receives to that type, so a root of any other type fails there.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * A binding for the included loader layout rather than a plain View. bind passes the view found
   * under include_loader_layout to LoaderLayoutBinding.bind, so that section's own children are
   * reached through this object.
   */
  @NonNull
  public final LoaderLayoutBinding includeLoaderLayout;

  @NonNull
  public final EditText sejourDetailSurplaceActivitesInscriptionAllergies;

  @NonNull
  public final Button sejourDetailSurplaceActivitesInscriptionCancelButton;

  @NonNull
  public final EditText sejourDetailSurplaceActivitesInscriptionCommentaires;

  @NonNull
  public final EditText sejourDetailSurplaceActivitesInscriptionDateDeNaissance;

  @NonNull
  public final ImageButton sejourDetailSurplaceActivitesInscriptionDateDeNaissanceButton;

  @NonNull
  public final EditText sejourDetailSurplaceActivitesInscriptionEmail;

  @NonNull
  public final RadioButton sejourDetailSurplaceActivitesInscriptionGenreFemme;

  @NonNull
  public final ImageView sejourDetailSurplaceActivitesInscriptionGenreFemmeImage;

  @NonNull
  public final RadioGroup sejourDetailSurplaceActivitesInscriptionGenreGroup;

  @NonNull
  public final RadioButton sejourDetailSurplaceActivitesInscriptionGenreHomme;

  @NonNull
  public final ImageView sejourDetailSurplaceActivitesInscriptionGenreHommeImage;

  @NonNull
  public final Spinner sejourDetailSurplaceActivitesInscriptionLangueSpinner;

  @NonNull
  public final LinearLayout sejourDetailSurplaceActivitesInscriptionLayout;

  @NonNull
  public final ImageView sejourDetailSurplaceActivitesInscriptionLeaveImage;

  @NonNull
  public final TextView sejourDetailSurplaceActivitesInscriptionLeaveLabel;

  @NonNull
  public final LinearLayout sejourDetailSurplaceActivitesInscriptionLeaveLayout;

  @NonNull
  public final EditText sejourDetailSurplaceActivitesInscriptionNom;

  @NonNull
  public final Button sejourDetailSurplaceActivitesInscriptionOkButton;

  @NonNull
  public final EditText sejourDetailSurplaceActivitesInscriptionPrenom;

  @NonNull
  public final ImageView sejourDetailSurplaceActivitesInscriptionSwimImage;

  @NonNull
  public final TextView sejourDetailSurplaceActivitesInscriptionSwimLabel;

  @NonNull
  public final LinearLayout sejourDetailSurplaceActivitesInscriptionSwimLayout;

  @NonNull
  public final EditText sejourDetailSurplaceActivitesInscriptionTelephoneMobile;

  private SejourDetailSurplaceActivitesActiviteParticipantsInscriptionActivityBinding(
      @NonNull LinearLayout rootView, @NonNull LoaderLayoutBinding includeLoaderLayout,
      @NonNull EditText sejourDetailSurplaceActivitesInscriptionAllergies,
      @NonNull Button sejourDetailSurplaceActivitesInscriptionCancelButton,
      @NonNull EditText sejourDetailSurplaceActivitesInscriptionCommentaires,
      @NonNull EditText sejourDetailSurplaceActivitesInscriptionDateDeNaissance,
      @NonNull ImageButton sejourDetailSurplaceActivitesInscriptionDateDeNaissanceButton,
      @NonNull EditText sejourDetailSurplaceActivitesInscriptionEmail,
      @NonNull RadioButton sejourDetailSurplaceActivitesInscriptionGenreFemme,
      @NonNull ImageView sejourDetailSurplaceActivitesInscriptionGenreFemmeImage,
      @NonNull RadioGroup sejourDetailSurplaceActivitesInscriptionGenreGroup,
      @NonNull RadioButton sejourDetailSurplaceActivitesInscriptionGenreHomme,
      @NonNull ImageView sejourDetailSurplaceActivitesInscriptionGenreHommeImage,
      @NonNull Spinner sejourDetailSurplaceActivitesInscriptionLangueSpinner,
      @NonNull LinearLayout sejourDetailSurplaceActivitesInscriptionLayout,
      @NonNull ImageView sejourDetailSurplaceActivitesInscriptionLeaveImage,
      @NonNull TextView sejourDetailSurplaceActivitesInscriptionLeaveLabel,
      @NonNull LinearLayout sejourDetailSurplaceActivitesInscriptionLeaveLayout,
      @NonNull EditText sejourDetailSurplaceActivitesInscriptionNom,
      @NonNull Button sejourDetailSurplaceActivitesInscriptionOkButton,
      @NonNull EditText sejourDetailSurplaceActivitesInscriptionPrenom,
      @NonNull ImageView sejourDetailSurplaceActivitesInscriptionSwimImage,
      @NonNull TextView sejourDetailSurplaceActivitesInscriptionSwimLabel,
      @NonNull LinearLayout sejourDetailSurplaceActivitesInscriptionSwimLayout,
      @NonNull EditText sejourDetailSurplaceActivitesInscriptionTelephoneMobile) {
    // Each field is final and set exactly once here, so the order of these assignments has no
    // effect.
    this.rootView = rootView;
    this.includeLoaderLayout = includeLoaderLayout;
    this.sejourDetailSurplaceActivitesInscriptionAllergies = sejourDetailSurplaceActivitesInscriptionAllergies;
    this.sejourDetailSurplaceActivitesInscriptionCancelButton = sejourDetailSurplaceActivitesInscriptionCancelButton;
    this.sejourDetailSurplaceActivitesInscriptionCommentaires = sejourDetailSurplaceActivitesInscriptionCommentaires;
    this.sejourDetailSurplaceActivitesInscriptionDateDeNaissance = sejourDetailSurplaceActivitesInscriptionDateDeNaissance;
    this.sejourDetailSurplaceActivitesInscriptionDateDeNaissanceButton = sejourDetailSurplaceActivitesInscriptionDateDeNaissanceButton;
    this.sejourDetailSurplaceActivitesInscriptionEmail = sejourDetailSurplaceActivitesInscriptionEmail;
    this.sejourDetailSurplaceActivitesInscriptionGenreFemme = sejourDetailSurplaceActivitesInscriptionGenreFemme;
    this.sejourDetailSurplaceActivitesInscriptionGenreFemmeImage = sejourDetailSurplaceActivitesInscriptionGenreFemmeImage;
    this.sejourDetailSurplaceActivitesInscriptionGenreGroup = sejourDetailSurplaceActivitesInscriptionGenreGroup;
    this.sejourDetailSurplaceActivitesInscriptionGenreHomme = sejourDetailSurplaceActivitesInscriptionGenreHomme;
    this.sejourDetailSurplaceActivitesInscriptionGenreHommeImage = sejourDetailSurplaceActivitesInscriptionGenreHommeImage;
    this.sejourDetailSurplaceActivitesInscriptionLangueSpinner = sejourDetailSurplaceActivitesInscriptionLangueSpinner;
    this.sejourDetailSurplaceActivitesInscriptionLayout = sejourDetailSurplaceActivitesInscriptionLayout;
    this.sejourDetailSurplaceActivitesInscriptionLeaveImage = sejourDetailSurplaceActivitesInscriptionLeaveImage;
    this.sejourDetailSurplaceActivitesInscriptionLeaveLabel = sejourDetailSurplaceActivitesInscriptionLeaveLabel;
    this.sejourDetailSurplaceActivitesInscriptionLeaveLayout = sejourDetailSurplaceActivitesInscriptionLeaveLayout;
    this.sejourDetailSurplaceActivitesInscriptionNom = sejourDetailSurplaceActivitesInscriptionNom;
    this.sejourDetailSurplaceActivitesInscriptionOkButton = sejourDetailSurplaceActivitesInscriptionOkButton;
    this.sejourDetailSurplaceActivitesInscriptionPrenom = sejourDetailSurplaceActivitesInscriptionPrenom;
    this.sejourDetailSurplaceActivitesInscriptionSwimImage = sejourDetailSurplaceActivitesInscriptionSwimImage;
    this.sejourDetailSurplaceActivitesInscriptionSwimLabel = sejourDetailSurplaceActivitesInscriptionSwimLabel;
    this.sejourDetailSurplaceActivitesInscriptionSwimLayout = sejourDetailSurplaceActivitesInscriptionSwimLayout;
    this.sejourDetailSurplaceActivitesInscriptionTelephoneMobile = sejourDetailSurplaceActivitesInscriptionTelephoneMobile;
  }

  /**
   * Returns the same LinearLayout on every call: the view that was passed to bind, which for
   * inflate is the freshly inflated layout root.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for the three-argument form with no parent and no attachment. With a null parent the
   * inflater cannot build layout params for the root, so the root's layout attributes from the XML
   * are not applied.
   */
  @NonNull
  public static SejourDetailSurplaceActivitesActiviteParticipantsInscriptionActivityBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and binds it in one step. When attachToParent is true, parent must not be
   * null, because the root is then added to it through parent.addView.
   */
  @NonNull
  public static SejourDetailSurplaceActivitesActiviteParticipantsInscriptionActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params suited to that
    // parent from the root's XML attributes. The actual attaching is left to the step below.
    View root = inflater.inflate(R.layout.sejour_detail_surplace_activites_activite_participants_inscription_activity, parent, false);
    // Attaching here, after inflation, keeps root pointing at the inflated layout itself. When the
    // inflater attaches, its return value is the parent instead, and binding that would search the
    // wrong tree.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attachment. findViewById searches only root and its descendants, so
    // views elsewhere in the parent are never matched.
    return bind(root);
  }

  /**
   * Resolves each required ID under rootView and returns a complete binding, or throws; it never
   * returns null or a partly filled binding. If a view exists under an ID but has a different
   * class, the assignment fails with ClassCastException, because findViewById takes its return
   * type from the variable it is assigned to.
   */
  @NonNull
  public static SejourDetailSurplaceActivitesActiviteParticipantsInscriptionActivityBinding bind(
      @NonNull View rootView) {
    // Updated before every lookup so that, after a break, it still holds the ID that failed and
    // the message below can name it.
    int id;
    // Every failed lookup breaks out of this labeled block, skips the return at its end and falls
    // through to the exception. Only a run in which all lookups succeed reaches the constructor.
    missingId: {
      View includeLoaderLayout;
      id = R.id.include_loader_layout;
      // The include is looked up as a plain View first, because its null check has to come before
      // it is wrapped.
      includeLoaderLayout = rootView.findViewById(id);
      if (includeLoaderLayout == null) {
        break missingId;
      }
      // Any exception thrown inside LoaderLayoutBinding.bind propagates straight out of this
      // method and bypasses the missingId message below.
      LoaderLayoutBinding binding_includeLoaderLayout = LoaderLayoutBinding.bind(includeLoaderLayout);

      // Lookups run in this fixed order, so when several IDs are absent the exception names the
      // first. For example, if both allergies and email are missing, id still holds the allergies
      // ID when the break happens, and that name is reported.
      id = R.id.sejour_detail_surplace_activites_inscription_allergies;
      EditText sejourDetailSurplaceActivitesInscriptionAllergies = rootView.findViewById(id);
      if (sejourDetailSurplaceActivitesInscriptionAllergies == null) {
        break missingId;
      }

      id = R.id.sejour_detail_surplace_activites_inscription_cancel_button;
      Button sejourDetailSurplaceActivitesInscriptionCancelButton = rootView.findViewById(id);
      if (sejourDetailSurplaceActivitesInscriptionCancelButton == null) {
        break missingId;
      }

      id = R.id.sejour_detail_surplace_activites_inscription_commentaires;
      EditText sejourDetailSurplaceActivitesInscriptionCommentaires = rootView.findViewById(id);
      if (sejourDetailSurplaceActivitesInscriptionCommentaires == null) {
        break missingId;
      }

      id = R.id.sejour_detail_surplace_activites_inscription_date_de_naissance;
      EditText sejourDetailSurplaceActivitesInscriptionDateDeNaissance = rootView.findViewById(id);
      if (sejourDetailSurplaceActivitesInscriptionDateDeNaissance == null) {
        break missingId;
      }

      id = R.id.sejour_detail_surplace_activites_inscription_date_de_naissance_button;
      ImageButton sejourDetailSurplaceActivitesInscriptionDateDeNaissanceButton = rootView.findViewById(id);
      if (sejourDetailSurplaceActivitesInscriptionDateDeNaissanceButton == null) {
        break missingId;
      }

      id = R.id.sejour_detail_surplace_activites_inscription_email;
      EditText sejourDetailSurplaceActivitesInscriptionEmail = rootView.findViewById(id);
      if (sejourDetailSurplaceActivitesInscriptionEmail == null) {
        break missingId;
      }

      id = R.id.sejour_detail_surplace_activites_inscription_genre_femme;
      RadioButton sejourDetailSurplaceActivitesInscriptionGenreFemme = rootView.findViewById(id);
      if (sejourDetailSurplaceActivitesInscriptionGenreFemme == null) {
        break missingId;
      }

      id = R.id.sejour_detail_surplace_activites_inscription_genre_femme_image;
      ImageView sejourDetailSurplaceActivitesInscriptionGenreFemmeImage = rootView.findViewById(id);
      if (sejourDetailSurplaceActivitesInscriptionGenreFemmeImage == null) {
        break missingId;
      }

      // The RadioGroup and the two RadioButtons under the GenreFemme and GenreHomme IDs are each
      // looked up by their own ID. bind does not check how they are nested relative to one
      // another.
      id = R.id.sejour_detail_surplace_activites_inscription_genre_group;
      RadioGroup sejourDetailSurplaceActivitesInscriptionGenreGroup = rootView.findViewById(id);
      if (sejourDetailSurplaceActivitesInscriptionGenreGroup == null) {
        break missingId;
      }

      id = R.id.sejour_detail_surplace_activites_inscription_genre_homme;
      RadioButton sejourDetailSurplaceActivitesInscriptionGenreHomme = rootView.findViewById(id);
      if (sejourDetailSurplaceActivitesInscriptionGenreHomme == null) {
        break missingId;
      }

      id = R.id.sejour_detail_surplace_activites_inscription_genre_homme_image;
      ImageView sejourDetailSurplaceActivitesInscriptionGenreHommeImage = rootView.findViewById(id);
      if (sejourDetailSurplaceActivitesInscriptionGenreHommeImage == null) {
        break missingId;
      }

      id = R.id.sejour_detail_surplace_activites_inscription_langue_spinner;
      Spinner sejourDetailSurplaceActivitesInscriptionLangueSpinner = rootView.findViewById(id);
      if (sejourDetailSurplaceActivitesInscriptionLangueSpinner == null) {
        break missingId;
      }

      id = R.id.sejour_detail_surplace_activites_inscription_layout;
      LinearLayout sejourDetailSurplaceActivitesInscriptionLayout = rootView.findViewById(id);
      if (sejourDetailSurplaceActivitesInscriptionLayout == null) {
        break missingId;
      }

      id = R.id.sejour_detail_surplace_activites_inscription_leave_image;
      ImageView sejourDetailSurplaceActivitesInscriptionLeaveImage = rootView.findViewById(id);
      if (sejourDetailSurplaceActivitesInscriptionLeaveImage == null) {
        break missingId;
      }

      id = R.id.sejour_detail_surplace_activites_inscription_leave_label;
      TextView sejourDetailSurplaceActivitesInscriptionLeaveLabel = rootView.findViewById(id);
      if (sejourDetailSurplaceActivitesInscriptionLeaveLabel == null) {
        break missingId;
      }

      id = R.id.sejour_detail_surplace_activites_inscription_leave_layout;
      LinearLayout sejourDetailSurplaceActivitesInscriptionLeaveLayout = rootView.findViewById(id);
      if (sejourDetailSurplaceActivitesInscriptionLeaveLayout == null) {
        break missingId;
      }

      id = R.id.sejour_detail_surplace_activites_inscription_nom;
      EditText sejourDetailSurplaceActivitesInscriptionNom = rootView.findViewById(id);
      if (sejourDetailSurplaceActivitesInscriptionNom == null) {
        break missingId;
      }

      id = R.id.sejour_detail_surplace_activites_inscription_ok_button;
      Button sejourDetailSurplaceActivitesInscriptionOkButton = rootView.findViewById(id);
      if (sejourDetailSurplaceActivitesInscriptionOkButton == null) {
        break missingId;
      }

      id = R.id.sejour_detail_surplace_activites_inscription_prenom;
      EditText sejourDetailSurplaceActivitesInscriptionPrenom = rootView.findViewById(id);
      if (sejourDetailSurplaceActivitesInscriptionPrenom == null) {
        break missingId;
      }

      id = R.id.sejour_detail_surplace_activites_inscription_swim_image;
      ImageView sejourDetailSurplaceActivitesInscriptionSwimImage = rootView.findViewById(id);
      if (sejourDetailSurplaceActivitesInscriptionSwimImage == null) {
        break missingId;
      }

      id = R.id.sejour_detail_surplace_activites_inscription_swim_label;
      TextView sejourDetailSurplaceActivitesInscriptionSwimLabel = rootView.findViewById(id);
      if (sejourDetailSurplaceActivitesInscriptionSwimLabel == null) {
        break missingId;
      }

      id = R.id.sejour_detail_surplace_activites_inscription_swim_layout;
      LinearLayout sejourDetailSurplaceActivitesInscriptionSwimLayout = rootView.findViewById(id);
      if (sejourDetailSurplaceActivitesInscriptionSwimLayout == null) {
        break missingId;
      }

      // The last lookup. Once it passes, the value left in id is no longer read.
      id = R.id.sejour_detail_surplace_activites_inscription_telephone_mobile;
      EditText sejourDetailSurplaceActivitesInscriptionTelephoneMobile = rootView.findViewById(id);
      if (sejourDetailSurplaceActivitesInscriptionTelephoneMobile == null) {
        break missingId;
      }

      // The cast comes only after every lookup has passed, so a root that is not a LinearLayout
      // raises ClassCastException here rather than the missing-ID exception. The argument order
      // must match the constructor's parameter list. Many parameters share a type, such as the
      // EditTexts, so a swap would still compile but would bind fields to the wrong views.
      return new SejourDetailSurplaceActivitesActiviteParticipantsInscriptionActivityBinding((LinearLayout) rootView,
          binding_includeLoaderLayout, sejourDetailSurplaceActivitesInscriptionAllergies,
          sejourDetailSurplaceActivitesInscriptionCancelButton,
          sejourDetailSurplaceActivitesInscriptionCommentaires,
          sejourDetailSurplaceActivitesInscriptionDateDeNaissance,
          sejourDetailSurplaceActivitesInscriptionDateDeNaissanceButton,
          sejourDetailSurplaceActivitesInscriptionEmail,
          sejourDetailSurplaceActivitesInscriptionGenreFemme,
          sejourDetailSurplaceActivitesInscriptionGenreFemmeImage,
          sejourDetailSurplaceActivitesInscriptionGenreGroup,
          sejourDetailSurplaceActivitesInscriptionGenreHomme,
          sejourDetailSurplaceActivitesInscriptionGenreHommeImage,
          sejourDetailSurplaceActivitesInscriptionLangueSpinner,
          sejourDetailSurplaceActivitesInscriptionLayout,
          sejourDetailSurplaceActivitesInscriptionLeaveImage,
          sejourDetailSurplaceActivitesInscriptionLeaveLabel,
          sejourDetailSurplaceActivitesInscriptionLeaveLayout,
          sejourDetailSurplaceActivitesInscriptionNom,
          sejourDetailSurplaceActivitesInscriptionOkButton,
          sejourDetailSurplaceActivitesInscriptionPrenom,
          sejourDetailSurplaceActivitesInscriptionSwimImage,
          sejourDetailSurplaceActivitesInscriptionSwimLabel,
          sejourDetailSurplaceActivitesInscriptionSwimLayout,
          sejourDetailSurplaceActivitesInscriptionTelephoneMobile);
    }
    // Turns the numeric ID into its package:type/entry resource name so the message identifies the
    // view by its layout ID. The name comes from the Resources reached through rootView.
    String missingId = rootView.getResources().getResourceName(id);
    // Raised as a NullPointerException whose message is the fixed prefix followed by that resource
    // name. A caller gets no binding at all when any required view is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
