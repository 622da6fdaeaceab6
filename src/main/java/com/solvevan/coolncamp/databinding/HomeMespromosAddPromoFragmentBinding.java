/*
 * Holds typed references to the views of the home_mespromos_add_promo_fragment layout. Both
 * inflate methods end in bind, and bind can also be called on a tree that is already inflated.
 * bind finds every required view by id and either builds the binding from them or throws. The
 * object keeps no other state, so getRoot and the public fields always return the views found by
 * that one bind call.
 */
package com.solvevan.coolncamp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.solvevan.coolncamp.R;

public final class HomeMespromosAddPromoFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button homeMespromosAddPromoAddButton;

  @NonNull
  public final LinearLayout homeMespromosAddPromoCodeLayout;

  @NonNull
  public final EditText homeMespromosAddPromoCodeTextinput;

  @NonNull
  public final ImageView homeMespromosAddPromoImageview;

  @NonNull
  public final Toolbar homeMespromosAddPromoToolbar;

  /**
   * Wraps the view with id include_loader_layout in its own LoaderLayoutBinding instead of
   * exposing the raw view.
   */
  @NonNull
  public final LoaderLayoutBinding includeLoaderLayout;

  private HomeMespromosAddPromoFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull Button homeMespromosAddPromoAddButton,
      @NonNull LinearLayout homeMespromosAddPromoCodeLayout,
      @NonNull EditText homeMespromosAddPromoCodeTextinput,
      @NonNull ImageView homeMespromosAddPromoImageview,
      @NonNull Toolbar homeMespromosAddPromoToolbar,
      @NonNull LoaderLayoutBinding includeLoaderLayout) {
    this.rootView = rootView;
    this.homeMespromosAddPromoAddButton = homeMespromosAddPromoAddButton;
    this.homeMespromosAddPromoCodeLayout = homeMespromosAddPromoCodeLayout;
    this.homeMespromosAddPromoCodeTextinput = homeMespromosAddPromoCodeTextinput;
    this.homeMespromosAddPromoImageview = homeMespromosAddPromoImageview;
    this.homeMespromosAddPromoToolbar = homeMespromosAddPromoToolbar;
    this.includeLoaderLayout = includeLoaderLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeMespromosAddPromoFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeMespromosAddPromoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so parent only supplies layout parameters and the root is
    // attached only by the addView below. Passing attachToParent true with a null parent throws a
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.home_mespromos_add_promo_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeMespromosAddPromoFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id before searching, and the first view not found breaks out of this
    // labeled block with id still naming it. Example: if the button is found but the code layout
    // is not, the block is left with id equal to R.id.home_mespromos_add_promo_code_layout, and
    // the later ids are never searched.
    missingId: {
      id = R.id.home_mespromos_add_promo_add_button;
      Button homeMespromosAddPromoAddButton = rootView.findViewById(id);
      if (homeMespromosAddPromoAddButton == null) {
        break missingId;
      }

      id = R.id.home_mespromos_add_promo_code_layout;
      LinearLayout homeMespromosAddPromoCodeLayout = rootView.findViewById(id);
      if (homeMespromosAddPromoCodeLayout == null) {
        break missingId;
      }

      id = R.id.home_mespromos_add_promo_code_textinput;
      EditText homeMespromosAddPromoCodeTextinput = rootView.findViewById(id);
      if (homeMespromosAddPromoCodeTextinput == null) {
        break missingId;
      }

      id = R.id.home_mespromos_add_promo_imageview;
      ImageView homeMespromosAddPromoImageview = rootView.findViewById(id);
      if (homeMespromosAddPromoImageview == null) {
        break missingId;
      }

      id = R.id.home_mespromos_add_promo_toolbar;
      Toolbar homeMespromosAddPromoToolbar = rootView.findViewById(id);
      if (homeMespromosAddPromoToolbar == null) {
        break missingId;
      }

      id = R.id.include_loader_layout;
      View includeLoaderLayout = rootView.findViewById(id);
      if (includeLoaderLayout == null) {
        break missingId;
      }
      LoaderLayoutBinding binding_includeLoaderLayout = LoaderLayoutBinding.bind(includeLoaderLayout);

      // Casting the root to LinearLayout throws ClassCastException when the tree's root is another
      // view type, even if every id was found.
      return new HomeMespromosAddPromoFragmentBinding((LinearLayout) rootView,
          homeMespromosAddPromoAddButton, homeMespromosAddPromoCodeLayout,
          homeMespromosAddPromoCodeTextinput, homeMespromosAddPromoImageview,
          homeMespromosAddPromoToolbar, binding_includeLoaderLayout);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/name form for the message, which is raised as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
