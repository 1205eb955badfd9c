/*
 * Defines the app's shared palette as top-level Compose Color constants, each built from an ARGB
 * literal whose top byte is alpha, so 0xFF… is opaque and smaller top bytes are translucent. The
 * constants are plain vals with no shared state or call order, and composables import them by
 * name. Several names hold the same value, so editing one does not change its twins. The shimmer
 * list at the end is derived from Color.LightGray rather than from a literal.
 */
package ru.syvevo.uiCompose.theme

import androidx.compose.ui.graphics.Color

val Gray700 = Color(0xFF212121)
val Purple200 = Color(0xFFBB86FC)
val Purple500 = Color(0xFF6200EE)
val Purple700 = Color(0xFF3700B3)
val Teal200 = Color(0xFF03DAC5)
val Teal700 = Color(0xFF018786)
val White = Color(0xFFFFFFFF)
/**
 * Alpha 0x0D is 13/255, about 5%, so this white only faintly tints whatever lies beneath it.
 */
val WhiteOpacity5 = Color(0x0DFFFFFF)
val Grey = Color(0xFFE5E5E5)
val DarkGrey = Color(0xFF696969)
val FGrey = Color(0xFFF1F1F1)
val BorderGrey = Color(0xFFC4C4C4)
/**
 * The TransparentOpacity group is all black with only alpha changing: 0x40 is 64/255 ≈ 25% and
 * 0x80 is 128/255 ≈ 50%.
 */
val TransparentOpacity25 = Color(0x40000000)
val TransparentOpacity30 = Color(0x4D000000)
val TransparentOpacity50 = Color(0x80000000)
val TransparentOpacity80 = Color(0xCC000000)
val TransparentOpacity85 = Color(0xD9000000)
val TransparentOpacity95 = Color(0xF2000000)
/**
 * The suffix is the alpha byte itself in hex: 0x4C is 76/255 ≈ 30%, one step below
 * TransparentOpacity30's 0x4D.
 */
val TransparentOpacity4C = Color(0x4C000000)
val TransparentOpacity60 = Color(0x99000000)
val Transparent = Color(0x00000000)

/**
 * DarkBlack and Black300 hold the same value.
 */
val DarkBlack = Color(0xFF191818)
val Black = Color(0xFF000000)
val Black100 = Color(0xFF060606)

val PrimaryWhite = Color(0xFFF9F9F9)
val SecondaryPurple = Color(0xFFA65EFA)
val Gray = Color(0xFFBCBCBC)
val Vermilion = Color(0xFFFF4D00)

val SecondaryViolet = Color(0xFF2C035B)
val DarkViolet = Color(0xFF17022F)
val Purple600 = Color(0xFF4B1BB4)

val Saffron = Color(0xFFF8C630)

val DarkBlack200 = Color(0xFF101010)
val DarkBlack500 = Color(0xFF484848)

/**
 * ReadMore has the same value as DarkGrey.
 */
val ReadMore = Color(0xFF696969)


val Black300 = Color(0xFF191818)
/**
 * Black800 and Black700 are identical.
 */
val Black800 = Color(0xFF8B8B8B)
val Black700 = Color(0xFF8B8B8B)
/**
 * Heliotrope differs from SecondaryPurple only by one step in the red byte, 0xA7 against 0xA6.
 */
val Heliotrope = Color(0xFFA75EFA)

val Blue200 = Color(0xFFB3D6FA)
val Yellow400 = Color(0xFFFFCD5C)

val Purple1 = Color(0xFF6041B3)

val Gray900 = Color(0xFF26282C)
val Gray750 = Color(0xFF4B4F58)
/**
 * Gray700_2 does not match Gray700; it equals Gray900.
 */
val Gray700_2 = Color(0xFF26282C)

val Gray500 = Color(0xFF474747)
/**
 * Gray500_2 equals Gray750, not Gray500.
 */
val Gray500_2 = Color(0xFF4B4F58)

val GrayBgHockeyHomeItem = Color(0xFF4D525B)

val Gray250 = Color(0xFFEDEDED)
val Gray90 = Color(0xFFF4F4F4)
/**
 * Gray90_2 equals Gray50.
 */
val Gray90_2 = Color(0xFFF7F7F8)

val Gray60 = Color(0xFFFAFAFB)

val Blue500 = Color(0xFF0077EE)
val BlueBgHockeyAwayItem = Color(0xFF1445BD)

val Gray300 = Color(0xFF908F8F)

val Gray200 = Color(0xFFCCCCCC)
val Blue90 = Color(0xFFEDF5FE)

val Blue100 = Color(0xFFE6F1FD)

val Blue400 = Color(0xFF60A1F8)

val Red100 = Color(0xFFFFF0F0)

val Red600 = Color(0xFFDF3A4C)
val Yellow500 = Color(0xFFFFBB22)
val Yellow300 = Color(0xFFFFDD8E)
val Gray400 = Color(0xFF666666)
/**
 * Gray400TimeLabel equals Gray650.
 */
val Gray400TimeLabel = Color(0xFF676D79)

val Red700 = Color(0xFFE73D40)
val Blue600 = Color(0xFF006AD3)
val Green500 = Color(0xFF15A863)
val GreenGradientStartColor = Color(0xFF06BE66)

val Green = Color(0xFF4CAF50)
val Green100 = Color(0xFFE8F6EF)
val Green100_1 = Color(0xFFF0FDF5)
val Green600 = Color(0xFF0F9556)
val Green400 = Color(0xFF44B982)


val Gray650 = Color(0xFF676D79)
val Gray600 = Color(0xFF323232)
val Gray600_2 = Color(0xFF2F3137)

val Violet100 = Color(0xFFF0EBFF)
val Violet200 = Color(0xFFD5C3FB)
val Violet500 = Color(0xFF835AFC)

val Violet700 = Color(0xFF3F14BD)

val Yellow700 = Color(0xFFD9790A)
val Yellow700Award = Color(0xFF886620)
val Yellow100 = Color(0xFFFFF7E9)
val Lime600 = Color(0xFF6ECE0E)
val Lime100 = Color(0xFFEEFCE1)

val Gray80 = Color(0xFFFAFAFA)

val Orange100 = Color(0xFFFFF5ED)

val Yellow200 = Color(0xFFFFEBBD)
val Yellow600 = Color(0xFFF29222)

val Gray100 = Color(0xFFF2F2F2)

val BackColor = Color(0xFFF2F7F7F7)

val Red500 = Color(0xFFFF5156)
val Green200 = Color(0xFFB5E8D0)
val Red200 = Color(0xFFFFB3C9)
val ShimmerColor = Color(0xFFC3C2C2C2)
/**
 * The avatar and bonus gradients use alpha 0xCC, 204/255 = 80%, so the background shows through;
 * AvatarBlue equals the gradient's start colour.
 */
val AvatarBlue = Color(0xCC0099FF)
val AvatarBlueGradientStartColor = Color(0xCC0099FF)
val AvatarBlueGradientEndColor = Color(0xCC0077EE)

val BonusSingleBlueGradientStartColor = Color(0xCC0099FF)
val BonusSingleBlueGradientEndColor = Color(0xCC2341D9)
val ProgressIndicatorColor = Color(0xFF3D0099FF)

/**
 * The alpha suffixes are rounded percentages: 0x66 is 102/255 = 40% and 0x0F is 15/255 ≈ 6%.
 */
val Gray200Opacity40 = Color(0x66CCCCCC)
val Gray300Opacity6 = Color(0x0F908F8F)
/**
 * 0x0A is 10/255 ≈ 4% and 0x9A is 154/255 ≈ 60%, which matches the Percent suffixes.
 */
val GrayOpacity4Percent = Color(0x0A2B2929)
val GrayOpacity60Percent = Color(0x9A302E2E)
val GrayOpacity40Percent = Color(0x66D3EFFF)
val Gray50 = Color(0xFFF7F7F8)

val Cyan600 = Color(0xFF07A7C3)
val Amber700 = Color(0xFFC29130)

val MatchContestGradientStartColor = Color(0xFF5C91C8)
val MatchContestGradientEndColor = Color(0xFF6686FD)
val ForecastContestGradientStartColor = Color(0xFF5099FF)
val ForecastContestGradientEndColor = Color(0xFF5041D9)

val ForecasterDiagramEmptyColor = Color(0xFFF7F7F7)
val VioleteBageKapperColor = Color(0xFF5D6DBE)

val ItemScrollingCalendarNameColor = Color(0xFF9196A1)
/**
 * This background has the same value as White.
 */
val ItemScrollingCalendarBgColor = Color(0xFFFFFFFF)
val ItemScrollingCalendarBgSelectedColor = Color(0xFFDAEAFD)

val BgDiscussion = Color(0xFF9AC8FF)
val MatchesDividerColor = Color(0xFFE9EAED)

val OvechkinBannerGradientStartColor = Color(0xFFA42727)
/**
 * The gradient's end colour equals Gray250.
 */
val OvechkinBannerGradientEndColor = Color(0xFFEDEDED)
val OvechkinBannerColorAfterRecord = Color(0xFFF5312C)

val LossesTableColor = Color(0xFFD73A2E)

/**
 * BonusRatingColor has Gray900's RGB at alpha 0xCC, about 80%.
 */
val BonusRatingColor = Color(0xCC26282C)

// Edge, center and edge shades of the shimmer gradient
val ShimmerColorShades = listOf(
    Color.LightGray.copy(0.9f),
    Color.LightGray.copy(0.2f),
    Color.LightGray.copy(0.9f)
)
