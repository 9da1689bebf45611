/*
 * Contract for script values, with shared constants for undefined, null, tv5 values named
 * continue, break and return, both booleans and the empty string; values copy, iterate, build
 * named calls and convert to number, string or boolean.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;

public interface ScriptValue {

    ScriptValue UNDEFINED = new fx5();
    ScriptValue NULL = new rw5();
    ScriptValue CONTINUE = new tv5("continue");
    ScriptValue BREAK = new tv5("break");
    ScriptValue RETURN = new tv5("return");
    ScriptValue TRUE = new ov5(Boolean.TRUE);
    ScriptValue FALSE = new ov5(Boolean.FALSE);
    ScriptValue EMPTY_STRING = new dx5("");

    ScriptValue copyValue();

    Iterator valueIterator();

    ScriptValue createCall(String name, n86 context, List args);

    Double asNumber();

    String asString();

    Boolean asBoolean();

}
