/** Stand-in for a batch-handling parameter lookup (invented name lookup.ParameterLookup). */
package lookup

class ParameterLookup
