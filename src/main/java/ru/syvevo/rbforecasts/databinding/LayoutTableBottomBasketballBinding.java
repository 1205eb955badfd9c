/*
 * Keeps the four text views of the layout_table_bottom_basketball layout, found once so callers
 * can set their text directly. inflate builds the layout and passes its root to bind, or bind can
 * be called on a view that already exists. bind checks the four IDs in order and throws on the
 * first one that is missing, so a returned object always has all four fields set.
 */
package ru.syvevo.rbforecasts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.syvevo.rbforecasts.R;

public final class LayoutTableBottomBasketballBinding implements ViewBinding {
  /**
   * Typed LinearLayoutCompat because bind casts the given view to it; a root of another type fails
   * with ClassCastException.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView allGamesTv;

  @NonNull
  public final AppCompatTextView lossesTv;

  @NonNull
  public final AppCompatTextView ppTv;

  @NonNull
  public final AppCompatTextView winsTv;

  private LayoutTableBottomBasketballBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView allGamesTv, @NonNull AppCompatTextView lossesTv,
      @NonNull AppCompatTextView ppTv, @NonNull AppCompatTextView winsTv) {
    this.rootView = rootView;
    this.allGamesTv = allGamesTv;
    this.lossesTv = lossesTv;
    this.ppTv = ppTv;
    this.winsTv = winsTv;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTableBottomBasketballBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTableBottomBasketballBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters, but attaching waits for the explicit addView below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_table_bottom_basketball, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTableBottomBasketballBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block to the error path with id still set to the view
    // that was not found; only full success returns from inside.
    missingId: {
      id = R.id.allGamesTv;
      AppCompatTextView allGamesTv = ViewBindings.findChildViewById(rootView, id);
      if (allGamesTv == null) {
        break missingId;
      }

      id = R.id.lossesTv;
      AppCompatTextView lossesTv = ViewBindings.findChildViewById(rootView, id);
      if (lossesTv == null) {
        break missingId;
      }

      id = R.id.ppTv;
      AppCompatTextView ppTv = ViewBindings.findChildViewById(rootView, id);
      if (ppTv == null) {
        break missingId;
      }

      id = R.id.winsTv;
      AppCompatTextView winsTv = ViewBindings.findChildViewById(rootView, id);
      if (winsTv == null) {
        break missingId;
      }

      // Reached only when all four views were found, so every constructor argument is non-null.
      return new LayoutTableBottomBasketballBinding((LinearLayoutCompat) rootView, allGamesTv,
          lossesTv, ppTv, winsTv);
    }
    // Converts the recorded ID to its resource name for the message, so a missing ppTv is reported
    // by its full resource name rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
