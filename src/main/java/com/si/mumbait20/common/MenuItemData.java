package com.si.mumbait20.common;

/**
 * One entry of the config's "Menu" array. displayName and menuId are read directly by the menu
 * adapter and the sliding menu.
 */
public class MenuItemData {

    public String displayName;
    public int menuId;
    int order;
    boolean visible;
    boolean webView;
    String webUrl;

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setMenuId(int menuId) {
        this.menuId = menuId;
    }

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public void setWebView(boolean webView) {
        this.webView = webView;
    }

    public String getWebUrl() {
        return webUrl;
    }

    public void setWebUrl(String webUrl) {
        this.webUrl = webUrl;
    }
}
