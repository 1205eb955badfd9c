/*
 * Binds the six child views of the edit-or-delete bottom layout to typed fields: a header, the
 * edit and delete texts, a cancel button and two LinearLayouts. inflate builds the view tree and
 * hands it to bind. bind resolves every ID in turn and builds the binding only when all six exist;
 * otherwise it throws, naming the first absent one.
 */
package ru.syvevo.rbforecasts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.syvevo.rbforecasts.R;

public final class FragmentEditOrDeleteBottomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout actions;

  @NonNull
  public final AppCompatTextView cancelButton;

  @NonNull
  public final TextView deleteTxt;

  @NonNull
  public final TextView editTxt;

  @NonNull
  public final TextView header;

  @NonNull
  public final LinearLayout linearLayout;

  /**
   * Private and called only from bind once every view has been found, so none of the assigned
   * fields is null.
   */
  private FragmentEditOrDeleteBottomBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout actions, @NonNull AppCompatTextView cancelButton,
      @NonNull TextView deleteTxt, @NonNull TextView editTxt, @NonNull TextView header,
      @NonNull LinearLayout linearLayout) {
    this.rootView = rootView;
    this.actions = actions;
    this.cancelButton = cancelButton;
    this.deleteTxt = deleteTxt;
    this.editTxt = editTxt;
    this.header = header;
    this.linearLayout = linearLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditOrDeleteBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditOrDeleteBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it only supplies LayoutParams here. Attaching happens separately,
    // because inflating with attachToRoot true would return the parent instead of the layout root
    // that bind needs.
    View root = inflater.inflate(R.layout.fragment_edit_or_delete_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditOrDeleteBottomBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each failed lookup breaks out with id still set to that view's ID, skipping
    // the constructor and reaching the exception code.
    missingId: {
      id = R.id.actions;
      LinearLayout actions = ViewBindings.findChildViewById(rootView, id);
      if (actions == null) {
        break missingId;
      }

      id = R.id.cancelButton;
      AppCompatTextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.deleteTxt;
      TextView deleteTxt = ViewBindings.findChildViewById(rootView, id);
      if (deleteTxt == null) {
        break missingId;
      }

      id = R.id.editTxt;
      TextView editTxt = ViewBindings.findChildViewById(rootView, id);
      if (editTxt == null) {
        break missingId;
      }

      id = R.id.header;
      TextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; the root must be a ConstraintLayout or the
      // cast throws.
      return new FragmentEditOrDeleteBottomBinding((ConstraintLayout) rootView, actions,
          cancelButton, deleteTxt, editTxt, header, linearLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the missing view by resource name; for example, a missing cancel button gives
    // id/cancelButton. A layout and binding that disagree therefore fail at bind time instead of
    // on first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
