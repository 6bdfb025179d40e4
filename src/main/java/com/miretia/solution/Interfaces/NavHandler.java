package com.miretia.solution.Interfaces;

/**
 * Lets the navigation drawer's rows reach the main screen.
 */
public interface NavHandler {
    void openDrawerFromNav();

    void closeDrawerFromNav();

    void setBottomNavPos(int position);
}
