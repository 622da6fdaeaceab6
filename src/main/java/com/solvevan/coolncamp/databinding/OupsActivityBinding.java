/*
 * Binds the single button of the oups_activity layout and the LinearLayout root holding it. Both
 * inflate overloads end in bind, which looks the button up by id and either builds the instance or
 * throws a NullPointerException carrying the id's resource name.
 */
package com.solvevan.coolncamp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.solvevan.coolncamp.R;

/**
 * Typed handles for the views in oups_activity.
 */
public final class OupsActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button oupsButtonRetry;

  private OupsActivityBinding(@NonNull LinearLayout rootView, @NonNull Button oupsButtonRetry) {
    this.rootView = rootView;
    this.oupsButtonRetry = oupsButtonRetry;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OupsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OupsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.oups_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OupsActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.oups_button_retry;
      // View.findViewById on the root also checks rootView itself. A null result leads to the
      // throw below with oups_button_retry as the reported name.
      Button oupsButtonRetry = rootView.findViewById(id);
      if (oupsButtonRetry == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the inflated root is not a LinearLayout.
      return new OupsActivityBinding((LinearLayout) rootView, oupsButtonRetry);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
