package com.waps;

/**
 * Stand-in for the WAPS ad service's offers view; nothing here shows ads.
 */
public class OffersWebView {
}
