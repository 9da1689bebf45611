/*
 * Integer-valued NamedValueBase; the constructor passes the name string and the number straight to
 * the base class.
 */
package unnamed;

public final class NamedIntValue
        extends NamedValueBase {
    public NamedIntValue(String str, Integer num) {
        super(str, num);
    }

    @Override
    public final Object resolve(String str) {
        ValueChecks.check(null);
        Integer stored = (Integer) this.value;
        throw null;
    }
}
