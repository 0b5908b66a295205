package app.data

/** The signed-in viewer's profile as the account panel shows it: the shell's profile under this name. */
typealias ProfileData = app.model.UserProfile

/** Where the account panel's profile load stands. */
enum class ProfileStatus { Loading, Loaded, Failed }

/** A legal text's content, as the account panel's document view shows it. */
typealias LegalContent = app.model.LegalDocument
