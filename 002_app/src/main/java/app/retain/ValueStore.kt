/** What a store of retained values is (the part of Compose runtime-retain's values-store interface that RetainedValueStore implements). */
package app.retain

/**
 * Declares no members, so implementing it adds nothing a class must provide.
 */
interface ValueStore
