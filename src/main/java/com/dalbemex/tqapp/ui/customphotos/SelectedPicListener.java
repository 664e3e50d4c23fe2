/*
 * Receives the current selected paths and the limit after each selection change.
 */
package com.dalbemex.tqapp.ui.customphotos;

import java.util.ArrayList;

public interface SelectedPicListener {
    void selectedPicControl(ArrayList<String> selectedPaths, int maxCount);
}
