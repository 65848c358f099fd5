/*
 * Holds home-screen flags and counts, an activity image and link, a CDN domain, a VerNoBean and a
 * list of IFaceBean entries. Getters for ActImg, ActLink and CdnDomain map null to an empty
 * string, while IFace and VerNo come back raw and need null checks. The two nested classes are
 * plain holders with no validation, so flag and type codes are kept exactly as set.
 */
package com.valtevio.helpcat.bean;

import java.util.List;

public class HomeBean {

    /**
     * Stored as a plain int; nothing here interprets it as an hour or checks its range.
     */
    private int ActHour;//地区活动状态
    private String ActImg;
    private String ActLink;
    /**
     * Returned as an empty string when null, so string concatenation with it never produces the
     * text null.
     */
    private String CdnDomain;
    private int IsAct;//是否有活动
    private int IsStore;//是否开启系统
    /**
     * An int count with no lower bound, so a negative value passed to setNewsNum is kept.
     */
    private int NewsNum;//未读信息的数量
    private VerNoBean VerNo;

    /**
     * Returned raw by getIFace, so callers must check for null before iterating.
     */
    private List<IFaceBean> IFace;


    public int getActHour() {
        return ActHour;
    }

    public String getActImg() {
        return ActImg == null ? "" : ActImg;
    }

    public String getActLink() {
        return ActLink == null ? "" : ActLink;
    }

    public String getCdnDomain() {
        return CdnDomain == null ? "" : CdnDomain;
    }

    public List<IFaceBean> getIFace() {
        return IFace;
    }

    public int getIsAct() {
        return IsAct;
    }

    public int getIsStore() {
        return IsStore;
    }

    public int getNewsNum() {
        return NewsNum;
    }

    /**
     * Returned raw, so an unset VerNo is null and calling its getters would throw
     * NullPointerException.
     */
    public VerNoBean getVerNo() {
        return VerNo;
    }

    public void setActHour(int ActHour) {
        this.ActHour = ActHour;
    }

    public void setActImg(String ActImg) {
        this.ActImg = ActImg;
    }

    public void setActLink(String ActLink) {
        this.ActLink = ActLink;
    }

    public void setCdnDomain(String CdnDomain) {
        this.CdnDomain = CdnDomain;
    }

    public void setIFace(List<IFaceBean> IFace) {
        this.IFace = IFace;
    }

    public void setIsAct(int IsAct) {
        this.IsAct = IsAct;
    }

    public void setIsStore(int IsStore) {
        this.IsStore = IsStore;
    }

    public void setNewsNum(int NewsNum) {
        this.NewsNum = NewsNum;
    }

    public void setVerNo(VerNoBean VerNo) {
        this.VerNo = VerNo;
    }

    /**
     * Version details: only getVerDesc maps null to an empty string, while VerUrl and Version are
     * returned raw and may be null.
     */
    public static class VerNoBean {

        private String VerDesc; //版本更新描述
        /**
         * An int flag stored as given; no code here maps its values to actions.
         */
        private int VerFlag; //版本状态
        private String VerUrl; //版本下载地址
        /**
         * Kept as a string, so comparing two versions as text orders 10 before 9.
         */
        private String Version; //版本号

        public String getVerDesc() {
            return VerDesc == null ? "" : VerDesc;
        }

        public int getVerFlag() {
            return VerFlag;
        }

        public String getVerUrl() {
            return VerUrl;
        }

        public String getVersion() {
            return Version;
        }

        public void setVerDesc(String VerDesc) {
            this.VerDesc = VerDesc;
        }

        public void setVerFlag(int VerFlag) {
            this.VerFlag = VerFlag;
        }

        public void setVerUrl(String VerUrl) {
            this.VerUrl = VerUrl;
        }

        public void setVersion(String Version) {
            this.Version = Version;
        }
    }

    /**
     * Entry record for IFace; every getter returns its field unchanged, so strings read as null
     * and ints as 0 when unset.
     */
    public static class IFaceBean {

        private int IFID; //接口ID
        private String IFTxt; //接口文字
        /**
         * A bare int; values other than the commented 1 and 2 are stored and returned without
         * complaint.
         */
        private int IFType;//顶部栏目区分：1=各大模块，2=栏目分类
        private String ImgSrc; //图片
        private String Link; //链接地址
        /**
         * Stored as given; setShowType accepts any int, not just the commented 1 or 2.
         */
        private int ShowType; //显示方式：1=原始背景色，2=白色背景色
        private int Status;//状态

        public int getIFID() {
            return IFID;
        }

        public String getIFTxt() {
            return IFTxt;
        }

        public int getIFType() {
            return IFType;
        }

        public String getImgSrc() {
            return ImgSrc;
        }

        public String getLink() {
            return Link;
        }

        public int getShowType() {
            return ShowType;
        }

        public int getStatus() {
            return Status;
        }

        public void setIFID(int IFID) {
            this.IFID = IFID;
        }

        public void setIFTxt(String IFTxt) {
            this.IFTxt = IFTxt;
        }

        public void setIFType(int IFType) {
            this.IFType = IFType;
        }

        public void setImgSrc(String ImgSrc) {
            this.ImgSrc = ImgSrc;
        }

        public void setLink(String Link) {
            this.Link = Link;
        }

        public void setShowType(int ShowType) {
            this.ShowType = ShowType;
        }

        public void setStatus(int Status) {
            this.Status = Status;
        }
    }
}
