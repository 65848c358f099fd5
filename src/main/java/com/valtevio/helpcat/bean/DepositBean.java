/*
 * Holds an int amount, an int payment type code and a remark string, each stored and returned
 * unchanged; as an int, FMoney carries no fractional part.
 */
package com.valtevio.helpcat.bean;

public class DepositBean {

    //充值金额
    private int FMoney;
    //充值方式（1=微信，2=支付宝，3=易支付，4=简单支付）
    private int FType;
    //备注
    private String Remark;

    public int getFMoney() {
        return FMoney;
    }

    public int getFType() {
        return FType;
    }

    public String getRemark() {
        return Remark;
    }

    public void setFMoney(int FMoney) {
        this.FMoney = FMoney;
    }

    public void setFType(int FType) {
        this.FType = FType;
    }

    public void setRemark(String Remark) {
        this.Remark = Remark;
    }
}
