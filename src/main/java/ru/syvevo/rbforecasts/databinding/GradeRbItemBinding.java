/*
 * Binds the grade_rb_item layout, a LinearLayout root holding a progress bar and a title text, and
 * exposes both children as final fields. Either inflate overload inflates unattached and hands the
 * root to bind. bind fetches progressItem, then titleItem, and throws naming the first id it
 * cannot find.
 */
package ru.syvevo.rbforecasts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.syvevo.rbforecasts.R;

public final class GradeRbItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar progressItem;

  @NonNull
  public final TextView titleItem;

  private GradeRbItemBinding(@NonNull LinearLayout rootView, @NonNull ProgressBar progressItem,
      @NonNull TextView titleItem) {
    this.rootView = rootView;
    this.progressItem = progressItem;
    this.titleItem = titleItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GradeRbItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the item gets no parent-derived LayoutParams. The three-argument overload
    // supplies them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GradeRbItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred so that bind receives the inflated LinearLayout itself. When
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.grade_rb_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GradeRbItemBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first child view that was not found.
    int id;
    missingId: {
      id = R.id.progressItem;
      ProgressBar progressItem = ViewBindings.findChildViewById(rootView, id);
      if (progressItem == null) {
        break missingId;
      }

      id = R.id.titleItem;
      TextView titleItem = ViewBindings.findChildViewById(rootView, id);
      if (titleItem == null) {
        break missingId;
      }

      // The root is cast without a check, so a root that is not a LinearLayout throws
      // ClassCastException after both lookups have succeeded.
      return new GradeRbItemBinding((LinearLayout) rootView, progressItem, titleItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
