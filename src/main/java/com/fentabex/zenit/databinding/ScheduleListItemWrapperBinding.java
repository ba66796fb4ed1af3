/*
 * Inflates or wraps the schedule_list_item_wrapper layout, keeping its LinearLayout root, the
 * games_list RecyclerView and the title text view. Either inflate overload ends in bind. bind
 * looks up each child among the root's descendants in a fixed order, games_list before title, and
 * throws NullPointerException naming the first id that is missing. A built binding therefore holds
 * no null view.
 */
package com.fentabex.zenit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentabex.zenit.R;

/**
 * Binds one schedule row: its title and the nested list of its games; both are required.
 */
public final class ScheduleListItemWrapperBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView gamesList;

  @NonNull
  public final AppCompatTextView title;

  private ScheduleListItemWrapperBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView gamesList, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.gamesList = gamesList;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScheduleListItemWrapperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScheduleListItemWrapperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets parent supply layout parameters. When
    // attachToParent is true, the root is added by hand below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.schedule_list_item_wrapper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScheduleListItemWrapperBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.games_list;
      RecyclerView gamesList = ViewBindings.findChildViewById(rootView, id);
      if (gamesList == null) {
        break missingId;
      }

      // This is reached only once games_list was found. If both views are missing, the message
      // names games_list, because id still holds that value at the break.
      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root and throws ClassCastException for any other root
      // type.
      return new ScheduleListItemWrapperBinding((LinearLayout) rootView, gamesList, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
