package com.valrelor.kidsSafeTube.listeners;

/**
 * Callback fired when a picture, identified by its file name under assets/images, is picked.
 */
public interface AddListener {
    public void onAdd(String imageName);
}
