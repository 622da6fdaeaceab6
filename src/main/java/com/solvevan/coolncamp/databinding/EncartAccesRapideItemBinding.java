/*
 * Binds encart_acces_rapide_item, a card under a FrameLayout root made of a content layout, a
 * title label, a second LinearLayout, a MaterialButton, and four images named top, left, right and
 * bottom. bind checks eight ids one after another and stops at the first one not found, throwing a
 * NullPointerException that names it. So either every field is set or no binding is returned.
 * inflate is the usual entry point, while bind alone serves a view that was inflated elsewhere.
 */
package com.solvevan.coolncamp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import com.solvevan.coolncamp.R;

/**
 * Typed handles for the views in encart_acces_rapide_item.
 */
public final class EncartAccesRapideItemBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the view it receives to FrameLayout, so the layout root must
   * be one.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout encartAccesRapideLayout;

  @NonNull
  public final ImageView encartAccesRapideImageTop;

  @NonNull
  public final ImageView encartAccesRapideImageLeft;

  @NonNull
  public final TextView encartAccesRapideTitreLabel;

  @NonNull
  public final LinearLayout encartAccesRapideTitreBlocsLayout;

  @NonNull
  public final ImageView encartAccesRapideImageRight;

  /**
   * Typed as MaterialButton, so the view under this id must be that class or a subclass, or the
   * assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final MaterialButton encartAccesRapideBouton;

  @NonNull
  public final ImageView encartAccesRapideImageBottom;

  private EncartAccesRapideItemBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout encartAccesRapideLayout, @NonNull ImageView encartAccesRapideImageTop, @NonNull ImageView encartAccesRapideImageLeft, @NonNull TextView encartAccesRapideTitreLabel, @NonNull LinearLayout encartAccesRapideTitreBlocsLayout, @NonNull ImageView encartAccesRapideImageRight, @NonNull MaterialButton encartAccesRapideBouton, @NonNull ImageView encartAccesRapideImageBottom) {
    this.rootView = rootView;
    this.encartAccesRapideLayout = encartAccesRapideLayout;
    this.encartAccesRapideImageTop = encartAccesRapideImageTop;
    this.encartAccesRapideImageLeft = encartAccesRapideImageLeft;
    this.encartAccesRapideTitreLabel = encartAccesRapideTitreLabel;
    this.encartAccesRapideTitreBlocsLayout = encartAccesRapideTitreBlocsLayout;
    this.encartAccesRapideImageRight = encartAccesRapideImageRight;
    this.encartAccesRapideBouton = encartAccesRapideBouton;
    this.encartAccesRapideImageBottom = encartAccesRapideImageBottom;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EncartAccesRapideItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached inflate with no parent; the caller attaches getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EncartAccesRapideItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed to the inflater so that it returns the item root rather than the
    // parent, which is what bind expects; attaching happens just below.
    View root = inflater.inflate(R.layout.encart_acces_rapide_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EncartAccesRapideItemBinding bind(@NonNull View rootView) {
    int id;
    // The order of the checks decides which id is reported when several views are missing. Only
    // the first absent one is named, in the order layout, top, left, title, blocs, right, button,
    // bottom.
    missingId: {
      id = R.id.encart_acces_rapide_layout;
      // findViewById searches the whole subtree including the root, and returns null when no view
      // carries the id.
      LinearLayout encartAccesRapideLayout = rootView.findViewById(id);
      if (encartAccesRapideLayout == null) {
        break missingId;
      }

      id = R.id.encart_acces_rapide_image_top;
      ImageView encartAccesRapideImageTop = rootView.findViewById(id);
      if (encartAccesRapideImageTop == null) {
        break missingId;
      }

      id = R.id.encart_acces_rapide_image_left;
      ImageView encartAccesRapideImageLeft = rootView.findViewById(id);
      if (encartAccesRapideImageLeft == null) {
        break missingId;
      }

      id = R.id.encart_acces_rapide_titre_label;
      TextView encartAccesRapideTitreLabel = rootView.findViewById(id);
      if (encartAccesRapideTitreLabel == null) {
        break missingId;
      }

      id = R.id.encart_acces_rapide_titre_blocs_layout;
      LinearLayout encartAccesRapideTitreBlocsLayout = rootView.findViewById(id);
      if (encartAccesRapideTitreBlocsLayout == null) {
        break missingId;
      }

      id = R.id.encart_acces_rapide_image_right;
      ImageView encartAccesRapideImageRight = rootView.findViewById(id);
      if (encartAccesRapideImageRight == null) {
        break missingId;
      }

      id = R.id.encart_acces_rapide_bouton;
      MaterialButton encartAccesRapideBouton = rootView.findViewById(id);
      if (encartAccesRapideBouton == null) {
        break missingId;
      }

      id = R.id.encart_acces_rapide_image_bottom;
      ImageView encartAccesRapideImageBottom = rootView.findViewById(id);
      if (encartAccesRapideImageBottom == null) {
        break missingId;
      }

      return new EncartAccesRapideItemBinding((FrameLayout) rootView, encartAccesRapideLayout, encartAccesRapideImageTop, encartAccesRapideImageLeft, encartAccesRapideTitreLabel, encartAccesRapideTitreBlocsLayout, encartAccesRapideImageRight, encartAccesRapideBouton, encartAccesRapideImageBottom);
    }
    // Reached only through a break. getResourceName turns the stored int id into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
