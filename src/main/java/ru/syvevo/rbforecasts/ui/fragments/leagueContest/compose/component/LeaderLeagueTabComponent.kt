/*
 * Draws a leaderboard tab: a title, a row of date chips, a bordered card that holds a header row
 * and one row per user, and then, if given, a second card with the current user's row, followed by
 * a "next page" button. Each leaderboard row is drawn by ItemUserCompetitions, and the header is
 * drawn by ItemTitleCompetitions. Both split their width with the same weights (2.2, 9, 4, 4), so
 * the header labels line up over the row cells. Chip taps, user taps and paging taps are only
 * passed up to the caller's lambdas; no state is kept here. getName builds the display name that a
 * user tap hands to onUserClick.
 */
package ru.syvevo.rbforecasts.ui.fragments.leagueContest.compose.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import ru.syvevo.domain.model.contests.UiUserCompetitions
import ru.syvevo.rbforecasts.R
import ru.syvevo.rbforecasts.extensions.getUserLabel
import ru.syvevo.uiCompose.components.ChipDateModel
import ru.syvevo.uiCompose.components.ChipsStandardDateComponent
import ru.syvevo.uiCompose.components.ShimmerAnimationComponent
import ru.syvevo.uiCompose.components.UserAvatarComponent
import ru.syvevo.uiCompose.theme.LabelTextStyles
import ru.syvevo.uiCompose.theme.Sizes
import ru.syvevo.uiCompose.theme.Spaces
import ru.syvevo.uiCompose.theme.TitleTextStyles
import ru.syvevo.uiCompose.theme.black
import ru.syvevo.uiCompose.theme.blue100
import ru.syvevo.uiCompose.theme.blue500
import ru.syvevo.uiCompose.theme.gray100
import ru.syvevo.uiCompose.theme.gray300
import ru.syvevo.uiCompose.theme.gray700
import ru.syvevo.uiCompose.theme.green100
import ru.syvevo.uiCompose.theme.green600
import ru.syvevo.uiCompose.theme.roboto
import ru.syvevo.uiCompose.utils.simpleClickable

/**
 * Stateless. The caller owns the list, the loading flag and paging, and must recompose with new
 * values after onClickMore or onChipSelected fires.
 */
@Composable
fun LeaderLeagueTabComponent(
    modifier: Modifier = Modifier,
    listChips: List<ChipDateModel>,
    listUserCompetitions: List<UiUserCompetitions>,
    isLoading: Boolean,
    onChipSelected: (ChipDateModel) -> Unit = {},
    hasNextPage: Boolean,
    currentUser: UiUserCompetitions?,
    onClickMore: () -> Unit,
    onUserClick: (String, String) -> Unit
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // In Compose the explicit fontSize and fontFamily take precedence over the values in the
        // H3 style. Only the style's colour and other settings survive.
        Text(
            text = stringResource(id = R.string.info_league_contest_lider_tab),
            fontSize = Sizes.size20,
            fontFamily = roboto,
            style = TitleTextStyles.H3.copy(color = Color.Black)
        )
        // Chip taps go straight to onChipSelected, which by default does nothing.
        ChipsStandardDateComponent(
            list = listChips, onClickChip = onChipSelected
        )
        Card(
            shape = RoundedCornerShape(Spaces.space16),
            border = BorderStroke(
                width = Spaces.space1, color = blue100
            ),
            elevation = Spaces.space4,
        ) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                ItemTitleCompetitions()
                Divider(
                    color = gray100, thickness = Spaces.space1
                )
                // A divider follows every row, the last one included. An empty list therefore
                // shows only the header and its divider.
                listUserCompetitions.forEach {
                    ItemUserCompetitions(competitions = it, onUserClick = onUserClick)
                    Divider(
                        color = gray100, thickness = Spaces.space1
                    )
                }
                // Placeholders are added below the rows already shown, not in their place. While a
                // further page loads, the loaded rows stay visible and five shimmer bars follow
                // them.
                if (isLoading) {
                    Column(
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // The count is fixed at five, whatever page size the caller uses. Each bar
                        // is space54 tall, with 8 horizontal and 4 vertical padding around it.
                        repeat(5) {
                            ShimmerAnimationComponent(
                                modifier = Modifier
                                    .padding(
                                        horizontal = Spaces.space8, vertical = Spaces.space4
                                    )
                                    .fillMaxWidth()
                                    .height(Spaces.space54)
                                    .clip(RoundedCornerShape(Spaces.space12))
                            )
                        }
                    }
                }
            }
        }
        // A null currentUser draws no extra card. Otherwise the same row composable is used, with
        // isCurrentRow = true. That flag only changes the padding of a non-medal position cell.
        currentUser?.let {
            Card(
                modifier = Modifier.padding(vertical = Spaces.space8),
                shape = RoundedCornerShape(
                    Spaces.space16, Spaces.space16, Spaces.space16, Spaces.space16
                ),
                border = BorderStroke(
                    width = Spaces.space1, color = blue100
                ),
                elevation = Spaces.space4,
            ) {
                ItemUserCompetitions(
                    competitions = it,
                    isCurrentRow = true,
                    onUserClick = onUserClick
                )
            }
        }
        // The button is hidden while isLoading is true, so it cannot fire onClickMore again while
        // a page is still loading. It also needs hasNextPage.
        if (hasNextPage && !isLoading) Box(
            modifier = Modifier
                .fillMaxWidth()
                .simpleClickable(onClick = { onClickMore() }), contentAlignment = Alignment.TopStart
        ) {
            // The align(Center) modifier on this child overrides the Box's TopStart
            // contentAlignment, so the label is centred in the full-width box.
            Text(
                text = stringResource(id = R.string.lider_next_page),
                modifier = Modifier
                    .align(Alignment.Center)
                    .padding(Spaces.space16),
                color = blue500,
            )
        }
    }
}

/**
 * The header's weights match the row cells' weights: 2.2 + 9 + 4 + 4 = 19.2 in total. So "#" gets
 * about 2.2/19.2 ≈ 11.5% of the width, and the name column gets about 47%.
 */
@Composable
private fun ItemTitleCompetitions() {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 8.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // A fixed "#" label heads the position column. The start padding of 8.dp matches the
        // position cell in the rows.
        Text(
            text = "#",
            modifier = Modifier
                .weight(2.2f)
                .padding(start = 8.dp),
            color = gray300,
            fontSize = 12.sp,
            fontFamily = roboto,
            lineHeight = 16.sp,
            textAlign = TextAlign.Start,
            style = LabelTextStyles.Small
        )
        Text(
            text = stringResource(id = R.string.forecaster),
            modifier = Modifier
                .weight(9f)
                .padding(start = 8.dp),
            color = gray300,
            fontSize = 12.sp,
            fontFamily = roboto,
            lineHeight = 16.sp,
            textAlign = TextAlign.Start,
            style = LabelTextStyles.Small
        )
        // The last two columns get equal weight and centred text, so the contest count and points
        // values line up under their labels.
        Text(
            text = stringResource(id = R.string.contests),
            modifier = Modifier.weight(4f, true),
            color = gray300,
            fontSize = 12.sp,
            fontFamily = roboto,
            lineHeight = 16.sp,
            textAlign = TextAlign.Center,
            style = LabelTextStyles.Small
        )
        Text(
            text = stringResource(id = R.string.points),
            modifier = Modifier.weight(4f, true),
            color = gray300,
            fontSize = 12.sp,
            fontFamily = roboto,
            lineHeight = 16.sp,
            textAlign = TextAlign.Center,
            style = LabelTextStyles.Small
        )
    }
}

/**
 * One leaderboard row, laid out in four weighted cells: a position or medal, the avatar and name,
 * a count, and points. The isCurrentRow flag only changes the padding of a plain position cell.
 * The highlight colour comes from the data instead.
 */
@Composable
private fun ItemUserCompetitions(
    competitions: UiUserCompetitions,
    isCurrentRow: Boolean = false,
    onUserClick: (String, String) -> Unit
) {
    // The context is read here, at composable scope, because getUserLabel needs it inside the
    // label branch below.
    val context = LocalContext.current
    // Worked out once per composition, then captured by the click lambda and passed as the second
    // argument to onUserClick.
    val name = getName(competitions)

    // The green background depends on competitions.isCurrentUser, not on isCurrentRow. So the
    // current user's row is tinted both in the main list and in the separate card.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                if (competitions.isCurrentUser) {
                    green100
                } else {
                    Color.White
                }
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A null position is matched as 0, so only positions 1 to 3 get a medal image. Every other
        // value, including 0 and null, falls to the text cell, which prints competitions.position
        // itself, or leaves the cell blank when it is null.
        when (competitions.position ?: 0) {
            FIRST_POS -> {
                Box(
                    modifier = Modifier
                        .weight(2.2f, true),
                    contentAlignment = Alignment.CenterStart
                ) {
                    Image(
                        painter = painterResource(id = R.drawable.ic_top_first_forecaster_rating),
                        contentDescription = null
                    )
                }
            }

            SECOND_POS -> {
                Box(
                    modifier = Modifier
                        .weight(2.2f, true),
                    contentAlignment = Alignment.CenterStart
                ) {
                    Image(
                        painter = painterResource(id = R.drawable.ic_top_second_forecaster_rating),
                        contentDescription = null
                    )
                }
            }

            THIRD_POS -> {
                Box(
                    modifier = Modifier
                        .weight(2.2f, true),
                    contentAlignment = Alignment.CenterStart
                ) {
                    Image(
                        painter = painterResource(id = R.drawable.ic_top_third_forecaster_rating),
                        contentDescription = null
                    )
                }
            }

            else -> {
                // Both branches print the same text, the position number or nothing when it is
                // null. The current-user card adds vertical padding of space8 so that the lone row
                // gets some height.
                if (isCurrentRow) {
                    Text(
                        text = "${competitions.position ?: ""}",
                        modifier = Modifier
                            .weight(2.2f, true)
                            .padding(vertical = Spaces.space8)
                            .padding(start = 8.dp)
                    )
                } else {
                    Text(
                        text = "${competitions.position ?: ""}",
                        modifier = Modifier
                            .weight(2.2f, true)
                            .padding(start = 8.dp),
                        textAlign = TextAlign.Start
                    )
                }
            }
        }
        // A tap on the avatar and name area calls onUserClick(userId, name) only when userId is
        // not null. With a null id the tap does nothing.
        Row(
            modifier = Modifier
                .weight(9f, true)
                .clickable(
                    onClick = {
                        competitions.userId?.let {
                            onUserClick(it, name)
                        }
                    }
                ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            UserAvatarComponent(
                url = competitions.thumbnailUri,
                // Empty initials fall back to the full name; missing initials give an empty string
                initials = competitions.initials?.let { initials ->
                    initials.ifEmpty {
                        stringResource(
                            id = R.string.merge_two_strings,
                            competitions.firstName.orEmpty(),
                            competitions.lastName.orEmpty()
                        )
                    }
                }.orEmpty(),
                modifier = Modifier.padding(Spaces.space8)
            )
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The visible name is built from the merge_two_strings resource with empty strings
                // in place of null parts. It is not built by getName, so the shown text and the
                // name passed on a click can differ in format.
                Text(
                    text = stringResource(
                        id = R.string.merge_two_strings,
                        competitions.firstName.orEmpty(),
                        competitions.lastName.orEmpty()
                    ),
                    modifier = Modifier.width(Spaces.space100),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = TextStyle(
                        color = gray700,
                        fontSize = Sizes.size14,
                        fontWeight = FontWeight.Medium
                    )
                )
                // A badge is drawn only when label is not null, and getUserLabel picks its
                // drawable. Color.Unspecified as tint draws the drawable in its own colours. The
                // fixed 54×14 dp size keeps every badge the same size.
                competitions.label?.let { label ->
                    Icon(
                        painter = painterResource(id = label.getUserLabel(context)),
                        contentDescription = "Expert badge",
                        modifier = Modifier
                            .width(54.dp)
                            .height(14.dp),
                        tint = Color.Unspecified
                    )
                }
            }
        }
        // A null competitionCount shows as "0", so this cell is never blank.
        Text(
            text = "${competitions.competitionCount ?: 0}",
            modifier = Modifier
                .weight(4f, true),
            textAlign = TextAlign.Center,
            style = TextStyle(
                color = black,
                fontSize = Sizes.size14,
                fontWeight = FontWeight.Medium
            )
        )
        // A "+" is always put in front. A null sumPoints shows as "+0", and 15 shows as "+15".
        Text(
            text = "+${competitions.sumPoints ?: 0}",
            modifier = Modifier
                .weight(4f, true),
            textAlign = TextAlign.Center,
            style = TextStyle(
                color = green600,
                fontSize = Sizes.size14,
                fontWeight = FontWeight.Medium
            )
        )
    }
}

@Composable
private fun getName(competitions: UiUserCompetitions): String {
    val userFirstName = competitions.firstName
    val userLastName = competitions.lastName
    return when {
        !userFirstName.isNullOrEmpty() && !userLastName.isNullOrEmpty()-> {
            "$userFirstName $userLastName"
        }

        !userFirstName.isNullOrEmpty() -> {
            "$userFirstName"
        }

        !userLastName.isNullOrEmpty() -> {
            "$userLastName"
        }
        else -> ""
    }
}

/**
 * Preview with four identical rows and isLoading = true, so five shimmer bars follow the rows. The
 * "next page" button stays hidden despite hasNextPage = true, because loading is on. A null
 * currentUser leaves out the second card, and the chip row is empty.
 */
@Preview
@Composable
fun LeaderLeagueTabPrev() {
    LeaderLeagueTabComponent(
        modifier = Modifier
            .padding(horizontal = Spaces.space16)
            .fillMaxWidth()
            .background(Color.White),
        listChips = emptyList(),
        listUserCompetitions = listOf(
            UiUserCompetitions(
                904717926,
                "1163540",
                "Анна",
                "Петровна",
                "https://images.example/avatar.jpg",
                "АП",
                "Новичок",
                "",
                true,
                "1163540",
                0,
                1791,
                "",
                17,
                null,
                false,
                1,
                15,
                0,
                false,
                false,
                false,
                false,
                false,
                false,
                false,
                null,
                25
            ),
            UiUserCompetitions(
                904717926,
                "1163540",
                "Анна",
                "Петровна",
                "https://images.example/avatar.jpg",
                "АП",
                "Новичок",
                "",
                true,
                "1163540",
                0,
                1791,
                "",
                17,
                null,
                false,
                1,
                15,
                0,
                false,
                false,
                false,
                false,
                false,
                false,
                false,
                null,
                25
            ),
            UiUserCompetitions(
                904717926,
                "1163540",
                "Анна",
                "Петровна",
                "https://images.example/avatar.jpg",
                "АП",
                "Новичок",
                "",
                true,
                "1163540",
                0,
                1791,
                "",
                17,
                null,
                false,
                1,
                15,
                0,
                false,
                false,
                false,
                false,
                false,
                false,
                false,
                null,
                25
            ),
            UiUserCompetitions(
                904717926,
                "1163540",
                "Анна",
                "Петровна",
                "https://images.example/avatar.jpg",
                "АП",
                "Новичок",
                "",
                true,
                "1163540",
                0,
                1791,
                "",
                17,
                null,
                false,
                1,
                15,
                0,
                false,
                false,
                false,
                false,
                false,
                false,
                false,
                null,
                25
            )
        ),
        isLoading = true,
        hasNextPage = true,
        currentUser = null,
        onClickMore = {},
        onUserClick = { _, _ -> },
    )
}
