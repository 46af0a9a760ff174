/*
 * Reports monitor text by logging it at error level with a monitor: prefix.
 */
package com.eg.ftbl.common.monitor;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MonitorUtil {

    private static final Logger LOGGER = LoggerFactory.getLogger(MonitorUtil.class);

    public static void monitor(String monitorData) {
        // Tests match this exact prefix in captured output.
        LOGGER.error("monitor: {}", monitorData);
    }
}
