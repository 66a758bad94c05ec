/*
 * An empty marker event that presenters post after updating cached user data.
 */
package com.cmcc.amazingclass.user.event;

public class UserDataEvent {
}
