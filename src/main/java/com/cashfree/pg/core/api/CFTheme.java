/*
 * Carries five colour strings that the merchant supplies for the SDK's navigation bar, buttons and
 * primary text.
 */
package com.cashfree.pg.core.api;

/**
 * The merchant's colours for the SDK screens, as "#RRGGBB" strings that the views parse.
 */
public final class CFTheme {

    private final String navigationBarBackgroundColor;
    private final String navigationBarTextColor;
    private final String buttonBackgroundColor;
    private final String buttonTextColor;
    private final String primaryTextColor;

    /**
     * None of the values is checked here, so a malformed string is only caught when a view parses
     * it.
     */
    public CFTheme(String navigationBarBackgroundColor, String navigationBarTextColor,
                   String buttonBackgroundColor, String buttonTextColor, String primaryTextColor) {
        this.navigationBarBackgroundColor = navigationBarBackgroundColor;
        this.navigationBarTextColor = navigationBarTextColor;
        this.buttonBackgroundColor = buttonBackgroundColor;
        this.buttonTextColor = buttonTextColor;
        this.primaryTextColor = primaryTextColor;
    }

    /**
     * Each getter returns the string exactly as given, including null.
     */
    public String getNavigationBarBackgroundColor() {
        return navigationBarBackgroundColor;
    }

    public String getNavigationBarTextColor() {
        return navigationBarTextColor;
    }

    public String getButtonBackgroundColor() {
        return buttonBackgroundColor;
    }

    public String getButtonTextColor() {
        return buttonTextColor;
    }

    public String getPrimaryTextColor() {
        return primaryTextColor;
    }
}
