/*
 * Holds a single VIP offer made of a type, an expiry text, one integer amount, a tip and a flat
 * list of detail strings, with plain getters and setters.
 */
package com.valtevio.helpcat.bean;

import java.util.List;

public class Vip2Bean {

    private int VipType;
    private String VipTime;
    private int Money;
    private String Tip;
    /**
     * Vip2Subscriber reads entries 0 and 1 of this list, so the list needs at least two items when
     * that subscriber receives the bean.
     */
    private List<String> QYDetails;

    public int getVipType() {
        return VipType;
    }

    public String getVipTime() {
        return VipTime;
    }

    public int getMoney() {
        return Money;
    }

    public String getTip() {
        return Tip;
    }

    public List<String> getQYDetails() {
        return QYDetails;
    }

    public void setVipType(int VipType) {
        this.VipType = VipType;
    }

    public void setVipTime(String VipTime) {
        this.VipTime = VipTime;
    }

    public void setMoney(int Money) {
        this.Money = Money;
    }

    public void setTip(String Tip) {
        this.Tip = Tip;
    }

    public void setQYDetails(List<String> QYDetails) {
        this.QYDetails = QYDetails;
    }
}
