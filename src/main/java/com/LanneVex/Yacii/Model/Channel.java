/*
 * Holds one channel's display title, image path, three link strings and a type string.
 * ChannelAdapter shows the title and loads the image; on a tap it forwards the three links and
 * Type to Watch_Activity unchanged.
 */
package com.LanneVex.Yacii.Model;

public class Channel {
    private String Title;
    /**
     * The three link strings are passed on only as intent extras; nothing in this class checks or
     * parses them.
     */
    private String HD_Link;
    private String SD_Link;
    private String LQ_Link;
    private String Image;
    private String Type;

    public Channel() {
    }

    /**
     * Arguments run title, HD, SD, LQ, image, type; Match's constructor takes its links in a
     * different order.
     */
    public Channel(String title, String HD_Link, String SD_Link, String LQ_Link,
     String image, String type) {
        Title = title;
        this.HD_Link = HD_Link;
        this.SD_Link = SD_Link;
        this.LQ_Link = LQ_Link;
        Image = image;
        Type = type;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public String getHD_Link() {
        return HD_Link;
    }

    public void setHD_Link(String HD_Link) {
        this.HD_Link = HD_Link;
    }

    public String getSD_Link() {
        return SD_Link;
    }

    public void setSD_Link(String SD_Link) {
        this.SD_Link = SD_Link;
    }

    public String getLQ_Link() {
        return LQ_Link;
    }

    public void setLQ_Link(String LQ_Link) {
        this.LQ_Link = LQ_Link;
    }

    public String getImage() {
        return Image;
    }

    public void setImage(String image) {
        Image = image;
    }

    public String getType() {
        return Type;
    }

    public void setType(String type) {
        Type = type;
    }
}
