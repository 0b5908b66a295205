package com.valsafen.android.api.event

/** An event the player sends, typed by its own kind. */
interface Event<E : Event<E>>
