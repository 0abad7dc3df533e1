package com.zalvilor.utils;

/**
 * The reply of the remote services and the body of the interceptor's errors: a status code, a
 * message and the data.
 */
public class JsonResult {
    private Integer status;
    private String msg;
    private Object data;

    public static JsonResult build(int status, String msg) {
        JsonResult result = new JsonResult();
        result.setStatus(status);
        result.setMsg(msg);
        return result;
    }

    public static JsonResult ok(Object data) {
        JsonResult result = build(200, "OK");
        result.setData(data);
        return result;
    }

    public static JsonResult ok() {
        return ok(null);
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }
}
