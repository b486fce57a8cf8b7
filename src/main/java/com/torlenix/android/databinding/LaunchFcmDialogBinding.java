/*
 * Wraps the launch_fcm_dialog layout: a FrameLayout root holding a close image, a main image and
 * an inner FrameLayout container. inflate produces the tree and forwards it to bind. bind checks
 * the three children in the order ad_close, image, layoutContainer_dialog and builds the holder
 * only when all three exist; otherwise it throws an exception naming the first one that is
 * missing.
 */
package com.torlenix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBindings;

import com.torlenix.android.R;

public final class LaunchFcmDialogBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView adClose;

  @NonNull
  public final ImageView image;

  @NonNull
  public final FrameLayout layoutContainerDialog;

  private LaunchFcmDialogBinding(@NonNull FrameLayout rootView, @NonNull ImageView adClose,
      @NonNull ImageView image, @NonNull FrameLayout layoutContainerDialog) {
    this.rootView = rootView;
    this.adClose = adClose;
    this.image = image;
    this.layoutContainerDialog = layoutContainerDialog;
  }

  @NonNull
  public View getRoot() {
    return getRootLayout();
  }

  @NonNull
  public FrameLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static LaunchFcmDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LaunchFcmDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view; the following addView does, and it needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.launch_fcm_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LaunchFcmDialogBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the id of the current lookup so the exit code after the block can report exactly
    // which view was absent.
    missingId: {
      id = R.id.ad_close;
      ImageView adClose = ViewBindings.findChildViewById(rootView, id);
      if (adClose == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // layoutContainerDialog comes from a lookup below the root, so it is a different FrameLayout
      // object from rootView.
      id = R.id.layoutContainer_dialog;
      FrameLayout layoutContainerDialog = ViewBindings.findChildViewById(rootView, id);
      if (layoutContainerDialog == null) {
        break missingId;
      }

      return new LaunchFcmDialogBinding((FrameLayout) rootView, adClose, image,
          layoutContainerDialog);
    }
    // For example, if ad_close is present but image is not, id equals R.id.image at the break, and
    // the message ends with package:id/image.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
