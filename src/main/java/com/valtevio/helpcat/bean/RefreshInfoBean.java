/*
 * Describes one refresh setting as flat fields: a title, an integer interval, a repeat flag, begin
 * and end times, and finish and fresh counts. It has paired getters and setters and no logic.
 */
package com.valtevio.helpcat.bean;

public class RefreshInfoBean {

    private int TFID;
    private String Title;
    private int Interval;
    /**
     * Stored as an int, not a boolean. The bean gives no meaning to particular values, and the
     * default is 0.
     */
    private int IsRepeat;
    /**
     * Begin and end times are kept as raw strings. Nothing here parses or compares them, so
     * callers must handle null and formatting themselves.
     */
    private String BeginTime;
    private String EndTime;
    private int FinishCount;
    private int FreshCount;

    public int getTFID() {
        return TFID;
    }

    public String getTitle() {
        return Title;
    }

    public int getInterval() {
        return Interval;
    }

    public int getIsRepeat() {
        return IsRepeat;
    }

    public String getBeginTime() {
        return BeginTime;
    }

    public String getEndTime() {
        return EndTime;
    }

    public int getFinishCount() {
        return FinishCount;
    }

    public int getFreshCount() {
        return FreshCount;
    }

    public void setTFID(int TFID) {
        this.TFID = TFID;
    }

    public void setTitle(String Title) {
        this.Title = Title;
    }

    public void setInterval(int Interval) {
        this.Interval = Interval;
    }

    public void setIsRepeat(int IsRepeat) {
        this.IsRepeat = IsRepeat;
    }

    public void setBeginTime(String BeginTime) {
        this.BeginTime = BeginTime;
    }

    public void setEndTime(String EndTime) {
        this.EndTime = EndTime;
    }

    public void setFinishCount(int FinishCount) {
        this.FinishCount = FinishCount;
    }

    public void setFreshCount(int FreshCount) {
        this.FreshCount = FreshCount;
    }

    private int TaskID;

    public void setTaskID(int taskID) {
        TaskID = taskID;
    }

    public int getTaskID() {
        return TaskID;
    }
}
