/*
 * Binds graph_info_green_rating, a CardView root, also exposed as cardRating, with a single rating
 * text inside. inflate creates the card detached, optionally attaches it, and passes it to bind.
 * Because bind needs only one lookup, it checks that lookup directly rather than through a labeled
 * block.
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

public final class GraphInfoGreenRatingBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardRating;

  @NonNull
  public final TextView rating;

  private GraphInfoGreenRatingBinding(@NonNull CardView rootView, @NonNull CardView cardRating,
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
  public static GraphInfoGreenRatingBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the card with no parent and leaves it unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GraphInfoGreenRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the card. Attaching with addView afterwards needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.graph_info_green_rating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GraphInfoGreenRatingBinding bind(@NonNull View rootView) {
    // A root that is not a CardView throws ClassCastException before rating is looked up.
    CardView cardRating = (CardView) rootView;

    int id = R.id.rating;
    TextView rating = ViewBindings.findChildViewById(rootView, id);
    if (rating == null) {
      // The message names the rating id, converted to its resource name.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new GraphInfoGreenRatingBinding((CardView) rootView, cardRating, rating);
  }
}
