/*
 * Binds the content_main_cross_promo layout, a LinearLayout root with one RecyclerView. It can be
 * inflated on its own or bound onto a view that already exists, as ActivityLaunchBinding.bind does
 * with its include. bind throws naming recycler_view_crosspromtion if that child is absent.
 */
package com.torlenix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;

import com.torlenix.android.R;

public final class ContentMainCrossPromoBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerViewCrosspromtion;

  private ContentMainCrossPromoBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerViewCrosspromtion) {
    this.rootView = rootView;
    this.recyclerViewCrosspromtion = recyclerViewCrosspromtion;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentMainCrossPromoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentMainCrossPromoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the parent supply LayoutParams without adding
    // the view; adding is done separately below.
    View root = inflater.inflate(R.layout.content_main_cross_promo, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentMainCrossPromoBinding bind(@NonNull View rootView) {
    // Leaving the block early reports the id of the view that was not found.
    int id;
    missingId: {
      id = R.id.recycler_view_crosspromtion;
      RecyclerView recyclerViewCrosspromtion = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewCrosspromtion == null) {
        break missingId;
      }

      // The root passed in must be a LinearLayout; when bound from an include, that is the
      // included view itself, otherwise the cast throws ClassCastException.
      return new ContentMainCrossPromoBinding((LinearLayout) rootView,
          recyclerViewCrosspromtion);
    }
    // With a single lookup, the only id that can reach here is R.id.recycler_view_crosspromtion.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
