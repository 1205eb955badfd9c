/*
 * Gathers the contest results screen's views from the layout fragment_contest_results into one
 * typed holder whose root is a NestedScrollView. inflate builds the tree and hands its root to
 * bind. bind checks each required child by id in a fixed order, binds the included contests layout
 * through its own binding class, and only then calls the private constructor. The first absent id
 * ends the search and is reported in a NullPointerException, so no binding is ever created with a
 * missing view.
 */
package ru.syvevo.rbforecasts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.chip.ChipGroup;

import ru.syvevo.rbforecasts.R;

public final class FragmentContestResultsBinding implements ViewBinding {
  /**
   * The scroll view at the top of the tree, returned by getRoot; bind also stores this same object
   * in nested.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Name kept as the layout id spells it; it is the first lookup in bind, so its absence is
   * reported before any other missing view.
   */
  @NonNull
  public final ConstraintLayout ForecastConteiner;

  @NonNull
  public final TextView asterisk;

  @NonNull
  public final HorizontalScrollView chipsContainer;

  @NonNull
  public final AppCompatTextView commentsCountTv;

  @NonNull
  public final ConstraintLayout commentsLayout;

  @NonNull
  public final RecyclerView commentsRv;

  @NonNull
  public final AppCompatTextView commentsTv;

  /**
   * A nested binding made from the view with id contests; the views of that included layout are
   * reached through it, not through this class.
   */
  @NonNull
  public final DetailContestMoreListLayoutBinding contests;

  @NonNull
  public final TextView count;

  @NonNull
  public final AppCompatTextView discussBtn;

  @NonNull
  public final LinearLayoutCompat emptyComments;

  @NonNull
  public final AppCompatTextView emptyHeader;

  @NonNull
  public final AppCompatTextView emptyMessage;

  @NonNull
  public final LinearLayout emptyResultsView;

  @NonNull
  public final TextView forecaster;

  @NonNull
  public final TextView forecasts;

  @NonNull
  public final Guideline guideline6;

  /**
   * Same reference as rootView: bind fills it by casting the root, not by searching the children.
   */
  @NonNull
  public final NestedScrollView nested;

  @NonNull
  public final TextView points;

  @NonNull
  public final TextView profit;

  @NonNull
  public final RecyclerView results;

  @NonNull
  public final ShimmerFrameLayout shimmer;

  @NonNull
  public final ChipGroup tourChipGroup;

  /**
   * Only bind calls this, and only after every lookup succeeded. The argument order in bind must
   * follow this parameter list exactly, because runs of the same type, such as count, forecaster,
   * forecasts, points and profit, are all TextView; a swap would compile and bind the wrong view.
   */
  private FragmentContestResultsBinding(@NonNull NestedScrollView rootView,
      @NonNull ConstraintLayout ForecastConteiner, @NonNull TextView asterisk,
      @NonNull HorizontalScrollView chipsContainer, @NonNull AppCompatTextView commentsCountTv,
      @NonNull ConstraintLayout commentsLayout, @NonNull RecyclerView commentsRv,
      @NonNull AppCompatTextView commentsTv, @NonNull DetailContestMoreListLayoutBinding contests,
      @NonNull TextView count, @NonNull AppCompatTextView discussBtn,
      @NonNull LinearLayoutCompat emptyComments, @NonNull AppCompatTextView emptyHeader,
      @NonNull AppCompatTextView emptyMessage, @NonNull LinearLayout emptyResultsView,
      @NonNull TextView forecaster, @NonNull TextView forecasts, @NonNull Guideline guideline6,
      @NonNull NestedScrollView nested, @NonNull TextView points, @NonNull TextView profit,
      @NonNull RecyclerView results, @NonNull ShimmerFrameLayout shimmer,
      @NonNull ChipGroup tourChipGroup) {
    this.rootView = rootView;
    this.ForecastConteiner = ForecastConteiner;
    this.asterisk = asterisk;
    this.chipsContainer = chipsContainer;
    this.commentsCountTv = commentsCountTv;
    this.commentsLayout = commentsLayout;
    this.commentsRv = commentsRv;
    this.commentsTv = commentsTv;
    this.contests = contests;
    this.count = count;
    this.discussBtn = discussBtn;
    this.emptyComments = emptyComments;
    this.emptyHeader = emptyHeader;
    this.emptyMessage = emptyMessage;
    this.emptyResultsView = emptyResultsView;
    this.forecaster = forecaster;
    this.forecasts = forecasts;
    this.guideline6 = guideline6;
    this.nested = nested;
    this.points = points;
    this.profit = profit;
    this.results = results;
    this.shimmer = shimmer;
    this.tourChipGroup = tourChipGroup;
  }

  /**
   * Returns the NestedScrollView root, the same object held in nested.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflate(inflater, null, false): no layout params from a container and no
   * attaching.
   */
  @NonNull
  public static FragmentContestResultsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, since addView is called on it directly.
   */
  @NonNull
  public static FragmentContestResultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, LayoutInflater returns the inflated root instead of the parent, while a given
    // parent still sets layout params; the manual addView below lets bind receive the root in both
    // cases.
    View root = inflater.inflate(R.layout.fragment_contest_results, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on a tree inflated here or one already on screen; if the root is not a NestedScrollView,
   * the casts below throw ClassCastException.
   */
  @NonNull
  public static FragmentContestResultsBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with its id set when the view is missing.
    int id;
    // Checks follow field order. For example, if every view through commentsTv is found but
    // contests is missing, the break fires with id equal to R.id.contests, and count and the later
    // ids are never searched.
    missingId: {
      id = R.id.ForecastConteiner;
      ConstraintLayout ForecastConteiner = ViewBindings.findChildViewById(rootView, id);
      if (ForecastConteiner == null) {
        break missingId;
      }

      id = R.id.asterisk;
      TextView asterisk = ViewBindings.findChildViewById(rootView, id);
      if (asterisk == null) {
        break missingId;
      }

      id = R.id.chipsContainer;
      HorizontalScrollView chipsContainer = ViewBindings.findChildViewById(rootView, id);
      if (chipsContainer == null) {
        break missingId;
      }

      id = R.id.commentsCountTv;
      AppCompatTextView commentsCountTv = ViewBindings.findChildViewById(rootView, id);
      if (commentsCountTv == null) {
        break missingId;
      }

      id = R.id.commentsLayout;
      ConstraintLayout commentsLayout = ViewBindings.findChildViewById(rootView, id);
      if (commentsLayout == null) {
        break missingId;
      }

      id = R.id.commentsRv;
      RecyclerView commentsRv = ViewBindings.findChildViewById(rootView, id);
      if (commentsRv == null) {
        break missingId;
      }

      id = R.id.commentsTv;
      AppCompatTextView commentsTv = ViewBindings.findChildViewById(rootView, id);
      if (commentsTv == null) {
        break missingId;
      }

      id = R.id.contests;
      View contests = ViewBindings.findChildViewById(rootView, id);
      if (contests == null) {
        break missingId;
      }
      // The included layout's binding is built right away, before count and the rest are checked,
      // so anything that call does with its inner views happens first.
      DetailContestMoreListLayoutBinding binding_contests = DetailContestMoreListLayoutBinding.bind(contests);

      id = R.id.count;
      TextView count = ViewBindings.findChildViewById(rootView, id);
      if (count == null) {
        break missingId;
      }

      id = R.id.discussBtn;
      AppCompatTextView discussBtn = ViewBindings.findChildViewById(rootView, id);
      if (discussBtn == null) {
        break missingId;
      }

      id = R.id.emptyComments;
      LinearLayoutCompat emptyComments = ViewBindings.findChildViewById(rootView, id);
      if (emptyComments == null) {
        break missingId;
      }

      id = R.id.emptyHeader;
      AppCompatTextView emptyHeader = ViewBindings.findChildViewById(rootView, id);
      if (emptyHeader == null) {
        break missingId;
      }

      id = R.id.emptyMessage;
      AppCompatTextView emptyMessage = ViewBindings.findChildViewById(rootView, id);
      if (emptyMessage == null) {
        break missingId;
      }

      id = R.id.empty_results_view;
      LinearLayout emptyResultsView = ViewBindings.findChildViewById(rootView, id);
      if (emptyResultsView == null) {
        break missingId;
      }

      id = R.id.forecaster;
      TextView forecaster = ViewBindings.findChildViewById(rootView, id);
      if (forecaster == null) {
        break missingId;
      }

      id = R.id.forecasts;
      TextView forecasts = ViewBindings.findChildViewById(rootView, id);
      if (forecasts == null) {
        break missingId;
      }

      id = R.id.guideline6;
      Guideline guideline6 = ViewBindings.findChildViewById(rootView, id);
      if (guideline6 == null) {
        break missingId;
      }

      // findChildViewById searches below the root, so the root's own entry is taken by a cast; it
      // cannot be null because rootView is non-null.
      NestedScrollView nested = (NestedScrollView) rootView;

      id = R.id.points;
      TextView points = ViewBindings.findChildViewById(rootView, id);
      if (points == null) {
        break missingId;
      }

      id = R.id.profit;
      TextView profit = ViewBindings.findChildViewById(rootView, id);
      if (profit == null) {
        break missingId;
      }

      id = R.id.results;
      RecyclerView results = ViewBindings.findChildViewById(rootView, id);
      if (results == null) {
        break missingId;
      }

      id = R.id.shimmer;
      ShimmerFrameLayout shimmer = ViewBindings.findChildViewById(rootView, id);
      if (shimmer == null) {
        break missingId;
      }

      id = R.id.tourChipGroup;
      ChipGroup tourChipGroup = ViewBindings.findChildViewById(rootView, id);
      if (tourChipGroup == null) {
        break missingId;
      }

      // rootView is cast again here, so the root and nested fields refer to one view.
      return new FragmentContestResultsBinding((NestedScrollView) rootView, ForecastConteiner,
          asterisk, chipsContainer, commentsCountTv, commentsLayout, commentsRv, commentsTv,
          binding_contests, count, discussBtn, emptyComments, emptyHeader, emptyMessage,
          emptyResultsView, forecaster, forecasts, guideline6, nested, points, profit, results,
          shimmer, tourChipGroup);
    }
    // Converts the numeric id left by the break into its resource name, so the error says which
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view is reported; any later ones show up after the layout is fixed
    // and bind runs again.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
