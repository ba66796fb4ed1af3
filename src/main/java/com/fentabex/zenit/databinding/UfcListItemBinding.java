/*
 * Inflates or wraps the ufc_list_item layout, keeping its MaterialCardView root with the data and
 * title text views and the image view beneath it. bind looks the three children up among the
 * root's descendants in the order data, image, title. It stops at the first one missing and throws
 * NullPointerException with that id's resource name. Both inflate overloads end in bind.
 */
package com.fentabex.zenit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentabex.zenit.R;
import com.google.android.material.card.MaterialCardView;

/**
 * Binding for one UFC event card with a MaterialCardView root; all three child views are required.
 */
public final class UfcListItemBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final AppCompatTextView data;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final AppCompatTextView title;

  private UfcListItemBinding(@NonNull MaterialCardView rootView, @NonNull AppCompatTextView data,
      @NonNull AppCompatImageView image, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.data = data;
    this.image = image;
    this.title = title;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static UfcListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UfcListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching lets parent give the root its layout parameters. A true
    // attachToParent then adds the root explicitly, which requires a non-null parent.
    View root = inflater.inflate(R.layout.ufc_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UfcListItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.data;
      AppCompatTextView data = ViewBindings.findChildViewById(rootView, id);
      if (data == null) {
        break missingId;
      }

      // id is reassigned before each lookup, so at the break it names exactly the view that
      // failed. For a layout lacking both image and title, the message names image.
      id = R.id.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a MaterialCardView and throws ClassCastException
      // otherwise.
      return new UfcListItemBinding((MaterialCardView) rootView, data, image, title);
    }
    // The resource name of the failed id, rather than its bare number, goes into the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
