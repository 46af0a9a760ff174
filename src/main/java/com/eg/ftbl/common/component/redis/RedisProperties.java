/*
 * Spring component holding Redis settings read from default.redis.* properties, kept as raw
 * strings so callers parse them.
 */
package com.eg.ftbl.common.component.redis;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;

@Component
public class RedisProperties {

    /**
     * Defaults to empty when unset, so consumers must handle a missing node list.
     */
    @Value("${default.redis.nodes:}")
    private String nodes;

    /**
     * Defaults are timeout 3000, maxTotal 64 and maxIdle 24; a non-numeric value is not rejected
     * here because nothing is parsed.
     */
    @Value("${default.redis.timeout:3000}")
    private String timeout;

    @Value("${default.redis.maxTotal:64}")
    private String maxTotal;

    @Value("${default.redis.maxIdle:24}")
    private String maxIdle;

    public String getNodes() {
        return nodes;
    }

    public String getTimeout() {
        return timeout;
    }

    public String getMaxTotal() {
        return maxTotal;
    }

    public String getMaxIdle() {
        return maxIdle;
    }
}
