/*
 * Binds the item_rating_bk layout: a ConstraintLayout root plus 43 child views, each exposed as a
 * public final field typed to the class bind expects. Instances come only from inflate or bind;
 * inflate builds the tree and passes it to bind, which resolves every child id in a fixed order,
 * throws a NullPointerException naming the first id it cannot find, and otherwise hands all views
 * to the private constructor. Callers then read the fields directly; the class holds no state
 * beyond these references.
 */
package ru.syvevo.rbforecasts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import ru.syvevo.rbforecasts.R;
import ru.syvevo.rbforecasts.customviews.copytext.CopyTextView;

public final class ItemRatingBkBinding implements ViewBinding {
  /**
   * Returned by getRoot as ConstraintLayout rather than View so callers can use its layout API
   * without casting; it is the same view that was passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Like every child field, assigned once in the constructor and non-null in any instance bind
   * returns, because bind throws before construction if a lookup fails.
   */
  @NonNull
  public final LinearLayout bkContainer;

  /**
   * The bonus_* fields each come from their own id: containers are LinearLayout, bonusImage and
   * bonusTitleImage are ImageView, bonusSize and bonusTitle are TextView; changing a view's class
   * in the layout means changing both this field type and the matching local in bind.
   */
  @NonNull
  public final LinearLayout bonusContainer;

  @NonNull
  public final ImageView bonusImage;

  @NonNull
  public final LinearLayout bonusSection;

  @NonNull
  public final TextView bonusSize;

  @NonNull
  public final LinearLayout bonusTextContainer;

  @NonNull
  public final TextView bonusTitle;

  @NonNull
  public final LinearLayout bonusTitleContainer;

  @NonNull
  public final ImageView bonusTitleImage;

  /**
   * The bonuses_* group has its own ids apart from bonus_*, so a layout must provide both sets;
   * missing one group fails bind even if the other is complete.
   */
  @NonNull
  public final LinearLayout bonusesContainer;

  @NonNull
  public final TextView bonusesCount;

  @NonNull
  public final TextView bonusesTitle;

  @NonNull
  public final LinearLayout bonusesTitleContainer;

  @NonNull
  public final ImageView bonusesTitleImage;

  @NonNull
  public final ImageView bookmakerLogo;

  /**
   * The three btn_* fields are typed AppCompatTextView, so the views inflated at those ids must be
   * AppCompatTextView instances; any other class there makes bind throw ClassCastException rather
   * than the missing-view exception.
   */
  @NonNull
  public final AppCompatTextView btnActivatePromo;

  @NonNull
  public final AppCompatTextView btnPlay;

  @NonNull
  public final AppCompatTextView btnReview;

  /**
   * The feedbacks_* group repeats the count, title, title container and title image pattern of
   * bonuses_*, again with separate ids checked independently.
   */
  @NonNull
  public final LinearLayout feedbacksContainer;

  @NonNull
  public final TextView feedbacksCount;

  @NonNull
  public final TextView feedbacksTitle;

  @NonNull
  public final LinearLayout feedbacksTitleContainer;

  @NonNull
  public final ImageView feedbacksTitleImage;

  /**
   * gradeContainer, gradeText, gradeTextContainer and gradeTitle are four distinct ids;
   * gradeTextContainer and gradeContainer are both LinearLayout, so mixing them up in the
   * constructor call would still compile.
   */
  @NonNull
  public final LinearLayout gradeContainer;

  @NonNull
  public final TextView gradeText;

  @NonNull
  public final LinearLayout gradeTextContainer;

  @NonNull
  public final TextView gradeTitle;

  @NonNull
  public final LinearLayout headerSection;

  /**
   * headerSectionCard and promoCodeSectionCard are typed MaterialCardView, so the layout must
   * place that class at header_section_card and promo_code_section_card.
   */
  @NonNull
  public final MaterialCardView headerSectionCard;

  @NonNull
  public final ImageView logoRbAwards;

  @NonNull
  public final LinearLayout minDepositContainer;

  @NonNull
  public final TextView minDepositText;

  @NonNull
  public final TextView minDepositTitle;

  @NonNull
  public final LinearLayout promoCodeSection;

  @NonNull
  public final MaterialCardView promoCodeSectionCard;

  /**
   * bind requires the view at promocode_container to be a CopyTextView, the project's own view
   * class, not a layout container.
   */
  @NonNull
  public final CopyTextView promocodeContainer;

  /**
   * The only FrameLayout field; the view at pros_cons_container must be a FrameLayout instance for
   * bind to succeed.
   */
  @NonNull
  public final FrameLayout prosConsContainer;

  @NonNull
  public final LinearLayout ratingSection;

  @NonNull
  public final TextView rbAwardsNomination;

  @NonNull
  public final LinearLayout rbAwardsNominationContainer;

  @NonNull
  public final ImageView starImage;

  @NonNull
  public final ImageView toggleButton;

  @NonNull
  public final LinearLayout toggleContainer;

  /**
   * Private, so only bind creates instances; it stores references without checks and relies on
   * bind having found each one. Many neighbouring parameters share a type, such as runs of
   * LinearLayout and TextView, so a reordered argument in bind would still compile and silently
   * bind the wrong view.
   */
  private ItemRatingBkBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bkContainer, @NonNull LinearLayout bonusContainer,
      @NonNull ImageView bonusImage, @NonNull LinearLayout bonusSection,
      @NonNull TextView bonusSize, @NonNull LinearLayout bonusTextContainer,
      @NonNull TextView bonusTitle, @NonNull LinearLayout bonusTitleContainer,
      @NonNull ImageView bonusTitleImage, @NonNull LinearLayout bonusesContainer,
      @NonNull TextView bonusesCount, @NonNull TextView bonusesTitle,
      @NonNull LinearLayout bonusesTitleContainer, @NonNull ImageView bonusesTitleImage,
      @NonNull ImageView bookmakerLogo, @NonNull AppCompatTextView btnActivatePromo,
      @NonNull AppCompatTextView btnPlay, @NonNull AppCompatTextView btnReview,
      @NonNull LinearLayout feedbacksContainer, @NonNull TextView feedbacksCount,
      @NonNull TextView feedbacksTitle, @NonNull LinearLayout feedbacksTitleContainer,
      @NonNull ImageView feedbacksTitleImage, @NonNull LinearLayout gradeContainer,
      @NonNull TextView gradeText, @NonNull LinearLayout gradeTextContainer,
      @NonNull TextView gradeTitle, @NonNull LinearLayout headerSection,
      @NonNull MaterialCardView headerSectionCard, @NonNull ImageView logoRbAwards,
      @NonNull LinearLayout minDepositContainer, @NonNull TextView minDepositText,
      @NonNull TextView minDepositTitle, @NonNull LinearLayout promoCodeSection,
      @NonNull MaterialCardView promoCodeSectionCard, @NonNull CopyTextView promocodeContainer,
      @NonNull FrameLayout prosConsContainer, @NonNull LinearLayout ratingSection,
      @NonNull TextView rbAwardsNomination, @NonNull LinearLayout rbAwardsNominationContainer,
      @NonNull ImageView starImage, @NonNull ImageView toggleButton,
      @NonNull LinearLayout toggleContainer) {
    this.rootView = rootView;
    this.bkContainer = bkContainer;
    this.bonusContainer = bonusContainer;
    this.bonusImage = bonusImage;
    this.bonusSection = bonusSection;
    this.bonusSize = bonusSize;
    this.bonusTextContainer = bonusTextContainer;
    this.bonusTitle = bonusTitle;
    this.bonusTitleContainer = bonusTitleContainer;
    this.bonusTitleImage = bonusTitleImage;
    this.bonusesContainer = bonusesContainer;
    this.bonusesCount = bonusesCount;
    this.bonusesTitle = bonusesTitle;
    this.bonusesTitleContainer = bonusesTitleContainer;
    this.bonusesTitleImage = bonusesTitleImage;
    this.bookmakerLogo = bookmakerLogo;
    this.btnActivatePromo = btnActivatePromo;
    this.btnPlay = btnPlay;
    this.btnReview = btnReview;
    this.feedbacksContainer = feedbacksContainer;
    this.feedbacksCount = feedbacksCount;
    this.feedbacksTitle = feedbacksTitle;
    this.feedbacksTitleContainer = feedbacksTitleContainer;
    this.feedbacksTitleImage = feedbacksTitleImage;
    this.gradeContainer = gradeContainer;
    this.gradeText = gradeText;
    this.gradeTextContainer = gradeTextContainer;
    this.gradeTitle = gradeTitle;
    this.headerSection = headerSection;
    this.headerSectionCard = headerSectionCard;
    this.logoRbAwards = logoRbAwards;
    this.minDepositContainer = minDepositContainer;
    this.minDepositText = minDepositText;
    this.minDepositTitle = minDepositTitle;
    this.promoCodeSection = promoCodeSection;
    this.promoCodeSectionCard = promoCodeSectionCard;
    this.promocodeContainer = promocodeContainer;
    this.prosConsContainer = prosConsContainer;
    this.ratingSection = ratingSection;
    this.rbAwardsNomination = rbAwardsNomination;
    this.rbAwardsNominationContainer = rbAwardsNominationContainer;
    this.starImage = starImage;
    this.toggleButton = toggleButton;
    this.toggleContainer = toggleContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root's layout params from XML cannot be resolved against a
   * container.
   */
  @NonNull
  public static ItemRatingBkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRatingBkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so parent only provides layout params; if attachToParent is true, parent
    // must be non-null for the addView below.
    View root = inflater.inflate(R.layout.item_rating_bk, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRatingBkBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id before its lookup so a break leaves id naming the view that failed.
    // Example: if bk_container is found but bonus_container is absent, id becomes
    // R.id.bonus_container, the lookup returns null, the break skips the remaining 41 lookups and
    // the constructor, and the message names bonus_container.
    missingId: {
      id = R.id.bk_container;
      // findChildViewById only searches when rootView is a ViewGroup; for any other view every
      // lookup returns null, so the first id checked, bk_container, is the one reported.
      LinearLayout bkContainer = ViewBindings.findChildViewById(rootView, id);
      if (bkContainer == null) {
        break missingId;
      }

      id = R.id.bonus_container;
      LinearLayout bonusContainer = ViewBindings.findChildViewById(rootView, id);
      if (bonusContainer == null) {
        break missingId;
      }

      id = R.id.bonus_image;
      ImageView bonusImage = ViewBindings.findChildViewById(rootView, id);
      if (bonusImage == null) {
        break missingId;
      }

      id = R.id.bonus_section;
      LinearLayout bonusSection = ViewBindings.findChildViewById(rootView, id);
      if (bonusSection == null) {
        break missingId;
      }

      id = R.id.bonus_size;
      TextView bonusSize = ViewBindings.findChildViewById(rootView, id);
      if (bonusSize == null) {
        break missingId;
      }

      id = R.id.bonus_text_container;
      LinearLayout bonusTextContainer = ViewBindings.findChildViewById(rootView, id);
      if (bonusTextContainer == null) {
        break missingId;
      }

      id = R.id.bonus_title;
      TextView bonusTitle = ViewBindings.findChildViewById(rootView, id);
      if (bonusTitle == null) {
        break missingId;
      }

      id = R.id.bonus_title_container;
      LinearLayout bonusTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (bonusTitleContainer == null) {
        break missingId;
      }

      id = R.id.bonus_title_image;
      ImageView bonusTitleImage = ViewBindings.findChildViewById(rootView, id);
      if (bonusTitleImage == null) {
        break missingId;
      }

      id = R.id.bonuses_container;
      LinearLayout bonusesContainer = ViewBindings.findChildViewById(rootView, id);
      if (bonusesContainer == null) {
        break missingId;
      }

      id = R.id.bonuses_count;
      TextView bonusesCount = ViewBindings.findChildViewById(rootView, id);
      if (bonusesCount == null) {
        break missingId;
      }

      id = R.id.bonuses_title;
      TextView bonusesTitle = ViewBindings.findChildViewById(rootView, id);
      if (bonusesTitle == null) {
        break missingId;
      }

      id = R.id.bonuses_title_container;
      LinearLayout bonusesTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (bonusesTitleContainer == null) {
        break missingId;
      }

      id = R.id.bonuses_title_image;
      ImageView bonusesTitleImage = ViewBindings.findChildViewById(rootView, id);
      if (bonusesTitleImage == null) {
        break missingId;
      }

      id = R.id.bookmaker_logo;
      ImageView bookmakerLogo = ViewBindings.findChildViewById(rootView, id);
      if (bookmakerLogo == null) {
        break missingId;
      }

      id = R.id.btn_activate_promo;
      // An inflated view at btn_activate_promo of another class is not reported as missing but
      // throws ClassCastException at this assignment.
      AppCompatTextView btnActivatePromo = ViewBindings.findChildViewById(rootView, id);
      if (btnActivatePromo == null) {
        break missingId;
      }

      id = R.id.btn_play;
      AppCompatTextView btnPlay = ViewBindings.findChildViewById(rootView, id);
      if (btnPlay == null) {
        break missingId;
      }

      id = R.id.btn_review;
      AppCompatTextView btnReview = ViewBindings.findChildViewById(rootView, id);
      if (btnReview == null) {
        break missingId;
      }

      id = R.id.feedbacks_container;
      LinearLayout feedbacksContainer = ViewBindings.findChildViewById(rootView, id);
      if (feedbacksContainer == null) {
        break missingId;
      }

      id = R.id.feedbacks_count;
      TextView feedbacksCount = ViewBindings.findChildViewById(rootView, id);
      if (feedbacksCount == null) {
        break missingId;
      }

      id = R.id.feedbacks_title;
      TextView feedbacksTitle = ViewBindings.findChildViewById(rootView, id);
      if (feedbacksTitle == null) {
        break missingId;
      }

      id = R.id.feedbacks_title_container;
      LinearLayout feedbacksTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (feedbacksTitleContainer == null) {
        break missingId;
      }

      id = R.id.feedbacks_title_image;
      ImageView feedbacksTitleImage = ViewBindings.findChildViewById(rootView, id);
      if (feedbacksTitleImage == null) {
        break missingId;
      }

      id = R.id.grade_container;
      LinearLayout gradeContainer = ViewBindings.findChildViewById(rootView, id);
      if (gradeContainer == null) {
        break missingId;
      }

      id = R.id.grade_text;
      TextView gradeText = ViewBindings.findChildViewById(rootView, id);
      if (gradeText == null) {
        break missingId;
      }

      id = R.id.grade_text_container;
      LinearLayout gradeTextContainer = ViewBindings.findChildViewById(rootView, id);
      if (gradeTextContainer == null) {
        break missingId;
      }

      id = R.id.grade_title;
      TextView gradeTitle = ViewBindings.findChildViewById(rootView, id);
      if (gradeTitle == null) {
        break missingId;
      }

      id = R.id.header_section;
      LinearLayout headerSection = ViewBindings.findChildViewById(rootView, id);
      if (headerSection == null) {
        break missingId;
      }

      id = R.id.header_section_card;
      MaterialCardView headerSectionCard = ViewBindings.findChildViewById(rootView, id);
      if (headerSectionCard == null) {
        break missingId;
      }

      id = R.id.logo_rb_awards;
      ImageView logoRbAwards = ViewBindings.findChildViewById(rootView, id);
      if (logoRbAwards == null) {
        break missingId;
      }

      id = R.id.min_deposit_container;
      LinearLayout minDepositContainer = ViewBindings.findChildViewById(rootView, id);
      if (minDepositContainer == null) {
        break missingId;
      }

      id = R.id.min_deposit_text;
      TextView minDepositText = ViewBindings.findChildViewById(rootView, id);
      if (minDepositText == null) {
        break missingId;
      }

      id = R.id.min_deposit_title;
      TextView minDepositTitle = ViewBindings.findChildViewById(rootView, id);
      if (minDepositTitle == null) {
        break missingId;
      }

      id = R.id.promo_code_section;
      LinearLayout promoCodeSection = ViewBindings.findChildViewById(rootView, id);
      if (promoCodeSection == null) {
        break missingId;
      }

      id = R.id.promo_code_section_card;
      MaterialCardView promoCodeSectionCard = ViewBindings.findChildViewById(rootView, id);
      if (promoCodeSectionCard == null) {
        break missingId;
      }

      id = R.id.promocode_container;
      // Same type rule for the custom view: anything other than a CopyTextView at this id throws
      // ClassCastException here.
      CopyTextView promocodeContainer = ViewBindings.findChildViewById(rootView, id);
      if (promocodeContainer == null) {
        break missingId;
      }

      id = R.id.pros_cons_container;
      FrameLayout prosConsContainer = ViewBindings.findChildViewById(rootView, id);
      if (prosConsContainer == null) {
        break missingId;
      }

      id = R.id.rating_section;
      LinearLayout ratingSection = ViewBindings.findChildViewById(rootView, id);
      if (ratingSection == null) {
        break missingId;
      }

      id = R.id.rb_awards_nomination;
      TextView rbAwardsNomination = ViewBindings.findChildViewById(rootView, id);
      if (rbAwardsNomination == null) {
        break missingId;
      }

      id = R.id.rb_awards_nomination_container;
      LinearLayout rbAwardsNominationContainer = ViewBindings.findChildViewById(rootView, id);
      if (rbAwardsNominationContainer == null) {
        break missingId;
      }

      id = R.id.star_image;
      ImageView starImage = ViewBindings.findChildViewById(rootView, id);
      if (starImage == null) {
        break missingId;
      }

      id = R.id.toggle_button;
      ImageView toggleButton = ViewBindings.findChildViewById(rootView, id);
      if (toggleButton == null) {
        break missingId;
      }

      // Last lookup; passing it means all 43 children were found and construction can proceed.
      id = R.id.toggle_container;
      LinearLayout toggleContainer = ViewBindings.findChildViewById(rootView, id);
      if (toggleContainer == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter list exactly, since type-compatible
      // neighbours would be accepted in the wrong slots.
      return new ItemRatingBkBinding((ConstraintLayout) rootView, bkContainer, bonusContainer,
          bonusImage, bonusSection, bonusSize, bonusTextContainer, bonusTitle, bonusTitleContainer,
          bonusTitleImage, bonusesContainer, bonusesCount, bonusesTitle, bonusesTitleContainer,
          bonusesTitleImage, bookmakerLogo, btnActivatePromo, btnPlay, btnReview,
          feedbacksContainer, feedbacksCount, feedbacksTitle, feedbacksTitleContainer,
          feedbacksTitleImage, gradeContainer, gradeText, gradeTextContainer, gradeTitle,
          headerSection, headerSectionCard, logoRbAwards, minDepositContainer, minDepositText,
          minDepositTitle, promoCodeSection, promoCodeSectionCard, promocodeContainer,
          prosConsContainer, ratingSection, rbAwardsNomination, rbAwardsNominationContainer,
          starImage, toggleButton, toggleContainer);
    }
    // getResourceName yields "package:type/entry", e.g. "<package>:id/toggle_container"; the error
    // surfaces as NullPointerException, so callers that handle a malformed layout must catch that
    // type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
