/*
 * Holds one menu row's title, icon path and link string. menuAdapter shows the title, loads the
 * icon and opens the link on a tap.
 */
package com.LanneVex.Yacii.Model;

public class menu {
    private String Title;
    private String Icon;
    /**
     * menuAdapter passes this to Uri.parse for an ACTION_VIEW intent.
     */
    private String Link;

    public menu() {
    }

    public menu(String title, String icon, String link) {
        Title = title;
        Icon = icon;
        Link = link;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public String getIcon() {
        return Icon;
    }

    public void setIcon(String icon) {
        Icon = icon;
    }

    public String getLink() {
        return Link;
    }

    public void setLink(String link) {
        Link = link;
    }
}
