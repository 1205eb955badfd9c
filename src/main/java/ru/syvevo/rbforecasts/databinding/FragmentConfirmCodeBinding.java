/*
 * Binds the code confirmation screen to typed fields: its title and phone number texts, toolbar,
 * logo, pin code entry, resend countdown texts and a top error view. The entry points run in one
 * direction only: the inflate overloads inflate the layout and delegate to bind, and bind resolves
 * every child before calling the private constructor. If any of the eleven required ids is absent,
 * bind throws a NullPointerException carrying the resource name of the first absent one, and no
 * instance is created. The root must be a ConstraintLayout, since bind casts it without checking.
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
import ru.syvevo.rbforecasts.customviews.error.TopErrorView;
import ru.syvevo.rbforecasts.customviews.pin.RBPinCodeView;
import ru.syvevo.rbforecasts.customviews.toolbar.ToolbarStandard;

public final class FragmentConfirmCodeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView authTitle;

    @NonNull
    public final AppCompatTextView changePhoneNumber;

    @NonNull
    public final AppCompatTextView helpText;

    @NonNull
    public final AppCompatTextView phoneNumberTv;

    @NonNull
    public final ToolbarStandard pinCodeToolbar;

    @NonNull
    public final AppCompatImageView rbLogo;

    @NonNull
    public final RBPinCodeView rbPinCodeView;

    @NonNull
    public final AppCompatTextView repeatCodeText;

    @NonNull
    public final AppCompatTextView repeatSecondsTv;

    @NonNull
    public final AppCompatTextView sendCodeAgainTv;

    @NonNull
    public final TopErrorView topError;

    private FragmentConfirmCodeBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatTextView authTitle, @NonNull AppCompatTextView changePhoneNumber,
            @NonNull AppCompatTextView helpText, @NonNull AppCompatTextView phoneNumberTv,
            @NonNull ToolbarStandard pinCodeToolbar, @NonNull AppCompatImageView rbLogo,
            @NonNull RBPinCodeView rbPinCodeView, @NonNull AppCompatTextView repeatCodeText,
            @NonNull AppCompatTextView repeatSecondsTv, @NonNull AppCompatTextView sendCodeAgainTv,
            @NonNull TopErrorView topError) {
        this.rootView = rootView;
        this.authTitle = authTitle;
        this.changePhoneNumber = changePhoneNumber;
        this.helpText = helpText;
        this.phoneNumberTv = phoneNumberTv;
        this.pinCodeToolbar = pinCodeToolbar;
        this.rbLogo = rbLogo;
        this.rbPinCodeView = rbPinCodeView;
        this.repeatCodeText = repeatCodeText;
        this.repeatSecondsTv = repeatSecondsTv;
        this.sendCodeAgainTv = sendCodeAgainTv;
        this.topError = topError;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentConfirmCodeBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut for inflating with no parent and no attaching. Root layout attributes then get
        // no parent to build params from.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentConfirmCodeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always false here; a requested attach is done afterwards by adding the view to
        // parent, which must then be non-null.
        View root = inflater.inflate(R.layout.fragment_confirm_code, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attach, so a missing child id still throws even though the view has
        // already been added to the parent.
        return bind(root);
    }

    @NonNull
    public static FragmentConfirmCodeBinding bind(@NonNull View rootView) {
        // Tracks the id currently being resolved, so the exception can report which lookup failed.
        int id;
        // The labeled block acts as a single exit: any failed lookup breaks out to the throw
        // below, and success returns from inside.
        missingId: {
            id = R.id.authTitle;
            AppCompatTextView authTitle = ViewBindings.findChildViewById(rootView, id);
            if (authTitle == null) {
                break missingId;
            }

            id = R.id.changePhoneNumber;
            AppCompatTextView changePhoneNumber = ViewBindings.findChildViewById(rootView, id);
            if (changePhoneNumber == null) {
                break missingId;
            }

            id = R.id.helpText;
            AppCompatTextView helpText = ViewBindings.findChildViewById(rootView, id);
            if (helpText == null) {
                break missingId;
            }

            id = R.id.phoneNumberTv;
            AppCompatTextView phoneNumberTv = ViewBindings.findChildViewById(rootView, id);
            if (phoneNumberTv == null) {
                break missingId;
            }

            id = R.id.pinCodeToolbar;
            ToolbarStandard pinCodeToolbar = ViewBindings.findChildViewById(rootView, id);
            if (pinCodeToolbar == null) {
                break missingId;
            }

            id = R.id.rbLogo;
            AppCompatImageView rbLogo = ViewBindings.findChildViewById(rootView, id);
            if (rbLogo == null) {
                break missingId;
            }

            id = R.id.rbPinCodeView;
            // The custom pin view is looked up like the plain texts; a view with this id of
            // another type will fail the cast.
            RBPinCodeView rbPinCodeView = ViewBindings.findChildViewById(rootView, id);
            if (rbPinCodeView == null) {
                break missingId;
            }

            id = R.id.repeatCodeText;
            AppCompatTextView repeatCodeText = ViewBindings.findChildViewById(rootView, id);
            if (repeatCodeText == null) {
                break missingId;
            }

            id = R.id.repeatSecondsTv;
            AppCompatTextView repeatSecondsTv = ViewBindings.findChildViewById(rootView, id);
            if (repeatSecondsTv == null) {
                break missingId;
            }

            id = R.id.sendCodeAgainTv;
            AppCompatTextView sendCodeAgainTv = ViewBindings.findChildViewById(rootView, id);
            if (sendCodeAgainTv == null) {
                break missingId;
            }

            id = R.id.topError;
            TopErrorView topError = ViewBindings.findChildViewById(rootView, id);
            if (topError == null) {
                break missingId;
            }

            // The cast to ConstraintLayout happens only after all eleven children are found, so a
            // wrong root type surfaces as ClassCastException here rather than as a missing id.
            return new FragmentConfirmCodeBinding((ConstraintLayout) rootView, authTitle,
                    changePhoneNumber, helpText, phoneNumberTv, pinCodeToolbar, rbLogo,
                    rbPinCodeView, repeatCodeText, repeatSecondsTv, sendCodeAgainTv, topError);
        }
        // Reached only when a lookup broke out of the block. The thrown NullPointerException names
        // the missing resource instead of a null reference.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
