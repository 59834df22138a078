/*
 * Pairs a tab title with a follower flag, and setters can change both. Because it implements
 * Serializable, Java serialization can write an instance, storing both fields.
 */
package com.milelia.awkscreenrecorder.bean;

import java.io.Serializable;

public class TabItemBean implements Serializable {
    private boolean follower;
    private String title;

    public TabItemBean(String title, boolean follower) {
        this.title = title;
        this.follower = follower;
    }

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isFollower() {
        return this.follower;
    }

    public void setFollower(boolean follower) {
        this.follower = follower;
    }
}
