/*
 * Integer drawable IDs that code passes to the platform's Resources and view APIs instead of
 * naming image files. All 27 values share the 0x7f02 high half, and their low halves run with no
 * gaps from 0x0000 to 0x001a in the same order as the names. Two values are therefore never equal.
 */
package com.teltebex.words.toefl;

public final class R$drawable {
    /**
     * Each constant is a static final int, so Java copies its value into every class that uses it.
     * Changing a value here without recompiling those classes leaves them holding the old ID.
     */
    public static final int icon = 0x7f020000;
    public static final int icon_waps5wordstoefl = 0x7f020001;
    /**
     * The old_ feedback images are separate entries from the write_feedback images further down.
     * For example, the two normal-state images have the distinct IDs 0x7f020002 and 0x7f020018.
     */
    public static final int old_umeng_analyse_write_feedback_normal = 0x7f020002;
    public static final int old_umeng_analyse_write_feedback_pressed = 0x7f020003;
    public static final int stat_notify_sms = 0x7f020004;
    public static final int umeng_analyse_blank_selector = 0x7f020005;
    public static final int umeng_analyse_bottom_banner = 0x7f020006;
    public static final int umeng_analyse_dev_bubble = 0x7f020007;
    public static final int umeng_analyse_feedback_bar_bg = 0x7f020008;
    public static final int umeng_analyse_feedback_list_item = 0x7f020009;
    public static final int umeng_analyse_feedback_list_item_pressed = 0x7f02000a;
    public static final int umeng_analyse_feedback_list_item_selector = 0x7f02000b;
    public static final int umeng_analyse_feedback_statusbar_icon = 0x7f02000c;
    public static final int umeng_analyse_gradient_green = 0x7f02000d;
    public static final int umeng_analyse_gradient_orange = 0x7f02000e;
    public static final int umeng_analyse_gray_frame = 0x7f02000f;
    public static final int umeng_analyse_point_new = 0x7f020010;
    public static final int umeng_analyse_point_normal = 0x7f020011;
    public static final int umeng_analyse_see_list_normal = 0x7f020012;
    public static final int umeng_analyse_see_list_pressed = 0x7f020013;
    public static final int umeng_analyse_see_list_selector = 0x7f020014;
    public static final int umeng_analyse_submit_selector = 0x7f020015;
    public static final int umeng_analyse_top_banner = 0x7f020016;
    public static final int umeng_analyse_user_bubble = 0x7f020017;
    public static final int umeng_analyse_write_feedback_normal = 0x7f020018;
    public static final int umeng_analyse_write_feedback_pressed = 0x7f020019;
    /**
     * This selector comes after its normal and pressed images and holds the highest ID here,
     * 0x7f02001a.
     */
    public static final int umeng_analyse_write_feedback_selector = 0x7f02001a;
}
