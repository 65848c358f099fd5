/*
 * Holds one page of a conversation record: a list of RecordBean entries, a HasMore flag for
 * further pages and an integer IsBlack value, all exposed through plain getters and setters. Each
 * record names both a sender (FromID) and a recipient (ToID), along with content, type, time and a
 * header string.
 */
package com.valtevio.helpcat.bean;

import java.util.List;

public class MsgInfoBean {
    /**
     * Plain int with no default, so it reads 0 until setIsBlack is called.
     */
    private int IsBlack;
    private boolean HasMore;
    /**
     * Returned as stored, so it is null until setRecord is called.
     */
    private List<RecordBean> Record;

    public int getIsBlack() {
        return IsBlack;
    }

    public List<RecordBean> getRecord() {
        return Record;
    }

    public boolean isHasMore() {
        return HasMore;
    }

    public void setHasMore(boolean HasMore) {
        this.HasMore = HasMore;
    }

    public void setIsBlack(int IsBlack) {
        this.IsBlack = IsBlack;
    }

    public void setRecord(List<RecordBean> Record) {
        this.Record = Record;
    }

    public static class RecordBean {
        private String Content;
        private String Header;
        private int MID;
        private int MsgType;
        private String OptTime;
        private int FromID;
        private int ToID;

        public String getContent() {
            return Content;
        }

        public int getFromID() {
            return FromID;
        }

        /**
         * In RecordBean only this getter maps null to ""; Content and OptTime can still come back
         * null.
         */
        public String getHeader() {
            return Header == null ? "" : Header;
        }

        public int getMID() {
            return MID;
        }

        public int getMsgType() {
            return MsgType;
        }

        public String getOptTime() {
            return OptTime;
        }

        public int getToID() {
            return ToID;
        }

        public void setContent(String Content) {
            this.Content = Content;
        }

        public void setFromID(int FromID) {
            this.FromID = FromID;
        }

        public void setHeader(String Header) {
            this.Header = Header;
        }

        public void setMID(int MID) {
            this.MID = MID;
        }

        public void setMsgType(int MsgType) {
            this.MsgType = MsgType;
        }

        public void setOptTime(String OptTime) {
            this.OptTime = OptTime;
        }

        public void setToID(int ToID) {
            this.ToID = ToID;
        }
    }
}
