/*
 * Inflates or wraps the dialog_calendar_filter layout and keeps typed references to eight views:
 * cancelBtn and submitBtn texts, the listRv RecyclerView, the tabsRv RadioGroup, the monthTitle
 * and yearTitle radio buttons and two plain spacer views. inflate inflates the layout without
 * attaching and passes the root to bind. bind resolves all eight children by id in the order they
 * are listed there and throws NullPointerException naming the first id it cannot find. A binding
 * is built only when every lookup succeeds, so callers can use each public field without null
 * checks.
 */
package ru.syvevo.rbforecasts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.syvevo.rbforecasts.R;

public final class DialogCalendarFilterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cancelBtn;

  @NonNull
  public final RecyclerView listRv;

  @NonNull
  public final RadioButton monthTitle;

  /**
   * Typed as plain View, so any view class carrying this id satisfies the lookup; the same holds
   * for spacerViewFromList.
   */
  @NonNull
  public final View spacerView;

  @NonNull
  public final View spacerViewFromList;

  @NonNull
  public final TextView submitBtn;

  @NonNull
  public final RadioGroup tabsRv;

  @NonNull
  public final RadioButton yearTitle;

  /**
   * Private, so instances come only from bind, which passes only non-null views.
   */
  private DialogCalendarFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cancelBtn, @NonNull RecyclerView listRv, @NonNull RadioButton monthTitle,
      @NonNull View spacerView, @NonNull View spacerViewFromList, @NonNull TextView submitBtn,
      @NonNull RadioGroup tabsRv, @NonNull RadioButton yearTitle) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.listRv = listRv;
    this.monthTitle = monthTitle;
    this.spacerView = spacerView;
    this.spacerViewFromList = spacerViewFromList;
    this.submitBtn = submitBtn;
    this.tabsRv = tabsRv;
    this.yearTitle = yearTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCalendarFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment; the caller gets a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCalendarFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the later addView needs a non-null parent whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.dialog_calendar_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCalendarFilterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.cancelBtn;
      TextView cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.listRv;
      RecyclerView listRv = ViewBindings.findChildViewById(rootView, id);
      if (listRv == null) {
        break missingId;
      }

      // monthTitle and yearTitle are looked up from the root like every other view, not through
      // tabsRv.
      id = R.id.monthTitle;
      RadioButton monthTitle = ViewBindings.findChildViewById(rootView, id);
      if (monthTitle == null) {
        break missingId;
      }

      // The target type is View here, so a wrong class under this id cannot fail the cast, only a
      // missing id can.
      id = R.id.spacerView;
      View spacerView = ViewBindings.findChildViewById(rootView, id);
      if (spacerView == null) {
        break missingId;
      }

      id = R.id.spacerViewFromList;
      View spacerViewFromList = ViewBindings.findChildViewById(rootView, id);
      if (spacerViewFromList == null) {
        break missingId;
      }

      id = R.id.submitBtn;
      TextView submitBtn = ViewBindings.findChildViewById(rootView, id);
      if (submitBtn == null) {
        break missingId;
      }

      id = R.id.tabsRv;
      RadioGroup tabsRv = ViewBindings.findChildViewById(rootView, id);
      if (tabsRv == null) {
        break missingId;
      }

      id = R.id.yearTitle;
      RadioButton yearTitle = ViewBindings.findChildViewById(rootView, id);
      if (yearTitle == null) {
        break missingId;
      }

      // The root is cast last; a root that is not a ConstraintLayout throws ClassCastException
      // only after all eight lookups pass.
      return new DialogCalendarFilterBinding((ConstraintLayout) rootView, cancelBtn, listRv,
          monthTitle, spacerView, spacerViewFromList, submitBtn, tabsRv, yearTitle);
    }
    // With every view present except submitBtn, id is left as R.id.submitBtn and that name appears
    // in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
