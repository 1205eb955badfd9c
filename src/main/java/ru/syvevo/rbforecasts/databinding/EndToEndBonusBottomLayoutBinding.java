/*
 * Binds the end_to_end_bonus_bottom_layout, a ConstraintLayout root with a header text and four
 * option groups: alreadyUsed, notLikeBk, notLikeBonus and obsessively, each given as a
 * ConstraintLayout plus an image view and a text view sharing its name. Both inflate overloads
 * funnel into bind, which resolves all thirteen child views in a fixed order. Only then does the
 * private constructor store them in final fields, so callers get either a fully populated binding
 * or an exception.
 */
package ru.syvevo.rbforecasts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.syvevo.rbforecasts.R;

public final class EndToEndBonusBottomLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each group's image and text are looked up separately by id under the root, not through this
   * container, so they are held in fields of their own.
   */
  @NonNull
  public final ConstraintLayout alreadyUsed;

  @NonNull
  public final AppCompatImageView alreadyUsedImg;

  @NonNull
  public final AppCompatTextView alreadyUsedTv;

  @NonNull
  public final AppCompatTextView bottomHeader;

  @NonNull
  public final ConstraintLayout notLikeBk;

  @NonNull
  public final AppCompatImageView notLikeBkImg;

  @NonNull
  public final AppCompatTextView notLikeBkTv;

  @NonNull
  public final ConstraintLayout notLikeBonus;

  @NonNull
  public final AppCompatImageView notLikeBonusImg;

  @NonNull
  public final AppCompatTextView notLikeBonusTv;

  @NonNull
  public final ConstraintLayout obsessively;

  @NonNull
  public final AppCompatImageView obsessivelyImg;

  @NonNull
  public final AppCompatTextView obsessivelyTv;

  /**
   * Only bind calls this, and only after every argument has passed its null check; the fields are
   * final and never reassigned afterwards.
   */
  private EndToEndBonusBottomLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout alreadyUsed, @NonNull AppCompatImageView alreadyUsedImg,
      @NonNull AppCompatTextView alreadyUsedTv, @NonNull AppCompatTextView bottomHeader,
      @NonNull ConstraintLayout notLikeBk, @NonNull AppCompatImageView notLikeBkImg,
      @NonNull AppCompatTextView notLikeBkTv, @NonNull ConstraintLayout notLikeBonus,
      @NonNull AppCompatImageView notLikeBonusImg, @NonNull AppCompatTextView notLikeBonusTv,
      @NonNull ConstraintLayout obsessively, @NonNull AppCompatImageView obsessivelyImg,
      @NonNull AppCompatTextView obsessivelyTv) {
    this.rootView = rootView;
    this.alreadyUsed = alreadyUsed;
    this.alreadyUsedImg = alreadyUsedImg;
    this.alreadyUsedTv = alreadyUsedTv;
    this.bottomHeader = bottomHeader;
    this.notLikeBk = notLikeBk;
    this.notLikeBkImg = notLikeBkImg;
    this.notLikeBkTv = notLikeBkTv;
    this.notLikeBonus = notLikeBonus;
    this.notLikeBonusImg = notLikeBonusImg;
    this.notLikeBonusTv = notLikeBonusTv;
    this.obsessively = obsessively;
    this.obsessivelyImg = obsessivelyImg;
    this.obsessivelyTv = obsessivelyTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EndToEndBonusBottomLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and is
    // attached nowhere; the caller must add getRoot() to a view tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EndToEndBonusBottomLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that bind receives this layout's root; attachToParent true
    // with a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.end_to_end_bonus_bottom_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EndToEndBonusBottomLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Lookups run in the same order as the constructor's parameters. If both notLikeBk and
    // obsessively are absent, the exception names notLikeBk: the break at its check leaves id
    // holding that view's id, and the later lookups never run.
    missingId: {
      id = R.id.alreadyUsed;
      ConstraintLayout alreadyUsed = ViewBindings.findChildViewById(rootView, id);
      if (alreadyUsed == null) {
        break missingId;
      }

      id = R.id.alreadyUsedImg;
      AppCompatImageView alreadyUsedImg = ViewBindings.findChildViewById(rootView, id);
      if (alreadyUsedImg == null) {
        break missingId;
      }

      id = R.id.alreadyUsedTv;
      AppCompatTextView alreadyUsedTv = ViewBindings.findChildViewById(rootView, id);
      if (alreadyUsedTv == null) {
        break missingId;
      }

      id = R.id.bottomHeader;
      AppCompatTextView bottomHeader = ViewBindings.findChildViewById(rootView, id);
      if (bottomHeader == null) {
        break missingId;
      }

      id = R.id.notLikeBk;
      ConstraintLayout notLikeBk = ViewBindings.findChildViewById(rootView, id);
      if (notLikeBk == null) {
        break missingId;
      }

      id = R.id.notLikeBkImg;
      AppCompatImageView notLikeBkImg = ViewBindings.findChildViewById(rootView, id);
      if (notLikeBkImg == null) {
        break missingId;
      }

      id = R.id.notLikeBkTv;
      AppCompatTextView notLikeBkTv = ViewBindings.findChildViewById(rootView, id);
      if (notLikeBkTv == null) {
        break missingId;
      }

      id = R.id.notLikeBonus;
      ConstraintLayout notLikeBonus = ViewBindings.findChildViewById(rootView, id);
      if (notLikeBonus == null) {
        break missingId;
      }

      id = R.id.notLikeBonusImg;
      AppCompatImageView notLikeBonusImg = ViewBindings.findChildViewById(rootView, id);
      if (notLikeBonusImg == null) {
        break missingId;
      }

      id = R.id.notLikeBonusTv;
      AppCompatTextView notLikeBonusTv = ViewBindings.findChildViewById(rootView, id);
      if (notLikeBonusTv == null) {
        break missingId;
      }

      id = R.id.obsessively;
      ConstraintLayout obsessively = ViewBindings.findChildViewById(rootView, id);
      if (obsessively == null) {
        break missingId;
      }

      id = R.id.obsessivelyImg;
      AppCompatImageView obsessivelyImg = ViewBindings.findChildViewById(rootView, id);
      if (obsessivelyImg == null) {
        break missingId;
      }

      id = R.id.obsessivelyTv;
      AppCompatTextView obsessivelyTv = ViewBindings.findChildViewById(rootView, id);
      if (obsessivelyTv == null) {
        break missingId;
      }

      // The cast expects a ConstraintLayout root; any other root type throws ClassCastException
      // even after all thirteen lookups succeed.
      return new EndToEndBonusBottomLayoutBinding((ConstraintLayout) rootView, alreadyUsed,
          alreadyUsedImg, alreadyUsedTv, bottomHeader, notLikeBk, notLikeBkImg, notLikeBkTv,
          notLikeBonus, notLikeBonusImg, notLikeBonusTv, obsessively, obsessivelyImg,
          obsessivelyTv);
    }
    // getResourceName turns the int id into its readable resource name for the message; it throws
    // Resources.NotFoundException instead if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
