package app.core

import concurrent.AtomicCounter

/**
 * The sign-in API client: its base URL, the requester that runs its requests, and the session those requests carry;
 * [counter] counts the requests in flight (DispatchingThunk case 12 runs its callback at zero).
 */
class Client(@JvmField val baseUrl: Any?, @JvmField val requester: Any?) {
    val counter = AtomicCounter()
    @JvmField var session: Any? = null
}
