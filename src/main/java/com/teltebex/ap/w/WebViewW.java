/*
 * Subclass of OffersWebView with nothing added; WapsInitializer registers its class name as the ad
 * view class.
 */
package com.teltebex.ap.w;

import com.waps.OffersWebView;

public class WebViewW extends OffersWebView {
}
