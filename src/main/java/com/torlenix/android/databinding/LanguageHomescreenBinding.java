/*
 * Binds the language_homescreen layout to typed fields for its done image, ad container, language
 * list, label text and LinearLayout root. inflate creates the tree, adds it to a parent only if
 * asked, and hands it to bind. bind resolves each required child by id in declaration order and
 * returns a holder only if all of them are present; otherwise it throws with the resource name of
 * the first one that is absent. getRoot and getRootLayout return the same root object, the first
 * typed as View and the second as LinearLayout.
 */
package com.torlenix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;

import com.torlenix.android.R;

public final class LanguageHomescreenBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView donelang;

  @NonNull
  public final LinearLayout langLay;

  @NonNull
  public final LinearLayout nativeAdContainerlang;

  @NonNull
  public final RecyclerView recyclerLanguage;

  @NonNull
  public final TextView textLanguage;

  private LanguageHomescreenBinding(@NonNull LinearLayout rootView, @NonNull ImageView donelang,
      @NonNull LinearLayout langLay, @NonNull LinearLayout nativeAdContainerlang,
      @NonNull RecyclerView recyclerLanguage, @NonNull TextView textLanguage) {
    this.rootView = rootView;
    this.donelang = donelang;
    this.langLay = langLay;
    this.nativeAdContainerlang = nativeAdContainerlang;
    this.recyclerLanguage = recyclerLanguage;
    this.textLanguage = textLanguage;
  }

  @NonNull
  public View getRoot() {
    return getRootLayout();
  }

  @NonNull
  public LinearLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static LanguageHomescreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LanguageHomescreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for its layout params and is told not to attach; the explicit
    // addView does the attaching, so a null parent with attachToParent set to true is not allowed.
    View root = inflater.inflate(R.layout.language_homescreen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LanguageHomescreenBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block gives every null check one shared exit, and id always holds the id of the
    // last lookup tried.
    missingId: {
      id = R.id.donelang;
      ImageView donelang = ViewBindings.findChildViewById(rootView, id);
      if (donelang == null) {
        break missingId;
      }

      // langLay is the root cast, not a lookup, so it is the same object as rootView. This step
      // leaves id untouched, so it can never be the view reported as missing; a root of another
      // type throws ClassCastException instead.
      LinearLayout langLay = (LinearLayout) rootView;

      id = R.id.nativeAdContainerlang;
      LinearLayout nativeAdContainerlang = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdContainerlang == null) {
        break missingId;
      }

      id = R.id.recycler_language;
      RecyclerView recyclerLanguage = ViewBindings.findChildViewById(rootView, id);
      if (recyclerLanguage == null) {
        break missingId;
      }

      id = R.id.text_language;
      TextView textLanguage = ViewBindings.findChildViewById(rootView, id);
      if (textLanguage == null) {
        break missingId;
      }

      return new LanguageHomescreenBinding((LinearLayout) rootView, donelang, langLay,
          nativeAdContainerlang, recyclerLanguage, textLanguage);
    }
    // For example, with recycler_language missing, donelang and nativeAdContainerlang are found,
    // id is set to R.id.recycler_language, the break fires, and the message names that id's full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
