/** Stand-in for a holder of UI state (invented package state); SharedHelper.refresh only checks the delegate's type. */
package state

open class StateHolder
