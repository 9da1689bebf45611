package unnamed;

public interface Matcher2 extends Cloneable {
    Object clone();

    boolean match(Object obj);
}
