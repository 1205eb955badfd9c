/*
 * Wraps a confirmation code bottom sheet whose root is a ScrollView. The sheet holds text views, a
 * LinearLayout, a ProgressBar, a FrameLayout and an RBPinCodeView, each exposed as a final field.
 * inflate creates the tree from R.layout.confirm_code_bottom_sheet and forwards it to bind. bind
 * checks twelve ids one after another and builds the object only when all twelve are present. The
 * instance keeps no state beyond these references, so code that reads the fields depends only on
 * bind having succeeded.
 */
package ru.syvevo.rbforecasts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.syvevo.rbforecasts.R;
import ru.syvevo.rbforecasts.customviews.pin.RBPinCodeView;

public final class ConfirmCodeBottomSheetBinding implements ViewBinding {
    /**
     * Private root, returned by getRoot typed as ScrollView rather than View.
     */
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final AppCompatTextView backBtn;

    @NonNull
    public final AppCompatTextView desc;

    @NonNull
    public final AppCompatTextView errorText;

    @NonNull
    public final AppCompatTextView header;

    @NonNull
    public final LinearLayout info;

    @NonNull
    public final ProgressBar progressConfirm;

    /**
     * The type comes from the app's customviews.pin package. The view found under
     * R.id.rbPinCodeView must be that class or a subclass, or the assignment in bind throws
     * ClassCastException.
     */
    @NonNull
    public final RBPinCodeView rbPinCodeView;

    /**
     * A FrameLayout, unlike the three repeat text views below it; each field is paired with the id
     * of the same name in bind.
     */
    @NonNull
    public final FrameLayout repeat;

    @NonNull
    public final AppCompatTextView repeatButton;

    @NonNull
    public final AppCompatTextView repeatButtonActive;

    @NonNull
    public final AppCompatTextView repeatCodeText;

    @NonNull
    public final AppCompatTextView repeatSecondsTv;

    /**
     * Parameter order matches the field order, and bind passes arguments in the same order; a
     * reordering on either side would assign views to the wrong fields, with no compile error
     * where two parameters share a type.
     */
    private ConfirmCodeBottomSheetBinding(@NonNull ScrollView rootView, @NonNull AppCompatTextView backBtn,
                                          @NonNull AppCompatTextView desc, @NonNull AppCompatTextView errorText,
                                          @NonNull AppCompatTextView header, @NonNull LinearLayout info,
                                          @NonNull ProgressBar progressConfirm, @NonNull RBPinCodeView rbPinCodeView,
                                          @NonNull FrameLayout repeat, @NonNull AppCompatTextView repeatButton,
                                          @NonNull AppCompatTextView repeatButtonActive,
                                          @NonNull AppCompatTextView repeatCodeText,
                                          @NonNull AppCompatTextView repeatSecondsTv) {
        this.rootView = rootView;
        this.backBtn = backBtn;
        this.desc = desc;
        this.errorText = errorText;
        this.header = header;
        this.info = info;
        this.progressConfirm = progressConfirm;
        this.rbPinCodeView = rbPinCodeView;
        this.repeat = repeat;
        this.repeatButton = repeatButton;
        this.repeatButtonActive = repeatButtonActive;
        this.repeatCodeText = repeatCodeText;
        this.repeatSecondsTv = repeatSecondsTv;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static ConfirmCodeBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing parent to the inflater while keeping attachToRoot false lets the inflater build
     * layout params for that parent type without adding the view. addView then attaches it only
     * when asked, and needs a non-null parent.
     */
    @NonNull
    public static ConfirmCodeBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.confirm_code_bottom_sheet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ConfirmCodeBottomSheetBinding bind(@NonNull View rootView) {
        // Holds the id of the view currently being looked up, so the exception after the block can
        // name it.
        int id;
        // Each nested check runs only if the previous view was found. The first missing view in
        // this order stops the chain: backBtn, desc, errorText, header, info, progressConfirm,
        // rbPinCodeView, repeat, repeatButton, repeatButtonActive, repeatCodeText,
        // repeatSecondsTv.
        missingId:
        {
            id = R.id.backBtn;
            // findChildViewById is generic, so the result is cast to the declared type on
            // assignment. A view of the wrong class under this id throws ClassCastException
            // instead of returning null.
            AppCompatTextView backBtn = ViewBindings.findChildViewById(rootView, id);
            if (backBtn != null) {
                id = R.id.desc;
                AppCompatTextView desc = ViewBindings.findChildViewById(rootView, id);
                if (desc != null) {
                    id = R.id.errorText;
                    AppCompatTextView errorText = ViewBindings.findChildViewById(rootView, id);
                    if (errorText != null) {
                        id = R.id.header;
                        AppCompatTextView header = ViewBindings.findChildViewById(rootView, id);
                        if (header != null) {
                            id = R.id.info;
                            LinearLayout info = ViewBindings.findChildViewById(rootView, id);
                            if (info != null) {
                                id = R.id.progressConfirm;
                                ProgressBar progressConfirm = ViewBindings.findChildViewById(rootView, id);
                                if (progressConfirm != null) {
                                    // If the first six lookups succeed but no RBPinCodeView
                                    // carries this id, control leaves the block here with id equal
                                    // to R.id.rbPinCodeView.
                                    id = R.id.rbPinCodeView;
                                    RBPinCodeView rbPinCodeView = ViewBindings.findChildViewById(rootView, id);
                                    if (rbPinCodeView != null) {
                                        id = R.id.repeat;
                                        FrameLayout repeat = ViewBindings.findChildViewById(rootView, id);
                                        if (repeat != null) {
                                            id = R.id.repeatButton;
                                            AppCompatTextView repeatButton = ViewBindings.findChildViewById(rootView, id);
                                            if (repeatButton != null) {
                                                id = R.id.repeatButtonActive;
                                                AppCompatTextView repeatButtonActive = ViewBindings.findChildViewById(rootView, id);
                                                if (repeatButtonActive != null) {
                                                    id = R.id.repeatCodeText;
                                                    AppCompatTextView repeatCodeText = ViewBindings.findChildViewById(rootView, id);
                                                    if (repeatCodeText != null) {
                                                        id = R.id.repeatSecondsTv;
                                                        AppCompatTextView repeatSecondsTv = ViewBindings.findChildViewById(rootView, id);
                                                        if (repeatSecondsTv != null) {
                                                            // Reached only when all twelve lookups returned
                                                            // non-null views. rootView must be a ScrollView or
                                                            // the cast throws.
                                                            return new ConfirmCodeBottomSheetBinding((ScrollView) rootView,
                                                                    backBtn,
                                                                    desc,
                                                                    errorText, header, info, progressConfirm, rbPinCodeView, repeat, repeatButton,
                                                                    repeatButtonActive, repeatCodeText, repeatSecondsTv);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the full package:type/entry name of the id that failed, so the
        // message identifies the view exactly. The lookups before it have only read the tree and
        // left it unchanged.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
