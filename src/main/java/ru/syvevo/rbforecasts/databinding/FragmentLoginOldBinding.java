/*
 * Binds the fragment_login_old resource to ten typed view fields, mixing AppCompat text and image
 * views with custom view classes for the country chooser, error view, button, phone input and
 * toolbar. inflate creates the tree and delegates to bind. bind checks the ten ids in declaration
 * order, leaves for the error path at the first null, and otherwise builds the binding with the
 * root cast to ConstraintLayout. Once constructed, the object's final fields are never reassigned.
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
import ru.syvevo.rbforecasts.customviews.button.BaseButton;
import ru.syvevo.rbforecasts.customviews.choosecountry.ChooseCountryView;
import ru.syvevo.rbforecasts.customviews.error.TopErrorView;
import ru.syvevo.rbforecasts.customviews.phonenumber.PhoneNumberInputView;
import ru.syvevo.rbforecasts.customviews.toolbar.ToolbarStandard;

public final class FragmentLoginOldBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView authTitle;

  @NonNull
  public final ChooseCountryView chooseCountryContainer;

  @NonNull
  public final TopErrorView forecastAddInfo;

  @NonNull
  public final AppCompatTextView helpText;

  @NonNull
  public final AppCompatTextView loginWithEmailTv;

  @NonNull
  public final AppCompatTextView nextAgreementText;

  @NonNull
  public final BaseButton nextBtn;

  @NonNull
  public final PhoneNumberInputView phoneNumberView;

  @NonNull
  public final AppCompatImageView rbLogo;

  /**
   * This id name also appears in FragmentLoginBinding, but bind searches only this layout's own
   * tree, so the view found here belongs to this inflation.
   */
  @NonNull
  public final ToolbarStandard signInToolbar;

  /**
   * Four parameters share the type AppCompatTextView (authTitle, helpText, loginWithEmailTv,
   * nextAgreementText). The argument order in bind must match this list, because a swap would
   * still compile and show text in the wrong view.
   */
  private FragmentLoginOldBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView authTitle, @NonNull ChooseCountryView chooseCountryContainer,
      @NonNull TopErrorView forecastAddInfo, @NonNull AppCompatTextView helpText,
      @NonNull AppCompatTextView loginWithEmailTv, @NonNull AppCompatTextView nextAgreementText,
      @NonNull BaseButton nextBtn, @NonNull PhoneNumberInputView phoneNumberView,
      @NonNull AppCompatImageView rbLogo, @NonNull ToolbarStandard signInToolbar) {
    this.rootView = rootView;
    this.authTitle = authTitle;
    this.chooseCountryContainer = chooseCountryContainer;
    this.forecastAddInfo = forecastAddInfo;
    this.helpText = helpText;
    this.loginWithEmailTv = loginWithEmailTv;
    this.nextAgreementText = nextAgreementText;
    this.nextBtn = nextBtn;
    this.phoneNumberView = phoneNumberView;
    this.rbLogo = rbLogo;
    this.signInToolbar = signInToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginOldBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root has no parent-derived layout params until it is added elsewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that bind receives the layout root rather than the parent.
    // Attaching afterwards needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_login_old, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginOldBinding bind(@NonNull View rootView) {
    int id;
    // For example, if only nextBtn is missing, the first six lookups succeed, id becomes
    // R.id.nextBtn, the break fires, and the last three ids are never searched.
    missingId: {
      id = R.id.authTitle;
      AppCompatTextView authTitle = ViewBindings.findChildViewById(rootView, id);
      if (authTitle == null) {
        break missingId;
      }

      id = R.id.chooseCountryContainer;
      ChooseCountryView chooseCountryContainer = ViewBindings.findChildViewById(rootView, id);
      if (chooseCountryContainer == null) {
        break missingId;
      }

      id = R.id.forecastAddInfo;
      TopErrorView forecastAddInfo = ViewBindings.findChildViewById(rootView, id);
      if (forecastAddInfo == null) {
        break missingId;
      }

      id = R.id.helpText;
      AppCompatTextView helpText = ViewBindings.findChildViewById(rootView, id);
      if (helpText == null) {
        break missingId;
      }

      id = R.id.loginWithEmailTv;
      AppCompatTextView loginWithEmailTv = ViewBindings.findChildViewById(rootView, id);
      if (loginWithEmailTv == null) {
        break missingId;
      }

      id = R.id.nextAgreementText;
      AppCompatTextView nextAgreementText = ViewBindings.findChildViewById(rootView, id);
      if (nextAgreementText == null) {
        break missingId;
      }

      id = R.id.nextBtn;
      // The generic result of findChildViewById is cast on assignment. A view with this id but of
      // another class fails with ClassCastException here, not with the missing-id error.
      BaseButton nextBtn = ViewBindings.findChildViewById(rootView, id);
      if (nextBtn == null) {
        break missingId;
      }

      id = R.id.phoneNumberView;
      PhoneNumberInputView phoneNumberView = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberView == null) {
        break missingId;
      }

      id = R.id.rbLogo;
      AppCompatImageView rbLogo = ViewBindings.findChildViewById(rootView, id);
      if (rbLogo == null) {
        break missingId;
      }

      id = R.id.signInToolbar;
      ToolbarStandard signInToolbar = ViewBindings.findChildViewById(rootView, id);
      if (signInToolbar == null) {
        break missingId;
      }

      // This is reached only when all ten lookups succeeded. The ConstraintLayout cast is the last
      // check that can fail.
      return new FragmentLoginOldBinding((ConstraintLayout) rootView, authTitle,
          chooseCountryContainer, forecastAddInfo, helpText, loginWithEmailTv, nextAgreementText,
          nextBtn, phoneNumberView, rbLogo, signInToolbar);
    }
    // The thrown message names the full resource of the first absent view, for example one ending
    // in id/nextBtn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
