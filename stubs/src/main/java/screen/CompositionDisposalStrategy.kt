/** Stand-in for Compose UI's ViewCompositionStrategy (invented package screen): installs the disposal of a view's composition and returns how to uninstall it. */
package screen

interface CompositionDisposalStrategy {
    fun installFor(view: ComposeHost): () -> Unit
}
