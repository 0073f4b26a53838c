/*
 * Plain data holder for one search hit with two mutable text fields; both stay null until their
 * setters run.
 */
package com.home.garbage.entity;

/**
 * One search result: the item's name and its category.
 */
public class GarbageSearchEntity {

    private String itemName;
    private String itemCategory;

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public String getItemCategory() {
        return itemCategory;
    }

    public void setItemCategory(String itemCategory) {
        this.itemCategory = itemCategory;
    }
}
