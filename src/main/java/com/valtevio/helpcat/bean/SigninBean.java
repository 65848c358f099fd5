/*
 * Carries sign-in state: an IsToday flag held as an int, a Count and a TotalCount, a description,
 * and one nested banner with an image, title and link. Only getSignDesc substitutes an empty
 * string for null. getBanner may return null, so a null check must come before reading the
 * banner's fields.
 */
package com.valtevio.helpcat.bean;

public class SigninBean {

    private int IsToday;
    private int Count;
    private int TotalCount;
    /**
     * A single object, not a list. It stays null when never set.
     */
    private BannerBean Banner;
    private String SignDesc;

    public BannerBean getBanner() {
        return Banner;
    }

    public int getCount() {
        return Count;
    }

    public int getIsToday() {
        return IsToday;
    }

    public String getSignDesc() {
        return SignDesc == null ? "" : SignDesc;
    }

    public int getTotalCount() {
        return TotalCount;
    }

    public void setBanner(BannerBean Banner) {
        this.Banner = Banner;
    }

    public void setCount(int Count) {
        this.Count = Count;
    }

    public void setIsToday(int IsToday) {
        this.IsToday = IsToday;
    }

    public void setSignDesc(String signDesc) {
        SignDesc = signDesc;
    }

    public void setTotalCount(int TotalCount) {
        this.TotalCount = TotalCount;
    }

    /**
     * A static nested class, so it can be created without an outer SigninBean. Its three strings
     * are returned as stored.
     */
    public static class BannerBean {

        private String Img;
        private String Title;
        private String Link;

        public String getImg() {
            return Img;
        }

        public String getTitle() {
            return Title;
        }

        public String getLink() {
            return Link;
        }

        public void setImg(String Img) {
            this.Img = Img;
        }

        public void setTitle(String Title) {
            this.Title = Title;
        }

        public void setLink(String Link) {
            this.Link = Link;
        }
    }
}
