/*
 * Saves and loads lists of Item keyed by NodeKey.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

public interface NodeStore {

    /**
     * A store that keeps nothing: save discards its input and load returns an empty, immutable
     * list.
     */
    NodeStore NO_OP = new NodeStore() {
        @Override
        public void save(NodeKey nodeKey, List<Item> dagNodeIds) {
            /* Nothing to do here. */
        }

        @Override
        public List<Item> load(NodeKey key) {
            return Collections.emptyList();
        }
    };

    void save(NodeKey nodeKey, List<Item> dagNodes);

    List<Item> load(NodeKey key);
}
