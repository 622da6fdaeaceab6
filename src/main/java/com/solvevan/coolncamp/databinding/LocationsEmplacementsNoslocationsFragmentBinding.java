/*
 * Binds the four required views of the locations_emplacements_noslocations_fragment layout: a
 * RelativeLayout root holding a text view, a ConstraintLayout, a RecyclerView and a
 * SwipeRefreshLayout. The inflate overloads build the tree and delegate to bind, which resolves
 * each view by id in declaration order. bind stops at the first view that is absent and throws a
 * NullPointerException carrying that id's resource name. The returned object only holds final
 * references to those views and to the root.
 */
package com.solvevan.coolncamp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvevan.coolncamp.R;

/**
 * A view binding class for the layout file /res/layout/locations_emplacements_noslocations_fragment.xml.
 */
public final class LocationsEmplacementsNoslocationsFragmentBinding implements ViewBinding {

  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView homeNoslocationsAucuneLocationTextview;

  @NonNull
  public final ConstraintLayout homeNoslocationsLayout;

  @NonNull
  public final RecyclerView homeNoslocationsRecyclerview;

  @NonNull
  public final SwipeRefreshLayout homeNoslocationsSwipeRefreshLayout;

  private LocationsEmplacementsNoslocationsFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView homeNoslocationsAucuneLocationTextview,
      @NonNull ConstraintLayout homeNoslocationsLayout,
      @NonNull RecyclerView homeNoslocationsRecyclerview,
      @NonNull SwipeRefreshLayout homeNoslocationsSwipeRefreshLayout) {
    this.rootView = rootView;
    this.homeNoslocationsAucuneLocationTextview = homeNoslocationsAucuneLocationTextview;
    this.homeNoslocationsLayout = homeNoslocationsLayout;
    this.homeNoslocationsRecyclerview = homeNoslocationsRecyclerview;
    this.homeNoslocationsSwipeRefreshLayout = homeNoslocationsSwipeRefreshLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no container, so the root's layout_ attributes are not turned into layout params
   * until it is added somewhere.
   */
  @NonNull
  public static LocationsEmplacementsNoslocationsFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocationsEmplacementsNoslocationsFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, since an attached inflate would return the parent; the parent only
    // shapes the root's layout params, and the manual addView that follows keeps bind working on
    // the RelativeLayout.
    View root = inflater.inflate(R.layout.locations_emplacements_noslocations_fragment, parent, false);
    // attachToParent true requires a non-null parent; addView is called on it with no check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocationsEmplacementsNoslocationsFragmentBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so the code after the block can name whichever view
    // broke out.
    int id;
    missingId: {
      id = R.id.home_noslocations_aucune_location_textview;
      TextView homeNoslocationsAucuneLocationTextview = ViewBindings.findChildViewById(rootView, id);
      if (homeNoslocationsAucuneLocationTextview == null) {
        break missingId;
      }

      id = R.id.home_noslocations_layout;
      ConstraintLayout homeNoslocationsLayout = ViewBindings.findChildViewById(rootView, id);
      if (homeNoslocationsLayout == null) {
        break missingId;
      }

      id = R.id.home_noslocations_recyclerview;
      RecyclerView homeNoslocationsRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (homeNoslocationsRecyclerview == null) {
        break missingId;
      }

      id = R.id.home_noslocations_swipe_refresh_layout;
      SwipeRefreshLayout homeNoslocationsSwipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (homeNoslocationsSwipeRefreshLayout == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all four lookups pass, so a root of another
      // type shows up as ClassCastException, not as the missing-view exception.
      return new LocationsEmplacementsNoslocationsFragmentBinding((RelativeLayout) rootView,
          homeNoslocationsAucuneLocationTextview, homeNoslocationsLayout,
          homeNoslocationsRecyclerview, homeNoslocationsSwipeRefreshLayout);
    }
    // For example, if the layout lacks the RecyclerView, id still holds
    // R.id.home_noslocations_recyclerview and the message ends in
    // id/home_noslocations_recyclerview.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
