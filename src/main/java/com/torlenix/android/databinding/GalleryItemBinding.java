/*
 * Wraps the gallery_item layout and holds typed references to its two image views and its
 * RelativeLayout root. inflate builds the view tree and passes it to bind. bind looks up each
 * child by id in a fixed order, then either builds the holder or throws an exception naming the
 * first id it could not find. All fields are set once in the private constructor, so a holder
 * exists only when every required view was found.
 */
package com.torlenix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBindings;

import com.torlenix.android.R;

public final class GalleryItemBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView galleryImageSelection;

  @NonNull
  public final ImageView galleryItem;

  @NonNull
  public final RelativeLayout galleryRoot;

  private GalleryItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView galleryImageSelection, @NonNull ImageView galleryItem,
      @NonNull RelativeLayout galleryRoot) {
    this.rootView = rootView;
    this.galleryImageSelection = galleryImageSelection;
    this.galleryItem = galleryItem;
    this.galleryRoot = galleryRoot;
  }

  @NonNull
  public View getRoot() {
    return getRootLayout();
  }

  @NonNull
  public RelativeLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static GalleryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalleryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the inflater take layout params from parent without attaching the view,
    // and addView then attaches it only when asked, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.gallery_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalleryItemBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so a break out of this block leaves it naming the view
    // that was missing.
    missingId: {
      id = R.id.galleryImageSelection;
      ImageView galleryImageSelection = ViewBindings.findChildViewById(rootView, id);
      if (galleryImageSelection == null) {
        break missingId;
      }

      id = R.id.gallery_item;
      ImageView galleryItem = ViewBindings.findChildViewById(rootView, id);
      if (galleryItem == null) {
        break missingId;
      }

      // galleryRoot is the root itself, cast rather than searched for, because the child lookup
      // only searches below the root; a root that is not a RelativeLayout fails here with
      // ClassCastException.
      RelativeLayout galleryRoot = (RelativeLayout) rootView;

      return new GalleryItemBinding((RelativeLayout) rootView, galleryImageSelection, galleryItem,
          galleryRoot);
    }
    // If gallery_item is absent, for example, the message ends with the full resource name in the
    // form package:id/gallery_item.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
