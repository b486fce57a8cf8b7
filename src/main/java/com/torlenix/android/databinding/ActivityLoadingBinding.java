/*
 * Binds the activity_loading layout, a RelativeLayout root holding an ad FrameLayout, a
 * ShimmerFrameLayout placeholder, a loading TextView, a SpinKitView spinner and a centre view.
 * inflate creates the tree and passes it to bind. bind checks the children by id in order and
 * returns a holder of them, or throws naming the first id it cannot find.
 */
package com.torlenix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.torlenix.android.R;
import com.github.ybq.android.spinkit.SpinKitView;

public final class ActivityLoadingBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Refers to the root view itself, not to a separate child.
   */
  @NonNull
  public final RelativeLayout adLoadingLayout;

  @NonNull
  public final FrameLayout adView;

  @NonNull
  public final ShimmerFrameLayout bannerShimmer;

  @NonNull
  public final TextView loadingTextView;

  @NonNull
  public final SpinKitView spinKit;

  @NonNull
  public final View viewCenter;

  private ActivityLoadingBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout adLoadingLayout, @NonNull FrameLayout adView,
      @NonNull ShimmerFrameLayout bannerShimmer, @NonNull TextView loadingTextView,
      @NonNull SpinKitView spinKit, @NonNull View viewCenter) {
    this.rootView = rootView;
    this.adLoadingLayout = adLoadingLayout;
    this.adView = adView;
    this.bannerShimmer = bannerShimmer;
    this.loadingTextView = loadingTextView;
    this.spinKit = spinKit;
    this.viewCenter = viewCenter;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the parent supply LayoutParams without adding
    // the view; adding is done separately below.
    View root = inflater.inflate(R.layout.activity_loading, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoadingBinding bind(@NonNull View rootView) {
    // Leaving the block early reports the id of the view that was not found.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root that is not a RelativeLayout fails with
      // ClassCastException before id is ever assigned. That exception leaves the method, so id is
      // never read unset.
      RelativeLayout adLoadingLayout = (RelativeLayout) rootView;

      id = R.id.adView;
      FrameLayout adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.banner_shimmer;
      ShimmerFrameLayout bannerShimmer = ViewBindings.findChildViewById(rootView, id);
      if (bannerShimmer == null) {
        break missingId;
      }

      id = R.id.loadingTextView;
      TextView loadingTextView = ViewBindings.findChildViewById(rootView, id);
      if (loadingTextView == null) {
        break missingId;
      }

      id = R.id.spin_kit;
      SpinKitView spinKit = ViewBindings.findChildViewById(rootView, id);
      if (spinKit == null) {
        break missingId;
      }

      id = R.id.view_center;
      // view_center is fetched as a plain View, so its type in the layout is not checked here.
      View viewCenter = ViewBindings.findChildViewById(rootView, id);
      if (viewCenter == null) {
        break missingId;
      }

      return new ActivityLoadingBinding((RelativeLayout) rootView, adLoadingLayout, adView,
          bannerShimmer, loadingTextView, spinKit, viewCenter);
    }
    // If banner_shimmer is missing, id still holds R.id.banner_shimmer and the message names it;
    // loadingTextView, spin_kit and view_center are not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
