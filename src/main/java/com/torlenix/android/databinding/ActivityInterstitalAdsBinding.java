/*
 * Holds typed references to the views of the activity_interstital_ads layout: a RelativeLayout
 * root with two TextViews and a Button. Both inflate overloads build the view tree and hand it to
 * bind. bind looks each child up by id and returns one immutable holder, or throws naming the
 * first id it cannot find.
 */
package com.torlenix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBindings;

import com.torlenix.android.R;

public final class ActivityInterstitalAdsBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView appTitle;

  @NonNull
  public final TextView level;

  @NonNull
  public final Button nextLevelButton;

  private ActivityInterstitalAdsBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView appTitle, @NonNull TextView level, @NonNull Button nextLevelButton) {
    this.rootView = rootView;
    this.appTitle = appTitle;
    this.level = level;
    this.nextLevelButton = nextLevelButton;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInterstitalAdsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInterstitalAdsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the parent supply LayoutParams without adding
    // the view; adding is done separately below.
    View root = inflater.inflate(R.layout.activity_interstital_ads, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInterstitalAdsBinding bind(@NonNull View rootView) {
    // Leaving the block early reports the id of the view that was not found.
    int id;
    missingId: {
      // Lookups run in this order, so the first absent view decides the error; e.g. if app_title
      // exists but level does not, id is left at R.id.level when the block exits.
      id = R.id.app_title;
      TextView appTitle = ViewBindings.findChildViewById(rootView, id);
      if (appTitle == null) {
        break missingId;
      }

      id = R.id.level;
      TextView level = ViewBindings.findChildViewById(rootView, id);
      if (level == null) {
        break missingId;
      }

      id = R.id.next_level_button;
      Button nextLevelButton = ViewBindings.findChildViewById(rootView, id);
      if (nextLevelButton == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a RelativeLayout.
      return new ActivityInterstitalAdsBinding((RelativeLayout) rootView, appTitle, level,
          nextLevelButton);
    }
    // getResourceName turns the stored id into its full name, of the form package:id/level, for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
