/*
 * Binds the loading_ad layout, a RelativeLayout root with a SpinKitView from the spinkit library
 * and a TextView. inflate creates the tree and passes it to bind, which finds both children by id
 * and returns the holder, or throws naming the first id it could not find.
 */
package com.torlenix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBindings;

import com.torlenix.android.R;
import com.github.ybq.android.spinkit.SpinKitView;

public final class LoadingAdBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SpinKitView logoad;

  @NonNull
  public final TextView textloading;

  private LoadingAdBinding(@NonNull RelativeLayout rootView, @NonNull SpinKitView logoad,
      @NonNull TextView textloading) {
    this.rootView = rootView;
    this.logoad = logoad;
    this.textloading = textloading;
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
  public static LoadingAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadingAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the explicit addView, so parent may be null only when attachToParent is
    // false.
    View root = inflater.inflate(R.layout.loading_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingAdBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order logoad, textloading, and the first null one ends the block with id
    // naming it.
    missingId: {
      id = R.id.logoad;
      SpinKitView logoad = ViewBindings.findChildViewById(rootView, id);
      if (logoad == null) {
        break missingId;
      }

      id = R.id.textloading;
      TextView textloading = ViewBindings.findChildViewById(rootView, id);
      if (textloading == null) {
        break missingId;
      }

      // The root cast happens after both lookups succeed; a root that is not a RelativeLayout
      // throws ClassCastException.
      return new LoadingAdBinding((RelativeLayout) rootView, logoad, textloading);
    }
    // If only textloading is missing, id is R.id.textloading here, and its full resource name is
    // appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
