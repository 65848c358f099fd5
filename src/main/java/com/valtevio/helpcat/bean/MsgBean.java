/*
 * Holds one page of a message list: the list entries, a cursor ID and a flag saying whether
 * further pages exist, with each entry's fields kept in the nested MsgsBean. The getters return
 * the stored values directly, so a list that was never set comes back as null, and the int and
 * boolean fields fall back to 0 and false.
 */
package com.valtevio.helpcat.bean;

import java.util.List;

/*LastID : 出入的最后最小MSGID
OptTime : 时间
Content : 内容
Header : 头像URL
MID : 消息ID
MsgType : 消息类型, 0:PM 1:打赏
UID : 发送人ID
IsRead : 1 已读 2 未读
HasMore : 是否加载更多, 请求下一页时传出*/

public class MsgBean {
    private int LastID;
    private boolean HasMore;
    /**
     * Entries for this page; no empty-list default is supplied, so callers must null-check before
     * iterating.
     */
    private List<MsgsBean> Msgs;

    public int getLastID() {
        return LastID;
    }

    public List<MsgsBean> getMsgs() {
        return Msgs;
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

    public void setMsgs(List<MsgsBean> Msgs) {
        this.Msgs = Msgs;
    }

    /**
     * One message entry. MsgType and IsRead are plain ints, so any value outside the codes listed
     * above is stored and returned unchecked.
     */
    public static class MsgsBean {
        private String OptTime;
        private String Content;
        private String Header;
        private int MID;
        private int MsgType;
        private int UID;
        private int IsRead;

        public String getContent() {
            return Content;
        }

        public String getHeader() {
            return Header;
        }

        public int getIsRead() {
            return IsRead;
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

        public int getUID() {
            return UID;
        }

        public void setContent(String Content) {
            this.Content = Content;
        }

        public void setHeader(String Header) {
            this.Header = Header;
        }

        public void setIsRead(int IsRead) {
            this.IsRead = IsRead;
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

        public void setUID(int UID) {
            this.UID = UID;
        }
    }
}
