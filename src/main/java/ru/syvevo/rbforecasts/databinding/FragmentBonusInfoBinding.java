/*
 * Binds the views of the fragment_bonus_info layout, which has a ConstraintLayout root, into
 * seventeen typed fields. Sixteen of them come from id searches under the root. The seventeenth,
 * bonusInfoParent, is the root itself, so it and getRoot return the same object. bind searches in
 * a fixed order and throws at the first absent id; only when every search succeeds does it call
 * the private constructor. inflate adds inflation and optional attaching before delegating to
 * bind.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.imageview.ShapeableImageView;

import ru.syvevo.rbforecasts.R;
import ru.syvevo.rbforecasts.customviews.copytext.CopyTextView;
import ru.syvevo.rbforecasts.customviews.htmlcontent.HtmlContentView;

public final class FragmentBonusInfoBinding implements ViewBinding {
  /**
   * The same object as bonusInfoParent, because bind passes the cast root for both arguments.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout actions;

  @NonNull
  public final TextView bonusDate;

  /**
   * Not found by an id search: bind assigns the root view itself, so a missing id can never be
   * reported for this field.
   */
  @NonNull
  public final ConstraintLayout bonusInfoParent;

  @NonNull
  public final TextView bonusStatus;

  @NonNull
  public final ImageView bookmakerImage;

  @NonNull
  public final ImageView bottomSheetLine;

  @NonNull
  public final AppCompatTextView buttonAction;

  @NonNull
  public final TextView header;

  @NonNull
  public final ShapeableImageView headerImage;

  @NonNull
  public final ShimmerFrameLayout headerImageShimmer;

  @NonNull
  public final NestedScrollView mainContainer;

  @NonNull
  public final TextView price;

  @NonNull
  public final FrameLayout priceBackground;

  @NonNull
  public final FrameLayout priceBackgroundTop;

  @NonNull
  public final LinearLayout priceContainer;

  @NonNull
  public final CopyTextView promocodeContainer;

  @NonNull
  public final HtmlContentView webInfo;

  /**
   * Private, so the only way to build an instance is bind, which supplies every argument after
   * checking it.
   */
  private FragmentBonusInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout actions, @NonNull TextView bonusDate,
      @NonNull ConstraintLayout bonusInfoParent, @NonNull TextView bonusStatus,
      @NonNull ImageView bookmakerImage, @NonNull ImageView bottomSheetLine,
      @NonNull AppCompatTextView buttonAction, @NonNull TextView header,
      @NonNull ShapeableImageView headerImage, @NonNull ShimmerFrameLayout headerImageShimmer,
      @NonNull NestedScrollView mainContainer, @NonNull TextView price,
      @NonNull FrameLayout priceBackground, @NonNull FrameLayout priceBackgroundTop,
      @NonNull LinearLayout priceContainer, @NonNull CopyTextView promocodeContainer,
      @NonNull HtmlContentView webInfo) {
    this.rootView = rootView;
    this.actions = actions;
    this.bonusDate = bonusDate;
    this.bonusInfoParent = bonusInfoParent;
    this.bonusStatus = bonusStatus;
    this.bookmakerImage = bookmakerImage;
    this.bottomSheetLine = bottomSheetLine;
    this.buttonAction = buttonAction;
    this.header = header;
    this.headerImage = headerImage;
    this.headerImageShimmer = headerImageShimmer;
    this.mainContainer = mainContainer;
    this.price = price;
    this.priceBackground = priceBackground;
    this.priceBackgroundTop = priceBackgroundTop;
    this.priceContainer = priceContainer;
    this.promocodeContainer = promocodeContainer;
    this.webInfo = webInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBonusInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching, so the root's XML layout params are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBonusInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the layout root for bind; attaching is a separate
    // step.
    View root = inflater.inflate(R.layout.fragment_bonus_info, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBonusInfoBinding bind(@NonNull View rootView) {
    int id;
    // id stays in scope after the block, so the error path can name whichever lookup broke out.
    missingId: {
      id = R.id.actions;
      ConstraintLayout actions = ViewBindings.findChildViewById(rootView, id);
      if (actions == null) {
        break missingId;
      }

      id = R.id.bonus_date;
      // The local's declared type is enforced by a cast at assignment, so a view of the wrong
      // class under bonus_date throws ClassCastException rather than taking the missing-id path.
      TextView bonusDate = ViewBindings.findChildViewById(rootView, id);
      if (bonusDate == null) {
        break missingId;
      }

      // The root is cast here, between searches, so a root that is not a ConstraintLayout throws
      // ClassCastException once actions and bonus_date are found, before the later ids are
      // searched.
      ConstraintLayout bonusInfoParent = (ConstraintLayout) rootView;

      id = R.id.bonus_status;
      TextView bonusStatus = ViewBindings.findChildViewById(rootView, id);
      if (bonusStatus == null) {
        break missingId;
      }

      id = R.id.bookmaker_image;
      ImageView bookmakerImage = ViewBindings.findChildViewById(rootView, id);
      if (bookmakerImage == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_line;
      ImageView bottomSheetLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetLine == null) {
        break missingId;
      }

      id = R.id.button_action;
      AppCompatTextView buttonAction = ViewBindings.findChildViewById(rootView, id);
      if (buttonAction == null) {
        break missingId;
      }

      // R.id.header is also used by other layouts; the search is scoped to this root, so only the
      // view inside this layout is returned.
      id = R.id.header;
      TextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.header_image;
      ShapeableImageView headerImage = ViewBindings.findChildViewById(rootView, id);
      if (headerImage == null) {
        break missingId;
      }

      id = R.id.headerImageShimmer;
      ShimmerFrameLayout headerImageShimmer = ViewBindings.findChildViewById(rootView, id);
      if (headerImageShimmer == null) {
        break missingId;
      }

      id = R.id.main_container;
      NestedScrollView mainContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainContainer == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.price_background;
      FrameLayout priceBackground = ViewBindings.findChildViewById(rootView, id);
      if (priceBackground == null) {
        break missingId;
      }

      id = R.id.price_background_top;
      FrameLayout priceBackgroundTop = ViewBindings.findChildViewById(rootView, id);
      if (priceBackgroundTop == null) {
        break missingId;
      }

      id = R.id.price_container;
      LinearLayout priceContainer = ViewBindings.findChildViewById(rootView, id);
      if (priceContainer == null) {
        break missingId;
      }

      id = R.id.promocode_container;
      CopyTextView promocodeContainer = ViewBindings.findChildViewById(rootView, id);
      if (promocodeContainer == null) {
        break missingId;
      }

      // Last search. Reaching the return means all sixteen searched ids were found.
      id = R.id.web_info;
      HtmlContentView webInfo = ViewBindings.findChildViewById(rootView, id);
      if (webInfo == null) {
        break missingId;
      }

      // rootView is passed twice, as the root and, through bonusInfoParent, as the parent field,
      // so both refer to one view.
      return new FragmentBonusInfoBinding((ConstraintLayout) rootView, actions, bonusDate,
          bonusInfoParent, bonusStatus, bookmakerImage, bottomSheetLine, buttonAction, header,
          headerImage, headerImageShimmer, mainContainer, price, priceBackground,
          priceBackgroundTop, priceContainer, promocodeContainer, webInfo);
    }
    // Turns the failed id into its resource name. For example, if price is the first absent view,
    // id equals R.id.price and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
