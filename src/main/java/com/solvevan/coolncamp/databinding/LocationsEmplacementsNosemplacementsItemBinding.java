/*
 * Holds typed references to the views of the locations_emplacements_nosemplacements_item layout,
 * whose root is a MaterialCardView. Callers either use an inflate overload, which builds the view
 * tree from that layout resource and passes it to bind, or call bind directly on a tree that is
 * already inflated. bind looks up eight required descendants by id in a fixed order and, when all
 * are found, passes them with the root to the private constructor. The first id that cannot be
 * found aborts with a NullPointerException naming that id. Every field is final and set once, so a
 * binding always points at the same views.
 */
package com.solvevan.coolncamp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.solvevan.coolncamp.R;
import com.solvevan.coolncamp.views.custom.LocationsEmplacementsIdentiteLayout;
import com.solvevan.coolncamp.views.util.FlowLayout;

/**
 * A view binding class for the layout file /res/layout/locations_emplacements_nosemplacements_item.xml.
 */
public final class LocationsEmplacementsNosemplacementsItemBinding implements ViewBinding {

  /**
   * The inflated root, returned by getRoot; it is the same object as
   * locationsEmplacementsNosemplacementsItemCardView, since bind fills both from one cast of
   * rootView.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final LocationsEmplacementsIdentiteLayout locationsEmplacementsNosemplacementsIdentiteLayout;

  @NonNull
  public final FlowLayout locationsEmplacementsNosemplacementsItemBadgesLayout;

  /**
   * Not found by id: bind assigns the root itself here, so this field and getRoot() reach the same
   * card instance.
   */
  @NonNull
  public final MaterialCardView locationsEmplacementsNosemplacementsItemCardView;

  @NonNull
  public final ConstraintLayout locationsEmplacementsNosemplacementsItemConstraintLayout;

  @NonNull
  public final FlowLayout locationsEmplacementsNosemplacementsItemIconsLayout;

  @NonNull
  public final TextView locationsEmplacementsNosemplacementsItemSurface;

  @NonNull
  public final ImageView locationsEmplacementsNosemplacementsItemThumbnail;

  @NonNull
  public final RelativeLayout locationsEmplacementsNosemplacementsItemViewForeground;

  /**
   * Filled from R.id.sejour_detail_surplace_activite_line_top, the same constant the noslocations
   * item binding uses, because R ids are shared across the app; each binding resolves it only
   * under its own root.
   */
  @NonNull
  public final FrameLayout sejourDetailSurplaceActiviteLineTop;

  /**
   * Private, so instances come only from bind or the inflate overloads, and bind checks every
   * argument for null before calling here.
   */
  private LocationsEmplacementsNosemplacementsItemBinding(@NonNull MaterialCardView rootView,
      @NonNull LocationsEmplacementsIdentiteLayout locationsEmplacementsNosemplacementsIdentiteLayout,
      @NonNull FlowLayout locationsEmplacementsNosemplacementsItemBadgesLayout,
      @NonNull MaterialCardView locationsEmplacementsNosemplacementsItemCardView,
      @NonNull ConstraintLayout locationsEmplacementsNosemplacementsItemConstraintLayout,
      @NonNull FlowLayout locationsEmplacementsNosemplacementsItemIconsLayout,
      @NonNull TextView locationsEmplacementsNosemplacementsItemSurface,
      @NonNull ImageView locationsEmplacementsNosemplacementsItemThumbnail,
      @NonNull RelativeLayout locationsEmplacementsNosemplacementsItemViewForeground,
      @NonNull FrameLayout sejourDetailSurplaceActiviteLineTop) {
    this.rootView = rootView;
    this.locationsEmplacementsNosemplacementsIdentiteLayout = locationsEmplacementsNosemplacementsIdentiteLayout;
    this.locationsEmplacementsNosemplacementsItemBadgesLayout = locationsEmplacementsNosemplacementsItemBadgesLayout;
    this.locationsEmplacementsNosemplacementsItemCardView = locationsEmplacementsNosemplacementsItemCardView;
    this.locationsEmplacementsNosemplacementsItemConstraintLayout = locationsEmplacementsNosemplacementsItemConstraintLayout;
    this.locationsEmplacementsNosemplacementsItemIconsLayout = locationsEmplacementsNosemplacementsItemIconsLayout;
    this.locationsEmplacementsNosemplacementsItemSurface = locationsEmplacementsNosemplacementsItemSurface;
    this.locationsEmplacementsNosemplacementsItemThumbnail = locationsEmplacementsNosemplacementsItemThumbnail;
    this.locationsEmplacementsNosemplacementsItemViewForeground = locationsEmplacementsNosemplacementsItemViewForeground;
    this.sejourDetailSurplaceActiviteLineTop = sejourDetailSurplaceActiviteLineTop;
  }

  /**
   * Narrows the ViewBinding return type to MaterialCardView so callers get the card without
   * casting.
   */
  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater has no container to build layout params from, so layout_
   * attributes on the root element are dropped; use the three-argument form when the container is
   * known.
   */
  @NonNull
  public static LocationsEmplacementsNosemplacementsItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocationsEmplacementsNosemplacementsItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params; attaching here
    // would make inflate return the parent instead of the card, so attachment stays false and is
    // done by hand below.
    View root = inflater.inflate(R.layout.locations_emplacements_nosemplacements_item, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocationsEmplacementsNosemplacementsItemBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break out of the labelled block, it still holds the
    // id that was missing.
    int id;
    missingId: {
      id = R.id.locations_emplacements_nosemplacements_identite_layout;
      // findChildViewById is generic, so the found view is cast to the declared type on
      // assignment; a view of another class under this id throws ClassCastException rather than
      // the missing-view error.
      LocationsEmplacementsIdentiteLayout locationsEmplacementsNosemplacementsIdentiteLayout = ViewBindings.findChildViewById(rootView, id);
      if (locationsEmplacementsNosemplacementsIdentiteLayout == null) {
        break missingId;
      }

      id = R.id.locations_emplacements_nosemplacements_item_badges_layout;
      FlowLayout locationsEmplacementsNosemplacementsItemBadgesLayout = ViewBindings.findChildViewById(rootView, id);
      if (locationsEmplacementsNosemplacementsItemBadgesLayout == null) {
        break missingId;
      }

      // A cast of the root, not a lookup; a root of another type throws ClassCastException here,
      // but only after the identite and badges lookups have passed.
      MaterialCardView locationsEmplacementsNosemplacementsItemCardView = (MaterialCardView) rootView;

      id = R.id.locations_emplacements_nosemplacements_item_constraint_layout;
      ConstraintLayout locationsEmplacementsNosemplacementsItemConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (locationsEmplacementsNosemplacementsItemConstraintLayout == null) {
        break missingId;
      }

      id = R.id.locations_emplacements_nosemplacements_item_icons_layout;
      FlowLayout locationsEmplacementsNosemplacementsItemIconsLayout = ViewBindings.findChildViewById(rootView, id);
      if (locationsEmplacementsNosemplacementsItemIconsLayout == null) {
        break missingId;
      }

      id = R.id.locations_emplacements_nosemplacements_item_surface;
      TextView locationsEmplacementsNosemplacementsItemSurface = ViewBindings.findChildViewById(rootView, id);
      if (locationsEmplacementsNosemplacementsItemSurface == null) {
        break missingId;
      }

      id = R.id.locations_emplacements_nosemplacements_item_thumbnail;
      ImageView locationsEmplacementsNosemplacementsItemThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (locationsEmplacementsNosemplacementsItemThumbnail == null) {
        break missingId;
      }

      id = R.id.locations_emplacements_nosemplacements_item_view_foreground;
      RelativeLayout locationsEmplacementsNosemplacementsItemViewForeground = ViewBindings.findChildViewById(rootView, id);
      if (locationsEmplacementsNosemplacementsItemViewForeground == null) {
        break missingId;
      }

      id = R.id.sejour_detail_surplace_activite_line_top;
      FrameLayout sejourDetailSurplaceActiviteLineTop = ViewBindings.findChildViewById(rootView, id);
      if (sejourDetailSurplaceActiviteLineTop == null) {
        break missingId;
      }

      // Reached only when all eight lookups return non-null; the root is cast again for the
      // rootView argument.
      return new LocationsEmplacementsNosemplacementsItemBinding((MaterialCardView) rootView,
          locationsEmplacementsNosemplacementsIdentiteLayout,
          locationsEmplacementsNosemplacementsItemBadgesLayout,
          locationsEmplacementsNosemplacementsItemCardView,
          locationsEmplacementsNosemplacementsItemConstraintLayout,
          locationsEmplacementsNosemplacementsItemIconsLayout,
          locationsEmplacementsNosemplacementsItemSurface,
          locationsEmplacementsNosemplacementsItemThumbnail,
          locationsEmplacementsNosemplacementsItemViewForeground,
          sejourDetailSurplaceActiviteLineTop);
    }
    // Reached only through a break; getResourceName turns the int id into a package:type/entry
    // name, so a missing thumbnail gives a message ending in
    // id/locations_emplacements_nosemplacements_item_thumbnail.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
