/** Stand-in for an obfuscated class of the RUM SDK (com.datadog.android.rum.internal.domain.scope.c_2): a resource scope, with its URL in [c]. */
package com.datadog.android.rum.internal.domain.scope

class c_2(@JvmField val c: String)
