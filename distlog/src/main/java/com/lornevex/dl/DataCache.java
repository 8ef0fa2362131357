/*
 * Pools reusable objects: get removes one, building it through createInstance when the pool is
 * empty, and putBack returns it, both under the instance lock.
 */
package com.lornevex.dl;

import java.util.Comparator;
import java.util.TreeSet;

public abstract class DataCache<M> {

    private final TreeSet<M> cache;

    /**
     * Constructs an instance of DataCache.
     */
    public DataCache() {
        this.cache = new TreeSet<M>(new HashCodeComparator<M>());
    }

    /**
     * Retrieves the next available M.
     * 
     * @return The next available M.
     */
    public synchronized M get() {
        if (this.cache.isEmpty()) {
            this.cache.add(createInstance());
        }
        // Removes the lowest-hash-code item, so it stays out of the pool until putBack.
        return this.cache.pollFirst();
    }
    
    protected abstract M createInstance();
      
    public synchronized void putBack(M item) {
        // An item whose hash code matches a stored one is not added.
        this.cache.add(item);
    }

    private static class HashCodeComparator<M> implements Comparator<M> {

        @Override
        public int compare(final M o1, final M o2) {
            return Integer.compare(o1.hashCode(), o2.hashCode());
        }
    }
}
