/*
 * A mutable holder for one dictionary entry with three string fields; every field starts null and
 * no setter checks or trims its input.
 */
package com.zalvilor.pojo;

/**
 * One dictionary entry: type, name and value.
 */
public class CommDictDTO {
    private String type;
    private String name;
    private String value;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
