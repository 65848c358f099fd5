/*
 * Holds a page of reward records with a HasMore flag; each Reward carries a double amount, a title
 * and a time.
 */
package com.valtevio.helpcat.bean;

import java.util.ArrayList;
import java.util.List;

public class MyRewardBean {
    private boolean HasMore;
    private List<Reward> Record;

    /**
     * These accessors are named Logs but read and write the Record field. A null Record yields a
     * new empty ArrayList on every call, so items added to that list are not kept; call setLogs to
     * store a list.
     */
    public List<Reward> getLogs() {
        return Record == null? new ArrayList<>() : Record;
    }

    public boolean isHasMore() {
        return HasMore;
    }

    public void setHasMore(boolean hasMore) {
        HasMore = hasMore;
    }

    public void setLogs(List<Reward> logs) {
        Record = logs;
    }

    public static class Reward {
        private double Money;
        private String Title;
        private String OptTime;

        public double getMoney() {
            return Money;
        }

        public String getOptTime() {
            return OptTime == null? "" : OptTime;
        }

        public String getTitle() {
            return Title == null? "" : Title;
        }

        public void setMoney(double money) {
            Money = money;
        }

        public void setOptTime(String optTime) {
            OptTime = optTime;
        }

        public void setTitle(String title) {
            Title = title;
        }
    }
}
