/** Stand-in for an obfuscated game item of the player's side panel (d5.f_2): a its id, P and Q the home and away team ids, N and O_3 the team names. */
package d5;

public class f_2 {
    public String a;
    public Object P;
    public String N;
    public String O_3;
    public Object Q;
}
