/** Stand-in for Retrofit's response-body Converter as a service method holds it (as app.network.ResponseConverter). */
package app.network

interface ResponseConverter
