/*
 * Gives typed access to login_activity: a FrameLayout root, six views found by id, and an included
 * loader layout wrapped in its own LoaderLayoutBinding. inflate builds the tree and calls bind.
 * bind searches the root's descendants with ViewBindings.findChildViewById in a fixed order and
 * stops at the first missing id. The include is resolved last and handed to
 * LoaderLayoutBinding.bind, so the nested binding and this one share the same inflated views.
 */
package com.solvevan.coolncamp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.solvevan.coolncamp.R;

/**
 * Typed handles for the views in login_activity.
 */
public final class LoginActivityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout loginLayout;

  @NonNull
  public final ImageView loginClose;

  @NonNull
  public final EditText loginIdentifierTextinput;

  @NonNull
  public final EditText loginPasswordTextinput;

  @NonNull
  public final Button loginConnexionButton;

  @NonNull
  public final Button loginForgotPasswordButton;

  /**
   * A nested binding rather than a View. Its root and its loader_text are reached through it, e.g.
   * includeLoaderLayout.loaderText.
   */
  @NonNull
  public final LoaderLayoutBinding includeLoaderLayout;

  private LoginActivityBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout loginLayout, @NonNull ImageView loginClose, @NonNull EditText loginIdentifierTextinput, @NonNull EditText loginPasswordTextinput, @NonNull Button loginConnexionButton, @NonNull Button loginForgotPasswordButton, @NonNull LoaderLayoutBinding includeLoaderLayout) {
    this.rootView = rootView;
    this.loginLayout = loginLayout;
    this.loginClose = loginClose;
    this.loginIdentifierTextinput = loginIdentifierTextinput;
    this.loginPasswordTextinput = loginPasswordTextinput;
    this.loginConnexionButton = loginConnexionButton;
    this.loginForgotPasswordButton = loginForgotPasswordButton;
    this.includeLoaderLayout = includeLoaderLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so the returned view is the layout root that bind casts to
    // FrameLayout.
    View root = inflater.inflate(R.layout.login_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.login_layout;
      // findChildViewById checks only the descendants of rootView, not rootView itself. It returns
      // null when rootView is not a ViewGroup, and then the first lookup already takes the
      // missing-view path.
      LinearLayout loginLayout = ViewBindings.findChildViewById(rootView, id);
      if (loginLayout == null) {
        break missingId;
      }

      id = R.id.login_close;
      ImageView loginClose = ViewBindings.findChildViewById(rootView, id);
      if (loginClose == null) {
        break missingId;
      }

      id = R.id.login_identifier_textinput;
      EditText loginIdentifierTextinput = ViewBindings.findChildViewById(rootView, id);
      if (loginIdentifierTextinput == null) {
        break missingId;
      }

      id = R.id.login_password_textinput;
      EditText loginPasswordTextinput = ViewBindings.findChildViewById(rootView, id);
      if (loginPasswordTextinput == null) {
        break missingId;
      }

      id = R.id.login_connexion_button;
      // Both buttons are typed Button. A view of another class under either id throws a
      // ClassCastException here instead of producing the missing-id message.
      Button loginConnexionButton = ViewBindings.findChildViewById(rootView, id);
      if (loginConnexionButton == null) {
        break missingId;
      }

      id = R.id.login_forgot_password_button;
      Button loginForgotPasswordButton = ViewBindings.findChildViewById(rootView, id);
      if (loginForgotPasswordButton == null) {
        break missingId;
      }

      id = R.id.include_loader_layout;
      // Kept as a plain View here, because its class is checked by LoaderLayoutBinding.bind rather
      // than in this method.
      View includeLoaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeLoaderLayout == null) {
        break missingId;
      }
      // Failures inside this call throw from LoaderLayoutBinding. They appear as a
      // ClassCastException if the included root is not a LinearLayout, or as a message naming
      // loader_text, not include_loader_layout.
      LoaderLayoutBinding binding_includeLoaderLayout = LoaderLayoutBinding.bind(includeLoaderLayout);

      // The FrameLayout cast comes only after all lookups and the nested bind have succeeded.
      return new LoginActivityBinding((FrameLayout) rootView, loginLayout, loginClose, loginIdentifierTextinput, loginPasswordTextinput, loginConnexionButton, loginForgotPasswordButton, binding_includeLoaderLayout);
    }
    // id holds the last value set before the break, so the message names exactly the first lookup
    // that came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
