/*
 * Holds one page of credit log entries together with a LastID cursor and a HasMore flag. Each
 * LogsBean entry pairs a money text and an integer money type with a time and a title.
 */
package com.valtevio.helpcat.bean;

import java.util.List;

public class MyCreditBean
{
    private int LastID;
    private boolean HasMore;
    /**
     * getLogs returns this list as stored, so it is null until setLogs runs.
     */
    private List<LogsBean> Logs;

    public int getLastID()
    {
        return LastID;
    }

    public void setLastID(int LastID)
    {
        this.LastID = LastID;
    }

    public boolean isHasMore()
    {
        return HasMore;
    }

    public void setHasMore(boolean HasMore)
    {
        this.HasMore = HasMore;
    }

    public List<LogsBean> getLogs()
    {
        return Logs;
    }

    public void setLogs(List<LogsBean> Logs)
    {
        this.Logs = Logs;
    }

    public static class LogsBean
    {
        /**
         * Money is kept as a String rather than a number, so any arithmetic on it needs parsing
         * first, and any sign or formatting in the text is kept exactly as given.
         */
        private String Money;
        private int MoneyType;
        private String OptTime;
        private String Title;

        public String getMoney()
        {
            return Money;
        }

        public void setMoney(String Money)
        {
            this.Money = Money;
        }

        public int getMoneyType()
        {
            return MoneyType;
        }

        public void setMoneyType(int MoneyType)
        {
            this.MoneyType = MoneyType;
        }

        public String getOptTime()
        {
            return OptTime;
        }

        public void setOptTime(String OptTime)
        {
            this.OptTime = OptTime;
        }

        public String getTitle()
        {
            return Title;
        }

        public void setTitle(String Title)
        {
            this.Title = Title;
        }
    }
}
