/*
 * Holds one integer code and four text values (description, image, link and title) as a plain
 * mutable bean with one getter and one setter per field.
 */
package com.valtevio.helpcat.bean;

/**
 * The getters return the fields unchanged and supply no defaults, so any string that was never set
 * reads back as null and the code reads back as 0.
 */
public class InviteCodeBean {
    private int ICode;
    private String SDesc;
    private String SImg;
    private String SLink;
    private String STitle;

    public int getICode() {
        return ICode;
    }

    public String getSDesc() {
        return SDesc;
    }

    public String getSImg() {
        return SImg;
    }

    public String getSLink() {
        return SLink;
    }

    public String getSTitle() {
        return STitle;
    }

    public void setICode(int ICode) {
        this.ICode = ICode;
    }

    public void setSDesc(String SDesc) {
        this.SDesc = SDesc;
    }

    public void setSImg(String SImg) {
        this.SImg = SImg;
    }

    public void setSLink(String SLink) {
        this.SLink = SLink;
    }

    public void setSTitle(String STitle) {
        this.STitle = STitle;
    }
}
