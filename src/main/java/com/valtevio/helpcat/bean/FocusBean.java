/*
 * Holds per-user counts, credit and grade values, display strings, IDs and a focus flag. Every
 * value is stored and returned unchanged, and nothing here derives one field from another, so
 * Grade, GradeName and Credit agree only if whoever sets them keeps them consistent.
 */
package com.valtevio.helpcat.bean;

public class FocusBean {

    private int CJNums;//收藏记录数
    /**
     * Kept as a string, so it cannot be compared or summed as a number without parsing first.
     */
    private String CommentRate;//履约率（好评/总数）
    /**
     * Example per the grade ranges below: a Credit of 50 lies in 21–80, which is grade 2, but
     * setCredit does not update Grade.
     */
    private int Credit;//当前分数值
    private int CreditNext;//下一等级分值
    private int FansNums;//粉丝数
    private int FocusNums;//关注数
    /**
     * Stored as given; setGrade accepts any int, including 0 or values above 6.
     */
    private int Grade;//当前等级：1：1-20，2：21-80，3：81-200，4：201-400，5：401-800,6：801+
    private String GradeName;//等级名称：1米0,2米8,3米一枚,5米3,6撒米
    private String Header;//头像，ID时显示
    /**
     * Backs two getter pairs: isFocus and isIsFocus both read it, and setFocus and setIsFocus both
     * write it.
     */
    private boolean IsFocus;//是否已关注
    private int JDNums;//进队任务数
    private String OptTime;//操作时间
    private int TS2Nums;//系统任务中的版名数
    private int TSNums;//系统任务数
    private int TaskNums;//总任务数
    private int UID;//用户ID
    private int VerifyStatus;//认证状态：1：个人，2：商家，3：审核中，-1：未认证
    /**
     * An int with no range check, so setViper keeps values outside 1 to 5 unchanged.
     */
    private int Viper;//会员等级：1：普会，2：铜会，3：银会，4：金会，5：钻会，

    public int getCJNums() {
        return CJNums;
    }

    public String getCommentRate() {
        return CommentRate;
    }

    public int getCredit() {
        return Credit;
    }

    public int getCreditNext() {
        return CreditNext;
    }

    public int getFansNums() {
        return FansNums;
    }

    public int getFocusNums() {
        return FocusNums;
    }

    public int getGrade() {
        return Grade;
    }

    public String getGradeName() {
        return GradeName;
    }

    public String getHeader() {
        return Header;
    }

    public int getJDNums() {
        return JDNums;
    }

    public String getOptTime() {
        return OptTime;
    }

    public int getTS2Nums() {
        return TS2Nums;
    }

    public int getTSNums() {
        return TSNums;
    }

    public int getTaskNums() {
        return TaskNums;
    }

    public int getUID() {
        return UID;
    }

    public int getVerifyStatus() {
        return VerifyStatus;
    }

    public int getViper() {
        return Viper;
    }

    /**
     * Same result as isIsFocus; both read the single IsFocus field.
     */
    public boolean isFocus() {
        return IsFocus;
    }

    public boolean isIsFocus() {
        return IsFocus;
    }

    public void setCJNums(int CJNums) {
        this.CJNums = CJNums;
    }

    public void setCommentRate(String CommentRate) {
        this.CommentRate = CommentRate;
    }

    public void setCredit(int Credit) {
        this.Credit = Credit;
    }

    public void setCreditNext(int CreditNext) {
        this.CreditNext = CreditNext;
    }

    public void setFansNums(int FansNums) {
        this.FansNums = FansNums;
    }

    /**
     * Same effect as setIsFocus; both write the single IsFocus field.
     */
    public void setFocus(boolean focus) {
        IsFocus = focus;
    }

    public void setFocusNums(int FocusNums) {
        this.FocusNums = FocusNums;
    }

    public void setGrade(int Grade) {
        this.Grade = Grade;
    }

    public void setGradeName(String GradeName) {
        this.GradeName = GradeName;
    }

    public void setHeader(String Header) {
        this.Header = Header;
    }

    public void setIsFocus(boolean IsFocus) {
        this.IsFocus = IsFocus;
    }

    public void setJDNums(int JDNums) {
        this.JDNums = JDNums;
    }

    public void setOptTime(String OptTime) {
        this.OptTime = OptTime;
    }

    public void setTS2Nums(int TS2Nums) {
        this.TS2Nums = TS2Nums;
    }

    public void setTSNums(int TSNums) {
        this.TSNums = TSNums;
    }

    public void setTaskNums(int TaskNums) {
        this.TaskNums = TaskNums;
    }

    public void setUID(int UID) {
        this.UID = UID;
    }

    public void setVerifyStatus(int VerifyStatus) {
        this.VerifyStatus = VerifyStatus;
    }

    public void setViper(int Viper) {
        this.Viper = Viper;
    }
}
