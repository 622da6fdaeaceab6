/*
 * Holds typed references to the views of one participant item layout whose root is a FrameLayout,
 * so callers can reach each child without doing their own lookups. The two inflate methods turn
 * the layout resource into a view tree and hand its root to bind. bind looks up every required
 * child by id in a fixed order and passes them all to the private constructor. A binding is
 * therefore only built with every public field non-null; if any lookup fails, bind throws instead
 * of returning a partial object. Once built, the final fields all point into the same view tree
 * that getRoot returns.
 */
package com.solvevan.coolncamp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.solvevan.coolncamp.R;
import com.solvevan.coolncamp.views.util.FlowLayout;

/**
 * Implementing ViewBinding lets generic code get the root through getRoot without knowing this
 * concrete layout type.
 */
public final class SejourDetailSurplaceActivitesActiviteParticipantsItemBinding implements ViewBinding {
  /**
   * The top view of the inflated layout, kept private and exposed only through getRoot with its
   * FrameLayout type.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Refers to the same object as rootView, because bind casts the root rather than searching for
   * it, so changes made through either field affect one view.
   */
  @NonNull
  public final FrameLayout sejourDetailSurplaceActivitesActiviteParticipantsItem;

  @NonNull
  public final RelativeLayout sejourDetailSurplaceActivitesActiviteParticipantsItemBackgroundDelete;

  /**
   * Typed as CardView, so the view carrying this id in the layout must be a CardView or subclass,
   * or the typed assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final CardView sejourDetailSurplaceActivitesActiviteParticipantsItemCardView;

  @NonNull
  public final ImageView sejourDetailSurplaceActivitesActiviteParticipantsItemDeleteIcon;

  @NonNull
  public final RelativeLayout sejourDetailSurplaceActivitesActiviteParticipantsItemForeground;

  @NonNull
  public final LinearLayout sejourDetailSurplaceActivitesActiviteParticipantsItemInfos;

  @NonNull
  public final ImageView sejourDetailSurplaceActivitesActiviteParticipantsItemLangue;

  @NonNull
  public final RelativeLayout sejourDetailSurplaceActivitesActiviteParticipantsItemLayout;

  @NonNull
  public final RelativeLayout sejourDetailSurplaceActivitesActiviteParticipantsItemLayoutEmpty;

  @NonNull
  public final ImageView sejourDetailSurplaceActivitesActiviteParticipantsItemLeave;

  @NonNull
  public final TextView sejourDetailSurplaceActivitesActiviteParticipantsItemNomPrenom;

  @NonNull
  public final ImageView sejourDetailSurplaceActivitesActiviteParticipantsItemSexe;

  /**
   * Uses the project's own FlowLayout class, so the layout element for this id must be of that
   * class for the typed lookup in bind to succeed.
   */
  @NonNull
  public final FlowLayout sejourDetailSurplaceActivitesActiviteParticipantsItemStatusLayout;

  @NonNull
  public final ImageView sejourDetailSurplaceActivitesActiviteParticipantsItemSwim;

  /**
   * Private so that instances come only from bind, which has already checked every argument; the
   * constructor just stores the references and does no checks of its own.
   */
  private SejourDetailSurplaceActivitesActiviteParticipantsItemBinding(
      @NonNull FrameLayout rootView, @NonNull FrameLayout sejourDetailSurplaceActivitesActiviteParticipantsItem,
      @NonNull RelativeLayout sejourDetailSurplaceActivitesActiviteParticipantsItemBackgroundDelete,
      @NonNull CardView sejourDetailSurplaceActivitesActiviteParticipantsItemCardView,
      @NonNull ImageView sejourDetailSurplaceActivitesActiviteParticipantsItemDeleteIcon,
      @NonNull RelativeLayout sejourDetailSurplaceActivitesActiviteParticipantsItemForeground,
      @NonNull LinearLayout sejourDetailSurplaceActivitesActiviteParticipantsItemInfos,
      @NonNull ImageView sejourDetailSurplaceActivitesActiviteParticipantsItemLangue,
      @NonNull RelativeLayout sejourDetailSurplaceActivitesActiviteParticipantsItemLayout,
      @NonNull RelativeLayout sejourDetailSurplaceActivitesActiviteParticipantsItemLayoutEmpty,
      @NonNull ImageView sejourDetailSurplaceActivitesActiviteParticipantsItemLeave,
      @NonNull TextView sejourDetailSurplaceActivitesActiviteParticipantsItemNomPrenom,
      @NonNull ImageView sejourDetailSurplaceActivitesActiviteParticipantsItemSexe,
      @NonNull FlowLayout sejourDetailSurplaceActivitesActiviteParticipantsItemStatusLayout,
      @NonNull ImageView sejourDetailSurplaceActivitesActiviteParticipantsItemSwim) {
    this.rootView = rootView;
    this.sejourDetailSurplaceActivitesActiviteParticipantsItem = sejourDetailSurplaceActivitesActiviteParticipantsItem;
    this.sejourDetailSurplaceActivitesActiviteParticipantsItemBackgroundDelete = sejourDetailSurplaceActivitesActiviteParticipantsItemBackgroundDelete;
    this.sejourDetailSurplaceActivitesActiviteParticipantsItemCardView = sejourDetailSurplaceActivitesActiviteParticipantsItemCardView;
    this.sejourDetailSurplaceActivitesActiviteParticipantsItemDeleteIcon = sejourDetailSurplaceActivitesActiviteParticipantsItemDeleteIcon;
    this.sejourDetailSurplaceActivitesActiviteParticipantsItemForeground = sejourDetailSurplaceActivitesActiviteParticipantsItemForeground;
    this.sejourDetailSurplaceActivitesActiviteParticipantsItemInfos = sejourDetailSurplaceActivitesActiviteParticipantsItemInfos;
    this.sejourDetailSurplaceActivitesActiviteParticipantsItemLangue = sejourDetailSurplaceActivitesActiviteParticipantsItemLangue;
    this.sejourDetailSurplaceActivitesActiviteParticipantsItemLayout = sejourDetailSurplaceActivitesActiviteParticipantsItemLayout;
    this.sejourDetailSurplaceActivitesActiviteParticipantsItemLayoutEmpty = sejourDetailSurplaceActivitesActiviteParticipantsItemLayoutEmpty;
    this.sejourDetailSurplaceActivitesActiviteParticipantsItemLeave = sejourDetailSurplaceActivitesActiviteParticipantsItemLeave;
    this.sejourDetailSurplaceActivitesActiviteParticipantsItemNomPrenom = sejourDetailSurplaceActivitesActiviteParticipantsItemNomPrenom;
    this.sejourDetailSurplaceActivitesActiviteParticipantsItemSexe = sejourDetailSurplaceActivitesActiviteParticipantsItemSexe;
    this.sejourDetailSurplaceActivitesActiviteParticipantsItemStatusLayout = sejourDetailSurplaceActivitesActiviteParticipantsItemStatusLayout;
    this.sejourDetailSurplaceActivitesActiviteParticipantsItemSwim = sejourDetailSurplaceActivitesActiviteParticipantsItemSwim;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout attributes are not turned into LayoutParams; the
   * caller must supply them when it attaches the view.
   */
  @NonNull
  public static SejourDetailSurplaceActivitesActiviteParticipantsItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is given to the inflater only so the root's layout attributes become LayoutParams
   * for that parent type, and attaching happens separately below. When attachToParent is true,
   * parent must be non-null, because it is used directly.
   */
  @NonNull
  public static SejourDetailSurplaceActivitesActiviteParticipantsItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout's own top view rather than the parent, and
    // bind needs that view as its starting point.
    View root = inflater.inflate(R.layout.sejour_detail_surplace_activites_activite_participants_item, parent, false);
    // Adding the view after inflation attaches it like attaching during inflation would, while
    // root still points at the layout's top view.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree built from this layout, not only one inflated by the methods above, as
   * long as the root is the layout's top FrameLayout.
   */
  @NonNull
  public static SejourDetailSurplaceActivitesActiviteParticipantsItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the id it just
    // tried, so the code after the block can name that view; only a complete set of views reaches
    // the return inside.
    missingId: {
      // The root itself serves as the outer item view, so this cast runs before any search and
      // throws ClassCastException if the root is not a FrameLayout.
      FrameLayout sejourDetailSurplaceActivitesActiviteParticipantsItem = (FrameLayout) rootView;

      // findViewById searches the root and all its descendants and returns null when no view has
      // the id, which is the case each check below handles.
      id = R.id.sejour_detail_surplace_activites_activite_participants_item_background_delete;
      RelativeLayout sejourDetailSurplaceActivitesActiviteParticipantsItemBackgroundDelete = rootView.findViewById(id);
      if (sejourDetailSurplaceActivitesActiviteParticipantsItemBackgroundDelete == null) {
        break missingId;
      }

      // If this id is absent, id still holds it when the break runs, so the error names the card
      // view rather than the background view found just before it.
      id = R.id.sejour_detail_surplace_activites_activite_participants_item_card_view;
      CardView sejourDetailSurplaceActivitesActiviteParticipantsItemCardView = rootView.findViewById(id);
      if (sejourDetailSurplaceActivitesActiviteParticipantsItemCardView == null) {
        break missingId;
      }

      id = R.id.sejour_detail_surplace_activites_activite_participants_item_delete_icon;
      ImageView sejourDetailSurplaceActivitesActiviteParticipantsItemDeleteIcon = rootView.findViewById(id);
      if (sejourDetailSurplaceActivitesActiviteParticipantsItemDeleteIcon == null) {
        break missingId;
      }

      id = R.id.sejour_detail_surplace_activites_activite_participants_item_foreground;
      RelativeLayout sejourDetailSurplaceActivitesActiviteParticipantsItemForeground = rootView.findViewById(id);
      if (sejourDetailSurplaceActivitesActiviteParticipantsItemForeground == null) {
        break missingId;
      }

      id = R.id.sejour_detail_surplace_activites_activite_participants_item_infos;
      LinearLayout sejourDetailSurplaceActivitesActiviteParticipantsItemInfos = rootView.findViewById(id);
      if (sejourDetailSurplaceActivitesActiviteParticipantsItemInfos == null) {
        break missingId;
      }

      id = R.id.sejour_detail_surplace_activites_activite_participants_item_langue;
      ImageView sejourDetailSurplaceActivitesActiviteParticipantsItemLangue = rootView.findViewById(id);
      if (sejourDetailSurplaceActivitesActiviteParticipantsItemLangue == null) {
        break missingId;
      }

      id = R.id.sejour_detail_surplace_activites_activite_participants_item_layout;
      RelativeLayout sejourDetailSurplaceActivitesActiviteParticipantsItemLayout = rootView.findViewById(id);
      if (sejourDetailSurplaceActivitesActiviteParticipantsItemLayout == null) {
        break missingId;
      }

      id = R.id.sejour_detail_surplace_activites_activite_participants_item_layout_empty;
      RelativeLayout sejourDetailSurplaceActivitesActiviteParticipantsItemLayoutEmpty = rootView.findViewById(id);
      if (sejourDetailSurplaceActivitesActiviteParticipantsItemLayoutEmpty == null) {
        break missingId;
      }

      id = R.id.sejour_detail_surplace_activites_activite_participants_item_leave;
      ImageView sejourDetailSurplaceActivitesActiviteParticipantsItemLeave = rootView.findViewById(id);
      if (sejourDetailSurplaceActivitesActiviteParticipantsItemLeave == null) {
        break missingId;
      }

      id = R.id.sejour_detail_surplace_activites_activite_participants_item_nom_prenom;
      TextView sejourDetailSurplaceActivitesActiviteParticipantsItemNomPrenom = rootView.findViewById(id);
      if (sejourDetailSurplaceActivitesActiviteParticipantsItemNomPrenom == null) {
        break missingId;
      }

      id = R.id.sejour_detail_surplace_activites_activite_participants_item_sexe;
      ImageView sejourDetailSurplaceActivitesActiviteParticipantsItemSexe = rootView.findViewById(id);
      if (sejourDetailSurplaceActivitesActiviteParticipantsItemSexe == null) {
        break missingId;
      }

      id = R.id.sejour_detail_surplace_activites_activite_participants_item_status_layout;
      FlowLayout sejourDetailSurplaceActivitesActiviteParticipantsItemStatusLayout = rootView.findViewById(id);
      if (sejourDetailSurplaceActivitesActiviteParticipantsItemStatusLayout == null) {
        break missingId;
      }

      // The last lookup; control reaches the constructor call only after all of them have
      // succeeded.
      id = R.id.sejour_detail_surplace_activites_activite_participants_item_swim;
      ImageView sejourDetailSurplaceActivitesActiviteParticipantsItemSwim = rootView.findViewById(id);
      if (sejourDetailSurplaceActivitesActiviteParticipantsItemSwim == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as the outer item field, and both are
      // the same object.
      return new SejourDetailSurplaceActivitesActiviteParticipantsItemBinding((FrameLayout) rootView,
          sejourDetailSurplaceActivitesActiviteParticipantsItem,
          sejourDetailSurplaceActivitesActiviteParticipantsItemBackgroundDelete,
          sejourDetailSurplaceActivitesActiviteParticipantsItemCardView,
          sejourDetailSurplaceActivitesActiviteParticipantsItemDeleteIcon,
          sejourDetailSurplaceActivitesActiviteParticipantsItemForeground,
          sejourDetailSurplaceActivitesActiviteParticipantsItemInfos,
          sejourDetailSurplaceActivitesActiviteParticipantsItemLangue,
          sejourDetailSurplaceActivitesActiviteParticipantsItemLayout,
          sejourDetailSurplaceActivitesActiviteParticipantsItemLayoutEmpty,
          sejourDetailSurplaceActivitesActiviteParticipantsItemLeave,
          sejourDetailSurplaceActivitesActiviteParticipantsItemNomPrenom,
          sejourDetailSurplaceActivitesActiviteParticipantsItemSexe,
          sejourDetailSurplaceActivitesActiviteParticipantsItemStatusLayout,
          sejourDetailSurplaceActivitesActiviteParticipantsItemSwim);
    }
    // getResourceName gives the full name in package:type/entry form, so the message identifies
    // the missing view within the layout.
    String missingId = rootView.getResources().getResourceName(id);
    // Failure is reported as a NullPointerException carrying the resource name, so a catching
    // caller can see which view the layout lacked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
