/*
 * Holds one task's figures for a management list: identifiers, a status code, counters for total,
 * remaining, in-progress, passed, failed and complained-about entries, and a set of string values.
 * It is a plain record whose setters store values unchanged and whose getters return them, with no
 * logic tying one field to another. Numeric fields read 0 and String fields null until set. Only
 * getMLeftNums, getMSubPrice, getPName and getTypeName turn null or empty into ""; every other
 * String getter can return null, so callers binding text should check those.
 */
package com.valtevio.helpcat.bean;

import android.text.TextUtils;

/**
 * No field is derived from another, so nothing here keeps Leftnum, IngNum, PassNum and FailNum
 * consistent with TaskNum; each is whatever the last setter call stored.
 */
public class TaskManageViewBean {

    /**
     * 任务ID
     */
    private int TaskID;
    /**
     * 任务状态
     */
    private int Status;
    /**
     * 任务单价
     */
    private String UnitPrice;
    /**
     * 剩余次数
     */
    private int Leftnum;
    /**
     * 任务总次数
     */
    private int TaskNum;
    private String DLink;
    private int ExploreID;
    /**
     * 标题
     */
    private String Title;
    /**
     * 投诉数
     */
    private int ComplainNum;
    /**
     * 进行中数量
     */
    private int IngNum;
    private int TRedID;
    /**
     * 失败数量-接单
     */
    private int FailNum;
    private int PVNum;
    private int IsCredit;
    /**
     * Unlike the int Is* flags beside it, this one is a String, so it has to be compared as text
     * rather than against an int code.
     */
    private String IsRefresh;
    /**
     * 通过数量
     */
    private int PassNum;
    private int FastID;
    private int IsIndex;
    private int IsRepeat;
    /**
     * Held as text, like UnitPrice and Reward, so a caller must parse it before doing arithmetic;
     * nothing in this class converts it.
     */
    private String MSubPrice;
    private String PName;
    private String Viper;
    /**
     * 流量平台
     */
    private int TPlatform;
    private String SDesc;
    private String SImg;
    private String SLink;
    private String STitle;
    /**
     * 单价
     */
    private String Reward;
    /**
     * A String, kept apart from the int Leftnum, and nothing links the two values.
     */
    private String MLeftNums;
    private String TypeName;

    public int getComplainNum() {
        return ComplainNum;
    }

    public String getDLink() {
        return DLink;
    }

    public int getExploreID() {
        return ExploreID;
    }

    public int getFailNum() {
        return FailNum;
    }

    public int getFastID() {
        return FastID;
    }

    public int getIngNum() {
        return IngNum;
    }

    public int getIsCredit() {
        return IsCredit;
    }

    public int getIsIndex() {
        return IsIndex;
    }

    public String getIsRefresh() {
        return IsRefresh;
    }

    public int getIsRepeat() {
        return IsRepeat;
    }

    public int getLeftnum() {
        return Leftnum;
    }

    public String getMLeftNums() {
        // TextUtils.isEmpty is true for both null and "", so this getter never returns null. A
        // blank value such as " " is not empty and is returned as is.
        if (TextUtils.isEmpty(MLeftNums)){
            return "";
        }
        return MLeftNums;
    }

    public String getMSubPrice() {
        if (TextUtils.isEmpty(MSubPrice)){
            return "";
        }
        return MSubPrice;
    }

    public String getPName() {
        if (TextUtils.isEmpty(PName)){
            return "";
        }
        return PName;
    }

    public int getPVNum() {
        return PVNum;
    }

    public int getPassNum() {
        return PassNum;
    }

    /**
     * Returns the stored text unchanged and can be null, unlike the four getters that fall back to
     * "".
     */
    public String getReward() {
        return Reward;
    }

    public String getSDesc() {
        return SDesc;
    }

    public String getSImg() {
        return SImg;
    }

    public String getSLink() {
        return SLink;
    }

    public String getSTitle() {
        return STitle;
    }

    public int getStatus() {
        return Status;
    }

    public int getTPlatform() {
        return TPlatform;
    }

    public int getTRedID() {
        return TRedID;
    }

    public int getTaskID() {
        return TaskID;
    }

    public int getTaskNum() {
        return TaskNum;
    }

    public String getTitle() {
        return Title;
    }

    public String getTypeName() {
        if (TextUtils.isEmpty(TypeName)){
            return "";
        }
        return TypeName;
    }

    public String getUnitPrice() {
        return UnitPrice;
    }

    /**
     * Returns the raw field, so an unset value comes back as null.
     */
    public String getViper() {
        return Viper;
    }

    public void setComplainNum(int complainNum) {
        ComplainNum = complainNum;
    }

    public void setDLink(String DLink) {
        this.DLink = DLink;
    }

    public void setExploreID(int exploreID) {
        ExploreID = exploreID;
    }

    public void setFailNum(int failNum) {
        FailNum = failNum;
    }

    public void setFastID(int fastID) {
        FastID = fastID;
    }

    public void setIngNum(int ingNum) {
        IngNum = ingNum;
    }

    public void setIsCredit(int isCredit) {
        IsCredit = isCredit;
    }

    public void setIsIndex(int isIndex) {
        IsIndex = isIndex;
    }

    public void setIsRefresh(String isRefresh) {
        IsRefresh = isRefresh;
    }

    public void setIsRepeat(int isRepeat) {
        IsRepeat = isRepeat;
    }

    public void setLeftnum(int leftnum) {
        Leftnum = leftnum;
    }

    public void setMLeftNums(String MLeftNums) {
        this.MLeftNums = MLeftNums;
    }

    public void setMSubPrice(String MSubPrice) {
        this.MSubPrice = MSubPrice;
    }

    public void setPName(String PName) {
        this.PName = PName;
    }

    public void setPVNum(int PVNum) {
        this.PVNum = PVNum;
    }

    public void setPassNum(int passNum) {
        PassNum = passNum;
    }

    public void setReward(String reward) {
        Reward = reward;
    }

    public void setSDesc(String SDesc) {
        this.SDesc = SDesc;
    }

    public void setSImg(String SImg) {
        this.SImg = SImg;
    }

    public void setSLink(String SLink) {
        this.SLink = SLink;
    }

    public void setSTitle(String STitle) {
        this.STitle = STitle;
    }

    public void setStatus(int status) {
        Status = status;
    }

    public void setTPlatform(int TPlatform) {
        this.TPlatform = TPlatform;
    }

    public void setTRedID(int TRedID) {
        this.TRedID = TRedID;
    }

    public void setTaskID(int taskID) {
        TaskID = taskID;
    }

    public void setTaskNum(int taskNum) {
        TaskNum = taskNum;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public void setTypeName(String typeName) {
        TypeName = typeName;
    }

    public void setUnitPrice(String unitPrice) {
        UnitPrice = unitPrice;
    }

    public void setViper(String viper) {
        Viper = viper;
    }
}
