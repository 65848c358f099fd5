/*
 * Holds a task listing: a LastID beside a list of task entries. StickBean and StickManageBean also
 * reuse these entries for their BTask lists. Each entry is a flat set of fields with getters and
 * setters and no checks. The fields cover ID, reward, title, header, nickname, check and left
 * counts, several flags kept as ints, a type name, a top flag, a position, credit and BType.
 */
package com.valtevio.helpcat.bean;

import java.util.List;

public class TaskBean {

    /**
     * Kept apart from the entries. Nothing in this class relates it to any TaskID in Tasks.
     */
    private int LastID;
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
        private String PName;
        /**
         * Reward is a double here, whereas several sibling beans hold it as a String. Display
         * needs explicit formatting, since setReward(1.50) reads back as 1.5.
         */
        private double Reward;
        private String Title;
        /**
         * Viper, IsMPV and IsRed are ints, not booleans. The bean gives no meaning to particular
         * values, and each defaults to 0.
         */
        private int Viper;
        private int IsMPV;
        private String Header;
        private String OptTime;
        private String NickName;
        private int CheckNums;
        private int LeftNums;
        private int IsRed;
        private String TypeName;
        /**
         * UID is a String in this entry, while every other bean here that has a UID holds it as an
         * int. Comparing UIDs across these beans needs a conversion.
         */
        private String UID;
        /**
         * This boolean's accessors are isTop and setTop rather than getIsTop. Tools that derive
         * property names from accessors therefore see it as top.
         */
        private boolean IsTop;
        private int Position;
        private int Credit;
        private int BType;

        public int getBType() {
            return BType;
        }

        public int getCheckNums() {
            return CheckNums;
        }

        public int getCredit() {
            return Credit;
        }

        public String getHeader() {
            return Header;
        }

        public int getIsMPV() {
            return IsMPV;
        }

        public int getIsRed() {
            return IsRed;
        }

        public int getLeftNums() {
            return LeftNums;
        }

        public String getNickName() {
            return NickName;
        }

        public String getOptTime() {
            return OptTime;
        }

        public String getPName() {
            return PName;
        }

        public int getPosition() {
            return Position;
        }

        public double getReward() {
            return Reward;
        }

        public int getTaskID() {
            return TaskID;
        }

        public String getTitle() {
            return Title;
        }

        public String getTypeName() {
            return TypeName;
        }

        public String getUID() {
            return UID;
        }

        public int getViper() {
            return Viper;
        }

        public boolean isTop() {
            return IsTop;
        }

        public void setBType(int BType) {
            this.BType = BType;
        }

        public void setCheckNums(int CheckNums) {
            this.CheckNums = CheckNums;
        }

        public void setCredit(int credit) {
            Credit = credit;
        }

        public void setHeader(String header) {
            Header = header;
        }

        public void setIsMPV(int isMPV) {
            IsMPV = isMPV;
        }

        public void setIsRed(int isRed) {
            IsRed = isRed;
        }

        public void setLeftNums(int LeftNums) {
            this.LeftNums = LeftNums;
        }

        public void setNickName(String nickName) {
            NickName = nickName;
        }

        public void setOptTime(String optTime) {
            OptTime = optTime;
        }

        public void setPName(String PName) {
            this.PName = PName;
        }

        public void setPosition(int position) {
            Position = position;
        }

        public void setReward(double reward) {
            Reward = reward;
        }

        public void setTaskID(int TaskID) {
            this.TaskID = TaskID;
        }

        public void setTitle(String Title) {
            this.Title = Title;
        }

        public void setTop(boolean top) {
            IsTop = top;
        }

        public void setTypeName(String typeName) {
            TypeName = typeName;
        }

        public void setUID(String UID) {
            this.UID = UID;
        }

        public void setViper(int Viper) {
            this.Viper = Viper;
        }
    }
}
