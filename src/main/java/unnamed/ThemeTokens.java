/*
 * ThemeTokens declares four shared ThemeToken constants, each built from false, a fixed number and
 * a distinct TokenKey.
 */
package unnamed;

public abstract class ThemeTokens {

    public static final ThemeToken firstToken = new ThemeToken(false, -39202156, TokenKey.k);

    public static final ThemeToken secondToken = new ThemeToken(false, 1582488484, TokenKey.l);

    public static final ThemeToken thirdToken = new ThemeToken(false, 414328099, TokenKey.m);

    public static final ThemeToken fourthToken = new ThemeToken(false, -1514016380, TokenKey.j);
    
}
