/*
 * Holds the views of a statistics bar layout with two ProgressBars, each paired with its own count
 * text, plus a title, under a ConstraintLayout root. The inflate overloads inflate the layout and
 * pass the root to bind, the only caller of the private constructor. Bind finds the five children
 * in order and throws a NullPointerException naming the first one missing.
 */
package ru.syvevo.rbforecasts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.syvevo.rbforecasts.R;

@SuppressWarnings("unused")
public final class StatisticBarLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The first and second sides each get their own count text and ProgressBar, unlike the single
   * shared bar in StatisticBarAllGoalsLayoutBinding.
   */
  @NonNull
  public final TextView firstCountTv;

  @NonNull
  public final ProgressBar firstProgress;

  @NonNull
  public final TextView secondCountTv;

  @NonNull
  public final ProgressBar secondProgress;

  @NonNull
  public final TextView title;

  private StatisticBarLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView firstCountTv, @NonNull ProgressBar firstProgress,
      @NonNull TextView secondCountTv, @NonNull ProgressBar secondProgress,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.firstCountTv = firstCountTv;
    this.firstProgress = firstProgress;
    this.secondCountTv = secondCountTv;
    this.secondProgress = secondProgress;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StatisticBarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StatisticBarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens solely through the addView
    // call below.
    View root = inflater.inflate(R.layout.statistic_bar_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StatisticBarLayoutBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labeled block leaving id on the failing view; for
    // instance, a missing secondProgress is reported even when title is also absent, since it is
    // checked first.
    missingId: {
      id = R.id.firstCountTv;
      TextView firstCountTv = ViewBindings.findChildViewById(rootView, id);
      if (firstCountTv == null) {
        break missingId;
      }

      id = R.id.firstProgress;
      ProgressBar firstProgress = ViewBindings.findChildViewById(rootView, id);
      if (firstProgress == null) {
        break missingId;
      }

      id = R.id.secondCountTv;
      TextView secondCountTv = ViewBindings.findChildViewById(rootView, id);
      if (secondCountTv == null) {
        break missingId;
      }

      id = R.id.secondProgress;
      ProgressBar secondProgress = ViewBindings.findChildViewById(rootView, id);
      if (secondProgress == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed; the cast requires a ConstraintLayout root.
      return new StatisticBarLayoutBinding((ConstraintLayout) rootView, firstCountTv, firstProgress,
          secondCountTv, secondProgress, title);
    }
    // Gives the exception a readable resource name instead of the numeric id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
