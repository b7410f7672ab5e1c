/*
 * Serializable update-check result holding update and skip flags, version name and code, log text,
 * download URL and size.
 */
package com.prinelio.store.my.update.entity;

import java.io.Serializable;

public class CustomResult implements Serializable {
    public boolean hasUpdate;
    public boolean isIgnorable;
    public String versionName;
    public String updateLog;
    public String apkUrl;
    public long apkSize;
    public int versionCode;
}
