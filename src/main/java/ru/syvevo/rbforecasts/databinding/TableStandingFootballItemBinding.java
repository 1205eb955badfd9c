/*
 * Holds typed references to the views of the table_standing_football_item layout: ranking, logo,
 * team name, count cells, a FormMatchesCompactView and a zoneView. inflate builds the layout and
 * passes its root to bind. bind finds each of the fifteen children by id in a fixed order and
 * builds the object only if all are present. If one is absent, bind throws a NullPointerException
 * that names the first missing id. Callers read the public final fields and use getRoot as the
 * row's top view.
 */
package ru.syvevo.rbforecasts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.syvevo.rbforecasts.R;
import ru.syvevo.rbforecasts.customviews.matches.trends.FormMatchesCompactView;

/**
 * A built instance always has all fifteen view fields set, because bind is the only path to the
 * private constructor.
 */
public final class TableStandingFootballItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottomView;

  @NonNull
  public final AppCompatTextView drawsCountTv;

  /**
   * Typed as FormMatchesCompactView, so the view with this id in the layout must be of that class.
   */
  @NonNull
  public final FormMatchesCompactView formMatchesView;

  @NonNull
  public final AppCompatTextView gamesCountTv;

  @NonNull
  public final AppCompatTextView goalsPTv;

  @NonNull
  public final AppCompatTextView lossesCountTv;

  @NonNull
  public final AppCompatTextView pointsTv;

  @NonNull
  public final AppCompatTextView rankingTv;

  @NonNull
  public final LinearLayoutCompat tableRow;

  @NonNull
  public final AppCompatImageView teamLogo;

  @NonNull
  public final AppCompatTextView teamLogoText;

  @NonNull
  public final LinearLayoutCompat teamNameContainer;

  @NonNull
  public final AppCompatTextView teamNameTv;

  @NonNull
  public final AppCompatTextView winsCountTv;

  @NonNull
  public final View zoneView;

  /**
   * Called only from bind once every lookup has succeeded; it does no checks of its own.
   */
  private TableStandingFootballItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomView, @NonNull AppCompatTextView drawsCountTv,
      @NonNull FormMatchesCompactView formMatchesView, @NonNull AppCompatTextView gamesCountTv,
      @NonNull AppCompatTextView goalsPTv, @NonNull AppCompatTextView lossesCountTv,
      @NonNull AppCompatTextView pointsTv, @NonNull AppCompatTextView rankingTv,
      @NonNull LinearLayoutCompat tableRow, @NonNull AppCompatImageView teamLogo,
      @NonNull AppCompatTextView teamLogoText, @NonNull LinearLayoutCompat teamNameContainer,
      @NonNull AppCompatTextView teamNameTv, @NonNull AppCompatTextView winsCountTv,
      @NonNull View zoneView) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.drawsCountTv = drawsCountTv;
    this.formMatchesView = formMatchesView;
    this.gamesCountTv = gamesCountTv;
    this.goalsPTv = goalsPTv;
    this.lossesCountTv = lossesCountTv;
    this.pointsTv = pointsTv;
    this.rankingTv = rankingTv;
    this.tableRow = tableRow;
    this.teamLogo = teamLogo;
    this.teamLogoText = teamLogoText;
    this.teamNameContainer = teamNameContainer;
    this.teamNameTv = teamNameTv;
    this.winsCountTv = winsCountTv;
    this.zoneView = zoneView;
  }

  /**
   * Returns the root passed to bind, which is the view a list or container should hold.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Without a parent the root receives no container layout params and is not attached.
   */
  @NonNull
  public static TableStandingFootballItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only lends layout params to the inflater here, because false is always passed as
   * the inflater's attach flag.
   */
  @NonNull
  public static TableStandingFootballItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.table_standing_football_item, parent, false);
    // Attaching manually keeps the inflated row as the return value; inflating with true would
    // return the parent instead. A true flag with a null parent fails on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout containing every id below, otherwise this throws rather
   * than returning a partial binding.
   */
  @NonNull
  public static TableStandingFootballItemBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so when a break leaves the block, id is the one that failed.
    int id;
    // Any null lookup jumps past the return to the error path. The order matters for the message:
    // with drawsCountTv and zoneView both absent, drawsCountTv is the one reported.
    missingId: {
      id = R.id.bottomView;
      View bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.drawsCountTv;
      AppCompatTextView drawsCountTv = ViewBindings.findChildViewById(rootView, id);
      if (drawsCountTv == null) {
        break missingId;
      }

      id = R.id.formMatchesView;
      // The result is cast to the declared type on assignment, so a view with this id but another
      // class throws ClassCastException instead of reaching the missing-view path.
      FormMatchesCompactView formMatchesView = ViewBindings.findChildViewById(rootView, id);
      if (formMatchesView == null) {
        break missingId;
      }

      id = R.id.gamesCountTv;
      AppCompatTextView gamesCountTv = ViewBindings.findChildViewById(rootView, id);
      if (gamesCountTv == null) {
        break missingId;
      }

      id = R.id.goalsPTv;
      AppCompatTextView goalsPTv = ViewBindings.findChildViewById(rootView, id);
      if (goalsPTv == null) {
        break missingId;
      }

      id = R.id.lossesCountTv;
      AppCompatTextView lossesCountTv = ViewBindings.findChildViewById(rootView, id);
      if (lossesCountTv == null) {
        break missingId;
      }

      id = R.id.pointsTv;
      AppCompatTextView pointsTv = ViewBindings.findChildViewById(rootView, id);
      if (pointsTv == null) {
        break missingId;
      }

      id = R.id.rankingTv;
      AppCompatTextView rankingTv = ViewBindings.findChildViewById(rootView, id);
      if (rankingTv == null) {
        break missingId;
      }

      id = R.id.tableRow;
      LinearLayoutCompat tableRow = ViewBindings.findChildViewById(rootView, id);
      if (tableRow == null) {
        break missingId;
      }

      id = R.id.teamLogo;
      AppCompatImageView teamLogo = ViewBindings.findChildViewById(rootView, id);
      if (teamLogo == null) {
        break missingId;
      }

      id = R.id.teamLogoText;
      AppCompatTextView teamLogoText = ViewBindings.findChildViewById(rootView, id);
      if (teamLogoText == null) {
        break missingId;
      }

      id = R.id.teamNameContainer;
      LinearLayoutCompat teamNameContainer = ViewBindings.findChildViewById(rootView, id);
      if (teamNameContainer == null) {
        break missingId;
      }

      id = R.id.teamNameTv;
      AppCompatTextView teamNameTv = ViewBindings.findChildViewById(rootView, id);
      if (teamNameTv == null) {
        break missingId;
      }

      id = R.id.winsCountTv;
      AppCompatTextView winsCountTv = ViewBindings.findChildViewById(rootView, id);
      if (winsCountTv == null) {
        break missingId;
      }

      id = R.id.zoneView;
      View zoneView = ViewBindings.findChildViewById(rootView, id);
      if (zoneView == null) {
        break missingId;
      }

      // All fifteen views were found. The cast of rootView to ConstraintLayout is the last check
      // and throws ClassCastException for any other root type.
      return new TableStandingFootballItemBinding((ConstraintLayout) rootView, bottomView,
          drawsCountTv, formMatchesView, gamesCountTv, goalsPTv, lossesCountTv, pointsTv, rankingTv,
          tableRow, teamLogo, teamLogoText, teamNameContainer, teamNameTv, winsCountTv, zoneView);
    }
    // Resolves the id to a name such as "ru.syvevo.rbforecasts:id/zoneView" for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown only when a lookup returned null; the message ends with the resource name resolved
    // above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
