package unnamed;

public final class NoOps {

    public static void ignore(final com.google.protobuf.v e) {
    }
}
