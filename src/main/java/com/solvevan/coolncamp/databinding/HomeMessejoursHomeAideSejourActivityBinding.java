/*
 * Binds the home_messejours_home_aide_sejour_activity layout into typed references for two buttons
 * and a text view under a LinearLayout root. inflate makes the tree and hands it to bind. bind
 * looks each id up with View.findViewById and calls the private constructor once all three are
 * found. Otherwise it throws a NullPointerException naming the first missing id.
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
import androidx.viewbinding.ViewBinding;
import com.solvevan.coolncamp.R;

/**
 * Typed handles for the views in home_messejours_home_aide_sejour_activity.
 */
public final class HomeMessejoursHomeAideSejourActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button homeMessejoursHomeAideSejourAddButton;

  @NonNull
  public final TextView homeMessejoursHomeAideSejourAidezmoiText;

  @NonNull
  public final Button homeMessejoursHomeAideSejourAidezmoiButton;

  /**
   * Private and only stores its arguments; bind is its only caller.
   */
  private HomeMessejoursHomeAideSejourActivityBinding(@NonNull LinearLayout rootView, @NonNull Button homeMessejoursHomeAideSejourAddButton, @NonNull TextView homeMessejoursHomeAideSejourAidezmoiText, @NonNull Button homeMessejoursHomeAideSejourAidezmoiButton) {
    this.rootView = rootView;
    this.homeMessejoursHomeAideSejourAddButton = homeMessejoursHomeAideSejourAddButton;
    this.homeMessejoursHomeAideSejourAidezmoiText = homeMessejoursHomeAideSejourAidezmoiText;
    this.homeMessejoursHomeAideSejourAidezmoiButton = homeMessejoursHomeAideSejourAidezmoiButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeMessejoursHomeAideSejourActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Equal to inflate(inflater, null, false); the result is not attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeMessejoursHomeAideSejourActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaches through the addView below rather than through the inflater, so bind always sees the
    // layout root; attachToParent true with a null parent throws there.
    View root = inflater.inflate(R.layout.home_messejours_home_aide_sejour_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeMessejoursHomeAideSejourActivityBinding bind(@NonNull View rootView) {
    int id;
    // View.findViewById also checks the root itself, unlike ViewBindings.findChildViewById, so an
    // id placed on the root would match here.
    missingId: {
      id = R.id.home_messejours_home_aide_sejour_add_button;
      Button homeMessejoursHomeAideSejourAddButton = rootView.findViewById(id);
      if (homeMessejoursHomeAideSejourAddButton == null) {
        break missingId;
      }

      id = R.id.home_messejours_home_aide_sejour_aidezmoi_text;
      TextView homeMessejoursHomeAideSejourAidezmoiText = rootView.findViewById(id);
      if (homeMessejoursHomeAideSejourAidezmoiText == null) {
        break missingId;
      }

      id = R.id.home_messejours_home_aide_sejour_aidezmoi_button;
      Button homeMessejoursHomeAideSejourAidezmoiButton = rootView.findViewById(id);
      if (homeMessejoursHomeAideSejourAidezmoiButton == null) {
        break missingId;
      }

      // The root cast happens after the three lookups; a root of another type throws
      // ClassCastException.
      return new HomeMessejoursHomeAideSejourActivityBinding((LinearLayout) rootView, homeMessejoursHomeAideSejourAddButton, homeMessejoursHomeAideSejourAidezmoiText, homeMessejoursHomeAideSejourAidezmoiButton);
    }
    // With only home_messejours_home_aide_sejour_aidezmoi_button missing, id holds that id and the
    // message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
