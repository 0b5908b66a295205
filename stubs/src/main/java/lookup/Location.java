/** Stand-in for kotlin-reflect's LookupLocation (invented name lookup.Location): where a name is looked up from. */
package lookup;

public interface Location {}
