/*
 * Binds the general event toolbar layout to typed fields: a ConstraintLayout root with a date
 * block, day and time texts, a title, two image items and two team logo images. inflate inflates
 * the layout and passes the root to bind, which looks up nine children in field order. It stops at
 * the first one absent and otherwise returns the immutable holder. Unlike the tennis toolbar
 * binding, it has no score, no status texts and no nested logo bindings.
 */
package ru.syvevo.rbforecasts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.syvevo.rbforecasts.R;

public final class EventToolbarLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout eventContainer;

  @NonNull
  public final LinearLayoutCompat eventDate;

  @NonNull
  public final AppCompatTextView eventDay;

  @NonNull
  public final AppCompatTextView eventTime;

  @NonNull
  public final AppCompatImageView firstItem;

  /**
   * An AppCompatImageView, so a logo is set directly on it; the tennis toolbar binds the same id
   * as a FrameLayout.
   */
  @NonNull
  public final AppCompatImageView firstTeamLogo;

  @NonNull
  public final AppCompatImageView rightItem;

  @NonNull
  public final AppCompatImageView secondTeamLogo;

  @NonNull
  public final AppCompatTextView title;

  private EventToolbarLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout eventContainer, @NonNull LinearLayoutCompat eventDate,
      @NonNull AppCompatTextView eventDay, @NonNull AppCompatTextView eventTime,
      @NonNull AppCompatImageView firstItem, @NonNull AppCompatImageView firstTeamLogo,
      @NonNull AppCompatImageView rightItem, @NonNull AppCompatImageView secondTeamLogo,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.eventContainer = eventContainer;
    this.eventDate = eventDate;
    this.eventDay = eventDay;
    this.eventTime = eventTime;
    this.firstItem = firstItem;
    this.firstTeamLogo = firstTeamLogo;
    this.rightItem = rightItem;
    this.secondTeamLogo = secondTeamLogo;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EventToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EventToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params to the inflater. The view is attached solely by the
    // addView below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.event_toolbar_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EventToolbarLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups stop at the first null, so if firstItem and rightItem are both absent only firstItem
    // is reported.
    missingId: {
      // findChildViewById searches beneath the root, never the root itself. The generic result is
      // cast on assignment, so a widget of another type throws ClassCastException.
      ConstraintLayout eventContainer = ViewBindings.findChildViewById(rootView, R.id.eventContainer);
      if (eventContainer == null) {
        id = R.id.eventContainer;
        break missingId;
      }

      LinearLayoutCompat eventDate = ViewBindings.findChildViewById(rootView, R.id.eventDate);
      if (eventDate == null) {
        id = R.id.eventDate;
        break missingId;
      }

      AppCompatTextView eventDay = ViewBindings.findChildViewById(rootView, R.id.eventDay);
      if (eventDay == null) {
        id = R.id.eventDay;
        break missingId;
      }

      AppCompatTextView eventTime = ViewBindings.findChildViewById(rootView, R.id.eventTime);
      if (eventTime == null) {
        id = R.id.eventTime;
        break missingId;
      }

      AppCompatImageView firstItem = ViewBindings.findChildViewById(rootView, R.id.firstItem);
      if (firstItem == null) {
        id = R.id.firstItem;
        break missingId;
      }

      AppCompatImageView firstTeamLogo = ViewBindings.findChildViewById(rootView, R.id.firstTeamLogo);
      if (firstTeamLogo == null) {
        id = R.id.firstTeamLogo;
        break missingId;
      }

      AppCompatImageView rightItem = ViewBindings.findChildViewById(rootView, R.id.rightItem);
      if (rightItem == null) {
        id = R.id.rightItem;
        break missingId;
      }

      AppCompatImageView secondTeamLogo = ViewBindings.findChildViewById(rootView, R.id.secondTeamLogo);
      if (secondTeamLogo == null) {
        id = R.id.secondTeamLogo;
        break missingId;
      }

      AppCompatTextView title = ViewBindings.findChildViewById(rootView, R.id.title);
      if (title == null) {
        id = R.id.title;
        break missingId;
      }

      // Four arguments are AppCompatImageView, so only their position against the constructor's
      // parameters ties each to its field. The root cast needs a ConstraintLayout root.
      return new EventToolbarLayoutBinding((ConstraintLayout) rootView, eventContainer, eventDate,
          eventDay, eventTime, firstItem, firstTeamLogo, rightItem, secondTeamLogo, title);
    }
    // Only reachable by break, with id set to the failed lookup; getResourceName yields a
    // package:type/entry name such as ...:id/eventTime.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
