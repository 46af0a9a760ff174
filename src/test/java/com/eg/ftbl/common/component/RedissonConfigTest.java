/*
 * Starts a minimal context with RedissonConfig and RedisProperties under different default.redis.*
 * settings and checks that the static RedisLockUtil can lock and release a key, or that a failed
 * start is reported through the monitor log.
 */
package com.eg.ftbl.common.component;

import static org.assertj.core.api.Assertions.assertThat;

import com.eg.ftbl.common.component.lock.RedisLockUtil;
import com.eg.ftbl.common.component.redis.RedisProperties;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;
import org.redisson.api.RLock;
import org.springframework.boot.test.context.runner.ApplicationContextRunner;
import org.springframework.boot.test.system.CapturedOutput;
import org.springframework.boot.test.system.OutputCaptureExtension;

@ExtendWith(OutputCaptureExtension.class)
class RedissonConfigTest {

    private final ApplicationContextRunner runner = new ApplicationContextRunner()
            .withUserConfiguration(RedissonConfig.class, RedisProperties.class);

    /**
     * Relies on context startup having installed RedisLockUtil's static locker; the same RLock
     * object is checked before and after unlock, since isLocked reflects the lock's current state.
     */
    private void locksAndUnlocks(String... properties) {
        runner.withPropertyValues(properties).run(context -> {
            assertThat(context).hasNotFailed();
            RLock lock = RedisLockUtil.lock("test-key");
            assertThat(lock.isLocked()).isTrue();
            RedisLockUtil.unlock("test-key");
            assertThat(lock.isLocked()).isFalse();
        });
    }

    @Test
    void singleServer() {
        locksAndUnlocks("default.redis.usePool=false", "default.redis.nodes=127.0.0.1,6379");
    }

    @Test
    void cluster() {
        locksAndUnlocks("default.redis.nodes=127.0.0.1,7000");
    }

    @Test
    void blankNodesUseDefaultServer(CapturedOutput output) {
        // A blank value must still start the context, and no startup error may be logged.
        locksAndUnlocks("default.redis.nodes= ");
        assertThat(output).doesNotContain("start up error");
    }

    @Test
    void failedStartIsMonitored(CapturedOutput output) {
        runner.withPropertyValues("default.redis.usePool=false", "default.redis.nodes=127.0.0.1,1")
                .run(context -> assertThat(context).hasFailed());
        // Checked after the run, against the exact text that MonitorDataBuilder and MonitorUtil
        // produce.
        assertThat(output).contains("monitor: type=10, level=0, content=start up error");
    }
}
