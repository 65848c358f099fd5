/*
 * Holds a LastID value, a list of TaskBean.TasksBean items and a list of nested TopsBean entries.
 * Every getter returns its field unchanged, so both lists are null until set. This TopsBean is a
 * separate type from AttentionBean.TopsBean and adds its own task list and an int IsFocus.
 */
package com.valtevio.helpcat.bean;

import java.util.List;

public class FollowUserBean {

    private int LastID;
    private List<TaskBean.TasksBean> Tasks;
    private List<TopsBean> Tops;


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

    /**
     * Per-entry record whose FocusTs holds TaskBean.TasksBean items of its own, returned raw and
     * null when unset.
     */
    public static class TopsBean {

        private List<TaskBean.TasksBean> FocusTs;
        private String Header;
        /**
         * An int here, while FocusBean keeps IsFocus as a boolean, so values from the two beans
         * cannot be compared directly.
         */
        private int IsFocus;
        private String NickName;
        private int UID;
        private int Viper;

        public List<TaskBean.TasksBean> getFocusTs() {
            return FocusTs;
        }

        public String getHeader() {
            return Header;
        }

        public int getIsFocus() {
            return IsFocus;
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

        public void setFocusTs(List<TaskBean.TasksBean> FocusTs) {
            this.FocusTs = FocusTs;
        }

        public void setHeader(String Header) {
            this.Header = Header;
        }

        public void setIsFocus(int IsFocus) {
            this.IsFocus = IsFocus;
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


}
