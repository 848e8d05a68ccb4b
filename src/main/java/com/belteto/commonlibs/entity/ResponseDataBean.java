/*
 * Wraps a response's status fields together with a payload whose type T each caller chooses.
 */
package com.belteto.commonlibs.entity;

/**
 * <p>描述：数据Bean</p>
 **/
public class ResponseDataBean<T> {

    public boolean verification;
    public String jsonData;

    public int code;

    public String codeMessage;

    public String fieldData;
    public String token;

    public T data;

}
