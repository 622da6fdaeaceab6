/*
 * Gives typed access to login_create_account_activity: a LinearLayout root containing a
 * ScrollView, five EditText fields, a button and an included loader layout bound through
 * LoaderLayoutBinding. inflate creates the tree and defers to bind. bind looks up each view among
 * the root's descendants in a fixed order and throws for the first id it cannot find. The returned
 * binding holds only checked references, so all its fields are non-null and belong to one inflated
 * hierarchy.
 */
package com.solvevan.coolncamp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.solvevan.coolncamp.R;

/**
 * Typed handles for the views in login_create_account_activity.
 */
public final class LoginCreateAccountActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Its children are not looked up through this view. The EditTexts and the button are searched
   * from the root, so they are found whether or not they sit inside it.
   */
  @NonNull
  public final ScrollView createAccountLayout;

  @NonNull
  public final EditText createAccountEmailTextinput;

  @NonNull
  public final EditText createAccountPrenomTextinput;

  @NonNull
  public final EditText createAccountNomTextinput;

  @NonNull
  public final EditText createAccountPasswordTextinput;

  /**
   * A separate field from createAccountPasswordTextinput. Nothing in this class reads or compares
   * the two values; the caller does any such check.
   */
  @NonNull
  public final EditText createAccountPassword2Textinput;

  @NonNull
  public final Button createAccountButton;

  /**
   * A nested binding. Its loader views are reached through it, e.g.
   * includeLoaderLayout.loaderText, and not as fields of this class.
   */
  @NonNull
  public final LoaderLayoutBinding includeLoaderLayout;

  private LoginCreateAccountActivityBinding(@NonNull LinearLayout rootView, @NonNull ScrollView createAccountLayout, @NonNull EditText createAccountEmailTextinput, @NonNull EditText createAccountPrenomTextinput, @NonNull EditText createAccountNomTextinput, @NonNull EditText createAccountPasswordTextinput, @NonNull EditText createAccountPassword2Textinput, @NonNull Button createAccountButton, @NonNull LoaderLayoutBinding includeLoaderLayout) {
    this.rootView = rootView;
    this.createAccountLayout = createAccountLayout;
    this.createAccountEmailTextinput = createAccountEmailTextinput;
    this.createAccountPrenomTextinput = createAccountPrenomTextinput;
    this.createAccountNomTextinput = createAccountNomTextinput;
    this.createAccountPasswordTextinput = createAccountPasswordTextinput;
    this.createAccountPassword2Textinput = createAccountPassword2Textinput;
    this.createAccountButton = createAccountButton;
    this.includeLoaderLayout = includeLoaderLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginCreateAccountActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, leaving the caller to place the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginCreateAccountActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params from that parent. It is
    // added only below, and only when attachToParent is true, which then requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.login_create_account_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginCreateAccountActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.create_account_layout;
      // findChildViewById searches only below rootView. It returns null for a root that is not a
      // ViewGroup, which makes this first lookup report the missing create_account_layout.
      ScrollView createAccountLayout = ViewBindings.findChildViewById(rootView, id);
      if (createAccountLayout == null) {
        break missingId;
      }

      id = R.id.create_account_email_textinput;
      EditText createAccountEmailTextinput = ViewBindings.findChildViewById(rootView, id);
      if (createAccountEmailTextinput == null) {
        break missingId;
      }

      id = R.id.create_account_prenom_textinput;
      // The five EditText lookups share one class, so a mixed-up id cannot be caught by type. Only
      // the id decides which field gets which view.
      EditText createAccountPrenomTextinput = ViewBindings.findChildViewById(rootView, id);
      if (createAccountPrenomTextinput == null) {
        break missingId;
      }

      id = R.id.create_account_nom_textinput;
      EditText createAccountNomTextinput = ViewBindings.findChildViewById(rootView, id);
      if (createAccountNomTextinput == null) {
        break missingId;
      }

      id = R.id.create_account_password_textinput;
      EditText createAccountPasswordTextinput = ViewBindings.findChildViewById(rootView, id);
      if (createAccountPasswordTextinput == null) {
        break missingId;
      }

      id = R.id.create_account_password2_textinput;
      EditText createAccountPassword2Textinput = ViewBindings.findChildViewById(rootView, id);
      if (createAccountPassword2Textinput == null) {
        break missingId;
      }

      id = R.id.create_account_button;
      // The button is checked before the include. If both are absent, the message names
      // create_account_button.
      Button createAccountButton = ViewBindings.findChildViewById(rootView, id);
      if (createAccountButton == null) {
        break missingId;
      }

      id = R.id.include_loader_layout;
      // Uses the same include_loader_layout id as LoginActivityBinding. Each binding looks it up
      // only within its own inflated tree.
      View includeLoaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeLoaderLayout == null) {
        break missingId;
      }
      // Delegating here means a wrong included root fails inside LoaderLayoutBinding.bind, with
      // its own ClassCastException or a missing loader_text message.
      LoaderLayoutBinding binding_includeLoaderLayout = LoaderLayoutBinding.bind(includeLoaderLayout);

      // Several adjacent parameters are EditText, so swapping two arguments would still compile
      // and bind each field to the wrong input.
      return new LoginCreateAccountActivityBinding((LinearLayout) rootView, createAccountLayout, createAccountEmailTextinput, createAccountPrenomTextinput, createAccountNomTextinput, createAccountPasswordTextinput, createAccountPassword2Textinput, createAccountButton, binding_includeLoaderLayout);
    }
    // Only reached after a break, e.g. a layout lacking the second password field gives a message
    // whose name ends in id/create_account_password2_textinput.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
