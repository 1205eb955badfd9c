/*
 * Binds the fragment_who_score layout: a ConstraintLayout root with a toolbar, two team blocks
 * (container, logo and name each), match day and time texts, a live-time container, a
 * RecyclerView, a save progress bar, a button and several text views. inflate builds the tree and
 * passes it to bind, which looks up nineteen children by id in a fixed order, from add_goal to
 * whoScoreRc. The binding is built only when every lookup succeeds, so no field of a returned
 * binding is null. Otherwise the first missing id is reported in a NullPointerException.
 */
package ru.syvevo.rbforecasts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.syvevo.rbforecasts.R;
import ru.syvevo.rbforecasts.customviews.button.BaseButton;
import ru.syvevo.rbforecasts.customviews.toolbar.ToolbarStandard;

public final class FragmentWhoScoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addGoal;

  @NonNull
  public final BaseButton allowBtn;

  @NonNull
  public final TextView analytics;

  @NonNull
  public final ToolbarStandard contestsToolbar;

  @NonNull
  public final LinearLayout firstTeamContainer;

  @NonNull
  public final AppCompatImageView firstTeamLogo;

  @NonNull
  public final AppCompatTextView firstTeamNameTv;

  @NonNull
  public final ImageView imageView7;

  @NonNull
  public final LinearLayout liveTimeContainer;

  @NonNull
  public final AppCompatTextView matchDay;

  @NonNull
  public final AppCompatTextView matchTime;

  /**
   * Its id is no_one_wil_score, and the field name follows that spelling letter for letter.
   */
  @NonNull
  public final TextView noOneWilScore;

  @NonNull
  public final ProgressBar progressSave;

  @NonNull
  public final ScrollView scrollView2;

  @NonNull
  public final LinearLayout secondTeamContainer;

  @NonNull
  public final AppCompatImageView secondTeamLogo;

  @NonNull
  public final AppCompatTextView secondTeamNameTv;

  /**
   * A Guideline draws nothing, yet it is still a required child here, so removing it from the
   * layout makes bind throw.
   */
  @NonNull
  public final Guideline separator;

  @NonNull
  public final RecyclerView whoScoreRc;

  /**
   * Private: instances come only from bind, which has already checked every argument for null.
   */
  private FragmentWhoScoreBinding(@NonNull ConstraintLayout rootView, @NonNull TextView addGoal,
      @NonNull BaseButton allowBtn, @NonNull TextView analytics,
      @NonNull ToolbarStandard contestsToolbar, @NonNull LinearLayout firstTeamContainer,
      @NonNull AppCompatImageView firstTeamLogo, @NonNull AppCompatTextView firstTeamNameTv,
      @NonNull ImageView imageView7, @NonNull LinearLayout liveTimeContainer,
      @NonNull AppCompatTextView matchDay, @NonNull AppCompatTextView matchTime,
      @NonNull TextView noOneWilScore, @NonNull ProgressBar progressSave,
      @NonNull ScrollView scrollView2, @NonNull LinearLayout secondTeamContainer,
      @NonNull AppCompatImageView secondTeamLogo, @NonNull AppCompatTextView secondTeamNameTv,
      @NonNull Guideline separator, @NonNull RecyclerView whoScoreRc) {
    this.rootView = rootView;
    this.addGoal = addGoal;
    this.allowBtn = allowBtn;
    this.analytics = analytics;
    this.contestsToolbar = contestsToolbar;
    this.firstTeamContainer = firstTeamContainer;
    this.firstTeamLogo = firstTeamLogo;
    this.firstTeamNameTv = firstTeamNameTv;
    this.imageView7 = imageView7;
    this.liveTimeContainer = liveTimeContainer;
    this.matchDay = matchDay;
    this.matchTime = matchTime;
    this.noOneWilScore = noOneWilScore;
    this.progressSave = progressSave;
    this.scrollView2 = scrollView2;
    this.secondTeamContainer = secondTeamContainer;
    this.secondTeamLogo = secondTeamLogo;
    this.secondTeamNameTv = secondTeamNameTv;
    this.separator = separator;
    this.whoScoreRc = whoScoreRc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWhoScoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attachment, so the root is left without layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWhoScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; parent is used only for layout params.
    View root = inflater.inflate(R.layout.fragment_who_score, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWhoScoreBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      // Lookups follow field order; with several views missing, the one earliest in this sequence
      // is the one whose id is reported.
      id = R.id.add_goal;
      TextView addGoal = ViewBindings.findChildViewById(rootView, id);
      if (addGoal == null) {
        break missingId;
      }

      id = R.id.allowBtn;
      BaseButton allowBtn = ViewBindings.findChildViewById(rootView, id);
      if (allowBtn == null) {
        break missingId;
      }

      id = R.id.analytics;
      TextView analytics = ViewBindings.findChildViewById(rootView, id);
      if (analytics == null) {
        break missingId;
      }

      id = R.id.contestsToolbar;
      ToolbarStandard contestsToolbar = ViewBindings.findChildViewById(rootView, id);
      if (contestsToolbar == null) {
        break missingId;
      }

      // Ids mix snake_case (first_team_container) and camelCase (firstTeamLogo); each lookup uses
      // the id exactly as the layout declares it.
      id = R.id.first_team_container;
      LinearLayout firstTeamContainer = ViewBindings.findChildViewById(rootView, id);
      if (firstTeamContainer == null) {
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

      id = R.id.imageView7;
      ImageView imageView7 = ViewBindings.findChildViewById(rootView, id);
      if (imageView7 == null) {
        break missingId;
      }

      id = R.id.liveTimeContainer;
      LinearLayout liveTimeContainer = ViewBindings.findChildViewById(rootView, id);
      if (liveTimeContainer == null) {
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

      id = R.id.no_one_wil_score;
      TextView noOneWilScore = ViewBindings.findChildViewById(rootView, id);
      if (noOneWilScore == null) {
        break missingId;
      }

      id = R.id.progressSave;
      ProgressBar progressSave = ViewBindings.findChildViewById(rootView, id);
      if (progressSave == null) {
        break missingId;
      }

      id = R.id.scrollView2;
      ScrollView scrollView2 = ViewBindings.findChildViewById(rootView, id);
      if (scrollView2 == null) {
        break missingId;
      }

      id = R.id.second_team_container;
      LinearLayout secondTeamContainer = ViewBindings.findChildViewById(rootView, id);
      if (secondTeamContainer == null) {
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

      id = R.id.separator;
      // The generic result is assigned to the declared type, so a view with this id but of another
      // class fails with ClassCastException rather than the missing-id message.
      Guideline separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.whoScoreRc;
      RecyclerView whoScoreRc = ViewBindings.findChildViewById(rootView, id);
      if (whoScoreRc == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; another root type throws
      // ClassCastException here, after all nineteen lookups have passed.
      return new FragmentWhoScoreBinding((ConstraintLayout) rootView, addGoal, allowBtn, analytics,
          contestsToolbar, firstTeamContainer, firstTeamLogo, firstTeamNameTv, imageView7,
          liveTimeContainer, matchDay, matchTime, noOneWilScore, progressSave, scrollView2,
          secondTeamContainer, secondTeamLogo, secondTeamNameTv, separator, whoScoreRc);
    }
    // id holds the first missing view in lookup order. If add_goal and whoScoreRc are both absent,
    // getResourceName gives the full form, e.g. "ru.syvevo.rbforecasts:id/add_goal", and
    // only that one appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The name is resolved through the root's Resources before the throw, so the message carries
    // the readable id rather than its integer value.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
