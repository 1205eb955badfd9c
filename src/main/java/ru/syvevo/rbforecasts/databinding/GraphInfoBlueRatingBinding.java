/*
 * Binds graph_info_blue_rating, a CardView root that is also exposed as cardRating, with an image
 * and a rating text inside it. Both inflate overloads funnel into bind, which looks up imageView5,
 * then rating, under the card and throws on the first one absent.
 */
package ru.syvevo.rbforecasts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.syvevo.rbforecasts.R;

public final class GraphInfoBlueRatingBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardRating;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final TextView rating;

  private GraphInfoBlueRatingBinding(@NonNull CardView rootView, @NonNull CardView cardRating,
      @NonNull ImageView imageView5, @NonNull TextView rating) {
    this.rootView = rootView;
    this.cardRating = cardRating;
    this.imageView5 = imageView5;
    this.rating = rating;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static GraphInfoBlueRatingBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, which yields a detached card.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GraphInfoBlueRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the returned view is the card. The addView branch then needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.graph_info_blue_rating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GraphInfoBlueRatingBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first child view that was not found.
    int id;
    missingId: {
      // Taken by cast, not lookup, so a root that is not a CardView throws ClassCastException
      // before any id is checked.
      CardView cardRating = (CardView) rootView;
      id = R.id.imageView5;
      ImageView imageView5 = ViewBindings.findChildViewById(rootView, id);
      if (imageView5 == null) {
        break missingId;
      }

      id = R.id.rating;
      TextView rating = ViewBindings.findChildViewById(rootView, id);
      if (rating == null) {
        break missingId;
      }

      return new GraphInfoBlueRatingBinding((CardView) rootView, cardRating, imageView5, rating);
    }
    // If imageView5 is found but rating is not, id still holds R.id.rating and the message names
    // that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
