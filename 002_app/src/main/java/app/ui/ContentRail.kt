package app.ui

/** A rail of the rail hub, as HomeRowsLoader and its loaders return it: the app's one row class. */
typealias ContentRail = app.model.Section
