/*
 * Binds a forecast_quiz_banner_placement_layout card whose single looked-up child is the quiz
 * banner placement view. bind makes the CardView root double as bkBannerPlacementCard, so only one
 * ID can be reported missing.
 */
package ru.syvevo.rbforecasts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.syvevo.rbforecasts.R;
import ru.syvevo.rbforecasts.customviews.quizbannerplacement.QuizBannerPlacementView;

public final class ForecastQuizBannerPlacementLayoutBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView bkBannerPlacementCard;

  @NonNull
  public final QuizBannerPlacementView quizBannerPlacementView;

  private ForecastQuizBannerPlacementLayoutBinding(@NonNull CardView rootView,
      @NonNull CardView bkBannerPlacementCard,
      @NonNull QuizBannerPlacementView quizBannerPlacementView) {
    this.rootView = rootView;
    this.bkBannerPlacementCard = bkBannerPlacementCard;
    this.quizBannerPlacementView = quizBannerPlacementView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ForecastQuizBannerPlacementLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ForecastQuizBannerPlacementLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the card itself comes back to bind; it is added to parent below only
    // on request.
    View root = inflater.inflate(R.layout.forecast_quiz_banner_placement_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ForecastQuizBannerPlacementLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast before the lookup, so a root that is not a CardView throws
      // ClassCastException and the missing-view path is never reached.
      CardView bkBannerPlacementCard = (CardView) rootView;

      id = R.id.quiz_banner_placement_view;
      QuizBannerPlacementView quizBannerPlacementView = ViewBindings.findChildViewById(rootView, id);
      if (quizBannerPlacementView == null) {
        break missingId;
      }

      return new ForecastQuizBannerPlacementLayoutBinding((CardView) rootView, bkBannerPlacementCard,
          quizBannerPlacementView);
    }
    // Only quiz_banner_placement_view can be missing here, since id is assigned just once in the
    // block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
