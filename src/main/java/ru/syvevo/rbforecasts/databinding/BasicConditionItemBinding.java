/*
 * Binds the basic_condition_item layout, whose root is a LinearLayout holding two required text
 * views. The inflate overloads create the tree and delegate to bind. bind looks up the condition
 * view and then the number view. It builds the object only when both exist, and otherwise throws a
 * NullPointerException naming the missing id.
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

public final class BasicConditionItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Both public fields are set only by bind after non-null lookups, so neither is null on an
   * instance.
   */
  @NonNull
  public final TextView condition;

  @NonNull
  public final TextView number;

  private BasicConditionItemBinding(@NonNull LinearLayout rootView, @NonNull TextView condition,
      @NonNull TextView number) {
    this.rootView = rootView;
    this.condition = condition;
    this.number = number;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BasicConditionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BasicConditionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, supplies layout params only; addView attaches the view only when the
    // caller requests it.
    View root = inflater.inflate(R.layout.basic_condition_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BasicConditionItemBinding bind(@NonNull View rootView) {
    // Keeps the failing id in scope after the labeled block, for the message.
    int id;
    missingId: {
      // condition is checked before number, so if both are absent only condition is reported.
      id = R.id.condition;
      TextView condition = ViewBindings.findChildViewById(rootView, id);
      if (condition == null) {
        break missingId;
      }

      id = R.id.number;
      TextView number = ViewBindings.findChildViewById(rootView, id);
      if (number == null) {
        break missingId;
      }

      // Unlike the other bindings, this one casts the root to LinearLayout; a root of any other
      // type throws ClassCastException after both lookups succeed.
      return new BasicConditionItemBinding((LinearLayout) rootView, condition, number);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
