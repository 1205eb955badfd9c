/*
 * Holds typed references to every view the bonuses screen's layout needs, so callers use fields
 * instead of repeated id lookups. A caller either inflates the fragment_bonuses layout through one
 * of the inflate methods, which then pass the inflated tree to bind, or passes an existing tree
 * straight to bind. bind resolves each required child by id in a fixed order and wraps the
 * empty-search include in its own binding. It builds an instance only once every lookup has
 * succeeded. Instances keep no other state: every field is set once in the private constructor and
 * never reassigned.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import ru.syvevo.rbforecasts.R;
import ru.syvevo.rbforecasts.customviews.rounded.RoundedFrameLayout;
import ru.syvevo.rbforecasts.customviews.toolbar.ToolbarStandard;

/**
 * Final, and instances come only from bind through the private constructor, so every field refers
 * to a view inside the one tree that bind was given.
 */
@SuppressWarnings("JavadocReference")
public final class FragmentBonusesBinding implements ViewBinding {
  /**
   * The top of the bound tree, returned by getRoot; bind casts the passed view to MotionLayout, so
   * a root of another type that reaches the cast throws ClassCastException instead of producing a
   * binding.
   */
  @NonNull
  private final MotionLayout rootView;

  @NonNull
  public final AppCompatTextView actualBonuses;

  @NonNull
  public final ConstraintLayout actualContainer;

  @NonNull
  public final Barrier badges;

  @NonNull
  public final ConstraintLayout bestBonus;

  @NonNull
  public final FrameLayout bestBonusBottom;

  @NonNull
  public final RoundedFrameLayout bestBonusCard;

  @NonNull
  public final ImageView bestBonusFg;

  @NonNull
  public final ImageView bestBonusImage;

  @NonNull
  public final Barrier bk;

  @NonNull
  public final AppCompatTextView bkInfo;

  @NonNull
  public final AppCompatImageView bkLogo;

  @NonNull
  public final AppCompatTextView bkSizeText;

  @NonNull
  public final ImageView bonusInfoIcon;

  @NonNull
  public final TextView bonusNewText;

  @NonNull
  public final TextView bonusStatusText;

  @NonNull
  public final TextView bonusTimeText;

  /**
   * Same object as rootView: bind fills it by casting the root, not by a child lookup, so this
   * field and getRoot() always return one view.
   */
  @NonNull
  public final MotionLayout bonusesLayout;

  @NonNull
  public final AppCompatButton buttonGetBonus;

  @NonNull
  public final AppCompatButton buttonGetPromo;

  @NonNull
  public final ConstraintLayout buttonInfo;

  @NonNull
  public final FrameLayout buttonsGet;

  @NonNull
  public final FrameLayout content;

  /**
   * A binding for the included empty-search layout rather than a plain view; its own fields are
   * resolved by LayoutEmptySearchBinding.bind on the child found under the emptySearch id.
   */
  @NonNull
  public final LayoutEmptySearchBinding emptySearch;

  @NonNull
  public final AppCompatImageView filterImg;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final ToolbarStandard mainToolbar;

  @NonNull
  public final RecyclerView normBonusesRecycler;

  @NonNull
  public final ShimmerFrameLayout normListShimmer;

  @NonNull
  public final TextView openDayBonusText;

  @NonNull
  public final TextView ratingText;

  @NonNull
  public final AppCompatImageView sortingImg;

  @NonNull
  public final TextView textView5;

  /**
   * Only stores the resolved references and performs no checks; bind guarantees that none of the
   * arguments is null before calling it.
   */
  private FragmentBonusesBinding(@NonNull MotionLayout rootView,
      @NonNull AppCompatTextView actualBonuses, @NonNull ConstraintLayout actualContainer,
      @NonNull Barrier badges, @NonNull ConstraintLayout bestBonus,
      @NonNull FrameLayout bestBonusBottom, @NonNull RoundedFrameLayout bestBonusCard,
      @NonNull ImageView bestBonusFg, @NonNull ImageView bestBonusImage, @NonNull Barrier bk,
      @NonNull AppCompatTextView bkInfo, @NonNull AppCompatImageView bkLogo,
      @NonNull AppCompatTextView bkSizeText, @NonNull ImageView bonusInfoIcon,
      @NonNull TextView bonusNewText, @NonNull TextView bonusStatusText,
      @NonNull TextView bonusTimeText, @NonNull MotionLayout bonusesLayout,
      @NonNull AppCompatButton buttonGetBonus, @NonNull AppCompatButton buttonGetPromo,
      @NonNull ConstraintLayout buttonInfo, @NonNull FrameLayout buttonsGet,
      @NonNull FrameLayout content, @NonNull LayoutEmptySearchBinding emptySearch,
      @NonNull AppCompatImageView filterImg, @NonNull LinearLayout header,
      @NonNull ToolbarStandard mainToolbar, @NonNull RecyclerView normBonusesRecycler,
      @NonNull ShimmerFrameLayout normListShimmer, @NonNull TextView openDayBonusText,
      @NonNull TextView ratingText, @NonNull AppCompatImageView sortingImg,
      @NonNull TextView textView5) {
    this.rootView = rootView;
    this.actualBonuses = actualBonuses;
    this.actualContainer = actualContainer;
    this.badges = badges;
    this.bestBonus = bestBonus;
    this.bestBonusBottom = bestBonusBottom;
    this.bestBonusCard = bestBonusCard;
    this.bestBonusFg = bestBonusFg;
    this.bestBonusImage = bestBonusImage;
    this.bk = bk;
    this.bkInfo = bkInfo;
    this.bkLogo = bkLogo;
    this.bkSizeText = bkSizeText;
    this.bonusInfoIcon = bonusInfoIcon;
    this.bonusNewText = bonusNewText;
    this.bonusStatusText = bonusStatusText;
    this.bonusTimeText = bonusTimeText;
    this.bonusesLayout = bonusesLayout;
    this.buttonGetBonus = buttonGetBonus;
    this.buttonGetPromo = buttonGetPromo;
    this.buttonInfo = buttonInfo;
    this.buttonsGet = buttonsGet;
    this.content = content;
    this.emptySearch = emptySearch;
    this.filterImg = filterImg;
    this.header = header;
    this.mainToolbar = mainToolbar;
    this.normBonusesRecycler = normBonusesRecycler;
    this.normListShimmer = normListShimmer;
    this.openDayBonusText = openDayBonusText;
    this.ratingText = ratingText;
    this.sortingImg = sortingImg;
    this.textView5 = textView5;
  }

  /**
   * Returns the same MotionLayout that bind received and that bonusesLayout holds, which is the
   * view to attach or display.
   */
  @Override
  @NonNull
  public MotionLayout getRoot() {
    return rootView;
  }

  /**
   * Short form with no parent, so the inflated tree is not attached anywhere and the root gets no
   * layout params from a parent.
   */
  @NonNull
  public static FragmentBonusesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBonusesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false, even when the caller asks to attach, so the
    // returned View is the layout root itself rather than the parent; parent is still used to
    // build the root's layout params.
    View root = inflater.inflate(R.layout.fragment_bonuses, parent, false);
    // Attaching is done by hand after inflation; passing attachToParent true with a null parent
    // throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves every required view below rootView and fails on the first one missing. For example,
   * if the layout lacks bestBonusCard, the five earlier lookups succeed, the sixth returns null,
   * id still holds R.id.bestBonusCard, and the call throws with that id's resource name.
   */
  @NonNull
  public static FragmentBonusesBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block used as a jump target: each failed lookup breaks out with id set to the view
    // that was not found, while the success path returns from inside the block, so the code after
    // it runs only on failure. The order of lookups therefore decides which id is reported when
    // several are missing.
    missingId: {
      id = R.id.actualBonuses;
      AppCompatTextView actualBonuses = ViewBindings.findChildViewById(rootView, id);
      if (actualBonuses == null) {
        break missingId;
      }

      id = R.id.actualContainer;
      ConstraintLayout actualContainer = ViewBindings.findChildViewById(rootView, id);
      if (actualContainer == null) {
        break missingId;
      }

      id = R.id.badges;
      Barrier badges = ViewBindings.findChildViewById(rootView, id);
      if (badges == null) {
        break missingId;
      }

      id = R.id.bestBonus;
      ConstraintLayout bestBonus = ViewBindings.findChildViewById(rootView, id);
      if (bestBonus == null) {
        break missingId;
      }

      id = R.id.bestBonusBottom;
      FrameLayout bestBonusBottom = ViewBindings.findChildViewById(rootView, id);
      if (bestBonusBottom == null) {
        break missingId;
      }

      id = R.id.bestBonusCard;
      RoundedFrameLayout bestBonusCard = ViewBindings.findChildViewById(rootView, id);
      if (bestBonusCard == null) {
        break missingId;
      }

      id = R.id.bestBonusFg;
      ImageView bestBonusFg = ViewBindings.findChildViewById(rootView, id);
      if (bestBonusFg == null) {
        break missingId;
      }

      id = R.id.bestBonusImage;
      ImageView bestBonusImage = ViewBindings.findChildViewById(rootView, id);
      if (bestBonusImage == null) {
        break missingId;
      }

      id = R.id.bk;
      Barrier bk = ViewBindings.findChildViewById(rootView, id);
      if (bk == null) {
        break missingId;
      }

      id = R.id.bkInfo;
      AppCompatTextView bkInfo = ViewBindings.findChildViewById(rootView, id);
      if (bkInfo == null) {
        break missingId;
      }

      id = R.id.bkLogo;
      AppCompatImageView bkLogo = ViewBindings.findChildViewById(rootView, id);
      if (bkLogo == null) {
        break missingId;
      }

      id = R.id.bkSizeText;
      AppCompatTextView bkSizeText = ViewBindings.findChildViewById(rootView, id);
      if (bkSizeText == null) {
        break missingId;
      }

      id = R.id.bonusInfoIcon;
      ImageView bonusInfoIcon = ViewBindings.findChildViewById(rootView, id);
      if (bonusInfoIcon == null) {
        break missingId;
      }

      id = R.id.bonusNewText;
      TextView bonusNewText = ViewBindings.findChildViewById(rootView, id);
      if (bonusNewText == null) {
        break missingId;
      }

      id = R.id.bonusStatusText;
      TextView bonusStatusText = ViewBindings.findChildViewById(rootView, id);
      if (bonusStatusText == null) {
        break missingId;
      }

      id = R.id.bonusTimeText;
      TextView bonusTimeText = ViewBindings.findChildViewById(rootView, id);
      if (bonusTimeText == null) {
        break missingId;
      }

      // The root is taken as is instead of searched for, because the child lookup searches only
      // beneath rootView; reaching this cast with a root that is not a MotionLayout throws
      // ClassCastException.
      MotionLayout bonusesLayout = (MotionLayout) rootView;

      id = R.id.buttonGetBonus;
      AppCompatButton buttonGetBonus = ViewBindings.findChildViewById(rootView, id);
      if (buttonGetBonus == null) {
        break missingId;
      }

      id = R.id.buttonGetPromo;
      AppCompatButton buttonGetPromo = ViewBindings.findChildViewById(rootView, id);
      if (buttonGetPromo == null) {
        break missingId;
      }

      id = R.id.buttonInfo;
      ConstraintLayout buttonInfo = ViewBindings.findChildViewById(rootView, id);
      if (buttonInfo == null) {
        break missingId;
      }

      id = R.id.buttonsGet;
      FrameLayout buttonsGet = ViewBindings.findChildViewById(rootView, id);
      if (buttonsGet == null) {
        break missingId;
      }

      id = R.id.content;
      FrameLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.emptySearch;
      View emptySearch = ViewBindings.findChildViewById(rootView, id);
      if (emptySearch == null) {
        break missingId;
      }
      // The nested bind resolves the include's own children and can throw its own missing-view
      // error, which is not caught here and so stops this bind as well.
      LayoutEmptySearchBinding binding_emptySearch = LayoutEmptySearchBinding.bind(emptySearch);

      id = R.id.filterImg;
      AppCompatImageView filterImg = ViewBindings.findChildViewById(rootView, id);
      if (filterImg == null) {
        break missingId;
      }

      id = R.id.header;
      LinearLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.mainToolbar;
      ToolbarStandard mainToolbar = ViewBindings.findChildViewById(rootView, id);
      if (mainToolbar == null) {
        break missingId;
      }

      id = R.id.normBonusesRecycler;
      RecyclerView normBonusesRecycler = ViewBindings.findChildViewById(rootView, id);
      if (normBonusesRecycler == null) {
        break missingId;
      }

      id = R.id.normListShimmer;
      ShimmerFrameLayout normListShimmer = ViewBindings.findChildViewById(rootView, id);
      if (normListShimmer == null) {
        break missingId;
      }

      id = R.id.openDayBonusText;
      TextView openDayBonusText = ViewBindings.findChildViewById(rootView, id);
      if (openDayBonusText == null) {
        break missingId;
      }

      id = R.id.ratingText;
      TextView ratingText = ViewBindings.findChildViewById(rootView, id);
      if (ratingText == null) {
        break missingId;
      }

      id = R.id.sortingImg;
      AppCompatImageView sortingImg = ViewBindings.findChildViewById(rootView, id);
      if (sortingImg == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      // Reached only when all lookups above found a view, so no argument is null; rootView is cast
      // again for the root field, so it and bonusesLayout are the same object.
      return new FragmentBonusesBinding((MotionLayout) rootView, actualBonuses, actualContainer,
          badges, bestBonus, bestBonusBottom, bestBonusCard, bestBonusFg, bestBonusImage, bk,
          bkInfo, bkLogo, bkSizeText, bonusInfoIcon, bonusNewText, bonusStatusText, bonusTimeText,
          bonusesLayout, buttonGetBonus, buttonGetPromo, buttonInfo, buttonsGet, content,
          binding_emptySearch, filterImg, header, mainToolbar, normBonusesRecycler,
          normListShimmer, openDayBonusText, ratingText, sortingImg, textView5);
    }
    // getResourceName gives the full name of the failed id, the package followed by :id/ and the
    // id name, and it goes into the message; the exception type is NullPointerException, so
    // callers that catch the failure must expect that type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
