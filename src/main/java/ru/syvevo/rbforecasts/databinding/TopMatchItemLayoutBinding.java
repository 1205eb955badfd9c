/*
 * Holds typed references to the root ConstraintLayout of top_match_item_layout and to thirty
 * descendant views: text views, image views, layout containers and project-specific logo and
 * status views. Callers either call inflate, which hands the new root to bind, or pass an existing
 * root straight to bind. bind looks every child up by id in one fixed order and builds the holder
 * only after all thirty are found, so every public field is non-null once an instance exists. A
 * single absent child makes bind throw instead of returning a partial holder.
 */
package ru.syvevo.rbforecasts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.syvevo.rbforecasts.R;
import ru.syvevo.rbforecasts.customviews.matches.MatchLogoView;
import ru.syvevo.rbforecasts.customviews.topmatches.TopMatchTypeView;
import ru.syvevo.rbforecasts.customviews.topmatches.TopMatchesLogosView;

public final class TopMatchItemLayoutBinding implements ViewBinding {
    /**
     * Private, and typed as ConstraintLayout because bind casts the root it receives to this
     * class. getRoot is the only way out, so callers get the root already narrowed and need no
     * cast.
     */
    @NonNull private final ConstraintLayout rootView;

    /**
     * The four MatchLogoView fields and their four name texts are separate fields, one per home or
     * away slot and player 1 or 2. bind requires all eight even when a layout state leaves some of
     * them unused.
     */
    @NonNull public final MatchLogoView awayPlayer1Logo;

    @NonNull public final AppCompatTextView awayPlayer1NameTv;

    @NonNull public final MatchLogoView awayPlayer2Logo;

    @NonNull public final AppCompatTextView awayPlayer2NameTv;

    /**
     * firstTeamLogos and secondTeamLogos are FrameLayouts, while teamsLogo further down is a
     * TopMatchesLogosView. They are three distinct ids, and each one must exist in the layout.
     */
    @NonNull public final FrameLayout firstTeamLogos;

    @NonNull public final LinearLayout firstTeamName;

    @NonNull public final AppCompatTextView firstTeamNameTv;

    @NonNull public final AppCompatTextView forecastsCount;

    @NonNull public final MatchLogoView homePlayer1Logo;

    @NonNull public final AppCompatTextView homePlayer1NameTv;

    @NonNull public final MatchLogoView homePlayer2Logo;

    @NonNull public final AppCompatTextView homePlayer2NameTv;

    @NonNull public final ImageView liveImg;

    @NonNull public final AppCompatTextView matchDay;

    /**
     * matchOfTheDayStatus, matchTypeInIcon and topMatchStatus share the class TopMatchTypeView.
     * Swapping two of them in the constructor call compiles without error, so argument order
     * matters.
     */
    @NonNull public final TopMatchTypeView matchOfTheDayStatus;

    @NonNull public final AppCompatTextView matchTime;

    @NonNull public final TopMatchTypeView matchTypeInIcon;

    /**
     * pairTeams, singleTeams and teamsContainer are filled from snake_case ids (pair_teams,
     * single_teams, teams_container), not from ids spelled like the field names.
     */
    @NonNull public final ConstraintLayout pairTeams;

    @NonNull public final AppCompatImageView pointIcon;

    @NonNull public final AppCompatImageView rightArrowIcon;

    @NonNull public final FrameLayout secondTeamLogos;

    @NonNull public final LinearLayout secondTeamName;

    @NonNull public final AppCompatTextView secondTeamNameTv;

    @NonNull public final ConstraintLayout singleTeams;

    @NonNull public final FrameLayout teamsContainer;

    @NonNull public final TopMatchesLogosView teamsLogo;

    @NonNull public final ConstraintLayout toForecastsContainer;

    @NonNull public final TopMatchTypeView topMatchStatus;

    @NonNull public final AppCompatImageView tournamentIcon;

    @NonNull public final AppCompatTextView tournamentName;

    /**
     * Private, so an instance can only come from bind, directly or through inflate, and bind calls
     * it only after every lookup succeeded. Many parameters share a type, so the call in bind must
     * keep exactly this order.
     */
    private TopMatchItemLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull MatchLogoView awayPlayer1Logo, @NonNull AppCompatTextView awayPlayer1NameTv,
            @NonNull MatchLogoView awayPlayer2Logo, @NonNull AppCompatTextView awayPlayer2NameTv,
            @NonNull FrameLayout firstTeamLogos, @NonNull LinearLayout firstTeamName,
            @NonNull AppCompatTextView firstTeamNameTv, @NonNull AppCompatTextView forecastsCount,
            @NonNull MatchLogoView homePlayer1Logo, @NonNull AppCompatTextView homePlayer1NameTv,
            @NonNull MatchLogoView homePlayer2Logo, @NonNull AppCompatTextView homePlayer2NameTv,
            @NonNull ImageView liveImg, @NonNull AppCompatTextView matchDay,
            @NonNull TopMatchTypeView matchOfTheDayStatus, @NonNull AppCompatTextView matchTime,
            @NonNull TopMatchTypeView matchTypeInIcon, @NonNull ConstraintLayout pairTeams,
            @NonNull AppCompatImageView pointIcon, @NonNull AppCompatImageView rightArrowIcon,
            @NonNull FrameLayout secondTeamLogos, @NonNull LinearLayout secondTeamName,
            @NonNull AppCompatTextView secondTeamNameTv, @NonNull ConstraintLayout singleTeams,
            @NonNull FrameLayout teamsContainer, @NonNull TopMatchesLogosView teamsLogo,
            @NonNull ConstraintLayout toForecastsContainer, @NonNull TopMatchTypeView topMatchStatus,
            @NonNull AppCompatImageView tournamentIcon, @NonNull AppCompatTextView tournamentName) {
        this.rootView = rootView;
        this.awayPlayer1Logo = awayPlayer1Logo;
        this.awayPlayer1NameTv = awayPlayer1NameTv;
        this.awayPlayer2Logo = awayPlayer2Logo;
        this.awayPlayer2NameTv = awayPlayer2NameTv;
        this.firstTeamLogos = firstTeamLogos;
        this.firstTeamName = firstTeamName;
        this.firstTeamNameTv = firstTeamNameTv;
        this.forecastsCount = forecastsCount;
        this.homePlayer1Logo = homePlayer1Logo;
        this.homePlayer1NameTv = homePlayer1NameTv;
        this.homePlayer2Logo = homePlayer2Logo;
        this.homePlayer2NameTv = homePlayer2NameTv;
        this.liveImg = liveImg;
        this.matchDay = matchDay;
        this.matchOfTheDayStatus = matchOfTheDayStatus;
        this.matchTime = matchTime;
        this.matchTypeInIcon = matchTypeInIcon;
        this.pairTeams = pairTeams;
        this.pointIcon = pointIcon;
        this.rightArrowIcon = rightArrowIcon;
        this.secondTeamLogos = secondTeamLogos;
        this.secondTeamName = secondTeamName;
        this.secondTeamNameTv = secondTeamNameTv;
        this.singleTeams = singleTeams;
        this.teamsContainer = teamsContainer;
        this.teamsLogo = teamsLogo;
        this.toForecastsContainer = toForecastsContainer;
        this.topMatchStatus = topMatchStatus;
        this.tournamentIcon = tournamentIcon;
        this.tournamentName = tournamentName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the same view object bind received, narrowed by the cast made there.
        return rootView;
    }

    @NonNull
    public static TopMatchItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching. The root then gets no layout parameters from a
        // parent and stays detached, so the caller adds it wherever needed.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TopMatchItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so the inflater returns the layout's own root rather
        // than the parent, and bind receives the right view. Any parent given only contributes
        // layout parameters.
        View root = inflater.inflate(R.layout.top_match_item_layout, parent, false);
        if (attachToParent) {
            // Attaching happens here by hand instead of in the inflater. Passing true with a null
            // parent fails at this call, so callers who pass true must supply a parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TopMatchItemLayoutBinding bind(@NonNull View rootView) {
        // A missing child breaks out of the block so its ID can be reported.
        int id;
        missingId: {
            // Each lookup searches the subtree under rootView, so views nested inside containers
            // such as pair_teams are found from the root as well. When several are absent, only
            // the first in this sequence is reported: with liveImg and matchDay both missing, the
            // message names liveImg.
            id = R.id.awayPlayer1Logo;
            // findChildViewById is generic, so its result is cast to the declared type on
            // assignment. A view with this id but an unrelated class throws ClassCastException
            // here rather than breaking out to the missing-id path.
            MatchLogoView awayPlayer1Logo = ViewBindings.findChildViewById(rootView, id);
            if (awayPlayer1Logo == null) {
                break missingId;
            }

            id = R.id.awayPlayer1NameTv;
            AppCompatTextView awayPlayer1NameTv = ViewBindings.findChildViewById(rootView, id);
            if (awayPlayer1NameTv == null) {
                break missingId;
            }

            id = R.id.awayPlayer2Logo;
            MatchLogoView awayPlayer2Logo = ViewBindings.findChildViewById(rootView, id);
            if (awayPlayer2Logo == null) {
                break missingId;
            }

            id = R.id.awayPlayer2NameTv;
            AppCompatTextView awayPlayer2NameTv = ViewBindings.findChildViewById(rootView, id);
            if (awayPlayer2NameTv == null) {
                break missingId;
            }

            id = R.id.firstTeamLogos;
            FrameLayout firstTeamLogos = ViewBindings.findChildViewById(rootView, id);
            if (firstTeamLogos == null) {
                break missingId;
            }

            id = R.id.firstTeamName;
            LinearLayout firstTeamName = ViewBindings.findChildViewById(rootView, id);
            if (firstTeamName == null) {
                break missingId;
            }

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

            id = R.id.homePlayer1Logo;
            MatchLogoView homePlayer1Logo = ViewBindings.findChildViewById(rootView, id);
            if (homePlayer1Logo == null) {
                break missingId;
            }

            id = R.id.homePlayer1NameTv;
            AppCompatTextView homePlayer1NameTv = ViewBindings.findChildViewById(rootView, id);
            if (homePlayer1NameTv == null) {
                break missingId;
            }

            id = R.id.homePlayer2Logo;
            MatchLogoView homePlayer2Logo = ViewBindings.findChildViewById(rootView, id);
            if (homePlayer2Logo == null) {
                break missingId;
            }

            id = R.id.homePlayer2NameTv;
            AppCompatTextView homePlayer2NameTv = ViewBindings.findChildViewById(rootView, id);
            if (homePlayer2NameTv == null) {
                break missingId;
            }

            id = R.id.liveImg;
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

            // The id pair_teams and the field pairTeams are tied together only by this line and
            // the field assignment below.
            id = R.id.pair_teams;
            ConstraintLayout pairTeams = ViewBindings.findChildViewById(rootView, id);
            if (pairTeams == null) {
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

            id = R.id.secondTeamLogos;
            FrameLayout secondTeamLogos = ViewBindings.findChildViewById(rootView, id);
            if (secondTeamLogos == null) {
                break missingId;
            }

            id = R.id.secondTeamName;
            LinearLayout secondTeamName = ViewBindings.findChildViewById(rootView, id);
            if (secondTeamName == null) {
                break missingId;
            }

            id = R.id.secondTeamNameTv;
            AppCompatTextView secondTeamNameTv = ViewBindings.findChildViewById(rootView, id);
            if (secondTeamNameTv == null) {
                break missingId;
            }

            // As with pair_teams, the ids single_teams and teams_container differ in spelling from
            // their fields singleTeams and teamsContainer.
            id = R.id.single_teams;
            ConstraintLayout singleTeams = ViewBindings.findChildViewById(rootView, id);
            if (singleTeams == null) {
                break missingId;
            }

            id = R.id.teams_container;
            FrameLayout teamsContainer = ViewBindings.findChildViewById(rootView, id);
            if (teamsContainer == null) {
                break missingId;
            }

            // teamsLogo must be a TopMatchesLogosView, a different class from the four
            // MatchLogoView lookups above, so the layout must declare that class, or a subclass,
            // under this id.
            id = R.id.teamsLogo;
            TopMatchesLogosView teamsLogo = ViewBindings.findChildViewById(rootView, id);
            if (teamsLogo == null) {
                break missingId;
            }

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

            // This is the last lookup. Getting past it means all thirty children were found.
            id = R.id.tournamentName;
            AppCompatTextView tournamentName = ViewBindings.findChildViewById(rootView, id);
            if (tournamentName == null) {
                break missingId;
            }

            // Arguments follow the constructor's parameter order exactly. The root cast comes
            // last, so a root of the wrong class fails only after every child lookup has passed.
            return new TopMatchItemLayoutBinding((ConstraintLayout) rootView, awayPlayer1Logo,
                    awayPlayer1NameTv, awayPlayer2Logo, awayPlayer2NameTv, firstTeamLogos,
                    firstTeamName, firstTeamNameTv, forecastsCount, homePlayer1Logo,
                    homePlayer1NameTv, homePlayer2Logo, homePlayer2NameTv, liveImg, matchDay,
                    matchOfTheDayStatus, matchTime, matchTypeInIcon, pairTeams, pointIcon,
                    rightArrowIcon, secondTeamLogos, secondTeamName, secondTeamNameTv, singleTeams,
                    teamsContainer, teamsLogo, toForecastsContainer, topMatchStatus, tournamentIcon,
                    tournamentName);
        }
        // id still holds the lookup that failed. getResourceName gives the full form, e.g.
        // ru.syvevo.rbforecasts:id/liveImg.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown instead of returning null. Callers of either inflate overload also receive this
        // exception whenever the layout and this holder disagree about a required id.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
