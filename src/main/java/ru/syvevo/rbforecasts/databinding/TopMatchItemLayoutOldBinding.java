/*
 * Holds typed references to the root ConstraintLayout of top_match_item_layout_old and to fifteen
 * of its descendant views. inflate builds the tree and passes the root to bind; bind fetches each
 * child by id in a fixed order, and the private constructor runs only after every lookup succeeds.
 * Unlike the holder for top_match_item_layout, it has no per-player logo or name views and no team
 * containers: the team names are two text views, and the logos are a single TopMatchesLogosView.
 */
package ru.syvevo.rbforecasts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.syvevo.rbforecasts.R;
import ru.syvevo.rbforecasts.customviews.topmatches.TopMatchTypeView;
import ru.syvevo.rbforecasts.customviews.topmatches.TopMatchesLogosView;

public final class TopMatchItemLayoutOldBinding implements ViewBinding {
    /**
     * Typed as ConstraintLayout because bind casts the incoming root to this class. A root element
     * of any other class makes bind throw ClassCastException.
     */
    @NonNull private final ConstraintLayout rootView;

    @NonNull public final AppCompatTextView firstTeamNameTv;

    @NonNull public final AppCompatTextView forecastsCount;

    @NonNull public final ImageView liveImg;

    @NonNull public final AppCompatTextView matchDay;

    /**
     * matchOfTheDayStatus, matchTypeInIcon and topMatchStatus share one class. A swapped pair in
     * the constructor call would compile and silently bind the wrong views.
     */
    @NonNull public final TopMatchTypeView matchOfTheDayStatus;

    @NonNull public final AppCompatTextView matchTime;

    @NonNull public final TopMatchTypeView matchTypeInIcon;

    @NonNull public final AppCompatImageView pointIcon;

    @NonNull public final AppCompatImageView rightArrowIcon;

    @NonNull public final AppCompatTextView secondTeamNameTv;

    @NonNull public final TopMatchesLogosView teamsLogo;

    @NonNull public final ConstraintLayout toForecastsContainer;

    @NonNull public final TopMatchTypeView topMatchStatus;

    @NonNull public final AppCompatImageView tournamentIcon;

    @NonNull public final AppCompatTextView tournamentName;

    /**
     * Reachable only from bind, after all fifteen lookups are non-null. Its parameter order must
     * match the call at the end of bind.
     */
    private TopMatchItemLayoutOldBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatTextView firstTeamNameTv, @NonNull AppCompatTextView forecastsCount,
            @NonNull ImageView liveImg, @NonNull AppCompatTextView matchDay,
            @NonNull TopMatchTypeView matchOfTheDayStatus, @NonNull AppCompatTextView matchTime,
            @NonNull TopMatchTypeView matchTypeInIcon, @NonNull AppCompatImageView pointIcon,
            @NonNull AppCompatImageView rightArrowIcon, @NonNull AppCompatTextView secondTeamNameTv,
            @NonNull TopMatchesLogosView teamsLogo,
            @NonNull ConstraintLayout toForecastsContainer,
            @NonNull TopMatchTypeView topMatchStatus, @NonNull AppCompatImageView tournamentIcon,
            @NonNull AppCompatTextView tournamentName) {
        this.rootView = rootView;
        this.firstTeamNameTv = firstTeamNameTv;
        this.forecastsCount = forecastsCount;
        this.liveImg = liveImg;
        this.matchDay = matchDay;
        this.matchOfTheDayStatus = matchOfTheDayStatus;
        this.matchTime = matchTime;
        this.matchTypeInIcon = matchTypeInIcon;
        this.pointIcon = pointIcon;
        this.rightArrowIcon = rightArrowIcon;
        this.secondTeamNameTv = secondTeamNameTv;
        this.teamsLogo = teamsLogo;
        this.toForecastsContainer = toForecastsContainer;
        this.topMatchStatus = topMatchStatus;
        this.tournamentIcon = tournamentIcon;
        this.tournamentName = tournamentName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TopMatchItemLayoutOldBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached and without a parent, so the root gets no parent-derived layout
        // parameters until the caller adds it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TopMatchItemLayoutOldBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the inflater returns the layout root itself, which bind
        // needs. Attaching, when asked for, happens by hand below and needs a non-null parent.
        View root = inflater.inflate(R.layout.top_match_item_layout_old, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TopMatchItemLayoutOldBinding bind(@NonNull View rootView) {
        // A missing child breaks out of the block so its ID can be reported.
        int id;
        missingId: {
            // Checking stops at the first gap. With firstTeamNameTv and tournamentName both
            // absent, only firstTeamNameTv is named in the exception.
            id = R.id.firstTeamNameTv;
            AppCompatTextView firstTeamNameTv = ViewBindings.findChildViewById(rootView, id);
            if (firstTeamNameTv == null) {
                break missingId;
            }

            id = R.id.forecastsCount;
            AppCompatTextView forecastsCount = ViewBindings.findChildViewById(rootView, id);
            if (forecastsCount == null) {
                break missingId;
            }

            id = R.id.liveImg;
            // liveImg is typed as the framework ImageView, so any ImageView subclass in the layout
            // satisfies it. The icon lookups further down need an AppCompatImageView or a subclass
            // of it.
            ImageView liveImg = ViewBindings.findChildViewById(rootView, id);
            if (liveImg == null) {
                break missingId;
            }

            id = R.id.matchDay;
            AppCompatTextView matchDay = ViewBindings.findChildViewById(rootView, id);
            if (matchDay == null) {
                break missingId;
            }

            id = R.id.matchOfTheDayStatus;
            TopMatchTypeView matchOfTheDayStatus = ViewBindings.findChildViewById(rootView, id);
            if (matchOfTheDayStatus == null) {
                break missingId;
            }

            id = R.id.matchTime;
            AppCompatTextView matchTime = ViewBindings.findChildViewById(rootView, id);
            if (matchTime == null) {
                break missingId;
            }

            id = R.id.matchTypeInIcon;
            TopMatchTypeView matchTypeInIcon = ViewBindings.findChildViewById(rootView, id);
            if (matchTypeInIcon == null) {
                break missingId;
            }

            id = R.id.pointIcon;
            AppCompatImageView pointIcon = ViewBindings.findChildViewById(rootView, id);
            if (pointIcon == null) {
                break missingId;
            }

            id = R.id.rightArrowIcon;
            AppCompatImageView rightArrowIcon = ViewBindings.findChildViewById(rootView, id);
            if (rightArrowIcon == null) {
                break missingId;
            }

            id = R.id.secondTeamNameTv;
            AppCompatTextView secondTeamNameTv = ViewBindings.findChildViewById(rootView, id);
            if (secondTeamNameTv == null) {
                break missingId;
            }

            id = R.id.teamsLogo;
            TopMatchesLogosView teamsLogo = ViewBindings.findChildViewById(rootView, id);
            if (teamsLogo == null) {
                break missingId;
            }

            // R.id constants are shared across all layouts of the app, so this id is the same one
            // TopMatchItemLayoutBinding uses. Here it resolves within this root's subtree only.
            id = R.id.toForecastsContainer;
            ConstraintLayout toForecastsContainer = ViewBindings.findChildViewById(rootView, id);
            if (toForecastsContainer == null) {
                break missingId;
            }

            id = R.id.topMatchStatus;
            TopMatchTypeView topMatchStatus = ViewBindings.findChildViewById(rootView, id);
            if (topMatchStatus == null) {
                break missingId;
            }

            id = R.id.tournamentIcon;
            AppCompatImageView tournamentIcon = ViewBindings.findChildViewById(rootView, id);
            if (tournamentIcon == null) {
                break missingId;
            }

            id = R.id.tournamentName;
            AppCompatTextView tournamentName = ViewBindings.findChildViewById(rootView, id);
            if (tournamentName == null) {
                break missingId;
            }

            // The argument order mirrors the constructor. The root cast happens here, after all
            // child lookups, so a wrong root class is reported only when every child exists.
            return new TopMatchItemLayoutOldBinding((ConstraintLayout) rootView, firstTeamNameTv,
                    forecastsCount, liveImg, matchDay, matchOfTheDayStatus, matchTime,
                    matchTypeInIcon, pointIcon, rightArrowIcon, secondTeamNameTv, teamsLogo,
                    toForecastsContainer, topMatchStatus, tournamentIcon, tournamentName);
        }
        // id still holds the failed lookup, reported by full name, e.g.
        // ru.syvevo.rbforecasts:id/matchDay.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown rather than returning a holder with null fields, so every field of a returned
        // instance can be used without a null check.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
