/*
 * Binds the forecast_item_layout card, holding its root MaterialCardView plus nine child views:
 * two team icons, and text views for the title, both team names, the vs label and the forecast
 * label, text and description. Either inflate overload passes the inflated view to bind, which
 * looks the children up by id in a fixed sequence and builds the binding only once all nine are
 * found; otherwise it throws naming the first id that failed.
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

public final class ForecastItemLayoutBinding implements ViewBinding {
  /**
   * The root is a MaterialCardView, and getRoot returns that type rather than a plain View.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final AppCompatTextView forecast;

  @NonNull
  public final AppCompatTextView forecastDescription;

  @NonNull
  public final AppCompatTextView forecastLabel;

  /**
   * teamFirstIcon and teamSecondIcon are image views; every other child field is a text view.
   */
  @NonNull
  public final AppCompatImageView teamFirstIcon;

  @NonNull
  public final AppCompatTextView teamFirstName;

  @NonNull
  public final AppCompatImageView teamSecondIcon;

  @NonNull
  public final AppCompatTextView teamSecondName;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppCompatTextView vsLabel;

  private ForecastItemLayoutBinding(@NonNull MaterialCardView rootView,
      @NonNull AppCompatTextView forecast, @NonNull AppCompatTextView forecastDescription,
      @NonNull AppCompatTextView forecastLabel, @NonNull AppCompatImageView teamFirstIcon,
      @NonNull AppCompatTextView teamFirstName, @NonNull AppCompatImageView teamSecondIcon,
      @NonNull AppCompatTextView teamSecondName, @NonNull AppCompatTextView title,
      @NonNull AppCompatTextView vsLabel) {
    this.rootView = rootView;
    this.forecast = forecast;
    this.forecastDescription = forecastDescription;
    this.forecastLabel = forecastLabel;
    this.teamFirstIcon = teamFirstIcon;
    this.teamFirstName = teamFirstName;
    this.teamSecondIcon = teamSecondIcon;
    this.teamSecondName = teamSecondName;
    this.title = title;
    this.vsLabel = vsLabel;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ForecastItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ForecastItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly; passing the parent still lets it shape the card's layout
    // params, and the manual addView below requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.forecast_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ForecastItemLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The order of checks decides the error: forecast is tried first and vs_label last, so a
    // layout missing both title and vs_label reports title, since the block exits at the first
    // failure.
    missingId: {
      id = R.id.forecast;
      AppCompatTextView forecast = ViewBindings.findChildViewById(rootView, id);
      if (forecast == null) {
        break missingId;
      }

      id = R.id.forecast_description;
      AppCompatTextView forecastDescription = ViewBindings.findChildViewById(rootView, id);
      if (forecastDescription == null) {
        break missingId;
      }

      id = R.id.forecast_label;
      AppCompatTextView forecastLabel = ViewBindings.findChildViewById(rootView, id);
      if (forecastLabel == null) {
        break missingId;
      }

      id = R.id.team_first_icon;
      AppCompatImageView teamFirstIcon = ViewBindings.findChildViewById(rootView, id);
      if (teamFirstIcon == null) {
        break missingId;
      }

      id = R.id.team_first_name;
      AppCompatTextView teamFirstName = ViewBindings.findChildViewById(rootView, id);
      if (teamFirstName == null) {
        break missingId;
      }

      id = R.id.team_second_icon;
      AppCompatImageView teamSecondIcon = ViewBindings.findChildViewById(rootView, id);
      if (teamSecondIcon == null) {
        break missingId;
      }

      id = R.id.team_second_name;
      AppCompatTextView teamSecondName = ViewBindings.findChildViewById(rootView, id);
      if (teamSecondName == null) {
        break missingId;
      }

      // title is checked after the six forecast and team views, so reaching this point means all
      // of those were found.
      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.vs_label;
      AppCompatTextView vsLabel = ViewBindings.findChildViewById(rootView, id);
      if (vsLabel == null) {
        break missingId;
      }

      // A root that is not a MaterialCardView makes this cast throw ClassCastException even when
      // all nine children exist.
      return new ForecastItemLayoutBinding((MaterialCardView) rootView, forecast,
          forecastDescription, forecastLabel, teamFirstIcon, teamFirstName, teamSecondIcon,
          teamSecondName, title, vsLabel);
    }
    // The resource name has package:type/entry form, e.g. com.fentabex.zenit:id/forecast_label
    // when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
