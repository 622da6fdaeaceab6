/*
 * Binds the profil_preference_communication_activity tree to three required children: a nested
 * LoaderLayoutBinding, a LinearLayout and a SwitchMaterial. inflate creates the tree and passes
 * its root to bind. bind either returns a fully populated instance through the private constructor
 * or throws for the first id it cannot find.
 */
package com.solvevan.coolncamp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.solvevan.coolncamp.R;

/**
 * View binding for R.layout.profil_preference_communication_activity.
 */
public final class ProfilPreferenceCommunicationActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LoaderLayoutBinding includeLoaderLayout;

  @NonNull
  public final LinearLayout profilPreferenceCommunicationLayout;

  /**
   * A material SwitchMaterial, so its checked state is read and set through CompoundButton methods
   * such as isChecked and setChecked.
   */
  @NonNull
  public final SwitchMaterial profilPreferenceCommunicationNewsletterSwitch;

  private ProfilPreferenceCommunicationActivityBinding(@NonNull LinearLayout rootView,
      @NonNull LoaderLayoutBinding includeLoaderLayout,
      @NonNull LinearLayout profilPreferenceCommunicationLayout,
      @NonNull SwitchMaterial profilPreferenceCommunicationNewsletterSwitch) {
    this.rootView = rootView;
    this.includeLoaderLayout = includeLoaderLayout;
    this.profilPreferenceCommunicationLayout = profilPreferenceCommunicationLayout;
    this.profilPreferenceCommunicationNewsletterSwitch = profilPreferenceCommunicationNewsletterSwitch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfilPreferenceCommunicationActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfilPreferenceCommunicationActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so that the result is this layout's own root; parent only
    // lends layout params.
    View root = inflater.inflate(R.layout.profil_preference_communication_activity, parent, false);
    // Requires a non-null parent when true, since addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfilPreferenceCommunicationActivityBinding bind(@NonNull View rootView) {
    int id;
    // Example: a root that has the loader and layout but lacks the switch reaches the break with
    // id equal to R.id.profil_preference_communication_newsletter_switch, and that name goes into
    // the message.
    missingId: {
      id = R.id.include_loader_layout;
      View includeLoaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeLoaderLayout == null) {
        break missingId;
      }
      LoaderLayoutBinding binding_includeLoaderLayout = LoaderLayoutBinding.bind(includeLoaderLayout);

      id = R.id.profil_preference_communication_layout;
      LinearLayout profilPreferenceCommunicationLayout = ViewBindings.findChildViewById(rootView, id);
      if (profilPreferenceCommunicationLayout == null) {
        break missingId;
      }

      id = R.id.profil_preference_communication_newsletter_switch;
      SwitchMaterial profilPreferenceCommunicationNewsletterSwitch = ViewBindings.findChildViewById(rootView, id);
      if (profilPreferenceCommunicationNewsletterSwitch == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new ProfilPreferenceCommunicationActivityBinding((LinearLayout) rootView,
          binding_includeLoaderLayout, profilPreferenceCommunicationLayout,
          profilPreferenceCommunicationNewsletterSwitch);
    }
    // getResourceName gives the package:type/entry form of the missing id for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
