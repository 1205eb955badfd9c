/*
 * Binds the graph_info_hockey_missed_penalty layout: a frame with a count text and two images,
 * iconImg and iconOkImg. Inflation produces the root and then calls bind, which resolves the three
 * children in a fixed order. bind stops at the first one absent and throws a NullPointerException
 * carrying that child's resource name. Every field of a returned binding is therefore non-null,
 * and container is the same object as the root.
 */
package ru.syvevo.rbforecasts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.syvevo.rbforecasts.R;

public final class GraphInfoHockeyMissedPenaltyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final AppCompatTextView countTv;

  @NonNull
  public final AppCompatImageView iconImg;

  @NonNull
  public final AppCompatImageView iconOkImg;

  private GraphInfoHockeyMissedPenaltyBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout container, @NonNull AppCompatTextView countTv,
      @NonNull AppCompatImageView iconImg, @NonNull AppCompatImageView iconOkImg) {
    this.rootView = rootView;
    this.container = container;
    this.countTv = countTv;
    this.iconImg = iconImg;
    this.iconOkImg = iconOkImg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GraphInfoHockeyMissedPenaltyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GraphInfoHockeyMissedPenaltyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is called with attachToParent set to false even when the caller asks for attachment.
    // That way the returned view is the layout root that bind expects. Attaching afterwards with
    // addView gives the same final tree.
    View root = inflater.inflate(R.layout.graph_info_hockey_missed_penalty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GraphInfoHockeyMissedPenaltyBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the error below with its id.
    int id;
    // The lookups run in the order countTv, iconImg, iconOkImg. If only iconOkImg is absent, the
    // first two succeed, id is left at iconOkImg, and the break reports that name.
    missingId: {
      // The root itself is the container. A top element of any type other than FrameLayout fails
      // this cast with a ClassCastException before any child is searched.
      FrameLayout container = (FrameLayout) rootView;

      id = R.id.countTv;
      AppCompatTextView countTv = ViewBindings.findChildViewById(rootView, id);
      if (countTv == null) {
        break missingId;
      }

      id = R.id.iconImg;
      AppCompatImageView iconImg = ViewBindings.findChildViewById(rootView, id);
      if (iconImg == null) {
        break missingId;
      }

      id = R.id.iconOkImg;
      AppCompatImageView iconOkImg = ViewBindings.findChildViewById(rootView, id);
      if (iconOkImg == null) {
        break missingId;
      }

      return new GraphInfoHockeyMissedPenaltyBinding((FrameLayout) rootView, container, countTv,
          iconImg, iconOkImg);
    }
    // This point is reached only through a break, so id always names the child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
