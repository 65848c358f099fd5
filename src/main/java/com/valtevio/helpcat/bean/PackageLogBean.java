/*
 * Holds one page of detail entries for a single item described by RedInfosBean, plus a LastID
 * cursor and a HasMore flag. RedInfosBean carries total and remaining money and counts, and each
 * DetailsBean describes one entry by detail ID, user, header, amount and time. None of the
 * top-level getters substitute defaults, so RedInfos and Details are null until set.
 */
package com.valtevio.helpcat.bean;

import java.util.List;

public class PackageLogBean {
    private int LastID;
    private boolean HasMore;
    private RedInfosBean RedInfos;
    private List<DetailsBean> Details;

    public List<DetailsBean> getDetails() {
        return Details;
    }

    public int getLastID() {
        return LastID;
    }

    public RedInfosBean getRedInfos() {
        return RedInfos;
    }

    public boolean isHasMore() {
        return HasMore;
    }

    public void setDetails(List<DetailsBean> Details) {
        this.Details = Details;
    }

    public void setHasMore(boolean HasMore) {
        this.HasMore = HasMore;
    }

    public void setLastID(int LastID) {
        this.LastID = LastID;
    }

    public void setRedInfos(RedInfosBean RedInfos) {
        this.RedInfos = RedInfos;
    }

    public static class RedInfosBean {
        /**
         * These four fields use lowercase names, unlike the rest of the package, and their
         * accessors follow that spelling (getLeftmoney, getLeftnums and so on). Renaming a field
         * therefore means renaming its getter and setter to match.
         */
        private double leftmoney;
        private int leftnums;
        private double totalmoney;
        private int totalnums;

        public double getLeftmoney() {
            return leftmoney;
        }

        public int getLeftnums() {
            return leftnums;
        }

        public double getTotalmoney() {
            return totalmoney;
        }

        public int getTotalnums() {
            return totalnums;
        }

        public void setLeftmoney(double leftmoney) {
            this.leftmoney = leftmoney;
        }

        public void setLeftnums(int leftnums) {
            this.leftnums = leftnums;
        }

        public void setTotalmoney(double totalmoney) {
            this.totalmoney = totalmoney;
        }

        public void setTotalnums(int totalnums) {
            this.totalnums = totalnums;
        }
    }

    public static class DetailsBean {
        private int DetailID;
        private String Header;
        private double Money;
        private String OptTime;
        /**
         * UID is an int that reads 0 when unset, so a 0 here cannot be told apart from a missing
         * value.
         */
        private int UID;

        public int getDetailID() {
            return DetailID;
        }

        /**
         * Header is returned raw and may be null, whereas getOptTime below maps null to "".
         */
        public String getHeader() {
            return Header;
        }

        public double getMoney() {
            return Money;
        }

        public String getOptTime() {
            return OptTime == null ? "" : OptTime;
        }

        public int getUID() {
            return UID;
        }

        public void setDetailID(int DetailID) {
            this.DetailID = DetailID;
        }

        public void setHeader(String Header) {
            this.Header = Header;
        }

        public void setMoney(double Money) {
            this.Money = Money;
        }

        public void setOptTime(String OptTime) {
            this.OptTime = OptTime;
        }

        public void setUID(int UID) {
            this.UID = UID;
        }
    }
}
