/*
 * Binds the tennis event toolbar layout to typed fields: a ConstraintLayout root with date, time,
 * score and match-status texts, two image items, two logo frames and four player logo sub-layouts.
 * The inflate overloads inflate the layout and hand its root to bind. bind resolves seventeen
 * children by id in a fixed order, wraps the four player logo views in
 * TennisTeamLogoShortLayoutBinding objects and builds the immutable holder. The first child that
 * cannot be found stops binding with an exception naming its resource.
 */
package ru.syvevo.rbforecasts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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

public final class EventTennisToolbarLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds a nested binding rather than a view: bind finds the child with this id and passes it to
   * TennisTeamLogoShortLayoutBinding.bind, so the sub-layout's views are reached through this
   * object. awayPlayer2Logo and both homePlayer fields work the same way.
   */
  @NonNull
  public final TennisTeamLogoShortLayoutBinding awayPlayer1Logo;

  @NonNull
  public final TennisTeamLogoShortLayoutBinding awayPlayer2Logo;

  @NonNull
  public final ConstraintLayout eventContainer;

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

  /**
   * A FrameLayout here, whereas EventToolbarLayoutBinding binds an id of the same name as an
   * AppCompatImageView, so code shared between the two toolbars cannot treat this field as an
   * image view.
   */
  @NonNull
  public final FrameLayout firstTeamLogo;

  @NonNull
  public final TennisTeamLogoShortLayoutBinding homePlayer1Logo;

  @NonNull
  public final TennisTeamLogoShortLayoutBinding homePlayer2Logo;

  @NonNull
  public final TextView interruptedMatch;

  @NonNull
  public final TextView liveMatch;

  @NonNull
  public final AppCompatTextView matchStatusClosed;

  @NonNull
  public final AppCompatImageView rightItem;

  @NonNull
  public final FrameLayout secondTeamLogo;

  @NonNull
  public final AppCompatTextView title;

  private EventTennisToolbarLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TennisTeamLogoShortLayoutBinding awayPlayer1Logo,
      @NonNull TennisTeamLogoShortLayoutBinding awayPlayer2Logo,
      @NonNull ConstraintLayout eventContainer, @NonNull LinearLayoutCompat eventDate,
      @NonNull AppCompatTextView eventDay, @NonNull AppCompatTextView eventScore,
      @NonNull AppCompatTextView eventTime, @NonNull AppCompatImageView firstItem,
      @NonNull FrameLayout firstTeamLogo,
      @NonNull TennisTeamLogoShortLayoutBinding homePlayer1Logo,
      @NonNull TennisTeamLogoShortLayoutBinding homePlayer2Logo,
      @NonNull TextView interruptedMatch, @NonNull TextView liveMatch,
      @NonNull AppCompatTextView matchStatusClosed, @NonNull AppCompatImageView rightItem,
      @NonNull FrameLayout secondTeamLogo, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.awayPlayer1Logo = awayPlayer1Logo;
    this.awayPlayer2Logo = awayPlayer2Logo;
    this.eventContainer = eventContainer;
    this.eventDate = eventDate;
    this.eventDay = eventDay;
    this.eventScore = eventScore;
    this.eventTime = eventTime;
    this.firstItem = firstItem;
    this.firstTeamLogo = firstTeamLogo;
    this.homePlayer1Logo = homePlayer1Logo;
    this.homePlayer2Logo = homePlayer2Logo;
    this.interruptedMatch = interruptedMatch;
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
  public static EventTennisToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EventTennisToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater derive layout params from it, while false keeps the view
    // detached until the addView below. That call runs only when attachToParent is true and then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.event_tennis_toolbar_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EventTennisToolbarLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups follow the field order, which is alphabetical by id, and stop at the first null, so
    // only one missing id is ever reported. With eventDay and title both absent, the message names
    // eventDay.
    missingId: {
      // findChildViewById searches the root's descendants, not the root itself. The result stays a
      // plain View here because its type is handled by the nested binding built from it.
      View awayPlayer1Logo = ViewBindings.findChildViewById(rootView, R.id.awayPlayer1Logo);
      if (awayPlayer1Logo == null) {
        id = R.id.awayPlayer1Logo;
        break missingId;
      }
      // Built before the next lookup runs, so anything it throws surfaces before the remaining ids
      // of this layout are checked.
      TennisTeamLogoShortLayoutBinding binding_awayPlayer1Logo = TennisTeamLogoShortLayoutBinding.bind(awayPlayer1Logo);

      View awayPlayer2Logo = ViewBindings.findChildViewById(rootView, R.id.awayPlayer2Logo);
      if (awayPlayer2Logo == null) {
        id = R.id.awayPlayer2Logo;
        break missingId;
      }
      TennisTeamLogoShortLayoutBinding binding_awayPlayer2Logo = TennisTeamLogoShortLayoutBinding.bind(awayPlayer2Logo);

      // A ConstraintLayout child separate from the root, which is also a ConstraintLayout but is
      // cast rather than looked up.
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

      AppCompatTextView eventScore = ViewBindings.findChildViewById(rootView, R.id.eventScore);
      if (eventScore == null) {
        id = R.id.eventScore;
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

      FrameLayout firstTeamLogo = ViewBindings.findChildViewById(rootView, R.id.firstTeamLogo);
      if (firstTeamLogo == null) {
        id = R.id.firstTeamLogo;
        break missingId;
      }

      View homePlayer1Logo = ViewBindings.findChildViewById(rootView, R.id.homePlayer1Logo);
      if (homePlayer1Logo == null) {
        id = R.id.homePlayer1Logo;
        break missingId;
      }
      TennisTeamLogoShortLayoutBinding binding_homePlayer1Logo = TennisTeamLogoShortLayoutBinding.bind(homePlayer1Logo);

      View homePlayer2Logo = ViewBindings.findChildViewById(rootView, R.id.homePlayer2Logo);
      if (homePlayer2Logo == null) {
        id = R.id.homePlayer2Logo;
        break missingId;
      }
      TennisTeamLogoShortLayoutBinding binding_homePlayer2Logo = TennisTeamLogoShortLayoutBinding.bind(homePlayer2Logo);

      // interruptedMatch and liveMatch are plain TextView while the other texts are
      // AppCompatTextView. The declared types must match the layout's widgets, or the cast implied
      // by the generic lookup fails with ClassCastException.
      TextView interruptedMatch = ViewBindings.findChildViewById(rootView, R.id.interruptedMatch);
      if (interruptedMatch == null) {
        id = R.id.interruptedMatch;
        break missingId;
      }

      TextView liveMatch = ViewBindings.findChildViewById(rootView, R.id.liveMatch);
      if (liveMatch == null) {
        id = R.id.liveMatch;
        break missingId;
      }

      AppCompatTextView matchStatusClosed = ViewBindings.findChildViewById(rootView, R.id.matchStatusClosed);
      if (matchStatusClosed == null) {
        id = R.id.matchStatusClosed;
        break missingId;
      }

      AppCompatImageView rightItem = ViewBindings.findChildViewById(rootView, R.id.rightItem);
      if (rightItem == null) {
        id = R.id.rightItem;
        break missingId;
      }

      FrameLayout secondTeamLogo = ViewBindings.findChildViewById(rootView, R.id.secondTeamLogo);
      if (secondTeamLogo == null) {
        id = R.id.secondTeamLogo;
        break missingId;
      }

      AppCompatTextView title = ViewBindings.findChildViewById(rootView, R.id.title);
      if (title == null) {
        id = R.id.title;
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. Five are AppCompatTextView and
      // four are nested bindings, so swapping two of one type still compiles but binds fields to
      // the wrong views. The root cast throws ClassCastException for a non-ConstraintLayout root.
      return new EventTennisToolbarLayoutBinding((ConstraintLayout) rootView,
          binding_awayPlayer1Logo, binding_awayPlayer2Logo, eventContainer, eventDate, eventDay,
          eventScore, eventTime, firstItem, firstTeamLogo, binding_homePlayer1Logo,
          binding_homePlayer2Logo, interruptedMatch, liveMatch, matchStatusClosed, rightItem,
          secondTeamLogo, title);
    }
    // Only a break gets here, so id is the failed lookup; getResourceName expands it to a
    // package:type/entry name such as ...:id/liveMatch for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
