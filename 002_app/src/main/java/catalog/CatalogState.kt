package catalog

/** The decompiled shell's name (AppShellContent) for the Home hub's content source: the sections view model. */
typealias CatalogState = app.sections.SectionsViewModel
