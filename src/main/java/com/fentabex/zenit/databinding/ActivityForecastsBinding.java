/*
 * Holds the root ConstraintLayout of the activity_forecasts layout, which has no child views bound
 * by id, so both inflate overloads end in a bind that only checks for null and casts.
 */
package com.fentabex.zenit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fentabex.zenit.R;

public final class ActivityForecastsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ActivityForecastsBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForecastsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForecastsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the parent supplies only layout params; attachToParent true then needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.activity_forecasts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForecastsBinding bind(@NonNull View rootView) {
    // Casting null would succeed, so null is rejected here rather than yielding a binding with a
    // null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityForecastsBinding((ConstraintLayout) rootView);
  }
}
