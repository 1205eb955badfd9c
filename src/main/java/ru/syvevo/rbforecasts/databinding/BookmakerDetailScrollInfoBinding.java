/*
 * Wraps the views of the bookmaker_detail_scroll_info layout, which has a ConstraintLayout root,
 * in a typed object. The fields cover an app button and icon, a shimmer container, bonus and
 * review containers, and their text views. inflate creates the view tree and delegates to bind.
 * bind finds seven children by ID in a fixed order and throws at the first missing one, so every
 * returned field is non-null.
 */
package ru.syvevo.rbforecasts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import ru.syvevo.rbforecasts.R;

public final class BookmakerDetailScrollInfoBinding implements ViewBinding {
  /**
   * Private root returned by getRoot; bind casts the given view to ConstraintLayout, so the
   * layout's root must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout appBtn;

  @NonNull
  public final ImageView appIcon;

  /**
   * Uses the same ID name as the header layout's shimmer field; lookups run only under this
   * binding's rootView, so the shared name does not mix up the two.
   */
  @NonNull
  public final ShimmerFrameLayout bookmakerItemShimmer;

  @NonNull
  public final LinearLayout llBonusFdb;

  @NonNull
  public final LinearLayout reviews;

  @NonNull
  public final TextView textBonus;

  @NonNull
  public final TextView textReviews;

  private BookmakerDetailScrollInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout appBtn, @NonNull ImageView appIcon,
      @NonNull ShimmerFrameLayout bookmakerItemShimmer, @NonNull LinearLayout llBonusFdb,
      @NonNull LinearLayout reviews, @NonNull TextView textBonus, @NonNull TextView textReviews) {
    this.rootView = rootView;
    this.appBtn = appBtn;
    this.appIcon = appIcon;
    this.bookmakerItemShimmer = bookmakerItemShimmer;
    this.llBonusFdb = llBonusFdb;
    this.reviews = reviews;
    this.textBonus = textBonus;
    this.textReviews = textReviews;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BookmakerDetailScrollInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given layout params by one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookmakerDetailScrollInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so that root is this layout's root, attaching it by hand below when asked;
    // a given parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.bookmaker_detail_scroll_info, parent, false);
    // Calls addView on parent directly, so attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookmakerDetailScrollInfoBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block to report its resource ID.
    int id;
    missingId: {
      // id is assigned before each lookup so that, after a break, it names the view that was not
      // found; if appBtn and appIcon exist but bookmakerItemShimmer does not, the message names
      // bookmakerItemShimmer.
      id = R.id.appBtn;
      LinearLayout appBtn = ViewBindings.findChildViewById(rootView, id);
      if (appBtn == null) {
        break missingId;
      }

      id = R.id.appIcon;
      ImageView appIcon = ViewBindings.findChildViewById(rootView, id);
      if (appIcon == null) {
        break missingId;
      }

      id = R.id.bookmakerItemShimmer;
      ShimmerFrameLayout bookmakerItemShimmer = ViewBindings.findChildViewById(rootView, id);
      if (bookmakerItemShimmer == null) {
        break missingId;
      }

      id = R.id.llBonusFdb;
      LinearLayout llBonusFdb = ViewBindings.findChildViewById(rootView, id);
      if (llBonusFdb == null) {
        break missingId;
      }

      id = R.id.reviews;
      LinearLayout reviews = ViewBindings.findChildViewById(rootView, id);
      if (reviews == null) {
        break missingId;
      }

      id = R.id.textBonus;
      TextView textBonus = ViewBindings.findChildViewById(rootView, id);
      if (textBonus == null) {
        break missingId;
      }

      id = R.id.textReviews;
      TextView textReviews = ViewBindings.findChildViewById(rootView, id);
      if (textReviews == null) {
        break missingId;
      }

      // Built only after all seven lookups succeed; a root that is not a ConstraintLayout makes
      // this cast throw ClassCastException.
      return new BookmakerDetailScrollInfoBinding((ConstraintLayout) rootView, appBtn, appIcon,
          bookmakerItemShimmer, llBonusFdb, reviews, textBonus, textReviews);
    }
    // Only reached through a break; the saved ID is converted to its resource name for the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
