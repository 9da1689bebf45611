package unnamed;

/**
 * Invokes a {@link Function3} with an {@link IntKey} wrapping the given int.
 */
public final class FunctionInvoker {
    /**
     * Wraps intArg in a new IntKey on every call.
     */
    public static Object invokeWith(int intArg, Function3 lambda) {
        return lambda.invoke(new IntKey(intArg));
    }

}
