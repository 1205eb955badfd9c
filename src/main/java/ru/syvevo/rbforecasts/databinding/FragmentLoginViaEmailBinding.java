/*
 * Binds the views of the fragment_login_via_email layout to typed fields, so callers reach them
 * without repeated lookups. A caller can inflate the layout through either inflate overload, both
 * of which end in bind. A caller can also pass an already inflated tree straight to bind. bind
 * looks up thirteen child views in a fixed order and stops at the first absent one, throwing with
 * that view's resource name. Otherwise it passes all thirteen to the private constructor, so every
 * instance it returns holds a non-null reference for each field.
 */
package ru.syvevo.rbforecasts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.syvevo.rbforecasts.R;
import ru.syvevo.rbforecasts.customviews.button.BaseButton;
import ru.syvevo.rbforecasts.customviews.toolbar.ToolbarStandard;

/**
 * Instances come only from bind, since the constructor is private. The fields are final and set
 * once, so a binding describes one inflated view tree for its whole life.
 */
public final class FragmentLoginViaEmailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView appCompatTextView;

  @NonNull
  public final AppCompatTextView bottomInfoText;

  @NonNull
  public final LinearLayoutCompat fifthStepContainer;

  @NonNull
  public final LinearLayoutCompat firstStepContainer;

  @NonNull
  public final LinearLayoutCompat fourthStepContainer;

  @NonNull
  public final BaseButton goToSiteBtn;

  @NonNull
  public final AppCompatTextView infoText;

  @NonNull
  public final AppCompatTextView instructionTv;

  @NonNull
  public final ToolbarStandard loginViaEmailToolbar;

  @NonNull
  public final AppCompatTextView phoneBindingTv;

  /**
   * Typed ConstraintLayout, while the other step containers are LinearLayoutCompat. The view with
   * this id must be of this class, or the assignment after the generic lookup in bind fails with a
   * ClassCastException.
   */
  @NonNull
  public final ConstraintLayout secondStepContainer;

  @NonNull
  public final AppCompatTextView stayInAppTv;

  @NonNull
  public final LinearLayoutCompat thirdStepContainer;

  /**
   * Stores references only. All null checks happen in bind before this runs, which is why every
   * parameter can be marked non-null.
   */
  private FragmentLoginViaEmailBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView appCompatTextView, @NonNull AppCompatTextView bottomInfoText,
      @NonNull LinearLayoutCompat fifthStepContainer,
      @NonNull LinearLayoutCompat firstStepContainer,
      @NonNull LinearLayoutCompat fourthStepContainer, @NonNull BaseButton goToSiteBtn,
      @NonNull AppCompatTextView infoText, @NonNull AppCompatTextView instructionTv,
      @NonNull ToolbarStandard loginViaEmailToolbar, @NonNull AppCompatTextView phoneBindingTv,
      @NonNull ConstraintLayout secondStepContainer, @NonNull AppCompatTextView stayInAppTv,
      @NonNull LinearLayoutCompat thirdStepContainer) {
    this.rootView = rootView;
    this.appCompatTextView = appCompatTextView;
    this.bottomInfoText = bottomInfoText;
    this.fifthStepContainer = fifthStepContainer;
    this.firstStepContainer = firstStepContainer;
    this.fourthStepContainer = fourthStepContainer;
    this.goToSiteBtn = goToSiteBtn;
    this.infoText = infoText;
    this.instructionTv = instructionTv;
    this.loginViaEmailToolbar = loginViaEmailToolbar;
    this.phoneBindingTv = phoneBindingTv;
    this.secondStepContainer = secondStepContainer;
    this.stayInAppTv = stayInAppTv;
    this.thirdStepContainer = thirdStepContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Overload with no parent: the root gets no layout params from a parent and is not attached
   * anywhere.
   */
  @NonNull
  public static FragmentLoginViaEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToParent false even when the caller asks to attach, so the parent only
   * supplies layout params during inflation. The view is then added by hand, and bind still
   * receives the layout's own root rather than the parent. Passing true with a null parent fails
   * at addView.
   */
  @NonNull
  public static FragmentLoginViaEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_login_via_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose tree holds the layout's ids, such as one inflated elsewhere. The root
   * itself must be a ConstraintLayout for the final cast.
   */
  @NonNull
  public static FragmentLoginViaEmailBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so after a break it names exactly the view that was
    // missing.
    int id;
    // Each failed lookup breaks out of this labeled block, skipping the constructor call and
    // falling through to the throw below. Lookups run in this order, so if both infoText and
    // stayInAppTv are absent, the error names infoText.
    missingId: {
      id = R.id.appCompatTextView;
      AppCompatTextView appCompatTextView = ViewBindings.findChildViewById(rootView, id);
      if (appCompatTextView == null) {
        break missingId;
      }

      id = R.id.bottomInfoText;
      AppCompatTextView bottomInfoText = ViewBindings.findChildViewById(rootView, id);
      if (bottomInfoText == null) {
        break missingId;
      }

      id = R.id.fifthStepContainer;
      LinearLayoutCompat fifthStepContainer = ViewBindings.findChildViewById(rootView, id);
      if (fifthStepContainer == null) {
        break missingId;
      }

      id = R.id.firstStepContainer;
      LinearLayoutCompat firstStepContainer = ViewBindings.findChildViewById(rootView, id);
      if (firstStepContainer == null) {
        break missingId;
      }

      id = R.id.fourthStepContainer;
      LinearLayoutCompat fourthStepContainer = ViewBindings.findChildViewById(rootView, id);
      if (fourthStepContainer == null) {
        break missingId;
      }

      id = R.id.goToSiteBtn;
      BaseButton goToSiteBtn = ViewBindings.findChildViewById(rootView, id);
      if (goToSiteBtn == null) {
        break missingId;
      }

      id = R.id.infoText;
      AppCompatTextView infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      id = R.id.instructionTv;
      AppCompatTextView instructionTv = ViewBindings.findChildViewById(rootView, id);
      if (instructionTv == null) {
        break missingId;
      }

      id = R.id.loginViaEmailToolbar;
      ToolbarStandard loginViaEmailToolbar = ViewBindings.findChildViewById(rootView, id);
      if (loginViaEmailToolbar == null) {
        break missingId;
      }

      id = R.id.phoneBindingTv;
      AppCompatTextView phoneBindingTv = ViewBindings.findChildViewById(rootView, id);
      if (phoneBindingTv == null) {
        break missingId;
      }

      id = R.id.secondStepContainer;
      ConstraintLayout secondStepContainer = ViewBindings.findChildViewById(rootView, id);
      if (secondStepContainer == null) {
        break missingId;
      }

      id = R.id.stayInAppTv;
      AppCompatTextView stayInAppTv = ViewBindings.findChildViewById(rootView, id);
      if (stayInAppTv == null) {
        break missingId;
      }

      id = R.id.thirdStepContainer;
      LinearLayoutCompat thirdStepContainer = ViewBindings.findChildViewById(rootView, id);
      if (thirdStepContainer == null) {
        break missingId;
      }

      return new FragmentLoginViaEmailBinding((ConstraintLayout) rootView, appCompatTextView,
          bottomInfoText, fifthStepContainer, firstStepContainer, fourthStepContainer, goToSiteBtn,
          infoText, instructionTv, loginViaEmailToolbar, phoneBindingTv, secondStepContainer,
          stayInAppTv, thirdStepContainer);
    }
    // getResourceName turns the numeric id into text of the form package:id/name. A missing
    // bottomInfoText, for example, ends the message with id/bottomInfoText.
    String missingId = rootView.getResources().getResourceName(id);
    // Failure is reported by throwing rather than by a null return, so bind never hands back a
    // partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
