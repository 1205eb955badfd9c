/*
 * Binds the R.layout.toolbar_standard hierarchy, a ConstraintLayout root with three
 * AppCompatImageView items, an AppCompatTextView iconBadge and an AppCompatTextView title. The
 * inflate overloads end in bind after optional attachment. bind resolves the five children in a
 * fixed order and returns a holder only when all exist; otherwise it throws, naming the id that
 * failed first.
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

public final class ToolbarStandardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView firstItem;

  @NonNull
  public final AppCompatTextView iconBadge;

  @NonNull
  public final AppCompatImageView secondItem;

  @NonNull
  public final AppCompatImageView thirdItem;

  @NonNull
  public final AppCompatTextView title;

  /**
   * The constructor is private, so bind is the only way to get an instance, and bind passes only
   * non-null views.
   */
  private ToolbarStandardBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView firstItem, @NonNull AppCompatTextView iconBadge,
      @NonNull AppCompatImageView secondItem, @NonNull AppCompatImageView thirdItem,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.firstItem = firstItem;
    this.iconBadge = iconBadge;
    this.secondItem = secondItem;
    this.thirdItem = thirdItem;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarStandardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarStandardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent gives the root matching layout params while false leaves it unattached.
    // addView is the only attach step and needs a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.toolbar_standard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarStandardBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    missingId: {
      id = R.id.firstItem;
      AppCompatImageView firstItem = ViewBindings.findChildViewById(rootView, id);
      if (firstItem == null) {
        break missingId;
      }

      // iconBadge is a text view, and the generic lookup takes its expected type from this local.
      // A view of another class under this id throws ClassCastException.
      id = R.id.iconBadge;
      AppCompatTextView iconBadge = ViewBindings.findChildViewById(rootView, id);
      if (iconBadge == null) {
        break missingId;
      }

      id = R.id.secondItem;
      AppCompatImageView secondItem = ViewBindings.findChildViewById(rootView, id);
      if (secondItem == null) {
        break missingId;
      }

      id = R.id.thirdItem;
      AppCompatImageView thirdItem = ViewBindings.findChildViewById(rootView, id);
      if (thirdItem == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // This is reached only after all five lookups succeed. The cast requires the root element to
      // be a ConstraintLayout.
      return new ToolbarStandardBinding((ConstraintLayout) rootView, firstItem, iconBadge,
          secondItem, thirdItem, title);
    }
    // For example, if firstItem and iconBadge are found but secondItem is not, id equals
    // R.id.secondItem, and that name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
