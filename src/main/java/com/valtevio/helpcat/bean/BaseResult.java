/*
 * Adapts ApiResult so its generic accessors read and write this class's own Status, Message, Data
 * and StatusCode fields. Success is decided only by Status equal to 1, while failures report
 * StatusCode as their code.
 */
package com.valtevio.helpcat.bean;

import com.zhouyou.http.model.ApiResult;

public class BaseResult<T> extends ApiResult<T> {

    private String Message;
    private int Status;
    private T Data;
    private int StatusCode;

    /**
     * Gives an empty string for a null Message, while getMsg returns the same field raw, so the
     * two can differ.
     */
    public String getMessage() {
        return Message == null ? "" : Message;
    }

    public void setMessage(String msg) {
        this.Message = msg;
    }


    @Override
    public T getData() {
        return Data;
    }

    @Override
    public void setData(T data) {
        this.Data = data;
    }

    public int getStatus() {
        return Status;
    }

    public void setStatus(int status) {
        this.Status = status;
    }

    @Override
    public boolean isOk() {
        //Status为1表示成功
        return Status == 1;
    }

    /**
     * Example: Status 0 with StatusCode 401 returns 401, while Status 1 returns 1 whatever
     * StatusCode holds.
     */
    @Override
    public int getCode() {
        //失败时返回StatusCode
        return Status != 1 ? StatusCode : Status;
    }

    /**
     * Writes Status rather than StatusCode, so setCode(1) makes isOk true.
     */
    @Override
    public void setCode(int code) {
        this.Status = code;
    }

    @Override
    public String getMsg() {
        return Message;
    }

    @Override
    public void setMsg(String msg) {
        this.Message = msg;
    }

    public int getStatusCode() {
        return StatusCode;
    }

    public void setStatusCode(int statusCode) {
        this.StatusCode = statusCode;
    }
}
