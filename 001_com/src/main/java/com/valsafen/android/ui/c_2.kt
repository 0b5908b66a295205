package com.valsafen.android.ui

/** The name 002_app calls TrackListItems by. */
typealias c_2 = TrackListItems
