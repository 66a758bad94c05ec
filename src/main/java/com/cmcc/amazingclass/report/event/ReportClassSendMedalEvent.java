/*
 * Empty event type; receivers act on its class alone, since it carries no data.
 */
package com.cmcc.amazingclass.report.event;

public class ReportClassSendMedalEvent {
}
