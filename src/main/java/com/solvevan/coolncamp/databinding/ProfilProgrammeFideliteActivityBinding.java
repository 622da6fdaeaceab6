/*
 * Gives typed access to the seven required children of the profil_programme_fidelite_activity
 * tree, one of them wrapped as a LoaderLayoutBinding. Two LinearLayouts,
 * profilFideliteAbonneLayout and profilFideliteNonAbonneLayout, are both bound. This class neither
 * shows nor hides either one, so their visibility is left to the screen using it. Instances are
 * created only in bind, which looks the ids up in order and throws on the first one missing.
 */
package com.solvevan.coolncamp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.solvevan.coolncamp.R;

/**
 * View binding for R.layout.profil_programme_fidelite_activity.
 */
public final class ProfilProgrammeFideliteActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LoaderLayoutBinding includeLoaderLayout;

  @NonNull
  public final LinearLayout profilFideliteAbonneLayout;

  @NonNull
  public final Button profilFideliteAdhererButton;

  @NonNull
  public final TextView profilFideliteDescription;

  @NonNull
  public final LinearLayout profilFideliteNonAbonneLayout;

  @NonNull
  public final Button profilFideliteRenouvelerButton;

  /**
   * A ScrollView, while the root is a LinearLayout. getRoot returns the outer root, not this
   * scrolling container.
   */
  @NonNull
  public final ScrollView profilProgrammeFideliteLayout;

  /**
   * Called only from bind once every view is found. Parameter order must match bind's argument
   * list: the two Buttons and the two LinearLayouts could be swapped without a compile error.
   */
  private ProfilProgrammeFideliteActivityBinding(@NonNull LinearLayout rootView,
      @NonNull LoaderLayoutBinding includeLoaderLayout,
      @NonNull LinearLayout profilFideliteAbonneLayout, @NonNull Button profilFideliteAdhererButton,
      @NonNull TextView profilFideliteDescription,
      @NonNull LinearLayout profilFideliteNonAbonneLayout,
      @NonNull Button profilFideliteRenouvelerButton,
      @NonNull ScrollView profilProgrammeFideliteLayout) {
    this.rootView = rootView;
    this.includeLoaderLayout = includeLoaderLayout;
    this.profilFideliteAbonneLayout = profilFideliteAbonneLayout;
    this.profilFideliteAdhererButton = profilFideliteAdhererButton;
    this.profilFideliteDescription = profilFideliteDescription;
    this.profilFideliteNonAbonneLayout = profilFideliteNonAbonneLayout;
    this.profilFideliteRenouvelerButton = profilFideliteRenouvelerButton;
    this.profilProgrammeFideliteLayout = profilProgrammeFideliteLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfilProgrammeFideliteActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller must place getRoot() in a window or view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfilProgrammeFideliteActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the layout's own root is returned; parent, if any, only
    // supplies layout params.
    View root = inflater.inflate(R.layout.profil_programme_fidelite_activity, parent, false);
    // When true, parent must be non-null or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfilProgrammeFideliteActivityBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup, so a break leaves id naming the missing view for the
    // error path after the block.
    missingId: {
      id = R.id.include_loader_layout;
      View includeLoaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeLoaderLayout == null) {
        break missingId;
      }
      LoaderLayoutBinding binding_includeLoaderLayout = LoaderLayoutBinding.bind(includeLoaderLayout);

      id = R.id.profil_fidelite_abonne_layout;
      LinearLayout profilFideliteAbonneLayout = ViewBindings.findChildViewById(rootView, id);
      if (profilFideliteAbonneLayout == null) {
        break missingId;
      }

      id = R.id.profil_fidelite_adherer_button;
      Button profilFideliteAdhererButton = ViewBindings.findChildViewById(rootView, id);
      if (profilFideliteAdhererButton == null) {
        break missingId;
      }

      id = R.id.profil_fidelite_description;
      TextView profilFideliteDescription = ViewBindings.findChildViewById(rootView, id);
      if (profilFideliteDescription == null) {
        break missingId;
      }

      id = R.id.profil_fidelite_non_abonne_layout;
      LinearLayout profilFideliteNonAbonneLayout = ViewBindings.findChildViewById(rootView, id);
      if (profilFideliteNonAbonneLayout == null) {
        break missingId;
      }

      id = R.id.profil_fidelite_renouveler_button;
      Button profilFideliteRenouvelerButton = ViewBindings.findChildViewById(rootView, id);
      if (profilFideliteRenouvelerButton == null) {
        break missingId;
      }

      // Last lookup. If it alone fails, id holds R.id.profil_programme_fidelite_layout, and the
      // six views already found are dropped with the exception.
      id = R.id.profil_programme_fidelite_layout;
      ScrollView profilProgrammeFideliteLayout = ViewBindings.findChildViewById(rootView, id);
      if (profilProgrammeFideliteLayout == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException for a root of any other class.
      return new ProfilProgrammeFideliteActivityBinding((LinearLayout) rootView,
          binding_includeLoaderLayout, profilFideliteAbonneLayout, profilFideliteAdhererButton,
          profilFideliteDescription, profilFideliteNonAbonneLayout, profilFideliteRenouvelerButton,
          profilProgrammeFideliteLayout);
    }
    // Reports only the first missing id, as its package:type/entry resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
