/*
 * Holds a page of Details entries and a LastID cursor. The list getter and every getter on Details
 * turn null into an empty value, so callers get no null from them.
 */
package com.valtevio.helpcat.bean;

import java.util.ArrayList;
import java.util.List;

public class ReadTaskLogBean {
    private int LastID;
    private List<Details> Details;

    /**
     * A null list yields a new empty ArrayList on every call; items added to it are not stored, so
     * use setDetails to keep entries.
     */
    public List<ReadTaskLogBean.Details> getDetails() {
        return Details == null? new ArrayList<>() :Details;
    }

    public int getLastID() {
        return LastID;
    }

    public void setDetails(List<ReadTaskLogBean.Details> Details) {
        this.Details = Details;
    }

    public void setLastID(int LastID) {
        this.LastID = LastID;
    }

    public static class Details {
        /**
         * UID is a String here, not an int as in the other beans, so comparing it with an int ID
         * needs parsing.
         */
        private String UID;
        private String Header;
        private String IPAddr;
        private String OptTime;
        private String OrginLink;

        public String getHeader() {
            return Header == null? "" : Header;
        }

        public String getIPAddr() {
            return IPAddr == null ? "" : IPAddr;
        }

        public String getOptTime() {
            return OptTime == null? "" : OptTime;
        }

        public String getOrginLink() {
            return OrginLink == null? "" : OrginLink;
        }

        public String getUID() {
            return UID == null? "" : UID;
        }

        public void setHeader(String Header) {
            this.Header = Header;
        }

        public void setIPAddr(String IPAddr) {
            this.IPAddr = IPAddr;
        }

        public void setOptTime(String OptTime) {
            this.OptTime = OptTime;
        }

        public void setOrginLink(String OrginLink) {
            this.OrginLink = OrginLink;
        }

        public void setUID(String UID) {
            this.UID = UID;
        }
    }
}
