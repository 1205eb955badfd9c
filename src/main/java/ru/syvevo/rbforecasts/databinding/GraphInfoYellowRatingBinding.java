/*
 * Provides typed access to the graph_info_yellow_rating layout: a CardView root, also exposed as
 * cardRating, containing one rating text view. Inflation builds the tree and calls bind, which
 * finds the rating by id. bind returns a binding with both fields set, or throws a
 * NullPointerException that names the missing rating id.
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

public final class GraphInfoYellowRatingBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardRating;

  @NonNull
  public final TextView rating;

  private GraphInfoYellowRatingBinding(@NonNull CardView rootView, @NonNull CardView cardRating,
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
  public static GraphInfoYellowRatingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GraphInfoYellowRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the card itself, with a non-null parent contributing only layout
    // parameters. An explicit addView afterwards attaches the card when the caller asks.
    View root = inflater.inflate(R.layout.graph_info_yellow_rating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GraphInfoYellowRatingBinding bind(@NonNull View rootView) {
    // The root must be a CardView, or this cast throws a ClassCastException before the rating text
    // is looked up.
    CardView cardRating = (CardView) rootView;

    int id = R.id.rating;
    TextView rating = ViewBindings.findChildViewById(rootView, id);
    if (rating == null) {
      // Only the rating text is required, so this message always carries the full resource name of
      // the rating id.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new GraphInfoYellowRatingBinding((CardView) rootView, cardRating, rating);
  }
}
