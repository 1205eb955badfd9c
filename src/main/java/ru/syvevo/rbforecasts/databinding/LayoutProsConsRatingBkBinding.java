/*
 * Gives typed access to the pros-and-cons rating layout, whose HorizontalScrollView root holds
 * several groups of views. There are matching pros and cons sets of area, base, block, card and
 * title views, plus thumbUp, thumbDown and pros_cons_container. inflate builds the tree from
 * R.layout.layout_pros_cons_rating_bk and passes it to bind, which must find all thirteen children
 * before the holder exists. prosConsScroll and getRoot are the same root object, and the holder
 * never changes after construction.
 */
package ru.syvevo.rbforecasts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import ru.syvevo.rbforecasts.R;

public final class LayoutProsConsRatingBkBinding implements ViewBinding {
  @NonNull
  private final HorizontalScrollView rootView;

  @NonNull
  public final LinearLayout consArea;

  @NonNull
  public final LinearLayout consBase;

  @NonNull
  public final LinearLayout consBlock;

  @NonNull
  public final MaterialCardView consCard;

  @NonNull
  public final TextView consTitle;

  @NonNull
  public final LinearLayout prosArea;

  @NonNull
  public final LinearLayout prosBase;

  @NonNull
  public final LinearLayout prosBlock;

  @NonNull
  public final MaterialCardView prosCard;

  @NonNull
  public final LinearLayout prosConsContainer;

  @NonNull
  public final HorizontalScrollView prosConsScroll;

  @NonNull
  public final TextView prosTitle;

  @NonNull
  public final ImageView thumbDown;

  @NonNull
  public final ImageView thumbUp;

  /**
   * Takes fifteen arguments; only bind calls it, after all thirteen lookups succeed, and
   * prosConsScroll arrives as the same object as rootView.
   */
  private LayoutProsConsRatingBkBinding(@NonNull HorizontalScrollView rootView,
      @NonNull LinearLayout consArea, @NonNull LinearLayout consBase,
      @NonNull LinearLayout consBlock, @NonNull MaterialCardView consCard,
      @NonNull TextView consTitle, @NonNull LinearLayout prosArea, @NonNull LinearLayout prosBase,
      @NonNull LinearLayout prosBlock, @NonNull MaterialCardView prosCard,
      @NonNull LinearLayout prosConsContainer,
      @NonNull HorizontalScrollView prosConsScroll, @NonNull TextView prosTitle,
      @NonNull ImageView thumbDown, @NonNull ImageView thumbUp) {
    this.rootView = rootView;
    this.consArea = consArea;
    this.consBase = consBase;
    this.consBlock = consBlock;
    this.consCard = consCard;
    this.consTitle = consTitle;
    this.prosArea = prosArea;
    this.prosBase = prosBase;
    this.prosBlock = prosBlock;
    this.prosCard = prosCard;
    this.prosConsContainer = prosConsContainer;
    this.prosConsScroll = prosConsScroll;
    this.prosTitle = prosTitle;
    this.thumbDown = thumbDown;
    this.thumbUp = thumbUp;
  }

  @Override
  @NonNull
  public HorizontalScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutProsConsRatingBkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutProsConsRatingBkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent for layout params only and the root is added by hand afterwards, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_pros_cons_rating_bk, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutProsConsRatingBkBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    // Lookups run in field order and id is set before each, so the error names the first missing
    // view in that order: if consCard and thumbUp are both absent, the message reports consCard
    // and thumbUp is never searched.
    missingId: {
      id = R.id.consArea;
      // findChildViewById searches only the views below rootView, so none of these ids can match
      // the root view itself.
      LinearLayout consArea = ViewBindings.findChildViewById(rootView, id);
      if (consArea == null) {
        break missingId;
      }

      id = R.id.consBase;
      LinearLayout consBase = ViewBindings.findChildViewById(rootView, id);
      if (consBase == null) {
        break missingId;
      }

      id = R.id.consBlock;
      LinearLayout consBlock = ViewBindings.findChildViewById(rootView, id);
      if (consBlock == null) {
        break missingId;
      }

      id = R.id.consCard;
      MaterialCardView consCard = ViewBindings.findChildViewById(rootView, id);
      if (consCard == null) {
        break missingId;
      }

      id = R.id.consTitle;
      TextView consTitle = ViewBindings.findChildViewById(rootView, id);
      if (consTitle == null) {
        break missingId;
      }

      id = R.id.prosArea;
      LinearLayout prosArea = ViewBindings.findChildViewById(rootView, id);
      if (prosArea == null) {
        break missingId;
      }

      id = R.id.prosBase;
      LinearLayout prosBase = ViewBindings.findChildViewById(rootView, id);
      if (prosBase == null) {
        break missingId;
      }

      id = R.id.prosBlock;
      LinearLayout prosBlock = ViewBindings.findChildViewById(rootView, id);
      if (prosBlock == null) {
        break missingId;
      }

      id = R.id.prosCard;
      MaterialCardView prosCard = ViewBindings.findChildViewById(rootView, id);
      if (prosCard == null) {
        break missingId;
      }

      // This is the only snake-case id: the field is prosConsContainer while the lookup uses
      // R.id.pros_cons_container.
      id = R.id.pros_cons_container;
      LinearLayout prosConsContainer = ViewBindings.findChildViewById(rootView, id);
      if (prosConsContainer == null) {
        break missingId;
      }

      // This view comes from the root by cast, not by lookup, and only after the first ten lookups
      // succeed; a root of another type throws ClassCastException here rather than the
      // missing-view error.
      HorizontalScrollView prosConsScroll = (HorizontalScrollView) rootView;

      id = R.id.prosTitle;
      TextView prosTitle = ViewBindings.findChildViewById(rootView, id);
      if (prosTitle == null) {
        break missingId;
      }

      id = R.id.thumbDown;
      ImageView thumbDown = ViewBindings.findChildViewById(rootView, id);
      if (thumbDown == null) {
        break missingId;
      }

      id = R.id.thumbUp;
      ImageView thumbUp = ViewBindings.findChildViewById(rootView, id);
      if (thumbUp == null) {
        break missingId;
      }

      // The root is cast again for the rootView argument, giving the same object as
      // prosConsScroll.
      return new LayoutProsConsRatingBkBinding((HorizontalScrollView) rootView, consArea, consBase,
          consBlock, consCard, consTitle, prosArea, prosBase, prosBlock, prosCard,
          prosConsContainer, prosConsScroll, prosTitle, thumbDown, thumbUp);
    }
    // getResourceName gives the package:id/entry form of the id left by the break, such as
    // consCard in the case above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
