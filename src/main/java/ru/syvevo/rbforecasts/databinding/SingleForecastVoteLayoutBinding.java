/*
 * Holds references to the single_forecast_vote_layout resource. Its structure matches the experts
 * variant: a ConstraintLayout root, a header text, a bottom container, a VoteForecastView, and a
 * nested binding for the topContainer subtree, here of type ForecastVoteLayoutBinding. bind checks
 * the views in order, delegates topContainer's contents to the nested bind, and throws with the
 * resource name of the first missing ID.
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

public final class SingleForecastVoteLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView betVoteHeader;

  @NonNull
  public final ConstraintLayout bottomContainer;

  /**
   * This field is a binding object rather than a view; the contents of topContainer are reached
   * through its fields.
   */
  @NonNull
  public final ForecastVoteLayoutBinding topContainer;

  @NonNull
  public final VoteForecastView voteForecastView;

  private SingleForecastVoteLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView betVoteHeader, @NonNull ConstraintLayout bottomContainer,
      @NonNull ForecastVoteLayoutBinding topContainer,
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

  @NonNull
  public static SingleForecastVoteLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SingleForecastVoteLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the layout root, not the parent, is returned; when
    // attachToParent is true it is added by hand, and a null parent then throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.single_forecast_vote_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleForecastVoteLayoutBinding bind(@NonNull View rootView) {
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
      // Looked up as a plain View because the nested bind on the next line validates its children.
      View topContainer = ViewBindings.findChildViewById(rootView, id);
      if (topContainer == null) {
        break missingId;
      }
      // A failure inside this nested bind propagates straight out of the method without reaching
      // the missing-ID message below, and voteForecastView is then never looked up.
      ForecastVoteLayoutBinding binding_topContainer = ForecastVoteLayoutBinding.bind(topContainer);

      id = R.id.voteForecastView;
      VoteForecastView voteForecastView = ViewBindings.findChildViewById(rootView, id);
      if (voteForecastView == null) {
        break missingId;
      }

      // The cast runs last, after all lookups and the nested bind, so a root of the wrong type
      // surfaces as ClassCastException only when every required view is present.
      return new SingleForecastVoteLayoutBinding((ConstraintLayout) rootView, betVoteHeader,
          bottomContainer, binding_topContainer, voteForecastView);
    }
    // Reports only IDs that belong directly to this layout, and only the first missing one: with
    // betVoteHeader and voteForecastView both absent, the message names betVoteHeader.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
