package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Collection;
import java.util.HashSet;
import java.util.TreeSet;

@MarkerAnnotation
public class ErrorMessageFormatter implements ErrorFormatter
{
    public final TreeSet<String> packagePrefixes;

    /**
     * Creates an instance.
     * 
     * @param context context whose application package is added to the package
     *        list, or null. See {@link #setPackages}
     * @param packages optional parameter indicating extra packages to include
     *        in the package list.
     */
    public ErrorMessageFormatter(@NonNull Context context,
            @NonNull Collection<String> packages)
    {
        packagePrefixes = new TreeSet<>();
        setPackages(context, packages);
    }

    /**
     * Formats the root cause of the exception as a human-readable message. Formatting logic
     * depends on the known packages set
     * through {@link #setPackages}.
     * 
     * @param appPath extra info appended in braces, or null if none
     * @param t the exception
     * @return a human-readable message
     */
    @Override
    @NonNull
    public String format(@Nullable String appPath, @NonNull Throwable t)
    {
        Throwable rootCause = getRootCause(t);
        StackTraceElement originElement = findOriginElement(getRootCause(t));
        return formatError(rootCause, originElement, appPath);
    }

    /**
     * Determines the most appropriate stack trace element for the given exception: the first
     * element whose class belongs to a known package, otherwise the top element.
     * 
     * @param t the exception
     * @return the stack trace element, or null
     */
    @Nullable
    public StackTraceElement findOriginElement(@NonNull Throwable t)
    {
        StackTraceElement[] elements = t.getStackTrace();
        if (elements != null && elements.length != 0)
        {
            for (int i = 0, n = elements.length; i < n; ++i)
            {
                StackTraceElement element = elements[i];
                String className = element.getClassName();
                for (String prefix : packagePrefixes)
                {
                    if (className.startsWith(prefix))
                    {
                        return element;
                    }
                }
            }
    
            return elements[0];
        }
        else
        {
            return null;
        }
    }

    @NonNull
    public Throwable getRootCause(@NonNull Throwable t)
    {
        Throwable rootCause = t;
        while (rootCause.getCause() != null)
        {
            rootCause = rootCause.getCause();
        }
        return rootCause;
    }

    /**
     * Formats throwable to human-readable message.
     * 
     * @param t throwable
     * @param originElement the origin of the error
     * @param appPath extra info appended in braces, or null if none
     * @return message.
     */
    @NonNull
    public String formatError(@NonNull Throwable t, @Nullable StackTraceElement originElement,
            @Nullable String appPath)
    {
        StringBuilder message = new StringBuilder();
        message.append(t.getClass().getSimpleName());
        if (originElement != null)
        {
            String classPath = originElement.getClassName();
            String[] path = classPath.split("\\.");  // path[path.length - 1] is the class name
            String className =
                    (path != null && path.length > 0) ? path[path.length - 1] : "unknown";
            String methodName = originElement.getMethodName();
            int lineNumber = originElement.getLineNumber();
            message.append(String.format(" (@%s:%s:%s)", className,
                    methodName, lineNumber));
        }

        if (appPath != null)
        {
            message.append(String.format(" {%s}", appPath));
        }

        return message.toString();
    }

    /**
     * Rebuilds the known package prefixes from the given packages and the
     * application package.
     * 
     * @param context context whose application package is added to the package
     *        list, or null.
     * @param packages optional parameter indicating extra packages to include
     *        in the package list.
     */
    public void setPackages(@NonNull Context context,
            @NonNull Collection<String> packages)
    {
        packagePrefixes.clear();
        HashSet<String> newPackages = new HashSet<>();

        if (packages != null)
        {
            newPackages.addAll(packages);
        }
        if (context != null) {
            newPackages.add(context.getApplicationContext().getPackageName());
        }

        for (String toAdd : newPackages)
        {
            boolean ok = true;

            for (String existing : packagePrefixes)
            {
                if (toAdd.startsWith(existing))
                {
                    // Already covered by a known prefix.
                    ok = false;
                    continue;
                }
                if (existing.startsWith(toAdd))
                {
                    // The new package is broader than this prefix.
                    packagePrefixes.remove(existing);
                }
                break;
            }

            if (ok)
            {
                packagePrefixes.add(toAdd);
            }
        }
    }
}
