package app.core

/** The sign-in API client: its base URL, the requester that runs its requests, and the session those requests carry. */
class Client(@JvmField val baseUrl: Any?, @JvmField val requester: Any?) {
    @JvmField var session: Any? = null
}
