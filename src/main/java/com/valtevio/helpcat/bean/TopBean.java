/*
 * Holds a task's id, title and reward as a plain record with getters and setters; Title stays null
 * and the numbers 0 until set, and Reward is a double.
 */
package com.valtevio.helpcat.bean;

public class TopBean {

    private double Reward;
    private int TaskID;
    private String Title;

    public double getReward() {
        return Reward;
    }

    public void setReward(double Reward) {
        this.Reward = Reward;
    }

    public int getTaskID() {
        return TaskID;
    }

    public void setTaskID(int TaskID) {
        this.TaskID = TaskID;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String Title) {
        this.Title = Title;
    }
}
