/*
 * Integer string IDs that code passes to getString or to setText(int). The text itself lives in
 * the resources, so it can vary by locale while the ID stays fixed. The 42 constants cover
 * 0x7f060000 through 0x7f060029 with no gaps or repeats, listed by name rather than by value.
 */
package com.teltebex.words.toefl;

public final class R$string {
    /**
     * Names starting with upper-case UM sort before the lower-case names, which is why they come
     * first even though their values are higher.
     */
    public static final int UMAppUpdate = 0x7f060025;
    public static final int UMBreak_Network = 0x7f060020;
    public static final int UMContentTooLong = 0x7f06000a;
    public static final int UMDeleteFeedback = 0x7f06001a;
    public static final int UMDeleteMsg = 0x7f06001c;
    public static final int UMDeleteThread = 0x7f060018;
    public static final int UMDialog_InstallAPK = 0x7f060029;
    public static final int UMEmptyFbNotAllowed = 0x7f060009;
    public static final int UMFbList_ListItem_State_Fail = 0x7f06000d;
    public static final int UMFbList_ListItem_State_ReSend = 0x7f06000b;
    public static final int UMFbList_ListItem_State_Sending = 0x7f06000c;
    public static final int UMFb_Atom_State_Resend = 0x7f06000f;
    public static final int UMFb_Atom_State_Sending = 0x7f06000e;
    public static final int UMFeedbackContent = 0x7f060014;
    public static final int UMFeedbackConversationTitle = 0x7f060012;
    public static final int UMFeedbackListTitle = 0x7f060011;
    public static final int UMFeedbackSummit = 0x7f060015;
    public static final int UMFeedbackTitle = 0x7f060013;
    public static final int UMFeedbackUmengTitle = 0x7f060010;
    public static final int UMGprsCondition = 0x7f060023;
    public static final int UMNewReplyAlertTitle = 0x7f060017;
    public static final int UMNewReplyFlick = 0x7f06001d;
    public static final int UMNewReplyHint = 0x7f06001f;
    public static final int UMNewReplyTitle = 0x7f06001e;
    public static final int UMNewVersion = 0x7f060022;
    public static final int UMNotNow = 0x7f060027;
    public static final int UMResendFeedback = 0x7f06001b;
    public static final int UMToast_IsUpdating = 0x7f060028;
    public static final int UMUpdateNow = 0x7f060024;
    public static final int UMUpdateTitle = 0x7f060021;
    public static final int UMUpdatingNow = 0x7f060026;
    public static final int UMViewFeedback = 0x7f060019;
    public static final int UMViewThread = 0x7f060016;
    /**
     * The lower-case app strings hold the lowest IDs, 0x7f060000 to 0x7f060008, despite appearing
     * last.
     */
    public static final int about = 0x7f060002;
    public static final int app_name = 0x7f060001;
    public static final int consume_toast = 0x7f060007;
    public static final int feedback = 0x7f060008;
    /**
     * hello holds the very first ID, 0x7f060000.
     */
    public static final int hello = 0x7f060000;
    public static final int pointstitle = 0x7f060004;
    public static final int remove_ad = 0x7f060003;
    public static final int remove_ad_message = 0x7f060006;
    /**
     * remove_ad_title (0x7f060005) has a lower value than remove_ad_message (0x7f060006), the
     * reverse of their name order.
     */
    public static final int remove_ad_title = 0x7f060005;
}
