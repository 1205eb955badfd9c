/*
 * Wraps the view tree of the contest_forecast_statistics_number_input_item layout: the root
 * LinearLayout and ten child views found by ID, among them two TextInputEditText score fields and
 * a plain EditText. Both inflate overloads end in bind, which resolves every child before building
 * the object through the private constructor, so an instance exists only when all ten views were
 * found. Callers either inflate the layout here or pass an already inflated root to bind directly.
 */
package ru.syvevo.rbforecasts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;

import ru.syvevo.rbforecasts.R;

public final class ContestForecastStatisticsNumberInputItemBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout advantageLayout;

  @NonNull
  public final LinearLayout editsContainer;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final LinearLayout llAdvantages;

  @NonNull
  public final TextView name;

  @NonNull
  public final EditText resetFocus;

  @NonNull
  public final TextInputEditText scoreTeam1;

  @NonNull
  public final TextInputEditText scoreTeam2;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView txtAdvantage;

  /**
   * Private, so bind is the only path to an instance; it stores the views as given and does no
   * lookups of its own.
   */
  private ContestForecastStatisticsNumberInputItemBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout advantageLayout, @NonNull LinearLayout editsContainer,
      @NonNull ImageView icon, @NonNull LinearLayout llAdvantages, @NonNull TextView name,
      @NonNull EditText resetFocus, @NonNull TextInputEditText scoreTeam1,
      @NonNull TextInputEditText scoreTeam2, @NonNull TextView status,
      @NonNull TextView txtAdvantage) {
    this.rootView = rootView;
    this.advantageLayout = advantageLayout;
    this.editsContainer = editsContainer;
    this.icon = icon;
    this.llAdvantages = llAdvantages;
    this.name = name;
    this.resetFocus = resetFocus;
    this.scoreTeam1 = scoreTeam1;
    this.scoreTeam2 = scoreTeam2;
    this.status = status;
    this.txtAdvantage = txtAdvantage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContestForecastStatisticsNumberInputItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContestForecastStatisticsNumberInputItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params, but attaching is left to the explicit addView below,
    // so the inflated layout root is what gets returned and bound; parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.contest_forecast_statistics_number_input_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContestForecastStatisticsNumberInputItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out and is reported by its ID.
    int id;
    // Lookups run in this fixed order, so when several views are absent the earliest one is
    // reported; for example, with both icon and status missing, the message names icon.
    missingId: {
      id = R.id.advantage_layout;
      FrameLayout advantageLayout = ViewBindings.findChildViewById(rootView, id);
      if (advantageLayout == null) {
        break missingId;
      }

      id = R.id.editsContainer;
      LinearLayout editsContainer = ViewBindings.findChildViewById(rootView, id);
      if (editsContainer == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.ll_advantages;
      LinearLayout llAdvantages = ViewBindings.findChildViewById(rootView, id);
      if (llAdvantages == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.resetFocus;
      EditText resetFocus = ViewBindings.findChildViewById(rootView, id);
      if (resetFocus == null) {
        break missingId;
      }

      id = R.id.score_team1;
      TextInputEditText scoreTeam1 = ViewBindings.findChildViewById(rootView, id);
      if (scoreTeam1 == null) {
        break missingId;
      }

      id = R.id.score_team2;
      TextInputEditText scoreTeam2 = ViewBindings.findChildViewById(rootView, id);
      if (scoreTeam2 == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.txt_advantage;
      TextView txtAdvantage = ViewBindings.findChildViewById(rootView, id);
      if (txtAdvantage == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout; any other root type throws ClassCastException
      // here rather than the missing-view error.
      return new ContestForecastStatisticsNumberInputItemBinding((LinearLayout) rootView,
          advantageLayout, editsContainer, icon, llAdvantages, name, resetFocus, scoreTeam1,
          scoreTeam2, status, txtAdvantage);
    }
    // Reached only through a break, with id holding the ID of the child that was not found;
    // getResourceName turns it into the package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
