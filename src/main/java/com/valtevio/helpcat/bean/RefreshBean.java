/*
 * Holds a listing made of an integer LastID and a list of nested TasksBean entries. Each entry
 * carries an ID, a title, finish and PV counts, a reward string, a left count, a status and a
 * TaskID. Both levels are plain holders with default constructors and setters, so values come only
 * from setter calls or from whatever fills the private fields. Nothing is checked or derived.
 */
package com.valtevio.helpcat.bean;

import java.util.List;

public class RefreshBean {

    private int LastID;
    /**
     * Stays null until setSets is called. getSets returns the stored list reference itself, so
     * changes made through it show up in this bean.
     */
    private List<TasksBean> Sets;

    public int getLastID() {
        return LastID;
    }

    public List<TasksBean> getSets() {
        return Sets;
    }

    public void setLastID(int LastID) {
        this.LastID = LastID;
    }

    public void setSets(List<TasksBean> Sets) {
        this.Sets = Sets;
    }

    /**
     * This is a different class from TaskBean.TasksBean even though the simple name is the same,
     * so references must qualify it by its outer class.
     */
    public static class TasksBean {

        private int TFID;
        private String Title;
        private int FinishCount;
        private int PVNum;
        private String Reward;
        private int LeftNums;
        private int Status;

        public int getTFID() {
            return TFID;
        }

        public String getTitle() {
            return Title;
        }

        public int getFinishCount() {
            return FinishCount;
        }

        public int getPVNum() {
            return PVNum;
        }

        public String getReward() {
            return Reward;
        }

        public int getLeftNums() {
            return LeftNums;
        }

        public int getStatus() {
            return Status;
        }

        public void setTFID(int TFID) {
            this.TFID = TFID;
        }

        public void setTitle(String Title) {
            this.Title = Title;
        }

        public void setFinishCount(int FinishCount) {
            this.FinishCount = FinishCount;
        }

        public void setPVNum(int PVNum) {
            this.PVNum = PVNum;
        }

        public void setReward(String Reward) {
            this.Reward = Reward;
        }

        public void setLeftNums(int LeftNums) {
            this.LeftNums = LeftNums;
        }

        public void setStatus(int Status) {
            this.Status = Status;
        }

        /**
         * Declared after the accessors but behaves like every other field here. It defaults to 0
         * when never set.
         */
        private int TaskID;

        public void setTaskID(int taskID) {
            TaskID = taskID;
        }

        public int getTaskID() {
            return TaskID;
        }
    }
}
