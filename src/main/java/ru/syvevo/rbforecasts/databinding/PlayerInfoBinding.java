/*
 * Gives typed access to the player_info layout: a LinearLayout root, two nested LinearLayouts and
 * two TextViews, half and score. bind resolves the four children by id in the order container,
 * half, half_container, score, and builds the binding only when all four are found. inflate
 * creates the layout and then calls bind.
 */
package ru.syvevo.rbforecasts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.syvevo.rbforecasts.R;

public final class PlayerInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView half;

  /**
   * Bound from the id half_container; the field name drops the underscore, so code and layout
   * spell it differently.
   */
  @NonNull
  public final LinearLayout halfContainer;

  @NonNull
  public final TextView score;

  private PlayerInfoBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
      @NonNull TextView half, @NonNull LinearLayout halfContainer, @NonNull TextView score) {
    this.rootView = rootView;
    this.container = container;
    this.half = half;
    this.halfContainer = halfContainer;
    this.score = score;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; the later addView does the attaching and fails on a
    // null parent.
    View root = inflater.inflate(R.layout.player_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A null from any lookup breaks out with id set to that lookup. For example, a layout without
    // score passes the first three lookups and reports score.
    missingId: {
      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.half;
      TextView half = ViewBindings.findChildViewById(rootView, id);
      if (half == null) {
        break missingId;
      }

      id = R.id.half_container;
      LinearLayout halfContainer = ViewBindings.findChildViewById(rootView, id);
      if (halfContainer == null) {
        break missingId;
      }

      id = R.id.score;
      TextView score = ViewBindings.findChildViewById(rootView, id);
      if (score == null) {
        break missingId;
      }

      // Only the children are checked for null; the root is cast directly and throws
      // ClassCastException if it is not a LinearLayout.
      return new PlayerInfoBinding((LinearLayout) rootView, container, half, halfContainer, score);
    }
    // Builds the message from the id left by the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
