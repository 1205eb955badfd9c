/*
 * Binds dialog_app_updater, whose root is a ViewFlipper holding three included step layouts. bind
 * takes the root as flipper, then for each of step1, step2 and step3 finds the included view by id
 * and hands it to that step's own binding class, so the result nests three sub-bindings. A
 * ViewFlipper shows one child at a time, so callers move between steps through the flipper field.
 */
package ru.syvevo.rbforecasts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.syvevo.rbforecasts.R;

public final class DialogAppUpdaterBinding implements ViewBinding {
  @NonNull
  private final ViewFlipper rootView;

  @NonNull
  public final ViewFlipper flipper;

  /**
   * Sub-binding for the included step1 layout; its views are reached through this object rather
   * than through fields on this class.
   */
  @NonNull
  public final LayoutAppUpdaterStep1Binding step1;

  @NonNull
  public final LayoutAppUpdaterStep2Binding step2;

  @NonNull
  public final LayoutAppUpdaterStep3Binding step3;

  private DialogAppUpdaterBinding(@NonNull ViewFlipper rootView, @NonNull ViewFlipper flipper,
      @NonNull LayoutAppUpdaterStep1Binding step1, @NonNull LayoutAppUpdaterStep2Binding step2,
      @NonNull LayoutAppUpdaterStep3Binding step3) {
    this.rootView = rootView;
    this.flipper = flipper;
    this.step1 = step1;
    this.step2 = step2;
    this.step3 = step3;
  }

  @Override
  @NonNull
  public ViewFlipper getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAppUpdaterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAppUpdaterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with parent for layout params only; attachToParent true requires a non-null parent
    // for addView.
    View root = inflater.inflate(R.layout.dialog_app_updater, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAppUpdaterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is both rootView and flipper; a root that is not a ViewFlipper throws
      // ClassCastException here.
      ViewFlipper flipper = (ViewFlipper) rootView;

      id = R.id.step1;
      // Typed only as View; the step binding decides how to read the included layout.
      View step1 = ViewBindings.findChildViewById(rootView, id);
      if (step1 == null) {
        break missingId;
      }
      // The step1 sub-binding is built before step2 is looked up, so its bind runs even if step2
      // or step3 later turns out to be missing.
      LayoutAppUpdaterStep1Binding binding_step1 = LayoutAppUpdaterStep1Binding.bind(step1);

      id = R.id.step2;
      View step2 = ViewBindings.findChildViewById(rootView, id);
      if (step2 == null) {
        break missingId;
      }
      LayoutAppUpdaterStep2Binding binding_step2 = LayoutAppUpdaterStep2Binding.bind(step2);

      id = R.id.step3;
      View step3 = ViewBindings.findChildViewById(rootView, id);
      if (step3 == null) {
        break missingId;
      }
      LayoutAppUpdaterStep3Binding binding_step3 = LayoutAppUpdaterStep3Binding.bind(step3);

      // Passes the same ViewFlipper as root and as flipper, plus the three sub-bindings in step
      // order.
      return new DialogAppUpdaterBinding((ViewFlipper) rootView, flipper, binding_step1, binding_step2,
          binding_step3);
    }
    // Only the step ids can reach this point, so the message names step1, step2 or step3,
    // whichever was missing first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
