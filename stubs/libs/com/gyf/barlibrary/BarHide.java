// Stand-in for ImmersionBar 2.x (com.gyf.barlibrary, not served): only the members this app calls.
package com.gyf.barlibrary;

/** Which system bar to hide. */
public enum BarHide {
    FLAG_HIDE_STATUS_BAR
}
