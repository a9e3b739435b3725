/*
 * Wraps a server reply. getData gives its payload, which is null when nothing set it.
 */
package com.junyue.basic.bean;

/**
 * Server reply envelope: {"code":0,"data":...}.
 */
public class BaseResponse<T> {

    private T data;

    public T getData() {
        return data;
    }
}
