/*
 * Has no fields or methods; its type alone is the whole message.
 */
package com.milelia.awkscreenrecorder.bean;

public class LogoutEvent {
}
