/*
 * Holds a page of managed tasks: LastID, a HasMore flag and a list of entries. Each entry has a
 * status, check status, link, reward, title, several counts, a task type, a credit flag, a left
 * count and a reason. Three entry getters (ChkTime, Link and Reason) turn null into an empty
 * string. Title and Reward come back as stored and may be null.
 */
package com.valtevio.helpcat.bean;

import java.util.List;

public class TaskManageBean {

    private int LastID;
    /**
     * HasMore defaults to false and LastID to 0 until set. The bean does not check either against
     * the list.
     */
    private boolean HasMore;
    private List<TasksBean> Tasks;

    public int getLastID() {
        return LastID;
    }

    public List<TasksBean> getTasks() {
        return Tasks;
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

    public void setTasks(List<TasksBean> Tasks) {
        this.Tasks = Tasks;
    }

    public static class TasksBean {

        private int TaskID;
        private int Status;
        private String Title;
        private int CheckStatus;
        private String Link;
        private String Reward;
        private int WaitChkNum;
        private String ChkTime;
        private int PVNum;
        private int IngNum;
        private int TaskType;
        /**
         * Reached through two accessor pairs, isCredit/setCredit and isIsCredit/setIsCredit, which
         * both touch this one field. A value set through either setter reads back through both
         * getters.
         */
        private boolean IsCredit;
        /**
         * Named LeftNum here but LeftNums in TaskBean.TasksBean and RefreshBean.TasksBean. Code
         * that copies between these beans must use the matching name.
         */
        private int LeftNum;
        private String Reason;

        public int getCheckStatus() {
            return CheckStatus;
        }

        public String getChkTime() {
            // Example: with ChkTime never set, this returns "", while getTitle would return null.
            return ChkTime == null ? "" : ChkTime;
        }

        public int getIngNum() {
            return IngNum;
        }

        public int getLeftNum() {
            return LeftNum;
        }

        public String getLink() {
            return Link == null ? "" : Link;
        }

        public int getPVNum() {
            return PVNum;
        }

        public String getReason() {
            return Reason == null ? "" : Reason;
        }

        public String getReward() {
            // Has no null default, unlike getLink and getReason. Reward is a String in this entry
            // but a double in TaskBean.TasksBean.
            return Reward;
        }

        public int getStatus() {
            return Status;
        }

        public int getTaskID() {
            return TaskID;
        }

        public int getTaskType() {
            return TaskType;
        }

        public String getTitle() {
            return Title;
        }

        public int getWaitChkNum() {
            return WaitChkNum;
        }

        public boolean isCredit() {
            return IsCredit;
        }

        public boolean isIsCredit() {
            return IsCredit;
        }

        public void setCheckStatus(int CheckStatus) {
            this.CheckStatus = CheckStatus;
        }

        public void setChkTime(String ChkTime) {
            this.ChkTime = ChkTime;
        }

        public void setCredit(boolean credit) {
            IsCredit = credit;
        }

        public void setIngNum(int IngNum) {
            this.IngNum = IngNum;
        }

        public void setIsCredit(boolean IsCredit) {
            this.IsCredit = IsCredit;
        }

        public void setLeftNum(int leftNum) {
            LeftNum = leftNum;
        }

        public void setLink(String link) {
            Link = link;
        }

        public void setPVNum(int PVNum) {
            this.PVNum = PVNum;
        }

        public void setReason(String reason) {
            Reason = reason;
        }

        public void setReward(String reward) {
            Reward = reward;
        }

        public void setStatus(int status) {
            Status = status;
        }

        public void setTaskID(int TaskID) {
            this.TaskID = TaskID;
        }

        public void setTaskType(int TaskType) {
            this.TaskType = TaskType;
        }

        public void setTitle(String Title) {
            this.Title = Title;
        }

        public void setWaitChkNum(int WaitChkNum) {
            this.WaitChkNum = WaitChkNum;
        }
    }
}
