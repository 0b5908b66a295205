/*
 * Compose panels for the account area: a log-out confirmation dialog, a legal document view and a
 * profile edit form, which share MenuButton, the Tint colours and scaledDp sizes. Each panel only
 * renders and reports through callbacks; the field texts, loading flag, error and setup status are
 * owned by the caller.
 */
package app.account.ui

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.DialogProperties
import app.common.AppDialog
import app.data.LegalContent
import app.theme.AppFontFamily
import ui.scaledDp

/** Whether the viewer has finished setting up the profile from the edit form. */
enum class UserSetupStatus { Pending, Complete }

/** Asks before logging out: Log Out confirms, Cancel (or Back) dismisses. */
@Composable
fun LogOutDialog(onConfirm: () -> Unit, onDismiss: () -> Unit) {
    // usePlatformDefaultWidth = false lets the column's own scaledDp width set the dialog width.
    AppDialog(onDismissRequest = onDismiss, properties = DialogProperties(usePlatformDefaultWidth = false)) {
        Column(
            Modifier.width(scaledDp(620f)).background(TintDark, RoundedCornerShape(scaledDp(8f))).padding(scaledDp(40f)),
            verticalArrangement = Arrangement.spacedBy(scaledDp(24f)),
        ) {
            Text("Are you sure you want to log out?", color = TintLight, fontSize = 18.sp,
                fontWeight = FontWeight.Black, fontFamily = AppFontFamily)
            Row(horizontalArrangement = Arrangement.spacedBy(scaledDp(18f))) {
                // Both buttons share the same sizes and split the row evenly through weight(1f).
                MenuButton("Log Out", app.R.drawable.ic_logout, true, scaledDp(52f), scaledDp(28f), scaledDp(18f), scaledDp(8f),
                    Modifier.weight(1f), onConfirm)
                MenuButton("Cancel", app.R.drawable.ic_logout, true, scaledDp(52f), scaledDp(28f), scaledDp(18f), scaledDp(8f),
                    Modifier.weight(1f), onDismiss)
            }
        }
    }
}

/** A legal document over the account panel: its title, then the text, the loading line or the error; Close. */
@Composable
fun LegalDocumentScreen(
    title: String,
    loading: Boolean,
    doc: LegalContent?,
    err: String?,
    onClose: () -> Unit,
    mod: Modifier,
) {
    // A fixed scaled width with fillMaxHeight makes this a full-height side panel.
    Column(
        mod.width(scaledDp(900f)).fillMaxHeight().background(TintDark).padding(scaledDp(60f)),
        verticalArrangement = Arrangement.spacedBy(scaledDp(24f)),
    ) {
        Text(title, color = TintLight, fontSize = 20.sp, fontWeight = FontWeight.Black, fontFamily = AppFontFamily)
        // One modifier for whichever body is shown: it takes the space between the title and Close
        // and scrolls, so a long text does not push Close out of the column.
        val line = Modifier.weight(1f).fillMaxWidth().verticalScroll(rememberScrollState())
        // Order matters: loading wins over an error, and the document body shows only when neither
        // is set; a null doc then shows no text.
        when {
            loading -> Text("Loading…", line, color = TintMuted, fontSize = 14.sp, fontFamily = AppFontFamily)
            err != null -> Text(err, line, color = TintMuted, fontSize = 14.sp, fontFamily = AppFontFamily)
            else -> Text(doc?.body.orEmpty(), line, color = TintLight, fontSize = 14.sp, fontFamily = AppFontFamily)
        }
        // fillMaxWidth stretches Close across the panel below the scrolling body.
        MenuButton("Close", app.R.drawable.ic_document, true, scaledDp(52f), scaledDp(28f), scaledDp(18f), scaledDp(8f),
            Modifier.fillMaxWidth(), onClose)
    }
}

/** The signed-in viewer's profile form: name and email fields; Save marks the setup complete and closes. */
@Composable
fun EditProfileForm(
    userSetup: UserSetupStatus?,
    tiles: List<*>,
    downloads: List<*>,
    playTrailersInList: Boolean,
    user: String,
    pass: String,
    onUserChange: (String) -> Unit,
    onPassChange: (String) -> Unit,
    onUserSetupChange: (UserSetupStatus) -> Unit,
    onClose: () -> Unit,
    modifier: Modifier,
) {
    // Back closes the form without marking setup complete, unlike Save.
    BackHandler(onBack = onClose)
    Column(
        modifier.width(scaledDp(620f)).fillMaxHeight().background(TintDark).padding(horizontal = scaledDp(90f)),
        verticalArrangement = Arrangement.spacedBy(scaledDp(18f)),
    ) {
        Spacer(Modifier.height(scaledDp(100f)))
        Text("Edit Profile", color = TintLight, fontSize = 18.sp, fontWeight = FontWeight.Black, fontFamily = AppFontFamily)
        // Name edits user and Email edits pass; each keystroke goes straight to the caller, who
        // must feed the new text back for it to show.
        FormField("Name", user, onUserChange)
        FormField("Email", pass, onPassChange)
        // Save reports Complete before closing, so the caller records the status before the form
        // goes away; the fields are not checked.
        MenuButton("Save", app.R.drawable.ic_sign_in, true, scaledDp(52f), scaledDp(28f), scaledDp(18f), scaledDp(8f),
            Modifier.fillMaxWidth()) {
            onUserSetupChange(UserSetupStatus.Complete)
            onClose()
        }
    }
}

/**
 * A label above a single-line field with a rounded accent background and a white cursor.
 */
@Composable
private fun FormField(label: String, value: String, onChange: (String) -> Unit) {
    // A fixed 4 dp gap between label and field, not scaled like the rest.
    Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
        Text(label, color = TintMuted, fontSize = 12.sp, fontFamily = AppFontFamily)
        BasicTextField(
            value, onChange,
            Modifier.fillMaxWidth().background(TintAccent, RoundedCornerShape(scaledDp(8f))).padding(scaledDp(14f)),
            textStyle = TextStyle(color = TintLight, fontSize = 14.sp, fontFamily = AppFontFamily),
            singleLine = true,
            cursorBrush = SolidColor(Color.White),
        )
    }
}
