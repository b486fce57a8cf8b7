/*
 * Holds typed references to the views of the language_row layout: a flag image, an inner
 * RelativeLayout, a name text and a radio button, all under a RelativeLayout root. inflate and
 * bind work as a pair. inflate builds the tree from the layout resource, and bind checks all four
 * children in order before the holder is constructed. langrl is found by id lookup below the root,
 * so it is a separate view from rootView.
 */
package com.torlenix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBindings;

import com.torlenix.android.R;

public final class LanguageRowBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgFlag;

  @NonNull
  public final RelativeLayout langrl;

  @NonNull
  public final TextView languageName;

  @NonNull
  public final RadioButton radioButton;

  private LanguageRowBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgFlag,
      @NonNull RelativeLayout langrl, @NonNull TextView languageName,
      @NonNull RadioButton radioButton) {
    this.rootView = rootView;
    this.imgFlag = imgFlag;
    this.langrl = langrl;
    this.languageName = languageName;
    this.radioButton = radioButton;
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
  public static LanguageRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LanguageRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is never attached by the inflater itself. When attachToParent is true, parent must
    // be non-null for the addView call.
    View root = inflater.inflate(R.layout.language_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LanguageRowBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id still holding the id that failed, so only the first
    // missing view is reported and later lookups are skipped.
    missingId: {
      id = R.id.img_flag;
      ImageView imgFlag = ViewBindings.findChildViewById(rootView, id);
      if (imgFlag == null) {
        break missingId;
      }

      id = R.id.langrl;
      RelativeLayout langrl = ViewBindings.findChildViewById(rootView, id);
      if (langrl == null) {
        break missingId;
      }

      id = R.id.language_name;
      TextView languageName = ViewBindings.findChildViewById(rootView, id);
      if (languageName == null) {
        break missingId;
      }

      id = R.id.radio_button;
      RadioButton radioButton = ViewBindings.findChildViewById(rootView, id);
      if (radioButton == null) {
        break missingId;
      }

      // The root is cast only here, after all four lookups succeed, so a root of the wrong type
      // throws ClassCastException rather than the missing-view exception.
      return new LanguageRowBinding((RelativeLayout) rootView, imgFlag, langrl, languageName,
          radioButton);
    }
    // getResourceName turns the numeric id into package:type/entry text, for example
    // package:id/radio_button when the radio button is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
