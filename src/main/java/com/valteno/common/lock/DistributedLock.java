package com.valteno.common.lock;

/**
 * 锁接口 可以衍化 zookeeper redis
 *
 */
public interface DistributedLock {

    /**
     *
     * @param key
     * @param expire
     * @param retryTimes
     * @param sleepMillis
     * @return
     */
    boolean lock(String key, long expire, int retryTimes, long sleepMillis);

    /**
     *
     * @param key
     * @return
     */
    boolean releaseLock(String key);

    /**
     * 默认值
     */
    long TIMEOUT_MILLIS = 5000;
    int RETRY_TIMES = 100;
    long SLEEP_MILLIS = 100;

    boolean lock(String key);

    /**
     * An int literal here counts retries; a long such as 5000L picks the expiry overload.
     */
    boolean lock(String key, int retryTimes);

    /**
     * lock(key, 3, 200) fits both three-argument overloads and will not compile.
     */
    boolean lock(String key, int retryTimes,  long sleepMillis);

    boolean lock(String key, long expire);

    boolean lock(String key, long expire, int retryTimes);



}
