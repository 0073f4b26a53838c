package com.home.garbage.entity;

/**
 * The service's reply envelope; data is the JSON text of the payload.
 */
public class ResponseEntity {

    /**
     * The tests treat 200 as success; other codes hide the search list.
     */
    private int code;
    private String data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
