/*
 * Carries a VIP offer made of a type, an expiry text, a tip, two integer lists of amounts and a
 * nested list of detail strings. All of these are set and read as given, with no checks or null
 * handling.
 */
package com.valtevio.helpcat.bean;

import java.util.List;

public class Vip1Bean {

    private int VipType;
    private String VipTime;
    private String Tip;
    /**
     * FactMoney and Money are separate lists, and nothing here keeps their sizes equal.
     */
    private List<Integer> FactMoney;
    private List<Integer> Money;
    /**
     * Each inner list is one group of detail strings. The getter returns the stored list itself,
     * so changes made through it show up in the bean.
     */
    private List<List<String>> QYDetails;

    public int getVipType() {
        return VipType;
    }

    public String getVipTime() {
        return VipTime;
    }

    public String getTip() {
        return Tip;
    }

    public List<Integer> getFactMoney() {
        return FactMoney;
    }

    public List<Integer> getMoney() {
        return Money;
    }

    public List<List<String>> getQYDetails() {
        return QYDetails;
    }

    public void setVipType(int VipType) {
        this.VipType = VipType;
    }

    public void setVipTime(String VipTime) {
        this.VipTime = VipTime;
    }

    public void setTip(String Tip) {
        this.Tip = Tip;
    }

    public void setFactMoney(List<Integer> FactMoney) {
        this.FactMoney = FactMoney;
    }

    public void setMoney(List<Integer> Money) {
        this.Money = Money;
    }

    public void setQYDetails(List<List<String>> QYDetails) {
        this.QYDetails = QYDetails;
    }
}
