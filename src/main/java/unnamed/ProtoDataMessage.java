/*
 * Declares a message type with a name string, an items field of type wd6, a boolean flag and an
 * int bitField0, and it is registered with pd6 when the class loads. The runtime calls v with an
 * operation code to get schema info, a new instance, a builder or the shared default instance.
 */
package unnamed;

public final class ProtoDataMessage extends pd6 implements bf6 {
    private static final ProtoDataMessage DEFAULT_INSTANCE = new ProtoDataMessage();

    private int bitField0;
    private String name = "";
    private wd6 items = jf6.b();
    private boolean flag;

    static {
        // Registers the default instance when the class loads, before any v call can need it.
        pd6.u(ProtoDataMessage.class, DEFAULT_INSTANCE);
    }

    public static ProtoDataMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public String getName() {
        return name;
    }

    // Runtime hook: returns the object requested by the given method code.
    @Override
    public final Object v(int methodToInvoke, Object arg0, Object arg1) {
        // Codes are shifted by one. Code 3 yields the schema info, 4 a new instance, 5 a builder,
        // 6 the default instance, and 1 the byte 1; any other code gives null.
        switch (methodToInvoke - 1) {
            case 2:
                Object[] objects = {"", "", "", ChildSchema.class, ""};
                ProtoDataMessage defaultInstance = ProtoDataMessage.getDefaultInstance();
                kf6 info = new kf6(defaultInstance,
                        "", objects);
                return info;
            case 3:
                return new ProtoDataMessage();
            case 4:
                return new MessageBuilder(null);
            case 5:
                return getDefaultInstance();
            case 0:
                return (byte) 1;
            default:
                return null;
        }
    }
}
