/*
 * Binds the layout_update_app layout, holding its LinearLayout root, a BaseButton, two text views
 * and layoutStep1. Inflation passes the new tree to bind, which looks up the button and both text
 * views by id and throws a NullPointerException naming the first one missing. layoutStep1 needs no
 * lookup because it is the root view itself.
 */
package ru.syvevo.rbforecasts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.syvevo.rbforecasts.R;
import ru.syvevo.rbforecasts.customviews.button.BaseButton;

public final class LayoutUpdateAppBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BaseButton buttonUpdate;

  /**
   * Always refers to the same object as rootView, since bind assigns the root rather than a child
   * to it.
   */
  @NonNull
  public final LinearLayout layoutStep1;

  @NonNull
  public final AppCompatTextView textLater;

  @NonNull
  public final AppCompatTextView textMessage;

  private LayoutUpdateAppBinding(@NonNull LinearLayout rootView,
      @NonNull BaseButton buttonUpdate, @NonNull LinearLayout layoutStep1,
      @NonNull AppCompatTextView textLater, @NonNull AppCompatTextView textMessage) {
    this.rootView = rootView;
    this.buttonUpdate = buttonUpdate;
    this.layoutStep1 = layoutStep1;
    this.textLater = textLater;
    this.textMessage = textMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUpdateAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, because addView is called on it.
   */
  @NonNull
  public static LayoutUpdateAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_update_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutUpdateAppBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.button_update;
      BaseButton buttonUpdate = ViewBindings.findChildViewById(rootView, id);
      if (buttonUpdate == null) {
        break missingId;
      }

      // This step does no lookup and cannot break out; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      LinearLayout layoutStep1 = (LinearLayout) rootView;

      // id is set again here before searching, so a failure reports text_later rather than the
      // earlier button id.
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

      return new LayoutUpdateAppBinding((LinearLayout) rootView, buttonUpdate, layoutStep1,
          textLater, textMessage);
    }
    // If text_message is the only view absent, the message names R.id.text_message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
