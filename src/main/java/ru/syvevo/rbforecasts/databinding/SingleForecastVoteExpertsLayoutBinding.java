/*
 * Holds references to the single_forecast_vote_experts_layout resource: a ConstraintLayout root, a
 * header text, a bottom container, a VoteForecastView, and a nested
 * ForecastEventExpressLayoutBinding for the topContainer subtree. bind looks the views up in order
 * and throws with the resource name of the first missing ID. For topContainer it finds the view
 * and then hands that view to the nested binding's bind, so the whole tree is validated in one
 * call.
 */
package ru.syvevo.rbforecasts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.syvevo.rbforecasts.R;
import ru.syvevo.rbforecasts.customviews.voteforecast.VoteForecastView;

public final class SingleForecastVoteExpertsLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView betVoteHeader;

  @NonNull
  public final ConstraintLayout bottomContainer;

  /**
   * This field is a binding object, not a view; the views under topContainer are reached through
   * its fields.
   */
  @NonNull
  public final ForecastEventExpressLayoutBinding topContainer;

  @NonNull
  public final VoteForecastView voteForecastView;

  private SingleForecastVoteExpertsLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView betVoteHeader, @NonNull ConstraintLayout bottomContainer,
      @NonNull ForecastEventExpressLayoutBinding topContainer,
      @NonNull VoteForecastView voteForecastView) {
    this.rootView = rootView;
    this.betVoteHeader = betVoteHeader;
    this.bottomContainer = bottomContainer;
    this.topContainer = topContainer;
    this.voteForecastView = voteForecastView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root has no parent-derived layout params
   * until it is added somewhere.
   */
  @NonNull
  public static SingleForecastVoteExpertsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SingleForecastVoteExpertsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.single_forecast_vote_experts_layout, parent, false);
    // Passing true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleForecastVoteExpertsLayoutBinding bind(@NonNull View rootView) {
    // Any missing child leaves the block with its ID kept in id.
    int id;
    missingId: {
      id = R.id.betVoteHeader;
      AppCompatTextView betVoteHeader = ViewBindings.findChildViewById(rootView, id);
      if (betVoteHeader == null) {
        break missingId;
      }

      id = R.id.bottomContainer;
      ConstraintLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.topContainer;
      // Fetched as a plain View because its own children are checked by the nested bind call that
      // follows.
      View topContainer = ViewBindings.findChildViewById(rootView, id);
      if (topContainer == null) {
        break missingId;
      }
      // Any exception thrown by this nested bind leaves the method directly, without passing
      // through the missing-ID message below. In that case voteForecastView is never looked up.
      ForecastEventExpressLayoutBinding binding_topContainer = ForecastEventExpressLayoutBinding.bind(topContainer);

      id = R.id.voteForecastView;
      VoteForecastView voteForecastView = ViewBindings.findChildViewById(rootView, id);
      if (voteForecastView == null) {
        break missingId;
      }

      // The root cast comes after every lookup and the nested bind, so a root that is not a
      // ConstraintLayout throws ClassCastException only once everything else has been found.
      return new SingleForecastVoteExpertsLayoutBinding((ConstraintLayout) rootView, betVoteHeader,
          bottomContainer, binding_topContainer, voteForecastView);
    }
    // id names only this layout's own IDs; a view missing inside topContainer is not reported
    // here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
