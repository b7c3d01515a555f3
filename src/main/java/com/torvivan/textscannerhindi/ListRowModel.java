package com.torvivan.textscannerhindi;

/**
 * One saved row as the list shows it: its id, text, the image's URI and its color.
 */
public class ListRowModel {
    private final int id;
    /**
     * Holds the row's text column, as Database passes it here.
     */
    private final String name;
    private final String imgUri;
    /**
     * Hex digits without "#" or a decimal ARGB int. HelpersTest shows the list reads both.
     */
    private final String color;

    public ListRowModel(int id, String name, String imgUri, String color) {
        this.id = id;
        this.name = name;
        this.imgUri = imgUri;
        this.color = color;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImgUri() {
        return imgUri;
    }

    public String getColor() {
        return color;
    }
}
