/*
 * Holds a set of flat fields about one report: task, user and related IDs, a title, a header, a
 * CType code with its image, a reason, a second reason with its own image, a status and an
 * operation time. It does no validation. Every getter returns its field as stored, so String
 * fields read as null until set.
 */
package com.valtevio.helpcat.bean;

public class ReportBean {

    private String Header;
    /**
     * AnReason and AnImage form a second reason and image pair, separate from Reason and CImage.
     * The bean does not link the two pairs.
     */
    private String AnReason;
    private String AnImage;
    private int Status;
    private String Reason;
    private int TaskID;
    private int TCID;
    private int TUID;
    private int UID;
    private String Title;
    private String OptTime;
    private String CImage;
    private int CType;

    public String getAnImage() {
        return AnImage;
    }

    public String getAnReason() {
        return AnReason;
    }

    public String getCImage() {
        return CImage;
    }

    public int getCType() {
        return CType;
    }

    public String getHeader() {
        return Header;
    }

    public String getOptTime() {
        return OptTime;
    }

    public String getReason() {
        return Reason;
    }

    public int getStatus() {
        return Status;
    }

    public int getTCID() {
        return TCID;
    }

    public int getTUID() {
        return TUID;
    }

    public int getTaskID() {
        return TaskID;
    }

    public String getTitle() {
        return Title;
    }

    public int getUID() {
        return UID;
    }

    /**
     * These setters assign through the capitalized field name without using this, because the
     * lower-case parameter does not shadow it.
     */
    public void setAnImage(String anImage) {
        AnImage = anImage;
    }

    public void setAnReason(String anReason) {
        AnReason = anReason;
    }

    public void setCImage(String cImage) {
        CImage = cImage;
    }

    public void setCType(int cType) {
        CType = cType;
    }

    public void setHeader(String header) {
        Header = header;
    }

    public void setOptTime(String optTime) {
        OptTime = optTime;
    }

    public void setReason(String reason) {
        Reason = reason;
    }

    public void setStatus(int status) {
        Status = status;
    }

    public void setTCID(int TCID) {
        this.TCID = TCID;
    }

    public void setTUID(int TUID) {
        this.TUID = TUID;
    }

    public void setTaskID(int taskID) {
        TaskID = taskID;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public void setUID(int UID) {
        this.UID = UID;
    }
}
