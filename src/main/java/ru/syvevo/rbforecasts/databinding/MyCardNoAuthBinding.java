/*
 * Binds the my_card_no_auth layout: two Buttons and two TextViews are looked up under a
 * ConstraintLayout root and stored in final fields, and bind throws a NullPointerException naming
 * the first id not found.
 */
package ru.syvevo.rbforecasts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.syvevo.rbforecasts.R;

public final class MyCardNoAuthBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button input;

  @NonNull
  public final Button registration;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  /**
   * Private; bind is the only caller and has already rejected every null argument, so no checks
   * happen here.
   */
  private MyCardNoAuthBinding(@NonNull ConstraintLayout rootView, @NonNull Button input,
      @NonNull Button registration, @NonNull TextView textView3, @NonNull TextView textView4) {
    this.rootView = rootView;
    this.input = input;
    this.registration = registration;
    this.textView3 = textView3;
    this.textView4 = textView4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyCardNoAuthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyCardNoAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the inflater returns the layout root rather than parent, then
    // attaches it afterwards only when asked; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.my_card_no_auth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyCardNoAuthBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // input is checked first, so when several ids are missing the error names input before
      // registration, textView3 or textView4.
      id = R.id.input;
      Button input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      id = R.id.registration;
      Button registration = ViewBindings.findChildViewById(rootView, id);
      if (registration == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      return new MyCardNoAuthBinding((ConstraintLayout) rootView, input, registration, textView3,
          textView4);
    }
    // Reached only by a break: id is the first missing view, and getResourceName turns it into a
    // readable package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
