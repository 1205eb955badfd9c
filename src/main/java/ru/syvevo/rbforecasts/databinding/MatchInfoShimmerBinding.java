/*
 * Binds the match_info_shimmer layout the same way: both inflate overloads call bind, which checks
 * the required ids in order and throws with the first missing one. Every child except
 * linearLayout2 is kept as a plain View, so for those only presence is checked, not class.
 */
package ru.syvevo.rbforecasts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import ru.syvevo.rbforecasts.R;

public final class MatchInfoShimmerBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Typed as View, so any view class with this id is accepted.
   */
  @NonNull
  public final View header;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final View p1Item;

  @NonNull
  public final View p2Item;

  @NonNull
  public final View subBtn;

  @NonNull
  public final View teamsLogo;

  @NonNull
  public final View teamsLogoFirst;

  @NonNull
  public final View xItem;

  /**
   * Private; only bind constructs it, after all eight lookups succeed.
   */
  private MatchInfoShimmerBinding(@NonNull MaterialCardView rootView, @NonNull View header,
      @NonNull LinearLayout linearLayout2, @NonNull View p1Item, @NonNull View p2Item,
      @NonNull View subBtn, @NonNull View teamsLogo, @NonNull View teamsLogoFirst,
      @NonNull View xItem) {
    this.rootView = rootView;
    this.header = header;
    this.linearLayout2 = linearLayout2;
    this.p1Item = p1Item;
    this.p2Item = p2Item;
    this.subBtn = subBtn;
    this.teamsLogo = teamsLogo;
    this.teamsLogoFirst = teamsLogoFirst;
    this.xItem = xItem;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static MatchInfoShimmerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MatchInfoShimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the card is the returned root; parent only supplies layout
    // params, and attachToParent with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.match_info_shimmer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MatchInfoShimmerBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so the error path can name it.
    int id;
    missingId: {
      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      // The one typed child lookup: a view with this id that is not a LinearLayout throws
      // ClassCastException here.
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.p1Item;
      View p1Item = ViewBindings.findChildViewById(rootView, id);
      if (p1Item == null) {
        break missingId;
      }

      id = R.id.p2Item;
      View p2Item = ViewBindings.findChildViewById(rootView, id);
      if (p2Item == null) {
        break missingId;
      }

      id = R.id.subBtn;
      View subBtn = ViewBindings.findChildViewById(rootView, id);
      if (subBtn == null) {
        break missingId;
      }

      id = R.id.teamsLogo;
      View teamsLogo = ViewBindings.findChildViewById(rootView, id);
      if (teamsLogo == null) {
        break missingId;
      }

      id = R.id.teamsLogoFirst;
      View teamsLogoFirst = ViewBindings.findChildViewById(rootView, id);
      if (teamsLogoFirst == null) {
        break missingId;
      }

      // Last check; a missing xItem still means the first seven were found.
      id = R.id.xItem;
      View xItem = ViewBindings.findChildViewById(rootView, id);
      if (xItem == null) {
        break missingId;
      }

      // The root is cast to MaterialCardView, so a layout with another root class fails here.
      return new MatchInfoShimmerBinding((MaterialCardView) rootView, header, linearLayout2,
          p1Item, p2Item, subBtn, teamsLogo, teamsLogoFirst, xItem);
    }
    // Reached only through a break; the message carries the full resource name of the first id not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
