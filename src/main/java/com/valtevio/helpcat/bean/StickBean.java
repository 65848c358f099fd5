/*
 * Bundles a price text and a rule text with a list of task entries. The entries reuse
 * TaskBean.TasksBean, so that class's fields and getters define each entry.
 */
package com.valtevio.helpcat.bean;

import java.util.List;

public class StickBean {

    private String PriceTxt;
    private String RuleTxt;
    /**
     * Null until setBTask is called, and returned by reference.
     */
    private List<TaskBean.TasksBean> BTask;

    public List<TaskBean.TasksBean> getBTask() {
        return BTask;
    }

    public String getPriceTxt() {
        return PriceTxt;
    }

    public String getRuleTxt() {
        return RuleTxt;
    }

    public void setBTask(List<TaskBean.TasksBean> BTask) {
        this.BTask = BTask;
    }

    public void setPriceTxt(String PriceTxt) {
        this.PriceTxt = PriceTxt;
    }

    public void setRuleTxt(String RuleTxt) {
        this.RuleTxt = RuleTxt;
    }
}
