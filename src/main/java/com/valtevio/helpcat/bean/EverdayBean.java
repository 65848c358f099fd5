/*
 * Holds two int totals and a list of nested TasksBean entries, each returned unchanged, so Tasks
 * is null until set. Each entry pairs int requirements with a double Reward and an int Status.
 */
package com.valtevio.helpcat.bean;

import java.util.List;

public class EverdayBean {

    private int PriceCount;
    private int TaskCount;
    private List<TasksBean> Tasks;

    public int getPriceCount() {
        return PriceCount;
    }

    public int getTaskCount() {
        return TaskCount;
    }

    public List<TasksBean> getTasks() {
        return Tasks;
    }

    public void setPriceCount(int PriceCount) {
        this.PriceCount = PriceCount;
    }

    public void setTaskCount(int TaskCount) {
        this.TaskCount = TaskCount;
    }

    public void setTasks(List<TasksBean> Tasks) {
        this.Tasks = Tasks;
    }

    /**
     * Per-entry record; RequireCount and RequirePrice are ints while Reward is a double, so a
     * reward such as 0.5 fits but a fractional required price cannot.
     */
    public static class TasksBean {

        private int RequireCount;
        private int RequirePrice;
        private double Reward;
        /**
         * Status is a bare int with no check, so a value outside the commented three is stored and
         * returned as is.
         */
        private int Status;//打卡状态：1=立即打卡,2=今日已打卡,3=明天再来吧
        private int TaskID;
        private String Title;

        public int getRequireCount() {
            return RequireCount;
        }

        public int getRequirePrice() {
            return RequirePrice;
        }

        public double getReward() {
            return Reward;
        }

        public int getStatus() {
            return Status;
        }

        public int getTaskID() {
            return TaskID;
        }

        public String getTitle() {
            return Title;
        }

        public void setRequireCount(int RequireCount) {
            this.RequireCount = RequireCount;
        }

        public void setRequirePrice(int RequirePrice) {
            this.RequirePrice = RequirePrice;
        }

        public void setReward(double Reward) {
            this.Reward = Reward;
        }

        public void setStatus(int Status) {
            this.Status = Status;
        }

        public void setTaskID(int TaskID) {
            this.TaskID = TaskID;
        }

        public void setTitle(String Title) {
            this.Title = Title;
        }
    }
}
