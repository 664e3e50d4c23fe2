/*
 * Base compose screen for tweets: a text box limited to 140 characters, an emoji panel toggled by
 * a button, and a container where subclasses add their attachment view. initView configures the
 * views that assignViews looked up, so assignViews must have run first. The title button leads to
 * onTitleButtonClick, which hides the keyboard and the emoji panel and then calls the subclass's
 * submit. Subclasses widen checkIsSubmit, and setSubmitState applies its result to the title
 * button's enabled state.
 */
package com.dalbemex.tqapp.ui.tweet;

import android.text.InputFilter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import com.dalbemex.common.keyboard.KeyboardHelper;
import com.dalbemex.common.ui.ViewUtils;
import com.dalbemex.tqapp.R;
import com.dalbemex.tqapp.base.TitleActivity;
import com.dalbemex.tqapp.widget.EmojiconLayout;

/**
 * 发微博基类，供其他发微博使用
 */
public abstract class TweetPublishBaseActivity extends TitleActivity {
  /** 日志标识 */
  private static final String LOG_TAG = "TweetPublishBaseActivity";
  /** 内容输入框 */
  private EditText editText;
  /** 其他如图片音频附件，由子类添加 */
  private RelativeLayout tweetMedias;
  /** 表情按钮 */
  private ImageButton buttonEmoji;
  /** 表情键盘等 */
  private EmojiconLayout editEmojicon;

  /**
   * 添加附件视图
   * 
   * @param view
   */
  protected void addTweetAttachmentView(View view) {
    // Needs tweetMedias from assignViews, so subclasses call it from initView after
    // super.initView.
    tweetMedias.addView(view, ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.WRAP_CONTENT);
  }

  @Override
  protected void assignViews() {
    super.assignViews();
    editText = (EditText) findViewById(R.id.edit_text);
    tweetMedias = (RelativeLayout) findViewById(R.id.tweet_media);
    buttonEmoji = (ImageButton) findViewById(R.id.button_emoji);
    editEmojicon = (EmojiconLayout) findViewById(R.id.edit_emojicon);
  }

  /**
   * 判断是否能提交<br/>
   * 如只有文本，只要输入文字就可以； 如果有图片，只要有图片即可<br/>
   * 如果有扩展内容，则应该重写该函数
   * 
   * @return
   */
  protected boolean checkIsSubmit() {
    // Trims before counting, so "   " gives false and " a " gives true.
    return getTweetText().trim().length() >= 1;
  }

  @Override
  protected int getLayoutId() {
    return R.layout.tweet_publish_base_activity;
  }

  /**
   * 获取发布的内容
   * 
   * @return
   */
  protected String getTweetText() {
    return ViewUtils.getTextOf(editText);
  }

  @Override
  protected void initView() {
    super.initView();
    setTitle(R.string.actionbar_title_tweet_create);
    setTitleButton(R.string.tweet_create_submit);
    // 表情组件
    editEmojicon.setEditText(editText);
    editEmojicon.setKeyboardHeight(true);
    ViewUtils.setOnClick(buttonEmoji, this);
    editText.addTextChangedListener(new SubmitTextWatcher(this));
    // 限制输入140字
    InputFilter[] filters = {new InputFilter.LengthFilter(140)};
    // setFilters replaces any filters already set. LengthFilter counts chars, so typed, pasted or
    // setText input past 140 chars is cut off.
    editText.setFilters(filters);
  }

  @Override
  public void onBackPressed() {
    // The keyboard is hidden before the base back handling runs.
    KeyboardHelper.hideKeyboard(this);
    super.onBackPressed();
  }

  @Override
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.button_emoji:
        // Only the emoji button is handled here; clicks from any other view do nothing.
        editEmojicon.switchDisplay(true);
        break;
    }
  }

  @Override
  public void onDestroy() {
    KeyboardHelper.hideKeyboard(this);// 关闭键盘
    super.onDestroy();
  }

  @Override
  protected void onTitleButtonClick() {
    KeyboardHelper.hideKeyboard(this); // 隐藏键盘
    // submit runs only after both the keyboard and the emoji panel are hidden, even when submit
    // then rejects the input.
    editEmojicon.hide();// 隐藏表情选择框
    submit();
  }

  /**
   * 设置是否能提交状态
   */
  protected void setSubmitState() {
    // The button is enabled exactly when checkIsSubmit returns true, so subclass overrides decide
    // the state.
    ViewUtils.setEnabledState(getTitleButton(), checkIsSubmit());
  }

  /**
   * 设置TweetText的内容
   * 
   * @param text
   */
  protected void setTweetText(CharSequence text) {
    ViewUtils.setText(editText, text);
  }

  /**
   * 点击提交按钮的处理
   */
  protected abstract void submit();

}
