/** Stand-in for androidx.lifecycle.ViewModelProvider (obfuscated as m0_2): a() gets the one view model its factory makes, kept in the store. */
package androidx.lifecycle

import androidx.lifecycle.viewmodel.CreationExtras

class m0_2(val store: ViewModelStore, val factory: ViewModelProvider.Factory, val extras: CreationExtras) {
    fun a(): ViewModel = ViewModelProvider.create(store, factory, extras)[KEY, ViewModel::class]

    private companion object {
        const val KEY = "androidx.lifecycle.m0_2"
    }
}
