/*
 * Binds one home_messejours_item card into thirteen typed public references, where the root is a
 * CardView and the card field points at that same root. inflate creates the card and passes it to
 * bind. bind finds each child with View.findViewById in a fixed order and calls the private
 * constructor when all are present. Otherwise it throws a NullPointerException naming the first
 * missing id. Two fields use the app's own HebergementIdentiteLayout and FlowLayout classes, so
 * the layout must declare those classes or subclasses for the typed assignments to succeed.
 */
package com.solvevan.coolncamp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.solvevan.coolncamp.R;
import com.solvevan.coolncamp.views.custom.HebergementIdentiteLayout;
import com.solvevan.coolncamp.views.util.FlowLayout;

/**
 * Typed handles for the views in home_messejours_item, one card of the user's stays. The root is
 * the card itself.
 */
public final class HomeMessejoursItemBinding implements ViewBinding {
  /**
   * Returned by getRoot as a CardView; the same object is also exposed as
   * homeMessejoursItemCardView.
   */
  @NonNull
  private final CardView rootView;

  /**
   * Declared with the app's HebergementIdentiteLayout type; a view of another class under this id
   * makes the assignment in bind throw ClassCastException.
   */
  @NonNull
  public final HebergementIdentiteLayout homeMessejoursIdentiteLayout;

  @NonNull
  public final LinearLayout homeMessejoursIdentiteLayoutSimplifie;

  @NonNull
  public final FlowLayout homeMessejoursItemBadgeLayout;

  /**
   * No id lookup backs this field: bind fills it by casting the root, so this field and getRoot
   * return the same instance.
   */
  @NonNull
  public final CardView homeMessejoursItemCardView;

  @NonNull
  public final TextView homeMessejoursItemDates;

  @NonNull
  public final LinearLayout homeMessejoursItemHebergementFlexbox;

  @NonNull
  public final TextView homeMessejoursItemHebergementNom;

  @NonNull
  public final ImageView homeMessejoursItemHebergementQualiteLogo;

  @NonNull
  public final TextView homeMessejoursItemHoteEtoiles;

  @NonNull
  public final TextView homeMessejoursItemHoteLieu;

  @NonNull
  public final TextView homeMessejoursItemHoteNom;

  @NonNull
  public final TextView homeMessejoursItemNumeroDossier;

  @NonNull
  public final ImageView homeMessejoursItemThumbnail;

  /**
   * Private, so only bind builds instances; it stores its fourteen arguments without further
   * checks.
   */
  private HomeMessejoursItemBinding(@NonNull CardView rootView,
      @NonNull HebergementIdentiteLayout homeMessejoursIdentiteLayout,
      @NonNull LinearLayout homeMessejoursIdentiteLayoutSimplifie,
      @NonNull FlowLayout homeMessejoursItemBadgeLayout,
      @NonNull CardView homeMessejoursItemCardView,
      @NonNull TextView homeMessejoursItemDates,
      @NonNull LinearLayout homeMessejoursItemHebergementFlexbox,
      @NonNull TextView homeMessejoursItemHebergementNom,
      @NonNull ImageView homeMessejoursItemHebergementQualiteLogo,
      @NonNull TextView homeMessejoursItemHoteEtoiles,
      @NonNull TextView homeMessejoursItemHoteLieu,
      @NonNull TextView homeMessejoursItemHoteNom,
      @NonNull TextView homeMessejoursItemNumeroDossier,
      @NonNull ImageView homeMessejoursItemThumbnail) {
    this.rootView = rootView;
    this.homeMessejoursIdentiteLayout = homeMessejoursIdentiteLayout;
    this.homeMessejoursIdentiteLayoutSimplifie = homeMessejoursIdentiteLayoutSimplifie;
    this.homeMessejoursItemBadgeLayout = homeMessejoursItemBadgeLayout;
    this.homeMessejoursItemCardView = homeMessejoursItemCardView;
    this.homeMessejoursItemDates = homeMessejoursItemDates;
    this.homeMessejoursItemHebergementFlexbox = homeMessejoursItemHebergementFlexbox;
    this.homeMessejoursItemHebergementNom = homeMessejoursItemHebergementNom;
    this.homeMessejoursItemHebergementQualiteLogo = homeMessejoursItemHebergementQualiteLogo;
    this.homeMessejoursItemHoteEtoiles = homeMessejoursItemHoteEtoiles;
    this.homeMessejoursItemHoteLieu = homeMessejoursItemHoteLieu;
    this.homeMessejoursItemHoteNom = homeMessejoursItemHoteNom;
    this.homeMessejoursItemNumeroDossier = homeMessejoursItemNumeroDossier;
    this.homeMessejoursItemThumbnail = homeMessejoursItemThumbnail;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeMessejoursItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the card's layout_ attributes have nothing to resolve against; passing the
    // intended parent with attachToParent false keeps them while leaving the card detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeMessejoursItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the addView below does so on request, so bind always gets the
    // card rather than the parent. attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.home_messejours_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeMessejoursItemBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it on the first missing view; the card step
    // sets no id, so the card can never be the one reported.
    missingId: {
      id = R.id.home_messejours_identite_layout;
      // View.findViewById checks the root as well as its descendants, unlike the child-only
      // ViewBindings search, so an id on the card itself would also match.
      HebergementIdentiteLayout homeMessejoursIdentiteLayout = rootView.findViewById(id);
      if (homeMessejoursIdentiteLayout == null) {
        break missingId;
      }

      id = R.id.home_messejours_identite_layout_simplifie;
      LinearLayout homeMessejoursIdentiteLayoutSimplifie = rootView.findViewById(id);
      if (homeMessejoursIdentiteLayoutSimplifie == null) {
        break missingId;
      }

      id = R.id.home_messejours_item_badge_layout;
      FlowLayout homeMessejoursItemBadgeLayout = rootView.findViewById(id);
      if (homeMessejoursItemBadgeLayout == null) {
        break missingId;
      }

      // This cast runs before the remaining lookups, so a root that is not a CardView throws
      // ClassCastException here even when a later view is missing, and that error replaces the
      // missing-id message.
      CardView homeMessejoursItemCardView = (CardView) rootView;

      id = R.id.home_messejours_item_dates;
      TextView homeMessejoursItemDates = rootView.findViewById(id);
      if (homeMessejoursItemDates == null) {
        break missingId;
      }

      id = R.id.home_messejours_item_hebergement_flexbox;
      LinearLayout homeMessejoursItemHebergementFlexbox = rootView.findViewById(id);
      if (homeMessejoursItemHebergementFlexbox == null) {
        break missingId;
      }

      id = R.id.home_messejours_item_hebergement_nom;
      TextView homeMessejoursItemHebergementNom = rootView.findViewById(id);
      if (homeMessejoursItemHebergementNom == null) {
        break missingId;
      }

      id = R.id.home_messejours_item_hebergement_qualite_logo;
      ImageView homeMessejoursItemHebergementQualiteLogo = rootView.findViewById(id);
      if (homeMessejoursItemHebergementQualiteLogo == null) {
        break missingId;
      }

      id = R.id.home_messejours_item_hote_etoiles;
      TextView homeMessejoursItemHoteEtoiles = rootView.findViewById(id);
      if (homeMessejoursItemHoteEtoiles == null) {
        break missingId;
      }

      id = R.id.home_messejours_item_hote_lieu;
      TextView homeMessejoursItemHoteLieu = rootView.findViewById(id);
      if (homeMessejoursItemHoteLieu == null) {
        break missingId;
      }

      id = R.id.home_messejours_item_hote_nom;
      TextView homeMessejoursItemHoteNom = rootView.findViewById(id);
      if (homeMessejoursItemHoteNom == null) {
        break missingId;
      }

      id = R.id.home_messejours_item_numero_dossier;
      TextView homeMessejoursItemNumeroDossier = rootView.findViewById(id);
      if (homeMessejoursItemNumeroDossier == null) {
        break missingId;
      }

      id = R.id.home_messejours_item_thumbnail;
      ImageView homeMessejoursItemThumbnail = rootView.findViewById(id);
      if (homeMessejoursItemThumbnail == null) {
        break missingId;
      }

      // This second cast of the same root cannot fail, because the root already passed the cast
      // above.
      return new HomeMessejoursItemBinding((CardView) rootView, homeMessejoursIdentiteLayout,
          homeMessejoursIdentiteLayoutSimplifie, homeMessejoursItemBadgeLayout,
          homeMessejoursItemCardView, homeMessejoursItemDates, homeMessejoursItemHebergementFlexbox,
          homeMessejoursItemHebergementNom, homeMessejoursItemHebergementQualiteLogo,
          homeMessejoursItemHoteEtoiles, homeMessejoursItemHoteLieu, homeMessejoursItemHoteNom,
          homeMessejoursItemNumeroDossier, homeMessejoursItemThumbnail);
    }
    // A card with every view but home_messejours_item_thumbnail reaches this line with id holding
    // the thumbnail id, and the message ends with its resource name; getResourceName throws
    // Resources.NotFoundException for ids outside the resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
