package com.valteno.common.lock;

/**
 * 抽象锁
 * 可以用子类去实现 Redis
 * 或者 Zookeeper
 *
 */
public abstract class AbstractDistributedLock implements DistributedLock {

    /**
     * @param key 唯一键
     * @return
     */
    @Override
    public boolean lock(String key) {
        // Each overload fills what it omits from the interface defaults and defers to the
        // four-argument lock.
        return this.lock(key, TIMEOUT_MILLIS, RETRY_TIMES, SLEEP_MILLIS);
    }

    /**
     * @param key        唯一键
     * @param retryTimes
     * @return
     */
    @Override
    public boolean lock(String key, int retryTimes) {
        return this.lock(key, TIMEOUT_MILLIS, retryTimes, SLEEP_MILLIS);
    }

    /**
     * @param key        唯一键
     * @param retryTimes
     * @param sleepMillis
     * @return
     */
    @Override
    public boolean lock(String key, int retryTimes, long sleepMillis) {
        return this.lock(key, TIMEOUT_MILLIS, retryTimes, sleepMillis);
    }

    /**
     *
     * @param key 唯一键
     * @param expire
     * @return
     */
    @Override
    public boolean lock(String key, long expire) {
        // An int second argument selects lock(key, retryTimes) instead; the expiry needs a long,
        // as in 5000L.
        return this.lock(key, expire, RETRY_TIMES, SLEEP_MILLIS);
    }

    /**
     *
     * @param key  唯一键
     * @param expire
     * @param retryTimes
     * @return
     */
    @Override
    public boolean lock(String key, long expire, int retryTimes) {
        return this.lock(key, expire, retryTimes, SLEEP_MILLIS);
    }
}
