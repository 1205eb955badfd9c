/*
 * Holds direct references to the views of the fragment_bonus_single_voting layout, which sits
 * inside a FrameLayout root. The layout has a ConstraintLayout voting block and a
 * ShimmerFrameLayout. There are two matching groups, like and dislike, each with a container, a
 * count TextView, an ImageView and a shimmer LinearLayout, plus a voting text and its shimmer
 * view. inflate builds the view tree and passes its root to bind. bind fetches all twelve children
 * by ID and throws on the first one that is absent.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import ru.syvevo.rbforecasts.R;

public final class FragmentBonusSingleVotingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout bonusVoting;

  @NonNull
  public final ShimmerFrameLayout bonusVotingShimmer;

  @NonNull
  public final LinearLayout dislike;

  @NonNull
  public final TextView dislikeCount;

  @NonNull
  public final ImageView dislikeImg;

  @NonNull
  public final LinearLayout dislikeShimmer;

  @NonNull
  public final LinearLayout like;

  @NonNull
  public final TextView likeCount;

  @NonNull
  public final ImageView likeImg;

  @NonNull
  public final LinearLayout likeShimmer;

  @NonNull
  public final AppCompatTextView votingText;

  /**
   * Typed as plain View, so any view class declared under this ID satisfies the lookup.
   */
  @NonNull
  public final View votingTextShimmer;

  private FragmentBonusSingleVotingBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout bonusVoting, @NonNull ShimmerFrameLayout bonusVotingShimmer,
      @NonNull LinearLayout dislike, @NonNull TextView dislikeCount,
      @NonNull ImageView dislikeImg, @NonNull LinearLayout dislikeShimmer,
      @NonNull LinearLayout like, @NonNull TextView likeCount, @NonNull ImageView likeImg,
      @NonNull LinearLayout likeShimmer, @NonNull AppCompatTextView votingText,
      @NonNull View votingTextShimmer) {
    this.rootView = rootView;
    this.bonusVoting = bonusVoting;
    this.bonusVotingShimmer = bonusVotingShimmer;
    this.dislike = dislike;
    this.dislikeCount = dislikeCount;
    this.dislikeImg = dislikeImg;
    this.dislikeShimmer = dislikeShimmer;
    this.like = like;
    this.likeCount = likeCount;
    this.likeImg = likeImg;
    this.likeShimmer = likeShimmer;
    this.votingText = votingText;
    this.votingTextShimmer = votingTextShimmer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBonusSingleVotingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBonusSingleVotingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent produces fitting LayoutParams without attaching; attachToParent true with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_bonus_single_voting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional attach, so a missing child is reported only after the root has
    // been added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentBonusSingleVotingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned just before each lookup and left unchanged on break, so the exception names
    // exactly the first missing view. Example: with likeCount absent, the six dislike-side and
    // voting-block lookups pass, id becomes R.id.likeCount, and that name is reported.
    missingId: {
      id = R.id.bonusVoting;
      ConstraintLayout bonusVoting = ViewBindings.findChildViewById(rootView, id);
      if (bonusVoting == null) {
        break missingId;
      }

      id = R.id.bonusVotingShimmer;
      ShimmerFrameLayout bonusVotingShimmer = ViewBindings.findChildViewById(rootView, id);
      if (bonusVotingShimmer == null) {
        break missingId;
      }

      id = R.id.dislike;
      LinearLayout dislike = ViewBindings.findChildViewById(rootView, id);
      if (dislike == null) {
        break missingId;
      }

      id = R.id.dislikeCount;
      TextView dislikeCount = ViewBindings.findChildViewById(rootView, id);
      if (dislikeCount == null) {
        break missingId;
      }

      id = R.id.dislikeImg;
      ImageView dislikeImg = ViewBindings.findChildViewById(rootView, id);
      if (dislikeImg == null) {
        break missingId;
      }

      id = R.id.dislikeShimmer;
      LinearLayout dislikeShimmer = ViewBindings.findChildViewById(rootView, id);
      if (dislikeShimmer == null) {
        break missingId;
      }

      id = R.id.like;
      LinearLayout like = ViewBindings.findChildViewById(rootView, id);
      if (like == null) {
        break missingId;
      }

      id = R.id.likeCount;
      TextView likeCount = ViewBindings.findChildViewById(rootView, id);
      if (likeCount == null) {
        break missingId;
      }

      id = R.id.likeImg;
      ImageView likeImg = ViewBindings.findChildViewById(rootView, id);
      if (likeImg == null) {
        break missingId;
      }

      id = R.id.likeShimmer;
      LinearLayout likeShimmer = ViewBindings.findChildViewById(rootView, id);
      if (likeShimmer == null) {
        break missingId;
      }

      id = R.id.votingText;
      // The result is assigned straight to AppCompatTextView, so a view of another class under
      // this ID raises ClassCastException rather than being treated as missing.
      AppCompatTextView votingText = ViewBindings.findChildViewById(rootView, id);
      if (votingText == null) {
        break missingId;
      }

      id = R.id.votingTextShimmer;
      View votingTextShimmer = ViewBindings.findChildViewById(rootView, id);
      if (votingTextShimmer == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after every lookup succeeds; another root type raises
      // ClassCastException here.
      return new FragmentBonusSingleVotingBinding((FrameLayout) rootView, bonusVoting,
          bonusVotingShimmer, dislike, dislikeCount, dislikeImg, dislikeShimmer, like, likeCount,
          likeImg, likeShimmer, votingText, votingTextShimmer);
    }
    // The numeric ID kept in id is turned into its resource name so the message identifies the
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
