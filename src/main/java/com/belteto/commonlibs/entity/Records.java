/*
 * Holds one saved keyword with a nullable Long id; both fields are public and also reachable
 * through getters and setters, with no checks on either.
 */
package com.belteto.commonlibs.entity;

/**
 * A search keyword kept in greenDAO table RECORDS (search history).
 */
public class Records {
    public Long id;
    public String name;

    public Records() {
    }

    public Records(Long id, String name) {
        this.id = id;
        this.name = name;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
