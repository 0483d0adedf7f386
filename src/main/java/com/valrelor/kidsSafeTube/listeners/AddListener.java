package com.valrelor.kidsSafeTube.listeners;

/**
 * Callback fired when a channel, identified by its id string, is added.
 */
public interface AddListener {
    public void onAdd(String channelId);
}
