/*
 * Holds a HasMore flag, a LastID value and two lists that share the nested DetailsBean entry type.
 * Getters return fields unchanged, so Details and Explores are null until set, unlike beans such
 * as DarkRoomBean that substitute an empty list. Each entry pairs a task and user ID with display
 * strings and an IsMPV int.
 */
package com.valtevio.helpcat.bean;

import java.util.List;

public class BrowseLogBean {
    private boolean HasMore;
    private int LastID;
    private List<DetailsBean> Details;
    /**
     * Uses the same DetailsBean type as Details, so a field added to DetailsBean appears in
     * entries of both lists.
     */
    private List<DetailsBean> Explores;

    public boolean isHasMore() {
        return HasMore;
    }

    public int getLastID() {
        return LastID;
    }

    public List<DetailsBean> getDetails() {
        return Details;
    }

    public List<DetailsBean> getExplores() {
        return Explores;
    }

    public void setHasMore(boolean HasMore) {
        this.HasMore = HasMore;
    }

    public void setLastID(int LastID) {
        this.LastID = LastID;
    }

    public void setDetails(List<DetailsBean> Details) {
        this.Details = Details;
    }

    public void setExplores(List<DetailsBean> Explores) {
        this.Explores = Explores;
    }

    /**
     * Every field is stored and returned unchanged; strings read as null and ints as 0 when never
     * set.
     */
    public static class DetailsBean {
        private String Header;
        private int IsMPV;
        private String OptTime;
        private int TaskID;
        private String Title;
        private int UID;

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

        public String getTitle() {
            return Title;
        }

        public int getUID() {
            return UID;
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

        public void setTitle(String Title) {
            this.Title = Title;
        }

        public void setUID(int UID) {
            this.UID = UID;
        }
    }
}
