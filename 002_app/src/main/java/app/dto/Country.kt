package app.dto

/** A country of the country picker: the phone input's Country (iso code, dial code, name). */
typealias Country = phoneinput.Country
