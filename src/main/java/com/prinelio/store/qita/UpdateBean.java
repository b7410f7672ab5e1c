/*
 * Plain data holder for an app update check reply: status code and message around a data section
 * with version code and name, an int updateStatus, package size, change notes and a download
 * address. Everything except updateStatus is a string, so callers comparing versions must parse
 * versionCode first; no field is validated.
 */
package com.prinelio.store.qita;

public class UpdateBean {

    private int error_cord;
    private String msg;
    private DataBean data;

    public int getError_cord() {
        return error_cord;
    }

    public void setError_cord(int error_cord) {
        this.error_cord = error_cord;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Version code is text here; comparing it with an integer code needs Integer.parseInt or
         * similar, which throws on non-numeric values.
         */
        private String versionCode;
        private String versionName;
        /**
         * Primitive int, so it reads 0 unless set.
         */
        private int updateStatus;
        private String apkSize;
        private String modifyContent;
        private String downloadUrl;

        public String getVersionCode() {
            return versionCode;
        }

        public void setVersionCode(String versionCode) {
            this.versionCode = versionCode;
        }

        public String getVersionName() {
            return versionName;
        }

        public void setVersionName(String versionName) {
            this.versionName = versionName;
        }

        public int getUpdateStatus() {
            return updateStatus;
        }

        public void setUpdateStatus(int updateStatus) {
            this.updateStatus = updateStatus;
        }

        public String getApkSize() {
            return apkSize;
        }

        public void setApkSize(String apkSize) {
            this.apkSize = apkSize;
        }

        public String getModifyContent() {
            return modifyContent;
        }

        public void setModifyContent(String modifyContent) {
            this.modifyContent = modifyContent;
        }

        public String getDownloadUrl() {
            return downloadUrl;
        }

        public void setDownloadUrl(String downloadUrl) {
            this.downloadUrl = downloadUrl;
        }
    }
}
