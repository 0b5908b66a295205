/** Stand-in for OkHttp's Call.Factory as Retrofit's service methods hold it (invented name http.RequestExecutor). */
package http

interface RequestExecutor
