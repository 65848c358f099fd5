/*
 * Holds four strings for a description, a header, a QR code value and a title, each stored and
 * returned unchanged by its setter and getter; unset fields read as null.
 */
package com.valtevio.helpcat.bean;

public class BindingwxBean {

    private String Desc;
    private String Head;
    private String QrCode;
    private String Title;

    public String getDesc() {
        return Desc;
    }

    public String getHead() {
        return Head;
    }

    public String getQrCode() {
        return QrCode;
    }

    public String getTitle() {
        return Title;
    }

    public void setDesc(String Desc) {
        this.Desc = Desc;
    }

    public void setHead(String Head) {
        this.Head = Head;
    }

    public void setQrCode(String QrCode) {
        this.QrCode = QrCode;
    }

    public void setTitle(String Title) {
        this.Title = Title;
    }
}
