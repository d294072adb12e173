/*
 * Caches IndexedModel instances by getIndex() and updates a kept instance in place rather than
 * replacing it; every method locks the container, so a save and a snapshot never interleave.
 */
package app.global;

import android.util.SparseArray;

import app.model.IndexedModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps models by their index. Saving a model whose index is already kept updates the kept
 * instance in place, so references handed out earlier see the new values.
 */
public class IndexedModelContainer<T extends IndexedModel> {

    /**
     * SparseArray keeps its keys sorted, which is what gives modelList() its ascending index
     * order.
     */
    private final SparseArray<T> entries = new SparseArray<>();

    /**
     * Null when nothing was saved under the index, or after clearEntries().
     */
    public synchronized T getForIndex(int index) {
        return entries.get(index);
    }

    /**
     * Returns the kept instance: the one already stored under the model's index (now holding the
     * model's values), or the model itself when its index was new.
     */
    public synchronized T saveEntry(T model) {
        T kept = entries.get(model.getIndex());
        if (kept == null) {
            entries.put(model.getIndex(), model);
            return model;
        }
        // Example: A with index 3 is kept; saving B with index 3 copies B's values into A and
        // returns A, and B is not stored; saving A again skips the copy.
        if (kept != model) {
            kept.copyValuesFrom(model);
        }
        return kept;
    }

    /**
     * Instances handed out before clearing are no longer updated by later saves.
     */
    public synchronized void clearEntries() {
        entries.clear();
    }

    /**
     * A snapshot in index order; later saves do not change the returned list.
     */
    public synchronized List<T> modelList() {
        List<T> list = new ArrayList<>(entries.size());
        for (int i = 0; i < entries.size(); i++) {
            list.add(entries.valueAt(i));
        }
        return list;
    }
}
