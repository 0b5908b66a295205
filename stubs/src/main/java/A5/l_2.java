/** Stand-in for an obfuscated merged click lambda of the SDK's menu rows (A5.l_2): a row's click, with the kind of row (11 media track, 12 quality, 14 text track); it hands the click on to the row's onSelect. */
package A5;

public final class l_2 implements mb.a_2 {
    public final Object player;
    public final Object item;
    public final mb.a_2 onSelect;
    public final int kind;

    public l_2(Object player, Object item, mb.a_2 onSelect, int kind) {
        this.player = player;
        this.item = item;
        this.onSelect = onSelect;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return onSelect.invoke();
    }
}
