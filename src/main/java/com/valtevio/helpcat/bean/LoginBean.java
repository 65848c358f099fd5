/*
 * Carries a login result: an auth token string, an integer status with a text description, and an
 * integer user ID, each read and written through plain accessors.
 */
package com.valtevio.helpcat.bean;

public class LoginBean {
    private String authtoken;
    private int Status;
    private String StatusDesc;
    private int UID;

    public String getAuthtoken() {
        return authtoken;
    }

    public int getStatus() {
        return Status;
    }

    /**
     * Only this getter supplies a default: a null description becomes "", so callers can show or
     * concatenate it without a null check.
     */
    public String getStatusDesc() {
        return StatusDesc == null? "" : StatusDesc;
    }

    public int getUID() {
        return UID;
    }

    public void setAuthtoken(String authtoken) {
        this.authtoken = authtoken;
    }

    public void setStatus(int Status) {
        this.Status = Status;
    }

    public void setStatusDesc(String StatusDesc) {
        this.StatusDesc = StatusDesc;
    }

    public void setUID(int UID) {
        this.UID = UID;
    }
}
