/*
 * Collects the view model's events and passes each one to a ShellEventCollector tied to the
 * calling scope.
 */
package app.player

class ShellCollector(
    val viewModel: AppShellViewModel,
) : suspend (Jc.z_2) -> Unit {
    override suspend fun invoke(scope: Jc.z_2) {
        val vm = viewModel
        val events = vm.events
        (events.a as Mc.a0_2).collect(ShellEventCollector(vm, scope))
    }
}
