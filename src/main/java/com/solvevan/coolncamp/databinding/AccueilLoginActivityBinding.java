/*
 * Binds accueil_login_activity. inflate builds the view tree, and bind looks up the close image,
 * the control layout and the two buttons under the FrameLayout root, keeping them in final fields.
 * The lookups run in a fixed order, and the first missing view stops binding with a
 * NullPointerException that names its resource. getRoot returns the root so a caller can set it as
 * content or add it to a parent.
 */
package com.solvevan.coolncamp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.solvevan.coolncamp.R;

/**
 * Typed handles for the views in accueil_login_activity.
 */
public final class AccueilLoginActivityBinding implements ViewBinding {
  /**
   * Root of the inflated layout. bind casts it to FrameLayout, so a layout whose root is another
   * type fails there with ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView accueilLoginClose;

  @NonNull
  public final LinearLayout accueilLoginControlLayout;

  @NonNull
  public final Button accueilLoginConnexionButton;

  @NonNull
  public final Button accueilLoginCreateAccountButton;

  private AccueilLoginActivityBinding(@NonNull FrameLayout rootView, @NonNull ImageView accueilLoginClose, @NonNull LinearLayout accueilLoginControlLayout, @NonNull Button accueilLoginConnexionButton, @NonNull Button accueilLoginCreateAccountButton) {
    this.rootView = rootView;
    this.accueilLoginClose = accueilLoginClose;
    this.accueilLoginControlLayout = accueilLoginControlLayout;
    this.accueilLoginConnexionButton = accueilLoginConnexionButton;
    this.accueilLoginCreateAccountButton = accueilLoginCreateAccountButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_* attributes have no parent to be read against
   * and the root stays detached.
   */
  @NonNull
  public static AccueilLoginActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccueilLoginActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for its LayoutParams, and attaching is left to the addView below.
    // That means attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.accueil_login_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccueilLoginActivityBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so when a break leaves this block, id still holds the
    // view that was not found. For example, a missing connexion button leaves id at
    // R.id.accueil_login_connexion_button, and the message names it.
    missingId: {
      id = R.id.accueil_login_close;
      // ViewBindings.findChildViewById searches the root's descendants but skips the root itself.
      ImageView accueilLoginClose = ViewBindings.findChildViewById(rootView, id);
      if (accueilLoginClose == null) {
        break missingId;
      }

      id = R.id.accueil_login_control_layout;
      LinearLayout accueilLoginControlLayout = ViewBindings.findChildViewById(rootView, id);
      if (accueilLoginControlLayout == null) {
        break missingId;
      }

      id = R.id.accueil_login_connexion_button;
      Button accueilLoginConnexionButton = ViewBindings.findChildViewById(rootView, id);
      if (accueilLoginConnexionButton == null) {
        break missingId;
      }

      id = R.id.accueil_login_create_account_button;
      Button accueilLoginCreateAccountButton = ViewBindings.findChildViewById(rootView, id);
      if (accueilLoginCreateAccountButton == null) {
        break missingId;
      }

      return new AccueilLoginActivityBinding((FrameLayout) rootView, accueilLoginClose, accueilLoginControlLayout, accueilLoginConnexionButton, accueilLoginCreateAccountButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
