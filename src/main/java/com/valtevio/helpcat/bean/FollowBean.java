/*
 * Holds a HasMore flag, a LastID value and two lists, Tasks and Users, that share the nested
 * UsersBean entry type. getTasks replaces null with an empty list while getUsers returns its field
 * raw, so only Users needs a null check. UsersBean string getters all return an empty string in
 * place of null.
 */
package com.valtevio.helpcat.bean;

import java.util.ArrayList;
import java.util.List;

public class FollowBean {

    private boolean HasMore;
    private int LastID;
    /**
     * Declared with UsersBean entries, the same type as Users, so each task item carries the user
     * fields as well.
     */
    private List<UsersBean> Tasks;
    private List<UsersBean> Users;

    public int getLastID() {
        return LastID;
    }

    public List<UsersBean> getTasks() {
        // A null Tasks yields a new empty list on each call that is not stored, so items added to
        // it are lost.
        return Tasks == null ? new ArrayList<UsersBean>() : Tasks;
    }

    public List<UsersBean> getUsers() {
        // Returned raw, so an unset Users list is null, unlike getTasks.
        return Users;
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

    public void setTasks(List<UsersBean> Tasks) {
        this.Tasks = Tasks;
    }

    public void setUsers(List<UsersBean> Users) {
        this.Users = Users;
    }


    /**
     * Shared entry type for both lists; each string getter maps null to an empty string, while
     * Credit, Reward, TaskID, UID and Viper read as 0 when unset.
     */
    public static class UsersBean {

        private int Credit;//任务分数
        private String Header;//头像
        private String OptTime;//发布时间
        private String PName;//发布者昵称
        /**
         * A double, so amounts such as 0.1 are held in binary floating point and can show rounding
         * residue when summed.
         */
        private double Reward;//任务钱数
        private int TaskID;//任务id
        private String Title;//任务标题
        private String TypeName;//任务类型
        private int UID;//用户id
        private int Viper;//会员等级


        public int getCredit() {
            return Credit;
        }

        public String getHeader() {
            return Header == null ? "" : Header;
        }

        public String getOptTime() {
            return OptTime == null ? "" : OptTime;
        }

        public String getPName() {
            return PName == null ? "" : PName;
        }

        public double getReward() {
            return Reward;
        }

        public int getTaskID() {
            return TaskID;
        }

        public String getTitle() {
            return Title == null ? "" : Title;
        }

        public String getTypeName() {
            return TypeName == null ? "" : TypeName;
        }

        public int getUID() {
            return UID;
        }

        public int getViper() {
            return Viper;
        }


        public void setCredit(int Credit) {
            this.Credit = Credit;
        }

        public void setHeader(String Header) {
            this.Header = Header;
        }

        public void setOptTime(String OptTime) {
            this.OptTime = OptTime;
        }

        public void setPName(String PName) {
            this.PName = PName;
        }

        public void setReward(double Reward) {
            this.Reward = Reward;
        }

        public void setTaskID(int TaskID) {
            this.TaskID = TaskID;
        }

        public void setTitle(String Title) {
            this.Title = Title;
        }

        public void setTypeName(String TypeName) {
            this.TypeName = TypeName;
        }

        public void setUID(int UID) {
            this.UID = UID;
        }

        public void setViper(int Viper) {
            this.Viper = Viper;
        }
    }
}
