/*
 * Carries one page of the current user's task entries, made up of the Tasks list plus a HasMore
 * flag that tells the caller whether another page can be asked for. Each nested TasksBean is a
 * flat record of ids, status codes, reason text and image, time strings and a reward. Nothing here
 * sorts, merges or checks the entries. Tasks stays null until set, so code that appends pages
 * should treat null as an empty page.
 */
package com.valtevio.helpcat.bean;

import java.util.List;

public class TaskMineBean {

    /**
     * Defaults to false, so an instance whose flag was never set reads as the last page.
     */
    private boolean HasMore;
    private List<TasksBean> Tasks;

    public boolean isHasMore() {
        return HasMore;
    }

    public void setHasMore(boolean HasMore) {
        this.HasMore = HasMore;
    }

    /**
     * Returns the stored list itself rather than a copy, so adding or removing through it changes
     * this bean.
     */
    public List<TasksBean> getTasks() {
        return Tasks;
    }

    public void setTasks(List<TasksBean> Tasks) {
        this.Tasks = Tasks;
    }

    /**
     * Unlike TaskManageViewBean, Viper is an int here and Reward a double, so values cannot be
     * copied between the two types without converting them.
     */
    public static class TasksBean {

        private int TUID;
        private int TRedID;
        private int IsComment;
        private int ComplainUID;
        private String Reason;
        private int TaskID;
        private String ReasonImg;
        /**
         * This and the two Max*Time fields stay as raw Strings. They are never parsed or compared
         * here, and their getters return null when unset.
         */
        private String ChkTime;
        private String Header;
        private int RedStatus;
        private int Status;
        private int IsComplain;
        private String Title;
        private int Viper;
        private int UID;
        /**
         * A binary double, so sums can drift: 0.1 + 0.2 gives 0.30000000000000004. Round or format
         * the value before showing it.
         */
        private double Reward;
        private String MaxCheckTime;
        private String MaxSubTime;

        public int getTUID() {
            return TUID;
        }

        public void setTUID(int TUID) {
            this.TUID = TUID;
        }

        public int getTRedID() {
            return TRedID;
        }

        public void setTRedID(int TRedID) {
            this.TRedID = TRedID;
        }

        public int getIsComment() {
            return IsComment;
        }

        public void setIsComment(int IsComment) {
            this.IsComment = IsComment;
        }

        public int getComplainUID() {
            return ComplainUID;
        }

        public void setComplainUID(int ComplainUID) {
            this.ComplainUID = ComplainUID;
        }

        public String getReason() {
            return Reason;
        }

        public void setReason(String Reason) {
            this.Reason = Reason;
        }

        public int getTaskID() {
            return TaskID;
        }

        public void setTaskID(int TaskID) {
            this.TaskID = TaskID;
        }

        public String getReasonImg() {
            return ReasonImg;
        }

        public void setReasonImg(String ReasonImg) {
            this.ReasonImg = ReasonImg;
        }

        public String getChkTime() {
            return ChkTime;
        }

        public void setChkTime(String ChkTime) {
            this.ChkTime = ChkTime;
        }

        public String getHeader() {
            return Header;
        }

        public void setHeader(String Header) {
            this.Header = Header;
        }

        public int getRedStatus() {
            return RedStatus;
        }

        public void setRedStatus(int RedStatus) {
            this.RedStatus = RedStatus;
        }

        public int getStatus() {
            return Status;
        }

        public void setStatus(int Status) {
            this.Status = Status;
        }

        public int getIsComplain() {
            return IsComplain;
        }

        public void setIsComplain(int IsComplain) {
            this.IsComplain = IsComplain;
        }

        public String getTitle() {
            return Title;
        }

        public void setTitle(String Title) {
            this.Title = Title;
        }

        public int getViper() {
            return Viper;
        }

        public void setViper(int Viper) {
            this.Viper = Viper;
        }

        public int getUID() {
            return UID;
        }

        public void setUID(int UID) {
            this.UID = UID;
        }

        public double getReward() {
            return Reward;
        }

        public void setReward(double Reward) {
            this.Reward = Reward;
        }

        public String getMaxCheckTime() {
            return MaxCheckTime;
        }

        public void setMaxCheckTime(String MaxCheckTime) {
            this.MaxCheckTime = MaxCheckTime;
        }

        public String getMaxSubTime() {
            return MaxSubTime;
        }

        public void setMaxSubTime(String MaxSubTime) {
            this.MaxSubTime = MaxSubTime;
        }
    }
}
