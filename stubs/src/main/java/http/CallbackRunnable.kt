/** Stand-in for Retrofit's callback runnable (invented name http.CallbackRunnable): kind 0 delivers a response, 1 a failure. */
package http

class CallbackRunnable(@JvmField val owner: Any?, @JvmField val callback: Callback, @JvmField val value: Any?, @JvmField val kind: Int) : Runnable {
    override fun run() {
        // Hands callbacks a new Call; Retrofit passes its own call.
        if (kind == 0) callback.onResponse(Call(), value as Response) else callback.onFailure(Call(), value as Throwable)
    }
}
