/*
 * Adds deviceId to the inherited fields; Gson writes it first, as the contact test's expected body
 * shows.
 */
package com.prinevia.masterapp.server;

/**
 * Body of the contact request: the chat fields and the device that sends them.
 */
public class ContactParams extends ChatParams {

    private String deviceId;

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }
}
