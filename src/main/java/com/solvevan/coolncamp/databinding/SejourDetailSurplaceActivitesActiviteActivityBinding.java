/*
 * Gives typed, non-null access to every required view of a CoordinatorLayout-rooted screen. The
 * screen has an app bar with a toolbar, a photo and icon, detail texts, link icons, reservation
 * and review sections, and a sticky bottom button. Callers get an instance from either inflate
 * variant or by passing an already inflated tree to bind. bind casts the root, then resolves each
 * remaining view by id in a fixed sequence, wrapping the included loader view in a
 * LoaderLayoutBinding along the way. It reaches the private constructor only when every lookup
 * succeeded, and otherwise stops at the first gap and throws an exception naming that id.
 */
package com.solvevan.coolncamp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.AppBarLayout;
import com.solvevan.coolncamp.R;
import com.solvevan.coolncamp.views.util.FlowLayout;

/**
 * Typed handles for the views in sejour_detail_surplace_activites_activite_activity.
 */
public final class SejourDetailSurplaceActivitesActiviteActivityBinding implements ViewBinding {
  /**
   * The top of the tree. getRoot returns it, and the next field refers to this very same object.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Never looked up by id: bind stores the cast root here, so it cannot be missing and always
   * equals rootView.
   */
  @NonNull
  public final CoordinatorLayout sejourDetailSurplaceActivitesActiviteActivity;

  /**
   * Must be a descendant of the root. The root itself is never matched by the child search in
   * bind, so the app bar cannot be the root.
   */
  @NonNull
  public final AppBarLayout sejourDetailSurplaceActivitesActiviteAppBarLayout;

  /**
   * Resolved from the root, not from inside the app bar, so bind accepts the toolbar wherever it
   * sits in the tree.
   */
  @NonNull
  public final Toolbar sejourDetailSurplaceActivitesActiviteToolbar;

  @NonNull
  public final ImageView sejourDetailSurplaceActivitesActivitePhoto;

  @NonNull
  public final ImageView sejourDetailSurplaceActivitesActiviteIcon;

  @NonNull
  public final TextView sejourDetailSurplaceActivitesActiviteTitreText;

  /**
   * Holds the nested binding, not the raw included view. The loader's own child views are reached
   * through that binding's fields.
   */
  @NonNull
  public final LoaderLayoutBinding includeLoaderLayout;

  @NonNull
  public final TextView sejourDetailSurplaceActivitesActiviteCategorieText;

  @NonNull
  public final TextView sejourDetailSurplaceActivitesActiviteDateText;

  @NonNull
  public final TextView sejourDetailSurplaceActivitesActiviteHeureText;

  /**
   * The place layout and the place text below are separate lookups. bind only needs the text to be
   * somewhere under the root, not inside this layout.
   */
  @NonNull
  public final LinearLayout sejourDetailSurplaceActivitesActiviteLieu;

  @NonNull
  public final TextView sejourDetailSurplaceActivitesActiviteLieuText;

  /**
   * The free-of-charge layout and the price text are independent required views. Both must exist
   * in the layout whatever the data later shown in them.
   */
  @NonNull
  public final LinearLayout sejourDetailSurplaceActivitesActiviteGratuitLayout;

  @NonNull
  public final TextView sejourDetailSurplaceActivitesActiviteTarifText;

  /**
   * Typed as the app's FlowLayout, so the view found under its id must be that class or a
   * subclass. Otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final FlowLayout sejourDetailSurplaceActivitesActiviteAnimateursLayout;

  @NonNull
  public final LinearLayout sejourDetailSurplaceActivitesActiviteDescriptionLayout;

  @NonNull
  public final TextView sejourDetailSurplaceActivitesActiviteDescriptionText;

  /**
   * Declared as a plain View, so any view class is accepted for this id, and callers must cast to
   * reach subclass methods.
   */
  @NonNull
  public final View sejourDetailSurplaceActivitesActiviteLinksDivider;

  @NonNull
  public final LinearLayout sejourDetailSurplaceActivitesActiviteLinksLayout;

  /**
   * The link icons are TextViews, not ImageViews. A layout change that turns one into an ImageView
   * breaks the typed assignment in bind.
   */
  @NonNull
  public final TextView sejourDetailSurplaceActivitesActiviteUrlIcon;

  @NonNull
  public final TextView sejourDetailSurplaceActivitesActiviteDocumentIcon;

  @NonNull
  public final TextView sejourDetailSurplaceActivitesActiviteVideoIcon;

  /**
   * The reservation layout, its picto and its two labels are four separate lookups, none scoped to
   * this layout.
   */
  @NonNull
  public final LinearLayout sejourDetailSurplaceActivitesActiviteReservationLayout;

  @NonNull
  public final ImageView sejourDetailSurplaceActivitesActiviteReservationPicto;

  @NonNull
  public final TextView sejourDetailSurplaceActivitesActiviteReservationLabel;

  @NonNull
  public final TextView sejourDetailSurplaceActivitesActiviteReservationInscritsLabel;

  @NonNull
  public final LinearLayout sejourDetailSurplaceActivitesActiviteSePresenterLayout;

  @NonNull
  public final TextView sejourDetailSurplaceActivitesActiviteSePresenterText;

  /**
   * Two distinct ids, avis and avis_layout, each bound to its own LinearLayout. Both must be
   * present even if one nests inside the other.
   */
  @NonNull
  public final LinearLayout sejourDetailSurplaceActivitesActiviteAvis;

  @NonNull
  public final LinearLayout sejourDetailSurplaceActivitesActiviteAvisLayout;

  /**
   * A LinearLayout, not a rating widget. Whatever it shows is built by code outside this class
   * from its children.
   */
  @NonNull
  public final LinearLayout sejourDetailSurplaceActivitesActiviteNote;

  @NonNull
  public final TextView sejourDetailSurplaceActivitesActiviteTotalAvis;

  /**
   * Start of the viewer's own review group: the give-review layout, the button, and the mon_avis
   * layout, note, comment and see-comment views. Their order in bind decides which missing view is
   * reported first.
   */
  @NonNull
  public final LinearLayout sejourDetailSurplaceActivitesActiviteDonnerMonAvisLayout;

  @NonNull
  public final Button sejourDetailSurplaceActivitesActiviteMonAvisButton;

  @NonNull
  public final LinearLayout sejourDetailSurplaceActivitesActiviteMonAvisLayout;

  @NonNull
  public final LinearLayout sejourDetailSurplaceActivitesActiviteMonAvisNote;

  @NonNull
  public final TextView sejourDetailSurplaceActivitesActiviteMonAvisCommentaire;

  @NonNull
  public final TextView sejourDetailSurplaceActivitesActiviteMonAvisVoirCommentaire;

  /**
   * These two ids carry no screen prefix, unlike the others. If another view in the tree reused
   * either id, the first one found in the search order would be bound.
   */
  @NonNull
  public final FrameLayout stickyButtonLayout;

  @NonNull
  public final Button stickyButtonActivite;

  /**
   * Private and called only from bind, so each instance holds every view non-null. Many parameters
   * share a type, so the argument order in bind must match this signature exactly, or swapped
   * TextViews would compile and bind the wrong views.
   */
  private SejourDetailSurplaceActivitesActiviteActivityBinding(@NonNull CoordinatorLayout rootView, @NonNull CoordinatorLayout sejourDetailSurplaceActivitesActiviteActivity, @NonNull AppBarLayout sejourDetailSurplaceActivitesActiviteAppBarLayout, @NonNull Toolbar sejourDetailSurplaceActivitesActiviteToolbar, @NonNull ImageView sejourDetailSurplaceActivitesActivitePhoto, @NonNull ImageView sejourDetailSurplaceActivitesActiviteIcon, @NonNull TextView sejourDetailSurplaceActivitesActiviteTitreText, @NonNull LoaderLayoutBinding includeLoaderLayout, @NonNull TextView sejourDetailSurplaceActivitesActiviteCategorieText, @NonNull TextView sejourDetailSurplaceActivitesActiviteDateText, @NonNull TextView sejourDetailSurplaceActivitesActiviteHeureText, @NonNull LinearLayout sejourDetailSurplaceActivitesActiviteLieu, @NonNull TextView sejourDetailSurplaceActivitesActiviteLieuText, @NonNull LinearLayout sejourDetailSurplaceActivitesActiviteGratuitLayout, @NonNull TextView sejourDetailSurplaceActivitesActiviteTarifText, @NonNull FlowLayout sejourDetailSurplaceActivitesActiviteAnimateursLayout, @NonNull LinearLayout sejourDetailSurplaceActivitesActiviteDescriptionLayout, @NonNull TextView sejourDetailSurplaceActivitesActiviteDescriptionText, @NonNull View sejourDetailSurplaceActivitesActiviteLinksDivider, @NonNull LinearLayout sejourDetailSurplaceActivitesActiviteLinksLayout, @NonNull TextView sejourDetailSurplaceActivitesActiviteUrlIcon, @NonNull TextView sejourDetailSurplaceActivitesActiviteDocumentIcon, @NonNull TextView sejourDetailSurplaceActivitesActiviteVideoIcon, @NonNull LinearLayout sejourDetailSurplaceActivitesActiviteReservationLayout, @NonNull ImageView sejourDetailSurplaceActivitesActiviteReservationPicto, @NonNull TextView sejourDetailSurplaceActivitesActiviteReservationLabel, @NonNull TextView sejourDetailSurplaceActivitesActiviteReservationInscritsLabel, @NonNull LinearLayout sejourDetailSurplaceActivitesActiviteSePresenterLayout, @NonNull TextView sejourDetailSurplaceActivitesActiviteSePresenterText, @NonNull LinearLayout sejourDetailSurplaceActivitesActiviteAvis, @NonNull LinearLayout sejourDetailSurplaceActivitesActiviteAvisLayout, @NonNull LinearLayout sejourDetailSurplaceActivitesActiviteNote, @NonNull TextView sejourDetailSurplaceActivitesActiviteTotalAvis, @NonNull LinearLayout sejourDetailSurplaceActivitesActiviteDonnerMonAvisLayout, @NonNull Button sejourDetailSurplaceActivitesActiviteMonAvisButton, @NonNull LinearLayout sejourDetailSurplaceActivitesActiviteMonAvisLayout, @NonNull LinearLayout sejourDetailSurplaceActivitesActiviteMonAvisNote, @NonNull TextView sejourDetailSurplaceActivitesActiviteMonAvisCommentaire, @NonNull TextView sejourDetailSurplaceActivitesActiviteMonAvisVoirCommentaire, @NonNull FrameLayout stickyButtonLayout, @NonNull Button stickyButtonActivite) {
    this.rootView = rootView;
    this.sejourDetailSurplaceActivitesActiviteActivity = sejourDetailSurplaceActivitesActiviteActivity;
    this.sejourDetailSurplaceActivitesActiviteAppBarLayout = sejourDetailSurplaceActivitesActiviteAppBarLayout;
    this.sejourDetailSurplaceActivitesActiviteToolbar = sejourDetailSurplaceActivitesActiviteToolbar;
    this.sejourDetailSurplaceActivitesActivitePhoto = sejourDetailSurplaceActivitesActivitePhoto;
    this.sejourDetailSurplaceActivitesActiviteIcon = sejourDetailSurplaceActivitesActiviteIcon;
    this.sejourDetailSurplaceActivitesActiviteTitreText = sejourDetailSurplaceActivitesActiviteTitreText;
    this.includeLoaderLayout = includeLoaderLayout;
    this.sejourDetailSurplaceActivitesActiviteCategorieText = sejourDetailSurplaceActivitesActiviteCategorieText;
    this.sejourDetailSurplaceActivitesActiviteDateText = sejourDetailSurplaceActivitesActiviteDateText;
    this.sejourDetailSurplaceActivitesActiviteHeureText = sejourDetailSurplaceActivitesActiviteHeureText;
    this.sejourDetailSurplaceActivitesActiviteLieu = sejourDetailSurplaceActivitesActiviteLieu;
    this.sejourDetailSurplaceActivitesActiviteLieuText = sejourDetailSurplaceActivitesActiviteLieuText;
    this.sejourDetailSurplaceActivitesActiviteGratuitLayout = sejourDetailSurplaceActivitesActiviteGratuitLayout;
    this.sejourDetailSurplaceActivitesActiviteTarifText = sejourDetailSurplaceActivitesActiviteTarifText;
    this.sejourDetailSurplaceActivitesActiviteAnimateursLayout = sejourDetailSurplaceActivitesActiviteAnimateursLayout;
    this.sejourDetailSurplaceActivitesActiviteDescriptionLayout = sejourDetailSurplaceActivitesActiviteDescriptionLayout;
    this.sejourDetailSurplaceActivitesActiviteDescriptionText = sejourDetailSurplaceActivitesActiviteDescriptionText;
    this.sejourDetailSurplaceActivitesActiviteLinksDivider = sejourDetailSurplaceActivitesActiviteLinksDivider;
    this.sejourDetailSurplaceActivitesActiviteLinksLayout = sejourDetailSurplaceActivitesActiviteLinksLayout;
    this.sejourDetailSurplaceActivitesActiviteUrlIcon = sejourDetailSurplaceActivitesActiviteUrlIcon;
    this.sejourDetailSurplaceActivitesActiviteDocumentIcon = sejourDetailSurplaceActivitesActiviteDocumentIcon;
    this.sejourDetailSurplaceActivitesActiviteVideoIcon = sejourDetailSurplaceActivitesActiviteVideoIcon;
    this.sejourDetailSurplaceActivitesActiviteReservationLayout = sejourDetailSurplaceActivitesActiviteReservationLayout;
    this.sejourDetailSurplaceActivitesActiviteReservationPicto = sejourDetailSurplaceActivitesActiviteReservationPicto;
    this.sejourDetailSurplaceActivitesActiviteReservationLabel = sejourDetailSurplaceActivitesActiviteReservationLabel;
    this.sejourDetailSurplaceActivitesActiviteReservationInscritsLabel = sejourDetailSurplaceActivitesActiviteReservationInscritsLabel;
    this.sejourDetailSurplaceActivitesActiviteSePresenterLayout = sejourDetailSurplaceActivitesActiviteSePresenterLayout;
    this.sejourDetailSurplaceActivitesActiviteSePresenterText = sejourDetailSurplaceActivitesActiviteSePresenterText;
    this.sejourDetailSurplaceActivitesActiviteAvis = sejourDetailSurplaceActivitesActiviteAvis;
    this.sejourDetailSurplaceActivitesActiviteAvisLayout = sejourDetailSurplaceActivitesActiviteAvisLayout;
    this.sejourDetailSurplaceActivitesActiviteNote = sejourDetailSurplaceActivitesActiviteNote;
    this.sejourDetailSurplaceActivitesActiviteTotalAvis = sejourDetailSurplaceActivitesActiviteTotalAvis;
    this.sejourDetailSurplaceActivitesActiviteDonnerMonAvisLayout = sejourDetailSurplaceActivitesActiviteDonnerMonAvisLayout;
    this.sejourDetailSurplaceActivitesActiviteMonAvisButton = sejourDetailSurplaceActivitesActiviteMonAvisButton;
    this.sejourDetailSurplaceActivitesActiviteMonAvisLayout = sejourDetailSurplaceActivitesActiviteMonAvisLayout;
    this.sejourDetailSurplaceActivitesActiviteMonAvisNote = sejourDetailSurplaceActivitesActiviteMonAvisNote;
    this.sejourDetailSurplaceActivitesActiviteMonAvisCommentaire = sejourDetailSurplaceActivitesActiviteMonAvisCommentaire;
    this.sejourDetailSurplaceActivitesActiviteMonAvisVoirCommentaire = sejourDetailSurplaceActivitesActiviteMonAvisVoirCommentaire;
    this.stickyButtonLayout = stickyButtonLayout;
    this.stickyButtonActivite = stickyButtonActivite;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the same instance as sejourDetailSurplaceActivitesActiviteActivity, since bind
    // stores one cast root in both fields.
    return rootView;
  }

  @NonNull
  public static SejourDetailSurplaceActivitesActiviteActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment, so the inflated root gets no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SejourDetailSurplaceActivitesActiviteActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is fixed so the inflater never attaches. A non-null parent only supplies layout
    // parameters, and attaching is done explicitly on the next lines.
    View root = inflater.inflate(R.layout.sejour_detail_surplace_activites_activite_activity, parent, false);
    if (attachToParent) {
      // parent.addView runs only when attachToParent is true, and then throws NullPointerException
      // if parent is null.
      parent.addView(root);
    }
    // bind runs after any attachment, so a missing view raises its exception while the root is
    // already inside parent.
    return bind(root);
  }

  @NonNull
  public static SejourDetailSurplaceActivitesActiviteActivityBinding bind(@NonNull View rootView) {
    // Assigned before every lookup, so after a break it holds the id of the view that was not
    // found.
    int id;
    // Labelled block: any failed lookup breaks out of it, skipping the constructor call and
    // reaching the exception code below.
    missingId: {
      // The cast comes before any lookup, so a root of another type throws ClassCastException
      // here, not the missing-id exception.
      CoordinatorLayout sejourDetailSurplaceActivitesActiviteActivity = (CoordinatorLayout) rootView;

      id = R.id.sejour_detail_surplace_activites_activite_app_bar_layout;
      // findChildViewById walks the root's descendants and returns a generic type, so the result
      // is cast to AppBarLayout on assignment. A view of the wrong class fails there, not through
      // the null check.
      AppBarLayout sejourDetailSurplaceActivitesActiviteAppBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (sejourDetailSurplaceActivitesActiviteAppBarLayout == null) {
        break missingId;
      }

      id = R.id.sejour_detail_surplace_activites_activite_toolbar;
      Toolbar sejourDetailSurplaceActivitesActiviteToolbar = ViewBindings.findChildViewById(rootView, id);
      if (sejourDetailSurplaceActivitesActiviteToolbar == null) {
        break missingId;
      }

      id = R.id.sejour_detail_surplace_activites_activite_photo;
      // Lookup order decides the message: if both the photo and the icon are absent, the exception
      // names the photo, because it is checked first.
      ImageView sejourDetailSurplaceActivitesActivitePhoto = ViewBindings.findChildViewById(rootView, id);
      if (sejourDetailSurplaceActivitesActivitePhoto == null) {
        break missingId;
      }

      id = R.id.sejour_detail_surplace_activites_activite_icon;
      ImageView sejourDetailSurplaceActivitesActiviteIcon = ViewBindings.findChildViewById(rootView, id);
      if (sejourDetailSurplaceActivitesActiviteIcon == null) {
        break missingId;
      }

      id = R.id.sejour_detail_surplace_activites_activite_titre_text;
      TextView sejourDetailSurplaceActivitesActiviteTitreText = ViewBindings.findChildViewById(rootView, id);
      if (sejourDetailSurplaceActivitesActiviteTitreText == null) {
        break missingId;
      }

      id = R.id.include_loader_layout;
      // The included view is fetched as a plain View and null-checked like the others, so a
      // missing include reports include_loader_layout through the same path.
      View includeLoaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeLoaderLayout == null) {
        break missingId;
      }
      // Built before the remaining lookups. If a later view turns out to be missing, this nested
      // binding is dropped along with the other partial results.
      LoaderLayoutBinding binding_includeLoaderLayout = LoaderLayoutBinding.bind(includeLoaderLayout);

      id = R.id.sejour_detail_surplace_activites_activite_categorie_text;
      TextView sejourDetailSurplaceActivitesActiviteCategorieText = ViewBindings.findChildViewById(rootView, id);
      if (sejourDetailSurplaceActivitesActiviteCategorieText == null) {
        break missingId;
      }

      id = R.id.sejour_detail_surplace_activites_activite_date_text;
      TextView sejourDetailSurplaceActivitesActiviteDateText = ViewBindings.findChildViewById(rootView, id);
      if (sejourDetailSurplaceActivitesActiviteDateText == null) {
        break missingId;
      }

      id = R.id.sejour_detail_surplace_activites_activite_heure_text;
      TextView sejourDetailSurplaceActivitesActiviteHeureText = ViewBindings.findChildViewById(rootView, id);
      if (sejourDetailSurplaceActivitesActiviteHeureText == null) {
        break missingId;
      }

      id = R.id.sejour_detail_surplace_activites_activite_lieu;
      LinearLayout sejourDetailSurplaceActivitesActiviteLieu = ViewBindings.findChildViewById(rootView, id);
      if (sejourDetailSurplaceActivitesActiviteLieu == null) {
        break missingId;
      }

      id = R.id.sejour_detail_surplace_activites_activite_lieu_text;
      TextView sejourDetailSurplaceActivitesActiviteLieuText = ViewBindings.findChildViewById(rootView, id);
      if (sejourDetailSurplaceActivitesActiviteLieuText == null) {
        break missingId;
      }

      id = R.id.sejour_detail_surplace_activites_activite_gratuit_layout;
      LinearLayout sejourDetailSurplaceActivitesActiviteGratuitLayout = ViewBindings.findChildViewById(rootView, id);
      if (sejourDetailSurplaceActivitesActiviteGratuitLayout == null) {
        break missingId;
      }

      id = R.id.sejour_detail_surplace_activites_activite_tarif_text;
      TextView sejourDetailSurplaceActivitesActiviteTarifText = ViewBindings.findChildViewById(rootView, id);
      if (sejourDetailSurplaceActivitesActiviteTarifText == null) {
        break missingId;
      }

      id = R.id.sejour_detail_surplace_activites_activite_animateurs_layout;
      // A view with this id that is not a FlowLayout throws ClassCastException on assignment
      // rather than taking the missingId path.
      FlowLayout sejourDetailSurplaceActivitesActiviteAnimateursLayout = ViewBindings.findChildViewById(rootView, id);
      if (sejourDetailSurplaceActivitesActiviteAnimateursLayout == null) {
        break missingId;
      }

      id = R.id.sejour_detail_surplace_activites_activite_description_layout;
      LinearLayout sejourDetailSurplaceActivitesActiviteDescriptionLayout = ViewBindings.findChildViewById(rootView, id);
      if (sejourDetailSurplaceActivitesActiviteDescriptionLayout == null) {
        break missingId;
      }

      id = R.id.sejour_detail_surplace_activites_activite_description_text;
      TextView sejourDetailSurplaceActivitesActiviteDescriptionText = ViewBindings.findChildViewById(rootView, id);
      if (sejourDetailSurplaceActivitesActiviteDescriptionText == null) {
        break missingId;
      }

      id = R.id.sejour_detail_surplace_activites_activite_links_divider;
      // Only presence is checked. Any view type found under this id is accepted.
      View sejourDetailSurplaceActivitesActiviteLinksDivider = ViewBindings.findChildViewById(rootView, id);
      if (sejourDetailSurplaceActivitesActiviteLinksDivider == null) {
        break missingId;
      }

      id = R.id.sejour_detail_surplace_activites_activite_links_layout;
      LinearLayout sejourDetailSurplaceActivitesActiviteLinksLayout = ViewBindings.findChildViewById(rootView, id);
      if (sejourDetailSurplaceActivitesActiviteLinksLayout == null) {
        break missingId;
      }

      id = R.id.sejour_detail_surplace_activites_activite_url_icon;
      // Each link icon is required on its own: there are no optional fields, so a layout without,
      // say, the video icon makes bind throw.
      TextView sejourDetailSurplaceActivitesActiviteUrlIcon = ViewBindings.findChildViewById(rootView, id);
      if (sejourDetailSurplaceActivitesActiviteUrlIcon == null) {
        break missingId;
      }

      id = R.id.sejour_detail_surplace_activites_activite_document_icon;
      TextView sejourDetailSurplaceActivitesActiviteDocumentIcon = ViewBindings.findChildViewById(rootView, id);
      if (sejourDetailSurplaceActivitesActiviteDocumentIcon == null) {
        break missingId;
      }

      id = R.id.sejour_detail_surplace_activites_activite_video_icon;
      TextView sejourDetailSurplaceActivitesActiviteVideoIcon = ViewBindings.findChildViewById(rootView, id);
      if (sejourDetailSurplaceActivitesActiviteVideoIcon == null) {
        break missingId;
      }

      id = R.id.sejour_detail_surplace_activites_activite_reservation_layout;
      LinearLayout sejourDetailSurplaceActivitesActiviteReservationLayout = ViewBindings.findChildViewById(rootView, id);
      if (sejourDetailSurplaceActivitesActiviteReservationLayout == null) {
        break missingId;
      }

      id = R.id.sejour_detail_surplace_activites_activite_reservation_picto;
      ImageView sejourDetailSurplaceActivitesActiviteReservationPicto = ViewBindings.findChildViewById(rootView, id);
      if (sejourDetailSurplaceActivitesActiviteReservationPicto == null) {
        break missingId;
      }

      id = R.id.sejour_detail_surplace_activites_activite_reservation_label;
      TextView sejourDetailSurplaceActivitesActiviteReservationLabel = ViewBindings.findChildViewById(rootView, id);
      if (sejourDetailSurplaceActivitesActiviteReservationLabel == null) {
        break missingId;
      }

      id = R.id.sejour_detail_surplace_activites_activite_reservation_inscrits_label;
      // The registered-count label is the last of the reservation group. If the whole group is
      // absent, the message names reservation_layout, the first of the four checked.
      TextView sejourDetailSurplaceActivitesActiviteReservationInscritsLabel = ViewBindings.findChildViewById(rootView, id);
      if (sejourDetailSurplaceActivitesActiviteReservationInscritsLabel == null) {
        break missingId;
      }

      id = R.id.sejour_detail_surplace_activites_activite_se_presenter_layout;
      LinearLayout sejourDetailSurplaceActivitesActiviteSePresenterLayout = ViewBindings.findChildViewById(rootView, id);
      if (sejourDetailSurplaceActivitesActiviteSePresenterLayout == null) {
        break missingId;
      }

      id = R.id.sejour_detail_surplace_activites_activite_se_presenter_text;
      TextView sejourDetailSurplaceActivitesActiviteSePresenterText = ViewBindings.findChildViewById(rootView, id);
      if (sejourDetailSurplaceActivitesActiviteSePresenterText == null) {
        break missingId;
      }

      id = R.id.sejour_detail_surplace_activites_activite_avis;
      LinearLayout sejourDetailSurplaceActivitesActiviteAvis = ViewBindings.findChildViewById(rootView, id);
      if (sejourDetailSurplaceActivitesActiviteAvis == null) {
        break missingId;
      }

      id = R.id.sejour_detail_surplace_activites_activite_avis_layout;
      LinearLayout sejourDetailSurplaceActivitesActiviteAvisLayout = ViewBindings.findChildViewById(rootView, id);
      if (sejourDetailSurplaceActivitesActiviteAvisLayout == null) {
        break missingId;
      }

      id = R.id.sejour_detail_surplace_activites_activite_note;
      LinearLayout sejourDetailSurplaceActivitesActiviteNote = ViewBindings.findChildViewById(rootView, id);
      if (sejourDetailSurplaceActivitesActiviteNote == null) {
        break missingId;
      }

      id = R.id.sejour_detail_surplace_activites_activite_total_avis;
      TextView sejourDetailSurplaceActivitesActiviteTotalAvis = ViewBindings.findChildViewById(rootView, id);
      if (sejourDetailSurplaceActivitesActiviteTotalAvis == null) {
        break missingId;
      }

      // The give-review layout is checked before the review button inside the same group, so a
      // missing group is reported under this id.
      id = R.id.sejour_detail_surplace_activites_activite_donner_mon_avis_layout;
      LinearLayout sejourDetailSurplaceActivitesActiviteDonnerMonAvisLayout = ViewBindings.findChildViewById(rootView, id);
      if (sejourDetailSurplaceActivitesActiviteDonnerMonAvisLayout == null) {
        break missingId;
      }

      id = R.id.sejour_detail_surplace_activites_activite_mon_avis_button;
      Button sejourDetailSurplaceActivitesActiviteMonAvisButton = ViewBindings.findChildViewById(rootView, id);
      if (sejourDetailSurplaceActivitesActiviteMonAvisButton == null) {
        break missingId;
      }

      id = R.id.sejour_detail_surplace_activites_activite_mon_avis_layout;
      LinearLayout sejourDetailSurplaceActivitesActiviteMonAvisLayout = ViewBindings.findChildViewById(rootView, id);
      if (sejourDetailSurplaceActivitesActiviteMonAvisLayout == null) {
        break missingId;
      }

      id = R.id.sejour_detail_surplace_activites_activite_mon_avis_note;
      LinearLayout sejourDetailSurplaceActivitesActiviteMonAvisNote = ViewBindings.findChildViewById(rootView, id);
      if (sejourDetailSurplaceActivitesActiviteMonAvisNote == null) {
        break missingId;
      }

      id = R.id.sejour_detail_surplace_activites_activite_mon_avis_commentaire;
      TextView sejourDetailSurplaceActivitesActiviteMonAvisCommentaire = ViewBindings.findChildViewById(rootView, id);
      if (sejourDetailSurplaceActivitesActiviteMonAvisCommentaire == null) {
        break missingId;
      }

      id = R.id.sejour_detail_surplace_activites_activite_mon_avis_voir_commentaire;
      TextView sejourDetailSurplaceActivitesActiviteMonAvisVoirCommentaire = ViewBindings.findChildViewById(rootView, id);
      if (sejourDetailSurplaceActivitesActiviteMonAvisVoirCommentaire == null) {
        break missingId;
      }

      id = R.id.sticky_button_layout;
      // The sticky layout and its button are checked last. Only after both are found does control
      // reach the constructor call.
      FrameLayout stickyButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (stickyButtonLayout == null) {
        break missingId;
      }

      id = R.id.sticky_button_activite;
      Button stickyButtonActivite = ViewBindings.findChildViewById(rootView, id);
      if (stickyButtonActivite == null) {
        break missingId;
      }

      // rootView is passed twice, as the root and again through the screen field's local, both
      // from the same cast. The remaining arguments follow the constructor's order.
      return new SejourDetailSurplaceActivitesActiviteActivityBinding((CoordinatorLayout) rootView, sejourDetailSurplaceActivitesActiviteActivity, sejourDetailSurplaceActivitesActiviteAppBarLayout, sejourDetailSurplaceActivitesActiviteToolbar, sejourDetailSurplaceActivitesActivitePhoto, sejourDetailSurplaceActivitesActiviteIcon, sejourDetailSurplaceActivitesActiviteTitreText, binding_includeLoaderLayout, sejourDetailSurplaceActivitesActiviteCategorieText, sejourDetailSurplaceActivitesActiviteDateText, sejourDetailSurplaceActivitesActiviteHeureText, sejourDetailSurplaceActivitesActiviteLieu, sejourDetailSurplaceActivitesActiviteLieuText, sejourDetailSurplaceActivitesActiviteGratuitLayout, sejourDetailSurplaceActivitesActiviteTarifText, sejourDetailSurplaceActivitesActiviteAnimateursLayout, sejourDetailSurplaceActivitesActiviteDescriptionLayout, sejourDetailSurplaceActivitesActiviteDescriptionText, sejourDetailSurplaceActivitesActiviteLinksDivider, sejourDetailSurplaceActivitesActiviteLinksLayout, sejourDetailSurplaceActivitesActiviteUrlIcon, sejourDetailSurplaceActivitesActiviteDocumentIcon, sejourDetailSurplaceActivitesActiviteVideoIcon, sejourDetailSurplaceActivitesActiviteReservationLayout, sejourDetailSurplaceActivitesActiviteReservationPicto, sejourDetailSurplaceActivitesActiviteReservationLabel, sejourDetailSurplaceActivitesActiviteReservationInscritsLabel, sejourDetailSurplaceActivitesActiviteSePresenterLayout, sejourDetailSurplaceActivitesActiviteSePresenterText, sejourDetailSurplaceActivitesActiviteAvis, sejourDetailSurplaceActivitesActiviteAvisLayout, sejourDetailSurplaceActivitesActiviteNote, sejourDetailSurplaceActivitesActiviteTotalAvis, sejourDetailSurplaceActivitesActiviteDonnerMonAvisLayout, sejourDetailSurplaceActivitesActiviteMonAvisButton, sejourDetailSurplaceActivitesActiviteMonAvisLayout, sejourDetailSurplaceActivitesActiviteMonAvisNote, sejourDetailSurplaceActivitesActiviteMonAvisCommentaire, sejourDetailSurplaceActivitesActiviteMonAvisVoirCommentaire, stickyButtonLayout, stickyButtonActivite);
    }
    // Example: if only the sticky button is absent, the message reads "Missing required view with
    // ID: com.solvevan.coolncamp:id/sticky_button_activite", because getResourceName returns
    // package:type/entry.
    String missingId = rootView.getResources().getResourceName(id);
    // Raised as a NullPointerException carrying the resolved name, so a caller sees which required
    // view the layout lacks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
