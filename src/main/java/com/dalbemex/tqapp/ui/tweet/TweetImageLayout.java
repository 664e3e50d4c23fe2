/*
 * Lays out up to nine tweet pictures as a grid of three rows of three square thumbnails, and opens
 * a full-size preview when one is tapped. setPictures chooses which rows and slots are visible and
 * loads small-picture URLs into them through the shared image loader; four pictures are placed two
 * by two. onSizeChanged sizes every slot to a third of the width whenever the width changes.
 * onClick turns the tapped slot into a picture position and passes the original URLs of all
 * pictures to the preview screen. The current pictures are kept in tweetPictures and read by all
 * three paths.
 */
package com.dalbemex.tqapp.ui.tweet;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.dalbemex.common.log.LogHelper;
import com.dalbemex.common.ui.ViewUtils;
import com.dalbemex.common.util.DensityUtils;
import com.dalbemex.tqapp.R;
import com.dalbemex.tqapp.core.ImageService;
import com.dalbemex.tqapp.modules.tweets.TweetHelper;
import com.dalbemex.tqapp.modules.tweets.TweetPicturesInfo;
import com.dalbemex.tqapp.ui.page.ImagePreviewActivity;
import com.dalbemex.tqapp.ui.page.ImagePreviewItem;

import java.util.ArrayList;

public class TweetImageLayout extends LinearLayout implements View.OnClickListener {

    private static final String LOG_TAG = "TweetImageLayout";

    /**
     * Shared by all instances. The background drawable shows while loading and after a failure,
     * and results are cached in memory and on disk. RGB_565 uses two bytes per pixel instead of
     * the four of ARGB_8888.
     */
    private static DisplayImageOptions imageOptions = new DisplayImageOptions.Builder()
            .showImageOnLoading(R.drawable.pic_bg)
            .showImageOnFail(R.drawable.pic_bg)
            .cacheInMemory(true)
            .cacheOnDisk(true)
            .bitmapConfig(Bitmap.Config.RGB_565)
            .build();

    private LinearLayout tweetPicRow1;
    private ImageView tweetPic1;
    private ImageView tweetPic2;
    private ImageView tweetPic3;
    private LinearLayout tweetPicRow2;
    private ImageView tweetPic4;
    private ImageView tweetPic5;
    private ImageView tweetPic6;
    private LinearLayout tweetPicRow3;
    private ImageView tweetPic7;
    private ImageView tweetPic8;
    private ImageView tweetPic9;

    /**
     * Set by setPictures and read later by sizing and clicks; null means no pictures.
     */
    private TweetPicturesInfo tweetPictures;

    public TweetImageLayout(Context context) {
        super(context);
        initView();
    }

    public TweetImageLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public TweetImageLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    private void assignViews() {
        tweetPicRow1 = (LinearLayout)findViewById(R.id.tweet_pic_row1);
        tweetPic1 = (ImageView)findViewById(R.id.tweet_pic1);
        tweetPic2 = (ImageView)findViewById(R.id.tweet_pic2);
        tweetPic3 = (ImageView)findViewById(R.id.tweet_pic3);
        tweetPicRow2 = (LinearLayout)findViewById(R.id.tweet_pic_row2);
        tweetPic4 = (ImageView)findViewById(R.id.tweet_pic4);
        tweetPic5 = (ImageView)findViewById(R.id.tweet_pic5);
        tweetPic6 = (ImageView)findViewById(R.id.tweet_pic6);
        tweetPicRow3 = (LinearLayout)findViewById(R.id.tweet_pic_row3);
        tweetPic7 = (ImageView)findViewById(R.id.tweet_pic7);
        tweetPic8 = (ImageView)findViewById(R.id.tweet_pic8);
        tweetPic9 = (ImageView)findViewById(R.id.tweet_pic9);
    }

    /**
     * Hides the three rows only; the single images keep their visibility, click handler and tag.
     */
    private void clearImages() {
        tweetPicRow1.setVisibility(GONE);
        tweetPicRow2.setVisibility(GONE);
        tweetPicRow3.setVisibility(GONE);
    }

    /**
     * Skips the call when the image is already gone.
     */
    private void closeImage(ImageView image) {
        if (image.getVisibility() != GONE) {
            image.setVisibility(GONE);
        }
    }

    /**
     * A loader exception is logged and swallowed, so the click listener and the tag below are
     * still set. The tag keeps the original-size URL.
     */
    private void displayImage(ImageView image, String imageUrl, String bigImageUrl) {
        ViewUtils.setVisible(image, true);
        try {
            ImageService.getImageLoader().displayImage(imageUrl, image, imageOptions);
        } catch (Exception ex) {
            LogHelper.errorFormat(LOG_TAG, "displayImage", ex.getMessage());
        }
        image.setOnClickListener(this);
        image.setTag(bigImageUrl);
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.tweet_content_pics, this);

        assignViews();
    }

    private void setImageWidth(ImageView image, int width) {
        ViewUtils.setSize(image, width, width);
    }

    /**
     * Each slot is made square at a third of the width left after 6 dp of gaps. For example, a
     * 1080 px width at density 3 gives (1080 - 18) / 3 = 354 px per side, with any integer
     * remainder dropped. With no pictures the sizes are left as they are. Sizing happens only from
     * onSizeChanged and uses whatever pictures are set at that moment.
     */
    private void setPictureWidth(int width) {
        int imageCount = TweetHelper.getPictureCount(tweetPictures);
        if (imageCount > 0) {
            int imageWidth = (width - DensityUtils.dpToPx(getContext(), 6.0F)) / 3;
            setImageWidth(tweetPic1, imageWidth);
            setImageWidth(tweetPic2, imageWidth);
            setImageWidth(tweetPic3, imageWidth);
            setImageWidth(tweetPic4, imageWidth);
            setImageWidth(tweetPic5, imageWidth);
            setImageWidth(tweetPic6, imageWidth);
            setImageWidth(tweetPic7, imageWidth);
            setImageWidth(tweetPic8, imageWidth);
            setImageWidth(tweetPic9, imageWidth);
        }
    }

    @Override
    public void onClick(View v) {
        // Positions count from 1; a view with an id not listed below leaves the position at 0.
        int imagePos = 0;
        int imageCount = 0;

        // A null picture set counts as zero pictures, which selects the normal mapping below.
        if (tweetPictures != null) {
            imageCount = tweetPictures.getCount();
        }

        // With four pictures, the second row starts at tweetPic4
        switch (v.getId()) {
            case R.id.tweet_pic1:
                imagePos = 1;
                break;
            case R.id.tweet_pic2:
                imagePos = 2;
                break;
            case R.id.tweet_pic3:
                imagePos = 3;
                break;
            case R.id.tweet_pic4:
                // For example, with four pictures the third one sits in tweetPic4, so tapping it
                // gives position 3; with five or more pictures it gives 4.
                imagePos = imageCount == 4 ? 3 : 4;
                break;
            case R.id.tweet_pic5:
                imagePos = imageCount == 4 ? 4 : 5;
                break;
            case R.id.tweet_pic6:
                imagePos = 6;
                break;
            case R.id.tweet_pic7:
                imagePos = 7;
                break;
            case R.id.tweet_pic8:
                imagePos = 8;
                break;
            case R.id.tweet_pic9:
                imagePos = 9;
                break;
        }

        // The preview gets the original URL of every picture in order, not only the tapped one,
        // together with the start position.
        ArrayList<ImagePreviewItem> previewItems = new ArrayList<ImagePreviewItem>();
        int imageNumber = TweetHelper.getPictureCount(tweetPictures);
        for (int i=0; i<imageNumber; i++) {
            previewItems.add(new ImagePreviewItem(TweetHelper.getOriginalPictureUrl(tweetPictures, i), "tweet"));
        }
        ImagePreviewActivity.showActivity(getContext(), previewItems, imagePos);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // Only width changes resize the slots; a change in height alone does nothing here.
        if (w != oldw) {
            setPictureWidth(w);
        }
    }

    public void setPictures(TweetPicturesInfo pictures) {
        tweetPictures = pictures;

        // With no set, or a count of zero or less, all rows are hidden and the individual slots
        // are not touched.
        if (tweetPictures == null || tweetPictures.getCount() <= 0) {
            clearImages();
        } else {
            int imageNumber = TweetHelper.getPictureCount(tweetPictures);

            // Row 1 holds pictures 1 to 3, row 2 holds 4 to 6, row 3 holds 7 to 9. Rows without
            // pictures are hidden.
            ViewUtils.setVisible(tweetPicRow1, imageNumber > 0);
            ViewUtils.setVisible(tweetPicRow2, imageNumber > 3);
            ViewUtils.setVisible(tweetPicRow3, imageNumber > 6);

            // Four pictures form a two by two block. Pictures 1 and 2 go to the first two slots of
            // row 1, pictures 3 and 4 go to the first two slots of row 2, and slots 3, 6 and 7 to
            // 9 are hidden. Row 3 is already hidden, since 4 is not above 6.
            if (imageNumber == 4) {
                displayImage(tweetPic1, TweetHelper.getSmallPictureUrl(tweetPictures, 0), TweetHelper.getOriginalPictureUrl(tweetPictures, 0));
                displayImage(tweetPic2, TweetHelper.getSmallPictureUrl(tweetPictures, 1), TweetHelper.getOriginalPictureUrl(tweetPictures, 1));
                displayImage(tweetPic4, TweetHelper.getSmallPictureUrl(tweetPictures, 2), TweetHelper.getOriginalPictureUrl(tweetPictures, 2));
                displayImage(tweetPic5, TweetHelper.getSmallPictureUrl(tweetPictures, 3), TweetHelper.getOriginalPictureUrl(tweetPictures, 3));
                closeImage(tweetPic3);
                closeImage(tweetPic6);
                closeImage(tweetPic7);
                closeImage(tweetPic8);
                closeImage(tweetPic9);
            } else {
                // Otherwise slot n shows picture n - 1 (counting from 0), and every slot past the
                // count is hidden. For example, five pictures fill slots 1 to 5, hide slots 6 to
                // 9, and show rows 1 and 2 only. With more than nine pictures all slots are shown,
                // and pictures past the ninth have no slot.
                if (imageNumber >= 1) {
                    displayImage(tweetPic1, TweetHelper.getSmallPictureUrl(tweetPictures, 0), TweetHelper.getOriginalPictureUrl(tweetPictures, 0));
                } else {
                    closeImage(tweetPic1);
                }
                if (imageNumber >= 2) {
                    displayImage(tweetPic2, TweetHelper.getSmallPictureUrl(tweetPictures, 1), TweetHelper.getOriginalPictureUrl(tweetPictures, 1));
                } else {
                    closeImage(tweetPic2);
                }
                if (imageNumber >= 3) {
                    displayImage(tweetPic3, TweetHelper.getSmallPictureUrl(tweetPictures, 2), TweetHelper.getOriginalPictureUrl(tweetPictures, 2));
                } else {
                    closeImage(tweetPic3);
                }
                if (imageNumber >= 4) {
                    displayImage(tweetPic4, TweetHelper.getSmallPictureUrl(tweetPictures, 3), TweetHelper.getOriginalPictureUrl(tweetPictures, 3));
                } else {
                    closeImage(tweetPic4);
                }
                if (imageNumber >= 5) {
                    displayImage(tweetPic5, TweetHelper.getSmallPictureUrl(tweetPictures, 4), TweetHelper.getOriginalPictureUrl(tweetPictures, 4));
                } else {
                    closeImage(tweetPic5);
                }
                if (imageNumber >= 6) {
                    displayImage(tweetPic6, TweetHelper.getSmallPictureUrl(tweetPictures, 5), TweetHelper.getOriginalPictureUrl(tweetPictures, 5));
                } else {
                    closeImage(tweetPic6);
                }
                if (imageNumber >= 7) {
                    displayImage(tweetPic7, TweetHelper.getSmallPictureUrl(tweetPictures, 6), TweetHelper.getOriginalPictureUrl(tweetPictures, 6));
                } else {
                    closeImage(tweetPic7);
                }
                if (imageNumber >= 8) {
                    displayImage(tweetPic8, TweetHelper.getSmallPictureUrl(tweetPictures, 7), TweetHelper.getOriginalPictureUrl(tweetPictures, 7));
                } else {
                    closeImage(tweetPic8);
                }
                if (imageNumber >= 9) {
                    displayImage(tweetPic9, TweetHelper.getSmallPictureUrl(tweetPictures, 8), TweetHelper.getOriginalPictureUrl(tweetPictures, 8));
                } else {
                    closeImage(tweetPic9);
                }
            }
        }
    }

}
