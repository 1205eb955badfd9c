/*
 * Holds typed references to the show_more_item_layout resource: two child views found by ID plus
 * the root ConstraintLayout itself. Both inflate overloads end in bind, which throws with the
 * resource name of the first missing ID and otherwise builds the instance.
 */
package ru.syvevo.rbforecasts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.syvevo.rbforecasts.R;

public final class ShowMoreItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView icArrowBottom;

  /**
   * The same object as rootView, not a separate child; bind takes it from the root instead of
   * looking it up.
   */
  @NonNull
  public final ConstraintLayout matchContainer;

  @NonNull
  public final AppCompatTextView showMoreTv;

  private ShowMoreItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView icArrowBottom, @NonNull ConstraintLayout matchContainer,
      @NonNull AppCompatTextView showMoreTv) {
    this.rootView = rootView;
    this.icArrowBottom = icArrowBottom;
    this.matchContainer = matchContainer;
    this.showMoreTv = showMoreTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShowMoreItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShowMoreItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.show_more_item_layout, parent, false);
    // As with the other overload, passing true with a null parent throws NullPointerException at
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShowMoreItemLayoutBinding bind(@NonNull View rootView) {
    // Any missing child leaves the block with its ID kept in id.
    int id;
    missingId: {
      id = R.id.icArrowBottom;
      AppCompatImageView icArrowBottom = ViewBindings.findChildViewById(rootView, id);
      if (icArrowBottom == null) {
        break missingId;
      }

      // The cast sits between the two lookups. A root of another type therefore throws
      // ClassCastException here, before showMoreTv is checked, and matchContainer and getRoot()
      // always return the same object.
      ConstraintLayout matchContainer = (ConstraintLayout) rootView;

      id = R.id.showMoreTv;
      AppCompatTextView showMoreTv = ViewBindings.findChildViewById(rootView, id);
      if (showMoreTv == null) {
        break missingId;
      }

      return new ShowMoreItemLayoutBinding((ConstraintLayout) rootView, icArrowBottom,
          matchContainer, showMoreTv);
    }
    // id still holds the lookup that failed; for example, R.id.showMoreTv when only the text view
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
