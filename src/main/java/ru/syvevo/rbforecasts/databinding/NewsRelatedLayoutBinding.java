/*
 * Wraps the inflated news_related_layout tree so callers reach its RecyclerView through a typed
 * field instead of calling findViewById. Both inflate overloads build the tree from the layout
 * resource and pass its root to bind. bind finds the related_recycler child, casts the root to
 * LinearLayout and returns the binding, or throws if the child is absent. Code that already holds
 * an inflated view can call bind directly.
 */
package ru.syvevo.rbforecasts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.syvevo.rbforecasts.R;

public final class NewsRelatedLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView relatedRecycler;

  private NewsRelatedLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView relatedRecycler) {
    this.rootView = rootView;
    this.relatedRecycler = relatedRecycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsRelatedLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsRelatedLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attach set to false, so a non-null parent only supplies
    // layout parameters. The view is then added by hand only when attachToParent is true, so bind
    // always receives the root of the new layout.
    View root = inflater.inflate(R.layout.news_related_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsRelatedLayoutBinding bind(@NonNull View rootView) {
    // Leaving the block reports the id of the first missing child view.
    int id;
    missingId: {
      // If related_recycler is absent, the break leaves id holding R.id.related_recycler, and the
      // exception message names that resource.
      id = R.id.related_recycler;
      RecyclerView relatedRecycler = ViewBindings.findChildViewById(rootView, id);
      if (relatedRecycler == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException if the root of the layout is another
      // view type. That failure is separate from the missing-view exception below.
      return new NewsRelatedLayoutBinding((LinearLayout) rootView, relatedRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
