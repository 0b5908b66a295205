/*
 * Compose pieces of phone number entry: a fixed country list, a button showing the chosen country,
 * a picker listing them, and a read-only field showing digits typed elsewhere. The selection
 * travels as an ISO code string and is resolved through Country.of, so an unknown code still
 * renders.
 */
package phoneinput

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.theme.AppFontFamily
import components.SignInButton
import theme.Orange
import theme.TvText
import ui.scaledSp

/** A country the phone number may be in: its ISO code, dialling code and name. */
data class Country(val isoCode: String, val dialCode: String, val name: String) {
    companion object {
        /**
         * Order matters: the first entry is Country.of's fallback. US and CA share "+1", so a
         * dialling code alone doesn't identify a country.
         */
        val All = listOf(
            Country("US", "+1", "United States"),
            Country("CA", "+1", "Canada"),
            Country("MX", "+52", "Mexico"),
            Country("GB", "+44", "United Kingdom"),
        )

        /**
         * Falls back to the first entry for any unknown or empty code; for example, "FR" resolves
         * to United States +1.
         */
        fun of(isoCode: String): Country = All.firstOrNull { it.isoCode == isoCode } ?: All.first()
    }
}

/** Whether numbers of this country (North American numbering) have exactly ten digits. */
fun isTenDigitCountry(isoCode: String): Boolean = Country.of(isoCode).dialCode == "+1"

/** The country button before the number: the ISO and dialling codes; it opens the picker. */
@Composable
fun CountryCodeButton(selectedCountry: String, onClick: () -> Unit, modifier: Modifier, enabled: Boolean) {
    // Shows, for example, "GB +44"; an unknown selectedCountry shows "US +1" through the fallback.
    val country = Country.of(selectedCountry)
    SignInButton(text = "${country.isoCode} ${country.dialCode}", onClick = onClick, modifier = modifier, enabled = enabled)
}

/** The list of countries; choosing one reports its ISO code. */
@Composable
fun CountryPicker(countries: List<Country>, selectedCountry: String, onSelect: (isoCode: String) -> Unit) {
    Column(Modifier.fillMaxWidth().padding(top = 8.dp), verticalArrangement = Arrangement.spacedBy(6.dp)) {
        countries.forEach { country ->
            val marker = if (country.isoCode == selectedCountry) "• " else ""
            // The selected country gets a bullet prefix, as in "• Canada +1"; onSelect receives
            // the ISO code, not the Country.
            SignInButton(text = "$marker${country.name} ${country.dialCode}", onClick = { onSelect(country.isoCode) },
                modifier = Modifier.fillMaxWidth())
        }
    }
}

/** The number typed so far (from the keypad), outlined in orange on error. */
@Composable
fun PhoneNumberField(value: String, isError: Boolean, modifier: Modifier) {
    val shape = RoundedCornerShape(8.dp)
    Box(
        modifier.background(Color(0x14F1F1F1), shape).border(1.dp, if (isError) Orange else Color(0x33F1F1F1), shape)
            .padding(horizontal = 16.dp),
        contentAlignment = Alignment.CenterStart,
    ) {
        // An empty value shows the "Phone number" hint at half alpha instead of a blank box.
        Text(value.ifEmpty { "Phone number" }, color = if (value.isEmpty()) TvText.copy(alpha = 0.5f) else TvText,
            fontSize = scaledSp(24f), fontFamily = AppFontFamily)
    }
}
