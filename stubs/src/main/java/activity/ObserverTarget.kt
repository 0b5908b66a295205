/** Stand-in for the target a lifecycle adapter forwards to (invented package activity). */
package activity

interface ObserverTarget
