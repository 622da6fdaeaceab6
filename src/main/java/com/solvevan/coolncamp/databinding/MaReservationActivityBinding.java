/*
 * Gives typed, final references to the eleven views of the reservation screen: a scroll container,
 * four text views, two linear layouts each listed beside a recycler view, a button and the
 * included loader. The two inflate methods build the view tree and hand it to bind, which can also
 * be called on a tree built elsewhere. bind resolves each id in declaration order and stops at the
 * first one absent under the root, reporting it by resource name in a NullPointerException. When
 * all are present, it wraps the loader subtree in LoaderLayoutBinding and passes everything to the
 * private constructor.
 */
package com.solvevan.coolncamp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.solvevan.coolncamp.R;

/**
 * Typed handles for the views in ma_reservation_activity.
 */
public final class MaReservationActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NestedScrollView maReservationContent;

  @NonNull
  public final TextView maReservationHoteNom;

  @NonNull
  public final TextView maReservationHebergementNom;

  @NonNull
  public final TextView maReservationDates;

  @NonNull
  public final TextView maReservationNumeroDossier;

  @NonNull
  public final LinearLayout maReservationSupplementsLayout;

  @NonNull
  public final RecyclerView maReservationSupplementsRecyclerview;

  @NonNull
  public final LinearLayout maReservationCompagnonsLayout;

  @NonNull
  public final RecyclerView maReservationCompagnonsRecyclerview;

  @NonNull
  public final Button maReservationInviterButton;

  /**
   * A nested binding over the included loader layout; its own fields give access to the views
   * inside that subtree.
   */
  @NonNull
  public final LoaderLayoutBinding includeLoaderLayout;

  private MaReservationActivityBinding(@NonNull LinearLayout rootView, @NonNull NestedScrollView maReservationContent, @NonNull TextView maReservationHoteNom, @NonNull TextView maReservationHebergementNom, @NonNull TextView maReservationDates, @NonNull TextView maReservationNumeroDossier, @NonNull LinearLayout maReservationSupplementsLayout, @NonNull RecyclerView maReservationSupplementsRecyclerview, @NonNull LinearLayout maReservationCompagnonsLayout, @NonNull RecyclerView maReservationCompagnonsRecyclerview, @NonNull Button maReservationInviterButton, @NonNull LoaderLayoutBinding includeLoaderLayout) {
    this.rootView = rootView;
    this.maReservationContent = maReservationContent;
    this.maReservationHoteNom = maReservationHoteNom;
    this.maReservationHebergementNom = maReservationHebergementNom;
    this.maReservationDates = maReservationDates;
    this.maReservationNumeroDossier = maReservationNumeroDossier;
    this.maReservationSupplementsLayout = maReservationSupplementsLayout;
    this.maReservationSupplementsRecyclerview = maReservationSupplementsRecyclerview;
    this.maReservationCompagnonsLayout = maReservationCompagnonsLayout;
    this.maReservationCompagnonsRecyclerview = maReservationCompagnonsRecyclerview;
    this.maReservationInviterButton = maReservationInviterButton;
    this.includeLoaderLayout = includeLoaderLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MaReservationActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout_ attributes get no container to resolve
    // against; use the three-argument form when the parent's params matter.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MaReservationActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ma_reservation_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MaReservationActivityBinding bind(@NonNull View rootView) {
    // Holds the id being looked up. After a break it still names the view that was missing, which
    // is why it is declared outside the labeled block.
    int id;
    // Each failed lookup breaks out of this block to the error code below it, so a successful run
    // returns from inside and never reaches the throw.
    missingId: {
      id = R.id.ma_reservation_content;
      // ViewBindings.findChildViewById searches below rootView for the id and returns null when
      // nothing matches, which the check below turns into a break.
      NestedScrollView maReservationContent = ViewBindings.findChildViewById(rootView, id);
      if (maReservationContent == null) {
        break missingId;
      }

      id = R.id.ma_reservation_hote_nom;
      TextView maReservationHoteNom = ViewBindings.findChildViewById(rootView, id);
      if (maReservationHoteNom == null) {
        break missingId;
      }

      id = R.id.ma_reservation_hebergement_nom;
      TextView maReservationHebergementNom = ViewBindings.findChildViewById(rootView, id);
      if (maReservationHebergementNom == null) {
        break missingId;
      }

      id = R.id.ma_reservation_dates;
      TextView maReservationDates = ViewBindings.findChildViewById(rootView, id);
      if (maReservationDates == null) {
        break missingId;
      }

      id = R.id.ma_reservation_numero_dossier;
      TextView maReservationNumeroDossier = ViewBindings.findChildViewById(rootView, id);
      if (maReservationNumeroDossier == null) {
        break missingId;
      }

      id = R.id.ma_reservation_supplements_layout;
      LinearLayout maReservationSupplementsLayout = ViewBindings.findChildViewById(rootView, id);
      if (maReservationSupplementsLayout == null) {
        break missingId;
      }

      id = R.id.ma_reservation_supplements_recyclerview;
      RecyclerView maReservationSupplementsRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (maReservationSupplementsRecyclerview == null) {
        break missingId;
      }

      id = R.id.ma_reservation_compagnons_layout;
      LinearLayout maReservationCompagnonsLayout = ViewBindings.findChildViewById(rootView, id);
      if (maReservationCompagnonsLayout == null) {
        break missingId;
      }

      id = R.id.ma_reservation_compagnons_recyclerview;
      RecyclerView maReservationCompagnonsRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (maReservationCompagnonsRecyclerview == null) {
        break missingId;
      }

      id = R.id.ma_reservation_inviter_button;
      Button maReservationInviterButton = ViewBindings.findChildViewById(rootView, id);
      if (maReservationInviterButton == null) {
        break missingId;
      }

      // The included layout is looked up as a plain View because only its presence is checked
      // here. Its contents are resolved by LoaderLayoutBinding.bind on the next step, and any
      // exception from that call leaves bind directly rather than through missingId.
      id = R.id.include_loader_layout;
      View includeLoaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeLoaderLayout == null) {
        break missingId;
      }
      LoaderLayoutBinding binding_includeLoaderLayout = LoaderLayoutBinding.bind(includeLoaderLayout);

      // The cast of rootView happens only after all eleven lookups succeed, so a wrong root type
      // surfaces as ClassCastException, not as the missing-view error.
      return new MaReservationActivityBinding((LinearLayout) rootView, maReservationContent, maReservationHoteNom, maReservationHebergementNom, maReservationDates, maReservationNumeroDossier, maReservationSupplementsLayout, maReservationSupplementsRecyclerview, maReservationCompagnonsLayout, maReservationCompagnonsRecyclerview, maReservationInviterButton, binding_includeLoaderLayout);
    }
    // getResourceName turns the numeric id into package:type/entry form. For example, if the dates
    // view is absent, the message ends with :id/ma_reservation_dates, and only that first missing
    // id is reported even if later ones are absent too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
