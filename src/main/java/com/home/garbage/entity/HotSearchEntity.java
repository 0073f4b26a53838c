/*
 * Plain data holder with one mutable text field, null until setKeyword runs.
 */
package com.home.garbage.entity;

/**
 * One hot-search keyword.
 */
public class HotSearchEntity {

    private String keyword;

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }
}
