/** Stand-in for the back-callback type PlatformCompat registers (invented name navigation.MetricsManager); implementations also implement OnBackInvokedCallback. */
package navigation

interface MetricsManager
