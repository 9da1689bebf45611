/*
 * Script function named internal.eventLogger that evaluates three arguments (an event name, a
 * timestamp and a parameter map) and forwards them to an EventLogger.
 */
package unnamed;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class EventLoggerFunction extends Function2 {

    public final EventLogger eventLogger;

    public EventLoggerFunction(EventLogger eventLogger) {
        super("internal.eventLogger");
        this.eventLogger = eventLogger;
    }

    @Override
    public final ScriptValue call(EvaluationContext context, List list) {
        ScriptSupport.checkArgCount(this.name, 3, list);
        String eventName = context.evaluate((ScriptValue)list.get(0)).asString();
        // The timestamp goes through toWholeNumber and is then cast to long when it is logged.
        double timestamp = ScriptSupport.toWholeNumber(context.evaluate((ScriptValue)list.get(1)).asNumber());
        ScriptValue params = context.evaluate((ScriptValue)list.get(2));
        Map map;
        // A params value that is not a MapValue is replaced by an empty map rather than rejected.
        if (params instanceof MapValue) {
            map = ScriptSupport.toMap((MapValue)params);
        } else {
            map = new HashMap();
        }

        this.eventLogger.logEvent(eventName, (long)timestamp, map);
        // The result is ScriptValue.EMPTY whatever event was logged.
        return ScriptValue.EMPTY;
    }

}
