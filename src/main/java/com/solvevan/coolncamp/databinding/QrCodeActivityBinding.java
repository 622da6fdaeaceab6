/*
 * Holds typed references to the views of the qr_code_activity layout. bind, where both inflate
 * methods end, first casts the root and then searches four ids in order. It builds the binding
 * only if all four are found, and otherwise throws with the name of the first missing id.
 * loginCoordinatorLayout and getRoot return the same root object.
 */
package com.solvevan.coolncamp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.solvevan.coolncamp.R;

public final class QrCodeActivityBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Not found by id: bind assigns the root itself, so this is the same CoordinatorLayout that
   * getRoot returns.
   */
  @NonNull
  public final CoordinatorLayout loginCoordinatorLayout;

  @NonNull
  public final ImageButton qrcodeClose;

  @NonNull
  public final TextView qrcodeDossierText;

  @NonNull
  public final TextView qrcodeNomHebergement;

  @NonNull
  public final ImageView qrcodeQrImage;

  private QrCodeActivityBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout loginCoordinatorLayout, @NonNull ImageButton qrcodeClose,
      @NonNull TextView qrcodeDossierText, @NonNull TextView qrcodeNomHebergement,
      @NonNull ImageView qrcodeQrImage) {
    this.rootView = rootView;
    this.loginCoordinatorLayout = loginCoordinatorLayout;
    this.qrcodeClose = qrcodeClose;
    this.qrcodeDossierText = qrcodeDossierText;
    this.qrcodeNomHebergement = qrcodeNomHebergement;
    this.qrcodeQrImage = qrcodeQrImage;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QrCodeActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QrCodeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached. The root is attached only by the addView below, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.qr_code_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QrCodeActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A tree missing qrcode_nom_hebergement leaves id as that id when the block is left, and
    // qrcode_qr_image is never searched.
    missingId: {
      // The root is cast before any id is searched, so a root that is not a CoordinatorLayout
      // throws ClassCastException without reporting any id. id needs no value yet because every
      // break below follows an assignment.
      CoordinatorLayout loginCoordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.qrcode_close;
      ImageButton qrcodeClose = rootView.findViewById(id);
      if (qrcodeClose == null) {
        break missingId;
      }

      id = R.id.qrcode_dossier_text;
      TextView qrcodeDossierText = rootView.findViewById(id);
      if (qrcodeDossierText == null) {
        break missingId;
      }

      id = R.id.qrcode_nom_hebergement;
      TextView qrcodeNomHebergement = rootView.findViewById(id);
      if (qrcodeNomHebergement == null) {
        break missingId;
      }

      id = R.id.qrcode_qr_image;
      ImageView qrcodeQrImage = rootView.findViewById(id);
      if (qrcodeQrImage == null) {
        break missingId;
      }

      return new QrCodeActivityBinding((CoordinatorLayout) rootView, loginCoordinatorLayout,
          qrcodeClose, qrcodeDossierText, qrcodeNomHebergement, qrcodeQrImage);
    }
    // The id left by the break is turned into its resource name for the NullPointerException
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
