package app.ui.theme

import androidx.compose.ui.graphics.Color
import app.theme.AppColors

/** The player controls' background: the running controls' button background (PlayerUiKt's round buttons). */
val ControlBackground: Color = AppColors.ButtonBackground

/** Text and icons on the player controls: the light text the running controls use (0xDEF1F1F1). */
val ControlContent: Color = AppColors.ChannelsTitle
