package app.country.picker

import app.dto.Country

/**
 * A row of the country picker's list (lazy item content: scope, index, composer, changed flags), for
 * app/player/DispatchLambda.kt kind 16: the countries, the selected one, the selection callback and the list's
 * focus requester. Decompiled Compose on the stand-in composer, where it draws nothing.
 */
class CountryRowContent(
    @JvmField val countries: List<*>,
    @JvmField val selected: Country,
    @JvmField val onSelect: (Any?) -> Any?,
    @JvmField val focusRequester: q0.w_2,
) : mb.p {
    override fun g(first: Any?, second: Any?, third: Any?, fourth: Any?): Any? = Ya.C_2.a
}
