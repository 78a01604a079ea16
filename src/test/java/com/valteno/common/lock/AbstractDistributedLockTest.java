/*
 * Checks that each shorter lock overload of AbstractDistributedLock ends in the four-argument
 * lock, with DistributedLock's TIMEOUT_MILLIS, RETRY_TIMES and SLEEP_MILLIS filling in the omitted
 * arguments. RecordingLock keeps the arguments of the latest call in key, expire, retryTimes,
 * sleepMillis order. Each assertion compares that list after one overload call.
 */
package com.valteno.common.lock;

import org.junit.jupiter.api.Test;

import java.util.Arrays;
import java.util.List;

import static com.valteno.common.lock.DistributedLock.*;
import static org.junit.jupiter.api.Assertions.assertEquals;

class AbstractDistributedLockTest {

    /** 记下传到四参数 lock 的值 */
    static class RecordingLock extends AbstractDistributedLock {
        List<Object> passed;

        @Override
        public boolean lock(String key, long expire, int retryTimes, long sleepMillis) {
            passed = Arrays.asList(key, expire, retryTimes, sleepMillis);
            return true;
        }

        @Override
        public boolean releaseLock(String key) {
            return true;
        }
    }

    @Test
    void shorterOverloadsFillDefaults() {
        RecordingLock lock = new RecordingLock();
        lock.lock("k");
        assertEquals(Arrays.asList("k", TIMEOUT_MILLIS, RETRY_TIMES, SLEEP_MILLIS), lock.passed);
        lock.lock("k", 3);
        assertEquals(Arrays.asList("k", TIMEOUT_MILLIS, 3, SLEEP_MILLIS), lock.passed);
        lock.lock("k", 3, 7L);
        assertEquals(Arrays.asList("k", TIMEOUT_MILLIS, 3, 7L), lock.passed);
        // The L suffix decides the overload: 9000L selects the expire variant, while an int
        // literal such as 3 selects the retryTimes one.
        lock.lock("k", 9000L);
        assertEquals(Arrays.asList("k", 9000L, RETRY_TIMES, SLEEP_MILLIS), lock.passed);
        lock.lock("k", 9000L, 3);
        assertEquals(Arrays.asList("k", 9000L, 3, SLEEP_MILLIS), lock.passed);
    }
}
