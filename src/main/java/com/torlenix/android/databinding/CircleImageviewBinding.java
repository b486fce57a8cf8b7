/*
 * Binds the circle_imageview layout: a RelativeLayout root holding a CircleView colour picker and
 * an ImageView. inflate builds the tree and hands it to bind. bind finds the two children by id
 * and exposes the root both through getRoot and as filterRoot. It throws naming the first id it
 * cannot find.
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
import com.torlenix.android.utils.CircleView;

public final class CircleImageviewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleView colorPicker;

  /**
   * Same object as the root view; no id lookup is done for it.
   */
  @NonNull
  public final RelativeLayout filterRoot;

  @NonNull
  public final ImageView imageSelection;

  private CircleImageviewBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleView colorPicker, @NonNull RelativeLayout filterRoot,
      @NonNull ImageView imageSelection) {
    this.rootView = rootView;
    this.colorPicker = colorPicker;
    this.filterRoot = filterRoot;
    this.imageSelection = imageSelection;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CircleImageviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CircleImageviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the parent supply LayoutParams without adding
    // the view; adding is done separately below.
    View root = inflater.inflate(R.layout.circle_imageview, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CircleImageviewBinding bind(@NonNull View rootView) {
    // Leaving the block early reports the id of the view that was not found.
    int id;
    missingId: {
      id = R.id.color_picker;
      CircleView colorPicker = ViewBindings.findChildViewById(rootView, id);
      if (colorPicker == null) {
        break missingId;
      }

      // The cast runs after color_picker is found, so a missing color_picker is reported before a
      // wrong root type could raise ClassCastException.
      RelativeLayout filterRoot = (RelativeLayout) rootView;

      id = R.id.imageSelection;
      ImageView imageSelection = ViewBindings.findChildViewById(rootView, id);
      if (imageSelection == null) {
        break missingId;
      }

      return new CircleImageviewBinding((RelativeLayout) rootView, colorPicker, filterRoot,
          imageSelection);
    }
    // If color_picker is found but imageSelection is not, id still holds R.id.imageSelection and
    // the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
