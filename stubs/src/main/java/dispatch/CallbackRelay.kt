/** Stand-in for Retrofit's ExecutorCallbackCall callback (invented name dispatch.CallbackRelay): the call whose result it relays. */
package dispatch

class CallbackRelay(@JvmField val call: Any)
