/*
 * Gives typed, non-null access to the four MenuWidgetView children of the menu widget layout.
 * inflate builds R.layout.menu_widget_layout and passes its root to bind. bind looks up each
 * widget by id in a fixed order, throws naming the first one absent, and otherwise hands them,
 * with the ConstraintLayout root, to the private constructor.
 */
package ru.syvevo.rbforecasts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.syvevo.rbforecasts.R;
import ru.syvevo.rbforecasts.customviews.widgetsmenu.MenuWidgetView;

public final class MenuWidgetLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * All four widgets share the MenuWidgetView type, so bind's type check cannot tell them apart;
   * each field simply points at whichever view carries its id in the layout.
   */
  @NonNull
  public final MenuWidgetView bonusOfDayWidget;

  @NonNull
  public final MenuWidgetView expertsWidget;

  @NonNull
  public final MenuWidgetView rateOfDayWidget;

  @NonNull
  public final MenuWidgetView ratingForecastersWidget;

  private MenuWidgetLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull MenuWidgetView bonusOfDayWidget, @NonNull MenuWidgetView expertsWidget,
      @NonNull MenuWidgetView rateOfDayWidget,
      @NonNull MenuWidgetView ratingForecastersWidget) {
    this.rootView = rootView;
    this.bonusOfDayWidget = bonusOfDayWidget;
    this.expertsWidget = expertsWidget;
    this.rateOfDayWidget = rateOfDayWidget;
    this.ratingForecastersWidget = ratingForecastersWidget;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuWidgetLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuWidgetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root for bind while parent still
    // shapes its LayoutParams; a true attachToParent with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.menu_widget_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuWidgetLayoutBinding bind(@NonNull View rootView) {
    int id;
    // A missing widget breaks out of this block with id still holding its resource id, so the
    // error names the first absent widget in bind's order.
    missingId: {
      id = R.id.bonusOfDayWidget;
      MenuWidgetView bonusOfDayWidget = ViewBindings.findChildViewById(rootView, id);
      if (bonusOfDayWidget == null) {
        break missingId;
      }

      id = R.id.expertsWidget;
      MenuWidgetView expertsWidget = ViewBindings.findChildViewById(rootView, id);
      if (expertsWidget == null) {
        break missingId;
      }

      id = R.id.rateOfDayWidget;
      MenuWidgetView rateOfDayWidget = ViewBindings.findChildViewById(rootView, id);
      if (rateOfDayWidget == null) {
        break missingId;
      }

      id = R.id.ratingForecastersWidget;
      MenuWidgetView ratingForecastersWidget = ViewBindings.findChildViewById(rootView, id);
      if (ratingForecastersWidget == null) {
        break missingId;
      }

      // The root cast happens after all lookups, so a root that is not a ConstraintLayout fails
      // with ClassCastException instead of the missing-id message.
      return new MenuWidgetLayoutBinding((ConstraintLayout) rootView, bonusOfDayWidget,
          expertsWidget, rateOfDayWidget, ratingForecastersWidget);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
