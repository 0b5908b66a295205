/** Stand-in for a Compose library's map-backed holder (invented name markers.MapHolder): the map it keeps. */
package markers;

import java.util.Map;

public final class MapHolder {
    public final Map<Object, Object> map;

    public MapHolder(Map<Object, Object> map) {
        this.map = map;
    }
}
