/*
 * Gives typed access to the custom_note_detail_layout tree: a RelativeLayout root with an
 * indicator image and three text views. Callers either inflate it or bind an existing root, and
 * the inflate overloads finish in bind. bind resolves the four children by id in declaration order
 * and takes the root itself as the layout field. Any absent child aborts with an exception naming
 * its resource, so a returned binding has all four children found.
 */
package com.solvevan.coolncamp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvevan.coolncamp.R;

public final class CustomNoteDetailLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView customNoteDetailIndic;

  @NonNull
  public final TextView customNoteDetailLabel;

  /**
   * This is the same object as rootView, because bind fills it by casting the root rather than
   * searching for a child.
   */
  @NonNull
  public final RelativeLayout customNoteDetailLayout;

  @NonNull
  public final TextView customNoteDetailNote;

  @NonNull
  public final TextView customNoteDetailSansOpinion;

  private CustomNoteDetailLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView customNoteDetailIndic, @NonNull TextView customNoteDetailLabel,
      @NonNull RelativeLayout customNoteDetailLayout, @NonNull TextView customNoteDetailNote,
      @NonNull TextView customNoteDetailSansOpinion) {
    this.rootView = rootView;
    this.customNoteDetailIndic = customNoteDetailIndic;
    this.customNoteDetailLabel = customNoteDetailLabel;
    this.customNoteDetailLayout = customNoteDetailLayout;
    this.customNoteDetailNote = customNoteDetailNote;
    this.customNoteDetailSansOpinion = customNoteDetailSansOpinion;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomNoteDetailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomNoteDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout parameters; attaching is
    // left to the addView below.
    View root = inflater.inflate(R.layout.custom_note_detail_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomNoteDetailLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.custom_note_detail_indic;
      ImageView customNoteDetailIndic = ViewBindings.findChildViewById(rootView, id);
      if (customNoteDetailIndic == null) {
        break missingId;
      }

      id = R.id.custom_note_detail_label;
      TextView customNoteDetailLabel = ViewBindings.findChildViewById(rootView, id);
      if (customNoteDetailLabel == null) {
        break missingId;
      }

      // This cast sits between lookups, so a root that is not a RelativeLayout throws
      // ClassCastException before the note and opinion views are searched.
      RelativeLayout customNoteDetailLayout = (RelativeLayout) rootView;

      id = R.id.custom_note_detail_note;
      TextView customNoteDetailNote = ViewBindings.findChildViewById(rootView, id);
      if (customNoteDetailNote == null) {
        break missingId;
      }

      id = R.id.custom_note_detail_sans_opinion;
      TextView customNoteDetailSansOpinion = ViewBindings.findChildViewById(rootView, id);
      if (customNoteDetailSansOpinion == null) {
        break missingId;
      }

      return new CustomNoteDetailLayoutBinding((RelativeLayout) rootView, customNoteDetailIndic,
          customNoteDetailLabel, customNoteDetailLayout, customNoteDetailNote,
          customNoteDetailSansOpinion);
    }
    // id still holds the last value set before the break. For example, a missing
    // custom_note_detail_note yields a message naming that id, even though the indicator and label
    // were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
