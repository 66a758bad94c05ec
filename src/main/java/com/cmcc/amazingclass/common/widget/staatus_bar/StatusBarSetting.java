/*
 * Static helpers that set a MainStatusBar's navigation icon and make a tap on it post a
 * MainMenuEvent, followed by a TeacherRootHotEvent, through EventBusTool. They replace whatever
 * icon and listener the bar set up from its XML attributes.
 */
package com.cmcc.amazingclass.common.widget.staatus_bar;

import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.utils.EventBusTool;
import com.cmcc.amazingclass.lesson.event.TeacherRootHotEvent;

public class StatusBarSetting {

    /**
     * The caller supplies the icon resource, unlike setMainStatusBar, which always uses
     * ic_menu_black.
     */
    public static void setGuideMainStatusBar(MainStatusBar titleStatusBar, int navigationIcon) {
        titleStatusBar.titleToolBar.setNavigationIcon(navigationIcon);
        titleStatusBar.titleToolBar.setNavigationOnClickListener(view -> {
            // The two events are posted in this order on every tap.
            EventBusTool.postEvent(new MainMenuEvent());
            EventBusTool.postEvent(new TeacherRootHotEvent());
        });
    }


    /**
     * Uses the fixed ic_menu_black icon, with the same two-event click handling as above.
     */
    public static void setMainStatusBar(MainStatusBar titleStatusBar) {
        titleStatusBar.titleToolBar.setNavigationIcon(R.mipmap.ic_menu_black);
        titleStatusBar.titleToolBar.setNavigationOnClickListener(view -> {
            EventBusTool.postEvent(new MainMenuEvent());
            EventBusTool.postEvent(new TeacherRootHotEvent());
        });
    }
}
