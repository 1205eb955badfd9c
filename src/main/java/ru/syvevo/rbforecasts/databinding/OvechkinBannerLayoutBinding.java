/*
 * Binds the views of the ovechkin_banner_layout resource to typed final fields so callers can
 * reach its child views without doing their own lookups. Both inflate overloads build the view
 * tree and pass its root to bind. bind searches for each required child by id in a fixed order. It
 * then either builds the binding from all of them or throws, naming the first id it could not
 * find. The root must be a CardView, because bind casts it to that type once the lookups succeed,
 * and the fields only hold references into that tree.
 */
package ru.syvevo.rbforecasts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.LinearProgressIndicator;

import ru.syvevo.rbforecasts.R;
import ru.syvevo.rbforecasts.customviews.topmatches.TopMatchesLogosSmallView;

/**
 * Instances come only from bind, called directly or through inflate, because the constructor is
 * private. So every public field is non-null in any binding that exists.
 */
public final class OvechkinBannerLayoutBinding implements ViewBinding {
  /**
   * The same view object that was passed to bind, kept as a CardView so getRoot can return that
   * type without a cast at each call site.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ConstraintLayout afterRecord;

  @NonNull
  public final ConstraintLayout beforeRecord;

  @NonNull
  public final ImageView bgImg;

  @NonNull
  public final ImageView bgImg2;

  @NonNull
  public final ImageView bgImgCh;

  @NonNull
  public final CardView buttonMatch;

  @NonNull
  public final TextView firstTimeMatchName;

  @NonNull
  public final Guideline guideline9;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final ImageView imageView9;

  @NonNull
  public final ImageView imgLiveMatch;

  @NonNull
  public final ImageView imgNumder;

  @NonNull
  public final ImageView imgOveckin;

  @NonNull
  public final TextView labelMath;

  @NonNull
  public final LinearLayout linearLayout5;

  @NonNull
  public final LinearLayout linearLayout6;

  @NonNull
  public final LinearLayout linearLayout7;

  @NonNull
  public final ImageView logoGrtskih;

  @NonNull
  public final ImageView logoOvechkin;

  @NonNull
  public final LinearProgressIndicator pbTeam2;

  @NonNull
  public final TextView secondTimeMatchName;

  /**
   * Typed as the project's own view class, so the layout must place that class or a subclass at
   * this id for bind's assignment to succeed.
   */
  @NonNull
  public final TopMatchesLogosSmallView teamsLogo;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView title1;

  @NonNull
  public final TextView tvGolsGretskih;

  @NonNull
  public final TextView tvGolsOvechkin;

  @NonNull
  public final TextView tvReadForest;

  @NonNull
  public final TextView tvTime;

  private OvechkinBannerLayoutBinding(@NonNull CardView rootView,
      @NonNull ConstraintLayout afterRecord, @NonNull ConstraintLayout beforeRecord,
      @NonNull ImageView bgImg, @NonNull ImageView bgImg2, @NonNull ImageView bgImgCh,
      @NonNull CardView buttonMatch, @NonNull TextView firstTimeMatchName,
      @NonNull Guideline guideline9, @NonNull ImageView imageView3, @NonNull ImageView imageView4,
      @NonNull ImageView imageView9, @NonNull ImageView imgLiveMatch, @NonNull ImageView imgNumder,
      @NonNull ImageView imgOveckin, @NonNull TextView labelMath,
      @NonNull LinearLayout linearLayout5, @NonNull LinearLayout linearLayout6,
      @NonNull LinearLayout linearLayout7, @NonNull ImageView logoGrtskih,
      @NonNull ImageView logoOvechkin, @NonNull LinearProgressIndicator pbTeam2,
      @NonNull TextView secondTimeMatchName, @NonNull TopMatchesLogosSmallView teamsLogo,
      @NonNull TextView textView2, @NonNull TextView textView6, @NonNull TextView textView7,
      @NonNull TextView title1, @NonNull TextView tvGolsGretskih, @NonNull TextView tvGolsOvechkin,
      @NonNull TextView tvReadForest, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.afterRecord = afterRecord;
    this.beforeRecord = beforeRecord;
    this.bgImg = bgImg;
    this.bgImg2 = bgImg2;
    this.bgImgCh = bgImgCh;
    this.buttonMatch = buttonMatch;
    this.firstTimeMatchName = firstTimeMatchName;
    this.guideline9 = guideline9;
    this.imageView3 = imageView3;
    this.imageView4 = imageView4;
    this.imageView9 = imageView9;
    this.imgLiveMatch = imgLiveMatch;
    this.imgNumder = imgNumder;
    this.imgOveckin = imgOveckin;
    this.labelMath = labelMath;
    this.linearLayout5 = linearLayout5;
    this.linearLayout6 = linearLayout6;
    this.linearLayout7 = linearLayout7;
    this.logoGrtskih = logoGrtskih;
    this.logoOvechkin = logoOvechkin;
    this.pbTeam2 = pbTeam2;
    this.secondTimeMatchName = secondTimeMatchName;
    this.teamsLogo = teamsLogo;
    this.textView2 = textView2;
    this.textView6 = textView6;
    this.textView7 = textView7;
    this.title1 = title1;
    this.tvGolsGretskih = tvGolsGretskih;
    this.tvGolsOvechkin = tvGolsOvechkin;
    this.tvReadForest = tvReadForest;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static OvechkinBannerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OvechkinBannerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach fixed to false so that inflate returns the layout's own root rather
    // than the parent. A non-null parent still lets the inflater build the root's layout params
    // from it, and attachment is then done by hand below.
    View root = inflater.inflate(R.layout.ovechkin_banner_layout, parent, false);
    // Precondition: parent must be non-null whenever attachToParent is true, since addView is
    // called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so if a required child is missing, the root is already added
    // to parent when the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static OvechkinBannerLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Every step writes id before its search, so when a search returns null, the break leaves id
    // holding exactly that view's id and skips the constructor call. Example: with after_record,
    // before_record and bg_img present but bg_img2 absent, the fourth check breaks and the
    // exception names bg_img2. Later ids are never searched, so a second absent view is reported
    // only once the first is present.
    missingId: {
      id = R.id.after_record;
      // The generic result is cast to the declared local type on assignment, so a view of another
      // class at this id throws ClassCastException instead of reaching the missing-id path.
      ConstraintLayout afterRecord = ViewBindings.findChildViewById(rootView, id);
      if (afterRecord == null) {
        break missingId;
      }

      id = R.id.before_record;
      ConstraintLayout beforeRecord = ViewBindings.findChildViewById(rootView, id);
      if (beforeRecord == null) {
        break missingId;
      }

      id = R.id.bg_img;
      ImageView bgImg = ViewBindings.findChildViewById(rootView, id);
      if (bgImg == null) {
        break missingId;
      }

      id = R.id.bg_img2;
      ImageView bgImg2 = ViewBindings.findChildViewById(rootView, id);
      if (bgImg2 == null) {
        break missingId;
      }

      id = R.id.bg_img_ch;
      ImageView bgImgCh = ViewBindings.findChildViewById(rootView, id);
      if (bgImgCh == null) {
        break missingId;
      }

      id = R.id.buttonMatch;
      CardView buttonMatch = ViewBindings.findChildViewById(rootView, id);
      if (buttonMatch == null) {
        break missingId;
      }

      id = R.id.firstTimeMatchName;
      TextView firstTimeMatchName = ViewBindings.findChildViewById(rootView, id);
      if (firstTimeMatchName == null) {
        break missingId;
      }

      id = R.id.guideline9;
      Guideline guideline9 = ViewBindings.findChildViewById(rootView, id);
      if (guideline9 == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.imageView4;
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.imageView9;
      ImageView imageView9 = ViewBindings.findChildViewById(rootView, id);
      if (imageView9 == null) {
        break missingId;
      }

      id = R.id.img_live_match;
      ImageView imgLiveMatch = ViewBindings.findChildViewById(rootView, id);
      if (imgLiveMatch == null) {
        break missingId;
      }

      id = R.id.img_numder;
      ImageView imgNumder = ViewBindings.findChildViewById(rootView, id);
      if (imgNumder == null) {
        break missingId;
      }

      id = R.id.img_oveckin;
      ImageView imgOveckin = ViewBindings.findChildViewById(rootView, id);
      if (imgOveckin == null) {
        break missingId;
      }

      id = R.id.label_math;
      TextView labelMath = ViewBindings.findChildViewById(rootView, id);
      if (labelMath == null) {
        break missingId;
      }

      id = R.id.linearLayout5;
      LinearLayout linearLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout5 == null) {
        break missingId;
      }

      id = R.id.linearLayout6;
      LinearLayout linearLayout6 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout6 == null) {
        break missingId;
      }

      id = R.id.linearLayout7;
      LinearLayout linearLayout7 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout7 == null) {
        break missingId;
      }

      id = R.id.logo_grtskih;
      ImageView logoGrtskih = ViewBindings.findChildViewById(rootView, id);
      if (logoGrtskih == null) {
        break missingId;
      }

      id = R.id.logoOvechkin;
      ImageView logoOvechkin = ViewBindings.findChildViewById(rootView, id);
      if (logoOvechkin == null) {
        break missingId;
      }

      id = R.id.pb_team2;
      LinearProgressIndicator pbTeam2 = ViewBindings.findChildViewById(rootView, id);
      if (pbTeam2 == null) {
        break missingId;
      }

      id = R.id.secondTimeMatchName;
      TextView secondTimeMatchName = ViewBindings.findChildViewById(rootView, id);
      if (secondTimeMatchName == null) {
        break missingId;
      }

      id = R.id.teamsLogo;
      TopMatchesLogosSmallView teamsLogo = ViewBindings.findChildViewById(rootView, id);
      if (teamsLogo == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.textView7;
      TextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      id = R.id.title1;
      TextView title1 = ViewBindings.findChildViewById(rootView, id);
      if (title1 == null) {
        break missingId;
      }

      id = R.id.tvGolsGretskih;
      TextView tvGolsGretskih = ViewBindings.findChildViewById(rootView, id);
      if (tvGolsGretskih == null) {
        break missingId;
      }

      id = R.id.tvGolsOvechkin;
      TextView tvGolsOvechkin = ViewBindings.findChildViewById(rootView, id);
      if (tvGolsOvechkin == null) {
        break missingId;
      }

      id = R.id.tvReadForest;
      TextView tvReadForest = ViewBindings.findChildViewById(rootView, id);
      if (tvReadForest == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The cast of rootView runs only after all lookups succeed, so a root that is not a CardView
      // fails here with ClassCastException even when every child exists.
      return new OvechkinBannerLayoutBinding((CardView) rootView, afterRecord, beforeRecord, bgImg,
          bgImg2, bgImgCh, buttonMatch, firstTimeMatchName, guideline9, imageView3, imageView4,
          imageView9, imgLiveMatch, imgNumder, imgOveckin, labelMath, linearLayout5, linearLayout6,
          linearLayout7, logoGrtskih, logoOvechkin, pbTeam2, secondTimeMatchName, teamsLogo,
          textView2, textView6, textView7, title1, tvGolsGretskih, tvGolsOvechkin, tvReadForest,
          tvTime);
    }
    // Turns the numeric id into its full resource name, in package:type/entry form, so the message
    // says which view is absent instead of giving a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException, so a caller that wants to handle a
    // mismatched layout must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
