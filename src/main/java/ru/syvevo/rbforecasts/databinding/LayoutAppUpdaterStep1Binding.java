/*
 * Binds the layout_app_updater_step1 layout, a LinearLayout root, to typed views. These are an
 * update button of type BaseButton, a RecyclerView list, a message text and a later text. Both
 * inflate overloads inflate the layout and then call bind, and bind can also wrap an already
 * inflated view. bind looks up the children in order and throws a NullPointerException that names
 * the first id it cannot find. layoutStep1 is not looked up; it is the root itself.
 */
package ru.syvevo.rbforecasts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.syvevo.rbforecasts.R;
import ru.syvevo.rbforecasts.customviews.button.BaseButton;

public final class LayoutAppUpdaterStep1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BaseButton buttonUpdate;

  /**
   * This field is the same object as the one getRoot returns.
   */
  @NonNull
  public final LinearLayout layoutStep1;

  @NonNull
  public final RecyclerView listInnovations;

  @NonNull
  public final AppCompatTextView textLater;

  @NonNull
  public final AppCompatTextView textMessage;

  private LayoutAppUpdaterStep1Binding(@NonNull LinearLayout rootView,
      @NonNull BaseButton buttonUpdate, @NonNull LinearLayout layoutStep1,
      @NonNull RecyclerView listInnovations, @NonNull AppCompatTextView textLater,
      @NonNull AppCompatTextView textMessage) {
    this.rootView = rootView;
    this.buttonUpdate = buttonUpdate;
    this.layoutStep1 = layoutStep1;
    this.listInnovations = listInnovations;
    this.textLater = textLater;
    this.textMessage = textMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAppUpdaterStep1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAppUpdaterStep1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only, since attachment goes through addView below. A
    // true attachToParent with a null parent throws a NullPointerException there.
    View root = inflater.inflate(R.layout.layout_app_updater_step1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAppUpdaterStep1Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id holds whichever id was tried last, so leaving the block reports the right view. For
    // example, when button_update and list_innovations resolve but text_later does not, id equals
    // R.id.text_later at the throw.
    missingId: {
      id = R.id.button_update;
      BaseButton buttonUpdate = ViewBindings.findChildViewById(rootView, id);
      if (buttonUpdate == null) {
        break missingId;
      }

      // The root stands in for layoutStep1 without a lookup, so this step cannot break out of the
      // block. A non-LinearLayout root throws ClassCastException here instead.
      LinearLayout layoutStep1 = (LinearLayout) rootView;

      id = R.id.list_innovations;
      RecyclerView listInnovations = ViewBindings.findChildViewById(rootView, id);
      if (listInnovations == null) {
        break missingId;
      }

      id = R.id.text_later;
      AppCompatTextView textLater = ViewBindings.findChildViewById(rootView, id);
      if (textLater == null) {
        break missingId;
      }

      id = R.id.text_message;
      AppCompatTextView textMessage = ViewBindings.findChildViewById(rootView, id);
      if (textMessage == null) {
        break missingId;
      }

      // The root is cast again for rootView, so rootView and layoutStep1 refer to the same object.
      return new LayoutAppUpdaterStep1Binding((LinearLayout) rootView, buttonUpdate, layoutStep1,
          listInnovations, textLater, textMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
