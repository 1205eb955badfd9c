package ru.syvevo.uiCompose.theme

/**
 * The palette of Colors.kt under the lower-case names that the screens import. They stand in a file
 * of their own: a top-level val and its capitalised twin in one file would share one JVM getter.
 */
val black = Black
val black100 = Black100
val white = White
val transparent = Transparent
val gray = Gray
val gray80 = Gray80
val gray90 = Gray90
val gray100 = Gray100
val gray200 = Gray200
val gray300 = Gray300
val gray400 = Gray400
val gray500 = Gray500
val gray600 = Gray600
val gray700 = Gray700
val grayOpacity40Percent = GrayOpacity40Percent
val green = Green
val green100 = Green100
val green200 = Green200
val green500 = Green500
val green600 = Green600
val blue100 = Blue100
val blue500 = Blue500
val blue600 = Blue600
val red100 = Red100
val red500 = Red500
val violet100 = Violet100
val violet200 = Violet200
val violet500 = Violet500
val bonusSingleBlueGradientStartColor = BonusSingleBlueGradientStartColor
val bonusSingleBlueGradientEndColor = BonusSingleBlueGradientEndColor
val itemScrollingCalendarBgSelectedColor = ItemScrollingCalendarBgSelectedColor
