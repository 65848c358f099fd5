/*
 * Holds one audit item: status, reward, task and user IDs, title, header, report, submit and first
 * times, and an ordered list of steps. Each step implements MultiItemEntity from the adapter
 * library. A multi-type list adapter therefore asks each step's getItemType for its view type, and
 * that value comes only from setType. Gson maps the step's Title key onto the field TitleX.
 */
package com.valtevio.helpcat.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TaskAuditBean {

    private int Status;
    private String Reward;
    private int TaskID;
    private int UID;
    private String Title;
    private String Header;
    private String ReportTime;
    private String SubmitTime;
    private List<StepsBean> Steps;
    private String FirstTime;

    public String getFirstTime() {
        return FirstTime;
    }

    public String getHeader() {
        return Header;
    }

    public String getReportTime() {
        return ReportTime;
    }

    public String getReward() {
        // A null reward reads as an empty string. The other String getters in this class return
        // null when their field is unset.
        return Reward == null ? "" : Reward;
    }

    public int getStatus() {
        return Status;
    }

    public List<StepsBean> getSteps() {
        return Steps;
    }

    public String getSubmitTime() {
        return SubmitTime;
    }

    public int getTaskID() {
        return TaskID;
    }

    public String getTitle() {
        return Title;
    }

    public int getUID() {
        return UID;
    }

    public void setFirstTime(String firstTime) {
        FirstTime = firstTime;
    }

    public void setHeader(String header) {
        Header = header;
    }

    public void setReportTime(String reportTime) {
        ReportTime = reportTime;
    }

    public void setReward(String reward) {
        Reward = reward;
    }

    public void setStatus(int status) {
        Status = status;
    }

    public void setSteps(List<StepsBean> steps) {
        Steps = steps;
    }

    public void setSubmitTime(String submitTime) {
        SubmitTime = submitTime;
    }

    public void setTaskID(int taskID) {
        TaskID = taskID;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public void setUID(int UID) {
        this.UID = UID;
    }

    public static class StepsBean implements MultiItemEntity {

        private String SType;
        private String Content;
        /**
         * Gson reads and writes this field under the key Title rather than TitleX. Renaming the
         * field keeps the mapping, but changing the annotation's value breaks it.
         */
        @SerializedName("Title")
        private String TitleX;

        /**
         * Has no getter of its own, and nothing in this class derives it from SType or the other
         * fields. It stays 0 until setType runs, and getItemType then returns that value.
         */
        private int type;

        public String getContent() {
            return Content;
        }

        @Override
        public int getItemType() {
            return type;
        }

        public String getSType() {
            return SType;
        }

        public String getTitleX() {
            return TitleX;
        }

        public void setContent(String Content) {
            this.Content = Content;
        }

        public void setSType(String SType) {
            this.SType = SType;
        }

        public void setTitleX(String TitleX) {
            this.TitleX = TitleX;
        }

        public void setType(int type) {
            this.type = type;
        }
    }

}
