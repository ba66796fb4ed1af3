/*
 * Binds the schedule_list_inner_list_item card: a root MaterialCardView with two team icons and
 * text views for both team names, the vs label, the match time and the match result. Both inflate
 * overloads pass the inflated view to bind, which looks up all seven children by id in a fixed
 * order and returns a binding only when every one is present, otherwise throwing with the name of
 * the first id it could not find.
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

public final class ScheduleListInnerListItemBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns the MaterialCardView type.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final AppCompatTextView matchResult;

  /**
   * The team icon, team name and vs_label ids are the same ones the forecast item card binds,
   * while this layout adds match_result and time in place of the forecast fields.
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
  public final AppCompatTextView time;

  @NonNull
  public final AppCompatTextView vsLabel;

  private ScheduleListInnerListItemBinding(@NonNull MaterialCardView rootView,
      @NonNull AppCompatTextView matchResult, @NonNull AppCompatImageView teamFirstIcon,
      @NonNull AppCompatTextView teamFirstName, @NonNull AppCompatImageView teamSecondIcon,
      @NonNull AppCompatTextView teamSecondName, @NonNull AppCompatTextView time,
      @NonNull AppCompatTextView vsLabel) {
    this.rootView = rootView;
    this.matchResult = matchResult;
    this.teamFirstIcon = teamFirstIcon;
    this.teamFirstName = teamFirstName;
    this.teamSecondIcon = teamSecondIcon;
    this.teamSecondName = teamSecondName;
    this.time = time;
    this.vsLabel = vsLabel;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ScheduleListInnerListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScheduleListInnerListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the parent supplies only layout params; with attachToParent true the
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.schedule_list_inner_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScheduleListInnerListItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // match_result is checked first and vs_label last; e.g. if time and vs_label are both missing,
    // the block exits at time, so that is the name reported.
    missingId: {
      id = R.id.match_result;
      AppCompatTextView matchResult = ViewBindings.findChildViewById(rootView, id);
      if (matchResult == null) {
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

      id = R.id.time;
      AppCompatTextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.vs_label;
      AppCompatTextView vsLabel = ViewBindings.findChildViewById(rootView, id);
      if (vsLabel == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root element is not a MaterialCardView.
      return new ScheduleListInnerListItemBinding((MaterialCardView) rootView, matchResult,
          teamFirstIcon, teamFirstName, teamSecondIcon, teamSecondName, time, vsLabel);
    }
    // Converts the id to a name such as com.fentabex.zenit:id/time for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
