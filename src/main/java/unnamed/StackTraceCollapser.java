/*
 * Shortens stack traces by keeping at most maxRepeats back-to-back copies of a repeated block of
 * frames. collapseRepeats walks the array once, remembering in lastIndexByElement where each frame
 * was last seen. When a frame reappears and isRepeatingSequence confirms that the block since that
 * index repeats right here, the copy is kept or skipped as a whole. a() applies this with the
 * configured limit.
 */
package unnamed;

import java.util.HashMap;

public class StackTraceCollapser implements jj4 {
    public final int maxRepeats;

    public StackTraceCollapser() {
        this(1);
    }

    public StackTraceCollapser(int maxRepeats) {
        this.maxRepeats = maxRepeats;
    }

    @Override
    public StackTraceElement[] a(StackTraceElement[] elements) {
        StackTraceElement[] collapsed = collapseRepeats(elements, this.maxRepeats);
        // The original array is returned when nothing was dropped.
        return collapsed.length < elements.length ? collapsed : elements;
    }

    public static boolean isRepeatingSequence(StackTraceElement[] elements, int start, int end) {
        int length = end - start;
        // The block from start up to end counts only if an equal block begins at end and fits in
        // the array.
        if (end + length > elements.length) {
            return false;
        }
        for (int offset = 0; offset < length; offset++) {
            if (!elements[start + offset].equals(elements[end + offset])) {
                return false;
            }
        }
        return true;
    }

    public static StackTraceElement[] collapseRepeats(StackTraceElement[] elements, int maxRepeats) {
        StackTraceElement[] buffer = new StackTraceElement[elements.length];
        HashMap lastIndexByElement = new HashMap();
        int index = 0;
        int repeats = 1;
        int size = 0;
        while (index < elements.length) {
            StackTraceElement element = elements[index];
            Integer lastIndex = (Integer) lastIndexByElement.get(element);
            int lastHandled;
            if (lastIndex != null && isRepeatingSequence(elements, lastIndex.intValue(), index)) {
                // E.g. with maxRepeats 1, [A,B,A,B,A,B,C] becomes [A,B,C]; with 2 it becomes
                // [A,B,A,B,C].
                int length = index - lastIndex.intValue();
                // keep the repeated block only while the repeat limit is not reached
                if (repeats < maxRepeats) {
                    System.arraycopy(elements, index, buffer, size, length);
                    size += length;
                    repeats++;
                }
                lastHandled = index + length - 1;
            } else {
                buffer[size] = elements[index];
                size++;
                repeats = 1;
                lastHandled = index;
            }
            lastIndexByElement.put(element, Integer.valueOf(index));
            index = lastHandled + 1;
        }
        StackTraceElement[] result = new StackTraceElement[size];
        System.arraycopy(buffer, 0, result, 0, size);
        return result;
    }
}
