package unnamed;

import java.util.ArrayList;

/**
 * The TaskCallback of a NotifyAsyncTask request, whose answer the task itself acts on.
 */
public class NestedList extends TaskCallback {

    public NestedList(int type, ArrayList<Object> args) {
        super(type, args);
    }
}
