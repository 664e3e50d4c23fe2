/*
 * Supplies int constants naming styling attributes for chat screens, title bars, menus and rounded
 * images, grouped by name prefix so callers pass these ids instead of literal numbers.
 */
package com.alibaba.sdk.android;

/**
 * Attribute ids for custom view styling.
 */
public final class R$attr {
    /**
     * Each field is a static final int set from a literal, so Java treats it as a compile-time
     * constant and copies the value into every class that reads it; a changed value here reaches
     * those classes only after they are recompiled.
     */
    public static final int aliwx_bg_color = 2130771973;
    public static final int aliwx_chatbottom_bg = 2130771974;
    public static final int aliwx_chatbottom_expand = 2130771975;
    public static final int aliwx_chatbottom_record = 2130771976;
    public static final int aliwx_chatbottom_smily = 2130771977;
    public static final int aliwx_chatcontent_left_textcolor = 2130771978;
    public static final int aliwx_chatcontent_left_textsize = 2130771979;
    public static final int aliwx_chatcontent_right_textcolor = 2130771980;
    public static final int aliwx_chatcontent_right_textsize = 2130771981;
    public static final int aliwx_chattime_bg = 2130771982;
    public static final int aliwx_comment_left_bg = 2130771983;
    public static final int aliwx_comment_right_bg = 2130771984;
    public static final int aliwx_cvscontent_textcolor = 2130771985;
    public static final int aliwx_cvscontent_textsize = 2130771986;
    public static final int aliwx_cvsname_textcolor = 2130771987;
    public static final int aliwx_cvsnname_textsize = 2130771988;
    public static final int aliwx_cvstime_textcolor = 2130771989;
    public static final int aliwx_cvstime_textsize = 2130771990;
    public static final int aliwx_divider_color = 2130771991;
    public static final int aliwx_divider_height = 2130771992;
    /**
     * This id lies far outside the range of its aliwx neighbours, because the fields are listed by
     * name rather than by value.
     */
    public static final int aliwx_ptrShowIndicator = 2130772300;
    public static final int aliwx_record_btn_bg = 2130771993;
    public static final int aliwx_title_backgroud = 2130771994;
    public static final int aliwx_title_left_icon = 2130771995;
    public static final int aliwx_title_left_text = 2130771996;
    public static final int aliwx_title_left_textcolor = 2130771997;
    public static final int aliwx_title_left_textsize = 2130771998;
    public static final int aliwx_title_leftbutton_visible = 2130771999;
    public static final int aliwx_title_rightbutton_visible = 2130772000;
    public static final int aliwx_title_textcolor = 2130772001;
    public static final int aliwx_title_textsize = 2130772002;
    /**
     * Menu and sub-menu ids interleave in value (menu text size, sub-menu text size, then the two
     * colors, then the two max lengths) while their names are listed apart, so pairing them by
     * adjacency is unreliable.
     */
    public static final int menuMaxTextLength = 2130772068;
    public static final int menuTextColor = 2130772065;
    public static final int menuTextSize = 2130772063;
    /**
     * By value this group starts with the corner radius and its corners in top-left, top-right,
     * bottom-left, bottom-right order, then border width before border color, then mutate
     * background, oval and the three tile modes.
     */
    public static final int riv_border_color = 2130772126;
    public static final int riv_border_width = 2130772125;
    public static final int riv_corner_radius = 2130772120;
    public static final int riv_corner_radius_bottom_left = 2130772123;
    public static final int riv_corner_radius_bottom_right = 2130772124;
    public static final int riv_corner_radius_top_left = 2130772121;
    public static final int riv_corner_radius_top_right = 2130772122;
    public static final int riv_mutate_background = 2130772127;
    public static final int riv_oval = 2130772128;
    public static final int riv_tile_mode = 2130772129;
    public static final int riv_tile_mode_x = 2130772130;
    public static final int riv_tile_mode_y = 2130772131;
    public static final int subMenuMaxTextLength = 2130772067;
    public static final int subMenuTextColor = 2130772066;
    public static final int subMenuTextSize = 2130772064;
}
