/*
 * Turns a statistics payload received over sockets into the UI football statistics model.
 * transform produces one of two results: an object built with isEmpty = true when the payload or
 * its football section is missing, or an object in which every home/away pair is filled, with
 * absent figures replaced by zeros. The class holds no fields, so the single instance registered
 * by the Koin @Single annotation carries nothing from one call to the next, and calls can come in
 * any order.
 */
package ru.syvevo.data.mapper.websockets

import org.koin.core.annotation.Single

import ru.syvevo.data.mapper.base.Mapper
import ru.syvevo.domain.model.event.stats.UIStatsFootball
import ru.syvevo.entities.response.stats.DataStatsFootball

/**
 * Маппер спортивной статистики из сокетов.
 */
@Single
class StatsFootballSocketMapper : Mapper<DataStatsFootball?, UIStatsFootball> {
    /**
     * Accepts a nullable payload so a socket message can be passed straight in. The result is
     * never null, and a null payload yields the same empty object as a payload that has no
     * football section.
     */
    override fun transform(data: DataStatsFootball?): UIStatsFootball {
        // The safe call folds two cases into one check. A null payload and a non-null payload
        // whose football() returns null both take the empty branch.
        if (data?.football() == null) {
            // Only isEmpty is named here, so every other constructor parameter keeps its declared
            // default. The isEmpty flag is what separates this "no data" result from a real match
            // whose figures are all zero.
            return UIStatsFootball(isEmpty = true)
        } else {
            // football() is a call, not a stable value, so the result checked above is not
            // smart-cast here. It is called again and unwrapped with ?.let, and the elvis after
            // the block returns the empty object if this second call yields null.
            return data.football()?.let {
                // Every argument is passed by position, so the blocks must follow the
                // constructor's parameter order exactly. Adding, removing or moving one block
                // shifts every argument after it. Inside each block the inner it shadows the outer
                // one and refers to that single statistic object, not to the football section.
                UIStatsFootball(
                    it.goals?.let { UIStatsFootball.Goals(it.home ?: 0, it.away ?: 0) }
                        ?: UIStatsFootball.Goals(0, 0),

                    it.goalsFirst?.let {
                        // Each statistic follows the same two-level fallback. A missing object
                        // becomes (0, 0), and a missing side inside a present object becomes 0.
                        // For example, goalsFirst with home = 1 and away = null gives (1, 0), and
                        // no goalsFirst at all gives (0, 0). A missing figure therefore cannot be
                        // told apart from a recorded zero.
                        UIStatsFootball.GoalsFirst(
                            it.home ?: 0,
                            it.away ?: 0
                        )
                    }
                        ?: UIStatsFootball.GoalsFirst(0, 0),

                    it.goalsSecond?.let {
                        // Half values are read from their own fields, not derived from the totals,
                        // so after mapping the first and second halves need not add up to the full
                        // match. For example, goals (3, 1) with goalsSecond absent still maps to
                        // GoalsSecond(0, 0).
                        UIStatsFootball.GoalsSecond(
                            it.home ?: 0,
                            it.away ?: 0
                        )
                    }
                        ?: UIStatsFootball.GoalsSecond(0, 0),

                    it.xg?.let { UIStatsFootball.Xg(it.home ?: "0.0", it.away ?: "0.0") }
                        ?: UIStatsFootball.Xg("0.0", "0.0"),

                    it.xgFirst?.let {
                        // Unlike the counters, the first two expected-goals groups carry text and
                        // default to the string "0.0". Any parsing or formatting of these numbers
                        // is left to the code that reads the model.
                        UIStatsFootball.XgFirst(
                            it.home ?: "0.0",
                            it.away ?: "0.0"
                        )
                    }
                        ?: UIStatsFootball.XgFirst("0.0", "0.0"),

                    it.xgSecond?.let {
                        // Second-half expected goals default to the Double 0.0, not to the string
                        // used by Xg and XgFirst. Any change to these three groups must keep each
                        // default matched to its own field's type.
                        UIStatsFootball.XgSecond(
                            (it.home ?: 0.0),
                            (it.away ?: 0.0)
                        )
                    }
                        ?: UIStatsFootball.XgSecond(0.0, 0.0),

                    it.corners?.let {
                        // Corners, like most counters here, default a missing side to the integer
                        // 0 and a missing group to (0, 0).
                        UIStatsFootball.Corners(
                            it.home ?: 0,
                            it.away ?: 0
                        )
                    }
                        ?: UIStatsFootball.Corners(0, 0),

                    it.cornersFirst?.let {
                        UIStatsFootball.CornersFirst(
                            it.home ?: 0,
                            it.away ?: 0
                        )
                    }
                        ?: UIStatsFootball.CornersFirst(0, 0),

                    it.cornersSecond?.let {
                        UIStatsFootball.CornersSecond(
                            it.home ?: 0,
                            it.away ?: 0
                        )
                    }
                        ?: UIStatsFootball.CornersSecond(0, 0),

                    it.fouls?.let { UIStatsFootball.Fouls(it.home ?: 0, it.away ?: 0) }
                        ?: UIStatsFootball.Fouls(0, 0),

                    it.foulsFirst?.let {
                        // Half-time fouls are mapped on their own, so a payload that sends only
                        // the full-match total leaves FoulsFirst and FoulsSecond at (0, 0).
                        UIStatsFootball.FoulsFirst(
                            it.home ?: 0,
                            it.away ?: 0
                        )
                    }
                        ?: UIStatsFootball.FoulsFirst(0, 0),

                    it.foulsSecond?.let {
                        UIStatsFootball.FoulsSecond(
                            it.home ?: 0,
                            it.away ?: 0
                        )
                    }
                        ?: UIStatsFootball.FoulsSecond(0, 0),

                    it.attacks?.let {
                        // Attacks and dattacks are two separate groups with no check between them.
                        // Each is copied as received, with zero defaults.
                        UIStatsFootball.Attacks(
                            it.home ?: 0,
                            it.away ?: 0
                        )
                    }
                        ?: UIStatsFootball.Attacks(0, 0),

                    it.dattacks?.let {
                        UIStatsFootball.Dattacks(
                            it.home ?: 0,
                            it.away ?: 0
                        )
                    }
                        ?: UIStatsFootball.Dattacks(0, 0),

                    it.yellowcards?.let {
                        // The three card groups follow the same order as the goals: full match,
                        // first half, second half. That order must match the constructor's
                        // parameters.
                        UIStatsFootball.Yellowcards(
                            it.home ?: 0,
                            it.away ?: 0
                        )
                    }
                        ?: UIStatsFootball.Yellowcards(0, 0),

                    it.yellowcardsFirst?.let {
                        UIStatsFootball.YellowcardsFirst(
                            it.home ?: 0,
                            it.away ?: 0
                        )
                    }
                        ?: UIStatsFootball.YellowcardsFirst(0, 0),

                    it.yellowcardsSecond?.let {
                        UIStatsFootball.YellowcardsSecond(
                            it.home ?: 0,
                            it.away ?: 0
                        )
                    }
                        ?: UIStatsFootball.YellowcardsSecond(0, 0),

                    it.redcards?.let { UIStatsFootball.Redcards(it.home ?: 0, it.away ?: 0) }
                        ?: UIStatsFootball.Redcards(0, 0),

                    it.redcardsFirst?.let {
                        // Red cards repeat the yellow-card layout, one total group plus two half
                        // groups, each defaulting independently.
                        UIStatsFootball.RedcardsFirst(
                            it.home ?: 0,
                            it.away ?: 0
                        )
                    }
                        ?: UIStatsFootball.RedcardsFirst(0, 0),

                    it.redcardsSecond?.let {
                        UIStatsFootball.RedcardsSecond(
                            it.home ?: 0,
                            it.away ?: 0
                        )
                    }
                        ?: UIStatsFootball.RedcardsSecond(0, 0),

                    it.shots?.let { UIStatsFootball.Shots(it.home ?: 0, it.away ?: 0) }
                        ?: UIStatsFootball.Shots(0, 0),

                    it.shotsFirst?.let {
                        // If shots arrive but shotsFirst does not, the total keeps its values
                        // while the first-half group becomes (0, 0), so the two can disagree in
                        // the model.
                        UIStatsFootball.ShotsFirst(
                            it.home ?: 0,
                            it.away ?: 0
                        )
                    }
                        ?: UIStatsFootball.ShotsFirst(0, 0),

                    it.shotsSecond?.let {
                        UIStatsFootball.ShotsSecond(
                            it.home ?: 0,
                            it.away ?: 0
                        )
                    }
                        ?: UIStatsFootball.ShotsSecond(0, 0),

                    it.shotstarget?.let {
                        // Shots on target are mapped separately from shots, and nothing here
                        // checks that they do not exceed the shot count.
                        UIStatsFootball.Shotstarget(
                            it.home ?: 0,
                            it.away ?: 0
                        )
                    }
                        ?: UIStatsFootball.Shotstarget(0, 0),

                    it.shotstargetFirst?.let {
                        UIStatsFootball.ShotstargetFirst(
                            it.home ?: 0,
                            it.away ?: 0
                        )
                    }
                        ?: UIStatsFootball.ShotstargetFirst(0, 0),

                    it.shotstargetSecond?.let {
                        UIStatsFootball.ShotstargetSecond(
                            it.home ?: 0,
                            it.away ?: 0
                        )
                    }
                        ?: UIStatsFootball.ShotstargetSecond(0, 0),

                    it.offsides?.let { UIStatsFootball.Offsides(it.home ?: 0, it.away ?: 0) }
                        ?: UIStatsFootball.Offsides(0, 0),

                    it.offsidesFirst?.let {
                        // Offsides and the groups after them keep the same per-side defaulting.
                        // Only the group's own field decides whether the zeros are used.
                        UIStatsFootball.OffsidesFirst(
                            it.home ?: 0,
                            it.away ?: 0
                        )
                    }
                        ?: UIStatsFootball.OffsidesFirst(0, 0),

                    it.offsidesSecond?.let {
                        UIStatsFootball.OffsidesSecond(
                            it.home ?: 0,
                            it.away ?: 0
                        )
                    }
                        ?: UIStatsFootball.OffsidesSecond(0, 0),

                    it.throwins?.let { UIStatsFootball.Throwins(it.home ?: 0, it.away ?: 0) }
                        ?: UIStatsFootball.Throwins(0, 0),

                    it.throwinsFirst?.let {
                        // Throw-ins have full, first and second entries, each filled independently
                        // of the others.
                        UIStatsFootball.ThrowinsFirst(
                            it.home ?: 0,
                            it.away ?: 0
                        )
                    }
                        ?: UIStatsFootball.ThrowinsFirst(0, 0),

                    it.throwinsSecond?.let {
                        UIStatsFootball.ThrowinsSecond(
                            it.home ?: 0,
                            it.away ?: 0
                        )
                    }
                        ?: UIStatsFootball.ThrowinsSecond(0, 0),

                    it.goalkicks?.let { UIStatsFootball.Goalkicks(it.home ?: 0, it.away ?: 0) }
                        ?: UIStatsFootball.Goalkicks(0, 0),

                    it.goalkicksFirst?.let {
                        // Goal kicks follow the same three-group layout. The half values are never
                        // filled in from the total.
                        UIStatsFootball.GoalkicksFirst(
                            it.home ?: 0,
                            it.away ?: 0
                        )
                    }
                        ?: UIStatsFootball.GoalkicksFirst(0, 0),

                    it.goalkicksSecond?.let {
                        // Passes, saves, freekicks and several later statistics have only a
                        // full-match entry in this mapping. Giving them halves would mean new
                        // constructor arguments at the matching positions.
                        UIStatsFootball.GoalkicksSecond(
                            it.home ?: 0,
                            it.away ?: 0
                        )
                    }
                        ?: UIStatsFootball.GoalkicksSecond(0, 0),

                    it.passes?.let { UIStatsFootball.Passes(it.home ?: 0, it.away ?: 0) }
                        ?: UIStatsFootball.Passes(0, 0),

                    it.saves?.let { UIStatsFootball.Saves(it.home ?: 0, it.away ?: 0) }
                        ?: UIStatsFootball.Saves(0, 0),

                    it.penalties?.let { UIStatsFootball.Penalties(it.home ?: 0, it.away ?: 0) }
                        ?: UIStatsFootball.Penalties(0, 0),

                    it.penaltiesFirst?.let {
                        // First-half penalties default to (0, 0) on their own. For example,
                        // penalties (1, 0) with no half data yields PenaltiesFirst(0, 0) and
                        // PenaltiesSecond(0, 0).
                        UIStatsFootball.PenaltiesFirst(
                            it.home ?: 0,
                            it.away ?: 0
                        )
                    }
                        ?: UIStatsFootball.PenaltiesFirst(0, 0),

                    it.penaltiesSecond?.let {
                        UIStatsFootball.PenaltiesSecond(
                            it.home ?: 0,
                            it.away ?: 0
                        )
                    }
                        ?: UIStatsFootball.PenaltiesSecond(0, 0),

                    it.blockedshots?.let {
                        // Blocked shots are a full-match figure only, copied with zero defaults.
                        UIStatsFootball.Blockedshots(
                            it.home ?: 0,
                            it.away ?: 0
                        )
                    }
                        ?: UIStatsFootball.Blockedshots(0, 0),

                    it.possession?.let {
                        // A missing possession group becomes (0, 0), not a split that adds up to a
                        // whole. Any reader that computes shares from these two numbers gets a
                        // zero sum when the data is absent.
                        UIStatsFootball.Possession(
                            it.home ?: 0,
                            it.away ?: 0
                        )
                    }
                        ?: UIStatsFootball.Possession(0, 0),

                    it.possessionFirst?.let {
                        // First-half possession is taken as sent. It is neither normalised nor
                        // checked against the second half.
                        UIStatsFootball.PossessionFirst(
                            it.home ?: 0,
                            it.away ?: 0
                        )
                    }
                        ?: UIStatsFootball.PossessionFirst(0, 0),

                    it.possessionSecond?.let {
                        UIStatsFootball.PossessionSecond(
                            it.home ?: 0,
                            it.away ?: 0
                        )
                    }
                        ?: UIStatsFootball.PossessionSecond(0, 0),

                    it.freekicks?.let { UIStatsFootball.Freekicks(it.home ?: 0, it.away ?: 0) }
                        ?: UIStatsFootball.Freekicks(0, 0),

                    it.accpasses?.let { UIStatsFootball.Accpasses(it.home ?: 0, it.away ?: 0) }
                        ?: UIStatsFootball.Accpasses(0, 0),

                    it.passsucc?.let { UIStatsFootball.Passsucc(it.home ?: 0, it.away ?: 0) }
                        ?: UIStatsFootball.Passsucc(0, 0),

                    it.dribbleswon?.let { UIStatsFootball.Dribbleswon(it.home ?: 0, it.away ?: 0) }
                        ?: UIStatsFootball.Dribbleswon(0, 0),

                    it.subs?.let { UIStatsFootball.Subs(it.home ?: 0, it.away ?: 0) }
                        ?: UIStatsFootball.Subs(0, 0),

                    it.subsFirst?.let {
                        // Substitutions per half are independent fields. With subs (3, 2) and no
                        // half data, both half groups map to (0, 0).
                        UIStatsFootball.SubsFirst(
                            it.home ?: 0,
                            it.away ?: 0
                        )
                    }
                        ?: UIStatsFootball.SubsFirst(0, 0),

                    it.subsSecond?.let {
                        UIStatsFootball.SubsSecond(
                            it.home ?: 0,
                            it.away ?: 0
                        )
                    }
                        ?: UIStatsFootball.SubsSecond(0, 0),

                    it.aerialswon?.let { UIStatsFootball.Aerialswon(it.home ?: 0, it.away ?: 0) }
                        ?: UIStatsFootball.Aerialswon(0, 0),

                    it.aerialswonFirst?.let {
                        // Aerial duels appear as aerialswon with halves plus a separate
                        // aerialssucc total. Each group is copied on its own.
                        UIStatsFootball.AerialswonFirst(
                            it.home ?: 0,
                            it.away ?: 0
                        )
                    }
                        ?: UIStatsFootball.AerialswonFirst(0, 0),

                    it.aerialswonSecond?.let {
                        UIStatsFootball.AerialswonSecond(
                            it.home ?: 0,
                            it.away ?: 0
                        )
                    }
                        ?: UIStatsFootball.AerialswonSecond(0, 0),

                    it.aerialssucc?.let { UIStatsFootball.Aerialssucc(it.home ?: 0, it.away ?: 0) }
                        ?: UIStatsFootball.Aerialssucc(0, 0),

                    it.succtackles?.let { UIStatsFootball.Succtackles(it.home ?: 0, it.away ?: 0) }
                        ?: UIStatsFootball.Succtackles(0, 0),

                    it.tacklesucc?.let { UIStatsFootball.Tacklesucc(it.home ?: 0, it.away ?: 0) }
                        ?: UIStatsFootball.Tacklesucc(0, 0),

                    it.interceptions?.let {
                        // Interceptions close the groups that have half-time entries. Tackle
                        // figures, like passes, have only full-match values here.
                        UIStatsFootball.Interceptions(
                            it.home ?: 0,
                            it.away ?: 0
                        )
                    }
                        ?: UIStatsFootball.Interceptions(0, 0),

                    it.interceptionsFirst?.let {
                        UIStatsFootball.InterceptionsFirst(
                            it.home ?: 0,
                            it.away ?: 0
                        )
                    }
                        ?: UIStatsFootball.InterceptionsFirst(0, 0),

                    it.interceptionsSecond?.let {
                        // After the second-half interceptions come deep, with integer defaults,
                        // and ppda, with Double defaults. The literal false then fills the last
                        // constructor position, in contrast to the named isEmpty = true used on
                        // the empty paths.
                        UIStatsFootball.InterceptionsSecond(
                            it.home ?: 0,
                            it.away ?: 0
                        )
                    }
                        ?: UIStatsFootball.InterceptionsSecond(0, 0),

                    it.deep?.let { UIStatsFootball.Deep(it.home ?: 0, it.away ?: 0) }
                        ?: UIStatsFootball.Deep(0, 0),

                    it.ppda?.let { UIStatsFootball.Ppda(it.home ?: 0.0, it.away ?: 0.0) }
                        ?: UIStatsFootball.Ppda(0.0, 0.0),

                    false
                )
            } ?: UIStatsFootball(isEmpty = true)
        }
    }
}
