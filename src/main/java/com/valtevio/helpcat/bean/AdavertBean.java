/*
 * Holds three strings for an image, a link and a title; each setter stores its argument as given
 * and each getter returns it unchanged, so unset fields read as null.
 */
package com.valtevio.helpcat.bean;

public class AdavertBean {

    private String Img;
    private String Link;
    private String Title;

    public String getImg() {
        return Img;
    }

    public String getLink() {
        return Link;
    }

    public String getTitle() {
        return Title;
    }

    public void setImg(String Img) {
        this.Img = Img;
    }

    public void setLink(String Link) {
        this.Link = Link;
    }

    public void setTitle(String Title) {
        this.Title = Title;
    }
}
