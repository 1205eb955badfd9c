/*
 * Binds switch_item, a ConstraintLayout holding one SwitchCompat with id switchExpert. inflate
 * builds the tree, and bind either wraps the switch with the root or throws when the switch is
 * absent.
 */
package ru.syvevo.rbforecasts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.syvevo.rbforecasts.R;

public final class SwitchItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SwitchCompat switchExpert;

  private SwitchItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull SwitchCompat switchExpert) {
    this.rootView = rootView;
    this.switchExpert = switchExpert;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SwitchItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SwitchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent contributes layout params only; attaching relies on the addView below, so
    // attachToParent true with a null parent throws.
    View root = inflater.inflate(R.layout.switch_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SwitchItemBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, the break can only report switchExpert, and the NullPointerException
    // message carries its full resource name.
    missingId: {
      id = R.id.switchExpert;
      SwitchCompat switchExpert = ViewBindings.findChildViewById(rootView, id);
      if (switchExpert == null) {
        break missingId;
      }

      // Fails with ClassCastException if the root is a view type other than ConstraintLayout.
      return new SwitchItemBinding((ConstraintLayout) rootView, switchExpert);
    }
    String missingResourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingResourceName));
  }
}
