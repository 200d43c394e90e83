/*
 * Holds the logging switches and the cleanup age that LogOptions stores as JSON. The JSONField
 * annotations give the stored text short keys such as "startup" and "acJson". A new instance has
 * every switch off and cleanupDays 0.
 */
package com.taltatix.inventory.support.log;

import com.alibaba.fastjson.annotation.JSONField;

public class LogOptionsModel {
    /**
     * LogOptions reads this to decide whether the other switches take effect at startup and
     * whether the model is persisted at all.
     */
    @JSONField(name = "startup")
    private boolean startupLogEnabled;
    @JSONField(name = "acJson")
    private boolean acJsonEnabled;
    @JSONField(name = "acException")
    private boolean acExceptionEnabled;
    @JSONField(name = "exception")
    private boolean generalExceptionEnabled;
    @JSONField(name = "running")
    private boolean runningLogEnabled;
    /**
     * Age in days for expired-log cleanup; 0 or less skips cleanup at startup and makes
     * cleanupThreadProc use 3 days.
     */
    @JSONField(name = "cleanupDays")
    private int cleanupDays;

    public boolean isStartupLogEnabled() {
        return startupLogEnabled;
    }

    public void setStartupLogEnabled(boolean startupLogEnabled) {
        this.startupLogEnabled = startupLogEnabled;
    }

    public boolean isAcJsonEnabled() {
        return acJsonEnabled;
    }

    public void setAcJsonEnabled(boolean acJsonEnabled) {
        this.acJsonEnabled = acJsonEnabled;
    }

    public boolean isAcExceptionEnabled() {
        return acExceptionEnabled;
    }

    public void setAcExceptionEnabled(boolean acExceptionEnabled) {
        this.acExceptionEnabled = acExceptionEnabled;
    }

    public boolean isGeneralExceptionEnabled() {
        return generalExceptionEnabled;
    }

    public void setGeneralExceptionEnabled(boolean generalExceptionEnabled) {
        this.generalExceptionEnabled = generalExceptionEnabled;
    }

    public boolean isRunningLogEnabled() {
        return runningLogEnabled;
    }

    public void setRunningLogEnabled(boolean runningLogEnabled) {
        this.runningLogEnabled = runningLogEnabled;
    }

    public int getCleanupDays() {
        return cleanupDays;
    }

    public void setCleanupDays(int cleanupDays) {
        this.cleanupDays = cleanupDays;
    }

}
