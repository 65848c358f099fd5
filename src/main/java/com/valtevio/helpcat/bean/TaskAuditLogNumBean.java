/*
 * Holds four tallies (pass, unpass, wait and report), all as strings. Nothing parses them, so
 * callers must convert them to numbers and handle null or non-numeric text before doing
 * arithmetic.
 */
package com.valtevio.helpcat.bean;

public class TaskAuditLogNumBean {

    private String PassNums;
    private String UnPassNums;
    private String WaitNums;
    private String ReportNums;

    public String getPassNums() {
        return PassNums;
    }

    public String getReportNums() {
        return ReportNums;
    }

    public String getUnPassNums() {
        return UnPassNums;
    }

    public String getWaitNums() {
        return WaitNums;
    }

    public void setPassNums(String passNums) {
        PassNums = passNums;
    }

    public void setReportNums(String reportNums) {
        ReportNums = reportNums;
    }

    public void setUnPassNums(String unPassNums) {
        UnPassNums = unPassNums;
    }

    public void setWaitNums(String waitNums) {
        WaitNums = waitNums;
    }
}
