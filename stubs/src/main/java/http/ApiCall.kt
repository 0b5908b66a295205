/** Stand-in for Retrofit's Call (invented package http): one HTTP call. */
package http

interface ApiCall
