/*
 * Binds the terms_condition_layout layout, a RelativeLayout root containing a CardView, a
 * FrameLayout and two TextViews. inflate makes the tree and forwards it to bind. bind resolves the
 * four children by id in the order button_start, fl_layout, loadingTextView, termstext and builds
 * the holder only when all are present. A missing child ends binding with an exception naming its
 * resource, so callers never receive a holder with an empty field.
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
import androidx.cardview.widget.CardView;

import androidx.viewbinding.ViewBindings;

import com.torlenix.android.R;

public final class TermsConditionLayoutBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView buttonStart;

  @NonNull
  public final FrameLayout flLayout;

  @NonNull
  public final TextView loadingTextView;

  @NonNull
  public final TextView termstext;

  private TermsConditionLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView buttonStart, @NonNull FrameLayout flLayout,
      @NonNull TextView loadingTextView, @NonNull TextView termstext) {
    this.rootView = rootView;
    this.buttonStart = buttonStart;
    this.flLayout = flLayout;
    this.loadingTextView = loadingTextView;
    this.termstext = termstext;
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
  public static TermsConditionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TermsConditionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent serves only for layout params during inflation; the addView below attaches the view,
    // so a null parent is allowed only when attachToParent is false.
    View root = inflater.inflate(R.layout.terms_condition_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TermsConditionLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets all four null checks share one exit; id holds the id of whichever
    // lookup failed first.
    missingId: {
      id = R.id.button_start;
      // The lookup's result type follows the assignment, so a view with this id that is not a
      // CardView throws ClassCastException here.
      CardView buttonStart = ViewBindings.findChildViewById(rootView, id);
      if (buttonStart == null) {
        break missingId;
      }

      id = R.id.fl_layout;
      FrameLayout flLayout = ViewBindings.findChildViewById(rootView, id);
      if (flLayout == null) {
        break missingId;
      }

      id = R.id.loadingTextView;
      TextView loadingTextView = ViewBindings.findChildViewById(rootView, id);
      if (loadingTextView == null) {
        break missingId;
      }

      id = R.id.termstext;
      TextView termstext = ViewBindings.findChildViewById(rootView, id);
      if (termstext == null) {
        break missingId;
      }

      // The root is cast only after every lookup passes; if it is not a RelativeLayout, this
      // throws ClassCastException.
      return new TermsConditionLayoutBinding((RelativeLayout) rootView, buttonStart, flLayout,
          loadingTextView, termstext);
    }
    // For example, with loadingTextView missing, button_start and fl_layout are found, id is
    // R.id.loadingTextView at the break, and termstext is never searched; the message ends with
    // package:id/loadingTextView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
