/*
 * A plain mutable holder for one content item, filled through setters by the content loader or
 * from favorites rows. The list, the detail intent and the favorites table read it back through
 * the getters.
 */
package com.norvara.WeddingStageDecorationofFlowers.entity;

/**
 * One item of the content list, as read from the content document or the favorites table.
 */
public class ContentEntity {
    private int id;
    private String name;
    private String path;
    private String category;
    private String type;
    private String pathMp3;
    /**
     * A drawable resource id. The bundled list assigns arrow1 to arrow4 in turn, so the fifth item
     * gets arrow1 again; it stays 0 when never set.
     */
    private int resIcon;

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getPathMp3() {
        return pathMp3;
    }

    public void setPathMp3(String pathMp3) {
        this.pathMp3 = pathMp3;
    }

    public int getResIcon() {
        return resIcon;
    }

    public void setResIcon(int resIcon) {
        this.resIcon = resIcon;
    }
}
