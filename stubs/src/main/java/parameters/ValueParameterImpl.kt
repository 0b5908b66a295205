/** Stand-in for kotlin-reflect's ValueParameterDescriptorImpl (invented name parameters.ValueParameterImpl): a named parameter and its type. */
package parameters

import names.Name
import types.KotlinType

class ValueParameterImpl(@JvmField val name: Name, @JvmField val type: KotlinType?)
