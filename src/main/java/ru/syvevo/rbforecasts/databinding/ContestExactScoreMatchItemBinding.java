/*
 * Binds the exact-score match card layout to typed view references. inflate builds the tree from
 * R.layout.contest_exact_score_match_item and passes its root to bind. bind resolves nineteen
 * children by id in a fixed order and hands them, with the root, to the private constructor. The
 * first id that cannot be found stops bind with an exception naming that resource, so every field
 * of a returned binding is set. Callers then reach the card's views, such as the score input and
 * the advantage block, through the public final fields.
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

import com.google.android.material.card.MaterialCardView;

import ru.syvevo.rbforecasts.R;
import ru.syvevo.rbforecasts.customviews.contests.EditBetScoreView;

public final class ContestExactScoreMatchItemBinding implements ViewBinding {
  /**
   * The card that forms the layout's root, exposed through getRoot. bind casts the passed view to
   * MaterialCardView, so a root of any other class fails with ClassCastException.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final FrameLayout advantageLayout;

  @NonNull
  public final LinearLayout awatyContainer;

  @NonNull
  public final TextView awayScore;

  @NonNull
  public final TextView awayTeam;

  @NonNull
  public final TextView awayTeam2;

  @NonNull
  public final TextView bet;

  @NonNull
  public final TextView date;

  @NonNull
  public final ImageView edit;

  @NonNull
  public final LinearLayout editContainer;

  @NonNull
  public final LinearLayout homeContainer;

  @NonNull
  public final TextView homeScore;

  @NonNull
  public final TextView homeTeam;

  @NonNull
  public final TextView homeTeam2;

  @NonNull
  public final LinearLayout inputScoreContainer;

  /**
   * Declared with the app's own EditBetScoreView type. A view with the input_view id but a
   * different class makes bind throw ClassCastException rather than report it missing.
   */
  @NonNull
  public final EditBetScoreView inputView;

  @NonNull
  public final LinearLayout llAdvantages;

  @NonNull
  public final LinearLayout scoreContainer;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView txtAdvantage;

  /**
   * Private, and called only from bind once all nineteen lookups have succeeded. No argument is
   * ever null here.
   */
  private ContestExactScoreMatchItemBinding(@NonNull MaterialCardView rootView,
      @NonNull FrameLayout advantageLayout, @NonNull LinearLayout awatyContainer,
      @NonNull TextView awayScore, @NonNull TextView awayTeam, @NonNull TextView awayTeam2,
      @NonNull TextView bet, @NonNull TextView date, @NonNull ImageView edit,
      @NonNull LinearLayout editContainer, @NonNull LinearLayout homeContainer,
      @NonNull TextView homeScore, @NonNull TextView homeTeam, @NonNull TextView homeTeam2,
      @NonNull LinearLayout inputScoreContainer, @NonNull EditBetScoreView inputView,
      @NonNull LinearLayout llAdvantages, @NonNull LinearLayout scoreContainer,
      @NonNull TextView status, @NonNull TextView txtAdvantage) {
    this.rootView = rootView;
    this.advantageLayout = advantageLayout;
    this.awatyContainer = awatyContainer;
    this.awayScore = awayScore;
    this.awayTeam = awayTeam;
    this.awayTeam2 = awayTeam2;
    this.bet = bet;
    this.date = date;
    this.edit = edit;
    this.editContainer = editContainer;
    this.homeContainer = homeContainer;
    this.homeScore = homeScore;
    this.homeTeam = homeTeam;
    this.homeTeam2 = homeTeam2;
    this.inputScoreContainer = inputScoreContainer;
    this.inputView = inputView;
    this.llAdvantages = llAdvantages;
    this.scoreContainer = scoreContainer;
    this.status = status;
    this.txtAdvantage = txtAdvantage;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root is left unattached and the layout params in its XML are
   * not applied from any parent.
   */
  @NonNull
  public static ContestExactScoreMatchItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContestExactScoreMatchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return this layout's root instead of
    // parent. parent still supplies the layout params for the root.
    View root = inflater.inflate(R.layout.contest_exact_score_match_item, parent, false);
    // The manual attach needs a non-null parent. Passing true with a null parent throws
    // NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // The same root is returned as getRoot on the new binding, whether or not it was attached.
    return bind(root);
  }

  @NonNull
  public static ContestExactScoreMatchItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each lookup first stores its id, so after a break id names the view that was not found. For
    // example, if the first sixteen views are present but score_container is missing, id ends as
    // R.id.score_container and the message uses its resource name.
    missingId: {
      id = R.id.advantage_layout;
      // The lookup result is cast to the declared type. A view with a matching id but the wrong
      // class throws ClassCastException instead of breaking out, and only views under rootView are
      // searched.
      FrameLayout advantageLayout = ViewBindings.findChildViewById(rootView, id);
      if (advantageLayout == null) {
        break missingId;
      }

      id = R.id.awaty_container;
      LinearLayout awatyContainer = ViewBindings.findChildViewById(rootView, id);
      if (awatyContainer == null) {
        break missingId;
      }

      id = R.id.away_score;
      TextView awayScore = ViewBindings.findChildViewById(rootView, id);
      if (awayScore == null) {
        break missingId;
      }

      id = R.id.away_team;
      TextView awayTeam = ViewBindings.findChildViewById(rootView, id);
      if (awayTeam == null) {
        break missingId;
      }

      id = R.id.away_team2;
      TextView awayTeam2 = ViewBindings.findChildViewById(rootView, id);
      if (awayTeam2 == null) {
        break missingId;
      }

      id = R.id.bet;
      TextView bet = ViewBindings.findChildViewById(rootView, id);
      if (bet == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.edit;
      ImageView edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.editContainer;
      LinearLayout editContainer = ViewBindings.findChildViewById(rootView, id);
      if (editContainer == null) {
        break missingId;
      }

      id = R.id.home_container;
      LinearLayout homeContainer = ViewBindings.findChildViewById(rootView, id);
      if (homeContainer == null) {
        break missingId;
      }

      id = R.id.home_score;
      TextView homeScore = ViewBindings.findChildViewById(rootView, id);
      if (homeScore == null) {
        break missingId;
      }

      id = R.id.home_team;
      TextView homeTeam = ViewBindings.findChildViewById(rootView, id);
      if (homeTeam == null) {
        break missingId;
      }

      id = R.id.home_team2;
      TextView homeTeam2 = ViewBindings.findChildViewById(rootView, id);
      if (homeTeam2 == null) {
        break missingId;
      }

      id = R.id.input_score_container;
      LinearLayout inputScoreContainer = ViewBindings.findChildViewById(rootView, id);
      if (inputScoreContainer == null) {
        break missingId;
      }

      id = R.id.input_view;
      EditBetScoreView inputView = ViewBindings.findChildViewById(rootView, id);
      if (inputView == null) {
        break missingId;
      }

      id = R.id.ll_advantages;
      LinearLayout llAdvantages = ViewBindings.findChildViewById(rootView, id);
      if (llAdvantages == null) {
        break missingId;
      }

      id = R.id.score_container;
      LinearLayout scoreContainer = ViewBindings.findChildViewById(rootView, id);
      if (scoreContainer == null) {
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

      // Runs only when no lookup broke out.
      return new ContestExactScoreMatchItemBinding((MaterialCardView) rootView, advantageLayout,
          awatyContainer, awayScore, awayTeam, awayTeam2, bet, date, edit, editContainer,
          homeContainer, homeScore, homeTeam, homeTeam2, inputScoreContainer, inputView,
          llAdvantages, scoreContainer, status, txtAdvantage);
    }
    // Reached only through a break. getResourceName converts the id recorded at the failing step
    // into a readable resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
