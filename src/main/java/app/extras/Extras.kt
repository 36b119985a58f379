package app.extras

/** The creation extras a view model is built with: androidx's own, so the owners' default extras serve. */
typealias Extras = androidx.lifecycle.viewmodel.CreationExtras

typealias MutableExtras = androidx.lifecycle.viewmodel.MutableCreationExtras
