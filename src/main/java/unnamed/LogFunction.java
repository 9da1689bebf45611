/*
 * Implements a script function named log that evaluates its arguments and writes them through the
 * container's tag logger, passing on the sendNow and debugMode flags fixed at construction. A
 * single argument is logged as a message at level 3. With more arguments, the first selects the
 * level, the second is the message and up to three more become string arguments. It always returns
 * undefined.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class LogFunction extends Function2 {
    public final LogContainer logContainer;
    public final boolean sendNow;
    public final boolean debugMode;

    public LogFunction(LogContainer logContainer, boolean sendNow, boolean debugMode) {
        super("log");
        this.logContainer = logContainer;
        this.sendNow = sendNow;
        this.debugMode = debugMode;
    }

    @Override
    public final ScriptValue execute(EvaluationContext evaluationContext, List parameters) {
        ScriptArgs.checkArgCount("log", 1, parameters);
        int logLevel, nParam, i;
        String message;
        List args;
        if (parameters.size() == 1) {
            logContainer.tagLogger.log(3, evaluationContext.evaluate((ScriptValue) parameters.get(0)).asString(), Collections.emptyList(), sendNow, debugMode);
        } else {
            nParam = ScriptArgs.toInt(evaluationContext.evaluate((ScriptValue) parameters.get(0)).asNumber());

            // maps the script's level number to the logger's level
            switch (nParam) {
                // Script level 2 becomes 4, 3 becomes 1, 5 stays 5, 6 becomes 2, and 4 or any
                // other number becomes 3.
                case 2:
                    logLevel = 4;
                    break;
                case 3:
                    logLevel = 1;
                    break;
                case 4:
                default:
                    logLevel = 3;
                    break;
                case 5:
                    logLevel = 5;
                    break;
                case 6:
                    logLevel = 2;
            }

            message = evaluationContext.evaluate((ScriptValue) parameters.get(1)).asString();
            if (parameters.size() == 2)
                logContainer.tagLogger.log(logLevel, message, Collections.emptyList(), sendNow, debugMode);
            else {
                args = new ArrayList();

                // Only indices 2 to 4 are read, so a call with six parameters passes three
                // arguments and ignores the sixth.
                for (i = 2; i < Math.min(parameters.size(), 5); ++i) {
                    args.add(evaluationContext.evaluate((ScriptValue) parameters.get(i)).asString());
                }

                logContainer.tagLogger.log(logLevel, message, args, sendNow, debugMode);
            }
        }

        return ScriptValue.UNDEFINED;
    }
}
