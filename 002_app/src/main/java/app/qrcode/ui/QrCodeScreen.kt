/*
 * Draws a fixed-size rounded card with a full-width token image and, over its lower part, a QR
 * bitmap, a spinner or an error text chosen by the RewardsQrState passed in. The card takes focus
 * when it first appears, through one remembered FocusRequester shared by the effect and the
 * modifier chain.
 */
package app.qrcode.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import ui.scaledDp
import app.playback.RewardsQrState.Ready as BitmapSuccess
import app.playback.RewardsQrState.Loading as LoadingState
import app.playback.RewardsQrState.Loading as PendingState
import app.playback.RewardsQrState as QrCodeState
import app.playback.RewardsQrState.Failed as QrFailed

val cardColor = Color(0xDE0D0D0D)

@Composable
fun QrCodeContent(
    qrCodeState: QrCodeState,
    modifier: Modifier = Modifier,
) {
    // Remembered so the same requester survives recomposition and stays the one attached to the
    // modifier below.
    val focusRequester = remember { FocusRequester() }
    // Move focus onto the card when it is first shown
    LaunchedEffect(Unit) {
        // Runs after composition, when the requester is already attached; the Unit key stops
        // recompositions from requesting focus again.
        focusRequester.requestFocus()
    }
    // Padding comes first so it stays outside the painted background; clip reuses the 24 radius so
    // children are cut to the rounded corners, and focusRequester precedes focusable so it targets
    // that focus node.
    Box(
        modifier =
            modifier
                .padding(end = scaledDp(135f), top = scaledDp(60f))
                .width(scaledDp(900f))
                .height(scaledDp(425f))
                .background(cardColor, RoundedCornerShape(scaledDp(24f)))
                .clip(RoundedCornerShape(scaledDp(24f)))
                .focusRequester(focusRequester)
                .onFocusChanged { }
                .focusable(),
    ) {
        Image(
            painter = painterResource(app.R.drawable.qr_card_token),
            contentDescription = "Sample Token",
            modifier = Modifier.fillMaxWidth(),
            contentScale = ContentScale.FillWidth,
        )
        // LoadingState and PendingState both alias RewardsQrState.Loading.
        when (qrCodeState) {
            is BitmapSuccess -> {
                // Padding is applied before size, so the 240 square spans 133 to 373 above the
                // bottom of the 425-high card.
                Image(
                    bitmap = qrCodeState.bitmap.asImageBitmap(),
                    contentDescription = null,
                    modifier =
                        Modifier
                            .align(Alignment.BottomCenter)
                            .padding(bottom = scaledDp(133f))
                            .size(scaledDp(240f)),
                )
            }

            is LoadingState, is PendingState -> {

                // The 60 spinner spans 193 to 253 above the bottom, inside the band the QR image
                // takes.
                CircularProgressIndicator(
                    modifier =
                        Modifier
                            .align(Alignment.BottomCenter)
                            .padding(bottom = scaledDp(193f))
                            .size(scaledDp(60f)),
                    color = Color.White,
                )
            }

            is QrFailed -> {
                // Bottom padding enlarges the centred box, so the text sits about 96 (half of 193)
                // above the card's centre.
                Text(
                    "QR code generation failed",
                    modifier =
                        Modifier
                            .align(Alignment.Center)
                            .padding(bottom = scaledDp(193f)),
                    color = Color.White,
                )
            }
        }
    }
}
