/*
 * Message type with a details field and an items list; a static default instance is registered
 * with pd6, and v answers pd6's numbered requests.
 */
package unnamed;

import java.util.List;

public final class ProtobufMessage extends pd6 implements bf6 {
    private static final ProtobufMessage DEFAULT_INSTANCE;

    private int bitField;
    private g96 details_;
    private wd6 items_ = jf6.b();

    public static ProtobufMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public final List getItems() {
        return this.items_;
    }

    public final g96 getDetails() {
        g96 details = this.details_;
        // When details was never set, returns g96.y() rather than null.
        return details == null ? g96.y() : details;
    }

    static {
        ProtobufMessage dp = new ProtobufMessage();
        DEFAULT_INSTANCE = dp;
        pd6.u(ProtobufMessage.class, dp);
    }

    @Override
    public final Object v(int methodToInvoke, Object arg0, Object arg1) {
        // After subtracting 1, request 1 yields byte 1, request 3 the kf6 built from
        // DEFAULT_INSTANCE, request 4 a new message, request 5 a new j96, request 6
        // DEFAULT_INSTANCE, and any other value null.
        int i = methodToInvoke - 1;
        if (i != 0) {
            if (i != 2) {
                if (i != 3) {
                    if (i != 4) {
                        if (i != 5) {
                            return null;
                        }
                        return DEFAULT_INSTANCE;
                    }
                    return new j96(null);
                }
                return new ProtobufMessage();
            } else {
                return new kf6(DEFAULT_INSTANCE, "", new Object[]{"", "", p96.class, ""});
            }
        }
        return Byte.valueOf((byte) 1);
    }
}
