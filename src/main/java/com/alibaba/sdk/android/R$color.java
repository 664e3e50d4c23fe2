package com.alibaba.sdk.android;

/**
 * Color resource ids. Each must match the built resource table exactly, since views resolve colors
 * by this number.
 */
public final class R$color {
    /**
     * This id and aliwx_tab_text_color (2131558764 and 2131558765) sit well above the rest, which
     * run from 2131558411 to 2131558492. Neighbouring fields therefore do not always hold
     * consecutive ids.
     */
    public static final int aliwx_at_msg_mark_all_read_text_color = 2131558764;
    public static final int aliwx_bg_color_white = 2131558411;
    public static final int aliwx_black = 2131558412;
    public static final int aliwx_chatting_detail_sysmsg_color = 2131558413;
    public static final int aliwx_circle_color = 2131558414;
    public static final int aliwx_color_blue = 2131558415;
    public static final int aliwx_color_blue_dark = 2131558416;
    public static final int aliwx_color_blue_dark_with_alpha = 2131558417;
    public static final int aliwx_color_blue_light = 2131558418;
    public static final int aliwx_color_gray_01 = 2131558419;
    public static final int aliwx_color_gray_02 = 2131558420;
    public static final int aliwx_color_gray_03 = 2131558421;
    public static final int aliwx_color_gray_04 = 2131558422;
    public static final int aliwx_color_white = 2131558423;
    public static final int aliwx_column_bg_color_pressed = 2131558424;
    public static final int aliwx_common_alpha_black = 2131558425;
    public static final int aliwx_common_bg_blue_color = 2131558426;
    public static final int aliwx_common_bg_color = 2131558427;
    public static final int aliwx_common_bg_white_color = 2131558428;
    public static final int aliwx_common_button_disable_text_color = 2131558429;
    public static final int aliwx_common_color_blue = 2131558430;
    public static final int aliwx_common_line_color = 2131558431;
    public static final int aliwx_common_text_color = 2131558432;
    public static final int aliwx_common_text_color2 = 2131558433;
    public static final int aliwx_common_text_color3 = 2131558434;
    public static final int aliwx_common_text_color4 = 2131558435;
    public static final int aliwx_common_text_color_blue = 2131558436;
    public static final int aliwx_contacts_tab_color = 2131558437;
    public static final int aliwx_conversation_pressed_bg_color = 2131558438;
    public static final int aliwx_conversation_unpressed_bg_color = 2131558439;
    public static final int aliwx_cv_content_color = 2131558440;
    public static final int aliwx_default_image_color = 2131558441;
    public static final int aliwx_default_indicator_fill_color = 2131558442;
    public static final int aliwx_default_indicator_page_color = 2131558443;
    public static final int aliwx_default_indicator_stroke_color = 2131558444;
    public static final int aliwx_divider_color = 2131558445;
    public static final int aliwx_first_grade_color = 2131558446;
    public static final int aliwx_grey_btn_default = 2131558447;
    public static final int aliwx_halftransparent = 2131558448;
    public static final int aliwx_holo_orange_light = 2131558449;
    public static final int aliwx_maintab_background = 2131558450;
    public static final int aliwx_multi_image_line = 2131558451;
    public static final int aliwx_multi_image_title_bg = 2131558452;
    public static final int aliwx_net_none_bg_color = 2131558453;
    public static final int aliwx_net_none_text_color = 2131558454;
    public static final int aliwx_order_grey_color = 2131558455;
    public static final int aliwx_order_price_color = 2131558456;
    public static final int aliwx_record_bottom_text_color = 2131558457;
    public static final int aliwx_record_color = 2131558458;
    public static final int aliwx_refresh_head_color = 2131558459;
    public static final int aliwx_right_sliding_text_color = 2131558460;
    public static final int aliwx_rim_color = 2131558461;
    public static final int aliwx_second_grade_color = 2131558462;
    public static final int aliwx_self_help_menu_text_color = 2131558463;
    public static final int aliwx_setting_bg_nor = 2131558464;
    public static final int aliwx_setting_bg_p = 2131558465;
    public static final int aliwx_setting_grey_bg_nor = 2131558466;
    public static final int aliwx_setting_line_color = 2131558467;
    public static final int aliwx_share_form_color = 2131558468;
    public static final int aliwx_tab_normal_color = 2131558469;
    public static final int aliwx_tab_text_color = 2131558765;
    public static final int aliwx_taobao_item_text_color = 2131558470;
    public static final int aliwx_taobao_item_text_color2 = 2131558471;
    public static final int aliwx_text_color_at_notify = 2131558472;
    public static final int aliwx_text_color_at_unread = 2131558473;
    public static final int aliwx_text_color_black = 2131558474;
    public static final int aliwx_text_color_blue = 2131558475;
    public static final int aliwx_text_color_gray = 2131558476;
    public static final int aliwx_text_color_link = 2131558477;
    public static final int aliwx_third_grade_color = 2131558478;
    public static final int aliwx_third_text_color = 2131558479;
    public static final int aliwx_time_text_background = 2131558480;
    public static final int aliwx_title_bar_shadow_color = 2131558481;
    public static final int aliwx_top_conversation_pressed_bg_color = 2131558482;
    public static final int aliwx_top_grade_color = 2131558483;
    public static final int aliwx_transparent_bg_gray_color = 2131558484;
    public static final int aliwx_white = 2131558485;
    public static final int aliwx_white_btn_text_color = 2131558486;
    public static final int aliwx_wq_common_button_disable_color = 2131558487;
    public static final int aliwx_wq_common_green_button_color = 2131558488;
    public static final int aliwx_wq_common_green_button_press_color = 2131558489;
    public static final int aliwx_wq_common_grey_button_color = 2131558490;
    public static final int aliwx_wq_common_grey_button_press_color = 2131558491;
    public static final int aliwx_wxtribe_title_color = 2131558492;
}
