/** Stand-in for an empty state (invented name blank.BlankState). */
package blank

import state.State

class BlankState : State
