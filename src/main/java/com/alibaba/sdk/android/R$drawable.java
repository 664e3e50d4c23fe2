package com.alibaba.sdk.android;

/**
 * Drawable resource IDs for this package, one int constant per drawable name. Each value must
 * equal the ID the Android resource build put in the compiled resource table. A hand-edited value
 * makes Resources.getDrawable load a different image, or throw Resources.NotFoundException if no
 * such ID exists. The class holds only constants and is never instantiated for its values.
 */
public final class R$drawable {
	/**
	 * Every field is a static final int with a constant initializer, so javac copies the number
	 * into each class that reads it. A changed value here reaches only callers that are recompiled
	 * against this class.
	 */
	public static final int aliwx_alert_dialog_item_bg = 2130837575;
	public static final int aliwx_arrow = 2130837576;
	public static final int aliwx_as6 = 2130837577;
	public static final int aliwx_at6 = 2130837578;
	public static final int aliwx_audio_unread = 2130837579;
	public static final int aliwx_bg_photo_window = 2130837580;
	public static final int aliwx_bg_photo_window_normal = 2130837581;
	public static final int aliwx_bg_photo_window_pressed = 2130837582;
	public static final int aliwx_bg_source = 2130837583;
	public static final int aliwx_blue_button_bg_nor = 2130837584;
	public static final int aliwx_blue_button_bg_p = 2130837585;
	public static final int aliwx_btn_add = 2130837586;
	public static final int aliwx_btn_disable = 2130837587;
	public static final int aliwx_btn_search_bar = 2130837588;
	public static final int aliwx_btn_text_color = 2130837589;
	public static final int aliwx_center_audio_backgroud_from = 2130837590;
	public static final int aliwx_chat_tribe_profile = 2130837591;
	/**
	 * chatfrom_play_01 to _03 hold the consecutive IDs 2130837592 to 2130837594, and the r01 to
	 * r03 set follows at 2130837595 to 2130837597. Frame n of either set is its first ID plus n
	 * minus 1, for n from 1 to 3.
	 */
	public static final int aliwx_chatfrom_play_01 = 2130837592;
	public static final int aliwx_chatfrom_play_02 = 2130837593;
	public static final int aliwx_chatfrom_play_03 = 2130837594;
	public static final int aliwx_chatfrom_play_r01 = 2130837595;
	public static final int aliwx_chatfrom_play_r02 = 2130837596;
	public static final int aliwx_chatfrom_play_r03 = 2130837597;
	/**
	 * f1 to f3 run from 2130837598 to 2130837600, so f1 + 2 gives f3.
	 */
	public static final int aliwx_chatto_voice_playing_f1 = 2130837598;
	public static final int aliwx_chatto_voice_playing_f2 = 2130837599;
	public static final int aliwx_chatto_voice_playing_f3 = 2130837600;
	public static final int aliwx_cloud_msg_forget_password = 2130837601;
	public static final int aliwx_cloud_msg_forget_password_normal = 2130837602;
	public static final int aliwx_cloud_msg_forget_password_press = 2130837603;
	public static final int aliwx_column_first_grade_color = 2130837604;
	public static final int aliwx_column_second_grade_color = 2130837605;
	public static final int aliwx_column_third_grade_color = 2130837606;
	public static final int aliwx_comment_l = 2130837607;
	public static final int aliwx_comment_l_bg = 2130837608;
	public static final int aliwx_comment_l_green = 2130837609;
	public static final int aliwx_comment_l_green_bg = 2130837610;
	public static final int aliwx_comment_l_green_press = 2130837611;
	public static final int aliwx_comment_l_nested = 2130837612;
	public static final int aliwx_comment_l_orange = 2130837613;
	public static final int aliwx_comment_l_orange_bg = 2130837614;
	public static final int aliwx_comment_l_orange_press = 2130837615;
	public static final int aliwx_comment_l_press = 2130837616;
	public static final int aliwx_comment_middle_n = 2130837617;
	public static final int aliwx_comment_middle_p = 2130837618;
	public static final int aliwx_comment_r = 2130837619;
	public static final int aliwx_comment_r_bg = 2130837620;
	public static final int aliwx_comment_r_green = 2130837621;
	public static final int aliwx_comment_r_green_bg = 2130837622;
	public static final int aliwx_comment_r_green_press = 2130837623;
	public static final int aliwx_comment_r_nested = 2130837624;
	public static final int aliwx_comment_r_orange = 2130837625;
	public static final int aliwx_comment_r_orange_bg = 2130837626;
	public static final int aliwx_comment_r_orange_press = 2130837627;
	public static final int aliwx_comment_r_press = 2130837628;
	public static final int aliwx_common_back_btn_bg = 2130837629;
	public static final int aliwx_common_back_btn_bg_white = 2130837630;
	public static final int aliwx_common_back_btn_normal = 2130837631;
	public static final int aliwx_common_back_btn_pressed = 2130837632;
	public static final int aliwx_common_back_btn_white_normal = 2130837633;
	public static final int aliwx_common_back_btn_white_pressed = 2130837634;
	public static final int aliwx_common_blue_btn_bg = 2130837635;
	public static final int aliwx_common_blue_oval_bg = 2130837636;
	public static final int aliwx_common_check_bg = 2130837637;
	public static final int aliwx_common_checkbox_normal = 2130837638;
	public static final int aliwx_common_checkbox_normal_new = 2130837639;
	public static final int aliwx_common_checkbox_pressed = 2130837640;
	public static final int aliwx_common_checkbox_pressed_new = 2130837641;
	public static final int aliwx_common_dialog_content_bg = 2130837642;
	public static final int aliwx_common_dialog_white_bg = 2130837643;
	public static final int aliwx_common_double_line = 2130837644;
	public static final int aliwx_common_green_btn_bg = 2130837645;
	public static final int aliwx_common_grey_btn_bg = 2130837646;
	public static final int aliwx_common_grey_btn_textcolor = 2130837647;
	public static final int aliwx_common_white_btn_bg = 2130837648;
	public static final int aliwx_commont_title_btn_text = 2130837649;
	public static final int aliwx_contacts_search_btn_bg = 2130837650;
	public static final int aliwx_contacts_search_btn_text_bg = 2130837651;
	public static final int aliwx_cover_avatar = 2130837652;
	public static final int aliwx_default_black_bg = 2130837653;
	public static final int aliwx_default_gallery_image = 2130837654;
	public static final int aliwx_default_photo = 2130837655;
	public static final int aliwx_default_photo_right = 2130837656;
	public static final int aliwx_dialog_content_bg = 2130837657;
	public static final int aliwx_divider = 2130837658;
	public static final int aliwx_download_original_button = 2130837659;
	public static final int aliwx_download_video_fail = 2130837660;
	public static final int aliwx_editor_more_normal = 2130837661;
	public static final int aliwx_editor_more_pressed = 2130837662;
	public static final int aliwx_empty_head = 2130837663;
	public static final int aliwx_emptystate_fail_image = 2130837664;
	public static final int aliwx_fail_photo_left = 2130837665;
	public static final int aliwx_fail_photo_right = 2130837666;
	public static final int aliwx_friend_item_bg = 2130837667;
	public static final int aliwx_friends_search_icon = 2130837668;
	public static final int aliwx_friends_search_icon_pressed = 2130837669;
	/**
	 * aliwx_g001 to aliwx_g021 are 21 consecutive IDs, 2130837670 to 2130837690. aliwx_g001 + k
	 * gives the entry numbered k + 1 for k from 0 to 20, for example 2130837670 + 20 = 2130837690
	 * for g021. That offset only holds while the numbering stays as shown.
	 */
	public static final int aliwx_g001 = 2130837670;
	public static final int aliwx_g002 = 2130837671;
	public static final int aliwx_g003 = 2130837672;
	public static final int aliwx_g004 = 2130837673;
	public static final int aliwx_g005 = 2130837674;
	public static final int aliwx_g006 = 2130837675;
	public static final int aliwx_g007 = 2130837676;
	public static final int aliwx_g008 = 2130837677;
	public static final int aliwx_g009 = 2130837678;
	public static final int aliwx_g010 = 2130837679;
	public static final int aliwx_g011 = 2130837680;
	public static final int aliwx_g012 = 2130837681;
	public static final int aliwx_g013 = 2130837682;
	public static final int aliwx_g014 = 2130837683;
	public static final int aliwx_g015 = 2130837684;
	public static final int aliwx_g016 = 2130837685;
	public static final int aliwx_g017 = 2130837686;
	public static final int aliwx_g018 = 2130837687;
	public static final int aliwx_g019 = 2130837688;
	public static final int aliwx_g020 = 2130837689;
	public static final int aliwx_g021 = 2130837690;
	public static final int aliwx_goto_chat_list_bottom_bg = 2130837691;
	public static final int aliwx_goto_chat_list_bottom_icon = 2130837692;
	public static final int aliwx_gray_button_bg_nor = 2130837693;
	public static final int aliwx_gray_button_bg_p = 2130837694;
	public static final int aliwx_green_button_bg_nor = 2130837695;
	public static final int aliwx_green_button_bg_p = 2130837696;
	public static final int aliwx_head_bg_0 = 2130837697;
	public static final int aliwx_head_default = 2130837698;
	/**
	 * The first voice entry has no numeric suffix, and voice2 to voice4 follow it. The four IDs
	 * run from 2130837699 to 2130837702, so index i (0 to 3) maps to 2130837699 + i.
	 */
	public static final int aliwx_hold_to_speak_icon_voice = 2130837699;
	public static final int aliwx_hold_to_speak_icon_voice2 = 2130837700;
	public static final int aliwx_hold_to_speak_icon_voice3 = 2130837701;
	public static final int aliwx_hold_to_speak_icon_voice4 = 2130837702;
	public static final int aliwx_horizontal_divider_line = 2130837703;
	public static final int aliwx_ic_pulltorefresh_arrow = 2130837704;
	public static final int aliwx_icon_rec_tab_select = 2130837705;
	public static final int aliwx_icon_rec_tab_unselect = 2130837706;
	public static final int aliwx_icon_send_tab_select = 2130837707;
	public static final int aliwx_icon_send_tab_unselect = 2130837708;
	public static final int aliwx_icon_write = 2130837709;
	public static final int aliwx_image_download_fail_view = 2130837710;
	public static final int aliwx_image_viewer_bg = 2130837711;
	public static final int aliwx_imageviewer_btn_bg_d = 2130837712;
	public static final int aliwx_imageviewer_btn_bg_n = 2130837713;
	public static final int aliwx_img_loading = 2130837714;
	public static final int aliwx_input_status_image = 2130837715;
	public static final int aliwx_input_text_bg = 2130837716;
	public static final int aliwx_loading_progress = 2130837717;
	public static final int aliwx_location_msg_bg = 2130837718;
	public static final int aliwx_menu_del_msg = 2130837719;
	public static final int aliwx_msg_unsent = 2130837720;
	public static final int aliwx_my_progress = 2130837721;
	public static final int aliwx_new_red_bg = 2130837722;
	public static final int aliwx_news_background = 2130837723;
	public static final int aliwx_no_network_icn = 2130837724;
	public static final int aliwx_notification_bg = 2130837725;
	public static final int aliwx_photo_group_offline = 2130837726;
	public static final int aliwx_photo_group_online = 2130837727;
	public static final int aliwx_photo_self_offline = 2130837728;
	public static final int aliwx_photo_self_online = 2130837729;
	public static final int aliwx_pic_more_bg = 2130837730;
	public static final int aliwx_picture_select = 2130837731;
	public static final int aliwx_picture_select_titlebar = 2130837732;
	public static final int aliwx_picture_unselect = 2130837733;
	public static final int aliwx_picture_unselect_titlebar = 2130837734;
	public static final int aliwx_player_playbtn = 2130837735;
	public static final int aliwx_player_replaybtn = 2130837736;
	public static final int aliwx_pub_bg_emple = 2130837737;
	public static final int aliwx_pub_btn_white_nor = 2130837738;
	public static final int aliwx_receive_tab_icon = 2130837739;
	public static final int aliwx_record_bg = 2130837740;
	public static final int aliwx_record_btn_bg = 2130837741;
	public static final int aliwx_record_btn_green_bg = 2130837742;
	public static final int aliwx_record_btn_orange_bg = 2130837743;
	public static final int aliwx_record_delete = 2130837744;
	public static final int aliwx_record_dialog_bg1 = 2130837745;
	public static final int aliwx_record_dialog_bg2 = 2130837746;
	public static final int aliwx_record_not_send = 2130837747;
	public static final int aliwx_recordbutton_normal_bg = 2130837748;
	public static final int aliwx_recordbutton_normal_bg_green = 2130837749;
	public static final int aliwx_recordbutton_normal_bg_orange = 2130837750;
	public static final int aliwx_recordbutton_pressed_bg = 2130837751;
	public static final int aliwx_recordbutton_pressed_bg_green = 2130837752;
	public static final int aliwx_recordbutton_pressed_bg_orange = 2130837753;
	public static final int aliwx_refresh_toast_bg = 2130837754;
	public static final int aliwx_refresh_toast_failed = 2130837755;
	public static final int aliwx_refresh_toast_suc = 2130837756;
	public static final int aliwx_reply_bar_album = 2130837757;
	public static final int aliwx_reply_bar_camera = 2130837758;
	public static final int aliwx_reply_bar_close_normal = 2130837759;
	public static final int aliwx_reply_bar_close_pressed = 2130837760;
	public static final int aliwx_reply_bar_expand = 2130837761;
	public static final int aliwx_reply_bar_expand_checked = 2130837762;
	public static final int aliwx_reply_bar_expand_normal = 2130837763;
	public static final int aliwx_reply_bar_expand_pressed = 2130837764;
	public static final int aliwx_reply_bar_expand_unchecked = 2130837765;
	public static final int aliwx_reply_bar_face_bg = 2130837766;
	public static final int aliwx_reply_bar_face_normal = 2130837767;
	public static final int aliwx_reply_bar_face_pressed = 2130837768;
	public static final int aliwx_reply_bar_face_view_bg = 2130837769;
	public static final int aliwx_reply_bar_hide_menu = 2130837770;
	public static final int aliwx_reply_bar_hide_menu_normal = 2130837771;
	public static final int aliwx_reply_bar_hide_menu_pressed = 2130837772;
	public static final int aliwx_reply_bar_keyboard_bg = 2130837773;
	public static final int aliwx_reply_bar_record_bg = 2130837774;
	public static final int aliwx_reply_bar_record_normal = 2130837775;
	public static final int aliwx_reply_bar_record_pressed = 2130837776;
	public static final int aliwx_reply_bar_record_view_bg = 2130837777;
	public static final int aliwx_reply_bar_shortvideo = 2130837778;
	public static final int aliwx_reply_bar_shortvideo_new = 2130837779;
	public static final int aliwx_reply_bar_show_menu = 2130837780;
	public static final int aliwx_reply_bar_show_menu_normal = 2130837781;
	public static final int aliwx_reply_bar_show_menu_pressed = 2130837782;
	public static final int aliwx_reply_bar_text_normal = 2130837783;
	public static final int aliwx_reply_bar_text_pressed = 2130837784;
	public static final int aliwx_room_head_default = 2130837785;
	/**
	 * aliwx_s001 to aliwx_s099 are 99 consecutive IDs, 2130837786 to 2130837884. The entry
	 * numbered n is 2130837786 + (n - 1), so s050 is 2130837835. An index outside 1 to 99 lands on
	 * an unrelated drawable such as aliwx_search_icon (2130837885) or aliwx_room_head_default
	 * (2130837785), not on an error.
	 */
	public static final int aliwx_s001 = 2130837786;
	public static final int aliwx_s002 = 2130837787;
	public static final int aliwx_s003 = 2130837788;
	public static final int aliwx_s004 = 2130837789;
	public static final int aliwx_s005 = 2130837790;
	public static final int aliwx_s006 = 2130837791;
	public static final int aliwx_s007 = 2130837792;
	public static final int aliwx_s008 = 2130837793;
	public static final int aliwx_s009 = 2130837794;
	public static final int aliwx_s010 = 2130837795;
	public static final int aliwx_s011 = 2130837796;
	public static final int aliwx_s012 = 2130837797;
	public static final int aliwx_s013 = 2130837798;
	public static final int aliwx_s014 = 2130837799;
	public static final int aliwx_s015 = 2130837800;
	public static final int aliwx_s016 = 2130837801;
	public static final int aliwx_s017 = 2130837802;
	public static final int aliwx_s018 = 2130837803;
	public static final int aliwx_s019 = 2130837804;
	public static final int aliwx_s020 = 2130837805;
	public static final int aliwx_s021 = 2130837806;
	public static final int aliwx_s022 = 2130837807;
	public static final int aliwx_s023 = 2130837808;
	public static final int aliwx_s024 = 2130837809;
	public static final int aliwx_s025 = 2130837810;
	public static final int aliwx_s026 = 2130837811;
	public static final int aliwx_s027 = 2130837812;
	public static final int aliwx_s028 = 2130837813;
	public static final int aliwx_s029 = 2130837814;
	public static final int aliwx_s030 = 2130837815;
	public static final int aliwx_s031 = 2130837816;
	public static final int aliwx_s032 = 2130837817;
	public static final int aliwx_s033 = 2130837818;
	public static final int aliwx_s034 = 2130837819;
	public static final int aliwx_s035 = 2130837820;
	public static final int aliwx_s036 = 2130837821;
	public static final int aliwx_s037 = 2130837822;
	public static final int aliwx_s038 = 2130837823;
	public static final int aliwx_s039 = 2130837824;
	public static final int aliwx_s040 = 2130837825;
	public static final int aliwx_s041 = 2130837826;
	public static final int aliwx_s042 = 2130837827;
	public static final int aliwx_s043 = 2130837828;
	public static final int aliwx_s044 = 2130837829;
	public static final int aliwx_s045 = 2130837830;
	public static final int aliwx_s046 = 2130837831;
	public static final int aliwx_s047 = 2130837832;
	public static final int aliwx_s048 = 2130837833;
	public static final int aliwx_s049 = 2130837834;
	public static final int aliwx_s050 = 2130837835;
	public static final int aliwx_s051 = 2130837836;
	public static final int aliwx_s052 = 2130837837;
	public static final int aliwx_s053 = 2130837838;
	public static final int aliwx_s054 = 2130837839;
	public static final int aliwx_s055 = 2130837840;
	public static final int aliwx_s056 = 2130837841;
	public static final int aliwx_s057 = 2130837842;
	public static final int aliwx_s058 = 2130837843;
	public static final int aliwx_s059 = 2130837844;
	public static final int aliwx_s060 = 2130837845;
	public static final int aliwx_s061 = 2130837846;
	public static final int aliwx_s062 = 2130837847;
	public static final int aliwx_s063 = 2130837848;
	public static final int aliwx_s064 = 2130837849;
	public static final int aliwx_s065 = 2130837850;
	public static final int aliwx_s066 = 2130837851;
	public static final int aliwx_s067 = 2130837852;
	public static final int aliwx_s068 = 2130837853;
	public static final int aliwx_s069 = 2130837854;
	public static final int aliwx_s070 = 2130837855;
	public static final int aliwx_s071 = 2130837856;
	public static final int aliwx_s072 = 2130837857;
	public static final int aliwx_s073 = 2130837858;
	public static final int aliwx_s074 = 2130837859;
	public static final int aliwx_s075 = 2130837860;
	public static final int aliwx_s076 = 2130837861;
	public static final int aliwx_s077 = 2130837862;
	public static final int aliwx_s078 = 2130837863;
	public static final int aliwx_s079 = 2130837864;
	public static final int aliwx_s080 = 2130837865;
	public static final int aliwx_s081 = 2130837866;
	public static final int aliwx_s082 = 2130837867;
	public static final int aliwx_s083 = 2130837868;
	public static final int aliwx_s084 = 2130837869;
	public static final int aliwx_s085 = 2130837870;
	public static final int aliwx_s086 = 2130837871;
	public static final int aliwx_s087 = 2130837872;
	public static final int aliwx_s088 = 2130837873;
	public static final int aliwx_s089 = 2130837874;
	public static final int aliwx_s090 = 2130837875;
	public static final int aliwx_s091 = 2130837876;
	public static final int aliwx_s092 = 2130837877;
	public static final int aliwx_s093 = 2130837878;
	public static final int aliwx_s094 = 2130837879;
	public static final int aliwx_s095 = 2130837880;
	public static final int aliwx_s096 = 2130837881;
	public static final int aliwx_s097 = 2130837882;
	public static final int aliwx_s098 = 2130837883;
	public static final int aliwx_s099 = 2130837884;
	public static final int aliwx_search_icon = 2130837885;
	public static final int aliwx_search_icon_delete_bg = 2130837886;
	public static final int aliwx_search_icon_delete_normal = 2130837887;
	public static final int aliwx_search_icon_delete_pressed = 2130837888;
	public static final int aliwx_search_text_bg = 2130837889;
	public static final int aliwx_selected = 2130837890;
	public static final int aliwx_self_help_menu_icon = 2130837891;
	public static final int aliwx_self_help_menu_navigation_img = 2130837892;
	public static final int aliwx_self_help_menu_pop_bg = 2130837893;
	public static final int aliwx_send_original_btn_off = 2130837894;
	public static final int aliwx_send_original_btn_on = 2130837895;
	public static final int aliwx_send_tab_icon = 2130837896;
	public static final int aliwx_shanchu_dw = 2130837897;
	public static final int aliwx_shanchu_nm = 2130837898;
	public static final int aliwx_smily_delete_bg = 2130837899;
	public static final int aliwx_smily_tab_bg = 2130837900;
	public static final int aliwx_smily_tab_normal = 2130837901;
	public static final int aliwx_smily_tab_selected = 2130837902;
	public static final int aliwx_smily_text_color = 2130837903;
	public static final int aliwx_sysmsg_item_bg = 2130837904;
	public static final int aliwx_sysmsgbg = 2130837905;
	public static final int aliwx_time_text_view_border = 2130837906;
	public static final int aliwx_title_loading_normal = 2130837907;
	public static final int aliwx_tooltip_button = 2130837908;
	public static final int aliwx_tooltip_button_first = 2130837909;
	public static final int aliwx_tooltip_button_first_checked = 2130837910;
	public static final int aliwx_tooltip_button_last = 2130837911;
	public static final int aliwx_tooltip_button_last_checked = 2130837912;
	public static final int aliwx_tooltip_button_middle = 2130837913;
	public static final int aliwx_tooltip_button_middle_checked = 2130837914;
	public static final int aliwx_tooltip_button_middle_with_right = 2130837915;
	public static final int aliwx_tooltip_icon_f = 2130837916;
	public static final int aliwx_tooltip_icon_nf = 2130837917;
	public static final int aliwx_tooltip_listview_divider = 2130837918;
	public static final int aliwx_tooltip_triangle = 2130837919;
	public static final int aliwx_top_delete_bg = 2130837920;
	public static final int aliwx_top_delete_normal = 2130837921;
	public static final int aliwx_top_delete_pressed = 2130837922;
	public static final int aliwx_topbar_at_icon_new = 2130837923;
	public static final int aliwx_topbar_icon_download_bg = 2130837924;
	public static final int aliwx_topbar_icon_download_nor = 2130837925;
	public static final int aliwx_topbar_icon_download_pre = 2130837926;
	public static final int aliwx_topbar_icon_message_bg = 2130837927;
	public static final int aliwx_topbar_icon_message_nor = 2130837928;
	public static final int aliwx_topbar_icon_message_pre = 2130837929;
	public static final int aliwx_topbar_icon_new = 2130837930;
	public static final int aliwx_trade_focus_bg = 2130837931;
	public static final int aliwx_transparent_button_bg_n = 2130837932;
	public static final int aliwx_tribe_at_icon = 2130837933;
	public static final int aliwx_tribe_at_icon_black = 2130837934;
	public static final int aliwx_tribe_head_default = 2130837935;
	public static final int aliwx_tribe_info_icon = 2130837936;
	public static final int aliwx_tribe_slice1 = 2130837937;
	public static final int aliwx_tribe_slice2 = 2130837938;
	public static final int aliwx_unread_goto_chat_list_bottom_bg = 2130837939;
	public static final int aliwx_unread_hint = 2130837940;
	public static final int aliwx_unread_msg_notify_bg = 2130837941;
	public static final int aliwx_unread_msg_up_arrow_icon = 2130837942;
	public static final int aliwx_unread_red_bg = 2130837943;
	public static final int aliwx_unread_red_bg2 = 2130837944;
	public static final int aliwx_unselected = 2130837945;
	public static final int aliwx_vertical_divider_line = 2130837946;
	public static final int aliwx_weitao_msg_bg = 2130837947;
	public static final int aliwx_wq_common_green_btn_bg = 2130837948;
	public static final int aliwx_wq_common_grey_btn_bg = 2130837949;
	/**
	 * The values jump here from 2130837949 to 2130837977. Arithmetic that starts from an aliwx_
	 * constant must never step across this gap.
	 */
	public static final int chatting_selfhelp_bar_keyboard_drawable = 2130837977;
	public static final int com_taobao_tae_sdk_root_cer = 2130837978;
	public static final int com_taobao_tae_sdk_simple_toast_bg = 2130837979;
	public static final int com_taobao_tae_sdk_web_view_activity_sendfeedback_addpicture = 2130837980;
	public static final int com_taobao_tae_sdk_web_view_activity_sendfeedback_newimagewithdelete_delete_drawable = 2130837981;
	public static final int com_taobao_tae_sdk_web_view_activity_sendfeedback_rounded_edittext = 2130837982;
	public static final int com_taobao_tae_sdk_web_view_menu_item_bg = 2130837983;
	public static final int com_taobao_tae_sdk_web_view_title_bar_back = 2130837984;
	public static final int com_taobao_tae_sdk_web_view_title_bar_close = 2130837985;
	public static final int com_taobao_tae_sdk_web_view_title_bar_more = 2130837986;
	/**
	 * Another jump, from 2130837986 to 2130838011. IDs in this class are not contiguous past this
	 * point.
	 */
	public static final int create_tribe_icon = 2130838011;
	public static final int emptystate_empty_image = 2130838016;
	public static final int feedback_bg = 2130838017;
	/**
	 * The jumps from 2130838017 to 2130838127, and then to 2130838235, mean the last entries are
	 * isolated. Each one must be referenced only by its own name.
	 */
	public static final int myself_icn_dw = 2130838127;
	public static final int yw_1222 = 2130838235;
}
