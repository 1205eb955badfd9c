/*
 * Holds typed references to the views of bookmakers_detail_list_bonuses. inflate creates the tree
 * and hands its root to bind. bind checks that every required child exists, then stores them with
 * the root in one immutable object. A layout whose IDs no longer match these lookups fails at bind
 * time with the name of the first missing ID, rather than later with a null field.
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

public final class BookmakersDetailListBonusesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView bestList;

  @NonNull
  public final ShimmerFrameLayout bestListShimmer;

  /**
   * Same object as rootView: bind assigns the cast root here instead of finding a child.
   */
  @NonNull
  public final ConstraintLayout blockBonuses;

  @NonNull
  public final ImageView iconFire;

  @NonNull
  public final LinearLayout titleBestBonuses;

  @NonNull
  public final TextView titleListBonuses;

  private BookmakersDetailListBonusesBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView bestList, @NonNull ShimmerFrameLayout bestListShimmer,
      @NonNull ConstraintLayout blockBonuses, @NonNull ImageView iconFire,
      @NonNull LinearLayout titleBestBonuses, @NonNull TextView titleListBonuses) {
    this.rootView = rootView;
    this.bestList = bestList;
    this.bestListShimmer = bestListShimmer;
    this.blockBonuses = blockBonuses;
    this.iconFire = iconFire;
    this.titleBestBonuses = titleBestBonuses;
    this.titleListBonuses = titleListBonuses;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BookmakersDetailListBonusesBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attach. The root's layout_ attributes get no container to
    // resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookmakersDetailListBonusesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the returned view is the layout's own root. When attachToParent is
    // true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.bookmakers_detail_list_bonuses, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookmakersDetailListBonusesBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its ID, which is reported below.
    int id;
    // Lookups run in field order, and id is updated before each one. A missing iconFire, for
    // instance, skips the later title_best_bonuses and titleListBonuses lookups and leaves id as
    // R.id.iconFire for the report.
    missingId: {
      id = R.id.bestList;
      RecyclerView bestList = ViewBindings.findChildViewById(rootView, id);
      if (bestList == null) {
        break missingId;
      }

      id = R.id.bestListShimmer;
      ShimmerFrameLayout bestListShimmer = ViewBindings.findChildViewById(rootView, id);
      if (bestListShimmer == null) {
        break missingId;
      }

      // Cast, not looked up, so it cannot trigger the missing-view exception; a root of another
      // type throws ClassCastException.
      ConstraintLayout blockBonuses = (ConstraintLayout) rootView;

      id = R.id.iconFire;
      ImageView iconFire = ViewBindings.findChildViewById(rootView, id);
      if (iconFire == null) {
        break missingId;
      }

      // The resource ID uses snake case while the field is camelCase. Renaming the ID in the
      // layout must be matched here.
      id = R.id.title_best_bonuses;
      LinearLayout titleBestBonuses = ViewBindings.findChildViewById(rootView, id);
      if (titleBestBonuses == null) {
        break missingId;
      }

      id = R.id.titleListBonuses;
      TextView titleListBonuses = ViewBindings.findChildViewById(rootView, id);
      if (titleListBonuses == null) {
        break missingId;
      }

      return new BookmakersDetailListBonusesBinding((ConstraintLayout) rootView, bestList,
          bestListShimmer, blockBonuses, iconFire, titleBestBonuses, titleListBonuses);
    }
    // The thrown NullPointerException carries the resource name, for example ending in
    // id/iconFire, instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
