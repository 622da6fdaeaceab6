/*
 * Wraps an inflated password-change screen in an object that holds a typed, non-null reference to
 * each required view, including a nested binding for the included loader. Both inflate methods
 * build the view tree and then call bind. Callers that already have an inflated root can call bind
 * directly. bind looks up every view in a fixed order, throws NullPointerException naming the
 * first one that is absent, and otherwise returns an object whose fields are all final and never
 * change.
 */
package com.solvevan.coolncamp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.solvevan.coolncamp.R;

/**
 * View binding for R.layout.profil_update_password_activity.
 */
public final class ProfilUpdatePasswordActivityBinding implements ViewBinding {
  /**
   * The inflated root, cast to LinearLayout in bind and handed back unchanged by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds a nested binding rather than the bare included View, so the loader's own children are
   * reached through this object.
   */
  @NonNull
  public final LoaderLayoutBinding includeLoaderLayout;

  @NonNull
  public final Toolbar toolbarUpdatePwd;

  @NonNull
  public final Button updatePwdButton;

  @NonNull
  public final LinearLayout updatePwdLayout;

  /**
   * The edit text and its TextInputLayout wrapper are separate fields, so callers can read text
   * from one and set state such as an error on the other.
   */
  @NonNull
  public final TextInputEditText updatePwdOldPasswordTextinput;

  @NonNull
  public final TextInputLayout updatePwdOldPasswordTextinputLayout;

  /**
   * Unlike the other two password inputs, this one has no TextInputLayout field, and bind does not
   * look one up.
   */
  @NonNull
  public final TextInputEditText updatePwdPassword2Textinput;

  @NonNull
  public final TextInputEditText updatePwdPasswordTextinput;

  @NonNull
  public final TextInputLayout updatePwdPasswordTextinputLayout;

  /**
   * Private, so instances only come from bind; it just stores references that bind has already
   * checked for null.
   */
  private ProfilUpdatePasswordActivityBinding(@NonNull LinearLayout rootView,
      @NonNull LoaderLayoutBinding includeLoaderLayout, @NonNull Toolbar toolbarUpdatePwd,
      @NonNull Button updatePwdButton, @NonNull LinearLayout updatePwdLayout,
      @NonNull TextInputEditText updatePwdOldPasswordTextinput,
      @NonNull TextInputLayout updatePwdOldPasswordTextinputLayout,
      @NonNull TextInputEditText updatePwdPassword2Textinput,
      @NonNull TextInputEditText updatePwdPasswordTextinput,
      @NonNull TextInputLayout updatePwdPasswordTextinputLayout) {
    this.rootView = rootView;
    this.includeLoaderLayout = includeLoaderLayout;
    this.toolbarUpdatePwd = toolbarUpdatePwd;
    this.updatePwdButton = updatePwdButton;
    this.updatePwdLayout = updatePwdLayout;
    this.updatePwdOldPasswordTextinput = updatePwdOldPasswordTextinput;
    this.updatePwdOldPasswordTextinputLayout = updatePwdOldPasswordTextinputLayout;
    this.updatePwdPassword2Textinput = updatePwdPassword2Textinput;
    this.updatePwdPasswordTextinput = updatePwdPasswordTextinput;
    this.updatePwdPasswordTextinputLayout = updatePwdPasswordTextinputLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfilUpdatePasswordActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so LayoutInflater does not turn the root's layout_ attributes into
    // LayoutParams; whoever adds the root to a container supplies them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfilUpdatePasswordActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and attaches by hand below; a non-null parent still
    // lets the inflater build matching LayoutParams for the root.
    View root = inflater.inflate(R.layout.profil_update_password_activity, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so if a view is missing the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  @NonNull
  public static ProfilUpdatePasswordActivityBinding bind(@NonNull View rootView) {
    // Reassigned just before each lookup, so after a break it still holds the ID of the view that
    // was not found.
    int id;
    // Every failed check breaks out of this labeled block to the throw below; the only normal exit
    // is the return at its end.
    missingId: {
      id = R.id.include_loader_layout;
      // ViewBindings.findChildViewById searches only the root's descendants, never the root
      // itself, and returns null when the root is not a ViewGroup.
      View includeLoaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeLoaderLayout == null) {
        break missingId;
      }
      // Bound before the remaining eight lookups, so if one of them fails this nested binding is
      // simply dropped; anything LoaderLayoutBinding.bind throws leaves this method unchanged.
      LoaderLayoutBinding binding_includeLoaderLayout = LoaderLayoutBinding.bind(includeLoaderLayout);

      id = R.id.toolbar_update_pwd;
      Toolbar toolbarUpdatePwd = ViewBindings.findChildViewById(rootView, id);
      if (toolbarUpdatePwd == null) {
        break missingId;
      }

      id = R.id.update_pwd_button;
      Button updatePwdButton = ViewBindings.findChildViewById(rootView, id);
      if (updatePwdButton == null) {
        break missingId;
      }

      id = R.id.update_pwd_layout;
      LinearLayout updatePwdLayout = ViewBindings.findChildViewById(rootView, id);
      if (updatePwdLayout == null) {
        break missingId;
      }

      id = R.id.update_pwd_old_password_textinput;
      TextInputEditText updatePwdOldPasswordTextinput = ViewBindings.findChildViewById(rootView, id);
      if (updatePwdOldPasswordTextinput == null) {
        break missingId;
      }

      id = R.id.update_pwd_old_password_textinput_layout;
      TextInputLayout updatePwdOldPasswordTextinputLayout = ViewBindings.findChildViewById(rootView, id);
      if (updatePwdOldPasswordTextinputLayout == null) {
        break missingId;
      }

      id = R.id.update_pwd_password2_textinput;
      TextInputEditText updatePwdPassword2Textinput = ViewBindings.findChildViewById(rootView, id);
      if (updatePwdPassword2Textinput == null) {
        break missingId;
      }

      id = R.id.update_pwd_password_textinput;
      TextInputEditText updatePwdPasswordTextinput = ViewBindings.findChildViewById(rootView, id);
      if (updatePwdPasswordTextinput == null) {
        break missingId;
      }

      id = R.id.update_pwd_password_textinput_layout;
      TextInputLayout updatePwdPasswordTextinputLayout = ViewBindings.findChildViewById(rootView, id);
      if (updatePwdPasswordTextinputLayout == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new ProfilUpdatePasswordActivityBinding((LinearLayout) rootView,
          binding_includeLoaderLayout, toolbarUpdatePwd, updatePwdButton, updatePwdLayout,
          updatePwdOldPasswordTextinput, updatePwdOldPasswordTextinputLayout,
          updatePwdPassword2Textinput, updatePwdPasswordTextinput,
          updatePwdPasswordTextinputLayout);
    }
    // Turns the last ID tried into its full resource name; a missing button, for example, yields a
    // name of the form "<package>:id/update_pwd_button".
    String missingId = rootView.getResources().getResourceName(id);
    // Because the lookups run in a fixed order, only the first absent view is reported when
    // several are missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
