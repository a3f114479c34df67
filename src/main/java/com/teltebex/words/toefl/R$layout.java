/*
 * Integer layout IDs used to inflate screens and rows. The eleven values run from 0x7f030000 to
 * 0x7f03000a, one per constant, in the same order as the names.
 */
package com.teltebex.words.toefl;

public final class R$layout {
    /**
     * These name whole layout files, not single views. Inflating one yields a view tree whose
     * widgets are then found with R$id values.
     */
    public static final int focus = 0x7f030000;
    public static final int main = 0x7f030001;
    public static final int umeng_analyse_download_notification = 0x7f030002;
    public static final int umeng_analyse_feedback_atom = 0x7f030003;
    public static final int umeng_analyse_feedback_conversation = 0x7f030004;
    public static final int umeng_analyse_feedback_conversation_item = 0x7f030005;
    public static final int umeng_analyse_feedback_conversations = 0x7f030006;
    public static final int umeng_analyse_feedback_conversations_item = 0x7f030007;
    public static final int umeng_analyse_feedback_list_item = 0x7f030008;
    public static final int umeng_analyse_new_reply_alert_dialog = 0x7f030009;
    public static final int umeng_analyse_send_feedback = 0x7f03000a;
}
