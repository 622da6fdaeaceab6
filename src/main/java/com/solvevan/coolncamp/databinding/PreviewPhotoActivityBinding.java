/*
 * Holds the three views of preview_photo_activity, two ImageViews and a Button, under a
 * FrameLayout root. The inflate overloads create the tree and call bind. bind looks up the three
 * ids in turn with plain findViewById, stops at the first that is absent and throws a
 * NullPointerException with that id's resource name; otherwise it calls the private constructor.
 */
package com.solvevan.coolncamp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.solvevan.coolncamp.R;

/**
 * Typed handles for the views in preview_photo_activity.
 */
public final class PreviewPhotoActivityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView previewPhotoImageView;

  @NonNull
  public final ImageView previewPhotoClose;

  @NonNull
  public final Button previewPhotoDelete;

  /**
   * Called only from bind once all three views were found, so no field can be null.
   */
  private PreviewPhotoActivityBinding(@NonNull FrameLayout rootView, @NonNull ImageView previewPhotoImageView, @NonNull ImageView previewPhotoClose, @NonNull Button previewPhotoDelete) {
    this.rootView = rootView;
    this.previewPhotoImageView = previewPhotoImageView;
    this.previewPhotoClose = previewPhotoClose;
    this.previewPhotoDelete = previewPhotoDelete;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PreviewPhotoActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreviewPhotoActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.preview_photo_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreviewPhotoActivityBinding bind(@NonNull View rootView) {
    int id;
    // A break from this labeled block skips the return and lands on the error path. The lookup
    // order image, close, delete decides which id is reported when several are missing.
    missingId: {
      id = R.id.preview_photo_image_view;
      ImageView previewPhotoImageView = rootView.findViewById(id);
      if (previewPhotoImageView == null) {
        break missingId;
      }

      id = R.id.preview_photo_close;
      ImageView previewPhotoClose = rootView.findViewById(id);
      if (previewPhotoClose == null) {
        break missingId;
      }

      id = R.id.preview_photo_delete;
      Button previewPhotoDelete = rootView.findViewById(id);
      if (previewPhotoDelete == null) {
        break missingId;
      }

      // rootView must be a FrameLayout here, or the cast throws ClassCastException.
      return new PreviewPhotoActivityBinding((FrameLayout) rootView, previewPhotoImageView, previewPhotoClose, previewPhotoDelete);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
