/*
 * Holds eight values describing an app and treats two instances as equal when their package
 * strings are equal, whatever the other fields hold. toString renders every field for logging.
 */
package com.evralio.modules.app;

import unnamed.LogMessageBuilder;

public class AppInfo {
    String pkg;
    String name;
    Boolean system;
    Boolean launcher;
    String versionCode;
    String versionName;
    Boolean launchable;
    String hash;

    /**
     * The builder is filled up to the text hash=' and then passed to
     * LogMessageBuilder.appendAndBuild together with the hash and the closing '}'. Null fields
     * append as the text null, so pkg "a" with a null name begins AppInfo{pkg='a', name='null'.
     */
    @Override
    public String toString() {
        return LogMessageBuilder.appendAndBuild(new StringBuilder().append("AppInfo{pkg='").append(pkg)
                .append("', name='").append(name).append("', system=")
                .append(system).append(", launcher=").append(launcher)
                .append(", versionCode='").append(versionCode).append("', versionName='")
                .append(versionName).append("', launchable=").append(launchable)
                .append(", hash='"), hash, "'}");
    }

    /**
     * The Boolean fields are boxed, so each may hold null, which is distinct from false. No
     * argument is checked.
     */
    public AppInfo(String pkg, String name, Boolean system, Boolean launcher, String versionCode, String versionName, Boolean launchable, String hash) {
        this.pkg = pkg;
        this.name = name;
        this.system = system;
        this.launcher = launcher;
        this.versionCode = versionCode;
        this.versionName = versionName;
        this.launchable = launchable;
        this.hash = hash;
    }

    public String getPkg() {
        return pkg;
    }

    public String getName() {
        return name;
    }

    public Boolean getSystem() {
        return system;
    }

    public Boolean getLauncher() {
        return launcher;
    }

    public String getVersionCode() {
        return versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public Boolean getLaunchable() {
        return launchable;
    }

    public String getHash() {
        return hash;
    }

    public void setPkg(String pkg) {
        this.pkg = pkg;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSystem(Boolean system) {
        this.system = system;
    }

    public void setLauncher(Boolean launcher) {
        this.launcher = launcher;
    }

    public void setVersionCode(String versionCode) {
        this.versionCode = versionCode;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public void setLaunchable(Boolean launchable) {
        this.launchable = launchable;
    }

    public void setHash(String hash) {
        this.hash = hash;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        AppInfo appInfo = (AppInfo) o;
        // Only pkg is compared, so entries that differ in name, version or hash but share a pkg
        // are equal. This object's pkg must not be null, because equals is called on it.
        return getPkg().equals(appInfo.getPkg());
    }

}
