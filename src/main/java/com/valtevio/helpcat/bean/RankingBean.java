/*
 * Holds a ranking view: a time window given as BeginTime and EndTime strings, an integer RankRate,
 * a list of integer RankMoney amounts, a remark, the list of ranked users and a separate MyInvate
 * entry. MyInvate has the same RankUBean shape as the list items, so the same code can read both.
 */
package com.valtevio.helpcat.bean;

import java.util.List;

public class RankingBean {
    private String BeginTime;
    private String EndTime;
    private int RankRate;
    /**
     * A list of Integer, so unboxing a null element to int throws NullPointerException; the list
     * itself is null until set.
     */
    private List<Integer> RankMoney;
    private String Remark;
    private RankUBean MyInvate;
    private List<RankUBean> RankU;

    public String getBeginTime() {
        return BeginTime;
    }

    public String getEndTime() {
        return EndTime;
    }

    public RankUBean getMyInvate() {
        return MyInvate;
    }

    public List<Integer> getRankMoney() {
        return RankMoney;
    }

    public int getRankRate() {
        return RankRate;
    }

    public List<RankUBean> getRankU() {
        return RankU;
    }

    public String getRemark() {
        return Remark;
    }

    public void setBeginTime(String beginTime) {
        BeginTime = beginTime;
    }

    public void setEndTime(String endTime) {
        EndTime = endTime;
    }

    public void setMyInvate(RankUBean myInvate) {
        MyInvate = myInvate;
    }

    public void setRankMoney(List<Integer> rankMoney) {
        RankMoney = rankMoney;
    }

    public void setRankRate(int rankRate) {
        RankRate = rankRate;
    }

    public void setRankU(List<RankUBean> rankU) {
        RankU = rankU;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }

    public static class RankUBean {
        private String Header;
        /**
         * Money starts as "0" rather than null, so getMoney returns "0" for an entry whose money
         * was never set; setMoney(null) still stores null.
         */
        private String Money = "0";//	奖励
        private String NickName;//	昵称
        private int Nums;
        private int UID;//	id
        /**
         * Lowercase, unlike the other fields; its accessors are getRanking and setRanking.
         */
        private int ranking;//	排行

        public String getHeader() {
            return Header;
        }

        public String getMoney() {
            return Money;
        }

        public String getNickName() {
            return NickName;
        }

        public int getNums() {
            return Nums;
        }

        public int getRanking() {
            return ranking;
        }

        public int getUID() {
            return UID;
        }

        public void setHeader(String header) {
            Header = header;
        }

        public void setMoney(String money) {
            Money = money;
        }

        public void setNickName(String nickName) {
            NickName = nickName;
        }

        public void setNums(int nums) {
            Nums = nums;
        }

        public void setRanking(int ranking) {
            this.ranking = ranking;
        }

        public void setUID(int UID) {
            this.UID = UID;
        }
    }
}
