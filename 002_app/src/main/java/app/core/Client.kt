package app.core

import concurrent.AtomicCounter

/** The request client: [counter] counts the requests in flight (DispatchingThunk case 12 runs its callback at zero). */
class Client {
    val counter = AtomicCounter()
}
