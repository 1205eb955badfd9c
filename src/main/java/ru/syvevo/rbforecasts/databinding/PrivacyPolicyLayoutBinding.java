/*
 * Gives typed access to the privacy_policy_layout view tree, whose root must be a ConstraintLayout
 * containing one required text view. Both inflate overloads inflate without attaching and then
 * pass the new root to bind, which finds the text view or throws if it is absent.
 */
package ru.syvevo.rbforecasts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.syvevo.rbforecasts.R;

public final class PrivacyPolicyLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView privacyPolicyText;

  private PrivacyPolicyLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView privacyPolicyText) {
    this.rootView = rootView;
    this.privacyPolicyText = privacyPolicyText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrivacyPolicyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means nothing is attached, and the root's XML layout params are not
    // resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrivacyPolicyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout's own root; parent, when given,
    // only supplies layout params.
    View root = inflater.inflate(R.layout.privacy_policy_layout, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrivacyPolicyLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.privacyPolicyText;
      AppCompatTextView privacyPolicyText = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicyText == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout; any other root type
      // throws ClassCastException here.
      return new PrivacyPolicyLayoutBinding((ConstraintLayout) rootView, privacyPolicyText);
    }
    String missingResourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingResourceName));
  }
}
