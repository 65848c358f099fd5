/*
 * Holds a HasMore flag and a list of nested Record entries. The list is returned raw and can be
 * null, while each entry turns only a null Header into an empty string.
 */
package com.valtevio.helpcat.bean;

import java.util.List;

public class FrendBean {

    private boolean HasMore;
    /**
     * The field and its element class are both named Record; Java keeps type and variable names
     * apart, so List<Record> still refers to the nested class.
     */
    private List<Record> Record;

    public boolean isHasMore() {
        return HasMore;
    }

    public List<Record> getRecord() {
        return Record;
    }

    public void setHasMore(boolean HasMore) {
        this.HasMore = HasMore;
    }

    public void setRecord(List<Record> Record) {
        this.Record = Record;
    }

    /**
     * Per-entry record; only getHeader substitutes an empty string, so NickName and RegistTime may
     * come back null.
     */
    public static class Record {

        private String Header;
        private String NickName;
        private String RegistTime;
        private int Status;
        private int UID;

        /**
         * Null maps to an empty string here, unlike the other string getters in this class.
         */
        public String getHeader() {
            return Header == null ? "" : Header;
        }

        public String getNickName() {
            return NickName;
        }

        public String getRegistTime() {
            return RegistTime;
        }

        public int getStatus() {
            return Status;
        }

        public int getUID() {
            return UID;
        }

        public void setHeader(String Header) {
            this.Header = Header;
        }

        public void setNickName(String NickName) {
            this.NickName = NickName;
        }

        public void setRegistTime(String RegistTime) {
            this.RegistTime = RegistTime;
        }

        public void setStatus(int Status) {
            this.Status = Status;
        }

        public void setUID(int UID) {
            this.UID = UID;
        }
    }
}
