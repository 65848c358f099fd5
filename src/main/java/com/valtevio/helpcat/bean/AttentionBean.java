/*
 * Groups a LastID value with two lists, one of TaskBean.TasksBean items and one of the nested
 * TopsBean entries. Every getter returns its field unchanged, so both lists are null until set and
 * callers must check before iterating.
 */
package com.valtevio.helpcat.bean;

import java.util.List;

public class AttentionBean {

    private int LastID;
    /**
     * Reuses the item type declared inside TaskBean, so any change to that class changes the shape
     * of this list as well.
     */
    private List<TaskBean.TasksBean> Tasks;
    private List<TopsBean> Tops;

    /**
     * Per-entry record of header, nickname, UID and Viper; string fields read as null and int
     * fields as 0 when never set.
     */
    public static class TopsBean {

        private String Header;
        private String NickName;
        private int UID;
        private int Viper;

        public String getHeader() {
            return Header;
        }

        public String getNickName() {
            return NickName;
        }

        public int getUID() {
            return UID;
        }

        public int getViper() {
            return Viper;
        }

        public void setHeader(String Header) {
            this.Header = Header;
        }

        public void setNickName(String NickName) {
            this.NickName = NickName;
        }

        public void setUID(int UID) {
            this.UID = UID;
        }

        public void setViper(int Viper) {
            this.Viper = Viper;
        }
    }

    public int getLastID() {
        return LastID;
    }

    public List<TaskBean.TasksBean> getTasks() {
        return Tasks;
    }

    public List<TopsBean> getTops() {
        return Tops;
    }

    public void setLastID(int LastID) {
        this.LastID = LastID;
    }

    public void setTasks(List<TaskBean.TasksBean> Tasks) {
        this.Tasks = Tasks;
    }

    public void setTops(List<TopsBean> Tops) {
        this.Tops = Tops;
    }
}
