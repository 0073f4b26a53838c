package com.home.garbage.entity;

/**
 * One category from the service: its name, definition, disposal requirements (items separated by ；) and common items.
 */
public class GarbageEntity {

    /**
     * The manager keys categories by this name, so it must match the tab titles exactly.
     */
    private String name;
    private String explain;
    /**
     * Split on the full-width ；, not an ASCII semicolon, into the list of requirements.
     */
    private String require;
    private String common;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getExplain() {
        return explain;
    }

    public void setExplain(String explain) {
        this.explain = explain;
    }

    public String getRequire() {
        return require;
    }

    public void setRequire(String require) {
        this.require = require;
    }

    public String getCommon() {
        return common;
    }

    public void setCommon(String common) {
        this.common = common;
    }
}
