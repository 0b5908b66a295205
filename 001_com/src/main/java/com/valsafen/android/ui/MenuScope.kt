package com.valsafen.android.ui

/**
 * The scope of an open menu of the player UI, in which menu content is composed.
 */
interface MenuScope
