/*
 * Holds a HasMore flag, a LastID value and a list of nested DarkRoom entries. Getters guard
 * against null, so the list and each entry's string fields come back empty rather than null.
 */
package com.valtevio.helpcat.bean;

import java.util.ArrayList;
import java.util.List;

public class DarkRoomBean {

    private boolean HasMore;
    private int LastID;
    private List<DarkRoom> Records;

    public int getLastID() {
        return LastID;
    }

    /**
     * When Records is null a new empty list is built on each call and not stored, so items added
     * to it are lost; setRecords is needed to keep them.
     */
    public List<DarkRoom> getRecords() {
        return Records == null ? new ArrayList<DarkRoom>() : Records;
    }

    public boolean isHasMore() {
        return HasMore;
    }

    public void setHasMore(boolean hasMore) {
        HasMore = hasMore;
    }

    public void setLastID(int lastID) {
        LastID = lastID;
    }

    public void setRecords(List<DarkRoom> records) {
        Records = records;
    }

    /**
     * Each string getter maps null to an empty string; Status stays a raw int with 0 when unset.
     */
    public static class DarkRoom {
        private String NoralTime;
        private String Reason;
        private int Status;


        public String getNoralTime() {
            return NoralTime == null ? "" : NoralTime;
        }

        public String getReason() {
            return Reason == null ? "" : Reason;
        }

        public int getStatus() {
            return Status;
        }


        public void setNoralTime(String NoralTime) {
            this.NoralTime = NoralTime;
        }

        public void setReason(String Reason) {
            this.Reason = Reason;
        }

        /**
         * UID is a String in this class, unlike the int UID of the other beans, and null reads as
         * an empty string.
         */
        public String getUID() {
            return UID==null?"":UID;
        }

        public void setUID(String UID) {
            this.UID = UID;
        }

        public void setStatus(int Status) {
            this.Status = Status;
        }

        private String  UID;
    }
}
