/** Stand-in for Retrofit's Call (invented name http.Call). */
package http

open class Call
