/*
 * Binds a list-item layout whose root is a CardView, exposing nineteen non-null view handles for
 * its text, image, divider, button, switch and container views. inflate creates the card and
 * passes its root to bind, or bind can take an already inflated root directly. bind finds each id
 * with View.findViewById in a fixed order, builds the binding only when all nineteen are present,
 * and otherwise throws naming the first missing id. The layout has no include, so every handle is
 * a plain view and no nested binding is created.
 */
package com.solvevan.coolncamp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import com.solvevan.coolncamp.R;

/**
 * Typed handles for the views in sejour_detail_surplace_activites_item.
 */
public final class SejourDetailSurplaceActivitesItemBinding implements ViewBinding {
  /**
   * The card at the root of the item. It is both what getRoot returns and the object cast in bind.
   */
  @NonNull
  private final CardView rootView;

  /**
   * Top container inside the card, distinct from the root CardView itself.
   */
  @NonNull
  public final LinearLayout itemActiviteLayout;

  /**
   * Typed only as View, so only base View operations such as visibility or background are
   * available without a cast.
   */
  @NonNull
  public final View itemActiviteBarreCategorie;

  @NonNull
  public final ImageView itemActiviteThumbnail;

  /**
   * The field name follows the id item_activite_heure_texview, so renaming that id in the layout
   * renames this field.
   */
  @NonNull
  public final TextView itemActiviteHeureTexview;

  @NonNull
  public final LinearLayout itemActiviteCategorieLayout;

  @NonNull
  public final TextView itemActiviteCategorieTextview;

  @NonNull
  public final TextView itemActiviteTitreTextview;

  @NonNull
  public final TextView itemActiviteLieuTextview;

  @NonNull
  public final TextView itemActiviteAgeTextview;

  @NonNull
  public final TextView itemActivitePayantTextview;

  /**
   * A second handle typed only as View. Like itemActiviteBarreCategorie, it offers just the base
   * View API.
   */
  @NonNull
  public final View itemActiviteLine;

  /**
   * Container for the information rows below the divider. It is required like every other handle.
   */
  @NonNull
  public final LinearLayout itemActiviteInfoLayout;

  @NonNull
  public final TextView itemActiviteInfoPlacesTextview;

  /**
   * One of three sibling containers (ouverte, done, fermee), each with its own control. All three
   * must exist in the layout, and nothing in this class chooses which one is visible.
   */
  @NonNull
  public final LinearLayout itemActiviteInfoInscriptionOuverteLayout;

  /**
   * Button inside the ouverte container. Its listener must be set by the code that uses the
   * binding.
   */
  @NonNull
  public final Button itemActiviteInfoInscriptionOuverteInscriptionButton;

  @NonNull
  public final LinearLayout itemActiviteInfoInscriptionDoneLayout;

  /**
   * Button inside the done container, kept as a separate handle from the ouverte container's
   * button.
   */
  @NonNull
  public final Button itemActiviteInfoInscriptionDoneAnnulerInscriptionButton;

  @NonNull
  public final LinearLayout itemActiviteInfoInscriptionFermeeLayout;

  /**
   * SwitchCompat inside the fermee container. Its checked state is not touched here, so callers
   * own both its initial value and its listener.
   */
  @NonNull
  public final SwitchCompat itemActiviteInfoInscriptionFermeeNotificationSwitch;

  /**
   * Private: every instance comes from bind after all nineteen lookups have succeeded.
   */
  private SejourDetailSurplaceActivitesItemBinding(@NonNull CardView rootView, @NonNull LinearLayout itemActiviteLayout, @NonNull View itemActiviteBarreCategorie, @NonNull ImageView itemActiviteThumbnail, @NonNull TextView itemActiviteHeureTexview, @NonNull LinearLayout itemActiviteCategorieLayout, @NonNull TextView itemActiviteCategorieTextview, @NonNull TextView itemActiviteTitreTextview, @NonNull TextView itemActiviteLieuTextview, @NonNull TextView itemActiviteAgeTextview, @NonNull TextView itemActivitePayantTextview, @NonNull View itemActiviteLine, @NonNull LinearLayout itemActiviteInfoLayout, @NonNull TextView itemActiviteInfoPlacesTextview, @NonNull LinearLayout itemActiviteInfoInscriptionOuverteLayout, @NonNull Button itemActiviteInfoInscriptionOuverteInscriptionButton, @NonNull LinearLayout itemActiviteInfoInscriptionDoneLayout, @NonNull Button itemActiviteInfoInscriptionDoneAnnulerInscriptionButton, @NonNull LinearLayout itemActiviteInfoInscriptionFermeeLayout, @NonNull SwitchCompat itemActiviteInfoInscriptionFermeeNotificationSwitch) {
    this.rootView = rootView;
    this.itemActiviteLayout = itemActiviteLayout;
    this.itemActiviteBarreCategorie = itemActiviteBarreCategorie;
    this.itemActiviteThumbnail = itemActiviteThumbnail;
    this.itemActiviteHeureTexview = itemActiviteHeureTexview;
    this.itemActiviteCategorieLayout = itemActiviteCategorieLayout;
    this.itemActiviteCategorieTextview = itemActiviteCategorieTextview;
    this.itemActiviteTitreTextview = itemActiviteTitreTextview;
    this.itemActiviteLieuTextview = itemActiviteLieuTextview;
    this.itemActiviteAgeTextview = itemActiviteAgeTextview;
    this.itemActivitePayantTextview = itemActivitePayantTextview;
    this.itemActiviteLine = itemActiviteLine;
    this.itemActiviteInfoLayout = itemActiviteInfoLayout;
    this.itemActiviteInfoPlacesTextview = itemActiviteInfoPlacesTextview;
    this.itemActiviteInfoInscriptionOuverteLayout = itemActiviteInfoInscriptionOuverteLayout;
    this.itemActiviteInfoInscriptionOuverteInscriptionButton = itemActiviteInfoInscriptionOuverteInscriptionButton;
    this.itemActiviteInfoInscriptionDoneLayout = itemActiviteInfoInscriptionDoneLayout;
    this.itemActiviteInfoInscriptionDoneAnnulerInscriptionButton = itemActiviteInfoInscriptionDoneAnnulerInscriptionButton;
    this.itemActiviteInfoInscriptionFermeeLayout = itemActiviteInfoInscriptionFermeeLayout;
    this.itemActiviteInfoInscriptionFermeeNotificationSwitch = itemActiviteInfoInscriptionFermeeNotificationSwitch;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SejourDetailSurplaceActivitesItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, leaving the card without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SejourDetailSurplaceActivitesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false. For list rows, pass the RecyclerView as parent with
    // attachToParent false, because RecyclerView adds item views itself and would fail if the row
    // already had a parent.
    View root = inflater.inflate(R.layout.sejour_detail_surplace_activites_item, parent, false);
    if (attachToParent) {
      // A manual attach, so parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SejourDetailSurplaceActivitesItemBinding bind(@NonNull View rootView) {
    // Holds the id being searched, so after a break it names the missing view in the message.
    int id;
    // Any break jumps past the constructor call to the error path, so a returned binding always
    // has every field set.
    missingId: {
      id = R.id.item_activite_layout;
      // Unlike ViewBindings.findChildViewById, View.findViewById also checks the root itself
      // before searching the whole subtree. The assignment's type drives the cast, so a view of
      // the wrong class throws a ClassCastException here.
      LinearLayout itemActiviteLayout = rootView.findViewById(id);
      if (itemActiviteLayout == null) {
        break missingId;
      }

      id = R.id.item_activite_barre_categorie;
      // Fetched as a plain View, so any view class with this id is accepted.
      View itemActiviteBarreCategorie = rootView.findViewById(id);
      if (itemActiviteBarreCategorie == null) {
        break missingId;
      }

      id = R.id.item_activite_thumbnail;
      ImageView itemActiviteThumbnail = rootView.findViewById(id);
      if (itemActiviteThumbnail == null) {
        break missingId;
      }

      id = R.id.item_activite_heure_texview;
      TextView itemActiviteHeureTexview = rootView.findViewById(id);
      if (itemActiviteHeureTexview == null) {
        break missingId;
      }

      id = R.id.item_activite_categorie_layout;
      LinearLayout itemActiviteCategorieLayout = rootView.findViewById(id);
      if (itemActiviteCategorieLayout == null) {
        break missingId;
      }

      id = R.id.item_activite_categorie_textview;
      TextView itemActiviteCategorieTextview = rootView.findViewById(id);
      if (itemActiviteCategorieTextview == null) {
        break missingId;
      }

      id = R.id.item_activite_titre_textview;
      TextView itemActiviteTitreTextview = rootView.findViewById(id);
      if (itemActiviteTitreTextview == null) {
        break missingId;
      }

      id = R.id.item_activite_lieu_textview;
      TextView itemActiviteLieuTextview = rootView.findViewById(id);
      if (itemActiviteLieuTextview == null) {
        break missingId;
      }

      id = R.id.item_activite_age_textview;
      TextView itemActiviteAgeTextview = rootView.findViewById(id);
      if (itemActiviteAgeTextview == null) {
        break missingId;
      }

      id = R.id.item_activite_payant_textview;
      TextView itemActivitePayantTextview = rootView.findViewById(id);
      if (itemActivitePayantTextview == null) {
        break missingId;
      }

      id = R.id.item_activite_line;
      View itemActiviteLine = rootView.findViewById(id);
      if (itemActiviteLine == null) {
        break missingId;
      }

      id = R.id.item_activite_info_layout;
      LinearLayout itemActiviteInfoLayout = rootView.findViewById(id);
      if (itemActiviteInfoLayout == null) {
        break missingId;
      }

      id = R.id.item_activite_info_places_textview;
      TextView itemActiviteInfoPlacesTextview = rootView.findViewById(id);
      if (itemActiviteInfoPlacesTextview == null) {
        break missingId;
      }

      id = R.id.item_activite_info_inscription_ouverte_layout;
      // The three state containers are looked up one after another, and each must be present for
      // bind to succeed.
      LinearLayout itemActiviteInfoInscriptionOuverteLayout = rootView.findViewById(id);
      if (itemActiviteInfoInscriptionOuverteLayout == null) {
        break missingId;
      }

      id = R.id.item_activite_info_inscription_ouverte_inscription_button;
      Button itemActiviteInfoInscriptionOuverteInscriptionButton = rootView.findViewById(id);
      if (itemActiviteInfoInscriptionOuverteInscriptionButton == null) {
        break missingId;
      }

      id = R.id.item_activite_info_inscription_done_layout;
      LinearLayout itemActiviteInfoInscriptionDoneLayout = rootView.findViewById(id);
      if (itemActiviteInfoInscriptionDoneLayout == null) {
        break missingId;
      }

      id = R.id.item_activite_info_inscription_done_annuler_inscription_button;
      Button itemActiviteInfoInscriptionDoneAnnulerInscriptionButton = rootView.findViewById(id);
      if (itemActiviteInfoInscriptionDoneAnnulerInscriptionButton == null) {
        break missingId;
      }

      id = R.id.item_activite_info_inscription_fermee_layout;
      LinearLayout itemActiviteInfoInscriptionFermeeLayout = rootView.findViewById(id);
      if (itemActiviteInfoInscriptionFermeeLayout == null) {
        break missingId;
      }

      id = R.id.item_activite_info_inscription_fermee_notification_switch;
      // Last lookup. Passing it means every handle is non-null when the constructor runs.
      SwitchCompat itemActiviteInfoInscriptionFermeeNotificationSwitch = rootView.findViewById(id);
      if (itemActiviteInfoInscriptionFermeeNotificationSwitch == null) {
        break missingId;
      }

      // The root is cast to CardView only after every lookup has succeeded. A root of another
      // class throws a ClassCastException here even though all its children were found.
      return new SejourDetailSurplaceActivitesItemBinding((CardView) rootView, itemActiviteLayout, itemActiviteBarreCategorie, itemActiviteThumbnail, itemActiviteHeureTexview, itemActiviteCategorieLayout, itemActiviteCategorieTextview, itemActiviteTitreTextview, itemActiviteLieuTextview, itemActiviteAgeTextview, itemActivitePayantTextview, itemActiviteLine, itemActiviteInfoLayout, itemActiviteInfoPlacesTextview, itemActiviteInfoInscriptionOuverteLayout, itemActiviteInfoInscriptionOuverteInscriptionButton, itemActiviteInfoInscriptionDoneLayout, itemActiviteInfoInscriptionDoneAnnulerInscriptionButton, itemActiviteInfoInscriptionFermeeLayout, itemActiviteInfoInscriptionFermeeNotificationSwitch);
    }
    // getResourceName yields the package:type/entry form. For example, a missing switch gives
    // com.solvevan.coolncamp:id/item_activite_info_inscription_fermee_notification_switch in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning a partial binding means a row layout that lost a required view
    // fails on its first bind, not later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
