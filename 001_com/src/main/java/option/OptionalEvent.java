/*
 * Marker that extends Option and adds no members.
 */
package option;

public
interface OptionalEvent extends Option
{

}
