/*
 * Gives typed access to the graph_info_rating layout: a CardView root, also stored as cardRating,
 * with a rating text inside it. The inflate overloads build the tree and pass the root to bind.
 * bind performs a single id lookup for the rating text and throws, naming that id, if it is
 * absent.
 */
package ru.syvevo.rbforecasts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.syvevo.rbforecasts.R;

public final class GraphInfoRatingBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardRating;

  @NonNull
  public final TextView rating;

  private GraphInfoRatingBinding(@NonNull CardView rootView, @NonNull CardView cardRating,
      @NonNull TextView rating) {
    this.rootView = rootView;
    this.cardRating = cardRating;
    this.rating = rating;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static GraphInfoRatingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GraphInfoRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the inflated card as the returned view, with a supplied parent used only for
    // layout parameters. The card is added to the parent afterwards, only when asked.
    View root = inflater.inflate(R.layout.graph_info_rating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GraphInfoRatingBinding bind(@NonNull View rootView) {
    // The root must be a CardView, or this cast throws a ClassCastException before the rating
    // lookup runs.
    CardView cardRating = (CardView) rootView;

    int id = R.id.rating;
    TextView rating = ViewBindings.findChildViewById(rootView, id);
    if (rating == null) {
      // This is the only failure path for a missing child, so the message always names the rating
      // id.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new GraphInfoRatingBinding((CardView) rootView, cardRating, rating);
  }
}
