package unnamed;

/**
 * Fixed object identifiers, built once when the interface is initialised. All share one prefix and
 * differ only in their trailing arcs.
 */
public interface OidRegistry {

    public static final ObjectIdentifier baseOid = new ObjectIdentifier("1.3.6.1.4.1.11591.1");

    public static final ObjectIdentifier branch2 = new ObjectIdentifier("1.3.6.1.4.1.11591.2");
    public static final ObjectIdentifier branch2Sub = new ObjectIdentifier("1.3.6.1.4.1.11591.2.1");

    /**
     * Each Sub name extends the constant before it by one arc, e.g. branch2SubSub is branch2Sub
     * followed by ".1".
     */
    public static final ObjectIdentifier branch2SubSub = new ObjectIdentifier("1.3.6.1.4.1.11591.2.1.1");

    public static final ObjectIdentifier branch3 = new ObjectIdentifier("1.3.6.1.4.1.11591.3");

    public static final ObjectIdentifier branch12 = new ObjectIdentifier("1.3.6.1.4.1.11591.12");
    public static final ObjectIdentifier branch12Sub = new ObjectIdentifier("1.3.6.1.4.1.11591.12.2");

    public static final ObjectIdentifier branch13 = new ObjectIdentifier("1.3.6.1.4.1.11591.13");
    public static final ObjectIdentifier branch13Sub = new ObjectIdentifier("1.3.6.1.4.1.11591.13.2");

    /**
     * Numbering under branch13Sub is not contiguous: 1–4, 21–24 and 41–44 exist, and nothing in
     * between.
     */
    public static final ObjectIdentifier branch13Sub1 = new ObjectIdentifier("1.3.6.1.4.1.11591.13.2.1");

    public static final ObjectIdentifier branch13Sub2 = new ObjectIdentifier("1.3.6.1.4.1.11591.13.2.2");
    public static final ObjectIdentifier branch13Sub3 = new ObjectIdentifier("1.3.6.1.4.1.11591.13.2.3");
    public static final ObjectIdentifier branch13Sub4 = new ObjectIdentifier("1.3.6.1.4.1.11591.13.2.4");

    public static final ObjectIdentifier branch13Sub21 = new ObjectIdentifier("1.3.6.1.4.1.11591.13.2.21");
    public static final ObjectIdentifier branch13Sub22 = new ObjectIdentifier("1.3.6.1.4.1.11591.13.2.22");
    public static final ObjectIdentifier branch13Sub23 = new ObjectIdentifier("1.3.6.1.4.1.11591.13.2.23");
    public static final ObjectIdentifier branch13Sub24 = new ObjectIdentifier("1.3.6.1.4.1.11591.13.2.24");

    public static final ObjectIdentifier branch13Sub41 = new ObjectIdentifier("1.3.6.1.4.1.11591.13.2.41");

    public static final ObjectIdentifier branch13Sub42 = new ObjectIdentifier("1.3.6.1.4.1.11591.13.2.42");
    public static final ObjectIdentifier branch13Sub43 = new ObjectIdentifier("1.3.6.1.4.1.11591.13.2.43");
    public static final ObjectIdentifier branch13Sub44 = new ObjectIdentifier("1.3.6.1.4.1.11591.13.2.44");

    public static final ObjectIdentifier branch14 = new ObjectIdentifier("1.3.6.1.4.1.11591.14");
    public static final ObjectIdentifier branch14Sub1 = new ObjectIdentifier("1.3.6.1.4.1.11591.14.1");

}
