/*
 * Binds the photosuit layout: a RelativeLayout root with fifteen required descendants, including
 * cancel and done images with their layouts, an opacity seekbar, a recycler list, a pop-up image
 * and button, a title text and a zoom frame. inflate builds the tree and hands it to bind. bind
 * looks up each descendant by id in a fixed order and returns a holder only if all fifteen are
 * found; otherwise it throws with the first missing id. None of the fifteen fields is the root
 * itself, because each one comes from a lookup below the root.
 */
package com.torlenix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;

import com.torlenix.android.R;

public final class PhotosuitBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout accessoriesTitle;

  @NonNull
  public final RelativeLayout botmLyout;

  @NonNull
  public final ImageView cancel;

  @NonNull
  public final LinearLayout cancelLayout;

  @NonNull
  public final ImageView done;

  @NonNull
  public final LinearLayout doneLayout;

  @NonNull
  public final RelativeLayout opacityLayout;

  @NonNull
  public final AppCompatSeekBar opacitySeekbar;

  /**
   * parentLayout is found by lookup among the root's descendants, so it is never the same object
   * as rootView.
   */
  @NonNull
  public final RelativeLayout parentLayout;

  @NonNull
  public final RecyclerView photosuitRecyclerView;

  @NonNull
  public final RelativeLayout photosuitlayout;

  @NonNull
  public final ImageView popUpImageView;

  @NonNull
  public final LinearLayout popupButton;

  @NonNull
  public final TextView txtPhotosuit;

  @NonNull
  public final FrameLayout zoomView;

  /**
   * Arguments must arrive in the same order bind passes them. Six parameters are RelativeLayout,
   * three are ImageView and three are LinearLayout, so swapping two of the same type still
   * compiles but wires the wrong view to a field.
   */
  private PhotosuitBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout accessoriesTitle, @NonNull RelativeLayout botmLyout,
      @NonNull ImageView cancel, @NonNull LinearLayout cancelLayout, @NonNull ImageView done,
      @NonNull LinearLayout doneLayout, @NonNull RelativeLayout opacityLayout,
      @NonNull AppCompatSeekBar opacitySeekbar, @NonNull RelativeLayout parentLayout,
      @NonNull RecyclerView photosuitRecyclerView, @NonNull RelativeLayout photosuitlayout,
      @NonNull ImageView popUpImageView, @NonNull LinearLayout popupButton,
      @NonNull TextView txtPhotosuit, @NonNull FrameLayout zoomView) {
    this.rootView = rootView;
    this.accessoriesTitle = accessoriesTitle;
    this.botmLyout = botmLyout;
    this.cancel = cancel;
    this.cancelLayout = cancelLayout;
    this.done = done;
    this.doneLayout = doneLayout;
    this.opacityLayout = opacityLayout;
    this.opacitySeekbar = opacitySeekbar;
    this.parentLayout = parentLayout;
    this.photosuitRecyclerView = photosuitRecyclerView;
    this.photosuitlayout = photosuitlayout;
    this.popUpImageView = popUpImageView;
    this.popupButton = popupButton;
    this.txtPhotosuit = txtPhotosuit;
    this.zoomView = zoomView;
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
  public static PhotosuitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhotosuitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater only reads layout params from parent; the addView below attaches the view and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.photosuit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhotosuitBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first null. Views after a missing one are never searched, and id names
    // the missing one when the block is left.
    missingId: {
      id = R.id.accessoriesTitle;
      RelativeLayout accessoriesTitle = ViewBindings.findChildViewById(rootView, id);
      if (accessoriesTitle == null) {
        break missingId;
      }

      id = R.id.botmLyout;
      RelativeLayout botmLyout = ViewBindings.findChildViewById(rootView, id);
      if (botmLyout == null) {
        break missingId;
      }

      id = R.id.cancel;
      ImageView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.cancelLayout;
      LinearLayout cancelLayout = ViewBindings.findChildViewById(rootView, id);
      if (cancelLayout == null) {
        break missingId;
      }

      id = R.id.done;
      ImageView done = ViewBindings.findChildViewById(rootView, id);
      if (done == null) {
        break missingId;
      }

      id = R.id.doneLayout;
      LinearLayout doneLayout = ViewBindings.findChildViewById(rootView, id);
      if (doneLayout == null) {
        break missingId;
      }

      id = R.id.opacityLayout;
      RelativeLayout opacityLayout = ViewBindings.findChildViewById(rootView, id);
      if (opacityLayout == null) {
        break missingId;
      }

      id = R.id.opacitySeekbar;
      // The lookup's result type comes from the assignment, so if the view with this id in the
      // layout is not an AppCompatSeekBar, the assignment throws ClassCastException rather than
      // the missing-view exception.
      AppCompatSeekBar opacitySeekbar = ViewBindings.findChildViewById(rootView, id);
      if (opacitySeekbar == null) {
        break missingId;
      }

      id = R.id.parentLayout;
      RelativeLayout parentLayout = ViewBindings.findChildViewById(rootView, id);
      if (parentLayout == null) {
        break missingId;
      }

      id = R.id.photosuitRecyclerView;
      RecyclerView photosuitRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (photosuitRecyclerView == null) {
        break missingId;
      }

      id = R.id.photosuitlayout;
      RelativeLayout photosuitlayout = ViewBindings.findChildViewById(rootView, id);
      if (photosuitlayout == null) {
        break missingId;
      }

      id = R.id.popUpImageView;
      ImageView popUpImageView = ViewBindings.findChildViewById(rootView, id);
      if (popUpImageView == null) {
        break missingId;
      }

      id = R.id.popupButton;
      LinearLayout popupButton = ViewBindings.findChildViewById(rootView, id);
      if (popupButton == null) {
        break missingId;
      }

      id = R.id.txt_photosuit;
      TextView txtPhotosuit = ViewBindings.findChildViewById(rootView, id);
      if (txtPhotosuit == null) {
        break missingId;
      }

      id = R.id.zoomView;
      FrameLayout zoomView = ViewBindings.findChildViewById(rootView, id);
      if (zoomView == null) {
        break missingId;
      }

      // The root is cast only after all fifteen lookups succeed, so a root of the wrong type
      // surfaces as ClassCastException here.
      return new PhotosuitBinding((RelativeLayout) rootView, accessoriesTitle, botmLyout, cancel,
          cancelLayout, done, doneLayout, opacityLayout, opacitySeekbar, parentLayout,
          photosuitRecyclerView, photosuitlayout, popUpImageView, popupButton, txtPhotosuit,
          zoomView);
    }
    // For example, if only zoomView is missing, the fourteen earlier lookups succeed, id is
    // R.id.zoomView at the break, and the message ends with package:id/zoomView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
