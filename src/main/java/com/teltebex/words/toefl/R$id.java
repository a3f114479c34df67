/*
 * Integer view IDs that code passes to findViewById to reach widgets declared in the app's
 * layouts. The 39 constants fill 0x7f070000 through 0x7f070026 with no gaps and no repeats. They
 * are listed by name, not by value, so numeric order differs from reading order.
 */
package com.teltebex.words.toefl;

public final class R$id {
    /**
     * An ID is unique only within this table. findViewById still returns null when the inflated
     * layout has no view carrying it.
     */
    public static final int linearLayout1 = 0x7f070000;
    public static final int listView1 = 0x7f070001;
    /**
     * The F and M root layouts have adjacent values, 0x7f070003 and 0x7f070004. Swapping one for
     * the other still compiles.
     */
    public static final int rootLinearLayoutF = 0x7f070003;
    public static final int rootLinearLayoutM = 0x7f070004;
    public static final int umeng_analyse_app = 0x7f070005;
    public static final int umeng_analyse_appIcon = 0x7f070006;
    /**
     * Values jump here because of name sorting: 0x7f07000c, then 0x7f07000d, then 0x7f070011 for
     * the right margin.
     */
    public static final int umeng_analyse_atomLinearLayout = 0x7f07000c;
    public static final int umeng_analyse_atom_left_margin = 0x7f07000d;
    public static final int umeng_analyse_atom_right_margin = 0x7f070011;
    public static final int umeng_analyse_atomtxt = 0x7f07000f;
    public static final int umeng_analyse_bottom_sub = 0x7f070013;
    public static final int umeng_analyse_btnSendFb = 0x7f070015;
    public static final int umeng_analyse_bubble = 0x7f07000e;
    public static final int umeng_analyse_description = 0x7f07000a;
    public static final int umeng_analyse_dev_reply = 0x7f07001a;
    public static final int umeng_analyse_editTxtFb = 0x7f070014;
    public static final int umeng_analyse_exitBtn = 0x7f07001e;
    public static final int umeng_analyse_feedback_age_spinner = 0x7f070024;
    public static final int umeng_analyse_feedback_content = 0x7f070023;
    public static final int umeng_analyse_feedback_conversation_title = 0x7f070012;
    public static final int umeng_analyse_feedback_gender_spinner = 0x7f070025;
    public static final int umeng_analyse_feedback_see_list_btn = 0x7f070022;
    public static final int umeng_analyse_feedback_submit = 0x7f070026;
    public static final int umeng_analyse_feedback_umeng_title = 0x7f070021;
    public static final int umeng_analyse_feedbackpreview = 0x7f070019;
    public static final int umeng_analyse_imgBtn_submitFb = 0x7f070017;
    public static final int umeng_analyse_new_dev_reply_box = 0x7f07001d;
    public static final int umeng_analyse_new_reply_alert_title = 0x7f07001c;
    public static final int umeng_analyse_new_reply_notifier = 0x7f070018;
    public static final int umeng_analyse_notification = 0x7f070008;
    public static final int umeng_analyse_progress_bar = 0x7f07000b;
    public static final int umeng_analyse_progress_text = 0x7f070007;
    public static final int umeng_analyse_rootId = 0x7f070020;
    public static final int umeng_analyse_see_detail_btn = 0x7f07001f;
    public static final int umeng_analyse_stateOrTime = 0x7f070010;
    public static final int umeng_analyse_state_or_date = 0x7f07001b;
    public static final int umeng_analyse_title = 0x7f070009;
    public static final int umeng_analyse_um_feedbacklist_title = 0x7f070016;
    /**
     * This entry comes last only by name. Its value, 0x7f070002, lies between listView1 and
     * rootLinearLayoutF.
     */
    public static final int viewFlipper1 = 0x7f070002;
}
