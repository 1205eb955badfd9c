/*
 * Wraps an inflated fragment_preview_tab view tree and holds typed references to its required
 * child views, so callers do not repeat lookups. Both inflate overloads pass into bind. bind finds
 * each child by ID under the root, then either builds the binding through the private constructor
 * or throws, naming the first ID it could not find. The root is a pull-to-refresh layout and also
 * serves as refreshLayout. The bonus item is an included layout, exposed through its own nested
 * binding.
 */
package ru.syvevo.rbforecasts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.simform.refresh.SSPullToRefreshLayout;

import ru.syvevo.rbforecasts.R;
import ru.syvevo.rbforecasts.customviews.coefficient.CoefficientView;
import ru.syvevo.rbforecasts.customviews.event.previewtab.BasicInfoView;
import ru.syvevo.rbforecasts.customviews.event.previewtab.TennisInfoView;
import ru.syvevo.rbforecasts.customviews.htmlcontent.HtmlContentView;

public final class FragmentPreviewTabBinding implements ViewBinding {
  /**
   * Same object as refreshLayout, because bind casts the root itself for both, so getRoot() and
   * refreshLayout can be used interchangeably.
   */
  @NonNull
  private final SSPullToRefreshLayout rootView;

  @NonNull
  public final BasicInfoView basicInfo;

  @NonNull
  public final ShimmerFrameLayout basicInfoShimmer;

  @NonNull
  public final AppCompatTextView betHeader;

  @NonNull
  public final TextView bonusEasyStart;

  @NonNull
  public final LinearLayout bonusView;

  @NonNull
  public final ConstraintLayout coefficientView;

  @NonNull
  public final NestedScrollView container;

  @NonNull
  public final HtmlContentView containerContent;

  @NonNull
  public final CoefficientView firstBookmaker;

  /**
   * Nested binding for an included layout; the included views are reached through this object's
   * fields, not directly on this class.
   */
  @NonNull
  public final PreviewTabBonusItemBinding previewTabBonusItem;

  @NonNull
  public final TextView previewTitle;

  @NonNull
  public final SSPullToRefreshLayout refreshLayout;

  @NonNull
  public final CoefficientView secondBookmaker;

  @NonNull
  public final TennisInfoView tennisInfo;

  @NonNull
  public final CoefficientView thirdBookmaker;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so each argument is non-null
   * when it is stored.
   */
  private FragmentPreviewTabBinding(@NonNull SSPullToRefreshLayout rootView,
      @NonNull BasicInfoView basicInfo, @NonNull ShimmerFrameLayout basicInfoShimmer,
      @NonNull AppCompatTextView betHeader, @NonNull TextView bonusEasyStart,
      @NonNull LinearLayout bonusView, @NonNull ConstraintLayout coefficientView,
      @NonNull NestedScrollView container, @NonNull HtmlContentView containerContent,
      @NonNull CoefficientView firstBookmaker,
      @NonNull PreviewTabBonusItemBinding previewTabBonusItem, @NonNull TextView previewTitle,
      @NonNull SSPullToRefreshLayout refreshLayout, @NonNull CoefficientView secondBookmaker,
      @NonNull TennisInfoView tennisInfo, @NonNull CoefficientView thirdBookmaker) {
    this.rootView = rootView;
    this.basicInfo = basicInfo;
    this.basicInfoShimmer = basicInfoShimmer;
    this.betHeader = betHeader;
    this.bonusEasyStart = bonusEasyStart;
    this.bonusView = bonusView;
    this.coefficientView = coefficientView;
    this.container = container;
    this.containerContent = containerContent;
    this.firstBookmaker = firstBookmaker;
    this.previewTabBonusItem = previewTabBonusItem;
    this.previewTitle = previewTitle;
    this.refreshLayout = refreshLayout;
    this.secondBookmaker = secondBookmaker;
    this.tennisInfo = tennisInfo;
    this.thirdBookmaker = thirdBookmaker;
  }

  @Override
  @NonNull
  public SSPullToRefreshLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut that inflates with no parent and no attachment, so the root's layout_ attributes get
   * no parent to build LayoutParams from.
   */
  @NonNull
  public static FragmentPreviewTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since the root is added to it directly.
   */
  @NonNull
  public static FragmentPreviewTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build LayoutParams from parent while still
    // returning the inflated root. With true it would return parent instead, and bind would then
    // search the wrong view.
    View root = inflater.inflate(R.layout.fragment_preview_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The returned binding's getRoot() is the view just inflated, whether or not it was attached.
    return bind(root);
  }

  /**
   * Works on any already inflated fragment_preview_tab tree as well as from inflate. Children are
   * matched only below rootView, and rootView must be the layout's SSPullToRefreshLayout.
   */
  @NonNull
  public static FragmentPreviewTabBinding bind(@NonNull View rootView) {
    // Required child views are looked up in turn; the first missing one is reported by name.
    int id;
    // Each failed lookup breaks out of this block with id still set to the ID that failed;
    // reaching the return means every view was found.
    missingId: {
      id = R.id.basic_info;
      BasicInfoView basicInfo = ViewBindings.findChildViewById(rootView, id);
      if (basicInfo == null) {
        break missingId;
      }

      id = R.id.basic_info_shimmer;
      ShimmerFrameLayout basicInfoShimmer = ViewBindings.findChildViewById(rootView, id);
      if (basicInfoShimmer == null) {
        break missingId;
      }

      id = R.id.bet_header;
      AppCompatTextView betHeader = ViewBindings.findChildViewById(rootView, id);
      if (betHeader == null) {
        break missingId;
      }

      id = R.id.bonus_easy_start;
      TextView bonusEasyStart = ViewBindings.findChildViewById(rootView, id);
      if (bonusEasyStart == null) {
        break missingId;
      }

      id = R.id.bonus_view;
      LinearLayout bonusView = ViewBindings.findChildViewById(rootView, id);
      if (bonusView == null) {
        break missingId;
      }

      id = R.id.coefficient_view;
      ConstraintLayout coefficientView = ViewBindings.findChildViewById(rootView, id);
      if (coefficientView == null) {
        break missingId;
      }

      id = R.id.container;
      NestedScrollView container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.containerContent;
      HtmlContentView containerContent = ViewBindings.findChildViewById(rootView, id);
      if (containerContent == null) {
        break missingId;
      }

      id = R.id.firstBookmaker;
      CoefficientView firstBookmaker = ViewBindings.findChildViewById(rootView, id);
      if (firstBookmaker == null) {
        break missingId;
      }

      id = R.id.preview_tab_bonus_item;
      View previewTabBonusItem = ViewBindings.findChildViewById(rootView, id);
      if (previewTabBonusItem == null) {
        break missingId;
      }
      // An exception from the nested bind leaves this method at once, before the remaining lookups
      // run.
      PreviewTabBonusItemBinding binding_previewTabBonusItem = PreviewTabBonusItemBinding.bind(previewTabBonusItem);

      id = R.id.preview_title;
      TextView previewTitle = ViewBindings.findChildViewById(rootView, id);
      if (previewTitle == null) {
        break missingId;
      }

      // The root is cast here rather than found by ID. A root of any other type fails with
      // ClassCastException at this step, before the three lookups below are reached.
      SSPullToRefreshLayout refreshLayout = (SSPullToRefreshLayout) rootView;

      id = R.id.secondBookmaker;
      CoefficientView secondBookmaker = ViewBindings.findChildViewById(rootView, id);
      if (secondBookmaker == null) {
        break missingId;
      }

      id = R.id.tennis_info;
      TennisInfoView tennisInfo = ViewBindings.findChildViewById(rootView, id);
      if (tennisInfo == null) {
        break missingId;
      }

      id = R.id.thirdBookmaker;
      CoefficientView thirdBookmaker = ViewBindings.findChildViewById(rootView, id);
      if (thirdBookmaker == null) {
        break missingId;
      }

      // The root is cast again for the private rootView field, which gives the same object as
      // refreshLayout.
      return new FragmentPreviewTabBinding((SSPullToRefreshLayout) rootView, basicInfo,
          basicInfoShimmer, betHeader, bonusEasyStart, bonusView, coefficientView, container,
          containerContent, firstBookmaker, binding_previewTabBonusItem, previewTitle, refreshLayout,
          secondBookmaker, tennisInfo, thirdBookmaker);
    }
    // Turns the failing ID into its package-qualified resource name; for example, a missing
    // tennis_info view gives a message ending in the app package followed by :id/tennis_info.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
