/*
 * Renders horizontally scrolling rows of selectable chips in three kinds: chips reported by a Long
 * id with a string-resource label, chips that return their whole ChipDateModel on click, and plain
 * text chips described by Triple values. Each public row composable walks its list in order and
 * hands each item to a private chip composable. That composable picks its fill, content and border
 * colors from the item's selected flag. Selection is not stored here, so callers receive clicks
 * through the callback and must pass an updated list for a chip's look to change.
 */
package ru.syvevo.uiCompose.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ru.syvevo.uiCompose.theme.gray600
import ru.syvevo.uiCompose.theme.gray90
import ru.syvevo.uiCompose.utils.simpleClickable

/**
 * Each ChipModel becomes one chip whose click reports only item.id, so the caller has to map that
 * id back to its own state.
 */
@Composable
fun ChipsStandardComponent(
    list: List<ChipModel>,
    onClickChip: (id: Long) -> Unit,
) {
    // The remembered scroll state keeps the scroll position across recompositions while chips
    // overflow the available width.
    Row(
        modifier = Modifier
            .horizontalScroll(rememberScrollState()),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        list.forEach {
            ImageChipDateComponent(
                onClickChip = onClickChip,
                item = it
            )
        }
    }
}

@Composable
fun ChipsStandardDateComponent(
    list: List<ChipDateModel>,
    onClickChip: (ChipDateModel) -> Unit,
) {
    Row(
        modifier = Modifier
            .horizontalScroll(rememberScrollState()),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        list.forEach {
            // This call resolves to the private overload with the same name, because only that
            // overload takes onClickChip and item without a list.
            ChipsStandardDateComponent(
                onClickChip = onClickChip,
                item = it
            )
        }
    }
}

/**
 * In each Triple, first is the id passed to onClickChip, second is the label and third is the
 * selected flag; the caller supplies the colors for both states.
 */
@Composable
fun ChipsStandardTextComponent(
    modifier: Modifier = Modifier,
    list: List<Triple<Int, String, Boolean>>,
    selectedColor: Color,
    unselectedColor: Color,
    selectedTextColor: Color,
    unselectedTextColor: Color,
    onClickChip: (Int) -> Unit,
) {
    Row(
        modifier = modifier
            .horizontalScroll(rememberScrollState()),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        list.forEach {
            TextChip(
                item = it,
                onClickChip = onClickChip,
                selectedColor,
                unselectedColor,
                selectedTextColor,
                unselectedTextColor,
            )
        }
    }
}

@Composable
private fun TextChip(
    item: Triple<Int, String, Boolean>,
    onClickChip: (Int) -> Unit,
    selectedColor: Color,
    unselectedColor: Color,
    selectedTextColor: Color,
    unselectedTextColor: Color,
) {
    // simpleClickable comes before padding, so the 4dp outer margin that spaces neighbouring chips
    // is also tappable. The border always shares the fill color, so it stays invisible but is
    // present in both states and the chip keeps the same size when selection flips.
    Surface(
        modifier = Modifier
            .simpleClickable { onClickChip(item.first) }
            .padding(4.dp),
        shape = RoundedCornerShape(16.dp),
        color = if (item.third) selectedColor else unselectedColor,
        contentColor = if (item.third) selectedTextColor else unselectedTextColor,
        border = BorderStroke(
            1.dp,
            if (item.third) selectedColor else unselectedColor
        )
    ) {
        Row(
            modifier = Modifier.padding(horizontal = 8.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Text(
                text = item.second,
                modifier = Modifier.padding(8.dp)
            )
        }
    }
}


/**
 * A selected chip takes backColor and color from the item, while an unselected chip falls back to
 * gray90 for fill and border and gray600 for text and icon.
 */
@Composable
private fun ChipsStandardDateComponent(
    modifier: Modifier = Modifier,
    onClickChip: (ChipDateModel) -> Unit,
    item: ChipDateModel
) {
    Surface(
        modifier = modifier
            .simpleClickable { onClickChip(item) }
            .padding(4.dp),
        shape = RoundedCornerShape(8.dp),
        color = if (item.isSelected) item.backColor else gray90,
        contentColor = if (item.isSelected) item.color else gray600,
        border = BorderStroke(1.dp, if (item.isSelected) item.backColor else gray90)
    ) {
        Row(
            modifier = Modifier.padding(horizontal = 8.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // An icon value of 0 means no icon. With an icon, the label drops its start padding
            // because the icon's 8dp end padding already separates them: 8 + 20 + 8 = 36dp sit
            // before the text, against 8dp in the text-only branch.
            if(item.icon != 0) {
                Icon(
                    painter = painterResource(item.icon),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(8.dp)
                        .size(20.dp)
                        .clip(CircleShape),
                    tint = if (item.isSelected) item.color else gray600
                )
                Text(
                    text = item.name,
                    modifier = Modifier.padding(top = 8.dp, end = 8.dp, bottom = 8.dp)
                )
            } else {
                Text(
                    text = item.name,
                    modifier = Modifier.padding(8.dp)
                )
            }
        }
    }
}

/**
 * Unlike the date chip, name here is a string resource id, and stringResource resolves it in the
 * current locale on every recomposition.
 */
@Composable
private fun ImageChipDateComponent(
    modifier: Modifier = Modifier,
    onClickChip: (Long) -> Unit,
    item: ChipModel
) {
    Surface(
        modifier = modifier
            .simpleClickable { onClickChip(item.id) }
            .padding(4.dp),
        shape = RoundedCornerShape(8.dp),
        color = if (item.isSelected) item.backColor else gray90,
        contentColor = if (item.isSelected) item.color else gray600,
        border = BorderStroke(1.dp, if (item.isSelected) item.backColor else gray90)
    ) {
        Row(
            modifier = Modifier.padding(horizontal = 8.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // The branching matches the date chip's: a non-zero icon is drawn tinted to match the
            // text, and the label then omits its start padding.
            if(item.icon != 0) {
                Icon(
                    painter = painterResource(item.icon),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(8.dp)
                        .size(20.dp)
                        .clip(CircleShape),
                    tint = if (item.isSelected) item.color else gray600
                )
                Text(
                    text = stringResource(item.name),
                    modifier = Modifier.padding(top = 8.dp, end = 8.dp, bottom = 8.dp)
                )
            } else {
                Text(
                    text = stringResource(item.name),
                    modifier = Modifier.padding(8.dp)
                )
            }
        }
    }
}
