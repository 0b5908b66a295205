package app.dto

/** A saved program's id, as the /catalog/saved endpoints send and take it. */
data class SavedIdRequest(val programId: String)
