/*
 * Coroutine exception handler tied to one j_2 loader and registered under the key x_2.a given to
 * cb.a_2; handleException only calls getClass on the loader.
 */
package app.player.loader;

import Jc.x_2;

import kotlinx.coroutines.CoroutineExceptionHandler;

public final class LoaderExceptionHandler extends cb.a_2 implements CoroutineExceptionHandler {
    public final j_2 loader;

    public LoaderExceptionHandler(j_2 loader) {
        super(x_2.a);
        this.loader = loader;
    }

    @Override
    public final void handleException(cb.i_2 context, Throwable exception) {
        this.loader.getClass();
    }
}
