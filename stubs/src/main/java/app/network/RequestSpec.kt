/** Stand-in for Retrofit's RequestFactory (as app.network.RequestSpec): how a service method builds its request. */
package app.network

interface RequestSpec
