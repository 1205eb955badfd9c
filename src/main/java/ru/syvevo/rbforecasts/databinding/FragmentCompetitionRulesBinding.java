/*
 * Binds the competition rules screen, whose root is a nested scroll view, to typed fields for its
 * conditions list, HTML content blocks, comments section, empty-comments message and an included
 * contests block. inflate builds the view tree and hands it to bind, which can also be called
 * alone on an existing tree. bind checks each required child in a fixed order and stops at the
 * first missing one, throwing with that id's resource name. The contests entry is not a plain view
 * but a nested binding, which bind creates from the included layout's root before moving on. Once
 * built, the instance only returns the views it captured.
 */
package ru.syvevo.rbforecasts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.syvevo.rbforecasts.R;
import ru.syvevo.rbforecasts.customviews.htmlcontent.HtmlContentView;
import ru.syvevo.rbforecasts.customviews.scrollingviews.SafeNestedScrollView;

public final class FragmentCompetitionRulesBinding implements ViewBinding {
    @NonNull
    private final SafeNestedScrollView rootView;

    @NonNull
    public final TextView bottomHeader;

    @NonNull
    public final AppCompatTextView commentsCountTv;

    @NonNull
    public final ConstraintLayout commentsLayout;

    @NonNull
    public final RecyclerView commentsRv;

    @NonNull
    public final AppCompatTextView commentsTv;

    @NonNull
    public final RecyclerView conditions;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final HtmlContentView content;

    @NonNull
    public final HtmlContentView contentFAQ;

    /**
     * A binding for an included layout rather than a single view. Its own views are reached
     * through this object's fields, and it shares the outer view tree.
     */
    @NonNull
    public final DetailContestMoreListLayoutBinding contests;

    @NonNull
    public final AppCompatTextView discussBtn;

    @NonNull
    public final LinearLayoutCompat emptyComments;

    @NonNull
    public final AppCompatTextView emptyHeader;

    @NonNull
    public final AppCompatTextView emptyMessage;

    /**
     * Same object as rootView, exposed under the name the layout gives the root.
     */
    @NonNull
    public final SafeNestedScrollView nested;

    @NonNull
    public final TextView titleConditions;

    @NonNull
    public final TextView titleFAQ;

    @NonNull
    public final View view9;

    private FragmentCompetitionRulesBinding(@NonNull SafeNestedScrollView rootView,
            @NonNull TextView bottomHeader, @NonNull AppCompatTextView commentsCountTv,
            @NonNull ConstraintLayout commentsLayout, @NonNull RecyclerView commentsRv,
            @NonNull AppCompatTextView commentsTv, @NonNull RecyclerView conditions,
            @NonNull LinearLayout container, @NonNull HtmlContentView content,
            @NonNull HtmlContentView contentFAQ, @NonNull DetailContestMoreListLayoutBinding contests,
            @NonNull AppCompatTextView discussBtn, @NonNull LinearLayoutCompat emptyComments,
            @NonNull AppCompatTextView emptyHeader, @NonNull AppCompatTextView emptyMessage,
            @NonNull SafeNestedScrollView nested, @NonNull TextView titleConditions,
            @NonNull TextView titleFAQ, @NonNull View view9) {
        this.rootView = rootView;
        this.bottomHeader = bottomHeader;
        this.commentsCountTv = commentsCountTv;
        this.commentsLayout = commentsLayout;
        this.commentsRv = commentsRv;
        this.commentsTv = commentsTv;
        this.conditions = conditions;
        this.container = container;
        this.content = content;
        this.contentFAQ = contentFAQ;
        this.contests = contests;
        this.discussBtn = discussBtn;
        this.emptyComments = emptyComments;
        this.emptyHeader = emptyHeader;
        this.emptyMessage = emptyMessage;
        this.nested = nested;
        this.titleConditions = titleConditions;
        this.titleFAQ = titleFAQ;
        this.view9 = view9;
    }

    @Override
    @NonNull
    public SafeNestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCompetitionRulesBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root gets no layout params derived from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCompetitionRulesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only to build layout params; the view is added by hand just below
        // when asked. A true attachToParent with a null parent throws at addView.
        View root = inflater.inflate(R.layout.fragment_competition_rules, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCompetitionRulesBinding bind(@NonNull View rootView) {
        // Every lookup sets this first, so the value left here after a break is the exact id
        // reported in the exception.
        int id;
        missingId: {
            id = R.id.bottomHeader;
            TextView bottomHeader = ViewBindings.findChildViewById(rootView, id);
            if (bottomHeader == null) {
                break missingId;
            }

            id = R.id.commentsCountTv;
            AppCompatTextView commentsCountTv = ViewBindings.findChildViewById(rootView, id);
            if (commentsCountTv == null) {
                break missingId;
            }

            id = R.id.commentsLayout;
            ConstraintLayout commentsLayout = ViewBindings.findChildViewById(rootView, id);
            if (commentsLayout == null) {
                break missingId;
            }

            id = R.id.commentsRv;
            RecyclerView commentsRv = ViewBindings.findChildViewById(rootView, id);
            if (commentsRv == null) {
                break missingId;
            }

            id = R.id.commentsTv;
            AppCompatTextView commentsTv = ViewBindings.findChildViewById(rootView, id);
            if (commentsTv == null) {
                break missingId;
            }

            id = R.id.conditions;
            RecyclerView conditions = ViewBindings.findChildViewById(rootView, id);
            if (conditions == null) {
                break missingId;
            }

            id = R.id.container;
            LinearLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.content;
            HtmlContentView content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            id = R.id.contentFAQ;
            HtmlContentView contentFAQ = ViewBindings.findChildViewById(rootView, id);
            if (contentFAQ == null) {
                break missingId;
            }

            id = R.id.contests;
            // The included layout is first found as a plain View, because its type is decided by
            // the included file rather than by this one.
            View contests = ViewBindings.findChildViewById(rootView, id);
            if (contests == null) {
                break missingId;
            }
            // The nested bind checks the included layout's own children. If any of them is
            // missing, it throws from there with that inner id, before the remaining outer ids are
            // checked.
            DetailContestMoreListLayoutBinding binding_contests = DetailContestMoreListLayoutBinding.bind(contests);

            id = R.id.discussBtn;
            AppCompatTextView discussBtn = ViewBindings.findChildViewById(rootView, id);
            if (discussBtn == null) {
                break missingId;
            }

            id = R.id.emptyComments;
            LinearLayoutCompat emptyComments = ViewBindings.findChildViewById(rootView, id);
            if (emptyComments == null) {
                break missingId;
            }

            id = R.id.emptyHeader;
            AppCompatTextView emptyHeader = ViewBindings.findChildViewById(rootView, id);
            if (emptyHeader == null) {
                break missingId;
            }

            id = R.id.emptyMessage;
            AppCompatTextView emptyMessage = ViewBindings.findChildViewById(rootView, id);
            if (emptyMessage == null) {
                break missingId;
            }

            // The cast comes between lookups, so a root that is not a SafeNestedScrollView throws
            // ClassCastException even when later ids would also be missing.
            SafeNestedScrollView nested = (SafeNestedScrollView) rootView;

            id = R.id.titleConditions;
            TextView titleConditions = ViewBindings.findChildViewById(rootView, id);
            if (titleConditions == null) {
                break missingId;
            }

            id = R.id.titleFAQ;
            TextView titleFAQ = ViewBindings.findChildViewById(rootView, id);
            if (titleFAQ == null) {
                break missingId;
            }

            id = R.id.view9;
            View view9 = ViewBindings.findChildViewById(rootView, id);
            if (view9 == null) {
                break missingId;
            }

            // The root is cast a second time for the rootView argument; both it and nested end up
            // holding the same reference.
            return new FragmentCompetitionRulesBinding((SafeNestedScrollView) rootView, bottomHeader,
                    commentsCountTv, commentsLayout, commentsRv, commentsTv, conditions, container,
                    content, contentFAQ, binding_contests, discussBtn, emptyComments, emptyHeader,
                    emptyMessage, nested, titleConditions, titleFAQ, view9);
        }
        // Reached only through a break, so id is always the first required child that was not
        // found in this layout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
