/*
 * An immutable entry whose three values are set only by the constructor; image holds a drawable
 * resource id.
 */
package com.prinovik.boyshairstyle;

/**
 * A more-apps entry: its name, icon and market link.
 */
public class HairstyleItem
{
    private String name;
    private int image;
    private String link;

    public HairstyleItem(String name, int image, String link)
    {
        this.name = name;
        this.image = image;
        this.link = link;
    }

    public String getName()
    {
        return name;
    }

    public int getImage()
    {
        return image;
    }

    public String getLink()
    {
        return link;
    }
}
