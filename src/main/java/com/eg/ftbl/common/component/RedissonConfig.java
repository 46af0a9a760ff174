/*
 * Builds a Redisson client from RedisProperties and exposes a distributed lock bean that uses it.
 * The usePool flag picks cluster mode, where nodes are joined by "&" and each host and port are
 * separated by a comma, or single-server mode with explicit pool sizes. Both beans are created
 * only when the property expression is true or absent. The lock bean also registers itself in
 * RedisLockUtil, so that utility works only after this configuration has run.
 */
package com.eg.ftbl.common.component;

import com.eg.ftbl.common.component.lock.DistributedLock;
import com.eg.ftbl.common.component.lock.RedisDistributedLock;
import com.eg.ftbl.common.component.lock.RedisLockUtil;
import com.eg.ftbl.common.component.redis.RedisProperties;
import com.eg.ftbl.common.monitor.MonitorDataBuilder;
import com.eg.ftbl.common.monitor.MonitorUtil;

import org.redisson.Redisson;
import org.redisson.api.RedissonClient;
import org.redisson.config.Config;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.boot.autoconfigure.condition.ConditionalOnExpression;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.util.StringUtils;

@Configuration
public class RedissonConfig {

    @Autowired
    private RedisProperties redisProperties;

    @Value("${default.redis.usePool:true}")
    private boolean usePool;

    @Bean
    @ConditionalOnExpression("${redission.need.redissionclient:true}")
    public RedissonClient redissonClient() {
        Config config = new Config();
        RedissonClient redissonClient =null;
        try{
            if(usePool){
                // 未配置节点时直接使用默认配置
                if(isEmpty(redisProperties.getNodes())){
                    // Returning here still runs the finally block, which checks the default
                    // client.
                    return redissonClient = Redisson.create();
                }
                //集群模式
                String[] nodes = redisProperties.getNodes().split("&");
                String[] nodeAddresses = new String[nodes.length];
                for (int index = 0; index < nodes.length; index++) {
                    nodeAddresses[index] = "redis://" + nodes[index].replace(",", ":").trim();

                }
                config.useClusterServers()
                        .addNodeAddress(nodeAddresses)
                        .setTimeout(Integer.valueOf(redisProperties.getTimeout()));
            }else {
                // Redis 单节点模式
                config.useSingleServer().setAddress("redis://" + redisProperties.getNodes().replace(",", ":").trim())
                        .setTimeout(Integer.valueOf(redisProperties.getTimeout()))
                        .setConnectionPoolSize(Integer.valueOf(redisProperties.getMaxTotal()))
                        .setConnectionMinimumIdleSize(Integer.valueOf(redisProperties.getMaxIdle()));
            }
            redissonClient = Redisson.create(config);
        }finally {
            // Sends a startup-error monitor event whenever creation threw or produced a shut-down
            // client, and any exception still propagates afterward.
            if(redissonClient==null||redissonClient.isShutdown()){
                MonitorDataBuilder monitorDataBuilder = MonitorDataBuilder.newBuilder()
                        .setMonitorType(10).setMonitorContent("start up error").setMonitorLevel(0);
                MonitorUtil.monitor(monitorDataBuilder.build());
            }
        }

        return redissonClient;
    }


    @Bean
    @ConditionalOnExpression("${redission.need.redissionclient:true}")
    DistributedLock distributedLocker(RedissonClient redissonClient) {
        RedisDistributedLock locker = new RedisDistributedLock();
        locker.setRedissonClient(redissonClient);
        // Stores the locker statically, so static callers share this same instance.
        RedisLockUtil.setLocker(locker);
        return locker;
    }


    public boolean isEmpty(String str) {
        // Null, empty and whitespace-only strings all count as empty.
        if (StringUtils.isEmpty(str) || StringUtils.isEmpty(str.trim())) {
            return true;
        }
        return false;
    }
}
