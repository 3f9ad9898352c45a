/*
 * Holds twelve string fields, set once by the constructor and read through getters; there are no
 * setters, so values are fixed after construction.
 */
package com.example.fortunecalapplication.bean;

/**
 * One sign's fortune for one day, as the constellation endpoint returns it. Every value is text.
 */
public class ConsTT {
    /**
     * Kept apart from datetime: FortuneActivity stores date as the tag of its datetime view and
     * passes it on to the almanac screen, while datetime is what is shown.
     */
    private String date;
    private String name;
    private String datetime;
    /**
     * The overall score as text; the tests parse it as an int and expect FortuneActivity's arc
     * progress to reach that value.
     */
    private String all;
    private String color;
    private String health;
    private String love;
    private String money;
    /**
     * number and QFriend are shown, along with color, in FortuneActivity's seventh text view.
     */
    private String number;
    private String QFriend;
    private String summary;
    private String work;

    /**
     * All arguments are positional strings, so the compiler won't catch two that are swapped.
     */
    public ConsTT(String date, String name, String datetime, String all, String color,
                  String health, String love, String money, String number, String QFriend,
                  String summary, String work) {
        this.date = date;
        this.name = name;
        this.datetime = datetime;
        this.all = all;
        this.color = color;
        this.health = health;
        this.love = love;
        this.money = money;
        this.number = number;
        this.QFriend = QFriend;
        this.summary = summary;
        this.work = work;
    }

    public String getDate() {
        return date;
    }

    public String getName() {
        return name;
    }

    public String getDatetime() {
        return datetime;
    }

    public String getAll() {
        return all;
    }

    public String getColor() {
        return color;
    }

    public String getHealth() {
        return health;
    }

    public String getLove() {
        return love;
    }

    public String getMoney() {
        return money;
    }

    public String getNumber() {
        return number;
    }

    public String getQFriend() {
        return QFriend;
    }

    public String getSummary() {
        return summary;
    }

    public String getWork() {
        return work;
    }
}
