package app.catalog

/** The rail hub's view model under the name the catalog focus handler (FocusHandler kind 1) gives it. */
typealias CatalogViewModel = app.milb.MilbViewModel

/** The focused item of the rail hub: the same focus record as the Home hub's. */
typealias CatalogFocusState = app.sections.FocusState
