/*
 * Holds a task being posted or edited, with its settings, amounts and an ordered list of steps,
 * and lets the whole object move between Android components as a Parcelable. writeToParcel and the
 * Parcel constructor handle the task fields in one fixed order and finish with the step list. The
 * list is written with writeTypedList and rebuilt through StepsBean.CREATOR. StepsBean also acts
 * as a multi-item list entry, and its view type comes from a type field that the caller sets.
 */
package com.valtevio.helpcat.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * Follows the Parcelable contract: a public static CREATOR that calls the Parcel constructor. An
 * instance built with the no-argument constructor starts with zero amounts and null strings and
 * Steps.
 */
public class TaskPostBean implements Parcelable {

    private int TypeID;
    private int TaskID;

    private String PName;
    private String Title;
    private String Desc;

    private int IsRepeat;
    private int SubLimit;
    private int AuditLimit;
    /**
     * Credit and Reward travel with writeDouble/readDouble, so their exact double bits survive the
     * round trip.
     */
    private double Credit;
    private double Reward;
    private int Nums;
    private int Status;

    /**
     * Written to the parcel, so it keeps its value after unparcelling.
     */
    private double SeviceRate;

    private List<StepsBean> Steps;

    /**
     * Needed because declaring the Parcel constructor removes Java's implicit default constructor,
     * and code that builds an empty bean relies on this one.
     */
    public TaskPostBean() {
    }

    public int getAuditLimit() {
        return AuditLimit;
    }

    public double getCredit() {
        return Credit;
    }

    public String getDesc() {
        return Desc;
    }

    public int getIsRepeat() {
        return IsRepeat;
    }

    public int getNums() {
        return Nums;
    }

    public String getPName() {
        return PName;
    }

    public double getReward() {
        return Reward;
    }

    public double getSeviceRate() {
        return SeviceRate;
    }

    public int getStatus() {
        return Status;
    }

    public List<StepsBean> getSteps() {
        return Steps;
    }

    public int getSubLimit() {
        return SubLimit;
    }

    public int getTPlatform() {
        return TPlatform;
    }

    public int getTaskID() {
        return TaskID;
    }

    public String getTitle() {
        return Title;
    }

    public int getTypeID() {
        return TypeID;
    }

    public void setAuditLimit(int AuditLimit) {
        this.AuditLimit = AuditLimit;
    }

    public void setCredit(double Credit) {
        this.Credit = Credit;
    }

    public void setDesc(String Desc) {
        this.Desc = Desc;
    }

    public void setIsRepeat(int IsRepeat) {
        this.IsRepeat = IsRepeat;
    }

    public void setNums(int Nums) {
        this.Nums = Nums;
    }

    public void setPName(String PName) {
        this.PName = PName;
    }

    public void setReward(double Reward) {
        this.Reward = Reward;
    }

    public void setSeviceRate(double SeviceRate) {
        this.SeviceRate = SeviceRate;
    }

    public void setStatus(int Status) {
        this.Status = Status;
    }

    public void setSteps(List<StepsBean> Steps) {
        this.Steps = Steps;
    }

    public void setSubLimit(int SubLimit) {
        this.SubLimit = SubLimit;
    }

    public void setTPlatform(int TPlatform) {
        this.TPlatform = TPlatform;
    }

    public void setTaskID(int TaskID) {
        this.TaskID = TaskID;
    }

    public void setTitle(String Title) {
        this.Title = Title;
    }

    public void setTypeID(int TypeID) {
        this.TypeID = TypeID;
    }


    /**
     * Declared here and written in writeToParcel, so it keeps its value after a round trip
     * through a Parcel.
     */
    private int TPlatform;


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The field order here is the wire format. The constructor below must read the same types
        // in the same sequence, so a new field has to be added at the same position in both.
        dest.writeInt(this.TypeID);
        dest.writeInt(this.TaskID);
        dest.writeString(this.PName);
        dest.writeString(this.Title);
        dest.writeString(this.Desc);
        dest.writeInt(this.IsRepeat);
        dest.writeInt(this.SubLimit);
        dest.writeInt(this.AuditLimit);
        dest.writeDouble(this.Credit);
        dest.writeDouble(this.Reward);
        dest.writeInt(this.Nums);
        dest.writeInt(this.Status);
        dest.writeDouble(this.SeviceRate);
        dest.writeInt(this.TPlatform);
        // writeTypedList writes the element count and then calls each step's writeToParcel. A null
        // list is written as -1, which createTypedArrayList reads back as null.
        dest.writeTypedList(this.Steps);
    }

    /**
     * Mirrors writeToParcel step by step. If Credit and Reward were swapped in only one of the two
     * methods, a task posted with credit 2.0 and reward 5.0 would come back with credit 5.0 and
     * reward 2.0, and nothing would report an error.
     */
    protected TaskPostBean(Parcel in) {
        this.TypeID = in.readInt();
        this.TaskID = in.readInt();
        this.PName = in.readString();
        this.Title = in.readString();
        this.Desc = in.readString();
        this.IsRepeat = in.readInt();
        this.SubLimit = in.readInt();
        this.AuditLimit = in.readInt();
        this.Credit = in.readDouble();
        this.Reward = in.readDouble();
        this.Nums = in.readInt();
        this.Status = in.readInt();
        this.SeviceRate = in.readDouble();
        this.TPlatform = in.readInt();
        // Uses the nested CREATOR to rebuild each step, so the step list is read only after every
        // scalar field has been consumed.
        this.Steps = in.createTypedArrayList(StepsBean.CREATOR);
    }

    public static final Creator<TaskPostBean> CREATOR = new Creator<TaskPostBean>() {
        @Override
        public TaskPostBean createFromParcel(Parcel source) {
            return new TaskPostBean(source);
        }

        @Override
        public TaskPostBean[] newArray(int size) {
            return new TaskPostBean[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 because nothing written holds a file descriptor.
        return 0;
    }

    /**
     * One step of the task. It is parcelled as an element of the outer Steps list and also shown
     * as an item of a multi-type list.
     */
    public static class StepsBean implements Parcelable, MultiItemEntity {

        private String StepID;
        private String SType;
        private String Title;
        private String ImgUrl;
        private String ImgPath;
        private String SData;
        private String Content;
        private String Pic;
        private int FK_TaskID;

        public StepsBean() {
        }

        /**
         * Returns the same static CREATOR instance each time; it builds nothing new.
         */
        public static Creator<StepsBean> getCREATOR() {
            return CREATOR;
        }

        public String getContent() {
            return Content;
        }

        public int getFK_TaskID() {
            return FK_TaskID;
        }

        public String getImgPath() {
            // Returns "" instead of null or empty so path checks and string work need no null
            // guard; StepID gets the same treatment below.
            if (TextUtils.isEmpty(ImgPath)){
                return "";
            }
            return ImgPath;
        }

        public String getImgUrl() {
            return ImgUrl;
        }

        @Override
        public int getItemType() {
            // Returns the caller-set type. That field defaults to 0, so every step shares view
            // type 0 until setType is called.
            return type;
        }

        public String getPic() {
            return Pic;
        }

        public String getSData() {
            return SData;
        }

        public String getSType() {
            return SType;
        }

        public String getStepID() {
            if (TextUtils.isEmpty(StepID)){
                return "";
            }
            return StepID;
        }

        public String getTitle() {
            return Title;
        }

        private int type;

        public int getType() {
            return type;
        }

        public void setContent(String content) {
            Content = content;
        }

        public void setFK_TaskID(int FK_TaskID) {
            this.FK_TaskID = FK_TaskID;
        }

        public void setImgPath(String imgPath) {
            ImgPath = imgPath;
        }

        public void setImgUrl(String imgUrl) {
            ImgUrl = imgUrl;
        }

        public void setPic(String pic) {
            Pic = pic;
        }

        public void setSData(String SData) {
            this.SData = SData;
        }

        public void setSType(String SType) {
            this.SType = SType;
        }

        public void setStepID(String stepID) {
            StepID = stepID;
        }

        public void setTitle(String title) {
            Title = title;
        }

        public void setType(int type) {
            this.type = type;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Defines the step's wire order, which the constructor below reads back field by
            // field. Any change has to be made in both places in the same sequence.
            dest.writeString(this.StepID);
            dest.writeString(this.SType);
            dest.writeString(this.Title);
            dest.writeString(this.ImgUrl);
            dest.writeString(this.ImgPath);
            dest.writeString(this.SData);
        }

        /**
         * Reads the same Strings in the order writeToParcel wrote them; an out-of-step read would
         * put one field's text into another.
         */
        protected StepsBean(Parcel in) {
            this.StepID = in.readString();
            this.SType = in.readString();
            this.Title = in.readString();
            this.ImgUrl = in.readString();
            this.ImgPath = in.readString();
            this.SData = in.readString();
        }

        public static final Creator<StepsBean> CREATOR = new Creator<StepsBean>() {
            @Override
            public StepsBean createFromParcel(Parcel source) {
                return new StepsBean(source);
            }

            @Override
            public StepsBean[] newArray(int size) {
                return new StepsBean[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }
    }
}
