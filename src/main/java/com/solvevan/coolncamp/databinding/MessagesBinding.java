/*
 * Collects typed references to the seven views of the messages screen under a FrameLayout root,
 * including a nested LoaderLayoutBinding for the included loader. Callers get an instance from one
 * of the inflate overloads, which inflate the layout and delegate to bind, or by calling bind on
 * an existing tree. bind resolves the ids one at a time, stops at the first absent one and throws
 * a NullPointerException naming it. Otherwise it hands all views to the private constructor, and
 * the instance holds no other state.
 */
package com.solvevan.coolncamp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvevan.coolncamp.R;

/**
 * Typed handles for the views in messages: the toolbar, the list with its pull-to-refresh, the
 * image shown when there is no message (both in messageLayout), and the loader beside them.
 */
public final class MessagesBinding implements ViewBinding {
  /**
   * Returned by getRoot typed as FrameLayout. bind casts to that type, so the layout root must be
   * a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RelativeLayout fragmentLayout;

  @NonNull
  public final LoaderLayoutBinding includeLoaderLayout;

  @NonNull
  public final ImageView messageAucunMessageImageview;

  @NonNull
  public final RelativeLayout messageLayout;

  @NonNull
  public final RecyclerView messageRecyclerview;

  @NonNull
  public final SwipeRefreshLayout messageSwipeRefreshLayout;

  @NonNull
  public final Toolbar toolbarMessages;

  private MessagesBinding(@NonNull FrameLayout rootView, @NonNull RelativeLayout fragmentLayout,
      @NonNull LoaderLayoutBinding includeLoaderLayout,
      @NonNull ImageView messageAucunMessageImageview, @NonNull RelativeLayout messageLayout,
      @NonNull RecyclerView messageRecyclerview,
      @NonNull SwipeRefreshLayout messageSwipeRefreshLayout, @NonNull Toolbar toolbarMessages) {
    this.rootView = rootView;
    this.fragmentLayout = fragmentLayout;
    this.includeLoaderLayout = includeLoaderLayout;
    this.messageAucunMessageImageview = messageAucunMessageImageview;
    this.messageLayout = messageLayout;
    this.messageRecyclerview = messageRecyclerview;
    this.messageSwipeRefreshLayout = messageSwipeRefreshLayout;
    this.toolbarMessages = toolbarMessages;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.messages, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly; the
    // inflate call above never attaches by itself.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessagesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.fragment_layout;
      RelativeLayout fragmentLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentLayout == null) {
        break missingId;
      }

      // The loader is bound here, before the image, layout, list, refresh and toolbar lookups. An
      // exception from LoaderLayoutBinding.bind is therefore raised even when a later id is also
      // missing, and it escapes bind without going through missingId.
      id = R.id.include_loader_layout;
      View includeLoaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeLoaderLayout == null) {
        break missingId;
      }
      LoaderLayoutBinding binding_includeLoaderLayout = LoaderLayoutBinding.bind(includeLoaderLayout);

      id = R.id.message_aucun_message_imageview;
      ImageView messageAucunMessageImageview = ViewBindings.findChildViewById(rootView, id);
      if (messageAucunMessageImageview == null) {
        break missingId;
      }

      id = R.id.message_layout;
      RelativeLayout messageLayout = ViewBindings.findChildViewById(rootView, id);
      if (messageLayout == null) {
        break missingId;
      }

      id = R.id.message_recyclerview;
      RecyclerView messageRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (messageRecyclerview == null) {
        break missingId;
      }

      id = R.id.message_swipe_refresh_layout;
      SwipeRefreshLayout messageSwipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (messageSwipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.toolbar_messages;
      Toolbar toolbarMessages = ViewBindings.findChildViewById(rootView, id);
      if (toolbarMessages == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded. The FrameLayout cast of rootView is the
      // last check and fails with ClassCastException for any other root type.
      return new MessagesBinding((FrameLayout) rootView, fragmentLayout,
          binding_includeLoaderLayout, messageAucunMessageImageview, messageLayout,
          messageRecyclerview, messageSwipeRefreshLayout, toolbarMessages);
    }
    // id still holds the value assigned just before the failing lookup, for example
    // message_recyclerview when that view is absent, and its resource name becomes the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
