/*
 * Holds one user's profile, balances, verification and contact fields as a plain mutable data
 * holder, with no logic that links one field to another. Each field is read and written through
 * its own getter and setter. The getters for VipTime, UEncy, WName and StatusDesc return "" in
 * place of null, so callers can put them straight into text. The other string getters can return
 * null. The web-chat flag has two getter names and two setter names, and all four use the same
 * field.
 */
package com.valtevio.helpcat.bean;

public class UserInfoBean {

    private String LoginName;
    private String VipTime;
    private double CMoney;
    private int Viper;
    private String GradeName;
    private String Header;
    private int UID;
    private String NickName;
    private String UEncy;
    private int Credit;
    private int CreditNext;
    private double WMoney;
    private double FMoney;
    private double TotalMoney;
    private String QQ;
    private String WName;
    private String Alipay;
    private int IsTemplate;
    private int VerifyStatus;
    private String StatusDesc;
    private String TrueName;
    private String Mobile;
    private String IDCard;
    private int Status;
    /**
     * Starts at 1, so a bean whose setMobileValid is never called still reports 1 from
     * isMobileValid().
     */
    private int IsMobileValid=1;
    private boolean IsWebChat;
    private int IsComplain;
    private int NewsNum;
    private String QrUrl;

    /**
     * Reads the same IsWebChat field as isIsWebChat(); the two methods differ only in name.
     */
    public boolean isWebChat() {
        return IsWebChat;
    }

    public String getLoginName() {
        return LoginName;
    }

    public String getVipTime() {
        // Null becomes "", so an unset time shows as blank. Without this, string concatenation
        // would print the word "null".
        return VipTime==null?"":VipTime;
    }

    public double getCMoney() {
        return CMoney;
    }

    public int getViper() {
        return Viper;
    }

    public String getGradeName() {
        return GradeName;
    }

    public String getHeader() {
        return Header;
    }

    public int getUID() {
        return UID;
    }

    public String getNickName() {
        return NickName;
    }

    public String getUEncy() {
        // Null also becomes "" here, so callers cannot tell an empty value from a missing one.
        return UEncy==null?"":UEncy;
    }

    public int getCredit() {
        return Credit;
    }

    public int getCreditNext() {
        return CreditNext;
    }

    public double getWMoney() {
        return WMoney;
    }

    public double getFMoney() {
        return FMoney;
    }

    /**
     * Stored exactly as given; nothing here computes it from CMoney, WMoney or FMoney.
     */
    public double getTotalMoney() {
        return TotalMoney;
    }

    public String getQQ() {
        return QQ;
    }

    public String getWName() {
        // Same null-to-"" rule as getVipTime, so a missing name shows as blank text.
        return WName==null?"":WName;
    }

    public String getAlipay() {
        return Alipay;
    }

    public int getIsTemplate() {
        return IsTemplate;
    }

    public int getVerifyStatus() {
        return VerifyStatus;
    }

    public String getStatusDesc() {
        // Same null-to-"" rule; a status description that was never set reads as "".
        return StatusDesc==null?"":StatusDesc;
    }

    public String getTrueName() {
        return TrueName;
    }

    public String getMobile() {
        return Mobile;
    }



    public String getIDCard() {
        return IDCard;
    }

    public int getStatus() {
        return Status;
    }

    public int getIsComplain() {
        return IsComplain;
    }

    public int getNewsNum() {
        return NewsNum;
    }

    public String getQrUrl() {
        return QrUrl;
    }

    /**
     * Alias of isWebChat(); both return IsWebChat.
     */
    public boolean isIsWebChat() {
        return IsWebChat;
    }

    /**
     * setWebChat and setIsWebChat both write IsWebChat, so whichever is called last decides the
     * value.
     */
    public void setWebChat(boolean webChat) {
        IsWebChat = webChat;
    }

    public void setIsWebChat(boolean isWebChat) {
        IsWebChat = isWebChat;
    }

    /**
     * Returns the int flag rather than a boolean; it defaults to 1 and is written by
     * setMobileValid.
     */
    public int isMobileValid() {
        return IsMobileValid;
    }


    public void setLoginName(String LoginName) {
        this.LoginName = LoginName;
    }

    public void setVipTime(String VipTime) {
        this.VipTime = VipTime;
    }

    public void setCMoney(double CMoney) {
        this.CMoney = CMoney;
    }

    public void setViper(int Viper) {
        this.Viper = Viper;
    }

    public void setGradeName(String GradeName) {
        this.GradeName = GradeName;
    }

    public void setHeader(String Header) {
        this.Header = Header;
    }

    public void setUID(int UID) {
        this.UID = UID;
    }

    public void setNickName(String NickName) {
        this.NickName = NickName;
    }

    public void setUEncy(String UEncy) {
        this.UEncy = UEncy;
    }

    public void setCredit(int Credit) {
        this.Credit = Credit;
    }

    public void setCreditNext(int CreditNext) {
        this.CreditNext = CreditNext;
    }

    public void setWMoney(double WMoney) {
        this.WMoney = WMoney;
    }

    public void setFMoney(double FMoney) {
        this.FMoney = FMoney;
    }

    public void setTotalMoney(double TotalMoney) {
        this.TotalMoney = TotalMoney;
    }

    public void setQQ(String QQ) {
        this.QQ = QQ;
    }

    public void setWName(String WName) {
        this.WName = WName;
    }

    public void setAlipay(String Alipay) {
        this.Alipay = Alipay;
    }

    public void setIsTemplate(int IsTemplate) {
        this.IsTemplate = IsTemplate;
    }

    public void setVerifyStatus(int VerifyStatus) {
        this.VerifyStatus = VerifyStatus;
    }

    public void setStatusDesc(String StatusDesc) {
        this.StatusDesc = StatusDesc;
    }

    public void setTrueName(String TrueName) {
        this.TrueName = TrueName;
    }

    public void setMobile(String Mobile) {
        this.Mobile = Mobile;
    }

    /**
     * Writes the same field that isMobileValid() reads; the method name drops the "Is" that the
     * field name has.
     */
    public void setMobileValid(int IsMobileValid) {
        this.IsMobileValid = IsMobileValid;
    }

    public void setIDCard(String IDCard) {
        this.IDCard = IDCard;
    }

    public void setStatus(int Status) {
        this.Status = Status;
    }

    public void setIsComplain(int isComplain) {
        IsComplain = isComplain;
    }

    public void setNewsNum(int newsNum) {
        NewsNum = newsNum;
    }

    public void setQrUrl(String qrUrl) {
        QrUrl = qrUrl;
    }
}
