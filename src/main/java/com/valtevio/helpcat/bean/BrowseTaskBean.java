/*
 * Holds a HasMore flag, a LastID value and a list of nested ExploresBean entries. Getters return
 * each field unchanged, so Explores is null until set and callers must check it before iterating.
 * Each entry carries IDs, display strings, counters and a price behind plain accessors with no
 * validation.
 */
package com.valtevio.helpcat.bean;

import java.util.List;

public class BrowseTaskBean {
    private boolean HasMore;
    private int LastID;
    private List<ExploresBean> Explores;

    public boolean isHasMore() {
        return HasMore;
    }

    public int getLastID() {
        return LastID;
    }

    public List<ExploresBean> getExplores() {
        return Explores;
    }

    public void setHasMore(boolean HasMore) {
        this.HasMore = HasMore;
    }

    public void setLastID(int LastID) {
        this.LastID = LastID;
    }

    public void setExplores(List<ExploresBean> Explores) {
        this.Explores = Explores;
    }

    /**
     * Per-entry record for the Explores list; string fields read as null and numeric fields as 0
     * when never set.
     */
    public static class ExploresBean {
        private int ExploreID;
        private String Header;
        /**
         * IsGet and MLeftNums are plain ints with no range check, so any value passed to their
         * setters is kept as is.
         */
        private int IsGet;
        private int MLeftNums;
        /**
         * MPrice is the only double field; a double stores 0.1 in binary, so adding 0.1 and 0.2
         * yields 0.30000000000000004 rather than 0.3.
         */
        private double MPrice;
        private String OptTime;
        private int TaskID;
        private String Title;

        public int getExploreID() {
            return ExploreID;
        }

        public String getHeader() {
            return Header;
        }

        public int getIsGet() {
            return IsGet;
        }

        public int getMLeftNums() {
            return MLeftNums;
        }

        public double getMPrice() {
            return MPrice;
        }

        public String getOptTime() {
            return OptTime;
        }

        public int getTaskID() {
            return TaskID;
        }

        public String getTitle() {
            return Title;
        }

        public void setExploreID(int ExploreID) {
            this.ExploreID = ExploreID;
        }

        public void setHeader(String Header) {
            this.Header = Header;
        }

        public void setIsGet(int IsGet) {
            this.IsGet = IsGet;
        }

        public void setMLeftNums(int MLeftNums) {
            this.MLeftNums = MLeftNums;
        }

        public void setMPrice(double MPrice) {
            this.MPrice = MPrice;
        }

        public void setOptTime(String OptTime) {
            this.OptTime = OptTime;
        }

        public void setTaskID(int TaskID) {
            this.TaskID = TaskID;
        }

        public void setTitle(String Title) {
            this.Title = Title;
        }
    }
}
