/*
 * Holds direct references to the views of the fragment_bonus_single_bonuses layout: two
 * RecyclerView lists, a ShimmerFrameLayout placeholder for each list, a title row with an icon,
 * and a title text. inflate builds the view tree from the layout resource and passes its root to
 * bind. bind looks up each child by ID and throws as soon as one is absent, so a caller gets
 * either a binding with every field set or an exception. blockBonuses and the private root are the
 * same ConstraintLayout object.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import ru.syvevo.rbforecasts.R;

public final class FragmentBonusSingleBonusesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView bestList;

  @NonNull
  public final RecyclerView bkList;

  @NonNull
  public final ConstraintLayout blockBonuses;

  @NonNull
  public final ShimmerFrameLayout bonusBestListShimmer;

  @NonNull
  public final ShimmerFrameLayout bonusBkListShimmer;

  @NonNull
  public final ImageView iconFire;

  @NonNull
  public final LinearLayout titleBestBonuses;

  @NonNull
  public final TextView titleBkBonuses;

  private FragmentBonusSingleBonusesBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView bestList, @NonNull RecyclerView bkList,
      @NonNull ConstraintLayout blockBonuses, @NonNull ShimmerFrameLayout bonusBestListShimmer,
      @NonNull ShimmerFrameLayout bonusBkListShimmer, @NonNull ImageView iconFire,
      @NonNull LinearLayout titleBestBonuses, @NonNull TextView titleBkBonuses) {
    this.rootView = rootView;
    this.bestList = bestList;
    this.bkList = bkList;
    this.blockBonuses = blockBonuses;
    this.bonusBestListShimmer = bonusBestListShimmer;
    this.bonusBkListShimmer = bonusBkListShimmer;
    this.iconFire = iconFire;
    this.titleBestBonuses = titleBestBonuses;
    this.titleBkBonuses = titleBkBonuses;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBonusSingleBonusesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBonusSingleBonusesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets LayoutParams that suit that parent, but attachToRoot
    // is false and attaching is done by hand below. parent must be non-null whenever
    // attachToParent is true, or addView fails on null.
    View root = inflater.inflate(R.layout.fragment_bonus_single_bonuses, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so a missing view is reported only after the root has already
    // been added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentBonusSingleBonusesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so a break leaves it holding the ID that failed. Lookups run
    // in declaration order, and only the first missing view is reported even if several are
    // absent.
    missingId: {
      id = R.id.bestList;
      RecyclerView bestList = ViewBindings.findChildViewById(rootView, id);
      if (bestList == null) {
        break missingId;
      }

      id = R.id.bkList;
      RecyclerView bkList = ViewBindings.findChildViewById(rootView, id);
      if (bkList == null) {
        break missingId;
      }

      // No lookup here: the root itself is cast. A root that is not a ConstraintLayout raises
      // ClassCastException instead of the missing-view exception.
      ConstraintLayout blockBonuses = (ConstraintLayout) rootView;

      id = R.id.bonusBestListShimmer;
      ShimmerFrameLayout bonusBestListShimmer = ViewBindings.findChildViewById(rootView, id);
      if (bonusBestListShimmer == null) {
        break missingId;
      }

      id = R.id.bonusBkListShimmer;
      ShimmerFrameLayout bonusBkListShimmer = ViewBindings.findChildViewById(rootView, id);
      if (bonusBkListShimmer == null) {
        break missingId;
      }

      id = R.id.icon_fire;
      ImageView iconFire = ViewBindings.findChildViewById(rootView, id);
      if (iconFire == null) {
        break missingId;
      }

      id = R.id.title_best_bonuses;
      LinearLayout titleBestBonuses = ViewBindings.findChildViewById(rootView, id);
      if (titleBestBonuses == null) {
        break missingId;
      }

      id = R.id.titleBkBonuses;
      TextView titleBkBonuses = ViewBindings.findChildViewById(rootView, id);
      if (titleBkBonuses == null) {
        break missingId;
      }

      return new FragmentBonusSingleBonusesBinding((ConstraintLayout) rootView, bestList, bkList,
          blockBonuses, bonusBestListShimmer, bonusBkListShimmer, iconFire, titleBestBonuses,
          titleBkBonuses);
    }
    // getResourceName turns the numeric ID into its package:type/name text, so the message names
    // the absent view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
