/* Stand-in for MagicIndicator's BadgeAnchor, written from this app's calls: where a badge is pinned on
 * the inner title's text. */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge;

public enum BadgeAnchor {
    CONTENT_RIGHT,
    CONTENT_TOP
}
