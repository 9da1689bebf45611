/*
 * Three short constants, valued 1, 2 and 3, for message types.
 */
package unnamed;

public class MessageTypes {
    public final static short TYPE_ONE = 1;
    public final static short TYPE_TWO = 2;
    public final static short TYPE_THREE = 3;
}
