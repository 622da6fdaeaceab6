/*
 * Holds typed references to the views of the locations_emplacements_noslocations_item layout, a
 * MaterialCardView containing identity, badge, icon, surface, thumbnail and foreground views.
 * inflate builds the tree from the layout resource and hands it to bind. bind resolves eight
 * descendants by id, one after another, and takes the card from the root itself. If any lookup
 * returns null, bind skips the constructor and throws a NullPointerException naming the first
 * missing id. The field set and lookup order match the nosemplacements item binding, differing
 * only in the ids of the first seven views.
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
 * A view binding class for the layout file /res/layout/locations_emplacements_noslocations_item.xml.
 */
public final class LocationsEmplacementsNoslocationsItemBinding implements ViewBinding {

  /**
   * Root of the tree; the card view field below points at the same instance.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final LocationsEmplacementsIdentiteLayout locationsEmplacementsNoslocationsIdentiteLayout;

  @NonNull
  public final FlowLayout locationsEmplacementsNoslocationsItemBadgesLayout;

  /**
   * Assigned from a cast of rootView in bind rather than from an id lookup, so it is always
   * identical to getRoot().
   */
  @NonNull
  public final MaterialCardView locationsEmplacementsNoslocationsItemCardView;

  @NonNull
  public final ConstraintLayout locationsEmplacementsNoslocationsItemConstraintLayout;

  @NonNull
  public final FlowLayout locationsEmplacementsNoslocationsItemIconsLayout;

  @NonNull
  public final TextView locationsEmplacementsNoslocationsItemSurface;

  @NonNull
  public final ImageView locationsEmplacementsNoslocationsItemThumbnail;

  @NonNull
  public final RelativeLayout locationsEmplacementsNoslocationsItemViewForeground;

  /**
   * Looked up with R.id.sejour_detail_surplace_activite_line_top, the one id this binding shares
   * with the nosemplacements item binding.
   */
  @NonNull
  public final FrameLayout sejourDetailSurplaceActiviteLineTop;

  /**
   * Reached only from bind, after every lookup has returned non-null.
   */
  private LocationsEmplacementsNoslocationsItemBinding(@NonNull MaterialCardView rootView,
      @NonNull LocationsEmplacementsIdentiteLayout locationsEmplacementsNoslocationsIdentiteLayout,
      @NonNull FlowLayout locationsEmplacementsNoslocationsItemBadgesLayout,
      @NonNull MaterialCardView locationsEmplacementsNoslocationsItemCardView,
      @NonNull ConstraintLayout locationsEmplacementsNoslocationsItemConstraintLayout,
      @NonNull FlowLayout locationsEmplacementsNoslocationsItemIconsLayout,
      @NonNull TextView locationsEmplacementsNoslocationsItemSurface,
      @NonNull ImageView locationsEmplacementsNoslocationsItemThumbnail,
      @NonNull RelativeLayout locationsEmplacementsNoslocationsItemViewForeground,
      @NonNull FrameLayout sejourDetailSurplaceActiviteLineTop) {
    this.rootView = rootView;
    this.locationsEmplacementsNoslocationsIdentiteLayout = locationsEmplacementsNoslocationsIdentiteLayout;
    this.locationsEmplacementsNoslocationsItemBadgesLayout = locationsEmplacementsNoslocationsItemBadgesLayout;
    this.locationsEmplacementsNoslocationsItemCardView = locationsEmplacementsNoslocationsItemCardView;
    this.locationsEmplacementsNoslocationsItemConstraintLayout = locationsEmplacementsNoslocationsItemConstraintLayout;
    this.locationsEmplacementsNoslocationsItemIconsLayout = locationsEmplacementsNoslocationsItemIconsLayout;
    this.locationsEmplacementsNoslocationsItemSurface = locationsEmplacementsNoslocationsItemSurface;
    this.locationsEmplacementsNoslocationsItemThumbnail = locationsEmplacementsNoslocationsItemThumbnail;
    this.locationsEmplacementsNoslocationsItemViewForeground = locationsEmplacementsNoslocationsItemViewForeground;
    this.sejourDetailSurplaceActiviteLineTop = sejourDetailSurplaceActiviteLineTop;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * Shortcut for a detached inflate: no container, so the root's layout_ attributes are ignored.
   */
  @NonNull
  public static LocationsEmplacementsNoslocationsItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocationsEmplacementsNoslocationsItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false because an attached inflate returns the parent, not the card;
    // passing the parent still lets the inflater create suitable layout params for the root.
    View root = inflater.inflate(R.layout.locations_emplacements_noslocations_item, parent, false);
    // Needs a non-null parent whenever attachToParent is true, since parent.addView is called
    // unconditionally in that branch.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocationsEmplacementsNoslocationsItemBinding bind(@NonNull View rootView) {
    // Assigned before every lookup; after a break it identifies the view that was not found, which
    // the error message needs.
    int id;
    missingId: {
      id = R.id.locations_emplacements_noslocations_identite_layout;
      // The generic findChildViewById casts on assignment, so a view of a different class under
      // this id fails with ClassCastException instead of the missing-view path.
      LocationsEmplacementsIdentiteLayout locationsEmplacementsNoslocationsIdentiteLayout = ViewBindings.findChildViewById(rootView, id);
      if (locationsEmplacementsNoslocationsIdentiteLayout == null) {
        break missingId;
      }

      id = R.id.locations_emplacements_noslocations_item_badges_layout;
      FlowLayout locationsEmplacementsNoslocationsItemBadgesLayout = ViewBindings.findChildViewById(rootView, id);
      if (locationsEmplacementsNoslocationsItemBadgesLayout == null) {
        break missingId;
      }

      // The root is cast, not searched; a root of another type throws ClassCastException at this
      // point, after the first two lookups have succeeded.
      MaterialCardView locationsEmplacementsNoslocationsItemCardView = (MaterialCardView) rootView;

      id = R.id.locations_emplacements_noslocations_item_constraint_layout;
      ConstraintLayout locationsEmplacementsNoslocationsItemConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (locationsEmplacementsNoslocationsItemConstraintLayout == null) {
        break missingId;
      }

      id = R.id.locations_emplacements_noslocations_item_icons_layout;
      FlowLayout locationsEmplacementsNoslocationsItemIconsLayout = ViewBindings.findChildViewById(rootView, id);
      if (locationsEmplacementsNoslocationsItemIconsLayout == null) {
        break missingId;
      }

      id = R.id.locations_emplacements_noslocations_item_surface;
      TextView locationsEmplacementsNoslocationsItemSurface = ViewBindings.findChildViewById(rootView, id);
      if (locationsEmplacementsNoslocationsItemSurface == null) {
        break missingId;
      }

      id = R.id.locations_emplacements_noslocations_item_thumbnail;
      ImageView locationsEmplacementsNoslocationsItemThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (locationsEmplacementsNoslocationsItemThumbnail == null) {
        break missingId;
      }

      id = R.id.locations_emplacements_noslocations_item_view_foreground;
      RelativeLayout locationsEmplacementsNoslocationsItemViewForeground = ViewBindings.findChildViewById(rootView, id);
      if (locationsEmplacementsNoslocationsItemViewForeground == null) {
        break missingId;
      }

      // Last of the eight checks; only after it passes is the binding built.
      id = R.id.sejour_detail_surplace_activite_line_top;
      FrameLayout sejourDetailSurplaceActiviteLineTop = ViewBindings.findChildViewById(rootView, id);
      if (sejourDetailSurplaceActiviteLineTop == null) {
        break missingId;
      }

      // All required views are non-null here, so the constructor's NonNull contract holds.
      return new LocationsEmplacementsNoslocationsItemBinding((MaterialCardView) rootView,
          locationsEmplacementsNoslocationsIdentiteLayout,
          locationsEmplacementsNoslocationsItemBadgesLayout,
          locationsEmplacementsNoslocationsItemCardView,
          locationsEmplacementsNoslocationsItemConstraintLayout,
          locationsEmplacementsNoslocationsItemIconsLayout,
          locationsEmplacementsNoslocationsItemSurface,
          locationsEmplacementsNoslocationsItemThumbnail,
          locationsEmplacementsNoslocationsItemViewForeground,
          sejourDetailSurplaceActiviteLineTop);
    }
    // Reached only through a break: getResourceName maps the int id to a package:type/entry
    // string, so a missing surface view yields a message ending in
    // id/locations_emplacements_noslocations_item_surface.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
