/*
 * Gives typed access to the unknown-sources dialog's cancelBtn text and openBtn button. The
 * inflate overloads inflate R.layout.dialog_unknown_sources and pass its root to bind. bind looks
 * up cancelBtn, then openBtn, and throws on the first one missing, so any instance returned holds
 * both.
 */
package ru.syvevo.rbforecasts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.syvevo.rbforecasts.R;
import ru.syvevo.rbforecasts.customviews.button.BaseButton;

/**
 * Holds the views of R.layout.dialog_unknown_sources under a LinearLayoutCompat root.
 */
public final class DialogUnknownSourcesBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView cancelBtn;

  @NonNull
  public final BaseButton openBtn;

  /**
   * Private: bind is the only caller.
   */
  private DialogUnknownSourcesBinding(@NonNull LinearLayoutCompat rootView, @NonNull AppCompatTextView cancelBtn, @NonNull BaseButton openBtn) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.openBtn = openBtn;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUnknownSourcesBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent: the root's layout_ attributes are unapplied and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUnknownSourcesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes this return the layout root; parent.addView then attaches it on
    // request, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_unknown_sources, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUnknownSourcesBinding bind(@NonNull View rootView) {
    int id;
    // A missing view leaves the block early with id set to it, e.g. R.id.openBtn when cancelBtn
    // was found.
    missingId: {
      id = R.id.cancelBtn;
      AppCompatTextView cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.openBtn;
      BaseButton openBtn = ViewBindings.findChildViewById(rootView, id);
      if (openBtn == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayoutCompat.
      return new DialogUnknownSourcesBinding((LinearLayoutCompat) rootView, cancelBtn, openBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
