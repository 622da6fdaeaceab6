/*
 * Holds typed references to the views of the forgot-password layout so callers skip repeated
 * lookups. A caller either inflates the layout through one of the two inflate methods, which both
 * end in bind, or passes an existing view tree to bind directly. bind looks up four children by id
 * in a fixed order, wraps the included loader subtree in its own LoaderLayoutBinding and builds
 * the instance through the private constructor. The first id not found stops the search and
 * becomes the message of a NullPointerException. Every field is final, so the handles never change
 * after construction.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.solvevan.coolncamp.R;

/**
 * Typed handles for the views in login_forgot_password_activity.
 */
public final class LoginForgotPasswordActivityBinding implements ViewBinding {
  /**
   * The inflated root. bind casts the view it receives to LinearLayout, so a layout with another
   * root type fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout forgotPasswordLayout;

  @NonNull
  public final EditText loginForgotPwdEmailTextinput;

  @NonNull
  public final Button loginForgotPasswordEnvoyerButton;

  /**
   * Wraps the subtree found under include_loader_layout rather than the raw View, so its inner
   * views are reached through this nested binding.
   */
  @NonNull
  public final LoaderLayoutBinding includeLoaderLayout;

  private LoginForgotPasswordActivityBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout forgotPasswordLayout, @NonNull EditText loginForgotPwdEmailTextinput, @NonNull Button loginForgotPasswordEnvoyerButton, @NonNull LoaderLayoutBinding includeLoaderLayout) {
    this.rootView = rootView;
    this.forgotPasswordLayout = forgotPasswordLayout;
    this.loginForgotPwdEmailTextinput = loginForgotPwdEmailTextinput;
    this.loginForgotPasswordEnvoyerButton = loginForgotPasswordEnvoyerButton;
    this.includeLoaderLayout = includeLoaderLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginForgotPasswordActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginForgotPasswordActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach false lets the inflater build layout params from the
    // parent without adding the view; it is added below only on request. When attachToParent is
    // true, parent must not be null, or addView throws.
    View root = inflater.inflate(R.layout.login_forgot_password_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginForgotPasswordActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.forgot_password_layout;
      LinearLayout forgotPasswordLayout = ViewBindings.findChildViewById(rootView, id);
      if (forgotPasswordLayout == null) {
        break missingId;
      }

      id = R.id.login_forgot_pwd_email_textinput;
      EditText loginForgotPwdEmailTextinput = ViewBindings.findChildViewById(rootView, id);
      if (loginForgotPwdEmailTextinput == null) {
        break missingId;
      }

      id = R.id.login_forgot_password_envoyer_button;
      Button loginForgotPasswordEnvoyerButton = ViewBindings.findChildViewById(rootView, id);
      if (loginForgotPasswordEnvoyerButton == null) {
        break missingId;
      }

      id = R.id.include_loader_layout;
      View includeLoaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeLoaderLayout == null) {
        break missingId;
      }
      LoaderLayoutBinding binding_includeLoaderLayout = LoaderLayoutBinding.bind(includeLoaderLayout);

      return new LoginForgotPasswordActivityBinding((LinearLayout) rootView, forgotPasswordLayout, loginForgotPwdEmailTextinput, loginForgotPasswordEnvoyerButton, binding_includeLoaderLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
