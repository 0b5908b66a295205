/** Stand-in for Navigation's SavedStateViewModel (invented package navstate): a view model that holds an entry's SavedStateHandle. */
package navstate

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

class SavedStateViewModel(val handle: SavedStateHandle) : ViewModel()
