/*
 * Holds a task's preview: an InfoBean with the task's settings, amounts, counters, flags and
 * poster details, and a list of StepsBean entries describing its steps. All three classes are
 * Serializable and both nested types are static, so each can be serialized without an outer
 * instance. Many String getters turn null or empty into "" so text can be bound directly. Numeric
 * fields read 0 when unset.
 */
package com.valtevio.helpcat.bean;

import android.text.TextUtils;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.List;

/**
 * 任务预览
 */
public class TaskViewBean implements Serializable {
    /**
     * Null until set, and getInfo then returns null, so callers must check it before reading any
     * task detail.
     */
    private InfoBean Info;
    private List<StepsBean> Steps;

    public InfoBean getInfo() {
        return Info;
    }

    public void setInfo(InfoBean info) {
        Info = info;
    }

    public List<StepsBean> getSteps() {
        return Steps;
    }

    public void setSteps(List<StepsBean> steps) {
        Steps = steps;
    }

    /**
     * A flat record, with no field computed from another: LeftNums, CheckNums and Nums are stored
     * as given and nothing checks them against each other.
     */
    public static class  InfoBean implements Serializable {
        private String Desc;
        private int ExploreID;
        private String Header;
        /**
         * 是否收藏
         */
        private int IsCollect;
        private int IsLow;
        private int IsRed;
        private int IsRepeat;
        private String OptTime;
        /**
         * ServiceFee, VipInr, Credit and Reward are binary doubles, so they can show drift such as
         * 0.30000000000000004 unless formatted before display.
         */
        private double ServiceFee;
        private int Status;
        private int TimeRead;
        private int TPlatform;
        private int Viper;
        private String PName;
        private String RDesc;
        private String Title;
        private double VipInr;
        private int TaskID;
        private int SubmitHour;
        private int CheckHour;
        private int ChkType;
        private int TUID;
        private double Credit;
        private double Reward;
        private int TypeID;

        private int IsTemplate;

        //任务所剩次数
        private int LeftNums;
        private int CheckNums;
        private int Nums;
        /**
         * A String here even though TUID is an int, and getUID returns "" when it is unset.
         */
        private String UID;
        //子类型名称
        private String TypeName;
        private int VerifyStatus;
        private int Grade;


        public int getGrade() {
            return Grade;
        }
        public void setGrade(int grade) {
            Grade = grade;
        }

        public int getCheckHour() {
            return CheckHour;
        }
        public void setCheckHour(int checkHour) {
            CheckHour = checkHour;
        }

        public int getCheckNums() {
            return CheckNums;
        }
        public void setCheckNums(int checkNums) {
            CheckNums = checkNums;
        }

        public int getChkType() {
            return ChkType;
        }
        public void setChkType(int chkType) {
            ChkType = chkType;
        }

        public double getCredit() {
            return Credit;
        }
        public void setCredit(double credit) {
            Credit = credit;
        }

        public String getDesc() {
            // TextUtils.isEmpty covers both null and "", so getDesc never returns null. Blank text
            // such as " " is passed through.
            if (TextUtils.isEmpty(Desc)){
                return "";
            }
            return Desc;
        }
        public void setDesc(String desc) {
            Desc = desc;
        }

        public int getExploreID() {
            return ExploreID;
        }
        public void setExploreID(int exploreID) {
            ExploreID = exploreID;
        }

        public String getHeader() {
            if (TextUtils.isEmpty(Header)){
                return "";
            }
            return Header;
        }
        public void setHeader(String header) {
            Header = header;
        }

        public int getIsCollect() {
            return IsCollect;
        }

        public void setIsCollect(int isCollect) {
            IsCollect = isCollect;
        }

        public int getIsLow() {
            return IsLow;
        }
        public void setIsLow(int isLow) {
            IsLow = isLow;
        }

        public int getIsRed() {
            return IsRed;
        }
        public void setIsRed(int isRed) {
            IsRed = isRed;
        }

        public int getIsRepeat() {
            return IsRepeat;
        }
        public void setIsRepeat(int isRepeat) {
            IsRepeat = isRepeat;
        }

        public int getIsTemplate() {
            return IsTemplate;
        }
        public void setIsTemplate(int isTemplate) {
            IsTemplate = isTemplate;
        }

        public int getLeftNums() {
            return LeftNums;
        }
        public void setLeftNums(int leftNums) {
            LeftNums = leftNums;
        }
        public int getNums() {
            return Nums;
        }
        public void setNums(int nums) {
            Nums = nums;
        }
        public String getOptTime() {
            // The time stays as an unparsed String; this getter only replaces null or empty with
            // "".
            if (TextUtils.isEmpty(OptTime)) {
                return "";
            }
            return OptTime;
        }

        public void setOptTime(String optTime) {
            OptTime = optTime;
        }

        public String getPName() {
            if (TextUtils.isEmpty(PName)) {
                return "";
            }
            return PName;
        }

        public void setPName(String PName) {
            this.PName = PName;
        }

        public String getRDesc() {
            return RDesc;
        }
        public void setRDesc(String RDesc) {
            this.RDesc = RDesc;
        }
        public double getReward() {
            return Reward;
        }
        public void setReward(double reward) {
            Reward = reward;
        } public double getServiceFee() {
            return ServiceFee;
        }

        public void setServiceFee(double serviceFee) {
            ServiceFee = serviceFee;
        }

        public int getStatus() {
            return Status;
        }
        public void setStatus(int status) {
            Status = status;
        }

        public int getSubmitHour() {
            return SubmitHour;
        }

        public void setSubmitHour(int submitHour) {
            SubmitHour = submitHour;
        }

        public int getTPlatform() {
            return TPlatform;
        }

        public void setTPlatform(int TPlatform) {
            this.TPlatform = TPlatform;
        }

        /**
         * Reads TStatus, a field separate from Status and declared at the end of the class; Java
         * allows the use before the declaration.
         */
        public int getTStatus() {
            return TStatus;
        }

        public void setTStatus(int TStatus) {
            this.TStatus = TStatus;
        }

        public int getTUID() {
            return TUID;
        }
        public void setTUID(int TUID) {
            this.TUID = TUID;
        }

        public int getTaskID() {
            return TaskID;
        }
        public void setTaskID(int taskID) {
            TaskID = taskID;
        }

        public int getTimeRead() {
            return TimeRead;
        }

        public void setTimeRead(int timeRead) {
            TimeRead = timeRead;
        }

        public String getTitle() {
            if (TextUtils.isEmpty(Title)) {
                return "";
            }
            return Title;
        }
        public void setTitle(String title) {
            Title = title;
        }

        public int getTypeID() {
            return TypeID;
        }
        public void setTypeID(int typeID) {
            TypeID = typeID;
        }   public String getUID() {
            if (TextUtils.isEmpty(UID)) {
                return "";
            }
            return UID;
        }

        public void setUID(String UID) {
            this.UID = UID;
        }
        public String getTypeName() {
            if (TextUtils.isEmpty(TypeName)) {
                return "";
            }
            return TypeName;
        }

        public void setTypeName(String typeName) {
            TypeName = typeName;
        }
        public int getVerifyStatus() {
            return VerifyStatus;
        }

        public void setVerifyStatus(int verifyStatus) {
            VerifyStatus = verifyStatus;
        }
        public int getViper() {
            return Viper;
        }
        public void setViper(int viper) {
            Viper = viper;
        }
        public double getVipInr() {
            return VipInr;
        }

        public void setVipInr(double vipInr) {
            VipInr = vipInr;
        }



        private int TStatus;
    }

    /**
     * Unlike TaskPostBean.StepsBean, StepID is an int here. Moving a step between the two types
     * needs a conversion, for example 12 to "12", and the reverse needs a parse that fails on
     * non-numeric text.
     */
    public static class StepsBean implements MultiItemEntity, Serializable {

        private String Content;
        private int FK_TaskID;
        private String Pic;
        private String SType;
        private int StepID;
        private String Title;
        private String ImgUrl;
        private String SData;

        public String getSData() {
            return SData;
        }

        public void setSData(String SData) {
            this.SData = SData;
        }

        public String getContent() {
            // Returns "" for null or empty content, as getImgUrl below does, while getPic,
            // getSType, getTitle and getSData can return null.
            if (TextUtils.isEmpty(Content)){
                return "";
            }
            return Content;
        }

        public void setContent(String Content) {
            this.Content = Content;
        }

        public int getFK_TaskID() {
            return FK_TaskID;
        }

        public void setFK_TaskID(int FK_TaskID) {
            this.FK_TaskID = FK_TaskID;
        }

        public String getPic() {
            return Pic;
        }

        public void setPic(String Pic) {
            this.Pic = Pic;
        }

        public String getSType() {
            return SType;
        }

        public void setSType(String SType) {
            this.SType = SType;
        }

        public int getStepID() {
            return StepID;
        }

        public void setStepID(int StepID) {
            this.StepID = StepID;
        }

        public String getTitle() {
            return Title;
        }

        public void setTitle(String Title) {
            this.Title = Title;
        }

        public String getImgUrl() {
            if (TextUtils.isEmpty(ImgUrl)) {
                return "";
            }
            return ImgUrl;
        }

        public void setImgUrl(String ImgUrl) {
            this.ImgUrl = ImgUrl;
        }

        /**
         * Kept only to pick the view type and defaults to 0, so steps all share one view type
         * until setType is called.
         */
        private int type;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }


        @Override
        public int getItemType() {
            // Returns the same value as getType.
            return type;
        }
    }


}
