package com.ibm.websphere.edge.util;

/**
 * The kinds of operating system the utilities tell apart: Windows, and Unix or Linux
 */
public enum PlatformType {
    /**
     * Checks that ask for WINDOWS and get ULNIX take the other branch.
     */
    WINDOWS, ULNIX
}
