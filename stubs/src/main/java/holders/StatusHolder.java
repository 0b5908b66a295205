/** Stand-in for a compiled mutable value holder (invented package holders): one string value, with the kind it was made for. */
package holders;

public final class StatusHolder {
    public final int kind;
    public String value;

    public StatusHolder(int kind) {
        this.kind = kind;
    }
}
