/*
 * Binds the subscribe_bonus_empty_all_layout view tree. Each inflate overload builds the tree and
 * passes its root to bind, which finds one image view and two text views by id and keeps them,
 * with the ConstraintLayout root, in final fields.
 */
package ru.syvevo.rbforecasts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.syvevo.rbforecasts.R;

public final class SubscribeBonusEmptyAllLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView8;

  @NonNull
  public final TextView label;

  @NonNull
  public final TextView title;

  private SubscribeBonusEmptyAllLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView8, @NonNull TextView label, @NonNull TextView title) {
    this.rootView = rootView;
    this.imageView8 = imageView8;
    this.label = label;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubscribeBonusEmptyAllLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no parent layout params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubscribeBonusEmptyAllLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, while a non-null parent still supplies
    // layout params; the addView below does the attaching, so a true attachToParent requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.subscribe_bonus_empty_all_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubscribeBonusEmptyAllLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so on a break id names the first missing view in lookup
    // order; if label and title are both absent, label is the one reported.
    missingId: {
      id = R.id.imageView8;
      ImageView imageView8 = ViewBindings.findChildViewById(rootView, id);
      if (imageView8 == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new SubscribeBonusEmptyAllLayoutBinding((ConstraintLayout) rootView, imageView8, label,
          title);
    }
    // The message uses the full resource name, such as package:id/title.
    String missingResourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingResourceName));
  }
}
