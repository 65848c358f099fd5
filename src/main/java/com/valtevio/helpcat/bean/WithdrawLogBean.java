/*
 * Holds a batch of withdrawal records in the Logs list, together with an integer LastID and a
 * HasMore flag, all stored as received. The nested Log class holds one record: its reason, its
 * time text, its amount, a status code and a platform code. Neither class checks or converts any
 * value.
 */
package com.valtevio.helpcat.bean;

import java.util.List;

public class WithdrawLogBean {

    private int LastID;
    private boolean HasMore;
    private List<Log> Logs;

    public int getLastID() {
        return LastID;
    }

    public boolean isHasMore() {
        return HasMore;
    }

    public List<Log> getLogs() {
        return Logs;
    }

    public void setLastID(int LastID) {
        this.LastID = LastID;
    }

    public void setHasMore(boolean HasMore) {
        this.HasMore = HasMore;
    }

    public void setLogs(List<Log> Logs) {
        this.Logs = Logs;
    }

    /**
     * Declared static, so a Log can be created on its own without an outer WithdrawLogBean
     * instance.
     */
    public static class Log {

        private String Reason;
        private String OptTime;
        /**
         * A double, so amounts are held in binary floating point and may not be exact in the last
         * decimal place.
         */
        private double Money;
        private int Status;
        /**
         * Status and Platform are raw int codes; nothing here maps them to meanings.
         */
        private int Platform;

        public String getReason() {
            return Reason;
        }

        public String getOptTime() {
            return OptTime;
        }

        public double getMoney() {
            return Money;
        }

        public int getStatus() {
            return Status;
        }

        public int getPlatform() {
            return Platform;
        }

        public void setReason(String Reason) {
            this.Reason = Reason;
        }

        public void setOptTime(String OptTime) {
            this.OptTime = OptTime;
        }

        public void setMoney(double Money) {
            this.Money = Money;
        }

        public void setStatus(int Status) {
            this.Status = Status;
        }

        public void setPlatform(int Platform) {
            this.Platform = Platform;
        }
    }
}
