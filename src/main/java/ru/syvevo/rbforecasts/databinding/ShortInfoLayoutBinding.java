/*
 * Binds the views of the short_info_layout resource: a FrameLayout root with an info container,
 * two texts and a ShimmerFrameLayout. Either inflate overload creates the tree and passes its root
 * to bind. bind looks up the four children in order and either throws, naming the first missing
 * id, or returns an instance whose public fields point at them.
 */
package ru.syvevo.rbforecasts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import ru.syvevo.rbforecasts.R;

public final class ShortInfoLayoutBinding implements ViewBinding {
  /**
   * FrameLayout returned by getRoot. bind casts the given root to this type, so other root types
   * throw ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout infoContainer;

  @NonNull
  public final TextView infoTv;

  @NonNull
  public final TextView labelTv;

  @NonNull
  public final ShimmerFrameLayout shortInfoItemShimmer;

  private ShortInfoLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout infoContainer, @NonNull TextView infoTv, @NonNull TextView labelTv,
      @NonNull ShimmerFrameLayout shortInfoItemShimmer) {
    this.rootView = rootView;
    this.infoContainer = infoContainer;
    this.infoTv = infoTv;
    this.labelTv = labelTv;
    this.shortInfoItemShimmer = shortInfoItemShimmer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShortInfoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShortInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching lets a non-null parent set the root's layout parameters. The
    // root is then added by hand, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.short_info_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShortInfoLayoutBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      // The id info_container fills the field infoContainer, so an error from this lookup shows
      // the resource name, not the field name.
      id = R.id.info_container;
      LinearLayout infoContainer = ViewBindings.findChildViewById(rootView, id);
      if (infoContainer == null) {
        break missingId;
      }

      id = R.id.infoTv;
      TextView infoTv = ViewBindings.findChildViewById(rootView, id);
      if (infoTv == null) {
        break missingId;
      }

      id = R.id.labelTv;
      TextView labelTv = ViewBindings.findChildViewById(rootView, id);
      if (labelTv == null) {
        break missingId;
      }

      id = R.id.shortInfoItemShimmer;
      ShimmerFrameLayout shortInfoItemShimmer = ViewBindings.findChildViewById(rootView, id);
      if (shortInfoItemShimmer == null) {
        break missingId;
      }

      return new ShortInfoLayoutBinding((FrameLayout) rootView, infoContainer, infoTv, labelTv,
          shortInfoItemShimmer);
    }
    // id keeps the first failed lookup, for example R.id.labelTv when infoContainer and infoTv
    // were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
