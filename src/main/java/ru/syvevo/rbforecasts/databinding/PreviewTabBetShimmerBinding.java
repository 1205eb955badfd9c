/*
 * Holds typed references to the views of the preview_tab_bet_shimmer layout, whose root is a
 * MaterialCardView. Either inflate overload builds the view tree and hands its root to bind, which
 * looks up five child views by id in a fixed order and builds the binding. A caller that already
 * has an inflated view can call bind directly. Every reference is final and set once, so a binding
 * always points at the view tree it was built from.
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

public final class PreviewTabBetShimmerBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final View header;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final View p1Item;

  @NonNull
  public final View p2Item;

  @NonNull
  public final View xItem;

  private PreviewTabBetShimmerBinding(@NonNull MaterialCardView rootView, @NonNull View header,
      @NonNull LinearLayout linearLayout2, @NonNull View p1Item, @NonNull View p2Item,
      @NonNull View xItem) {
    this.rootView = rootView;
    this.header = header;
    this.linearLayout2 = linearLayout2;
    this.p1Item = p1Item;
    this.p2Item = p2Item;
    this.xItem = xItem;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PreviewTabBetShimmerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached; the caller must add it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreviewTabBetShimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attachment
    // is done by hand below. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.preview_tab_bet_shimmer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreviewTabBetShimmerBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id currently being searched for, so after a break it names the first
    // view not found. For example, if header exists but linearLayout2 does not, the exception
    // names linearLayout2 and the remaining three lookups never run.
    missingId: {
      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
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

      id = R.id.xItem;
      View xItem = ViewBindings.findChildViewById(rootView, id);
      if (xItem == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view given to bind is not a MaterialCardView.
      return new PreviewTabBetShimmerBinding((MaterialCardView) rootView, header, linearLayout2,
          p1Item, p2Item, xItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
