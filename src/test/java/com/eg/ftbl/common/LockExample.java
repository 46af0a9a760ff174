/*
 * Starts the Spring application, locks the key given as the first argument, prints whether it is
 * held, then unlocks and closes the context.
 */
package com.eg.ftbl.common;

import com.eg.ftbl.common.component.lock.RedisLockUtil;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;

@SpringBootApplication
public class LockExample {

    public static void main(String[] args) {
        try (var context = SpringApplication.run(LockExample.class, args)) {
            // Without an argument, args[0] throws ArrayIndexOutOfBoundsException; lock and unlock
            // both run on the main thread, as Redisson requires.
            System.out.println("locked: " + RedisLockUtil.lock(args[0]).isLocked());
            RedisLockUtil.unlock(args[0]);
        }
    }
}
