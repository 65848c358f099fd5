/*
 * Holds one page of entries from the Reds list together with a LastID cursor and a HasMore flag
 * for paging. Each RedsBean entry combines owner data (UID, Header), task data (TaskID, TRedID,
 * Title) and amount data (TotalMoney, UnitPrice, LeftNums, Status). The page-level getters return
 * raw values, while three string getters in RedsBean replace null with "".
 */
package com.valtevio.helpcat.bean;

import java.util.List;

public class PackageBean {
    private int LastID;
    private boolean HasMore;
    /**
     * Not defaulted, so getReds returns null until setReds is called.
     */
    private List<RedsBean> Reds;

    public int getLastID() {
        return LastID;
    }

    public List<RedsBean> getReds() {
        return Reds;
    }

    public boolean isHasMore() {
        return HasMore;
    }

    public void setHasMore(boolean HasMore) {
        this.HasMore = HasMore;
    }

    public void setLastID(int LastID) {
        this.LastID = LastID;
    }

    public void setReds(List<RedsBean> Reds) {
        this.Reds = Reds;
    }

    public static class RedsBean {
        private String Header;
        private int LeftNums;
        private int Status;
        private int TRedID;
        private int TaskID;
        private String Title;
        /**
         * TotalMoney is a double but UnitPrice is a String, so the two cannot be combined without
         * parsing UnitPrice first.
         */
        private double TotalMoney;
        private int UID;
        private String UnitPrice;

        /**
         * Header, Title and UnitPrice map null to "", so callers can use them without null checks;
         * the numeric fields read 0 when unset.
         */
        public String getHeader() {
            return Header == null ? "" : Header;
        }

        public int getLeftNums() {
            return LeftNums;
        }

        public int getStatus() {
            return Status;
        }

        public int getTRedID() {
            return TRedID;
        }

        public int getTaskID() {
            return TaskID;
        }

        public String getTitle() {
            return Title == null ? "" : Title;
        }

        public double getTotalMoney() {
            return TotalMoney;
        }

        public int getUID() {
            return UID;
        }

        public String getUnitPrice() {
            return UnitPrice == null ? "" : UnitPrice;
        }

        public void setHeader(String Header) {
            this.Header = Header;
        }

        public void setLeftNums(int LeftNums) {
            this.LeftNums = LeftNums;
        }

        public void setStatus(int Status) {
            this.Status = Status;
        }

        public void setTRedID(int TRedID) {
            this.TRedID = TRedID;
        }

        public void setTaskID(int TaskID) {
            this.TaskID = TaskID;
        }

        public void setTitle(String Title) {
            this.Title = Title;
        }

        public void setTotalMoney(double TotalMoney) {
            this.TotalMoney = TotalMoney;
        }

        public void setUID(int UID) {
            this.UID = UID;
        }

        public void setUnitPrice(String UnitPrice) {
            this.UnitPrice = UnitPrice;
        }
    }
}
