/*
 * Ties the views of the sejour_detail_reservation_signaler_pb_activity layout to typed final
 * fields, so callers avoid repeated id lookups and casts. Callers either call inflate, which
 * builds the view tree from the layout and passes its root to bind, or call bind on a tree they
 * already hold. bind checks all twelve expected ids in a fixed order and runs the private
 * constructor only after every one is found, so a partly filled instance cannot exist. The two
 * included layouts are exposed as their own binding objects rather than as raw views.
 */
package com.solvevan.coolncamp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.solvevan.coolncamp.R;
import com.solvevan.coolncamp.views.custom.PhotoLayout;

/**
 * Implementing ViewBinding lets code typed against that interface reach the root through getRoot;
 * with only final fields and no setters, the set of views is fixed once bind returns.
 */
public final class SejourDetailReservationSignalerPbActivityBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot; bind casts the supplied root to LinearLayout, so a
   * layout whose top element is of another type fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds a LoaderLayoutBinding built from the view with id include_loader_layout, not that raw
   * View.
   */
  @NonNull
  public final LoaderLayoutBinding includeLoaderLayout;

  @NonNull
  public final ToolbarChevronLeftLayoutBinding includeToolbarLayout;

  @NonNull
  public final PhotoLayout photoLayout;

  @NonNull
  public final LinearLayout sejourDetailReservationSignalerPbAbsenceLayout;

  @NonNull
  public final SwitchMaterial sejourDetailReservationSignalerPbAbsenceSwitch;

  @NonNull
  public final TextView sejourDetailReservationSignalerPbAucunMessageTextview;

  @NonNull
  public final TextView sejourDetailReservationSignalerPbDescription;

  @NonNull
  public final Button sejourDetailReservationSignalerPbEnvoyerButton;

  @NonNull
  public final LinearLayout sejourDetailReservationSignalerPbInputLayout;

  @NonNull
  public final LinearLayout sejourDetailReservationSignalerPbLayout;

  @NonNull
  public final EditText sejourDetailReservationSignalerPbMessageTextArea;

  @NonNull
  public final RecyclerView sejourDetailReservationSignalerPbRecyclerview;

  /**
   * Private, so bind, called directly or through inflate, is the only way to get an instance; it
   * copies references without checking them, relying on bind's null checks.
   */
  private SejourDetailReservationSignalerPbActivityBinding(@NonNull LinearLayout rootView,
      @NonNull LoaderLayoutBinding includeLoaderLayout,
      @NonNull ToolbarChevronLeftLayoutBinding includeToolbarLayout,
      @NonNull PhotoLayout photoLayout,
      @NonNull LinearLayout sejourDetailReservationSignalerPbAbsenceLayout,
      @NonNull SwitchMaterial sejourDetailReservationSignalerPbAbsenceSwitch,
      @NonNull TextView sejourDetailReservationSignalerPbAucunMessageTextview,
      @NonNull TextView sejourDetailReservationSignalerPbDescription,
      @NonNull Button sejourDetailReservationSignalerPbEnvoyerButton,
      @NonNull LinearLayout sejourDetailReservationSignalerPbInputLayout,
      @NonNull LinearLayout sejourDetailReservationSignalerPbLayout,
      @NonNull EditText sejourDetailReservationSignalerPbMessageTextArea,
      @NonNull RecyclerView sejourDetailReservationSignalerPbRecyclerview) {
    this.rootView = rootView;
    this.includeLoaderLayout = includeLoaderLayout;
    this.includeToolbarLayout = includeToolbarLayout;
    this.photoLayout = photoLayout;
    this.sejourDetailReservationSignalerPbAbsenceLayout = sejourDetailReservationSignalerPbAbsenceLayout;
    this.sejourDetailReservationSignalerPbAbsenceSwitch = sejourDetailReservationSignalerPbAbsenceSwitch;
    this.sejourDetailReservationSignalerPbAucunMessageTextview = sejourDetailReservationSignalerPbAucunMessageTextview;
    this.sejourDetailReservationSignalerPbDescription = sejourDetailReservationSignalerPbDescription;
    this.sejourDetailReservationSignalerPbEnvoyerButton = sejourDetailReservationSignalerPbEnvoyerButton;
    this.sejourDetailReservationSignalerPbInputLayout = sejourDetailReservationSignalerPbInputLayout;
    this.sejourDetailReservationSignalerPbLayout = sejourDetailReservationSignalerPbLayout;
    this.sejourDetailReservationSignalerPbMessageTextArea = sejourDetailReservationSignalerPbMessageTextArea;
    this.sejourDetailReservationSignalerPbRecyclerview = sejourDetailReservationSignalerPbRecyclerview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as passing a null parent and false, so the root is inflated without LayoutParams from any
   * container.
   */
  @NonNull
  public static SejourDetailReservationSignalerPbActivityBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SejourDetailReservationSignalerPbActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so parent only supplies matching LayoutParams and
    // inflate returns the new root rather than parent, which is the view bind needs.
    View root = inflater.inflate(R.layout.sejour_detail_reservation_signaler_pb_activity, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so a missing id throws only once the view has already been added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static SejourDetailReservationSignalerPbActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id before its lookup and breaks out of this labeled block on null, so after a
    // break id still names the missing view; the return at the end of the block is the only way
    // out without throwing.
    missingId: {
      // The first missing id wins: if both include_toolbar_layout and photoLayout are absent, the
      // message names include_toolbar_layout, because the photoLayout check is never reached.
      id = R.id.include_loader_layout;
      View includeLoaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeLoaderLayout == null) {
        break missingId;
      }
      // The included view is wrapped straight away, so anything LoaderLayoutBinding.bind throws
      // surfaces before the remaining ids of this layout are checked.
      LoaderLayoutBinding binding_includeLoaderLayout = LoaderLayoutBinding.bind(includeLoaderLayout);

      id = R.id.include_toolbar_layout;
      View includeToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbarLayout == null) {
        break missingId;
      }
      ToolbarChevronLeftLayoutBinding binding_includeToolbarLayout = ToolbarChevronLeftLayoutBinding.bind(includeToolbarLayout);

      id = R.id.photoLayout;
      PhotoLayout photoLayout = ViewBindings.findChildViewById(rootView, id);
      if (photoLayout == null) {
        break missingId;
      }

      id = R.id.sejour_detail_reservation_signaler_pb_absence_layout;
      LinearLayout sejourDetailReservationSignalerPbAbsenceLayout = ViewBindings.findChildViewById(rootView, id);
      if (sejourDetailReservationSignalerPbAbsenceLayout == null) {
        break missingId;
      }

      id = R.id.sejour_detail_reservation_signaler_pb_absence_switch;
      SwitchMaterial sejourDetailReservationSignalerPbAbsenceSwitch = ViewBindings.findChildViewById(rootView, id);
      if (sejourDetailReservationSignalerPbAbsenceSwitch == null) {
        break missingId;
      }

      id = R.id.sejour_detail_reservation_signaler_pb_aucun_message_textview;
      TextView sejourDetailReservationSignalerPbAucunMessageTextview = ViewBindings.findChildViewById(rootView, id);
      if (sejourDetailReservationSignalerPbAucunMessageTextview == null) {
        break missingId;
      }

      id = R.id.sejour_detail_reservation_signaler_pb_description;
      TextView sejourDetailReservationSignalerPbDescription = ViewBindings.findChildViewById(rootView, id);
      if (sejourDetailReservationSignalerPbDescription == null) {
        break missingId;
      }

      id = R.id.sejour_detail_reservation_signaler_pb_envoyer_button;
      Button sejourDetailReservationSignalerPbEnvoyerButton = ViewBindings.findChildViewById(rootView, id);
      if (sejourDetailReservationSignalerPbEnvoyerButton == null) {
        break missingId;
      }

      id = R.id.sejour_detail_reservation_signaler_pb_input_layout;
      LinearLayout sejourDetailReservationSignalerPbInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (sejourDetailReservationSignalerPbInputLayout == null) {
        break missingId;
      }

      id = R.id.sejour_detail_reservation_signaler_pb_layout;
      LinearLayout sejourDetailReservationSignalerPbLayout = ViewBindings.findChildViewById(rootView, id);
      if (sejourDetailReservationSignalerPbLayout == null) {
        break missingId;
      }

      id = R.id.sejour_detail_reservation_signaler_pb_message_textArea;
      EditText sejourDetailReservationSignalerPbMessageTextArea = ViewBindings.findChildViewById(rootView, id);
      if (sejourDetailReservationSignalerPbMessageTextArea == null) {
        break missingId;
      }

      id = R.id.sejour_detail_reservation_signaler_pb_recyclerview;
      RecyclerView sejourDetailReservationSignalerPbRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (sejourDetailReservationSignalerPbRecyclerview == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned non-null views; the LinearLayout cast of the
      // root happens here, after every child has been found.
      return new SejourDetailReservationSignalerPbActivityBinding((LinearLayout) rootView,
          binding_includeLoaderLayout, binding_includeToolbarLayout, photoLayout,
          sejourDetailReservationSignalerPbAbsenceLayout, sejourDetailReservationSignalerPbAbsenceSwitch,
          sejourDetailReservationSignalerPbAucunMessageTextview, sejourDetailReservationSignalerPbDescription,
          sejourDetailReservationSignalerPbEnvoyerButton, sejourDetailReservationSignalerPbInputLayout,
          sejourDetailReservationSignalerPbLayout, sejourDetailReservationSignalerPbMessageTextArea,
          sejourDetailReservationSignalerPbRecyclerview);
    }
    // getResourceName turns the integer id into its package:type/entry name, so the message names
    // the view instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means callers never receive a binding with empty fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
