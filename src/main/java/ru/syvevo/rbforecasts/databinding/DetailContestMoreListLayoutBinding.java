/*
 * Binds detail_contest_more_list_layout: a ConstraintLayout with a title row (a LinearLayout plus
 * titleListTxt), an all TextView, a RecyclerView named bestList and a ShimmerFrameLayout. Callers
 * inflate it or pass an existing root to bind, which resolves five children by id in a fixed order
 * and throws on the first one missing. All fields are public and final, so the set of bound views
 * is fixed once bind returns.
 */
package ru.syvevo.rbforecasts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class DetailContestMoreListLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView all;

  /**
   * No adapter or layout manager is set here, so callers must supply them before the RecyclerView
   * can show items.
   */
  @NonNull
  public final RecyclerView bestList;

  /**
   * Placeholder view from the imported shimmer library; this class neither starts nor stops its
   * animation.
   */
  @NonNull
  public final ShimmerFrameLayout shimmer;

  @NonNull
  public final LinearLayout title;

  @NonNull
  public final TextView titleListTxt;

  private DetailContestMoreListLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView all, @NonNull RecyclerView bestList, @NonNull ShimmerFrameLayout shimmer,
      @NonNull LinearLayout title, @NonNull TextView titleListTxt) {
    this.rootView = rootView;
    this.all = all;
    this.bestList = bestList;
    this.shimmer = shimmer;
    this.title = title;
    this.titleListTxt = titleListTxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailContestMoreListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailContestMoreListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with parent for layout params but not attached by the inflater; attaching is done
    // below only when attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.detail_contest_more_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailContestMoreListLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Order is all, bestList, shimmer, title, titleListTxt; each lookup runs only if the previous
    // one found its view.
    missingId: {
      id = R.id.all;
      TextView all = ViewBindings.findChildViewById(rootView, id);
      if (all == null) {
        break missingId;
      }

      id = R.id.bestList;
      RecyclerView bestList = ViewBindings.findChildViewById(rootView, id);
      if (bestList == null) {
        break missingId;
      }

      id = R.id.shimmer;
      ShimmerFrameLayout shimmer = ViewBindings.findChildViewById(rootView, id);
      if (shimmer == null) {
        break missingId;
      }

      id = R.id.title;
      LinearLayout title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.titleListTxt;
      TextView titleListTxt = ViewBindings.findChildViewById(rootView, id);
      if (titleListTxt == null) {
        break missingId;
      }

      // The cast needs the layout root to be a ConstraintLayout, otherwise ClassCastException is
      // thrown.
      return new DetailContestMoreListLayoutBinding((ConstraintLayout) rootView, all, bestList,
          shimmer, title, titleListTxt);
    }
    // Names the first missing id; for example, a layout lacking bestList reports ":id/bestList"
    // even if shimmer is missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
