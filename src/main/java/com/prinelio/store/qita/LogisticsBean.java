/*
 * Plain data holder for a shipment-tracking reply: status code and message around a data section
 * with carrier name, tracking number, ship time and a nested wl block whose traces list holds the
 * tracking events. Every level is a getter/setter bean with no checks, so data, wl and traces can
 * each be null when the reply omits them, and callers reading traces must guard each step of the
 * chain.
 */
package com.prinelio.store.qita;

import java.util.List;

public class LogisticsBean {

    /**
     * Status number of the reply; an int, so it reads 0 unless set.
     */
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

        private String wl_company;
        private String wl_number;
        /**
         * Kept as the raw string; if it holds seconds since the epoch,
         * Arith.getDateToString(String, pattern) can format it, and that method returns
         * non-numeric text unchanged.
         */
        private String fh_time;
        private WlBean wl;

        public String getWl_company() {
            return wl_company;
        }

        public void setWl_company(String wl_company) {
            this.wl_company = wl_company;
        }

        public String getWl_number() {
            return wl_number;
        }

        public void setWl_number(String wl_number) {
            this.wl_number = wl_number;
        }

        public String getFh_time() {
            return fh_time;
        }

        public void setFh_time(String fh_time) {
            this.fh_time = fh_time;
        }

        public WlBean getWl() {
            return wl;
        }

        public void setWl(WlBean wl) {
            this.wl = wl;
        }

        public static class WlBean {

            /**
             * Entries keep whatever order they were set in; nothing here sorts them by acceptTime.
             */
            private List<TracesBean> traces;

            public List<TracesBean> getTraces() {
                return traces;
            }

            public void setTraces(List<TracesBean> traces) {
                this.traces = traces;
            }

            public static class TracesBean {

                /**
                 * All three trace fields are plain text; acceptTime is never parsed here.
                 */
                private String action;
                private String acceptStation;
                private String acceptTime;

                public String getAction() {
                    return action;
                }

                public void setAction(String action) {
                    this.action = action;
                }

                public String getAcceptStation() {
                    return acceptStation;
                }

                public void setAcceptStation(String acceptStation) {
                    this.acceptStation = acceptStation;
                }

                public String getAcceptTime() {
                    return acceptTime;
                }

                public void setAcceptTime(String acceptTime) {
                    this.acceptTime = acceptTime;
                }
            }
        }
    }
}
