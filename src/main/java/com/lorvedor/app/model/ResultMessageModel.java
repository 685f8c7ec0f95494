/*
 * Carries one message record that can be serialized: its text, a numeric time, a preformatted
 * display time, a phone number and two ids.
 */
package com.lorvedor.app.model;

import java.io.Serializable;

public class ResultMessageModel implements Serializable {

    private long id;
    private String message;
    private long time;
    private String displayTime;
    private String phoneNumber;
    private long checkingMessageId;

    /**
     * Leaves both ids and the time at 0 and every string null until the setters fill them in.
     */
    public ResultMessageModel() {
    }

    public long getCheckingMessageId() {
        return checkingMessageId;
    }

    public String getDisplayTime() {
        return displayTime;
    }

    public long getId() {
        return id;
    }

    public String getMessage() {
        return this.message;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public long getTime() {
        return time;
    }

    public void setCheckingMessageId(long messageId) {
        this.checkingMessageId = messageId;
    }

    public void setDisplayTime(String displayTime) {
        this.displayTime = displayTime;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setMessage(String content) {
        this.message = content;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setTime(long time) {
        this.time = time;
    }

    /**
     * Omits displayTime and checkingMessageId, so two objects that differ only in those fields
     * print the same.
     */
    @Override
    public String toString() {
        return "ResultMessageModel{" +
                "id=" + id +
                ", message='" + message + '\'' +
                ", time=" + time +
                ", phoneNumber='" + phoneNumber + '\'' +
                '}';
    }

    /**
     * Sets only message, time and phone number; id and checkingMessageId stay 0 and displayTime
     * stays null.
     */
    public ResultMessageModel(String message, long time, String phoneNumber) {

        this.message = message;
        this.time = time;
        this.phoneNumber = phoneNumber;
    }
}
