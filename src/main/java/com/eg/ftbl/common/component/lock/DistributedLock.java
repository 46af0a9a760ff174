/*
 * Contract for acquiring and releasing a lock identified by a string key.
 */
package com.eg.ftbl.common.component.lock;

import org.redisson.api.RLock;

public interface DistributedLock {

    RLock lock(String lockKey);

    void unlock(String lockKey);
}
