/*
 * Pairs a fresh count with a list of price options, each holding an ID and a content string. Field
 * names here are lower-case, unlike most sibling beans.
 */
package com.valtevio.helpcat.bean;

import java.util.List;

public class RefreshPriceBean {

    private int freshcount;
    private List<PricesBean> prices;

    public int getFreshcount() {
        return freshcount;
    }

    public List<PricesBean> getPrices() {
        return prices;
    }

    public void setFreshcount(int freshcount) {
        this.freshcount = freshcount;
    }

    public void setPrices(List<PricesBean> prices) {
        this.prices = prices;
    }

    /**
     * Content is returned as stored and may be null. ID defaults to 0 when unset.
     */
    public static class PricesBean {

        private int ID;
        private String Content;

        public int getID() {
            return ID;
        }

        public String getContent() {
            return Content;
        }

        public void setID(int ID) {
            this.ID = ID;
        }

        public void setContent(String Content) {
            this.Content = Content;
        }
    }
}
