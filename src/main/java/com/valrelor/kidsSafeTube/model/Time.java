/*
 * Holds a minute label as text paired with a millisecond count. Both fields are mutable through
 * setters, and nothing links or converts one to the other.
 */
package com.valrelor.kidsSafeTube.model;

public class Time {

    private String min;
    private long millis;

    public Time(String min, long millis) {
        this.min = min;
        this.millis = millis;
    }

    public String getMin() {
        return min;
    }

    public void setMin(String min) {
        this.min = min;
    }

    public long getMillis() {
        return millis;
    }

    public void setMillis(long millis) {
        this.millis = millis;
    }
}
