/*
 * Holds one page of task entries plus a LastID cursor; unlike several other page beans here, it
 * has no HasMore flag. Each TasksBean entry gives a task ID, type, header, title, reward,
 * remaining count and an IsGet int.
 */
package com.valtevio.helpcat.bean;

import java.util.List;

public class ReadTaskBean {
    private int LastID;
    /**
     * Returned as stored, so getTasks is null until setTasks runs.
     */
    private List<TasksBean> Tasks;

    public int getLastID() {
        return LastID;
    }

    public List<TasksBean> getTasks() {
        return Tasks;
    }

    public void setLastID(int LastID) {
        this.LastID = LastID;
    }

    public void setTasks(List<TasksBean> Tasks) {
        this.Tasks = Tasks;
    }

    public static class TasksBean {
        private int TaskID;
        private int TaskType;
        private String Header;
        private String Title;
        /**
         * Reward is a double and reads 0.0 when unset.
         */
        private double Reward;
        private int LeftNums;
        /**
         * IsGet is an int, not a boolean, so callers compare it against specific values; it is
         * also 0 when unset.
         */
        private int IsGet;

        public String getHeader() {
            return Header;
        }

        public int getIsGet() {
            return IsGet;
        }

        public int getLeftNums() {
            return LeftNums;
        }

        public double getReward() {
            return Reward;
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

        public void setHeader(String Header) {
            this.Header = Header;
        }

        public void setIsGet(int IsGet) {
            this.IsGet = IsGet;
        }

        public void setLeftNums(int LeftNums) {
            this.LeftNums = LeftNums;
        }

        public void setReward(double Reward) {
            this.Reward = Reward;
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
    }
}
