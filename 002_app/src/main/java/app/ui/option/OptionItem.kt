/*
 * Renders one selectable option as a focusable row 84 scaled units high. The row has a round image
 * on the left, a title with an optional count badge above a one-line description in the middle,
 * and a round status indicator on the right. The selected flag chooses the row background and the
 * colors of the title, the description and the circle border, item.isError chooses the error color
 * and the issue icon, and enabled switches the status circle between a progress spinner and a
 * done-or-issue icon. Focus and key input go straight to the caller's two callbacks, so the row
 * holds no state of its own and reads all colors from the object's fields.
 */
package app.ui.option

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp

import androidx.playremo.R

import model.OptionData

import s0.o_2
import s0.t

import theme.Fonts

import ui.scaledDp
import ui.scaledSp

import y4.p_2

/**
 * Option row with image, title, optional count badge, description and a status indicator.
 */
object OptionItem {
    /**
     * Palette read by drawOption: selectedBackground and checkedColor are used only when selected
     * is true, and errorColor only when item.isError is true.
     */
    val selectedBackground = o_2.c(4159828465L)
    val checkedColor = o_2.c(3725397261L)
    val errorColor = o_2.c(3003121408L)

    /**
     * iconTint is used only as the unselected row background. textColor fills the status circle,
     * borderColor backs the count badge, focusedColor colors the unselected description,
     * disabledColor serves both the unselected title and the status indicator, and hoverColor
     * outlines the unselected status circle.
     */
    val iconTint = t.g
    val textColor = o_2.c(4279045389L)
    val borderColor = o_2.c(4278283775L)
    val focusedColor = o_2.b(1861349873)
    val disabledColor = o_2.c(3488739825L)

    val hoverColor = o_2.b(921825777)

    /**
     * Draws a single option row; the caller decides which row is selected and reacts to focus and
     * keys through the callbacks.
     */
    @Composable
    fun drawOption(
        modifier: Modifier = Modifier,
        item: OptionData,
        selected: Boolean,
        enabled: Boolean,
        onFocusChanged: (FocusState) -> Unit,
        onKeyEvent: (KeyEvent) -> Boolean
    ) {
        val rowBackground = if (selected) selectedBackground else iconTint

        // selectedContentColor feeds both the title and the description when selected. Tracing
        // beforeColor below: with isError false and selected false, normalContentColor is
        // disabledColor, so both non-error branches end in disabledColor and only isError changes
        // the indicator color.
        val selectedContentColor  = checkedColor

        // Title color
        val normalContentColor =  if (!selected) disabledColor else selectedContentColor

        // Description text color: Lower opacity when selected
        val descColor =
            if (selected) selectedContentColor.copy(alpha=0.7f) else focusedColor

        // Status indicator color: error color when the item failed
        val beforeColor =
            if (item.isError) errorColor else if (!selected) normalContentColor else disabledColor

        // Order matters here: the background is painted before padding, so it fills the full row
        // width, and onFocusChanged sits before focusable so it observes that node's focus. The
        // remember keyed on onFocusChanged keeps the same wrapper lambda across recompositions
        // until the callback itself changes.
        Box(
            modifier = modifier
                .fillMaxWidth()
                .height(scaledDp(84f))
                .background(rowBackground, RoundedCornerShape(scaledDp(8f)))
                .clip(RoundedCornerShape(scaledDp(8f)))
                .onFocusChanged(remember(onFocusChanged) { { state: FocusState -> onFocusChanged(state) } })
                .focusable()
                .onKeyEvent(onKeyEvent)
                .padding(horizontal = scaledDp(12f))
        ) {
            // spacedBy(12) puts a 12-unit gap between the image, the text column and the status
            // circle.
            Row(
                modifier = Modifier.fillMaxSize(),
                horizontalArrangement = Arrangement.spacedBy(scaledDp(12f)),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The 60-unit box is clipped to a circle, so the loaded image shows as a round
                // avatar.
                Box(
                    modifier = Modifier
                        .size(scaledDp(60f))
                        .clip(CircleShape),
                    contentAlignment = Alignment.Center
                ) {
                    // The request is built from item.imageUrl through the builder's c field and
                    // passed as the model; placeholder and error use the same drawable, so a slow
                    // or failed load looks identical.
                    p_2.b(
                        model = I4.h_2(LocalContext.current).apply {
                            c = item.imageUrl
                            b()
                        }.a(),
                        contentDescription = stringResource(2131886232),
                        placeholder = painterResource(app.R.drawable.ic_option_image),
                        error = painterResource(app.R.drawable.ic_option_image),
                        contentScale = J0.h_2.b
                    )
                }

                // weight(1f) gives the text column whatever width remains after the 60-unit image
                // and the 32-unit circle, so long text is cut with an ellipsis instead of pushing
                // the indicator out of the row.
                Column(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.spacedBy(scaledDp(2f)),
                ) {

                    // Title and badge share a line; the title is limited to one line with an
                    // ellipsis.
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(scaledDp(4f)),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(
                            text = item.title,
                            color = normalContentColor,
                            textAlign = TextAlign.Center,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = TextStyle(
                                fontSize = scaledSp(24f),
                                fontWeight = Y0.t.h,
                                fontFamily = Fonts.primary,
                                letterSpacing = 0.sp,
                                lineHeight = scaledSp(24f)
                            )
                        )

                        // With the row's 4-unit spacing on both sides, the gap between title and
                        // badge is 4 + 8 + 4 = 16 units; with no badge, 12 units of trailing space
                        // remain after the title.
                        Spacer(Modifier.width(scaledDp(8f)))

                        // The whole badge is omitted when badgeCount is null; otherwise it is
                        // shown as an integer via toInt.
                        item.badgeCount?.let { number ->
                            val count = number.toInt()
                            // Count Badge
                            Row(
                                modifier = Modifier
                                    .clip(RoundedCornerShape(scaledDp(3f)))
                                    .background(borderColor)
                                    .padding(top = scaledDp(2f), end = scaledDp(3f), bottom = scaledDp(2f))
                                    .defaultMinSize(minWidth = scaledDp(32f)),
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                // The badge icon has a fixed size of 24 by 12 units, and the badge
                                // is at least 32 units wide.
                                Icon(
                                    painter = painterResource(app.R.drawable.ic_option_badge),
                                    contentDescription = null,
                                    modifier = Modifier.width(scaledDp(24f)).height(scaledDp(12f)),
                                    tint = t.h,
                                )

                                // The count uses the numeric font and fixed colors, independent of
                                // the selected state.
                                Text(
                                    text = "$count",
                                    color = t.d,
                                    fontFamily = Fonts.numeric,
                                    fontSize = scaledSp(18f),
                                    fontWeight = Y0.t.i,
                                    letterSpacing = scaledSp(0.02f),
                                    lineHeight = scaledSp(18f)
                                )
                            }
                        }
                    }

                    // Prefix and subtitle are joined with a single space and truncated to one
                    // line.
                    Text(
                        text = item.subtitlePrefix + " " + item.subtitle,
                        color = descColor,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = TextStyle(
                            fontSize = scaledSp(21f),
                            fontWeight = Y0.t.f,
                            fontFamily = Fonts.primary,
                            letterSpacing = scaledSp(0.21f),
                            lineHeight = scaledSp(24f)
                        )
                    )

                }


                // The status circle is always 32 units with a 1-unit border; only the border color
                // follows selection.
                Box(
                    modifier = Modifier
                        .size(scaledDp(32f))
                        .background(textColor, CircleShape)
                        .border(scaledDp(1f), if (selected) t.g else hoverColor, CircleShape),
                    contentAlignment = Alignment.Center
                ) {
                    // enabled true shows a spinner in beforeColor instead of a final status icon.
                    if (enabled) {
                        CircularProgressIndicator(
                            modifier = Modifier.size(scaledDp(16f)),
                            color = beforeColor,
                            strokeWidth = scaledDp(2f)
                        )
                    } else {
                        // The icon and its content description both follow item.isError, so the
                        // visual and the spoken status stay consistent.
                        Icon(
                            painter = painterResource(
                                if (item.isError) R.drawable.ic_issue else R.drawable.ic_done
                            ),
                            contentDescription = if (item.isError) stringResource(R.string.desc_error)
                                else stringResource(R.string.desc_done),
                            modifier = Modifier.size(scaledDp(16f)),
                            tint = beforeColor,
                        )
                    }
                }

            }


        }
    }

}
