package com.cmcc.amazingclass.common.widget.staatus_bar;

/**
 * 菜单开关的event
 */

public class MainMenuEvent {
}
