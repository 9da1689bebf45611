/*
 * Turns two kinds of input into ScriptValue trees. convertEntity maps an Entity by its type
 * number, and convertObject maps plain Java values, recursing through maps and lists. Unsupported
 * kinds throw IllegalArgumentException instead of being skipped.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class JsonValueConverter {

    public static ScriptValue convertEntity(Entity entity) {
        if (entity == null) {
            return ScriptValue.UNDEFINED;
        }
        // Type numbers are shifted down by one: 2 gives a string, 3 a number, 4 a boolean, 5 a
        // function call, and any other number throws. For example, type number 3 becomes 2 and
        // yields a NumberValue, or NumberValue(null) when no number is set.
        int type = entity.getTypeNumber() - 1;
        if (type != 1) {
            if (type != 2) {
                if (type != 3) {
                    if (type != 4) {
                        throw new IllegalArgumentException("Unknown type found. Cannot convert entity");
                    }
                    // Children convert recursively, in order, into the call's argument list.
                    List<Entity> children = entity.getChildren();
                    ArrayList arrayList = new ArrayList();
                    for (Entity child : children) {
                        arrayList.add(convertEntity(child));
                    }
                    String name = entity.getName();
                    return new FunctionCallValue(name, arrayList);
                }
                if (entity.hasBoolean()) {
                    return new BooleanValue(entity.getBoolean());
                }
                return new BooleanValue(null);
            } else if (entity.hasNumber()) {
                return new NumberValue(entity.getNumber());
            } else {
                return new NumberValue(null);
            }
        } else if (entity.hasString()) {
            return new StringValue(entity.getString());
        } else {
            // A string entity without a string value becomes EMPTY_STRING, not a StringValue
            // holding null.
            return ScriptValue.EMPTY_STRING;
        }
    }

    public static ScriptValue convertObject(Object obj) {
        if (obj == null) {
            return ScriptValue.NULL;
        }
        if (obj instanceof String) {
            return new StringValue((String) obj);
        }
        if (obj instanceof Double) {
            return new NumberValue((Double) obj);
        }
        if (obj instanceof Long) {
            // Long and Integer widen to double, so a Long above 2^53, such as 2^53 + 1, loses
            // precision.
            return new NumberValue(((Long) obj).doubleValue());
        }
        if (obj instanceof Integer) {
            return new NumberValue(((Integer) obj).doubleValue());
        }
        if (obj instanceof Boolean) {
            return new BooleanValue((Boolean) obj);
        }
        if (obj instanceof Map) {
            ObjectValue objectValue = new ObjectValue();
            Map map = (Map) obj;
            for (Object key : map.keySet()) {
                // The value converts before the key is checked, so an entry with a null key is
                // dropped but its value can still throw. Non-string keys use toString, so key 7
                // becomes "7".
                ScriptValue convertObject = convertObject(map.get(key));
                if (key != null) {
                    if (!(key instanceof String)) {
                        key = key.toString();
                    }
                    objectValue.put((String) key, convertObject);
                }
            }
            return objectValue;
        } else if (obj instanceof List) {
            ArrayValue arrayValue = new ArrayValue();
            List list = (List) obj;
            for (Object item : list) {
                // Appending at the current length keeps the list's order.
                arrayValue.setAt(arrayValue.length(), convertObject(item));
            }
            return arrayValue;
        } else {
            // Types not handled above, such as Float or arrays, end up here.
            throw new IllegalArgumentException("Invalid value type");
        }
    }
}
