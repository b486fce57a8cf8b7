/*
 * Ties the views of the activity_accessories layout to typed final fields, so callers reach them
 * without their own lookups. inflate builds the view tree and hands its root to bind, which looks
 * up each of the thirty-one required children by id in a fixed order and passes them all to the
 * private constructor. If any lookup comes back null, bind stops at that id and throws a
 * NullPointerException naming it, so a binding never holds a null field. The root itself must be a
 * RelativeLayout, because bind casts it.
 */
package com.torlenix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;

import com.torlenix.android.R;

public final class ActivityAccessoriesBinding {
    /**
     * Every public field is set once in the constructor from a view that bind found beneath the
     * root, and none can be null.
     */
    @NonNull
    public final LinearLayout accessoriesDone;

    @NonNull
    public final RelativeLayout accessoriesTitle;

    @NonNull
    public final RelativeLayout accessoriesrelative;

    @NonNull
    public final LinearLayout bindiLayout;

    @NonNull
    public final RelativeLayout bottomLayout;

    @NonNull
    public final LinearLayout closeSticker;

    @NonNull
    public final LinearLayout crownLayout;

    /**
     * Typed as plain View, so any widget in the layout with this id is accepted, and callers get
     * no subclass methods without a cast.
     */
    @NonNull
    public final View devider;

    @NonNull
    public final RelativeLayout expandLayout;

    @NonNull
    public final LinearLayout headpieceLayout;

    @NonNull
    public final ImageView imgBindi;

    @NonNull
    public final ImageView imgCrown;

    @NonNull
    public final ImageView imgEarrings;

    @NonNull
    public final ImageView imgHeadpiece;

    @NonNull
    public final ImageView imgNecklace;

    @NonNull
    public final LinearLayout layoutContainer;

    @NonNull
    public final LinearLayout necklaceLayout;

    @NonNull
    public final ImageView popUpImageView;

    @NonNull
    public final LinearLayout popupButton;

    @NonNull
    public final LinearLayout saveSticker;

    @NonNull
    public final ImageView sourceImageView;

    @NonNull
    public final LinearLayout stickersLayout;

    /**
     * Declared as the androidx RecyclerView, so the layout must use that class for the cast in the
     * lookup below to pass.
     */
    @NonNull
    public final RecyclerView stickersRecyclerView;

    @NonNull
    public final FrameLayout stickersView;

    @NonNull
    public final TextView txtAccessories;

    @NonNull
    public final TextView txtBindi;

    @NonNull
    public final TextView txtCrown;

    @NonNull
    public final TextView txtEarrings;

    @NonNull
    public final TextView txtHeadpiece;

    @NonNull
    public final TextView txtNecklace;

    @NonNull
    public final LinearLayout weddingLayout;

    /**
     * The view that bind was given, kept private and reached through getRoot; it is the only field
     * not found by id.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Private, so that only bind can build a binding, and only after every lookup has succeeded.
     * Arguments are positional and several share a type, so swapping two LinearLayout or TextView
     * parameters here or in the call in bind would still compile but put views in the wrong
     * fields.
     */
    private ActivityAccessoriesBinding(
        @NonNull RelativeLayout rootView,
        @NonNull LinearLayout accessoriesDone,

        @NonNull RelativeLayout accessoriesTitle,

        @NonNull RelativeLayout accessoriesrelative,

        @NonNull LinearLayout bindiLayout,

        @NonNull RelativeLayout bottomLayout,

        @NonNull LinearLayout closeSticker,

        @NonNull LinearLayout crownLayout,

        @NonNull View devider,

        @NonNull RelativeLayout expandLayout,

        @NonNull LinearLayout headpieceLayout,

        @NonNull ImageView imgBindi,

        @NonNull ImageView imgCrown,

        @NonNull ImageView imgEarrings,

        @NonNull ImageView imgHeadpiece,

        @NonNull ImageView imgNecklace,

        @NonNull LinearLayout layoutContainer,

        @NonNull LinearLayout necklaceLayout,

        @NonNull ImageView popUpImageView,

        @NonNull LinearLayout popupButton,

        @NonNull LinearLayout saveSticker,

        @NonNull ImageView sourceImageView,

        @NonNull LinearLayout stickersLayout,

        @NonNull RecyclerView stickersRecyclerView,

        @NonNull FrameLayout stickersView,

        @NonNull TextView txtAccessories,

        @NonNull TextView txtBindi,

        @NonNull TextView txtCrown,

        @NonNull TextView txtEarrings,

        @NonNull TextView txtHeadpiece,

        @NonNull TextView txtNecklace,

        @NonNull LinearLayout weddingLayout
    ) {
        this.rootView = rootView;
        this.accessoriesDone = accessoriesDone;
        this.accessoriesTitle = accessoriesTitle;
        this.accessoriesrelative = accessoriesrelative;
        this.bindiLayout = bindiLayout;
        this.bottomLayout = bottomLayout;
        this.closeSticker = closeSticker;
        this.crownLayout = crownLayout;
        this.devider = devider;
        this.expandLayout = expandLayout;
        this.headpieceLayout = headpieceLayout;
        this.imgBindi = imgBindi;
        this.imgCrown = imgCrown;
        this.imgEarrings = imgEarrings;
        this.imgHeadpiece = imgHeadpiece;
        this.imgNecklace = imgNecklace;
        this.layoutContainer = layoutContainer;
        this.necklaceLayout = necklaceLayout;
        this.popUpImageView = popUpImageView;
        this.popupButton = popupButton;
        this.saveSticker = saveSticker;
        this.sourceImageView = sourceImageView;
        this.stickersLayout = stickersLayout;
        this.stickersRecyclerView = stickersRecyclerView;
        this.stickersView = stickersView;
        this.txtAccessories = txtAccessories;
        this.txtBindi = txtBindi;
        this.txtCrown = txtCrown;
        this.txtEarrings = txtEarrings;
        this.txtHeadpiece = txtHeadpiece;
        this.txtNecklace = txtNecklace;
        this.weddingLayout = weddingLayout;
    }

    /**
     * Returns the same object that was passed to bind, typed as RelativeLayout; this is the view
     * to place in a window or parent.
     */
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Builds a detached tree: with no parent, the inflater has nothing to supply layout parameters
     * for the root element, and nothing is attached.
     */
    @NonNull
    public static ActivityAccessoriesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAccessoriesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToParent false, so that inflate returns the layout's own root
        // rather than the parent, which is what bind needs; attaching is then done by hand below.
        View root = inflater.inflate(R.layout.activity_accessories, parent, false);
        // A true flag with a null parent reaches addView on null and throws NullPointerException,
        // so callers passing true must also pass a parent.
        if (attachToParent) {
            parent.addView(root);
        }
        // The new tree goes through the same lookups as any other view, so a layout missing an id
        // fails here at inflation.
        return bind(root);
    }

    /**
     * Usable on a tree inflated elsewhere, as long as that tree holds every id below and its root
     * is a RelativeLayout.
     */
    @NonNull
    public static ActivityAccessoriesBinding bind(@NonNull View rootView) {
        // The first missing view breaks out of the block with its id for the error message.
        int id;
        // Every failed check leaves id holding the id just tried and jumps past the return to the
        // shared throw after the block. For example, if img_crown is the first id absent, the
        // eleven lookups before it succeed, id equals R.id.img_crown when the break runs, and the
        // message ends with that id's resource name.
        missingId: {
            // The order of the lookups only decides which id is reported when several are missing.
            id = R.id.accessoriesDone;
            // The lookup's generic result is cast to the declared type on assignment. A view with
            // this id but of another class therefore throws ClassCastException rather than
            // reaching the null check.
            LinearLayout accessoriesDone = ViewBindings.findChildViewById(rootView, id);
            if (accessoriesDone == null) {
                break missingId;
            }

            id = R.id.accessoriesTitle;
            RelativeLayout accessoriesTitle = ViewBindings.findChildViewById(rootView, id);
            if (accessoriesTitle == null) {
                break missingId;
            }

            id = R.id.accessoriesrelative;
            RelativeLayout accessoriesrelative = ViewBindings.findChildViewById(rootView, id);
            if (accessoriesrelative == null) {
                break missingId;
            }

            id = R.id.bindiLayout;
            LinearLayout bindiLayout = ViewBindings.findChildViewById(rootView, id);
            if (bindiLayout == null) {
                break missingId;
            }

            id = R.id.bottomLayout;
            RelativeLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
            if (bottomLayout == null) {
                break missingId;
            }

            id = R.id.closeSticker;
            LinearLayout closeSticker = ViewBindings.findChildViewById(rootView, id);
            if (closeSticker == null) {
                break missingId;
            }

            id = R.id.crownLayout;
            LinearLayout crownLayout = ViewBindings.findChildViewById(rootView, id);
            if (crownLayout == null) {
                break missingId;
            }

            id = R.id.devider;
            // As a plain View, this check fails only when no view with the id exists, since any
            // class matches.
            View devider = ViewBindings.findChildViewById(rootView, id);
            if (devider == null) {
                break missingId;
            }

            id = R.id.expandLayout;
            RelativeLayout expandLayout = ViewBindings.findChildViewById(rootView, id);
            if (expandLayout == null) {
                break missingId;
            }

            id = R.id.headpieceLayout;
            LinearLayout headpieceLayout = ViewBindings.findChildViewById(rootView, id);
            if (headpieceLayout == null) {
                break missingId;
            }

            // Resource ids use underscores, as in img_bindi, while the field names are camel case,
            // as in imgBindi.
            id = R.id.img_bindi;
            ImageView imgBindi = ViewBindings.findChildViewById(rootView, id);
            if (imgBindi == null) {
                break missingId;
            }

            id = R.id.img_crown;
            ImageView imgCrown = ViewBindings.findChildViewById(rootView, id);
            if (imgCrown == null) {
                break missingId;
            }

            id = R.id.img_earrings;
            ImageView imgEarrings = ViewBindings.findChildViewById(rootView, id);
            if (imgEarrings == null) {
                break missingId;
            }

            id = R.id.img_headpiece;
            ImageView imgHeadpiece = ViewBindings.findChildViewById(rootView, id);
            if (imgHeadpiece == null) {
                break missingId;
            }

            id = R.id.img_necklace;
            ImageView imgNecklace = ViewBindings.findChildViewById(rootView, id);
            if (imgNecklace == null) {
                break missingId;
            }

            id = R.id.layoutContainer;
            LinearLayout layoutContainer = ViewBindings.findChildViewById(rootView, id);
            if (layoutContainer == null) {
                break missingId;
            }

            id = R.id.necklaceLayout;
            LinearLayout necklaceLayout = ViewBindings.findChildViewById(rootView, id);
            if (necklaceLayout == null) {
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

            id = R.id.saveSticker;
            LinearLayout saveSticker = ViewBindings.findChildViewById(rootView, id);
            if (saveSticker == null) {
                break missingId;
            }

            id = R.id.sourceImageView;
            ImageView sourceImageView = ViewBindings.findChildViewById(rootView, id);
            if (sourceImageView == null) {
                break missingId;
            }

            id = R.id.stickersLayout;
            LinearLayout stickersLayout = ViewBindings.findChildViewById(rootView, id);
            if (stickersLayout == null) {
                break missingId;
            }

            id = R.id.stickersRecyclerView;
            RecyclerView stickersRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (stickersRecyclerView == null) {
                break missingId;
            }

            id = R.id.stickersView;
            // FrameLayout here; a layout using any other container for stickersView fails the cast
            // on this line.
            FrameLayout stickersView = ViewBindings.findChildViewById(rootView, id);
            if (stickersView == null) {
                break missingId;
            }

            // The id txt_Accessories keeps its capital A, while the field is txtAccessories.
            id = R.id.txt_Accessories;
            TextView txtAccessories = ViewBindings.findChildViewById(rootView, id);
            if (txtAccessories == null) {
                break missingId;
            }

            id = R.id.txt_bindi;
            TextView txtBindi = ViewBindings.findChildViewById(rootView, id);
            if (txtBindi == null) {
                break missingId;
            }

            id = R.id.txt_crown;
            TextView txtCrown = ViewBindings.findChildViewById(rootView, id);
            if (txtCrown == null) {
                break missingId;
            }

            id = R.id.txt_earrings;
            TextView txtEarrings = ViewBindings.findChildViewById(rootView, id);
            if (txtEarrings == null) {
                break missingId;
            }

            id = R.id.txt_headpiece;
            TextView txtHeadpiece = ViewBindings.findChildViewById(rootView, id);
            if (txtHeadpiece == null) {
                break missingId;
            }

            id = R.id.txt_necklace;
            TextView txtNecklace = ViewBindings.findChildViewById(rootView, id);
            if (txtNecklace == null) {
                break missingId;
            }

            id = R.id.weddingLayout;
            LinearLayout weddingLayout = ViewBindings.findChildViewById(rootView, id);
            if (weddingLayout == null) {
                break missingId;
            }

            // Reached only when all lookups succeed. The cast throws ClassCastException if the
            // root is not a RelativeLayout, and the argument order must match the constructor's
            // parameter order exactly.
            return new ActivityAccessoriesBinding((RelativeLayout) rootView, accessoriesDone,
                    accessoriesTitle, accessoriesrelative, bindiLayout, bottomLayout, closeSticker,
                    crownLayout, devider, expandLayout, headpieceLayout, imgBindi, imgCrown,
                    imgEarrings, imgHeadpiece, imgNecklace, layoutContainer, necklaceLayout,
                    popUpImageView, popupButton, saveSticker, sourceImageView, stickersLayout,
                    stickersRecyclerView, stickersView, txtAccessories, txtBindi, txtCrown,
                    txtEarrings, txtHeadpiece, txtNecklace, weddingLayout);
        }
        // Gives the full name, for example "com.torlenix.android:id/accessoriesDone".
        String missingId = rootView.getResources().getResourceName(id);
        // Reached only through a break; the message is the fixed prefix followed by the resource
        // name from the line above.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
