/*
 * Binds the label_view layout, a ConstraintLayout root holding a text view and a
 * LabelBackgroundView, to typed fields. The inflate overloads inflate the layout and pass the
 * result to bind. bind also accepts an existing view, looks up both children and fails with a
 * NullPointerException naming the first missing id.
 */
package ru.syvevo.rbforecasts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.syvevo.rbforecasts.R;
import ru.syvevo.rbforecasts.customviews.label.LabelBackgroundView;

public final class LabelViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bodyTv;

  @NonNull
  public final LabelBackgroundView labelBackView;

  private LabelViewBinding(@NonNull ConstraintLayout rootView, @NonNull TextView bodyTv,
      @NonNull LabelBackgroundView labelBackView) {
    this.rootView = rootView;
    this.bodyTv = bodyTv;
    this.labelBackView = labelBackView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LabelViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LabelViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false, so the parent only shapes the layout params. Attaching
    // is done by addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.label_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LabelViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The body text is looked up before the background view. If both are missing, id still holds
    // R.id.bodyTv when the block is left, so only bodyTv appears in the message.
    missingId: {
      id = R.id.bodyTv;
      TextView bodyTv = ViewBindings.findChildViewById(rootView, id);
      if (bodyTv == null) {
        break missingId;
      }

      id = R.id.labelBackView;
      LabelBackgroundView labelBackView = ViewBindings.findChildViewById(rootView, id);
      if (labelBackView == null) {
        break missingId;
      }

      // A root of any other type than ConstraintLayout fails here with ClassCastException.
      return new LabelViewBinding((ConstraintLayout) rootView, bodyTv, labelBackView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
