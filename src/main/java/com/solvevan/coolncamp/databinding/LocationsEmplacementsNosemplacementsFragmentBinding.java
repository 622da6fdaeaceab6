/*
 * Gives typed access to locations_emplacements_nosemplacements_fragment: a RelativeLayout root
 * with a swipe-refresh container, a ConstraintLayout, a RecyclerView and a TextView. inflate
 * builds the tree from the layout resource and hands it to bind. bind finds the four views by id
 * in a fixed order. If any is absent, it throws and names the first missing id. The root is cast
 * only after all four are found.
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
import com.solvevan.coolncamp.R;

/**
 * Typed handles for the views in locations_emplacements_nosemplacements_fragment.
 */
public final class LocationsEmplacementsNosemplacementsFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Its field name comes from its id, which is looked up in this layout; the same id in another
   * layout is independent of this binding.
   */
  @NonNull
  public final SwipeRefreshLayout homeNosemplacementsSwipeRefreshLayout;

  @NonNull
  public final ConstraintLayout homeNosemplacementsLayout;

  /**
   * Only the handle is held. No adapter is attached in this class, so the list shows nothing until
   * the caller sets one up.
   */
  @NonNull
  public final RecyclerView homeNosemplacementsRecyclerview;

  /**
   * Held alongside the list. Showing one or the other is left to the caller, since this class
   * changes no visibility.
   */
  @NonNull
  public final TextView homeNosemplacementsAucunEmplacementTextview;

  private LocationsEmplacementsNosemplacementsFragmentBinding(@NonNull RelativeLayout rootView, @NonNull SwipeRefreshLayout homeNosemplacementsSwipeRefreshLayout, @NonNull ConstraintLayout homeNosemplacementsLayout, @NonNull RecyclerView homeNosemplacementsRecyclerview, @NonNull TextView homeNosemplacementsAucunEmplacementTextview) {
    this.rootView = rootView;
    this.homeNosemplacementsSwipeRefreshLayout = homeNosemplacementsSwipeRefreshLayout;
    this.homeNosemplacementsLayout = homeNosemplacementsLayout;
    this.homeNosemplacementsRecyclerview = homeNosemplacementsRecyclerview;
    this.homeNosemplacementsAucunEmplacementTextview = homeNosemplacementsAucunEmplacementTextview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LocationsEmplacementsNosemplacementsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the root carries no parent layout params
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocationsEmplacementsNosemplacementsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root, which bind expects; with true
    // and a parent, the inflater would return the parent instead.
    View root = inflater.inflate(R.layout.locations_emplacements_nosemplacements_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocationsEmplacementsNosemplacementsFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // View.findViewById also checks the root itself, then its descendants. How deeply each view
      // is nested does not matter; only its id and class do.
      id = R.id.home_nosemplacements_swipe_refresh_layout;
      SwipeRefreshLayout homeNosemplacementsSwipeRefreshLayout = rootView.findViewById(id);
      if (homeNosemplacementsSwipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.home_nosemplacements_layout;
      ConstraintLayout homeNosemplacementsLayout = rootView.findViewById(id);
      if (homeNosemplacementsLayout == null) {
        break missingId;
      }

      id = R.id.home_nosemplacements_recyclerview;
      RecyclerView homeNosemplacementsRecyclerview = rootView.findViewById(id);
      if (homeNosemplacementsRecyclerview == null) {
        break missingId;
      }

      // Last lookup. A missing TextView is reported only when the three views before it were all
      // found.
      id = R.id.home_nosemplacements_aucun_emplacement_textview;
      TextView homeNosemplacementsAucunEmplacementTextview = rootView.findViewById(id);
      if (homeNosemplacementsAucunEmplacementTextview == null) {
        break missingId;
      }

      // The root cast happens here. A root of another type therefore surfaces as a
      // ClassCastException rather than as the missing-view message.
      return new LocationsEmplacementsNosemplacementsFragmentBinding((RelativeLayout) rootView, homeNosemplacementsSwipeRefreshLayout, homeNosemplacementsLayout, homeNosemplacementsRecyclerview, homeNosemplacementsAucunEmplacementTextview);
    }
    // getResourceName gives the package:id/entry form, e.g. a name ending in
    // id/home_nosemplacements_recyclerview when the list is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
