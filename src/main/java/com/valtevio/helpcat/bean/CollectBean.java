/*
 * Holds a HasMore flag, a LastID value and a list of nested RecordsBean entries, all returned
 * unchanged by their getters, so Records is null until set. Each entry has the same fields as
 * BrowseLogBean.DetailsBean plus an int TaskType.
 */
package com.valtevio.helpcat.bean;

import java.util.List;

public class CollectBean {

    private boolean HasMore;
    private int LastID;
    /**
     * No null substitution here, unlike DarkRoomBean.getRecords, so iterating getRecords() on an
     * unset bean throws NullPointerException.
     */
    private List<RecordsBean> Records;

    public boolean isHasMore() {
        return HasMore;
    }

    public int getLastID() {
        return LastID;
    }

    public List<RecordsBean> getRecords() {
        return Records;
    }

    public void setHasMore(boolean HasMore) {
        this.HasMore = HasMore;
    }

    public void setLastID(int LastID) {
        this.LastID = LastID;
    }

    public void setRecords(List<RecordsBean> Records) {
        this.Records = Records;
    }

    /**
     * Per-entry record; TaskType and IsMPV are ints with no checks, and OptTime is kept as a
     * string, not parsed into a date.
     */
    public static class RecordsBean {
        private String Header;
        private int IsMPV;
        private String OptTime;
        private int TaskID;
        private int TaskType;
        private String Title;

        public String getHeader() {
            return Header;
        }

        public int getIsMPV() {
            return IsMPV;
        }

        public String getOptTime() {
            return OptTime;
        }

        public int getTaskID() {
            return TaskID;
        }

        public int getTaskType() {
            return TaskType;
        }

        public String getTitle() {
            return Title;
        }

        public void setHeader(String Header) {
            this.Header = Header;
        }

        public void setIsMPV(int IsMPV) {
            this.IsMPV = IsMPV;
        }

        public void setOptTime(String OptTime) {
            this.OptTime = OptTime;
        }

        public void setTaskID(int TaskID) {
            this.TaskID = TaskID;
        }

        public void setTaskType(int TaskType) {
            this.TaskType = TaskType;
        }

        public void setTitle(String Title) {
            this.Title = Title;
        }
    }
}
