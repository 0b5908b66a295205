/** Stand-in for the Clerk SDK's Session: a signed-in session's id. */
package com.clerk.api.session

data class Session(val id: String)
