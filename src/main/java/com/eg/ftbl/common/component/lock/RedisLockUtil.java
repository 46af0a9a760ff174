/*
 * Static facade that forwards every lock call to one shared DistributedLock installed through
 * setLocker.
 */
package com.eg.ftbl.common.component.lock;

import org.redisson.api.RLock;

public class RedisLockUtil {

    /**
     * Null until setLocker runs, so calling lock or unlock before that throws
     * NullPointerException.
     */
    private static DistributedLock locker;

    public static void setLocker(DistributedLock locker) {
        RedisLockUtil.locker = locker;
    }

    public static RLock lock(String lockKey) {
        return locker.lock(lockKey);
    }

    public static void unlock(String lockKey) {
        locker.unlock(lockKey);
    }
}
