/*
 * Immutable pair of signs for one list row: the unsuffixed fields describe the left sign and the
 * 2-suffixed fields the right, as ConstellationAdapter binds them.
 */
package com.example.fortunecalapplication.bean;

/**
 * One row of the home list: two signs, each with its name, #RRGGBB color and icon.
 */
public class Constellation {
    private String name;
    /**
     * Passed unparsed to FortuneActivity as its color extra.
     */
    private String color;
    /**
     * A drawable resource id, handed to ImageView.setImageResource.
     */
    private int icon;
    private String name2;
    private String color2;
    private int icon2;

    public Constellation(String name, String color, int icon, String name2, String color2,
                         int icon2) {
        this.name = name;
        this.color = color;
        this.icon = icon;
        this.name2 = name2;
        this.color2 = color2;
        this.icon2 = icon2;
    }

    public String getName() {
        return name;
    }

    public String getColor() {
        return color;
    }

    public int getIcon() {
        return icon;
    }

    public String getName2() {
        return name2;
    }

    public String getColor2() {
        return color2;
    }

    public int getIcon2() {
        return icon2;
    }
}
