/*
 * Holds the detail view of one task: identifiers (UID, TaskID, ExploreID, TaskType), text fields
 * (title, description, links, nickname, grade name), the counts LeftNums and LimitNums, a reward
 * amount, and image and header strings. The accessors come first and the field declarations sit at
 * the end of the class, an order Java allows. Only getOrginLink substitutes a default, so every
 * other String getter can return null.
 */
package com.valtevio.helpcat.bean;

public class ReadDetailBean {
    /**
     *
     UID : 用户编号 //也为shareID
     TaskType : 类型, 1普通, 2赚钱, 3助力
     TaskID : 任务编号
     ExploreID : 浏览编号
     Title : 标题
     Desc : 描述
     OrginLink : 加密处理过的原始链接
     ShareLink : 分享链接
     LeftNums : 剩余次数
     LimitNums : 总共领取的次数
     OptTime : 发布日期
     Header : 用户头像
     NickName : 昵称
     GradeName : 发布者等级
     Reward : 奖励
     ShareImg : 分享图标
     */

    public String getDesc() {
        return Desc;
    }

    public int getExploreID() {
        return ExploreID;
    }

    public String getGradeName() {
        return GradeName;
    }

    public String getHeader() {
        return Header;
    }

    public int getLeftNums() {
        return LeftNums;
    }

    public int getLimitNums() {
        return LimitNums;
    }

    public String getNickName() {
        return NickName;
    }

    public String getOptTime() {
        return OptTime;
    }

    /**
     * Returns "" instead of null, so callers need no null check; an empty result covers both an
     * unset link and one set to "".
     */
    public String getOrginLink() {
        return OrginLink == null ? "" : OrginLink;
    }

    /**
     * Reward is a double, so reading it before setReward gives 0.0.
     */
    public double getReward() {
        return Reward;
    }

    public String getShareImg() {
        return ShareImg;
    }

    public String getShareLink() {
        return ShareLink;
    }

    public int getTaskID() {
        return TaskID;
    }

    public int getTaskType() {
        return TaskType;
    }

    public String getTitle() {
        return Title;
    }

    public int getUID() {
        return UID;
    }

    public void setDesc(String Desc) {
        this.Desc = Desc;
    }

    public void setExploreID(int ExploreID) {
        this.ExploreID = ExploreID;
    }

    public void setGradeName(String GradeName) {
        this.GradeName = GradeName;
    }

    public void setHeader(String Header) {
        this.Header = Header;
    }

    public void setLeftNums(int LeftNums) {
        this.LeftNums = LeftNums;
    }

    public void setLimitNums(int LimitNums) {
        this.LimitNums = LimitNums;
    }

    public void setNickName(String NickName) {
        this.NickName = NickName;
    }

    public void setOptTime(String OptTime) {
        this.OptTime = OptTime;
    }

    public void setOrginLink(String OrginLink) {
        this.OrginLink = OrginLink;
    }

    public void setReward(double Reward) {
        this.Reward = Reward;
    }

    public void setShareImg(String ShareImg) {
        this.ShareImg = ShareImg;
    }

    public void setShareLink(String ShareLink) {
        this.ShareLink = ShareLink;
    }

    public void setTaskID(int TaskID) {
        this.TaskID = TaskID;
    }

    public void setTaskType(int TaskType) {
        this.TaskType = TaskType;
    }

    public void setTitle(String Title) {
        this.Title = Title;
    }

    public void setUID(int UID) {
        this.UID = UID;
    }

    /**
     * Field order here does not affect behaviour; within this class each field is read only by its
     * getter and written only by its setter.
     */
    private int UID;
    private int TaskType;
    private int TaskID;
    private int ExploreID;
    private String Title;
    private String Desc;
    private String OrginLink;
    private String ShareLink;
    /**
     * LeftNums and LimitNums are separate ints with no check tying them together, so nothing keeps
     * LeftNums at or below LimitNums.
     */
    private int LeftNums;
    private int LimitNums;
    private String OptTime;
    private String Header;
    private String NickName;
    private String GradeName;
    private double Reward;
    private String ShareImg;
}
