/*
 * Binds the banner_template_shimmer layout, whose views are inflated straight into a caller-given
 * parent; that parent then serves as the binding's root. bind finds the cta Button and the row_two
 * FrameLayout beneath it by id, or throws naming the first one missing.
 */
package com.torlenix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBindings;

import com.torlenix.android.R;

public final class BannerTemplateShimmerBinding {
  /**
   * A plain View because it is whatever parent the views were added to, not a root element of this
   * layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final Button cta;

  @NonNull
  public final FrameLayout rowTwo;

  private BannerTemplateShimmerBinding(@NonNull View rootView, @NonNull Button cta,
      @NonNull FrameLayout rowTwo) {
    this.rootView = rootView;
    this.cta = cta;
    this.rowTwo = rowTwo;
  }

  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BannerTemplateShimmerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A parent is required, since there is no detached form; this check gives a
    // NullPointerException labelled parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent, so the new views become its children and bind
    // searches parent for them.
    inflater.inflate(R.layout.banner_template_shimmer, parent);
    return bind(parent);
  }

  @NonNull
  public static BannerTemplateShimmerBinding bind(@NonNull View rootView) {
    // Leaving the block early reports the id of the view that was not found.
    int id;
    missingId: {
      id = R.id.cta;
      Button cta = ViewBindings.findChildViewById(rootView, id);
      if (cta == null) {
        break missingId;
      }

      id = R.id.row_two;
      FrameLayout rowTwo = ViewBindings.findChildViewById(rootView, id);
      if (rowTwo == null) {
        break missingId;
      }

      return new BannerTemplateShimmerBinding(rootView, cta, rowTwo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
