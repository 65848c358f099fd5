/*
 * Pairs a tips string with a list of TaskBean.TasksBean entries. Both are returned as stored and
 * may be null.
 */
package com.valtevio.helpcat.bean;

import java.util.List;

public class StickManageBean {

    private String ShowTips;
    private List<TaskBean.TasksBean> BTask;

    public List<TaskBean.TasksBean> getBTask() {
        return BTask;
    }

    public String getShowTips() {
        return ShowTips;
    }

    public void setBTask(List<TaskBean.TasksBean> BTask) {
        this.BTask = BTask;
    }

    public void setShowTips(String ShowTips) {
        this.ShowTips = ShowTips;
    }
}
