package app.model

/** The viewer's subscription, shown in the account overlay. */
data class Subscription(val name: String, val isActive: Boolean)
