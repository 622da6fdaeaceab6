/*
 * Wraps one inflated screen layout in an object whose final fields point at its required views, so
 * callers reach them without repeated lookups. Either inflate variant builds the view tree and
 * passes it to bind. bind searches for each view by id in a fixed order and creates the instance
 * only when every view is present. The included loader section is exposed as its own
 * LoaderLayoutBinding rather than as a bare view.
 */
package com.solvevan.coolncamp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.solvevan.coolncamp.R;

/**
 * Typed handles for the views in sejour_detail_reservation_inviter_sejournant_activity.
 */
public final class SejourDetailReservationInviterSejournantActivityBinding implements ViewBinding {
  /**
   * The tree passed to bind. Every other field is found among its descendants, and getRoot returns
   * it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout inviterSejournantLayout;

  @NonNull
  public final EditText inviterSejournantEmailTextinput;

  @NonNull
  public final Button inviterSejournantInviterButton;

  @NonNull
  public final RecyclerView inviterSejournantRecyclerview;

  /**
   * Holds the nested binding built from the included view, so the loader's own views are reached
   * through this object.
   */
  @NonNull
  public final LoaderLayoutBinding includeLoaderLayout;

  /**
   * Private, so bind is the only way to get an instance, and every field is non-null once
   * construction returns.
   */
  private SejourDetailReservationInviterSejournantActivityBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout inviterSejournantLayout, @NonNull EditText inviterSejournantEmailTextinput, @NonNull Button inviterSejournantInviterButton, @NonNull RecyclerView inviterSejournantRecyclerview, @NonNull LoaderLayoutBinding includeLoaderLayout) {
    this.rootView = rootView;
    this.inviterSejournantLayout = inviterSejournantLayout;
    this.inviterSejournantEmailTextinput = inviterSejournantEmailTextinput;
    this.inviterSejournantInviterButton = inviterSejournantInviterButton;
    this.inviterSejournantRecyclerview = inviterSejournantRecyclerview;
    this.includeLoaderLayout = includeLoaderLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SejourDetailReservationInviterSejournantActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no layout parameters from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SejourDetailReservationInviterSejournantActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here: a non-null parent only supplies layout parameters, and
    // attaching is done on the next line instead.
    View root = inflater.inflate(R.layout.sejour_detail_reservation_inviter_sejournant_activity, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SejourDetailReservationInviterSejournantActivityBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id in id before searching, so a break leaves id naming the first view
    // that was not found.
    missingId: {
      id = R.id.inviter_sejournant_layout;
      // ViewBindings.findChildViewById searches the root's descendants, not the root itself, so
      // this LinearLayout is a separate child of the root LinearLayout.
      LinearLayout inviterSejournantLayout = ViewBindings.findChildViewById(rootView, id);
      if (inviterSejournantLayout == null) {
        break missingId;
      }

      id = R.id.inviter_sejournant_email_textinput;
      EditText inviterSejournantEmailTextinput = ViewBindings.findChildViewById(rootView, id);
      if (inviterSejournantEmailTextinput == null) {
        break missingId;
      }

      id = R.id.inviter_sejournant_inviter_button;
      Button inviterSejournantInviterButton = ViewBindings.findChildViewById(rootView, id);
      if (inviterSejournantInviterButton == null) {
        break missingId;
      }

      id = R.id.inviter_sejournant_recyclerview;
      RecyclerView inviterSejournantRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (inviterSejournantRecyclerview == null) {
        break missingId;
      }

      id = R.id.include_loader_layout;
      View includeLoaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeLoaderLayout == null) {
        break missingId;
      }
      // The included view is wrapped in its own binding, and that binding, not the raw view, is
      // stored in the field.
      LoaderLayoutBinding binding_includeLoaderLayout = LoaderLayoutBinding.bind(includeLoaderLayout);

      // The cast throws ClassCastException if the inflated root is not a LinearLayout.
      return new SejourDetailReservationInviterSejournantActivityBinding((LinearLayout) rootView, inviterSejournantLayout, inviterSejournantEmailTextinput, inviterSejournantInviterButton, inviterSejournantRecyclerview, binding_includeLoaderLayout);
    }
    // getResourceName returns package:type/entry, so a missing button gives
    // "com.solvevan.coolncamp:id/inviter_sejournant_inviter_button" in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
