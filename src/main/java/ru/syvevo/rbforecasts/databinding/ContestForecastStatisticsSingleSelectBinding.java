/*
 * Wraps the view tree of the contest_forecast_statistics_single_select layout: a root LinearLayout
 * plus ten children located by ID, including three TextView fields select1, select2 and select3
 * and a buttonsContainer LinearLayout. Instances come only from bind, reached directly or after
 * either inflate overload, and only once every child was found, so all public fields are non-null
 * for the life of the object.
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

public final class ContestForecastStatisticsSingleSelectBinding implements ViewBinding {
  /**
   * The layout root; getRoot returns it as a LinearLayout so callers need no cast.
   */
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
  public final TextView select1;

  @NonNull
  public final TextView select2;

  @NonNull
  public final TextView select3;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView txtAdvantage;

  private ContestForecastStatisticsSingleSelectBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout advantageLayout, @NonNull LinearLayout buttonsContainer,
      @NonNull ImageView icon, @NonNull LinearLayout llAdvantages, @NonNull TextView name,
      @NonNull TextView select1, @NonNull TextView select2, @NonNull TextView select3,
      @NonNull TextView status, @NonNull TextView txtAdvantage) {
    this.rootView = rootView;
    this.advantageLayout = advantageLayout;
    this.buttonsContainer = buttonsContainer;
    this.icon = icon;
    this.llAdvantages = llAdvantages;
    this.name = name;
    this.select1 = select1;
    this.select2 = select2;
    this.select3 = select3;
    this.status = status;
    this.txtAdvantage = txtAdvantage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContestForecastStatisticsSingleSelectBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContestForecastStatisticsSingleSelectBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed to inflate on purpose, so the returned View is always the layout root; when
    // attachToParent is true, addView attaches it to parent, which then must not be null.
    View root = inflater.inflate(R.layout.contest_forecast_statistics_single_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContestForecastStatisticsSingleSelectBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out and is reported by its ID.
    int id;
    // Checks go from advantage_layout and buttonsContainer down to txt_advantage; only the first
    // missing ID reaches the exception, so fixing it may expose the next one on the following run.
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

      id = R.id.select1;
      TextView select1 = ViewBindings.findChildViewById(rootView, id);
      if (select1 == null) {
        break missingId;
      }

      id = R.id.select2;
      TextView select2 = ViewBindings.findChildViewById(rootView, id);
      if (select2 == null) {
        break missingId;
      }

      id = R.id.select3;
      TextView select3 = ViewBindings.findChildViewById(rootView, id);
      if (select3 == null) {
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

      // Casting the root to LinearLayout fails with ClassCastException if the layout root is of
      // another type.
      return new ContestForecastStatisticsSingleSelectBinding((LinearLayout) rootView,
          advantageLayout, buttonsContainer, icon, llAdvantages, name, select1, select2, select3,
          status, txtAdvantage);
    }
    // id still holds the last ID tried, which is the missing one because every earlier lookup
    // succeeded; the exception is a NullPointerException carrying the resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
