package ru.syvevo.rbforecasts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.syvevo.rbforecasts.R;

/**
 * A view binding class for the layout scrolling_calendar_view_layout.xml.
 */
public final class ScrollingCalendarViewLayoutBinding implements ViewBinding {
  /**
   * bind casts the root to ConstraintLayout, so scrolling_calendar_view_layout must keep that top
   * element.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Must be a RecyclerView or subclass, because the lookup's result is cast to this type on
   * assignment.
   */
  @NonNull
  public final RecyclerView calendarRv;

  private ScrollingCalendarViewLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView calendarRv) {
    this.rootView = rootView;
    this.calendarRv = calendarRv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates the layout into a binding instance.
   *
   * @param inflater LayoutInflater used to inflate the view hierarchy.
   * @return A non-null binding instance.
   */
  @NonNull
  public static ScrollingCalendarViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout into a binding instance and optionally attaches it to the parent.
   *
   * @param inflater LayoutInflater used to inflate the view hierarchy.
   * @param parent Parent view. This is only used to generate LayoutParams if attachToParent is
   *     false.
   * @param attachToParent Whether the inflated hierarchy should be attached to the parent. If true,
   *     parent must not be null.
   * @return A non-null binding instance.
   */
  @NonNull
  public static ScrollingCalendarViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for LayoutParams only. Attaching in inflate would return the parent,
    // not this root.
    View root = inflater.inflate(R.layout.scrolling_calendar_view_layout, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the view hierarchy to the Java binding class.
   *
   * @param rootView Root view of the inflated view hierarchy.
   * @return A non-null binding instance.
   */
  @NonNull
  public static ScrollingCalendarViewLayoutBinding bind(@NonNull View rootView) {
    int id;
    // With one required view, a break always reports calendarRv.
    missingId: {
      id = R.id.calendarRv;
      RecyclerView calendarRv = ViewBindings.findChildViewById(rootView, id);
      if (calendarRv == null) {
        break missingId;
      }

      // The root cast happens only after the child lookup succeeds, so a missing calendarRv is
      // reported before a wrong root type.
      return new ScrollingCalendarViewLayoutBinding((ConstraintLayout) rootView, calendarRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view throws instead of returning a binding with a null calendarRv.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
