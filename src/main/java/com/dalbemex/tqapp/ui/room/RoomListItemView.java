/*
 * One row of the room list. Every constructor inflates room_list_item_view into this LinearLayout
 * and looks up the avatar and three text views. bindData then fills them from a RoomInfo through
 * RoomHelper, or clears them all when given null.
 */
package com.dalbemex.tqapp.ui.room;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalbemex.common.ui.ViewUtils;
import com.dalbemex.common.util.NumberHelper;
import com.dalbemex.tqapp.R;
import com.dalbemex.tqapp.modules.rooms.RoomHelper;
import com.dalbemex.tqapp.modules.rooms.RoomInfo;
import com.dalbemex.tqapp.widget.RoomAvatarView;

/**
 * 房间项视图
 * 
 */
public class RoomListItemView extends LinearLayout {
    private static final String LOG_TAG = "RoomListItemView";
    
    private RoomAvatarView roomImage;
    private TextView textName;
    private TextView textMembers;
    private TextView textDesc;
    
    /**
     * All three constructors call init, so the row is built the same way whether it is made in
     * code or inflated from XML.
     */
    public RoomListItemView(Context context) {
        super(context);
        init();
    }
    
    public RoomListItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }
    
    public RoomListItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }
    
    private void assignViews() {
        roomImage = (RoomAvatarView) findViewById(R.id.room_image);
        textName = (TextView) findViewById(R.id.text_name);
        textMembers = (TextView) findViewById(R.id.text_members);
        textDesc = (TextView) findViewById(R.id.text_comment);
    }
    
    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.room_list_item_view, this);
        assignViews();
    }
    
    public void bindData(RoomInfo item) {
        if (item != null) {
            ViewUtils.setTextString(textName, RoomHelper.getRoomName(item));
            // The member count is converted with NumberHelper.intToString before it is set as
            // text.
            ViewUtils.setTextString(textMembers, NumberHelper.intToString(RoomHelper
                    .getMemberCount(item)));
            ViewUtils.setTextString(textDesc, RoomHelper.getRoomDescription(item));
            
            roomImage.bindData(RoomHelper.getIconUrl(item), item);
        } else {
            // A null item blanks every text field so nothing from a previous room remains.
            ViewUtils.setTextString(textName, "");
            ViewUtils.setTextString(textMembers, "");
            ViewUtils.setTextString(textDesc, "");
            
            // The avatar is reset with an empty URL and a null room.
            roomImage.bindData("", null);
        }
    }
}
