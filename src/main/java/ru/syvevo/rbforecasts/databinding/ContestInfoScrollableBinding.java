/*
 * Binds the contest_info_scrollable layout, a FrameLayout root with seven required children: a
 * ShimmerFrameLayout from the Facebook Shimmer library, a bookmaker ImageView, participants and
 * price TextViews, and three LinearLayouts for the participants container, prize fund and sponsor.
 * Every instance comes from bind, which resolves the seven IDs in turn and stops at the first one
 * absent, so all fields hold real views once an object exists.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import ru.syvevo.rbforecasts.R;

public final class ContestInfoScrollableBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The view under this ID must be a ShimmerFrameLayout, since the lookup result is assigned to
   * that type.
   */
  @NonNull
  public final ShimmerFrameLayout bonusItemShimmer;

  @NonNull
  public final ImageView bookmaker;

  @NonNull
  public final TextView participants;

  @NonNull
  public final LinearLayout participantsContainer;

  @NonNull
  public final TextView price;

  @NonNull
  public final LinearLayout prizeFund;

  @NonNull
  public final LinearLayout sponsor;

  private ContestInfoScrollableBinding(@NonNull FrameLayout rootView,
      @NonNull ShimmerFrameLayout bonusItemShimmer, @NonNull ImageView bookmaker,
      @NonNull TextView participants, @NonNull LinearLayout participantsContainer,
      @NonNull TextView price, @NonNull LinearLayout prizeFund, @NonNull LinearLayout sponsor) {
    this.rootView = rootView;
    this.bonusItemShimmer = bonusItemShimmer;
    this.bookmaker = bookmaker;
    this.participants = participants;
    this.participantsContainer = participantsContainer;
    this.price = price;
    this.prizeFund = prizeFund;
    this.sponsor = sponsor;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContestInfoScrollableBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContestInfoScrollableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here makes inflate return the layout root itself, which is what bind expects;
    // the optional addView then attaches it and requires a non-null parent.
    View root = inflater.inflate(R.layout.contest_info_scrollable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContestInfoScrollableBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out and is reported by its ID.
    int id;
    // Order matters only for the error: bonusItemShimmer is tried first and sponsor last, so with
    // price and sponsor both gone, price is the ID reported.
    missingId: {
      id = R.id.bonusItemShimmer;
      ShimmerFrameLayout bonusItemShimmer = ViewBindings.findChildViewById(rootView, id);
      if (bonusItemShimmer == null) {
        break missingId;
      }

      id = R.id.bookmaker;
      ImageView bookmaker = ViewBindings.findChildViewById(rootView, id);
      if (bookmaker == null) {
        break missingId;
      }

      id = R.id.participants;
      TextView participants = ViewBindings.findChildViewById(rootView, id);
      if (participants == null) {
        break missingId;
      }

      id = R.id.participants_container;
      LinearLayout participantsContainer = ViewBindings.findChildViewById(rootView, id);
      if (participantsContainer == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.prize_fund;
      LinearLayout prizeFund = ViewBindings.findChildViewById(rootView, id);
      if (prizeFund == null) {
        break missingId;
      }

      id = R.id.sponsor;
      LinearLayout sponsor = ViewBindings.findChildViewById(rootView, id);
      if (sponsor == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new ContestInfoScrollableBinding((FrameLayout) rootView, bonusItemShimmer, bookmaker,
          participants, participantsContainer, price, prizeFund, sponsor);
    }
    // getResourceName can itself throw Resources.NotFoundException if the ID is unknown to these
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
