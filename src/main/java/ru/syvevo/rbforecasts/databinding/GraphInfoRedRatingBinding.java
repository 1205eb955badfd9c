/*
 * Binds the graph_info_red_rating layout: a CardView root, stored both as the root and as
 * cardRating, wrapping one rating text. Callers inflate it, optionally attaching it to a parent,
 * or pass an existing root to bind. bind checks only that the rating text exists, and throws a
 * NullPointerException with its resource name when it does not.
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

public final class GraphInfoRedRatingBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardRating;

  @NonNull
  public final TextView rating;

  private GraphInfoRedRatingBinding(@NonNull CardView rootView, @NonNull CardView cardRating,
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
  public static GraphInfoRedRatingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GraphInfoRedRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater, so bind always receives the card itself rather
    // than a parent. When attachToParent is true, the addView below performs the attach.
    View root = inflater.inflate(R.layout.graph_info_red_rating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GraphInfoRedRatingBinding bind(@NonNull View rootView) {
    // A top element other than a CardView fails this cast with a ClassCastException.
    CardView cardRating = (CardView) rootView;

    int id = R.id.rating;
    TextView rating = ViewBindings.findChildViewById(rootView, id);
    if (rating == null) {
      // getResourceName turns the rating id into its readable package:id/name form, so the message
      // identifies the view rather than showing a raw integer.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new GraphInfoRedRatingBinding((CardView) rootView, cardRating, rating);
  }
}
