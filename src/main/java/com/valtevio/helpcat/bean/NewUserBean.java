/*
 * Groups six integer values (NewShare, NewTask, three NewTaskLast variants and Status) with plain
 * getters and setters; any field that was never set reads as 0.
 */
package com.valtevio.helpcat.bean;

public class NewUserBean {
    private int NewShare;
    private int NewTask;
    /**
     * NewTaskLast, NewTaskLast2 and NewTaskLast3 are independent ints; nothing here keeps them in
     * any order or ties them to NewTask.
     */
    private int NewTaskLast;
    private int NewTaskLast2;
    private int NewTaskLast3;
    private int Status;

    public int getNewShare() {
        return NewShare;
    }

    public int getNewTask() {
        return NewTask;
    }

    public int getNewTaskLast() {
        return NewTaskLast;
    }

    public int getNewTaskLast2() {
        return NewTaskLast2;
    }

    public int getNewTaskLast3() {
        return NewTaskLast3;
    }

    public int getStatus() {
        return Status;
    }

    public void setNewShare(int NewShare) {
        this.NewShare = NewShare;
    }

    public void setNewTask(int NewTask) {
        this.NewTask = NewTask;
    }

    public void setNewTaskLast(int NewTaskLast) {
        this.NewTaskLast = NewTaskLast;
    }

    public void setNewTaskLast2(int NewTaskLast2) {
        this.NewTaskLast2 = NewTaskLast2;
    }

    public void setNewTaskLast3(int NewTaskLast3) {
        this.NewTaskLast3 = NewTaskLast3;
    }

    public void setStatus(int Status) {
        this.Status = Status;
    }
}
