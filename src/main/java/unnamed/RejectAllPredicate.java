/*
 * ResponsePredicate that rejects every response whatever the context; INSTANCE gives a shared
 * instance.
 */
package unnamed;

@EntryAnnotation
public class RejectAllPredicate implements ResponsePredicate {
    public static final RejectAllPredicate INSTANCE = new RejectAllPredicate();

    @Override
    public boolean test(EntityResponse response, ExecutionContext context) {
        return false;
    }
}
