/*
 * Binds the activity_menu layout, giving typed access to its root ConstraintLayout and two
 * AppCompatTextView buttons found by id. Inflation always routes through bind, which throws rather
 * than returning a binding with either button missing.
 */
package com.fentabex.zenit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentabex.zenit.R;

public final class ActivityMenuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView forecastsBtn;

  @NonNull
  public final AppCompatTextView scheduleBtn;

  private ActivityMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView forecastsBtn, @NonNull AppCompatTextView scheduleBtn) {
    this.rootView = rootView;
    this.forecastsBtn = forecastsBtn;
    this.scheduleBtn = scheduleBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the parent contributes only layout params; a true attachToParent then
    // adds the view manually and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMenuBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups run forecasts_btn first, then schedule_btn, so if both are absent the exception
    // names forecasts_btn.
    missingId: {
      id = R.id.forecasts_btn;
      AppCompatTextView forecastsBtn = ViewBindings.findChildViewById(rootView, id);
      if (forecastsBtn == null) {
        break missingId;
      }

      id = R.id.schedule_btn;
      AppCompatTextView scheduleBtn = ViewBindings.findChildViewById(rootView, id);
      if (scheduleBtn == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a layout whose root is another type fails here
      // with ClassCastException.
      return new ActivityMenuBinding((ConstraintLayout) rootView, forecastsBtn, scheduleBtn);
    }
    // Turns the numeric id into its package:type/entry name so the exception says which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
