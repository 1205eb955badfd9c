/*
 * Holds typed references to the 12 views of the event_hockey_toolbar_layout layout, whose root is
 * a ConstraintLayout. Callers either inflate the layout, optionally attaching it to a parent, or
 * call bind on a view tree that already contains it; both routes end in bind. bind resolves the
 * views in a fixed order and builds the binding only when all 12 are found, so every public field
 * is non-null afterward. Otherwise it throws a NullPointerException naming the first ID it could
 * not find.
 */
package ru.syvevo.rbforecasts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.syvevo.rbforecasts.R;

public final class EventHockeyToolbarLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout nested somewhere below the root, distinct from the root itself, which is
   * reachable only through getRoot.
   */
  @NonNull
  public final ConstraintLayout eventContainer;

  /**
   * A container field; eventDay and eventTime get their own fields and are looked up from the root
   * directly, not through this view.
   */
  @NonNull
  public final LinearLayoutCompat eventDate;

  @NonNull
  public final AppCompatTextView eventDay;

  @NonNull
  public final AppCompatTextView eventScore;

  @NonNull
  public final AppCompatTextView eventTime;

  @NonNull
  public final AppCompatImageView firstItem;

  @NonNull
  public final AppCompatImageView firstTeamLogo;

  @NonNull
  public final TextView liveMatch;

  @NonNull
  public final AppCompatTextView matchStatusClosed;

  @NonNull
  public final AppCompatImageView rightItem;

  @NonNull
  public final AppCompatImageView secondTeamLogo;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Private so that bind, with its null check for each view, is the only way to create an
   * instance.
   */
  private EventHockeyToolbarLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout eventContainer, @NonNull LinearLayoutCompat eventDate,
      @NonNull AppCompatTextView eventDay, @NonNull AppCompatTextView eventScore,
      @NonNull AppCompatTextView eventTime, @NonNull AppCompatImageView firstItem,
      @NonNull AppCompatImageView firstTeamLogo, @NonNull TextView liveMatch,
      @NonNull AppCompatTextView matchStatusClosed, @NonNull AppCompatImageView rightItem,
      @NonNull AppCompatImageView secondTeamLogo, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.eventContainer = eventContainer;
    this.eventDate = eventDate;
    this.eventDay = eventDay;
    this.eventScore = eventScore;
    this.eventTime = eventTime;
    this.firstItem = firstItem;
    this.firstTeamLogo = firstTeamLogo;
    this.liveMatch = liveMatch;
    this.matchStatusClosed = matchStatusClosed;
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
  public static EventHockeyToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless shortcut: nothing is attached, and the root's XML layout attributes are not
    // turned into layout parameters because no container is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EventHockeyToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so the inflater returns the layout's root rather than parent; bind
    // must receive that root for the ConstraintLayout cast and lookups to work.
    View root = inflater.inflate(R.layout.event_hockey_toolbar_layout, parent, false);
    // Attaching is done here with addView, which requires a non-null parent whenever
    // attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EventHockeyToolbarLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is reassigned before every lookup so that, after a break, it names the view that
      // failed.
      id = R.id.eventContainer;
      ConstraintLayout eventContainer = ViewBindings.findChildViewById(rootView, id);
      if (eventContainer == null) {
        break missingId;
      }

      id = R.id.eventDate;
      LinearLayoutCompat eventDate = ViewBindings.findChildViewById(rootView, id);
      if (eventDate == null) {
        break missingId;
      }

      id = R.id.eventDay;
      AppCompatTextView eventDay = ViewBindings.findChildViewById(rootView, id);
      if (eventDay == null) {
        break missingId;
      }

      id = R.id.eventScore;
      AppCompatTextView eventScore = ViewBindings.findChildViewById(rootView, id);
      if (eventScore == null) {
        break missingId;
      }

      id = R.id.eventTime;
      AppCompatTextView eventTime = ViewBindings.findChildViewById(rootView, id);
      if (eventTime == null) {
        break missingId;
      }

      id = R.id.firstItem;
      AppCompatImageView firstItem = ViewBindings.findChildViewById(rootView, id);
      if (firstItem == null) {
        break missingId;
      }

      id = R.id.firstTeamLogo;
      AppCompatImageView firstTeamLogo = ViewBindings.findChildViewById(rootView, id);
      if (firstTeamLogo == null) {
        break missingId;
      }

      id = R.id.liveMatch;
      TextView liveMatch = ViewBindings.findChildViewById(rootView, id);
      if (liveMatch == null) {
        break missingId;
      }

      id = R.id.matchStatusClosed;
      AppCompatTextView matchStatusClosed = ViewBindings.findChildViewById(rootView, id);
      if (matchStatusClosed == null) {
        break missingId;
      }

      id = R.id.rightItem;
      AppCompatImageView rightItem = ViewBindings.findChildViewById(rootView, id);
      if (rightItem == null) {
        break missingId;
      }

      id = R.id.secondTeamLogo;
      AppCompatImageView secondTeamLogo = ViewBindings.findChildViewById(rootView, id);
      if (secondTeamLogo == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout here, so bind throws ClassCastException for any other
      // root class even after all 12 lookups succeed; argument order must match the constructor.
      return new EventHockeyToolbarLayoutBinding((ConstraintLayout) rootView, eventContainer,
          eventDate, eventDay, eventScore, eventTime, firstItem, firstTeamLogo, liveMatch,
          matchStatusClosed, rightItem, secondTeamLogo, title);
    }
    // Only the first missing view in lookup order is named; fixing it may reveal the next missing
    // one on the following run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
