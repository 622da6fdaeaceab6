/*
 * Holds non-null references to a toolbar, a fragment container, a WebView and a button from one
 * inflated layout whose root is a LinearLayout. Both inflate methods create the tree and pass it
 * to bind. bind resolves the four views in order, throws NullPointerException naming the first one
 * absent, and otherwise returns an immutable binding.
 */
package com.solvevan.coolncamp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import com.solvevan.coolncamp.R;

/**
 * Typed handles for the views in sejour_detail_hebergement_itineraire_activity.
 */
public final class SejourDetailHebergementItineraireActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar sejourDetailHebergementItineraireToolbar;

  /**
   * Only the container view is held; the fragment it hosts is not reachable through this binding.
   */
  @NonNull
  public final FragmentContainerView sejourDetailHebergementItineraireMap;

  /**
   * Returned as found in the layout; the binding applies no WebView settings.
   */
  @NonNull
  public final WebView sejourDetailHebergementItineraireWebview;

  @NonNull
  public final Button sejourDetailHebergementItineraireButton;

  /**
   * Private; bind is the only caller and passes only non-null, already resolved views.
   */
  private SejourDetailHebergementItineraireActivityBinding(@NonNull LinearLayout rootView, @NonNull Toolbar sejourDetailHebergementItineraireToolbar, @NonNull FragmentContainerView sejourDetailHebergementItineraireMap, @NonNull WebView sejourDetailHebergementItineraireWebview, @NonNull Button sejourDetailHebergementItineraireButton) {
    this.rootView = rootView;
    this.sejourDetailHebergementItineraireToolbar = sejourDetailHebergementItineraireToolbar;
    this.sejourDetailHebergementItineraireMap = sejourDetailHebergementItineraireMap;
    this.sejourDetailHebergementItineraireWebview = sejourDetailHebergementItineraireWebview;
    this.sejourDetailHebergementItineraireButton = sejourDetailHebergementItineraireButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SejourDetailHebergementItineraireActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes do not become LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SejourDetailHebergementItineraireActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation; parent only supplies LayoutParams and the manual attach
    // below.
    View root = inflater.inflate(R.layout.sejour_detail_hebergement_itineraire_activity, parent, false);
    // A true attachToParent with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SejourDetailHebergementItineraireActivityBinding bind(@NonNull View rootView) {
    int id;
    // Each failed check jumps past the return to the throw, with id naming the view that was
    // missing.
    missingId: {
      id = R.id.sejour_detail_hebergement_itineraire_toolbar;
      // findViewById searches the root and all its descendants and returns the first match it
      // reaches if an ID is used twice.
      Toolbar sejourDetailHebergementItineraireToolbar = rootView.findViewById(id);
      if (sejourDetailHebergementItineraireToolbar == null) {
        break missingId;
      }

      id = R.id.sejour_detail_hebergement_itineraire_map;
      FragmentContainerView sejourDetailHebergementItineraireMap = rootView.findViewById(id);
      if (sejourDetailHebergementItineraireMap == null) {
        break missingId;
      }

      id = R.id.sejour_detail_hebergement_itineraire_webview;
      WebView sejourDetailHebergementItineraireWebview = rootView.findViewById(id);
      if (sejourDetailHebergementItineraireWebview == null) {
        break missingId;
      }

      id = R.id.sejour_detail_hebergement_itineraire_button;
      Button sejourDetailHebergementItineraireButton = rootView.findViewById(id);
      if (sejourDetailHebergementItineraireButton == null) {
        break missingId;
      }

      // All four lookups succeeded; the cast raises ClassCastException if the root is not a
      // LinearLayout.
      return new SejourDetailHebergementItineraireActivityBinding((LinearLayout) rootView, sejourDetailHebergementItineraireToolbar, sejourDetailHebergementItineraireMap, sejourDetailHebergementItineraireWebview, sejourDetailHebergementItineraireButton);
    }
    // Reports the missing view by full resource name, for example
    // "<package>:id/sejour_detail_hebergement_itineraire_button".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
