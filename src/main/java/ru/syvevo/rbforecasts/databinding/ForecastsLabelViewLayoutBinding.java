/*
 * Binds the forecasts label layout's seven views to typed fields. The static inflate adds the
 * layout's views straight into a caller-supplied parent, then bind looks up each required child
 * beneath that parent and keeps the parent itself as the root. All fields are final and set once
 * in the private constructor, so a binding either holds every view or is never created. A missing
 * view ends in a NullPointerException that names the absent id.
 */
package ru.syvevo.rbforecasts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.tabs.TabLayout;

import ru.syvevo.rbforecasts.R;

public final class ForecastsLabelViewLayoutBinding implements ViewBinding {
  /**
   * The view the children were found under; for bindings made by inflate this is the parent
   * argument itself, not a view created from the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView calendarImg;

  @NonNull
  public final ShimmerFrameLayout chipsShimmer;

  @NonNull
  public final HorizontalScrollView horizontalScrollView;

  @NonNull
  public final AppCompatImageView searchItem;

  @NonNull
  public final ChipGroup sportsChipGroup;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final AppCompatTextView topMatches;

  /**
   * Private so every instance comes from bind, which has already checked each argument for null.
   */
  private ForecastsLabelViewLayoutBinding(@NonNull View rootView,
      @NonNull AppCompatImageView calendarImg, @NonNull ShimmerFrameLayout chipsShimmer,
      @NonNull HorizontalScrollView horizontalScrollView,
      @NonNull AppCompatImageView searchItem, @NonNull ChipGroup sportsChipGroup,
      @NonNull TabLayout tabLayout, @NonNull AppCompatTextView topMatches) {
    this.rootView = rootView;
    this.calendarImg = calendarImg;
    this.chipsShimmer = chipsShimmer;
    this.horizontalScrollView = horizontalScrollView;
    this.searchItem = searchItem;
    this.sportsChipGroup = sportsChipGroup;
    this.tabLayout = tabLayout;
    this.topMatches = topMatches;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Unlike the detached inflaters of other bindings, this one requires the parent, because the
   * layout goes into it at once and is bound through it.
   */
  @NonNull
  public static ForecastsLabelViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation is not enforced at run time, so a null parent is rejected here with the
    // message "parent" rather than failing deeper in inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }

    // With a non-null parent, the two-argument inflate attaches the new views to it; the return
    // value is not needed because bind is handed parent directly.
    inflater.inflate(R.layout.forecasts_label_view_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static ForecastsLabelViewLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this labeled block past the constructor to the error path
    // below; reaching the return means all seven views were found.
    missingId: {
      id = R.id.calendarImg;
      AppCompatImageView calendarImg = ViewBindings.findChildViewById(rootView, id);
      if (calendarImg == null) {
        break missingId;
      }

      id = R.id.chipsShimmer;
      ShimmerFrameLayout chipsShimmer = ViewBindings.findChildViewById(rootView, id);
      if (chipsShimmer == null) {
        break missingId;
      }

      id = R.id.horizontalScrollView;
      HorizontalScrollView horizontalScrollView = ViewBindings.findChildViewById(rootView, id);
      if (horizontalScrollView == null) {
        break missingId;
      }

      id = R.id.searchItem;
      AppCompatImageView searchItem = ViewBindings.findChildViewById(rootView, id);
      if (searchItem == null) {
        break missingId;
      }

      id = R.id.sportsChipGroup;
      ChipGroup sportsChipGroup = ViewBindings.findChildViewById(rootView, id);
      if (sportsChipGroup == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.topMatches;
      AppCompatTextView topMatches = ViewBindings.findChildViewById(rootView, id);
      if (topMatches == null) {
        break missingId;
      }

      return new ForecastsLabelViewLayoutBinding(rootView, calendarImg, chipsShimmer,
          horizontalScrollView, searchItem, sportsChipGroup, tabLayout, topMatches);
    }
    // id still holds the last id tried, so the report names the first missing view in lookup
    // order; e.g. with calendarImg found but chipsShimmer absent, the message ends in the
    // package-qualified name, in the form package:id/chipsShimmer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
