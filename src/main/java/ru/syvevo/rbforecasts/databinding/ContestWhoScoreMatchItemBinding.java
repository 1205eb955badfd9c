/*
 * Wraps the contest score-prediction match card layout. Its root is a MaterialCardView, and it
 * exposes twenty-three children: team, score and bet texts, their containers, two image views, an
 * input CardView with its label and container, the advantage views, a date and a status. Both
 * inflate overloads end in bind, which looks each child up by id and throws at the first one it
 * cannot find. Only when every child resolves does bind cast the root and call the private
 * constructor. The result is an instance whose fields are all non-null and fixed for its lifetime.
 * Field names are the layout ids in camelCase: awaty_container becomes awatyContainer and
 * away_team2 becomes awayTeam2.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import ru.syvevo.rbforecasts.R;

public final class ContestWhoScoreMatchItemBinding implements ViewBinding {
  /**
   * Held privately and returned by getRoot as a MaterialCardView. bind casts the root to that
   * class, so the layout's root element must be one.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final FrameLayout advantageLayout;

  /**
   * The field keeps the layout id's spelling: renaming it means changing the id in the layout, or
   * bind will no longer find the view.
   */
  @NonNull
  public final LinearLayout awatyContainer;

  @NonNull
  public final TextView awayBet;

  @NonNull
  public final ConstraintLayout awayBetContainer;

  @NonNull
  public final TextView awayScore;

  @NonNull
  public final TextView awayTeam;

  @NonNull
  public final TextView awayTeam2;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView homeBet;

  @NonNull
  public final ConstraintLayout homeBetContainer;

  @NonNull
  public final LinearLayout homeContainer;

  @NonNull
  public final TextView homeScore;

  @NonNull
  public final TextView homeTeam;

  @NonNull
  public final TextView homeTeam2;

  @NonNull
  public final ImageView imageView10;

  @NonNull
  public final ImageView imageView8;

  @NonNull
  public final TextView inputLabel;

  @NonNull
  public final LinearLayout inputScoreContainer;

  /**
   * Typed CardView while the root is MaterialCardView. Each field's type must match the widget the
   * layout puts at that id, since findChildViewById returns the found view as whatever type the
   * variable declares.
   */
  @NonNull
  public final CardView inputView;

  @NonNull
  public final LinearLayout llAdvantages;

  @NonNull
  public final LinearLayout scoreContainer;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView txtAdvantage;

  /**
   * Twenty-three positional arguments, sixteen of them TextView or LinearLayout. A swapped pair
   * among same-typed views still compiles but puts, for example, the home score into the away
   * score field, so the order must match bind's call exactly.
   */
  private ContestWhoScoreMatchItemBinding(@NonNull MaterialCardView rootView,
      @NonNull FrameLayout advantageLayout, @NonNull LinearLayout awatyContainer,
      @NonNull TextView awayBet, @NonNull ConstraintLayout awayBetContainer,
      @NonNull TextView awayScore, @NonNull TextView awayTeam, @NonNull TextView awayTeam2,
      @NonNull TextView date, @NonNull TextView homeBet,
      @NonNull ConstraintLayout homeBetContainer, @NonNull LinearLayout homeContainer,
      @NonNull TextView homeScore, @NonNull TextView homeTeam, @NonNull TextView homeTeam2,
      @NonNull ImageView imageView10, @NonNull ImageView imageView8, @NonNull TextView inputLabel,
      @NonNull LinearLayout inputScoreContainer, @NonNull CardView inputView,
      @NonNull LinearLayout llAdvantages, @NonNull LinearLayout scoreContainer,
      @NonNull TextView status, @NonNull TextView txtAdvantage) {
    this.rootView = rootView;
    this.advantageLayout = advantageLayout;
    this.awatyContainer = awatyContainer;
    this.awayBet = awayBet;
    this.awayBetContainer = awayBetContainer;
    this.awayScore = awayScore;
    this.awayTeam = awayTeam;
    this.awayTeam2 = awayTeam2;
    this.date = date;
    this.homeBet = homeBet;
    this.homeBetContainer = homeBetContainer;
    this.homeContainer = homeContainer;
    this.homeScore = homeScore;
    this.homeTeam = homeTeam;
    this.homeTeam2 = homeTeam2;
    this.imageView10 = imageView10;
    this.imageView8 = imageView8;
    this.inputLabel = inputLabel;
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

  @NonNull
  public static ContestWhoScoreMatchItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the card gets default layout params and is not attached to any view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContestWhoScoreMatchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while attachToRoot stays false. The card is added by hand
    // only when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.contest_who_score_match_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContestWhoScoreMatchItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // All twenty-three lookups share this block. The first null breaks out with id still set to
    // that view's id, so later views are never checked. For example, if date is absent, home_bet
    // and everything after it are skipped and only date is reported.
    missingId: {
      id = R.id.advantage_layout;
      FrameLayout advantageLayout = ViewBindings.findChildViewById(rootView, id);
      if (advantageLayout == null) {
        break missingId;
      }

      id = R.id.awaty_container;
      LinearLayout awatyContainer = ViewBindings.findChildViewById(rootView, id);
      if (awatyContainer == null) {
        break missingId;
      }

      id = R.id.away_bet;
      TextView awayBet = ViewBindings.findChildViewById(rootView, id);
      if (awayBet == null) {
        break missingId;
      }

      id = R.id.away_bet_container;
      ConstraintLayout awayBetContainer = ViewBindings.findChildViewById(rootView, id);
      if (awayBetContainer == null) {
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

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.home_bet;
      TextView homeBet = ViewBindings.findChildViewById(rootView, id);
      if (homeBet == null) {
        break missingId;
      }

      id = R.id.home_bet_container;
      ConstraintLayout homeBetContainer = ViewBindings.findChildViewById(rootView, id);
      if (homeBetContainer == null) {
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

      id = R.id.imageView10;
      ImageView imageView10 = ViewBindings.findChildViewById(rootView, id);
      if (imageView10 == null) {
        break missingId;
      }

      id = R.id.imageView8;
      ImageView imageView8 = ViewBindings.findChildViewById(rootView, id);
      if (imageView8 == null) {
        break missingId;
      }

      id = R.id.inputLabel;
      TextView inputLabel = ViewBindings.findChildViewById(rootView, id);
      if (inputLabel == null) {
        break missingId;
      }

      id = R.id.input_score_container;
      LinearLayout inputScoreContainer = ViewBindings.findChildViewById(rootView, id);
      if (inputScoreContainer == null) {
        break missingId;
      }

      id = R.id.inputView;
      CardView inputView = ViewBindings.findChildViewById(rootView, id);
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

      // Runs only after every lookup succeeded. If the root is not a MaterialCardView, this cast
      // throws ClassCastException even though all the children were found.
      return new ContestWhoScoreMatchItemBinding((MaterialCardView) rootView, advantageLayout,
          awatyContainer, awayBet, awayBetContainer, awayScore, awayTeam, awayTeam2, date, homeBet,
          homeBetContainer, homeContainer, homeScore, homeTeam, homeTeam2, imageView10, imageView8,
          inputLabel, inputScoreContainer, inputView, llAdvantages, scoreContainer, status,
          txtAdvantage);
    }
    // getResourceName maps the failing int id to a name such as package:id/date for the message.
    // An id unknown to the resources makes this call throw Resources.NotFoundException first.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported as a NullPointerException carrying the view's resource name, rather
    // than returning a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
