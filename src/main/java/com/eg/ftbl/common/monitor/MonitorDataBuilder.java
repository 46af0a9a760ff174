/*
 * Fluent builder that collects a monitor type, level and content and renders them as one text line
 * for MonitorUtil.
 */
package com.eg.ftbl.common.monitor;

public class MonitorDataBuilder {

    private int monitorType;

    private int monitorLevel;

    private String monitorContent;

    public static MonitorDataBuilder newBuilder() {
        return new MonitorDataBuilder();
    }

    public MonitorDataBuilder setMonitorType(int monitorType) {
        this.monitorType = monitorType;
        return this;
    }

    public MonitorDataBuilder setMonitorContent(String monitorContent) {
        this.monitorContent = monitorContent;
        return this;
    }

    public MonitorDataBuilder setMonitorLevel(int monitorLevel) {
        this.monitorLevel = monitorLevel;
        return this;
    }

    /**
     * Concatenates the fields in a fixed order; unset ints print 0 and unset content prints null,
     * e.g. type 10 with content start up error gives type=10, level=0, content=start up error.
     */
    public String build() {
        return "type=" + monitorType + ", level=" + monitorLevel + ", content=" + monitorContent;
    }
}
