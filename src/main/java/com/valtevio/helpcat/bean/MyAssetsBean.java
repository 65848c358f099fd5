/*
 * Bundles a user's balance figures and withdrawal settings into one Serializable object, so the
 * whole set can pass through Java object serialization. Most settings come in pairs with the
 * suffixes 1 and 2: minimum amount, fee rate, auto amount, auto fee and descriptions. Every getter
 * returns the raw field with no default, so unset strings are null and unset numbers are 0.
 */
package com.valtevio.helpcat.bean;

import java.io.Serializable;

public class MyAssetsBean implements Serializable {
    /**
     * The balances FMoney, WMoney and CMoney are doubles, while the minimum and maximum limits
     * below are ints, so any comparison between them widens the int to double.
     */
    private double FMoney;
    private double WMoney;
    private int Credit;
    private double CMoney;
    private String WSDesc1;
    private String WSDesc2;
    private int MinWMoney1;//最小提现版块1
    private int MinWMoney2;//最小提现版块2
    private double TaxRate1;//手续费比例版块1
    private double TaxRate2;//手续费比例版块2
    /**
     * Only section 2 has this value; there is no NoTax1 counterpart.
     */
    private double NoTax2;//不用收税比例
    /**
     * AutoMoney1 and AutoMoney2 are ints paired with the AutoTax1 and AutoTax2 fee ratios,
     * following the same pattern as the MinWMoney and TaxRate pairs above.
     */
    private int AutoMoney1;
    private int AutoMoney2;
    private double AutoTax1;//手续费比例版块1
    private double AutoTax2;//手续费比例版块2
    private int UID;
    private int MinCMoney;//最小提现佣金
    private String WDesc1;
    private String WDesc2;
    /**
     * MaxAlipay and MaxWebChat are separate per-channel caps. Both read as 0 until set, which any
     * caller comparing an amount against them must account for.
     */
    private int MaxAlipay;//单笔提现上限
    private int MaxWebChat;//单笔提现上限

    public int getAutoMoney1() {
        return AutoMoney1;
    }

    public int getAutoMoney2() {
        return AutoMoney2;
    }

    public double getAutoTax1() {
        return AutoTax1;
    }

    public double getAutoTax2() {
        return AutoTax2;
    }

    public double getCMoney() {
        return CMoney;
    }

    public int getCredit() {
        return Credit;
    }

    public double getFMoney() {
        return FMoney;
    }

    public int getMaxAlipay() {
        return MaxAlipay;
    }

    public int getMaxWebChat() {
        return MaxWebChat;
    }

    public int getMinCMoney() {
        return MinCMoney;
    }

    public int getMinWMoney1() {
        return MinWMoney1;
    }

    public int getMinWMoney2() {
        return MinWMoney2;
    }

    public double getNoTax2() {
        return NoTax2;
    }

    public double getTaxRate1() {
        return TaxRate1;
    }

    public double getTaxRate2() {
        return TaxRate2;
    }

    public int getUID() {
        return UID;
    }

    public String getWDesc1() {
        return WDesc1;
    }

    public String getWDesc2() {
        return WDesc2;
    }

    public double getWMoney() {
        return WMoney;
    }

    public String getWSDesc1() {
        return WSDesc1;
    }

    public String getWSDesc2() {
        return WSDesc2;
    }

    /**
     * These setters omit "this." because the lowercase parameter names do not shadow the
     * capitalised fields. If a parameter were renamed to match its field exactly, the assignment
     * would write the parameter back to itself and leave the field unchanged.
     */
    public void setAutoMoney1(int autoMoney1) {
        AutoMoney1 = autoMoney1;
    }

    public void setAutoMoney2(int autoMoney2) {
        AutoMoney2 = autoMoney2;
    }

    public void setAutoTax1(double autoTax1) {
        AutoTax1 = autoTax1;
    }

    public void setAutoTax2(double autoTax2) {
        AutoTax2 = autoTax2;
    }

    public void setCMoney(double CMoney) {
        this.CMoney = CMoney;
    }

    public void setCredit(int credit) {
        Credit = credit;
    }

    public void setFMoney(double FMoney) {
        this.FMoney = FMoney;
    }

    public void setMaxAlipay(int maxAlipay) {
        MaxAlipay = maxAlipay;
    }

    public void setMaxWebChat(int maxWebChat) {
        MaxWebChat = maxWebChat;
    }

    public void setMinCMoney(int minCMoney) {
        MinCMoney = minCMoney;
    }

    public void setMinWMoney1(int minWMoney1) {
        MinWMoney1 = minWMoney1;
    }

    public void setMinWMoney2(int minWMoney2) {
        MinWMoney2 = minWMoney2;
    }

    public void setNoTax2(double noTax2) {
        NoTax2 = noTax2;
    }

    public void setTaxRate1(double taxRate1) {
        TaxRate1 = taxRate1;
    }

    public void setTaxRate2(double taxRate2) {
        TaxRate2 = taxRate2;
    }

    public void setUID(int uid) {
        UID = uid;
    }

    public void setWDesc1(String WDesc1) {
        this.WDesc1 = WDesc1;
    }

    public void setWDesc2(String WDesc2) {
        this.WDesc2 = WDesc2;
    }

    public void setWMoney(double WMoney) {
        this.WMoney = WMoney;
    }

    public void setWSDesc1(String WSDesc1) {
        this.WSDesc1 = WSDesc1;
    }

    public void setWSDesc2(String WSDesc2) {
        this.WSDesc2 = WSDesc2;
    }
}
