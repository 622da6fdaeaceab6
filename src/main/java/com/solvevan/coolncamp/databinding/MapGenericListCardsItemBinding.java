/*
 * Gives typed access to the views of one map_generic_list_cards_item layout. inflate creates the
 * tree and bind finds the six required views by id. bind returns a binding only when every one of
 * them exists, and otherwise throws with the name of the first missing id. The binding keeps only
 * these references, and each field stays bound to the view found at bind time.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.solvevan.coolncamp.R;

public final class MapGenericListCardsItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView;

  /**
   * Declared as a plain View, so any view type carrying the id generic_list_item_selected_marker
   * is accepted.
   */
  @NonNull
  public final View genericListItemSelectedMarker;

  @NonNull
  public final TextView genericListItemSoustitre;

  @NonNull
  public final ImageView genericListItemThumbnail;

  @NonNull
  public final TextView genericListItemTitre;

  @NonNull
  public final RelativeLayout genericListItemViewForeground;

  private MapGenericListCardsItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardView, @NonNull View genericListItemSelectedMarker,
      @NonNull TextView genericListItemSoustitre, @NonNull ImageView genericListItemThumbnail,
      @NonNull TextView genericListItemTitre,
      @NonNull RelativeLayout genericListItemViewForeground) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.genericListItemSelectedMarker = genericListItemSelectedMarker;
    this.genericListItemSoustitre = genericListItemSoustitre;
    this.genericListItemThumbnail = genericListItemThumbnail;
    this.genericListItemTitre = genericListItemTitre;
    this.genericListItemViewForeground = genericListItemViewForeground;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapGenericListCardsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapGenericListCardsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given it only lends layout parameters. The root is attached by addView only
    // when attachToParent is true, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.map_generic_list_cards_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapGenericListCardsItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run from card_view first to generic_list_item_view_foreground last, and the first
    // one that returns null breaks out with id still set to it. Example: a tree with no
    // generic_list_item_thumbnail leaves id as that id, so the titre and foreground ids are never
    // searched.
    missingId: {
      id = R.id.card_view;
      CardView cardView = rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.generic_list_item_selected_marker;
      View genericListItemSelectedMarker = rootView.findViewById(id);
      if (genericListItemSelectedMarker == null) {
        break missingId;
      }

      id = R.id.generic_list_item_soustitre;
      TextView genericListItemSoustitre = rootView.findViewById(id);
      if (genericListItemSoustitre == null) {
        break missingId;
      }

      id = R.id.generic_list_item_thumbnail;
      ImageView genericListItemThumbnail = rootView.findViewById(id);
      if (genericListItemThumbnail == null) {
        break missingId;
      }

      id = R.id.generic_list_item_titre;
      TextView genericListItemTitre = rootView.findViewById(id);
      if (genericListItemTitre == null) {
        break missingId;
      }

      id = R.id.generic_list_item_view_foreground;
      RelativeLayout genericListItemViewForeground = rootView.findViewById(id);
      if (genericListItemViewForeground == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout, and any other root type throws
      // ClassCastException.
      return new MapGenericListCardsItemBinding((ConstraintLayout) rootView, cardView,
          genericListItemSelectedMarker, genericListItemSoustitre, genericListItemThumbnail,
          genericListItemTitre, genericListItemViewForeground);
    }
    // Only a break reaches here, and the stored id becomes a resource name in the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
