/*
 * Renders one thumbnail option as a focusable tile 140 scaled units high. The tile centers an
 * image area of 115 by 96 units above a round status indicator. selected and enabled together
 * choose the tile background, the outline, and whether the image shows in full color or in
 * grayscale. warning switches the status circle to a progress spinner instead of the done-or-issue
 * icon. Focus and key input go straight to the caller's callbacks, and the composable keeps no
 * state.
 */
package app.ui.option

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

import androidx.playremo.R

import model.ThumbnailData

import s0.o_2
import s0.t

import ui.scaledDp

import y4.p_2

/**
 * Palette for drawThumbnail. iconColor and pressedColor are built from the same argument:
 * iconColor fills the unselected status circle, and pressedColor is the background and outline of
 * an unselected enabled tile. disabledTint fills the selected status circle, and selectedTint
 * tints the error icon.
 */
object ThumbnailOption {
    val focusedBackground = o_2.c(4159828465L)
    val hoverColor = o_2.b(921825777)
    val defaultColor = o_2.c(3740398065L)
    val warningColor = o_2.c(3725397261L)
    val disabledTint = o_2.c(4279045389L)
    val selectedTint = o_2.c(3003121408L)
    val iconColor = o_2.b(351400433)
    val pressedColor = o_2.b(351400433)
    /**
     * Draws one thumbnail tile from item, using the selected, enabled and warning flags.
     */
    @Composable
    fun drawThumbnail(
        modifier: Modifier = Modifier,
        item: ThumbnailData,
        selected: Boolean,
        enabled: Boolean,
        warning : Boolean,
        onFocusChanged: (FocusState) -> Unit,
        onKeyEvent: (KeyEvent) -> Boolean
    ) {

        val shape = RoundedCornerShape(scaledDp(8f))

        // Three cases: not selected and enabled gives pressedColor; selected gives
        // focusedBackground whatever enabled is; not selected and not enabled gives t.g.
        val bg =
            if (!selected && enabled) pressedColor
            else if (selected) focusedBackground else t.g

        // Thumbnail saturation: grayscale when neither selected nor enabled
        val alpha =
            if (selected || enabled) 1f
            else 0f

        // selectedColor is warningColor when selected and defaultColor otherwise; the spinner and
        // the icon tint below read it.
        val selectedColor  = if (selected) warningColor else defaultColor

        // delimitColor differs from t.g only when the tile is not selected and enabled is true, so
        // only that case gets the 1-unit outline below.
        val delimitColor = if(selected || !enabled) t.g else pressedColor

        // then() adds the border only when delimitColor differs from t.g. onFocusChanged sits
        // before focusable so it sees that node's focus changes, and remember keeps the focus
        // wrapper lambda stable until the callback changes.
        Box(
            modifier = modifier
                .height(scaledDp(140f))
                .background(bg, shape)
                .then(
                    if (delimitColor != t.g) Modifier.border(width = scaledDp(1f), delimitColor, shape)
                    else Modifier
                )
                .clip(shape)
                .onFocusChanged(remember(onFocusChanged) { { state: FocusState -> onFocusChanged(state) } })
                .focusable()
                .onKeyEvent(onKeyEvent),
            contentAlignment = Alignment.Center
        ) {
            Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.spacedBy(scaledDp(8f)),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Fixed 115 by 96 box, so the tile layout does not shift between the image and the
                // fallback icon.
                Box(
                    modifier = Modifier.width(scaledDp(115f))
                        .height(scaledDp(96f))
                ) {
                    // A null or blank imageUrl skips the load entirely and shows a 40-unit
                    // fallback icon instead.
                    if( !item.imageUrl.isNullOrBlank() ) {
                        // The same drawable serves as placeholder and error, and the color matrix
                        // applies the saturation chosen above.
                        p_2.b(
                            model = I4.h_2(LocalContext.current).apply {
                                c = item.imageUrl
                                b()
                            }.a(),
                            contentDescription = stringResource(R.string.desc_thumbnail),
                            placeholder = painterResource(id = R.drawable.ic_optionl),
                            error = painterResource(id = R.drawable.ic_optionl),
                            contentScale = J0.h_2.b,
                            colorFilter  =
                                ColorFilter.colorMatrix(
                                    androidx.compose.ui.graphics.ColorMatrix().apply {
                                        setToSaturation(alpha)
                                    }
                                )

                        )
                    } else {
                        Icon(
                            painter = painterResource(id = R.drawable.ic_optionl),
                            contentDescription = stringResource(R.string.desc_thumbnail),
                            modifier = Modifier.size(scaledDp(40f)),
                            tint = t.h
                        )
                    }

                }


                // Circle fill and border follow selection: disabledTint with a t.g border when
                // selected, iconColor with hoverColor otherwise.
                Box(
                    modifier = Modifier
                        .size(scaledDp(32f))
                        .background(if (selected) disabledTint else iconColor, CircleShape)
                        .border(scaledDp(1f), if (selected) t.g else hoverColor, CircleShape),
                    contentAlignment = Alignment.Center
                ) {
                    // Tracing the spinner color: selected gives warningColor directly, and
                    // unselected gives selectedColor, which is then defaultColor.
                    if (warning) {
                        CircularProgressIndicator(
                            modifier = Modifier.size(scaledDp(16f)),
                            color = if(selected) warningColor else selectedColor,
                            strokeWidth = scaledDp(2f)
                        )
                    } else {
                        // Tracing the tint: isError gives selectedTint; otherwise an unselected
                        // tile uses selectedColor, which is defaultColor, and a selected tile uses
                        // defaultColor, so every non-error icon is defaultColor.
                        Icon(
                            painter = painterResource(
                                if (item.isError) R.drawable.ic_issue else R.drawable.ic_done
                            ),
                            contentDescription = if (item.isError) stringResource(R.string.desc_error)
                            else stringResource(R.string.desc_done),
                            modifier = Modifier.size(scaledDp(16f)),
                            tint = if (item.isError) selectedTint else if(!selected) selectedColor else defaultColor
                        )
                    }
                }
            }
        }
    }
}
