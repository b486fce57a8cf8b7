/*
 * Wraps the terms_and_policy_menu layout: a RelativeLayout root with a text view and an image view
 * below it. inflate builds the tree and passes it to bind. bind casts the root, then looks up the
 * two children by id and returns the holder, or throws an exception naming the first child it
 * could not find. baselayout and the private root both refer to the same RelativeLayout.
 */
package com.torlenix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBindings;

import com.torlenix.android.R;

public final class TermsAndPolicyMenuBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout baselayout;

  @NonNull
  public final TextView itemNavTxt;

  @NonNull
  public final ImageView policyview;

  private TermsAndPolicyMenuBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout baselayout, @NonNull TextView itemNavTxt,
      @NonNull ImageView policyview) {
    this.rootView = rootView;
    this.baselayout = baselayout;
    this.itemNavTxt = itemNavTxt;
    this.policyview = policyview;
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
  public static TermsAndPolicyMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TermsAndPolicyMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; the explicit addView attaches the view and requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.terms_and_policy_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TermsAndPolicyMenuBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast before any lookup and before id is first assigned, so a wrong root type
      // throws ClassCastException and is never reported as a missing view.
      RelativeLayout baselayout = (RelativeLayout) rootView;

      // id is set just before each lookup, so it is always assigned when a break reaches the throw
      // below.
      id = R.id.itemNav_txt;
      TextView itemNavTxt = ViewBindings.findChildViewById(rootView, id);
      if (itemNavTxt == null) {
        break missingId;
      }

      id = R.id.policyview;
      ImageView policyview = ViewBindings.findChildViewById(rootView, id);
      if (policyview == null) {
        break missingId;
      }

      return new TermsAndPolicyMenuBinding((RelativeLayout) rootView, baselayout, itemNavTxt,
          policyview);
    }
    // If itemNav_txt is absent, for example, policyview is never looked up, and the message names
    // package:id/itemNav_txt.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
