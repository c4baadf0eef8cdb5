// Replacement for AppMonitor's object pool: per class, a bounded queue of returned objects,
// cleared on return; poll makes a new one when the queue is empty.
package com.alibaba.appmonitor.pool;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;

/**
 * Keeps, per exact class, up to 20 returned objects, cleaning Reusable ones on offer; poll reuses
 * the oldest or builds one reflectively.
 */
public class ObjectPool {
    private static final int MAX_PER_CLASS = 20;
    private static final ObjectPool INSTANCE = new ObjectPool();
    private final Map<Class<?>, LinkedList<Object>> pools = new HashMap<>();

    public static ObjectPool getInstance() {
        return INSTANCE;
    }

    public synchronized <T> T poll(Class<T> type) {
        LinkedList<Object> pool = pools.get(type);
        if (pool != null && !pool.isEmpty()) {
            return type.cast(pool.removeFirst());
        }
        try {
            return type.newInstance();
        } catch (Exception e) {
            throw new IllegalArgumentException(type.getName(), e);
        }
    }

    public synchronized void offer(Object object) {
        if (object == null) {
            return;
        }
        if (object instanceof Reusable) {
            ((Reusable) object).clean();
        }
        LinkedList<Object> pool = pools.get(object.getClass());
        if (pool == null) {
            pool = new LinkedList<>();
            pools.put(object.getClass(), pool);
        }
        if (pool.size() < MAX_PER_CLASS && !pool.contains(object)) {
            pool.add(object);
        }
    }
}
