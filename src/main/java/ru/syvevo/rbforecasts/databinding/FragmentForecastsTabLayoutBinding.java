/*
 * Binds the views of the fragment_forecasts_tab_layout layout, whose root is an
 * SSPullToRefreshLayout, to typed fields. Both inflate overloads end in bind, which looks up each
 * required child in order and throws a NullPointerException naming the first id it cannot find.
 * The root itself is taken by cast rather than by lookup.
 */
package ru.syvevo.rbforecasts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.simform.refresh.SSPullToRefreshLayout;

import ru.syvevo.rbforecasts.R;

public final class FragmentForecastsTabLayoutBinding implements ViewBinding {
  @NonNull
  private final SSPullToRefreshLayout rootView;

  @NonNull
  public final AppCompatTextView emptyHeader;

  @NonNull
  public final AppCompatTextView emptyMessage;

  @NonNull
  public final LinearLayoutCompat emptySearchContainer;

  @NonNull
  public final RecyclerView forecastsRv;

  @NonNull
  public final ShimmerFrameLayout forecastsRvShimmer;

  /**
   * Same object as rootView: bind assigns the root itself here, so the refresh container is
   * exposed both as this public field and through getRoot.
   */
  @NonNull
  public final SSPullToRefreshLayout refreshLayout;

  @NonNull
  public final AppCompatTextView seeForecastsBtn;

  private FragmentForecastsTabLayoutBinding(@NonNull SSPullToRefreshLayout rootView,
      @NonNull AppCompatTextView emptyHeader, @NonNull AppCompatTextView emptyMessage,
      @NonNull LinearLayoutCompat emptySearchContainer, @NonNull RecyclerView forecastsRv,
      @NonNull ShimmerFrameLayout forecastsRvShimmer,
      @NonNull SSPullToRefreshLayout refreshLayout, @NonNull AppCompatTextView seeForecastsBtn) {
    this.rootView = rootView;
    this.emptyHeader = emptyHeader;
    this.emptyMessage = emptyMessage;
    this.emptySearchContainer = emptySearchContainer;
    this.forecastsRv = forecastsRv;
    this.forecastsRvShimmer = forecastsRvShimmer;
    this.refreshLayout = refreshLayout;
    this.seeForecastsBtn = seeForecastsBtn;
  }

  @Override
  @NonNull
  public SSPullToRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentForecastsTabLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentForecastsTabLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the parent only supplies layout params, and attaching is done
    // by addView below, which throws a NullPointerException if parent is null while attachToParent
    // is true.
    View root = inflater.inflate(R.layout.fragment_forecasts_tab_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentForecastsTabLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each failing lookup breaks out with id still naming the view not found; the code after the
    // block runs only in that case.
    missingId: {
      id = R.id.emptyHeader;
      AppCompatTextView emptyHeader = ViewBindings.findChildViewById(rootView, id);
      if (emptyHeader == null) {
        break missingId;
      }

      id = R.id.emptyMessage;
      AppCompatTextView emptyMessage = ViewBindings.findChildViewById(rootView, id);
      if (emptyMessage == null) {
        break missingId;
      }

      id = R.id.emptySearchContainer;
      LinearLayoutCompat emptySearchContainer = ViewBindings.findChildViewById(rootView, id);
      if (emptySearchContainer == null) {
        break missingId;
      }

      id = R.id.forecastsRv;
      RecyclerView forecastsRv = ViewBindings.findChildViewById(rootView, id);
      if (forecastsRv == null) {
        break missingId;
      }

      id = R.id.forecastsRvShimmer;
      ShimmerFrameLayout forecastsRvShimmer = ViewBindings.findChildViewById(rootView, id);
      if (forecastsRvShimmer == null) {
        break missingId;
      }

      // The refresh layout is the root view itself, so it is cast instead of looked up as a child;
      // this line leaves id unchanged, and a root of another type fails here with
      // ClassCastException.
      SSPullToRefreshLayout refreshLayout = (SSPullToRefreshLayout) rootView;

      id = R.id.seeForecastsBtn;
      AppCompatTextView seeForecastsBtn = ViewBindings.findChildViewById(rootView, id);
      if (seeForecastsBtn == null) {
        break missingId;
      }

      return new FragmentForecastsTabLayoutBinding((SSPullToRefreshLayout) rootView, emptyHeader,
          emptyMessage, emptySearchContainer, forecastsRv, forecastsRvShimmer, refreshLayout,
          seeForecastsBtn);
    }
    // Converts the id left from the failed lookup to its resource name; for example, a layout
    // lacking seeForecastsBtn yields a message ending in id/seeForecastsBtn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
