/*
 * Wraps the contest_forecast_statistics_yes_no_item layout: a LinearLayout root and nine children
 * found by ID, among them yesBtn and noBtn TextViews, a buttonsContainer, and advantage, icon,
 * name and status views. bind is the single place that looks them up and calls the private
 * constructor; the inflate overloads only inflate the layout and pass its root to bind.
 */
package ru.syvevo.rbforecasts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.syvevo.rbforecasts.R;

public final class ContestForecastStatisticsYesNoItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout advantageLayout;

  @NonNull
  public final LinearLayout buttonsContainer;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final LinearLayout llAdvantages;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView noBtn;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView txtAdvantage;

  @NonNull
  public final TextView yesBtn;

  /**
   * Parameters come in the same order as the fields, so noBtn precedes status and yesBtn is last;
   * swapping two TextView arguments would still compile, so the order must match what bind passes.
   */
  private ContestForecastStatisticsYesNoItemBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout advantageLayout, @NonNull LinearLayout buttonsContainer,
      @NonNull ImageView icon, @NonNull LinearLayout llAdvantages, @NonNull TextView name,
      @NonNull TextView noBtn, @NonNull TextView status, @NonNull TextView txtAdvantage,
      @NonNull TextView yesBtn) {
    this.rootView = rootView;
    this.advantageLayout = advantageLayout;
    this.buttonsContainer = buttonsContainer;
    this.icon = icon;
    this.llAdvantages = llAdvantages;
    this.name = name;
    this.noBtn = noBtn;
    this.status = status;
    this.txtAdvantage = txtAdvantage;
    this.yesBtn = yesBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContestForecastStatisticsYesNoItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContestForecastStatisticsYesNoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout root is returned because attaching is turned off here; the explicit addView
    // handles attaching and needs parent non-null when the flag is set.
    View root = inflater.inflate(R.layout.contest_forecast_statistics_yes_no_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContestForecastStatisticsYesNoItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out and is reported by its ID.
    int id;
    // yes_btn is checked last, so if it and no_btn are both missing, the error names no_btn.
    missingId: {
      id = R.id.advantage_layout;
      FrameLayout advantageLayout = ViewBindings.findChildViewById(rootView, id);
      if (advantageLayout == null) {
        break missingId;
      }

      id = R.id.buttonsContainer;
      LinearLayout buttonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonsContainer == null) {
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

      id = R.id.no_btn;
      TextView noBtn = ViewBindings.findChildViewById(rootView, id);
      if (noBtn == null) {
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

      id = R.id.yes_btn;
      TextView yesBtn = ViewBindings.findChildViewById(rootView, id);
      if (yesBtn == null) {
        break missingId;
      }

      // Cast to LinearLayout; a root of another type throws ClassCastException.
      return new ContestForecastStatisticsYesNoItemBinding((LinearLayout) rootView, advantageLayout,
          buttonsContainer, icon, llAdvantages, name, noBtn, status, txtAdvantage, yesBtn);
    }
    // Reached only through a break, when id names the child just found missing; the message joins
    // a fixed prefix and the resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
