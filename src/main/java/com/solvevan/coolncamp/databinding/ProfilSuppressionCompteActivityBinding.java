/*
 * Binds the profil_suppression_compte_activity tree to four required children: a nested
 * LoaderLayoutBinding, a Button, a LinearLayout and a material TextInputEditText. Either inflate
 * overload creates the tree and hands its root to bind. bind looks each id up in turn and calls
 * the private constructor only when all four were found. Otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package com.solvevan.coolncamp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.textfield.TextInputEditText;
import com.solvevan.coolncamp.R;

/**
 * View binding for R.layout.profil_suppression_compte_activity.
 */
public final class ProfilSuppressionCompteActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LoaderLayoutBinding includeLoaderLayout;

  @NonNull
  public final Button profilSuppressionCompteButton;

  @NonNull
  public final LinearLayout profilSuppressionCompteLayout;

  /**
   * A material TextInputEditText; its text is read through the EditText methods it inherits, such
   * as getText.
   */
  @NonNull
  public final TextInputEditText profilSuppressionCompteMotif;

  /**
   * Private, so bind is the only way to obtain an instance; each argument has already been checked
   * as non-null there.
   */
  private ProfilSuppressionCompteActivityBinding(@NonNull LinearLayout rootView,
      @NonNull LoaderLayoutBinding includeLoaderLayout,
      @NonNull Button profilSuppressionCompteButton,
      @NonNull LinearLayout profilSuppressionCompteLayout,
      @NonNull TextInputEditText profilSuppressionCompteMotif) {
    this.rootView = rootView;
    this.includeLoaderLayout = includeLoaderLayout;
    this.profilSuppressionCompteButton = profilSuppressionCompteButton;
    this.profilSuppressionCompteLayout = profilSuppressionCompteLayout;
    this.profilSuppressionCompteMotif = profilSuppressionCompteMotif;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfilSuppressionCompteActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfilSuppressionCompteActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the layout's own root; parent only gives
    // layout params.
    View root = inflater.inflate(R.layout.profil_suppression_compte_activity, parent, false);
    // A true flag with a null parent throws at addView, so supply a parent whenever attaching.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfilSuppressionCompteActivityBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup sets id first. A break out of this block leaves id on the view that was absent,
    // e.g. R.id.profil_suppression_compte_motif if only the text field is missing.
    missingId: {
      id = R.id.include_loader_layout;
      View includeLoaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeLoaderLayout == null) {
        break missingId;
      }
      LoaderLayoutBinding binding_includeLoaderLayout = LoaderLayoutBinding.bind(includeLoaderLayout);

      id = R.id.profil_suppression_compte_button;
      Button profilSuppressionCompteButton = ViewBindings.findChildViewById(rootView, id);
      if (profilSuppressionCompteButton == null) {
        break missingId;
      }

      id = R.id.profil_suppression_compte_layout;
      LinearLayout profilSuppressionCompteLayout = ViewBindings.findChildViewById(rootView, id);
      if (profilSuppressionCompteLayout == null) {
        break missingId;
      }

      id = R.id.profil_suppression_compte_motif;
      TextInputEditText profilSuppressionCompteMotif = ViewBindings.findChildViewById(rootView, id);
      if (profilSuppressionCompteMotif == null) {
        break missingId;
      }

      // Reached only after all four lookups succeeded; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new ProfilSuppressionCompteActivityBinding((LinearLayout) rootView,
          binding_includeLoaderLayout, profilSuppressionCompteButton, profilSuppressionCompteLayout,
          profilSuppressionCompteMotif);
    }
    // The numeric id becomes a package:type/entry name so the message identifies which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
