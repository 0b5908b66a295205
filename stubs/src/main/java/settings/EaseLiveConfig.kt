/** Stand-in for the overlay SDK's config (invented name settings.EaseLiveConfig): the account, project, static program and environment the overlay loads. */
package settings

data class EaseLiveConfig(val account: String, val project: String, val staticProgramId: String, val env: String)
