/*
 * Binds the event_football_toolbar_layout, a ConstraintLayout root carrying toolbar items, a
 * title, two team logos and event details such as day, time, period, score and status texts. Both
 * inflate overloads end in bind, which resolves fifteen child views in the order of the
 * constructor's parameters. It breaks out at the first absent one, so the thrown
 * NullPointerException names that view. Only when all fifteen are found does the private
 * constructor store them, with the root, in final fields that are never reassigned.
 */
package ru.syvevo.rbforecasts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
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

public final class EventFootballToolbarLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout container;

  /**
   * A nested ConstraintLayout found by id, distinct from rootView even though both share the same
   * type.
   */
  @NonNull
  public final ConstraintLayout eventContainer;

  /**
   * A LinearLayoutCompat container rather than a text view; eventDay and eventTime are bound as
   * separate text views of their own.
   */
  @NonNull
  public final LinearLayoutCompat eventDate;

  @NonNull
  public final AppCompatTextView eventDay;

  @NonNull
  public final AppCompatTextView eventPeriod;

  @NonNull
  public final AppCompatTextView eventScore;

  @NonNull
  public final AppCompatTextView eventTime;

  @NonNull
  public final AppCompatImageView firstItem;

  @NonNull
  public final AppCompatImageView firstTeamLogo;

  @NonNull
  public final TextView labelMath;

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
   * Reached only from bind after every argument has passed its null check, so no field here is
   * ever null.
   */
  private EventFootballToolbarLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout container, @NonNull ConstraintLayout eventContainer,
      @NonNull LinearLayoutCompat eventDate, @NonNull AppCompatTextView eventDay,
      @NonNull AppCompatTextView eventPeriod, @NonNull AppCompatTextView eventScore,
      @NonNull AppCompatTextView eventTime, @NonNull AppCompatImageView firstItem,
      @NonNull AppCompatImageView firstTeamLogo, @NonNull TextView labelMath,
      @NonNull TextView liveMatch, @NonNull AppCompatTextView matchStatusClosed,
      @NonNull AppCompatImageView rightItem, @NonNull AppCompatImageView secondTeamLogo,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.container = container;
    this.eventContainer = eventContainer;
    this.eventDate = eventDate;
    this.eventDay = eventDay;
    this.eventPeriod = eventPeriod;
    this.eventScore = eventScore;
    this.eventTime = eventTime;
    this.firstItem = firstItem;
    this.firstTeamLogo = firstTeamLogo;
    this.labelMath = labelMath;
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
  public static EventFootballToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent: the root gets no layout parameters from a container and is not
    // attached; the caller adds getRoot() to a view tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EventFootballToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so bind gets this layout's root rather than the parent;
    // attachToParent true with a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.event_football_toolbar_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EventFootballToolbarLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // With fifteen checks in sequence, only the first missing view is reported. If labelMath and
    // title are both absent, id still holds labelMath's id at the break, and the message names
    // labelMath; title is never looked up.
    missingId: {
      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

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

      id = R.id.eventPeriod;
      AppCompatTextView eventPeriod = ViewBindings.findChildViewById(rootView, id);
      if (eventPeriod == null) {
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

      id = R.id.labelMath;
      TextView labelMath = ViewBindings.findChildViewById(rootView, id);
      if (labelMath == null) {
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

      // The cast expects a ConstraintLayout root and throws ClassCastException for any other type,
      // after all fifteen lookups have already succeeded.
      return new EventFootballToolbarLayoutBinding((ConstraintLayout) rootView, container,
          eventContainer, eventDate, eventDay, eventPeriod, eventScore, eventTime, firstItem,
          firstTeamLogo, labelMath, liveMatch, matchStatusClosed, rightItem, secondTeamLogo, title);
    }
    // getResourceName turns the failing int id into its resource name for the message; it throws
    // Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
