/*
 * Binds the forecast-statistics match row layout to typed view references. inflate creates the
 * tree from R.layout.contest_forecast_statistics_match_item and gives its root to bind. bind finds
 * seventeen children by id, in the same order as the fields, and passes them with the root to the
 * private constructor. If a child is missing, bind stops at the first gap and throws an exception
 * carrying that id's resource name. This means a binding that exists always has every view set.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.syvevo.rbforecasts.R;

public final class ContestForecastStatisticsMatchItemBinding implements ViewBinding {
  /**
   * Root of the row, returned by getRoot. bind casts the passed view to LinearLayout, so a root of
   * another class fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout advantageLayout;

  /**
   * Typed as AppCompatImageView, as is secondTeamLogo. A plain ImageView carrying this id makes
   * bind throw ClassCastException instead of a missing-view error.
   */
  @NonNull
  public final AppCompatImageView firstTeamLogo;

  /**
   * The name, day and time views are typed AppCompatTextView. The other text views are plain
   * TextView, so only these four require the AppCompat class in the layout.
   */
  @NonNull
  public final AppCompatTextView firstTeamNameTv;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final ImageView infoImg;

  @NonNull
  public final TextView isOverTxt;

  @NonNull
  public final TextView liveTxt;

  @NonNull
  public final LinearLayout llAdvantages;

  @NonNull
  public final AppCompatTextView matchDay;

  @NonNull
  public final AppCompatTextView matchTime;

  @NonNull
  public final TextView penaltyTv;

  @NonNull
  public final TextView scoreTv;

  @NonNull
  public final AppCompatImageView secondTeamLogo;

  @NonNull
  public final AppCompatTextView secondTeamNameTv;

  @NonNull
  public final LinearLayout toAnalyticsContainer;

  @NonNull
  public final LinearLayout toMatchContainer;

  @NonNull
  public final TextView txtAdvantage;

  /**
   * Called only from bind, after every lookup has produced a view.
   */
  private ContestForecastStatisticsMatchItemBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout advantageLayout, @NonNull AppCompatImageView firstTeamLogo,
      @NonNull AppCompatTextView firstTeamNameTv, @NonNull LinearLayout header,
      @NonNull ImageView infoImg, @NonNull TextView isOverTxt, @NonNull TextView liveTxt,
      @NonNull LinearLayout llAdvantages, @NonNull AppCompatTextView matchDay,
      @NonNull AppCompatTextView matchTime, @NonNull TextView penaltyTv, @NonNull TextView scoreTv,
      @NonNull AppCompatImageView secondTeamLogo, @NonNull AppCompatTextView secondTeamNameTv,
      @NonNull LinearLayout toAnalyticsContainer, @NonNull LinearLayout toMatchContainer,
      @NonNull TextView txtAdvantage) {
    this.rootView = rootView;
    this.advantageLayout = advantageLayout;
    this.firstTeamLogo = firstTeamLogo;
    this.firstTeamNameTv = firstTeamNameTv;
    this.header = header;
    this.infoImg = infoImg;
    this.isOverTxt = isOverTxt;
    this.liveTxt = liveTxt;
    this.llAdvantages = llAdvantages;
    this.matchDay = matchDay;
    this.matchTime = matchTime;
    this.penaltyTv = penaltyTv;
    this.scoreTv = scoreTv;
    this.secondTeamLogo = secondTeamLogo;
    this.secondTeamNameTv = secondTeamNameTv;
    this.toAnalyticsContainer = toAnalyticsContainer;
    this.toMatchContainer = toMatchContainer;
    this.txtAdvantage = txtAdvantage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so nothing is attached and no parent supplies layout params for the
   * root.
   */
  @NonNull
  public static ContestForecastStatisticsMatchItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContestForecastStatisticsMatchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns this layout's root, which bind needs, and not
    // parent. parent still provides layout params for the root.
    View root = inflater.inflate(R.layout.contest_forecast_statistics_match_item, parent, false);
    // Attaches manually, which requires a non-null parent when attachToParent is true, or addView
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContestForecastStatisticsMatchItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id is written before each lookup, so when a break leaves the block it holds the id that
    // failed. For example, with header present and infoImg absent, the loop ends with id equal to
    // R.id.infoImg and that name is reported. Later views are not checked.
    missingId: {
      id = R.id.advantage_layout;
      // advantage_layout, ll_advantages and txt_advantage also appear in the exact-score item.
      // Each bind searches only under its own rootView, so the shared ids resolve within this row
      // alone.
      FrameLayout advantageLayout = ViewBindings.findChildViewById(rootView, id);
      if (advantageLayout == null) {
        break missingId;
      }

      id = R.id.firstTeamLogo;
      AppCompatImageView firstTeamLogo = ViewBindings.findChildViewById(rootView, id);
      if (firstTeamLogo == null) {
        break missingId;
      }

      id = R.id.firstTeamNameTv;
      AppCompatTextView firstTeamNameTv = ViewBindings.findChildViewById(rootView, id);
      if (firstTeamNameTv == null) {
        break missingId;
      }

      id = R.id.header;
      LinearLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.infoImg;
      ImageView infoImg = ViewBindings.findChildViewById(rootView, id);
      if (infoImg == null) {
        break missingId;
      }

      id = R.id.isOverTxt;
      TextView isOverTxt = ViewBindings.findChildViewById(rootView, id);
      if (isOverTxt == null) {
        break missingId;
      }

      id = R.id.liveTxt;
      TextView liveTxt = ViewBindings.findChildViewById(rootView, id);
      if (liveTxt == null) {
        break missingId;
      }

      id = R.id.ll_advantages;
      LinearLayout llAdvantages = ViewBindings.findChildViewById(rootView, id);
      if (llAdvantages == null) {
        break missingId;
      }

      id = R.id.matchDay;
      AppCompatTextView matchDay = ViewBindings.findChildViewById(rootView, id);
      if (matchDay == null) {
        break missingId;
      }

      id = R.id.matchTime;
      AppCompatTextView matchTime = ViewBindings.findChildViewById(rootView, id);
      if (matchTime == null) {
        break missingId;
      }

      id = R.id.penaltyTv;
      TextView penaltyTv = ViewBindings.findChildViewById(rootView, id);
      if (penaltyTv == null) {
        break missingId;
      }

      id = R.id.scoreTv;
      TextView scoreTv = ViewBindings.findChildViewById(rootView, id);
      if (scoreTv == null) {
        break missingId;
      }

      id = R.id.secondTeamLogo;
      AppCompatImageView secondTeamLogo = ViewBindings.findChildViewById(rootView, id);
      if (secondTeamLogo == null) {
        break missingId;
      }

      id = R.id.secondTeamNameTv;
      AppCompatTextView secondTeamNameTv = ViewBindings.findChildViewById(rootView, id);
      if (secondTeamNameTv == null) {
        break missingId;
      }

      id = R.id.toAnalyticsContainer;
      LinearLayout toAnalyticsContainer = ViewBindings.findChildViewById(rootView, id);
      if (toAnalyticsContainer == null) {
        break missingId;
      }

      id = R.id.toMatchContainer;
      LinearLayout toMatchContainer = ViewBindings.findChildViewById(rootView, id);
      if (toMatchContainer == null) {
        break missingId;
      }

      id = R.id.txt_advantage;
      TextView txtAdvantage = ViewBindings.findChildViewById(rootView, id);
      if (txtAdvantage == null) {
        break missingId;
      }

      // Reached only if all seventeen lookups succeeded.
      return new ContestForecastStatisticsMatchItemBinding((LinearLayout) rootView, advantageLayout,
          firstTeamLogo, firstTeamNameTv, header, infoImg, isOverTxt, liveTxt, llAdvantages,
          matchDay, matchTime, penaltyTv, scoreTv, secondTeamLogo, secondTeamNameTv,
          toAnalyticsContainer, toMatchContainer, txtAdvantage);
    }
    // Executes only after a break, turning the recorded id into its full resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
