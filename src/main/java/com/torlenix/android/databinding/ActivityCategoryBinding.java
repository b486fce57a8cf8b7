/*
 * Ties the six required views of the activity_category layout, five ImageViews and one
 * LinearLayout, to typed final fields, with a LinearLayout root. inflate builds the tree and
 * passes its root to bind. bind finds each view by id and builds the binding, or throws a
 * NullPointerException naming the first id not found.
 */
package com.torlenix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBindings;

import com.torlenix.android.R;

public final class ActivityCategoryBinding {
    @NonNull
    public final ImageView bannerLogo;

    @NonNull
    public final ImageView camera;

    @NonNull
    public final ImageView freeImageView;

    @NonNull
    public final ImageView gallery;

    @NonNull
    public final ImageView moreImageView;

    @NonNull
    public final LinearLayout nativeAdContainer1;

    @NonNull
    private final LinearLayout rootView;

    /**
     * Private, so a binding is built only by bind once all six lookups succeed. The five ImageView
     * arguments share a type, so swapping two of them here or in the call in bind would compile
     * but misassign them.
     */
    private ActivityCategoryBinding(
        @NonNull LinearLayout rootView,
        @NonNull ImageView bannerLogo,

        @NonNull ImageView camera,

        @NonNull ImageView freeImageView,

        @NonNull ImageView gallery,

        @NonNull ImageView moreImageView,

        @NonNull LinearLayout nativeAdContainer1
    ) {
        this.rootView = rootView;
        this.bannerLogo = bannerLogo;
        this.camera = camera;
        this.freeImageView = freeImageView;
        this.gallery = gallery;
        this.moreImageView = moreImageView;
        this.nativeAdContainer1 = nativeAdContainer1;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCategoryBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so the tree is built detached, and the layout root's parent layout parameters
        // are dropped.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, so the returned view is the layout root that bind needs,
        // then adds it to parent by hand. A true flag with a null parent throws
        // NullPointerException at addView.
        View root = inflater.inflate(R.layout.activity_category, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCategoryBinding bind(@NonNull View rootView) {
        // The first missing view breaks out of the block with its id for the error message.
        int id;
        missingId: {
            // If, say, gallery is missing, bannerLogo, camera and freeImageView are found first,
            // id is left as R.id.gallery, and the break jumps to the throw below.
            id = R.id.bannerLogo;
            ImageView bannerLogo = ViewBindings.findChildViewById(rootView, id);
            if (bannerLogo == null) {
                break missingId;
            }

            id = R.id.camera;
            ImageView camera = ViewBindings.findChildViewById(rootView, id);
            if (camera == null) {
                break missingId;
            }

            id = R.id.freeImageView;
            ImageView freeImageView = ViewBindings.findChildViewById(rootView, id);
            if (freeImageView == null) {
                break missingId;
            }

            id = R.id.gallery;
            ImageView gallery = ViewBindings.findChildViewById(rootView, id);
            if (gallery == null) {
                break missingId;
            }

            id = R.id.moreImageView;
            ImageView moreImageView = ViewBindings.findChildViewById(rootView, id);
            if (moreImageView == null) {
                break missingId;
            }

            id = R.id.nativeAdContainer1;
            LinearLayout nativeAdContainer1 = ViewBindings.findChildViewById(rootView, id);
            if (nativeAdContainer1 == null) {
                break missingId;
            }

            // The cast requires the root to be a LinearLayout, else it throws ClassCastException.
            return new ActivityCategoryBinding((LinearLayout) rootView, bannerLogo, camera,
                    freeImageView, gallery, moreImageView, nativeAdContainer1);
        }
        // Gives a name like "com.torlenix.android:id/camera" for the failing id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
