/*
 * Collects typed references to the views of the map_hotes_cards_item layout. Its ids are searched
 * only inside the given root, so ids shared with other layouts, such as card_view, do not clash.
 * Callers inflate the layout or pass an existing tree to bind. bind checks six ids in order and
 * either constructs the binding or throws, naming the first id it could not find; the fields and
 * getRoot then always return those same views.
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
import com.solvevan.coolncamp.views.custom.HebergementIdentiteLayout;

public final class MapHotesCardsItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView itemDescription;

  /**
   * Typed as the custom HebergementIdentiteLayout, so the view with this id must be that class or
   * a subclass.
   */
  @NonNull
  public final HebergementIdentiteLayout mapMespromosIdentiteLayout;

  @NonNull
  public final View mapMespromosItemSelectedMarker;

  @NonNull
  public final ImageView mapMespromosItemThumbnail;

  @NonNull
  public final RelativeLayout mapMespromosItemViewForeground;

  private MapHotesCardsItemBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cardView,
      @NonNull TextView itemDescription,
      @NonNull HebergementIdentiteLayout mapMespromosIdentiteLayout,
      @NonNull View mapMespromosItemSelectedMarker, @NonNull ImageView mapMespromosItemThumbnail,
      @NonNull RelativeLayout mapMespromosItemViewForeground) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.itemDescription = itemDescription;
    this.mapMespromosIdentiteLayout = mapMespromosIdentiteLayout;
    this.mapMespromosItemSelectedMarker = mapMespromosItemSelectedMarker;
    this.mapMespromosItemThumbnail = mapMespromosItemThumbnail;
    this.mapMespromosItemViewForeground = mapMespromosItemViewForeground;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapHotesCardsItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the returned root is detached and has no container layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapHotesCardsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false. The addView below is the only attach and dereferences
    // parent, so attachToParent true with a null parent throws.
    View root = inflater.inflate(R.layout.map_hotes_cards_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapHotesCardsItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The first null lookup breaks out with id naming that view. Example: if item_description is
    // found but map_mespromos_identite_layout is not, id ends as
    // R.id.map_mespromos_identite_layout and the remaining three ids are skipped.
    missingId: {
      id = R.id.card_view;
      CardView cardView = rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.item_description;
      TextView itemDescription = rootView.findViewById(id);
      if (itemDescription == null) {
        break missingId;
      }

      id = R.id.map_mespromos_identite_layout;
      // Assigning the lookup to HebergementIdentiteLayout casts it, so a view of another class
      // with this id throws ClassCastException instead of breaking out.
      HebergementIdentiteLayout mapMespromosIdentiteLayout = rootView.findViewById(id);
      if (mapMespromosIdentiteLayout == null) {
        break missingId;
      }

      id = R.id.map_mespromos_item_selected_marker;
      View mapMespromosItemSelectedMarker = rootView.findViewById(id);
      if (mapMespromosItemSelectedMarker == null) {
        break missingId;
      }

      id = R.id.map_mespromos_item_thumbnail;
      ImageView mapMespromosItemThumbnail = rootView.findViewById(id);
      if (mapMespromosItemThumbnail == null) {
        break missingId;
      }

      id = R.id.map_mespromos_item_view_foreground;
      RelativeLayout mapMespromosItemViewForeground = rootView.findViewById(id);
      if (mapMespromosItemViewForeground == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new MapHotesCardsItemBinding((ConstraintLayout) rootView, cardView, itemDescription,
          mapMespromosIdentiteLayout, mapMespromosItemSelectedMarker, mapMespromosItemThumbnail,
          mapMespromosItemViewForeground);
    }
    // getResourceName resolves the missing id to its package:type/name form for the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
