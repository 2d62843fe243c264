/*
 * Holds a category's title and ID string, with an empty constructor, one that sets both fields,
 * and plain getters and setters.
 */
package com.LanneVex.Yacii.Model;

public class Category {
    private String Title;
    private String ID;

    public Category() {
    }

    public Category(String title, String id) {
        Title = title;
        ID = id;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public String getID() {
        return ID;
    }

    public void setID(String id) {
        ID = id;
    }
}
