/*
 * Holds one reading preference as a gender code.
 */
package com.junyue.novel.sharebean;

/**
 * Reading preference: gender 1 = boy, 2 = girl.
 */
public class ReadingPref {

    private final int gender;

    public ReadingPref(int gender) {
        this.gender = gender;
    }

    public int getGender() {
        return gender;
    }

    /**
     * Returns the same field as getGender.
     */
    public int getSex() {
        return gender;
    }
}
