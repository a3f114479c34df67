/*
 * Holds one style.
 */
package com.feedback;

/**
 * Stand-in for the feedback service's reply-notice styles.
 */
public enum a_2 {
    AlertDialog
}
