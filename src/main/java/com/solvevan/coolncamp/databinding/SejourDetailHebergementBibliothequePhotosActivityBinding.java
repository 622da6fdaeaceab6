/*
 * Holds non-null references to five views of one inflated layout: a close view, a single photo
 * view, left and right arrows, and a photo slider. Both inflate methods create the view tree and
 * pass it to bind. bind looks the five views up in turn and throws NullPointerException naming the
 * first one that is absent. Otherwise it returns an immutable binding whose root is a
 * RelativeLayout.
 */
package com.solvevan.coolncamp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.glide.slider.library.SliderLayout;
import com.solvevan.coolncamp.R;

/**
 * Typed handles for the views in sejour_detail_hebergement_bibliotheque_photos_activity: one photo
 * or a slider of photos with its two arrows, and the close button.
 */
public final class SejourDetailHebergementBibliothequePhotosActivityBinding implements ViewBinding {
  /**
   * Same object that getRoot returns, cast to RelativeLayout in bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView sejourDetailHebergementBibliothequeClose;

  /**
   * bind requires both this single ImageView and the slider, so every version of the layout must
   * contain both.
   */
  @NonNull
  public final ImageView sejourDetailHebergementBibliothequePhoto;

  /**
   * Both arrows are required ImageViews; the binding attaches no click handling to them.
   */
  @NonNull
  public final ImageView sejourDetailHebergementBibliothequePhotoNavLeft;

  @NonNull
  public final ImageView sejourDetailHebergementBibliothequePhotoNavRight;

  /**
   * The binding does not configure the slider; it only returns the instance found in the layout.
   */
  @NonNull
  public final SliderLayout sejourDetailHebergementBibliothequePhotoSlider;

  /**
   * Only bind calls this, after every reference has been checked for null.
   */
  private SejourDetailHebergementBibliothequePhotosActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView sejourDetailHebergementBibliothequeClose,
      @NonNull ImageView sejourDetailHebergementBibliothequePhoto,
      @NonNull ImageView sejourDetailHebergementBibliothequePhotoNavLeft,
      @NonNull ImageView sejourDetailHebergementBibliothequePhotoNavRight,
      @NonNull SliderLayout sejourDetailHebergementBibliothequePhotoSlider) {
    this.rootView = rootView;
    this.sejourDetailHebergementBibliothequeClose = sejourDetailHebergementBibliothequeClose;
    this.sejourDetailHebergementBibliothequePhoto = sejourDetailHebergementBibliothequePhoto;
    this.sejourDetailHebergementBibliothequePhotoNavLeft = sejourDetailHebergementBibliothequePhotoNavLeft;
    this.sejourDetailHebergementBibliothequePhotoNavRight = sejourDetailHebergementBibliothequePhotoNavRight;
    this.sejourDetailHebergementBibliothequePhotoSlider = sejourDetailHebergementBibliothequePhotoSlider;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SejourDetailHebergementBibliothequePhotosActivityBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_ attributes are not turned into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SejourDetailHebergementBibliothequePhotosActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the root manually below; parent, when given, only shapes
    // the root's LayoutParams here.
    View root = inflater.inflate(R.layout.sejour_detail_hebergement_bibliotheque_photos_activity, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SejourDetailHebergementBibliothequePhotosActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed check breaks to the throw after this block, with id still set to the view that was
    // looked up last.
    missingId: {
      id = R.id.sejour_detail_hebergement_bibliotheque_close;
      // Searches below the root only; a view carrying this ID on the root itself would not be
      // found.
      ImageView sejourDetailHebergementBibliothequeClose = ViewBindings.findChildViewById(rootView, id);
      if (sejourDetailHebergementBibliothequeClose == null) {
        break missingId;
      }

      id = R.id.sejour_detail_hebergement_bibliotheque_photo;
      ImageView sejourDetailHebergementBibliothequePhoto = ViewBindings.findChildViewById(rootView, id);
      if (sejourDetailHebergementBibliothequePhoto == null) {
        break missingId;
      }

      id = R.id.sejour_detail_hebergement_bibliotheque_photo_nav_left;
      ImageView sejourDetailHebergementBibliothequePhotoNavLeft = ViewBindings.findChildViewById(rootView, id);
      if (sejourDetailHebergementBibliothequePhotoNavLeft == null) {
        break missingId;
      }

      id = R.id.sejour_detail_hebergement_bibliotheque_photo_nav_right;
      ImageView sejourDetailHebergementBibliothequePhotoNavRight = ViewBindings.findChildViewById(rootView, id);
      if (sejourDetailHebergementBibliothequePhotoNavRight == null) {
        break missingId;
      }

      id = R.id.sejour_detail_hebergement_bibliotheque_photo_slider;
      SliderLayout sejourDetailHebergementBibliothequePhotoSlider = ViewBindings.findChildViewById(rootView, id);
      if (sejourDetailHebergementBibliothequePhotoSlider == null) {
        break missingId;
      }

      // All five views were found; the cast fails with ClassCastException if the root is some
      // other layout type.
      return new SejourDetailHebergementBibliothequePhotosActivityBinding((RelativeLayout) rootView,
          sejourDetailHebergementBibliothequeClose, sejourDetailHebergementBibliothequePhoto,
          sejourDetailHebergementBibliothequePhotoNavLeft,
          sejourDetailHebergementBibliothequePhotoNavRight,
          sejourDetailHebergementBibliothequePhotoSlider);
    }
    // Builds the error text from the ID's full resource name, for instance a missing left arrow is
    // reported as "<package>:id/sejour_detail_hebergement_bibliotheque_photo_nav_left".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
