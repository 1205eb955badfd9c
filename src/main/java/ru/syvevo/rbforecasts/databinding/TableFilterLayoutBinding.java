/*
 * Binds table_filter_layout under a ConstraintLayout root. bind resolves a header text view and
 * three sets of views sharing the prefixes complete, form and short, each set being a CheckBox, a
 * ConstraintLayout and an AppCompatTextView. inflate creates the tree and passes its root to bind,
 * which fails on the first missing id, so a returned binding has all ten views.
 */
package ru.syvevo.rbforecasts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.syvevo.rbforecasts.R;

public final class TableFilterLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView bottomHeader;

  /**
   * The three prefixed sets follow, each as CheckBox, container and text view in alphabetical
   * order of their ids; bind checks them in the same order.
   */
  @NonNull
  public final CheckBox completeCheck;

  @NonNull
  public final ConstraintLayout completeContainer;

  @NonNull
  public final AppCompatTextView completeTv;

  @NonNull
  public final CheckBox formCheck;

  @NonNull
  public final ConstraintLayout formContainer;

  @NonNull
  public final AppCompatTextView formTv;

  @NonNull
  public final CheckBox shortCheck;

  @NonNull
  public final ConstraintLayout shortContainer;

  @NonNull
  public final AppCompatTextView shortTv;

  /**
   * Arguments arrive in the same order in which bind finds the views, and each is stored
   * one-to-one in its final field.
   */
  private TableFilterLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView bottomHeader, @NonNull CheckBox completeCheck,
      @NonNull ConstraintLayout completeContainer, @NonNull AppCompatTextView completeTv,
      @NonNull CheckBox formCheck, @NonNull ConstraintLayout formContainer,
      @NonNull AppCompatTextView formTv, @NonNull CheckBox shortCheck,
      @NonNull ConstraintLayout shortContainer, @NonNull AppCompatTextView shortTv) {
    this.rootView = rootView;
    this.bottomHeader = bottomHeader;
    this.completeCheck = completeCheck;
    this.completeContainer = completeContainer;
    this.completeTv = completeTv;
    this.formCheck = formCheck;
    this.formContainer = formContainer;
    this.formTv = formTv;
    this.shortCheck = shortCheck;
    this.shortContainer = shortContainer;
    this.shortTv = shortTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TableFilterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent: the root is not attached and has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TableFilterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation here uses attachToRoot false; the root is attached below only when attachToParent
    // is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.table_filter_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TableFilterLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The id variable records the lookup in progress, so the break carries the id of the first
    // view that is absent, which is then named in the exception.
    missingId: {
      id = R.id.bottomHeader;
      AppCompatTextView bottomHeader = ViewBindings.findChildViewById(rootView, id);
      if (bottomHeader == null) {
        break missingId;
      }

      id = R.id.completeCheck;
      CheckBox completeCheck = ViewBindings.findChildViewById(rootView, id);
      if (completeCheck == null) {
        break missingId;
      }

      id = R.id.completeContainer;
      // The nested containers are looked up as ConstraintLayout, so any view with this id of a
      // different class fails here with ClassCastException.
      ConstraintLayout completeContainer = ViewBindings.findChildViewById(rootView, id);
      if (completeContainer == null) {
        break missingId;
      }

      id = R.id.completeTv;
      AppCompatTextView completeTv = ViewBindings.findChildViewById(rootView, id);
      if (completeTv == null) {
        break missingId;
      }

      id = R.id.formCheck;
      CheckBox formCheck = ViewBindings.findChildViewById(rootView, id);
      if (formCheck == null) {
        break missingId;
      }

      id = R.id.formContainer;
      ConstraintLayout formContainer = ViewBindings.findChildViewById(rootView, id);
      if (formContainer == null) {
        break missingId;
      }

      id = R.id.formTv;
      AppCompatTextView formTv = ViewBindings.findChildViewById(rootView, id);
      if (formTv == null) {
        break missingId;
      }

      id = R.id.shortCheck;
      CheckBox shortCheck = ViewBindings.findChildViewById(rootView, id);
      if (shortCheck == null) {
        break missingId;
      }

      // Example: when shortContainer is missing, the eight earlier lookups pass, this one returns
      // null, and the message names shortContainer even if shortTv is missing too.
      id = R.id.shortContainer;
      ConstraintLayout shortContainer = ViewBindings.findChildViewById(rootView, id);
      if (shortContainer == null) {
        break missingId;
      }

      id = R.id.shortTv;
      AppCompatTextView shortTv = ViewBindings.findChildViewById(rootView, id);
      if (shortTv == null) {
        break missingId;
      }

      return new TableFilterLayoutBinding((ConstraintLayout) rootView, bottomHeader, completeCheck,
          completeContainer, completeTv, formCheck, formContainer, formTv, shortCheck,
          shortContainer, shortTv);
    }
    String missingResourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingResourceName));
  }
}
