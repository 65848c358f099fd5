/*
 * Gathers sharing content: a link, a share title, description, image and link, a list of example
 * strings, four text fields, a reward, a user ID, a background image and FCount. Five getters
 * (BgImg, Reward, text2, text3 and text4) turn null into an empty string. The rest return the
 * field as stored, so callers of getLink, getText, getSTitle and similar getters must still check
 * for null.
 */
package com.valtevio.helpcat.bean;

import java.util.List;

public class ShareBean {

    private String link;
    private String STitle;
    private String SDesc;
    private String SImg;
    private String SLink;
    private List<String> Examples;
    private String text;
    private String text2;
    private String text3;
    private String text4;
    private String Reward;
    private int UID;
    private String BgImg;
    private int FCount;

    public String getBgImg() {
        // Example: after setBgImg(null), this returns "" rather than null, so calling string
        // methods on the result cannot throw a NullPointerException.
        return BgImg == null ? "" :BgImg;
    }

    public List<String> getExamples() {
        // Returns the stored list reference, which may be null. There is no empty-list default.
        return Examples;
    }

    public int getFCount() {
        return FCount;
    }

    public String getLink() {
        return link;
    }

    public String getReward() {
        return Reward == null ? "" : Reward;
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

    public String getText() {
        // Unlike getText2 through getText4, this returns null when text is unset.
        return text;
    }

    public String getText2() {
        return text2 == null ? "" : text2;
    }

    public String getText3() {
        return text3 == null ? "" : text3;
    }

    public String getText4() {
        return text4 == null ? "" : text4;
    }

    public int getUID() {
        return UID;
    }

    public void setBgImg(String bgImg) {
        BgImg = bgImg;
    }

    public void setExamples(List<String> examples) {
        Examples = examples;
    }

    public void setFCount(int FCount) {
        this.FCount = FCount;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setReward(String reward) {
        Reward = reward;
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

    public void setText(String text) {
        this.text = text;
    }

    public void setText2(String text2) {
        this.text2 = text2;
    }

    public void setText3(String text3) {
        this.text3 = text3;
    }

    public void setText4(String text4) {
        this.text4 = text4;
    }

    public void setUID(int UID) {
        this.UID = UID;
    }
}
