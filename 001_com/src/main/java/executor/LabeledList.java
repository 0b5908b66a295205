/*
 * Pairs a label with a list and prints both as "label: items", for example "queue: [a, b]".
 */
package executor;

import java.util.List;

public final
class LabeledList
{
    public final String label;
    public final List items;

    public
    LabeledList(String label, List items)
    {
        this.label = label;
        this.items = items;
    }

    @Override
    public final
    String toString()
    {
        return java.lang.String.format("%s: %s", this.label, this.items);
    }
}
