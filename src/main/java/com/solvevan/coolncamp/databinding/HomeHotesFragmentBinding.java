/*
 * Turns the home_hotes_fragment layout into one object holding typed references to its seven
 * required views, one of which is a nested LoaderLayoutBinding for the included loader. Callers
 * reach it through inflate, which builds the view tree and hands it to bind, or they call bind
 * directly on a tree they already have. bind is the only path to the private constructor. A
 * missing view stops construction with an exception naming the absent id, so a binding that exists
 * has every field set.
 */
package com.solvevan.coolncamp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.solvevan.coolncamp.R;

/**
 * Typed handles for the views in home_hotes_fragment, the campsites tab: its criteria bar, list,
 * empty state and loader.
 */
public final class HomeHotesFragmentBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which the ViewBinding interface requires; it is the
   * same object passed to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button homeHotesAddButton;

  @NonNull
  public final TextView homeHotesAucunResultat;

  @NonNull
  public final Button homeHotesMapButton;

  @NonNull
  public final LinearLayout homeHotesRecapLayout;

  @NonNull
  public final RecyclerView homeHotesRecyclerview;

  @NonNull
  public final Toolbar homeHotesToolbar;

  /**
   * Holds a child binding rather than a View: bind wraps the view found under
   * include_loader_layout with LoaderLayoutBinding.bind, so the loader's own views are reached
   * through this field.
   */
  @NonNull
  public final LoaderLayoutBinding includeLoaderLayout;

  private HomeHotesFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull Button homeHotesAddButton,
      @NonNull TextView homeHotesAucunResultat,
      @NonNull Button homeHotesMapButton,
      @NonNull LinearLayout homeHotesRecapLayout,
      @NonNull RecyclerView homeHotesRecyclerview,
      @NonNull Toolbar homeHotesToolbar,
      @NonNull LoaderLayoutBinding includeLoaderLayout) {
    this.rootView = rootView;
    this.homeHotesAddButton = homeHotesAddButton;
    this.homeHotesAucunResultat = homeHotesAucunResultat;
    this.homeHotesMapButton = homeHotesMapButton;
    this.homeHotesRecapLayout = homeHotesRecapLayout;
    this.homeHotesRecyclerview = homeHotesRecyclerview;
    this.homeHotesToolbar = homeHotesToolbar;
    this.includeLoaderLayout = includeLoaderLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeHotesFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout parameters from, so the
    // root's layout_ attributes are dropped; use the three-argument form when a parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeHotesFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false and adds the root afterwards, so the parent still supplies
    // layout parameters while bind receives the layout's own root rather than the parent. A true
    // attachToParent with a null parent fails at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.home_hotes_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeHotesFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each lookup stores its id first, so a break leaves id holding the first
    // required view that was not found, and the code after the block reports exactly that one.
    // Lookups run in a fixed order, so if two views are missing only the earlier one is named.
    missingId: {
      id = R.id.home_hotes_add_button;
      Button homeHotesAddButton = rootView.findViewById(id);
      if (homeHotesAddButton == null) {
        break missingId;
      }
      id = R.id.home_hotes_aucun_resultat;
      TextView homeHotesAucunResultat = rootView.findViewById(id);
      if (homeHotesAucunResultat == null) {
        break missingId;
      }
      id = R.id.home_hotes_map_button;
      Button homeHotesMapButton = rootView.findViewById(id);
      if (homeHotesMapButton == null) {
        break missingId;
      }
      id = R.id.home_hotes_recap_layout;
      LinearLayout homeHotesRecapLayout = rootView.findViewById(id);
      if (homeHotesRecapLayout == null) {
        break missingId;
      }
      id = R.id.home_hotes_recyclerview;
      RecyclerView homeHotesRecyclerview = rootView.findViewById(id);
      if (homeHotesRecyclerview == null) {
        break missingId;
      }
      id = R.id.home_hotes_toolbar;
      Toolbar homeHotesToolbar = rootView.findViewById(id);
      if (homeHotesToolbar == null) {
        break missingId;
      }
      id = R.id.include_loader_layout;
      View includeLoaderLayout = rootView.findViewById(id);
      if (includeLoaderLayout == null) {
        break missingId;
      }
      // Reached only after all seven lookups succeed, so the LinearLayout cast below is the last
      // check: a layout whose root is another type throws ClassCastException instead of the
      // missing-id error.
      LoaderLayoutBinding binding_includeLoaderLayout = LoaderLayoutBinding.bind(includeLoaderLayout);
      return new HomeHotesFragmentBinding((LinearLayout) rootView, homeHotesAddButton, homeHotesAucunResultat, homeHotesMapButton, homeHotesRecapLayout, homeHotesRecyclerview, homeHotesToolbar, binding_includeLoaderLayout);
    }
    // getResourceName turns the int id into its package:type/name form for the message; it throws
    // Resources.NotFoundException if the id is not in the app's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
