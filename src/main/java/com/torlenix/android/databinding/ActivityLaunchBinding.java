/*
 * Binds the activity_launch layout, whose CoordinatorLayout root holds an AppBarLayout, a
 * CollapsingToolbarLayout, start and settings controls, a logo, popup views, a native ad container
 * and an included cross-promo section. inflate builds the tree and passes it to bind. bind
 * resolves the child views by id in a fixed order and binds the included section through
 * ContentMainCrossPromoBinding. It then returns one holder; the first id not found ends the lookup
 * with an exception naming it.
 */
package com.torlenix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import androidx.viewbinding.ViewBindings;

import com.torlenix.android.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public final class ActivityLaunchBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final TextView btnStart;

  @NonNull
  public final RelativeLayout btnStartlayout;

  @NonNull
  public final CollapsingToolbarLayout collapsingLayout;

  /**
   * Holder for the included layout, made by ContentMainCrossPromoBinding.bind on the view with id
   * include, so its getRoot returns that included view.
   */
  @NonNull
  public final ContentMainCrossPromoBinding include;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final ImageView logo;

  /**
   * The same object as the root view, exposed under the layout's own name; no id lookup is made
   * for it.
   */
  @NonNull
  public final CoordinatorLayout mainLayoutActivity;

  @NonNull
  public final LinearLayout nativeAdContainermain;

  @NonNull
  public final ImageView popUpImageView;

  @NonNull
  public final LinearLayout popupButton;

  @NonNull
  public final RelativeLayout rlSetting;

  @NonNull
  public final TextView trMorerelative;

  private ActivityLaunchBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull TextView btnStart,
      @NonNull RelativeLayout btnStartlayout,
      @NonNull CollapsingToolbarLayout collapsingLayout,
      @NonNull ContentMainCrossPromoBinding include, @NonNull LinearLayout linearLayout,
      @NonNull ImageView logo, @NonNull CoordinatorLayout mainLayoutActivity,
      @NonNull LinearLayout nativeAdContainermain, @NonNull ImageView popUpImageView,
      @NonNull LinearLayout popupButton, @NonNull RelativeLayout rlSetting,
      @NonNull TextView trMorerelative) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.btnStart = btnStart;
    this.btnStartlayout = btnStartlayout;
    this.collapsingLayout = collapsingLayout;
    this.include = include;
    this.linearLayout = linearLayout;
    this.logo = logo;
    this.mainLayoutActivity = mainLayoutActivity;
    this.nativeAdContainermain = nativeAdContainermain;
    this.popUpImageView = popUpImageView;
    this.popupButton = popupButton;
    this.rlSetting = rlSetting;
    this.trMorerelative = trMorerelative;
  }

  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLaunchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLaunchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the parent supply LayoutParams without adding
    // the view; adding is done separately below.
    View root = inflater.inflate(R.layout.activity_launch, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLaunchBinding bind(@NonNull View rootView) {
    // Leaving the block early reports the id of the view that was not found.
    int id;
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.btnStart;
      TextView btnStart = ViewBindings.findChildViewById(rootView, id);
      if (btnStart == null) {
        break missingId;
      }

      id = R.id.btnStartlayout;
      RelativeLayout btnStartlayout = ViewBindings.findChildViewById(rootView, id);
      if (btnStartlayout == null) {
        break missingId;
      }

      id = R.id.collapsingLayout;
      CollapsingToolbarLayout collapsingLayout = ViewBindings.findChildViewById(rootView, id);
      if (collapsingLayout == null) {
        break missingId;
      }

      id = R.id.include;
      // The include is fetched as a plain View and then bound as its own layout. That nested bind
      // throws its own NullPointerException if recycler_view_crosspromtion is absent, before
      // linearLayout or any later id here is checked.
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      ContentMainCrossPromoBinding binding_include = ContentMainCrossPromoBinding.bind(include);

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the root is not a CoordinatorLayout. Because it
      // sits between lookups, that failure only shows once logo has been found.
      CoordinatorLayout mainLayoutActivity = (CoordinatorLayout) rootView;

      id = R.id.nativeAdContainermain;
      LinearLayout nativeAdContainermain = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdContainermain == null) {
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

      id = R.id.rl_setting;
      RelativeLayout rlSetting = ViewBindings.findChildViewById(rootView, id);
      if (rlSetting == null) {
        break missingId;
      }

      id = R.id.trMorerelative;
      TextView trMorerelative = ViewBindings.findChildViewById(rootView, id);
      if (trMorerelative == null) {
        break missingId;
      }

      return new ActivityLaunchBinding((CoordinatorLayout) rootView, appBarLayout, btnStart,
          btnStartlayout, collapsingLayout, binding_include, linearLayout, logo, mainLayoutActivity,
          nativeAdContainermain, popUpImageView, popupButton, rlSetting, trMorerelative);
    }
    // id holds the last lookup that was tried; e.g. if popupButton is missing, the message ends
    // with id/popupButton and the checks for rl_setting and trMorerelative never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
