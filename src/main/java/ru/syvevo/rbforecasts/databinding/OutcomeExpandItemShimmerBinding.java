/*
 * Binds the outcome_expand_item_shimmer layout. Its ConstraintLayout root contains three plain
 * View children: extra, icon and name. The root is also exposed a second time as header. bind
 * looks up the three children in order, stops at the first one missing and reports its id.
 * Otherwise it returns a binding whose rootView and header refer to the same object. The inflate
 * overloads create the tree and delegate to bind.
 */
package ru.syvevo.rbforecasts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.syvevo.rbforecasts.R;

public final class OutcomeExpandItemShimmerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View extra;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final View icon;

  @NonNull
  public final View name;

  private OutcomeExpandItemShimmerBinding(@NonNull ConstraintLayout rootView,
      @NonNull View extra, @NonNull ConstraintLayout header, @NonNull View icon,
      @NonNull View name) {
    this.rootView = rootView;
    this.extra = extra;
    this.header = header;
    this.icon = icon;
    this.name = name;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OutcomeExpandItemShimmerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OutcomeExpandItemShimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached. It is attached afterwards only when attachToParent is true.
    View root = inflater.inflate(R.layout.outcome_expand_item_shimmer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OutcomeExpandItemShimmerBinding bind(@NonNull View rootView) {
    // Leaving the block reports the id of the first missing child view.
    int id;
    missingId: {
      // extra is looked up first; if it is absent, the message names R.id.extra before anything
      // else is checked.
      id = R.id.extra;
      View extra = ViewBindings.findChildViewById(rootView, id);
      if (extra == null) {
        break missingId;
      }

      // header involves no lookup: it is the root itself, so id is left unchanged. If the root is
      // not a ConstraintLayout, this cast throws ClassCastException after extra has already been
      // found.
      ConstraintLayout header = (ConstraintLayout) rootView;

      // icon and name follow the same pattern. If icon is missing, id holds R.id.icon at the break
      // and name is never looked up.
      id = R.id.icon;
      View icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.name;
      View name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // The same root object is passed twice, once as rootView and once as header.
      return new OutcomeExpandItemShimmerBinding((ConstraintLayout) rootView, extra, header, icon,
          name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
