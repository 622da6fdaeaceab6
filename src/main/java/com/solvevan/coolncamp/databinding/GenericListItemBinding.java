/*
 * Binds the generic_list_item layout, whose root is a MaterialCardView, and exposes its footer,
 * image container, title and subtitle texts, thumbnail, image slider and foreground layout as
 * fields. Callers inflate it through inflate, which ends in bind, or pass an inflated card to bind
 * directly. bind treats the root itself as cardView and searches for the remaining seven views by
 * id. It throws on the first one missing, so a returned object never holds nulls.
 */
package com.solvevan.coolncamp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.glide.slider.library.SliderLayout;
import com.google.android.material.card.MaterialCardView;
import com.solvevan.coolncamp.R;

public final class GenericListItemBinding implements ViewBinding {
  /**
   * Same object as cardView, because bind assigns both from the single view it receives.
   */
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Not looked up by id: it is the root card itself, so getRoot and this field always refer to one
   * instance.
   */
  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final FrameLayout footerLayout;

  @NonNull
  public final LinearLayout genericListItemImageLayout;

  @NonNull
  public final TextView genericListItemSoustitre;

  @NonNull
  public final ImageView genericListItemThumbnail;

  /**
   * Declared as SliderLayout, so the view under this id must be that class or a subclass, or bind
   * throws ClassCastException.
   */
  @NonNull
  public final SliderLayout genericListItemThumbnailCarroussel;

  @NonNull
  public final TextView genericListItemTitre;

  @NonNull
  public final ConstraintLayout genericListItemViewForeground;

  /**
   * Private, so instances come only from bind once all lookups have passed. It stores references
   * without checks.
   */
  private GenericListItemBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView cardView, @NonNull FrameLayout footerLayout,
      @NonNull LinearLayout genericListItemImageLayout, @NonNull TextView genericListItemSoustitre,
      @NonNull ImageView genericListItemThumbnail,
      @NonNull SliderLayout genericListItemThumbnailCarroussel, @NonNull TextView genericListItemTitre,
      @NonNull ConstraintLayout genericListItemViewForeground) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.footerLayout = footerLayout;
    this.genericListItemImageLayout = genericListItemImageLayout;
    this.genericListItemSoustitre = genericListItemSoustitre;
    this.genericListItemThumbnail = genericListItemThumbnail;
    this.genericListItemThumbnailCarroussel = genericListItemThumbnailCarroussel;
    this.genericListItemTitre = genericListItemTitre;
    this.genericListItemViewForeground = genericListItemViewForeground;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static GenericListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GenericListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only supplies layout params. The returned view is the
    // card, not the parent.
    View root = inflater.inflate(R.layout.generic_list_item, parent, false);
    // A true attachToParent with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding follows the attach, so on a failed lookup the card has already been added to the
    // parent.
    return bind(root);
  }

  @NonNull
  public static GenericListItemBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the shared error below, reporting its id.
    int id;
    missingId: {
      // Cast before any lookup, so a root that is not a MaterialCardView throws ClassCastException
      // immediately and never reaches the missing-id path.
      MaterialCardView cardView = (MaterialCardView) rootView;

      id = R.id.footer_layout;
      // ViewBindings.findChildViewById searches only the children of the card and their subtrees,
      // never the card itself.
      FrameLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.generic_list_item_image_layout;
      LinearLayout genericListItemImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (genericListItemImageLayout == null) {
        break missingId;
      }

      id = R.id.generic_list_item_soustitre;
      TextView genericListItemSoustitre = ViewBindings.findChildViewById(rootView, id);
      if (genericListItemSoustitre == null) {
        break missingId;
      }

      id = R.id.generic_list_item_thumbnail;
      ImageView genericListItemThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (genericListItemThumbnail == null) {
        break missingId;
      }

      id = R.id.generic_list_item_thumbnail_carroussel;
      // A view of another class under this id throws ClassCastException at this assignment rather
      // than being reported as missing.
      SliderLayout genericListItemThumbnailCarroussel = ViewBindings.findChildViewById(rootView, id);
      if (genericListItemThumbnailCarroussel == null) {
        break missingId;
      }

      id = R.id.generic_list_item_titre;
      TextView genericListItemTitre = ViewBindings.findChildViewById(rootView, id);
      if (genericListItemTitre == null) {
        break missingId;
      }

      id = R.id.generic_list_item_view_foreground;
      ConstraintLayout genericListItemViewForeground = ViewBindings.findChildViewById(rootView, id);
      if (genericListItemViewForeground == null) {
        break missingId;
      }

      // The root is cast a second time here, and that cast cannot fail, because the same object
      // already passed the cast at the top of the block.
      return new GenericListItemBinding((MaterialCardView) rootView, cardView, footerLayout,
          genericListItemImageLayout, genericListItemSoustitre, genericListItemThumbnail,
          genericListItemThumbnailCarroussel, genericListItemTitre, genericListItemViewForeground);
    }
    // Reports the last id attempted, in package:id/name form. Example: if only the foreground
    // layout is absent, the name ends in id/generic_list_item_view_foreground.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
