/*
 * Holds typed references to four required views of one inflated layout: a video image, a slider, a
 * title text and a close view. The inflate methods create the tree and delegate to bind. bind
 * checks each view in order and throws NullPointerException with the resource name of the first
 * one missing. Otherwise it builds an immutable binding rooted at a RelativeLayout.
 */
package com.solvevan.coolncamp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.glide.slider.library.SliderLayout;
import com.solvevan.coolncamp.R;

/**
 * Typed handles for the views in sejour_detail_hebergement_bibliotheque_videos_activity.
 */
public final class SejourDetailHebergementBibliothequeVideosActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The single ImageView and the slider below are both required, so the layout must always provide
   * both.
   */
  @NonNull
  public final ImageView sejourDetailHebergementBibliothequeVideo;

  @NonNull
  public final SliderLayout sejourDetailHebergementBibliothequeVideoSlider;

  @NonNull
  public final TextView sejourDetailHebergementBibliothequeVideoTitre;

  /**
   * Uses the same R.id constant as the close view in the photos binding; each binding resolves it
   * within its own layout.
   */
  @NonNull
  public final ImageView sejourDetailHebergementBibliothequeClose;

  /**
   * Private and only reached from bind, after all four references are known to be non-null.
   */
  private SejourDetailHebergementBibliothequeVideosActivityBinding(@NonNull RelativeLayout rootView, @NonNull ImageView sejourDetailHebergementBibliothequeVideo, @NonNull SliderLayout sejourDetailHebergementBibliothequeVideoSlider, @NonNull TextView sejourDetailHebergementBibliothequeVideoTitre, @NonNull ImageView sejourDetailHebergementBibliothequeClose) {
    this.rootView = rootView;
    this.sejourDetailHebergementBibliothequeVideo = sejourDetailHebergementBibliothequeVideo;
    this.sejourDetailHebergementBibliothequeVideoSlider = sejourDetailHebergementBibliothequeVideoSlider;
    this.sejourDetailHebergementBibliothequeVideoTitre = sejourDetailHebergementBibliothequeVideoTitre;
    this.sejourDetailHebergementBibliothequeClose = sejourDetailHebergementBibliothequeClose;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SejourDetailHebergementBibliothequeVideosActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes are not resolved into
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SejourDetailHebergementBibliothequeVideosActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; attaching, if asked for, happens on the next lines.
    View root = inflater.inflate(R.layout.sejour_detail_hebergement_bibliotheque_videos_activity, parent, false);
    // parent must not be null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SejourDetailHebergementBibliothequeVideosActivityBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks to the throw after this block, leaving id on the view that was
    // missing.
    missingId: {
      id = R.id.sejour_detail_hebergement_bibliotheque_video;
      // View.findViewById also matches the root itself and searches the whole tree, unlike the
      // ViewBindings lookup in the photos binding; with a duplicated ID it returns the first match
      // it reaches.
      ImageView sejourDetailHebergementBibliothequeVideo = rootView.findViewById(id);
      if (sejourDetailHebergementBibliothequeVideo == null) {
        break missingId;
      }

      id = R.id.sejour_detail_hebergement_bibliotheque_video_slider;
      SliderLayout sejourDetailHebergementBibliothequeVideoSlider = rootView.findViewById(id);
      if (sejourDetailHebergementBibliothequeVideoSlider == null) {
        break missingId;
      }

      id = R.id.sejour_detail_hebergement_bibliotheque_video_titre;
      TextView sejourDetailHebergementBibliothequeVideoTitre = rootView.findViewById(id);
      if (sejourDetailHebergementBibliothequeVideoTitre == null) {
        break missingId;
      }

      id = R.id.sejour_detail_hebergement_bibliotheque_close;
      ImageView sejourDetailHebergementBibliothequeClose = rootView.findViewById(id);
      if (sejourDetailHebergementBibliothequeClose == null) {
        break missingId;
      }

      // Only reached when every lookup succeeded; the cast throws ClassCastException if the root
      // is not a RelativeLayout.
      return new SejourDetailHebergementBibliothequeVideosActivityBinding((RelativeLayout) rootView, sejourDetailHebergementBibliothequeVideo, sejourDetailHebergementBibliothequeVideoSlider, sejourDetailHebergementBibliothequeVideoTitre, sejourDetailHebergementBibliothequeClose);
    }
    // The message ends with the full resource name, such as
    // "<package>:id/sejour_detail_hebergement_bibliotheque_video_titre" when the title is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
