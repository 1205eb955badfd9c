/*
 * Binds the statistics_tab_shimmer layout, whose MaterialCardView root holds one required child
 * view, header. The inflate overloads inflate the layout and pass the root to bind, which either
 * returns the binding or throws naming the header id when that view is absent.
 */
package ru.syvevo.rbforecasts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import ru.syvevo.rbforecasts.R;

@SuppressWarnings("unused")
public final class StatisticsTabShimmerBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Typed as plain View, so any view class carrying this id satisfies the lookup.
   */
  @NonNull
  public final View header;

  private StatisticsTabShimmerBinding(@NonNull MaterialCardView rootView, @NonNull View header) {
    this.rootView = rootView;
    this.header = header;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static StatisticsTabShimmerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StatisticsTabShimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, with parent used only for layout params; the addView below attaches it
    // when asked.
    View root = inflater.inflate(R.layout.statistics_tab_shimmer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StatisticsTabShimmerBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, the only id this block can report is R.id.header.
    missingId: {
      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      // The cast requires the layout root to be a MaterialCardView; any other root fails here with
      // ClassCastException.
      return new StatisticsTabShimmerBinding((MaterialCardView) rootView, header);
    }
    // Turns R.id.header into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
