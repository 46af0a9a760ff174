/*
 * Implements the lock contract on Redisson; each call looks the lock up by key, so lock and unlock
 * only need to agree on the key string.
 */
package com.eg.ftbl.common.component.lock;

import org.redisson.api.RLock;
import org.redisson.api.RedissonClient;

public class RedisDistributedLock implements DistributedLock {

    private RedissonClient redissonClient;

    @Override
    public RLock lock(String lockKey) {
        RLock lock = redissonClient.getLock(lockKey);
        // Blocks until the lock is acquired; Redisson ties ownership to the calling thread, so
        // unlock must run on that thread.
        lock.lock();
        return lock;
    }

    @Override
    public void unlock(String lockKey) {
        redissonClient.getLock(lockKey).unlock();
    }

    public void setRedissonClient(RedissonClient redissonClient) {
        this.redissonClient = redissonClient;
    }
}
