package ixlelor

/** Whether the overlay's page shows: the app status it reports (enabled, hidden, disabled). */
enum class ViewState { ENABLED, HIDDEN, DISABLED }
