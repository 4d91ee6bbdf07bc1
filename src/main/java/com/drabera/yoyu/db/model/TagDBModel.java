/*
 * Holds one topic tag as an id and a name. Both setters store any value as given, including null,
 * and nothing here checks for duplicate names.
 */
package com.drabera.yoyu.db.model;

/**
 * 话题标签，表 TAG_DBMODEL
 */
public class TagDBModel {

    private Long id;

    private String name;

    public TagDBModel() {
    }

    public TagDBModel(Long id, String name) {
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
