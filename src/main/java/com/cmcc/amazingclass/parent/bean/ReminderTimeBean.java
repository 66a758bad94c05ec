/*
 * Wraps a time string whose toString appends ":00", so "08:30" prints as "08:30:00".
 */
package com.cmcc.amazingclass.parent.bean;

public class ReminderTimeBean {

  public String time;

  public ReminderTimeBean(String time) {
    this.time = time;
  }

  @Override public String toString() {
    return time + ":00";
  }
}
