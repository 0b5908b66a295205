package com.valsafen.android.ui

/** The name 002_app calls ActionLambda by. */
typealias c0_2 = ActionLambda
