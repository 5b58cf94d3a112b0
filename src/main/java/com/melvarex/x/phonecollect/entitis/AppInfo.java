/*
 * Serializable data holder for one installed application: display name, package id, version code
 * and name, first and last times, a total time, system and external-install flags, and a minimum
 * SDK level. It only stores what its setters are given; no value is computed, validated or derived
 * from another.
 */
package com.melvarex.x.phonecollect.entitis;

import java.io.Serializable;

public class AppInfo implements Serializable {

    private String appName;
    private String applicationId;
    /**
     * Boxed fields such as this one stay null until set, so callers must check them before
     * unboxing to a primitive.
     */
    private Integer versionCode;
    private String versionName;
    private Long firstTime;
    private Long lastTime;
    /**
     * Unset flags read as false, which cannot be told apart from an explicit false.
     */
    private boolean isSystemApp = false;
    private boolean isInstallExternal = false;
    private Long totalTime;
    /**
     * Zero is the unset default, so a stored 0 may mean no value was ever given.
     */
    private int minSdkVersion = 0;


    public String getAppName() {
        return appName;
    }

    public String getApplicationId() {
        return applicationId;
    }

    public Long getFirstTime() {
        return firstTime;
    }

    public Long getLastTime() {
        return lastTime;
    }

    public int getMinSdkVersion() {
        return minSdkVersion;
    }

    public Long getTotalTime() {
        return totalTime;
    }

    public Integer getVersionCode() {
        return versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public boolean isInstallExternal() {
        return isInstallExternal;
    }

    public boolean isSystemApp() {
        return isSystemApp;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setApplicationId(String applicationId) {
        this.applicationId = applicationId;
    }

    public void setFirstTime(Long firstTime) {
        this.firstTime = firstTime;
    }

    public void setInstallExternal(boolean installExternal) {
        isInstallExternal = installExternal;
    }

    public void setLastTime(Long lastTime) {
        this.lastTime = lastTime;
    }

    public void setMinSdkVersion(int minSdkVersion) {
        this.minSdkVersion = minSdkVersion;
    }

    public void setSystemApp(boolean systemApp) {
        isSystemApp = systemApp;
    }

    public void setTotalTime(Long totalTime) {
        this.totalTime = totalTime;
    }

    public void setVersionCode(Integer versionCode) {
        this.versionCode = versionCode;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }
}
