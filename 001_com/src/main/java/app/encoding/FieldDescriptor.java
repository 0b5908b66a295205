package app.encoding;

import java.util.Collections;
import java.util.Map;

/** Describes a field of an object during encoding by its name and properties. */
public final class FieldDescriptor {

    /** Creates a field descriptor with just a name and nothing else. */
    public static FieldDescriptor of(String name) {
        // Uses the shared immutable empty map; two descriptors made here are equal when their
        // names match.
        return new FieldDescriptor(name, Collections.EMPTY_MAP);
    }

    public final String name;
    public final Map properties;

    public FieldDescriptor(String name, Map properties) {
        this.name = name;
        // Stored by reference, so later changes to the map change equals and hashCode.
        this.properties = properties;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FieldDescriptor)) {
            return false;
        }
        FieldDescriptor that = (FieldDescriptor) obj;
        return name.equals(that.name) && properties.equals(that.properties);
    }

    @Override
    public int hashCode() {
        // Name "a" with no properties gives 97 * 31 + 0 = 3007.
        return name.hashCode() * 31 + properties.hashCode();
    }

    @Override
    public String toString() {
        // Only property values are printed, not their keys.
        return "FieldDescriptor{"
                + "name="
                + name
                + ", "
                + "properties="
                + properties.values()
                + "}";
    }
}
